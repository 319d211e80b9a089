/*
 * Stack of VarRefBlock scopes. Lookups walk the blocks from getFirst on and the items inside each,
 * returning the first item whose name equals id exactly, so when a name appears in two blocks the
 * block reached first wins. id must not be null, since compareTo is called on it.
 */
package parser.ServletParser.library;

public final class VarRefStack extends List
{
    public void push(VarRefBlock blk)
    { super._push(blk); }

    public VarRefBlock pop()
    { return (VarRefBlock) super._pop(); }

    public VarRefBlock top()
    { return (VarRefBlock) super._top(); }

    public void clear()
    { super._clear(); }

    public VarRefItem searchVarRefItem(String id)
    {
        VarRefBlock blk = getFirst();

        while (blk != null) {
            VarRefItem str = blk.getFirst();
            while (str != null) {
                if (id.compareTo(str.getName()) == 0) {
                    return str;
                }
                str = blk.getNext();
            }
            blk = getNext();
        }

        return null;
    }

    /**
     * Same walk as searchVarRefItem but returns only the type: with x declared as int this gives
     * "int", and an unknown name gives the "__unknown" marker rather than null.
     */
    public String searchType(String id)
    {
        VarRefBlock blk = getFirst();

        while (blk != null) {
            VarRefItem str = blk.getFirst();
            while (str != null) {
                if (id.compareTo(str.getName()) == 0) {
                    return str.getType();
                }
                str = blk.getNext();
            }
            blk = getNext();
        }

        return new String("__unknown");
    }

    public VarRefBlock getFirst()
    { return (VarRefBlock) super._getFirst(); }

    public VarRefBlock getLast()
    { return (VarRefBlock) super._getLast(); }

    public VarRefBlock getNext()
    { return (VarRefBlock) super._getNext(); }

    public VarRefBlock getPrevious()
    { return (VarRefBlock) super._getPrevious(); }
}
