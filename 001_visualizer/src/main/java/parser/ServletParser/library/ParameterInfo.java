/*
 * Holds one parameter's type and name as strings that are never null: the no-argument constructor
 * sets both to empty, and the two-argument one copies only non-null arguments. The getters return
 * copies, and the getParameter forms forward to them.
 */
package parser.ServletParser.library;

import java.io.Serializable;

public class ParameterInfo implements Serializable {

    public static final long serialVersionUID = 466331358007064247L;
    private String _type;
    private String _name;

    public ParameterInfo() {
        this._type = "";
        this._name = "";
    }

    /**
     * A null type or name keeps the empty string set by this(), so ("int", null) gives type "int"
     * and name "".
     */
    public ParameterInfo(final String t, final String n) {
        this();
        if (t != null) {
            this._type = new String(t);
        }
        if (n != null) {
            this._name = new String(n);
        }
    }

    public String getType() {
        return new String(this._type);
    }

    public String getParameterType() {
        return getType();
    }

    public String getName() {
        return new String(this._name);
    }

    public String getParameterName() {
        return getName();
    }
}
