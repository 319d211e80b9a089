package cobalt.deployment.descriptor.dist;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Collects the CMP bean descriptors of one bundle together with its create-table setting.
 */
public class Weblogic60ContainerManaged {

  //
  // Container managed vars
  //
  private Set ejbs = new HashSet();
  /**
   * Beans are kept once by identity, because Weblogic60DbmsBeanDescriptor defines no equals.
   */
  private String createTable;

  //
  // Getter and Setter methods
  //
  public Set getEjbs() {
    return ejbs;
  }

  public Iterator getEjbsIterator() {
    return ejbs.iterator();
  }

  public void setEjbs(Set ejbs) {
    this.ejbs = ejbs;
  }

  public void addEjb(Weblogic60DbmsBeanDescriptor ejb) {
    ejbs.add(ejb);
  }

  public String isCreateTableString() {
    return createTable;
  }

  /**
   * @return boolean - true only if createTable is "true" (ignoring case)
   */
  public boolean iscreateTable() {
    // Boolean.valueOf(null) is false, so an unset createTable reads as false.
    return Boolean.valueOf(createTable).booleanValue();
  }

  public void setCreateTable(String createTable) {
    this.createTable = createTable;
  }



}
