/*
 * Pairs two strings with a boolean mark that starts false; the strings are copied on the way in
 * and on the way out.
 */
package parser.ServletParser.library;

public class StrRelItem {

    private String _first;
    private String _second;
    private boolean _mark;

    public StrRelItem() {
        this._first = null;
        this._second = null;
        this._mark = false;
    }

    public StrRelItem(final String f, final String s) {
        this();
        if (f != null) {
            this._first = new String(f);
        }
        if (s != null) {
            this._second = new String(s);
        }
    }

    /**
     * Copies via new String, so it throws NullPointerException when the item has no first string,
     * that is, when it was built with the no-argument constructor or a null argument.
     */
    public String first() {
        return new String(this._first);
    }

    public String second() {
        return new String(this._second);
    }

    public boolean mark() {
        return this._mark;
    }

    public void setMark(final boolean m) {
        this._mark = m;
    }

    /**
     * Two items are equal when they are the same object, or when both first strings and both
     * second strings compare equal, so ("a","b") equals another ("a","b") but not ("a","c"). An
     * item with a null first or second string equals only itself.
     */
    public boolean equals(final StrRelItem sri) {
        if (this == sri) {
            return true;
        }
        if (this._first == null) {
            return false;
        }
        if (this._second == null) {
            return false;
        }
        if ((this._first.compareTo(sri._first) == 0) && (this._second.compareTo(sri._second) == 0)) {
            return true;
        }
        return false;
    }
}
