/*
 * Holds a set of DBMS bean descriptors together with a create-table flag kept as its raw string.
 */
package cobalt.deployment.descriptor.dist;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Weblogic51ContainerManaged {
    public Weblogic51ContainerManaged() {
        ejbs = new HashSet();
    }

    public Set getEjbs() {
        return ejbs;
    }

    public Iterator getEjbsIterator() {
        return ejbs.iterator();
    }

    public void setEjbs(Set ejbs) {
        this.ejbs = ejbs;
    }

    public void addEjb(Weblogic51DbmsBeanDescriptor ejb) {
        ejbs.add(ejb);
    }

    public String isCreateTableString() {
        return createTable;
    }

    /**
     * Parses the stored string with Boolean.valueOf: the result is true only for true in any
     * letter case, and null or any other text gives false.
     */
    public boolean iscreateTable() {
        return Boolean.valueOf(createTable).booleanValue();
    }

    public void setCreateTable(String createTable) {
        this.createTable = createTable;
    }

    private Set ejbs;
    private String createTable;
}
