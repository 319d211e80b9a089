/*
 * Holds the RDBMS CMP mapping for one entity bean: its name, schema, pool and table, a map from
 * CMP field names to column names, a set of finder entries, and a temp file. The temp file's
 * generated name becomes the bean's CMP descriptor entry. Weblogic51EntityEjbDescriptor creates
 * this object for CMP beans, fills the field map and calls initFinders. The archiving code then
 * reads it back to write the CMP descriptor into the jar.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Weblogic51DbmsBeanDescriptor {
  /**
   * Shared by every instance; info prints only while it is true, prefixing the runtime class name
   * and '>'.
   */
  public static boolean DEBUG = true;

  void info(String str){
    if(DEBUG) {
      System.out.println(this.getClass().toString() + '>' +
                          str);
    }
  }

  public Weblogic51DbmsBeanDescriptor() {
    try{
      // The file is created in CommonUtil.getTempDir(), and its generated name is reused as the
      // persistence storage entry name; if creation fails, only the message is printed and cmpFile
      // stays null.
      cmpFile = File.createTempFile("CMP_WebLogic_CMP_RDBMS",".xml",new File(CommonUtil.getTempDir()));

      cmpFile.deleteOnExit();
    }
    catch(Exception ex){
      System.err.println(ex.getMessage());
    }
  }

  private String ejbName;
  private String schemaName;
  private String poolName;
  private String tableName;

  /**
   * Holds Weblogic51Finder objects; that class does not override equals, so membership is by
   * identity and two finders with the same name can both be present.
   */
  private Set finders = new HashSet();

  /**
   * Keys are CMP field names and values are column names; the entity wrapper seeds each column
   * with the field's own name.
   */
  private HashMap fieldmap = new HashMap();

  public String getEjbName() {
    return ejbName;
  }

  public void setEjbName(String ejbName) {
    this.ejbName = ejbName;
  }

  public String getSchemaName() {
    return schemaName;
  }

  public void setSchemaName(String schemaName) {
    this.schemaName = schemaName;
  }

  public String getPoolName() {
    return poolName;
  }

  public void setPoolName(String poolName) {
    this.poolName = poolName;
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public int getFinderSize(){
    return finders.size();
  }

  public Set getFinders() {
    return finders;
  }

  public void setFinders(Set finders) {
    this.finders = finders;
  }

  public void putFinder(Weblogic51Finder finder){
    finders.add(finder);
  }

  public void removeFinder(Weblogic51Finder finder){
    finders.remove(finder);
  }

  public Iterator getFinderIterator(){
    return finders.iterator();
  }

  public int getFieldmapSize(){
    return fieldmap.size();
  }

  public HashMap getFieldmap() {
    return fieldmap;
  }

  public Object getField(Object key){
    return fieldmap.get(key);
  }

  public void setFieldmap(HashMap fieldmap) {
    this.fieldmap = fieldmap;
  }

  public String getColumn(String fieldName){
    return (String)fieldmap.get(fieldName);
  }

  public void putField(String fieldName,String columnName){
    fieldmap.put(fieldName,columnName);
  }

  public void removeField(String fieldName){
    fieldmap.remove(fieldName);
  }

  public Iterator getFieldIterator(){
    return fieldmap.keySet().iterator();
  }

  /**
   * Builds one finder per method whose name starts with "find", skipping the interface type at
   * index 1 of getMethodIntfType() and the "*" wildcard entry; e.g. findByName(String) yields a
   * finder named findByName with that parameter list. Each call adds new objects, so a second call
   * adds a second copy of every finder.
   */
  public void initFinders(Iterator it){
    MethodDescriptor mdt = null, home = null;
    while(it.hasNext()){
      mdt = (MethodDescriptor)it.next();
      if(mdt.getMethodIntf().equals(MethodDescriptor.getMethodIntfType()[1])){
        continue;
      }
      if(mdt.getMethodName().equals("*")){
        continue;
      }
      if(!mdt.getMethodName().startsWith("find")){
        continue;
      }
      Weblogic51Finder finder = new Weblogic51Finder();
      finder.setName(mdt.getMethodName());
      finder.setParams(mdt.getParams());
      finders.add(finder);
    }
  }

  private File cmpFile;

  public File getCmpFile() {
    return cmpFile;
  }

  public void setCmpFile(File cmpFile) {
    this.cmpFile = cmpFile;
  }
}
