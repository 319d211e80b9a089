/*
 * Holds the WebLogic CMP mapping of one entity bean: its data source or pool, table,
 * CMP-field-to-column map, finder methods and tuned-update flag. initFinders fills the finder set
 * from method descriptors, and Weblogic60ContainerManaged collects these objects for the CMP
 * deployment descriptor.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Weblogic60DbmsBeanDescriptor {

  //
  // Private vars
  //
  private String ejbName;
  private String dsName;
  private String poolName;
  private String tableName;
  /**
   * Finders are added by putFinder and initFinders; nothing in this class clears the set.
   */
  private Set finders = new HashSet();
  private HashMap fieldmap = new HashMap();
  private String tunedUpdate;

  //
  // Getter and Setter methods
  //
  public String getEjbName() {
    return ejbName;
  }

  public void setEjbName(String ejbName) {
    this.ejbName = ejbName;
  }

  public String getDsName() {
    return dsName;
  }

  public void setDsName(String dsName) {
    this.dsName = dsName;
    // Clearing the pool name keeps data source and pool mutually exclusive; setPoolName does the
    // reverse, so at most one is non-null after either setter.
    poolName = null;
  }

  public String getPoolName() {
    return poolName;
  }

  public void setPoolName(String poolName) {
    this.poolName = poolName;
    dsName = null;
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public int getFinderSize() {
    return finders.size();
  }

  public Set getFinders() {
    return finders;
  }

  public void setFinders(Set finders) {
    this.finders = finders;
  }

  public void putFinder(Weblogic60Finder finder) {
    finders.add(finder);
  }

  public void removeFinder(Weblogic60Finder finder) {
    finders.remove(finder);
  }

  public Iterator getFinderIterator() {
    return finders.iterator();
  }

  public int getFieldmapSize() {
    return fieldmap.size();
  }

  /**
   * get the field mapper for each fielded named in primary file
   * @return HashMap - Key:CMP field name; Value:column name
   */
  public HashMap getFieldmap() {
    return fieldmap;
  }

  public Object getField(Object key) {
    return fieldmap.get(key);
  }

  public void setFieldmap(HashMap fieldmap) {
    this.fieldmap = fieldmap;
  }

  public String getColumn(String name) {
    return (String) fieldmap.get(name);
  }

  public void putField(String name, String column) {
    fieldmap.put(name, column);
  }

  public void removeField(String name) {
    fieldmap.remove(name);
  }

  public Iterator getFieldIterator() {
    return fieldmap.keySet().iterator();
  }

  public String isTunedUpdateString() {
    return tunedUpdate;
  }

  /**
   * Default value for the tunedUpdate is TRUE
   * exceptional: if <tunedUpdate> is blank, the return value is TRUE
   * @return boolean
   */
  public boolean isTunedUpdate() {
    // Null or empty text counts as true; any other text is true only if it equals "true" ignoring
    // case, so "yes" gives false.
    if (tunedUpdate == null || tunedUpdate.equals("")) {
      return true;
    } else {
      return Boolean.valueOf(tunedUpdate).booleanValue();
    }
  }

  public void setTunedUpdate(String tunedUpdate) {
    this.tunedUpdate = tunedUpdate;
  }

  public void initFinders(Iterator methodDescriptorIts) {
    Weblogic60Finder finder = null;
    MethodDescriptor md = null;
    while (methodDescriptorIts.hasNext()) {
      md = (MethodDescriptor)methodDescriptorIts.next();
      // Skips descriptors whose interface equals the second entry of getMethodIntfType(), and the
      // "*" wildcard, which names no single method.
      if (md.getMethodIntf().equals(MethodDescriptor.getMethodIntfType()[1]) || md.getMethodName().equals("*") ) {
        continue;
      }
      // Only names starting with "find" become finders, e.g. "findByPrimaryKey" with its
      // parameters. Existing finders are kept, so repeated calls add to the set.
      if (md.getMethodName().startsWith("find")) {
        finder = new Weblogic60Finder();
        finder.setName(md.getMethodName());
        finder.setParams(md.getParams());
        finders.add(finder);
      }
    }
  }

}
