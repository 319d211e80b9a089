/*
 * Holds the container-managed persistence settings of one entity bean in a single table: fixed
 * string keys carry the connection name, password and table SQL, while MethodDescriptor keys map
 * methods to SQL text. getMethods picks the method keys back out, and verify checks that every
 * stored value is non-empty. The two table flags are kept separately and are also offered as
 * True/False strings.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class J2eeContainerManaged {

    private String jndiName;
    /**
     * Hashtable rejects null values, so passing null to any setter here throws
     * NullPointerException.
     */
    private Hashtable values = new Hashtable();

    private boolean tableCreateOnDeploy;
    private boolean tableDeleteOnUndeploy;

    public String getJndiName() {
        return jndiName;
    }

    public void setJndiName(String jndiName) {
        this.jndiName = jndiName;
    }

    public Hashtable getValues() {
        return values;
    }

    public void setValues(Hashtable values) {
        this.values = values;
    }

    public String getName() {
        return (String) values.get("name");
    }

    public void setName(String value) {
        values.put("name", value);
    }

    public String getPassword() {
        return (String) values.get("password");
    }

    public void setPassword(String value) {
        values.put("password", value);
    }

    public String getTableCreateSql() {
        return (String) values.get("table-create-sql");
    }

    public void setTableCreateSql(String value) {
        values.put("table-create-sql", value);
    }

    public String getTableRemoveSql() {
        return (String) values.get("table-remove-sql");
    }

    public void setTableRemoveSql(String value) {
        values.put("table-remove-sql", value);
    }

    public Vector getMethods() {
        Vector list = new Vector();
        // Iteration follows hash order, not insertion order, so the order of the returned list is
        // unspecified; String keys such as name are skipped.
        Object[] keys = values.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] instanceof MethodDescriptor) {
                list.addElement(keys[i]);
            }
        }

        return list;
    }

    public String getSql(Object method) {
        System.out.println("get sql - " + method + " : " + values.get(method));
        return (String) values.get(method);
    }

    /**
     * Any object can be a key, but getMethods later lists only MethodDescriptor keys.
     */
    public void setSql(Object method, String value) {
        System.out.println("set sql - " + method + " : " + value);
        values.put(method, value);
    }

    public void removeMethod(Object method) {
        System.out.println("remove sql - " + method);
        values.remove(method);
    }

    public boolean isTableCreateOnDeploy() {
        return tableCreateOnDeploy;
    }

    public String getTableCreateOnDeploy() {
        // String form of the flag: true gives True, false gives False.
        return tableCreateOnDeploy ? "True" : "False";
    }

    public void setTableCreateOnDeploy(boolean tableCreateOnDeploy) {
        this.tableCreateOnDeploy = tableCreateOnDeploy;
    }

    public boolean isTableDeleteOnUndeploy() {
        return tableDeleteOnUndeploy;
    }

    public void setTableDeleteOnUndeploy(boolean tableDeleteOnUndeploy) {
        this.tableDeleteOnUndeploy = tableDeleteOnUndeploy;
    }

    public String getTableDeleteOnUndeploy() {
        return tableDeleteOnUndeploy ? "True" : "False";
    }

    public boolean verify() {
        boolean result = true;
        Enumeration keys = values.keys();
        while (keys.hasMoreElements()) {
            Object obj = keys.nextElement();
            String value = (String) values.get(obj);
            // Stops at the first empty value, whether it is a setting or a method's SQL; an empty
            // table verifies as true.
            if (value == null || value.equals("")) {
                return false;
            }
        }

        return result;

    }

}
