package visualizer.figure;

/**
*
* This class helps to store a boolean value as a final variable
*
*/
public final class BoolVar
{

    /**
     * Mutable field: a final reference lets inner classes and lambdas update it.
     */
    public boolean v;

    public BoolVar(boolean v)
    {
        this.v = v;
    }

}
