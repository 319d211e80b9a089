package cobalt.deployment.util;

/**
 * Checked exception carrying only a message; callers must declare or catch it.
 */
public class UtilityException extends Exception {

    //---------------------------------------------------------------------------
    /**
     * <PRE>
     * Constructor for Exception with detailed message.
     * </PRE>
     * @param p_message java.lang.String
     */
    public UtilityException (String p_message)
    {
        super(p_message);
    }

}
