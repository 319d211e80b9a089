/*
 * Serializable record of a variable's name, type and string value, optionally linked to an
 * AttributeInfoNode through setVarPtr. setStrValue writes the value to the linked node as well,
 * and setStrValueFromAttribute copies it back, so the link must be set before either call can keep
 * the two in step.
 */
package parser.ServletParser.library;

import java.io.Serializable;

public final class VarRefItem
implements Serializable
{
public static final long serialVersionUID = 8049053544973631149L;
    private String _name;
    private String _type;
    private String _strValue;
    private AttributeInfoNode _varPtr;

    public VarRefItem(String name, String type)
    {
        _name = new String(name);
        _type = type;
        // A null type is stored as "Object".
        if (type == null) {
            _type = new String("Object");
        }
        _varPtr = null;
        _strValue = "";
    }

    public void setStrValueFromAttribute()
    {
        if (_varPtr == null) {
            return;
        }

        _strValue = _varPtr.getStrValue();
    }

    public String getName()
    { return _name; }

    public String getType()
    { return _type; }

    public void setVarPtr(AttributeInfoNode var)
    { _varPtr = var; }

    public AttributeInfoNode getVarPtr()
    { return _varPtr; }

    public void setStrValue(String strValue)
    {
        _strValue = new String(strValue);
        if (_varPtr != null) {
            _varPtr.setStrValue(strValue);
        }
    }

    public String getStrValue()
    { return _strValue; }
}
