/*
 * Stores strings in the shared List base. insert(String) and insertIgnoreCase skip a value already
 * present, exactly or ignoring case, while addHead, addTail and insert(val, at) add without any
 * check. Searches and remove walk the list with getFirst and getNext and compare with compareTo.
 */
package parser.ServletParser.library;

public final class StringList extends List
{
public static final long serialVersionUID = 2993589148507372862L;

    public void addHead(String val)
    { super._insertAt(val, 0); }

    public void addTail(String val)
    { super._insert(val, ABSOLUTELY); }

    public void insert(String val, int at)
    { super._insert(val, at); }

    /**
     * The duplicate check is exact: with "Get" in the list, insert("GET") adds it, while
     * insertIgnoreCase("GET") does nothing.
     */
    public void insert(String val)
    {
        if (inList(val)) {
            return;
        }

        insert(val, 0);
    }

    // Insert val unless an equal string, ignoring case, is already in list
    public void insertIgnoreCase(String val)
    {
        if (inListIgnoreCase(val)) {
            return;
        }

        insert(val, 0);
    }

    /**
     * For a String argument Java picks the more specific inList(String) below; this overload is
     * reached only for other static types and leaves the comparison to the base list.
     */
    public boolean inList(Object val)
    { return(super._inList(val)); }

    // Search in list. Return true if val found in list. Otherwise, false is returned.
    public boolean inListIgnoreCase(String val)
    {
        String strVal = getFirst();

        while (strVal != null) {
            if (strVal.compareToIgnoreCase(val) == 0) {
                return true;
            }

            strVal = getNext();
        }

        return false;
    }

    // Search in list. Return true if val found in list. Otherwise, false is returned.
    public boolean inList(String val)
    {
        String strVal = getFirst();

        while (strVal != null) {
            if (strVal.compareTo(val) == 0) {
                return true;
            }

            strVal = getNext();
        }

        return false;
    }

    /**
     * Removes only the first exactly matching entry; an absent value leaves the list unchanged.
     */
    public void remove(String val)
    {
        String strVal = getFirst();

        while (strVal != null) {
            if (strVal.compareTo(val) == 0) {
                super._remove(strVal, 0);
                return;
            }

            strVal = getNext();
        }

        return;
    }

    public void removeLast()
    { super._remove(getLast(), 0); }

    public void clear()
    {
        super._clear();
    }

    public String getFirst()
    { return((String)super._getFirst()); }

    public String getLast()
    { return((String)super._getLast()); }

    public String getNext()
    { return((String)super._getNext()); }

    public String getPrevious()
    { return((String)super._getPrevious()); }
}
