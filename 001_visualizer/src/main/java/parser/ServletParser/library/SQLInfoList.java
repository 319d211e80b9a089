/*
 * Typed list of SQLInfo entries; the one-argument insert skips an entry the base list already
 * reports as present and otherwise calls the two-argument insert with position 0.
 */
package parser.ServletParser.library;

public final class SQLInfoList extends List {

    @Override
    public void clear() {
        super._clear();
    }

    public boolean inList(final Object item) {
        return super._inList(item);
    }

    public void insert(final SQLInfo i, final int pos) {
        super._insert(i, pos);
    }

    public void insert(final SQLInfo i) {
        if (inList(i) == true) {
            return;
        }
        this.insert(i, 0);
    }

    public SQLInfo getFirst() {
        return (SQLInfo) super._getFirst();
    }

    public SQLInfo getNext() {
        return (SQLInfo) super._getNext();
    }
}
