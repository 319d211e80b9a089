/*
 * Pairs a table name with the list of field names used from it; both constructors copy the name,
 * so it must not be null.
 */
package parser.ServletParser.library;

import java.io.Serializable;

public class SQLTableInfo implements Serializable {

    public static final long serialVersionUID = 5228324983898046960L;
    public static String REPLACE_STRING = "aString";
    public String tableName;
    public StringList fieldNames;

    public SQLTableInfo(final String tn) {
        this.tableName = new String(tn);
        this.fieldNames = new StringList();
    }

    public SQLTableInfo(final String tn, final String fn) {
        this.tableName = new String(tn);
        this.fieldNames = new StringList();
        this.fieldNames.insert(fn);
    }

    /**
     * A field equal to "aString", the same text as REPLACE_STRING, is dropped. The comparison is
     * case-sensitive, and a null field throws NullPointerException.
     */
    public void addField(final String f) {
        if (f.equals("aString")) {
            return;
        }
        this.fieldNames.insert(f);
    }

    /**
     * Case-insensitive linear search over the field names, so "ID" matches "id".
     */
    public boolean fieldExistsIgnoreCase(final String f) {
        String s = this.fieldNames.getFirst();
        while (s != null) {
            if (f.equalsIgnoreCase(s) == true) {
                return true;
            }
            s = this.fieldNames.getNext();
        }
        return false;
    }
}
