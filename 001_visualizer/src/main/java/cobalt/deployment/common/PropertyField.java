/*
 * Holds one named, typed property whose string value is normalized by validate in the typed
 * constructors and setValue. Boolean text becomes "true" unless it reads "false", int text must
 * parse or the prior value is kept, and directory paths lose trailing separators. Visible and
 * editable start as true, and the constructors make a field editable only when it is also visible.
 */
package cobalt.deployment.common;

public class PropertyField {

  /**
   * Unlike the other constructors, this one stores value without validate and leaves type at
   * STRINGTYPE.
   */
  public PropertyField(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public PropertyField(String name, String value, String type) {
    this.name = name;
    this.type = type;
    this.value = validate(value);
  }

  public PropertyField(String name, String value, String type,
                       boolean visible, boolean editable) {
    this.name = name;
    this.type = type;
    this.value = validate(value);
    this.visible = visible;
    this.editable = visible && editable;
  }

  PropertyField(PropertyField original) {
    this.name = original.getName();
    this.type = original.getType();
    this.value = original.getValue();
    this.visible = original.getVisible();
    this.editable = original.getVisible() && original.getEditable();
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = validate(value);
  }

  public boolean getVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean getEditable() {
    return editable;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public Object getValueObject() {
    if (type.equals(BOOLEANTYPE)) {
      return new Boolean(value.equalsIgnoreCase("true"));
    }
    if (type.equals(INTTYPE)) {
      return new Integer(value);
    }
    return value;
  }

  public boolean getBooleanValue() {
    return value.equalsIgnoreCase("true");
  }

  public int getIntValue() {
    try {
      return Integer.parseInt(value);
    }
    catch (NumberFormatException nfe) {
      return 0;
    }
  }

  private String name;
  private String type = STRINGTYPE;
  private String value;
  private boolean visible = true;
  private boolean editable = true;

  public String validate(String newValue) {
    if (type.equals(BOOLEANTYPE)) {
      // "false" in any case is returned as given; every other input, including "" and "no",
      // becomes "true".
      if (!newValue.equalsIgnoreCase("false")) {
        return "true";
      }
    }
    else if (type.equals(INTTYPE)) {
      try {
        Integer.parseInt(newValue);
      }
      catch (NumberFormatException nfe) {
        // value is still null during construction, so bad input there becomes "0"; on setValue the
        // previous value is kept, e.g. "12" stays "12" when "abc" is set.
        if (value == null) {
          return "0";
        }
        return value;
      }
    }
    else if (type.equals(DIRECTORYTYPE)) {
      // strip trailing path separators
      if (newValue.trim().endsWith("/")) {
        // Recursion strips repeated separators after trimming, e.g. " /a/b//" becomes "/a/b" and
        // "C:\x\/" becomes "C:\x"; input without a trailing separator is returned untrimmed.
        return validate(newValue.trim().substring(0, newValue.trim().
            lastIndexOf("/")));
      }
      else if (newValue.trim().endsWith("\\")) {
        return validate(newValue.trim().substring(0, newValue.trim().
            lastIndexOf("\\")));
      }
    }
    return newValue;
  }

  public static final String STRINGTYPE = "String";
  public static final String BOOLEANTYPE = "boolean";
  public static final String INTTYPE = "int";
  public static final String DIRECTORYTYPE = "directory";
}
