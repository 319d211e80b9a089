/*
 * Represents a figure kind as a 64-bit mask held in eight bytes, so kinds can be compared exactly,
 * tested for overlap and combined into sets.
 */
package visualizer.figure;

import java.io.Serializable;

public final class FigureID implements Serializable {

    static public final long serialVersionUID = 721228677340452646L;

protected int	_n;
protected byte	_bytes[];

public FigureID(int n)
{   int     shift;

    _n = n;
    _bytes = new byte[8];
    for ( shift = 0; shift < 8; shift++)_bytes[shift] = 0;
    if (n == -1){
        return;
    }
    // Splits n into byte index n/8 and bit n%8 by repeated subtraction; for example n = 19 sets
    // bit 3 of byte 2.
    shift = 0;
    while(n >= 8){
        shift++;
        n -= 8;
    }
    _bytes[shift] |= 1<<n;
}

public boolean isEqual(FigureID  otherID)
{   int     i;

    for (i = 0;i < 8;i++){
        if (_bytes[i] != otherID._bytes[i])return(false);
    }
    return(true);
}

public boolean isNotEqual(FigureID otherID)
{
    if(isEqual(otherID))return(false);
    return(true);
}

public boolean isIn(FigureID otherIDs)
{   int     i;

    for (i = 0;i < 8; i++){
        // Any shared set bit counts as membership.
        if ((_bytes[i] & otherIDs._bytes[i]) != 0)return(true);
    }
    return(false);
}

public FigureID oring(FigureID otherIDs)
{   int     i;
FigureID    tempID;

    tempID = new FigureID(-1);
    for (i = 0;i < 8;i++){
        tempID._bytes[i] = (byte) (_bytes[i] | otherIDs._bytes[i]);
    }
    return(tempID);
}

}
