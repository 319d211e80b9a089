/*
 * Keeps SQLTableInfo entries with at most one per table name, compared without regard to case,
 * when tables are added through addTableName or addFieldName; findTable returns the matching entry
 * or null.
 */
package parser.ServletParser.library;

public final class SQLTableInfoList extends List {

    public SQLTableInfo findTable(final String tn) {
        SQLTableInfo ti = this.getFirst();
        while (ti != null) {
            if (tn.equalsIgnoreCase(ti.tableName) == true) {
                return ti;
            }
            ti = this.getNext();
        }
        return null;
    }

    /**
     * Returns early when a table of the same name exists in any case, so adding "Users" after
     * "users" changes nothing.
     */
    public void addTableName(final String tn) {
        SQLTableInfo ti = this.getFirst();
        while (ti != null) {
            if (tn.equalsIgnoreCase(ti.tableName) == true) {
                return;
            }
            ti = this.getNext();
        }
        super._insert(new SQLTableInfo(tn), List.ABSOLUTELY);
    }

    /**
     * Adds the field to the existing table whose name matches without regard to case; otherwise
     * creates a new table already holding this field.
     */
    public void addFieldName(final String tn, final String fn) {
        SQLTableInfo ti = this.getFirst();
        while (ti != null) {
            if (tn.equalsIgnoreCase(ti.tableName) == true) {
                ti.addField(fn);
                return;
            }
            ti = this.getNext();
        }
        super._insert(new SQLTableInfo(tn, fn), List.ABSOLUTELY);
    }

    @Override
    public void clear() {
        super._clear();
    }

    public SQLTableInfo getFirst() {
        return (SQLTableInfo) super._getFirst();
    }

    public SQLTableInfo getNext() {
        return (SQLTableInfo) super._getNext();
    }
}
