/*
 * Stores settings as strings in one untyped map and reads them back as typed values, falling back
 * to a caller-supplied default when a key is missing or its text does not parse. The typed setters
 * store String.valueOf of the value, while the three-argument setters delete the key when the
 * value equals the default. The map therefore holds only overrides, and a later read with the same
 * default returns that default.
 */
package cobalt.deployment.common;

import java.util.HashMap;

public class DataContainer {

  /**
   * Values are expected to be Strings, since every typed getter casts what it finds to String.
   */
  private HashMap elements = new HashMap();

  public DataContainer() {
    //nothing
  }
  protected int getInt(String key, int val) {

    int ret = val;
    try {
      // A missing key passes null to parseInt, which throws NumberFormatException, so it also
      // yields val; e.g. "12" gives 12, while "1.5" or an absent key gives val.
      ret = Integer.parseInt( (String) elements.get(key));
    }
    catch (NumberFormatException e) {
      //nothing
    }
    return ret;
  }

  protected double getDouble(String key, double val) {

    double ret = val;
    try {
      // Double.parseDouble(null) throws NullPointerException rather than NumberFormatException, so
      // the absent case is checked first.
      if (elements.get(key) == null)
        return ret;
      ret = Double.parseDouble( (String) elements.get(key));
    }
    catch (NumberFormatException e) {
      //nothing
    }
    return ret;
  }

  protected boolean getBoolean(String key, boolean val) {
    boolean ret = val;
    try {
      if (elements.get(key) == null)
        return ret;
      // Only a case-insensitive "true" gives true; any other string, such as "yes", gives false.
      if ( ( (String) elements.get(key)).equalsIgnoreCase("true"))
        ret = true;
      else
        ret = false;
    }

    catch (Exception e) {
      //nothing
    }
    return ret;
  }

  protected String getString(String key) {
    return (String) elements.get(key);
  }

  /**
   * These getters return the raw stored text or null without parsing; the boolean variant ignores
   * val.
   */
  protected String getIntValue(String key) {
    return getStringValue(key);
  }

  protected String getDoubleValue(String key) {
    return getStringValue(key);
  }

  protected String getBooleanValue(String key, boolean val) {
    return getStringValue(key);
  }

  protected String getStringValue(String key) {
    return (String) elements.get(key);
  }

  protected Object getObject(String key) {
    return elements.get(key).toString();
  }

  protected void setInt(String key, int val) {
    elements.put(key, String.valueOf(val));
  }

  protected void setDouble(String key, double val) {
    elements.put(key, String.valueOf(val));
  }

  protected void setBoolean(String key, boolean val) {
    elements.put(key, String.valueOf(val));
  }

  protected void setString(String key, String val) throws MustNotNullException {
    if (val == null)
      throw new MustNotNullException(key);
    elements.put(key, val);
  }

  protected void setObject(String key, Object val) {
    elements.put(key, val);
  }

  protected void setInt(String key, int val, int _default) {
    if (val == _default)
      elements.remove(key);
    else
      elements.put(key, String.valueOf(val));
  }

  protected void setDouble(String key, double val, double _default) {
    if (val == _default)
      elements.remove(key);
    else
      elements.put(key, String.valueOf(val));
  }

  protected void setBoolean(String key, boolean val, boolean _default) {
    if (val == _default)
      elements.remove(key);
    else
      elements.put(key, String.valueOf(val));
  }

  protected void setString(String key, String val, String _default) {
    if (val == null || val.equals(_default) == true)
      elements.remove(key);
    else
      elements.put(key, val);
  }
}
