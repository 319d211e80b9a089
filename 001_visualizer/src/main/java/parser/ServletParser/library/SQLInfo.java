/*
 * Describes one parsed SQL statement: its kind as a numeric code derived from the statement
 * keyword, the full text, the where condition, the tables with the fields used from each, and the
 * selected values. The constructor makes every field non-null and sets the kind to ERROR. The add
 * methods forward to the table and string lists, and refineForStarAndNoField adjusts each table's
 * field list afterwards.
 */
package parser.ServletParser.library;

import java.io.Serializable;

public final class SQLInfo implements Serializable {

    public static final long serialVersionUID = 475335557816450595L;
    /**
     * Codes for queryType, compared by value; ERROR is also what any unrecognised keyword maps to.
     */
    public static int ERROR = 0;
    public static int SELECT = 1;
    public static int INSERT = 2;
    public static int DELETE = 3;
    public static int UPDATE = 4;
    public int queryType;
    public String queryName;
    public String queryFullString;
    public SQLTableInfoList tableInfos;
    public String whereCondition;
    public StringList selectValues;
    public boolean syntaxError;

    public SQLInfo() {
        super();
        this.queryType = SQLInfo.ERROR;
        this.queryName = "";
        this.queryFullString = "";
        this.tableInfos = new SQLTableInfoList();
        this.whereCondition = "";
        this.selectValues = new StringList();
        this.syntaxError = false;
    }

    /**
     * Chooses the kind from the keyword without regard to case, so "Select" and "SELECT" both give
     * SELECT while "merge" gives ERROR; the name itself is stored as given. A null name throws
     * NullPointerException at the first comparison.
     */
    public void setQueryName(final String name) {
        if (name.equalsIgnoreCase("select")) {
            this.queryType = SQLInfo.SELECT;
        } else if (name.equalsIgnoreCase("insert")) {
            this.queryType = SQLInfo.INSERT;
        } else if (name.equalsIgnoreCase("delete")) {
            this.queryType = SQLInfo.DELETE;
        } else if (name.equalsIgnoreCase("update")) {
            this.queryType = SQLInfo.UPDATE;
        } else {
            this.queryType = SQLInfo.ERROR;
        }

        this.queryName = new String(name);
    }

    public void setQueryFullString(final String s) {
        this.queryFullString = new String(s);
    }

    /**
     * A null condition is stored as the empty string, so whereCondition never becomes null.
     */
    public void setQueryCondition(final String s) {
        if (s == null) {
            this.whereCondition = "";
            return;
        }
        this.whereCondition = new String(s);
    }

    public void addTableName(final String name) {
        this.tableInfos.addTableName(name);
    }

    public void addFieldName(final String tableName, final String fieldName) {
        this.tableInfos.addFieldName(tableName, fieldName);
    }

    public void addSelectValue(final String value) {
        this.selectValues.insert(value);
    }

    /**
     * First pass: for each table whose field list holds "*" together with other fields, removes
     * the "*" and adds it back through addHead. Second pass: every table left with no fields gets
     * "*" inserted, so afterwards no table's field list is empty.
     */
    public void refineForStarAndNoField() {
        SQLTableInfo ti = this.tableInfos.getFirst();
        while (ti != null) {
            boolean hasStar = false;
            // The inner walk uses the field list's own position, separate from the outer walk over
            // tableInfos.
            String fn = ti.fieldNames.getFirst();
            while (fn != null) {
                if (fn.equals("*")) {
                    hasStar = true;
                    break;
                }
                fn = ti.fieldNames.getNext();
            }
            if ((hasStar == true) && (ti.fieldNames.nOfList() > 1)) {
                ti.fieldNames.remove("*");
                ti.fieldNames.addHead(new String("*"));
            }
            ti = this.tableInfos.getNext();
        }
        ti = this.tableInfos.getFirst();
        while (ti != null) {
            if (ti.fieldNames.nOfList() == 0) {
                ti.fieldNames.insert(new String("*"));
            }
            ti = this.tableInfos.getNext();
        }
    }
}
