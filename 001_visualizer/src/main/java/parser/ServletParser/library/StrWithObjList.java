/*
 * Keeps StrWithObj entries, either created from a name and payload or passed in directly. insert
 * passes position 0 to the base list, addTail passes ABSOLUTELY, and push, pop and top give stack
 * access to the same list.
 */
package parser.ServletParser.library;

public final class StrWithObjList extends List
{
    public void insert(String name, Object object)
    {
        _insert(new StrWithObj(name, object), 0);
    }

    public void insert(String name, Object object, int x, int y)
    {
        _insert(new StrWithObj(name, object, x, y), 0);
    }

    public void insert(String name)
    {
        _insert(new StrWithObj(name), 0);
    }

    public void addTail(StrWithObj val)
    { super._insert(val, ABSOLUTELY); }

    public void addTail(String name, Object object)
    { super._insert(new StrWithObj(name, object), ABSOLUTELY); }

    public void addTail(String name, Object object, int x, int y)
    { super._insert(new StrWithObj(name, object, x, y), ABSOLUTELY); }

    /**
     * Returns the payload of the first entry, in getFirst order, whose name matches exactly; null
     * means either no match or a stored null payload. name must not be null.
     */
    public Object findObject(String name)
    {
        StrWithObj strObj = getFirst();

        while (strObj != null) {
            if (name.compareTo(strObj.getName()) == 0) {
                return strObj.getObject();
            }
            else{
                strObj = getNext();
            }
        }

        return null;
    }

    /**
     * Wraps the payload with an empty name, so pop and top return the wrapper and callers read the
     * payload with getObject.
     */
    public void push(Object object)
    { super._push(new StrWithObj("", object)); }

    public StrWithObj pop()
    { return (StrWithObj) super._pop(); }

    public StrWithObj top()
    { return (StrWithObj) super._top(); }

    public void clear()
    { super._clear(); }

    public StrWithObj getFirst()
    { return (StrWithObj) super._getFirst(); }

    public StrWithObj getNext()
    { return (StrWithObj) super._getNext(); }
}
