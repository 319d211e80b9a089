/*
 * Keeps an ordered collection of PropertyField objects: fieldNameList records key order and
 * fieldList maps each key to its field, so adds and removes update both. A key may be listed with
 * no field, in which case lookups return null or "" and getKeys skips it. Values are read as
 * strings, ints or booleans with fallbacks, and replaceStmt expands %name% placeholders using the
 * values of all fields.
 */
package cobalt.deployment.common;

import cobalt.deployment.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class PropertyList {

  boolean DEBUG = true;
  /**
   * Writes to standard output, prefixed with the runtime class name.
   */
  void info(String s) {
    System.out.println(this.getClass().getName() + ">" + s);
  }

  private String name;

  public PropertyList() {
    fieldNameList = new ArrayList();
    fieldList = new HashMap();
  }

  public PropertyList(String name) {
    this.name = name;
    fieldNameList = new ArrayList();
    fieldList = new HashMap();
  }

  public void addNewPropertyField(String name, String value, String type,
                                  boolean visible, boolean editable) {
    PropertyField pf = new PropertyField(name, value, type, visible, editable);
    addPropertyField(name, pf);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns the live list, so changes made through it or through setFieldNameList must be matched
   * in fieldList.
   */
  public ArrayList getFieldNameList() {
    return fieldNameList;
  }

  public void setFieldNameList(ArrayList fieldNameList) {
    this.fieldNameList = fieldNameList;
  }

  public HashMap getFieldList() {
    return fieldList;
  }

  public void setFieldList(HashMap fieldList) {
    this.fieldList = fieldList;
  }

  public void addPropertyField(String key, PropertyField field) {
    // A null field only appends the key to the order list, without a duplicate check, so the same
    // key can appear twice.
    if (field == null)
      fieldNameList.add(key);
    else {
      // An existing key keeps its original position and only has its field replaced.
      if (fieldNameList.contains(key) == false) {
        fieldNameList.add(key);
        fieldList.put(key, field);
      }
      else
        fieldList.put(key, field);
    }
  }

  public void removePropertyField(String key) {
    fieldNameList.remove(key);
    fieldList.remove(key);
  }

  public void removePropertyField(PropertyField field) {
    fieldNameList.remove(field.getName());
    fieldList.remove(field.getName());
  }

  public PropertyField getPropertyField(String key) {
    return (PropertyField) fieldList.get(key);
  }

  /**
   * Checks the order list, so it is true even for keys added with a null field.
   */
  public boolean contains(String key) {
    return fieldNameList.contains(key);
  }

  public Vector getKeys() {
    Vector tmp = new Vector();
    ArrayList keys = this.getFieldNameList();
    for (int i = 0; i < keys.size(); i++) {
      String key = (String) keys.get(i);
      PropertyField pfield = getPropertyField(key);
      if (pfield != null && pfield.getVisible())
        tmp.add(key);
    }
    return tmp;
  }

  public String getFieldName(int index) {
    return (String) fieldNameList.get(index);
  }

  public int size() {
    return fieldNameList.size();
  }

 /**
  * @param key java.lang.String
  * @return java.lang.String
  */

  public String replaceStmt(String key) {
    PropertyField pf = getPropertyField(key);
    if (pf == null) {
      info("Property Field for key is null : " + key);
      return "";
    }

    String value = pf.getValue();
    // Two passes resolve a chain two deep whatever the map's iteration order: with a = "%b%", b =
    // "%c%" and c = "z", a becomes "z" even if c is visited before b in the first pass. Deeper
    // chains may keep placeholders.
    for (int i = 0; i < 2; i++) {
      Iterator ids = fieldList.values().iterator();
      PropertyField fld = null;
      while (ids.hasNext()) {
        fld = (PropertyField) ids.next();
        value = CommonUtil.replace(value,
            '%' + fld.getName() + '%',
            fld.getValue());
      }
    }
    return value;
  }

  public String getStringValue(String key) {
    PropertyField pfield = getPropertyField(key);
    if (pfield == null)
      return "";
    return pfield.getValue();
  }

  /**
   * Yields -1 both for a missing key, whose "" does not parse, and for non-numeric text.
   */
  public int getIntValue(String key) {
    try {
      return Integer.parseInt(getStringValue(key));
    }
    catch (NumberFormatException nfe) {
      return -1;
    }
  }

  public boolean getBooleanValue(String key) {
    return getStringValue(key).equalsIgnoreCase("true");
  }

  public static int getInt(String value) {
    try {
      return Integer.parseInt(value);
    }
    catch (NumberFormatException nfe) {
      return -1;
    }
  }

  public static boolean getBoolean(String value) {
    return value.equalsIgnoreCase("true");
  }
  private ArrayList fieldNameList;
  private HashMap fieldList;
}
