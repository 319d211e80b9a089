package parser.ServletParser.library;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Base of the typed lists of the parser model and of the figure lists. Each list keeps one
 * cursor, moved by the _get* calls, which return null past either end. The stack calls work on
 * the front of the list.
 */
public class List implements Serializable
{
    public static final long serialVersionUID = 1L;

    /** Position for _insert that appends at the end, whatever the cursor. */
    public static final int ABSOLUTELY = -1;

    private ArrayList items = new ArrayList();
    private int cursor = -1;

    /** Inserts after the cursor, or at the end when the cursor is off the list or pos is ABSOLUTELY. */
    protected void _insert(Object obj, int pos)
    {
        if (pos != ABSOLUTELY && cursor >= 0 && cursor < items.size())
            items.add(cursor + 1, obj);
        else
            items.add(obj);
    }

    protected void _insertAt(Object obj, int idx)
    {
        items.add(Math.max(0, Math.min(idx, items.size())), obj);
        if (idx <= cursor) cursor++;
    }

    protected void _append(Object obj) { items.add(obj); }

    protected void _push(Object obj) { _insertAt(obj, 0); }

    protected Object _pop()
    {
        if (items.isEmpty()) return null;
        Object obj = items.get(0);
        _remove(obj, 0);
        return obj;
    }

    protected Object _top() { return items.isEmpty() ? null : items.get(0); }

    protected Object _front() { return _top(); }

    protected Object _rear() { return items.isEmpty() ? null : items.get(items.size() - 1); }

    protected boolean _inList(Object obj) { return indexOf(obj) >= 0; }

    /** Removes the element (the same object, else an equal one); the cursor stays on its predecessor. */
    protected void _remove(Object obj, int keep)
    {
        int i = indexOf(obj);
        if (i < 0) return;
        items.remove(i);
        if (i <= cursor) cursor--;
    }

    protected void _clear()
    {
        items.clear();
        cursor = -1;
    }

    protected Object _getFirst() { cursor = 0; return current(); }

    protected Object _getNext() { if (cursor < items.size()) cursor++; return current(); }

    protected Object _getLast() { cursor = items.size() - 1; return current(); }

    protected Object _getPrevious() { if (cursor >= 0) cursor--; return current(); }

    protected void _replacePtr(Object oldRef, Object newRef)
    {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i) == oldRef) items.set(i, newRef);
    }

    public int nOfList() { return items.size(); }

    /** Makes this list hold the same references as src, in its order. */
    public void copy(List src)
    {
        _clear();
        items.addAll(src.items);
    }

    public ListIterator listIterator() { return items.listIterator(); }

    public void add(Object obj) { items.add(obj); }

    public void clear() { _clear(); }

    private Object current()
    {
        return cursor >= 0 && cursor < items.size() ? items.get(cursor) : null;
    }

    private int indexOf(Object obj)
    {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i) == obj) return i;
        return items.indexOf(obj);
    }
}
