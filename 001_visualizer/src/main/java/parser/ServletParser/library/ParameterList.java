/*
 * Typed view over the package's List for parameter entries, casting what the base list returns to
 * ParameterInfo and formatting all entries into comma-separated signature strings.
 */
package parser.ServletParser.library;

public final class ParameterList extends List {

    public static final long serialVersionUID = -7745011515348019472L;

    /**
     * Walks the entries with getFirst and getNext, which take no position argument, so the list
     * itself tracks where iteration is. A comma goes in only when another entry follows, so an
     * empty list gives "" and types int and String give "int,String" in list order.
     */
    public String getTypesString() {
        String ts = new String("");
        ParameterInfo pi = this.getFirst();
        while (pi != null) {
            ts += pi.getType();
            pi = this.getNext();
            if (pi != null) {
                ts += ",";
            }
        }
        return ts;
    }

    /**
     * Same walk, producing name:type pairs such as "a:int,b:String".
     */
    public String getUMLString() {
        String ts = new String("");
        ParameterInfo pi = this.getFirst();
        while (pi != null) {
            ts += pi.getName() + ":" + pi.getType();
            pi = this.getNext();
            if (pi != null) {
                ts += ",";
            }
        }
        return ts;
    }

    /**
     * Same walk in declaration form, type then a space then name, such as "int a,String b"; no
     * space follows the commas.
     */
    public String getJavaString() {
        String ts = new String("");
        ParameterInfo pi = this.getFirst();
        while (pi != null) {
            ts += pi.getType() + " " + pi.getName();
            pi = this.getNext();
            if (pi != null) {
                ts += ",";
            }
        }
        return ts;
    }

    public void insert(final ParameterInfo pi) {
        this._insert(pi, 0);
    }

    public void remove(final ParameterInfo pi) {
        super._remove(pi, 0);
    }

    @Override
    public void clear() {
        super._clear();
    }

    /**
     * The casts assume every stored item is a ParameterInfo, which holds when entries enter
     * through insert.
     */
    public ParameterInfo getFirst() {
        return (ParameterInfo) super._getFirst();
    }

    public ParameterInfo getLast() {
        return (ParameterInfo) super._getLast();
    }

    public ParameterInfo getNext() {
        return (ParameterInfo) super._getNext();
    }

    public ParameterInfo getPrevious() {
        return (ParameterInfo) super._getPrevious();
    }
}
