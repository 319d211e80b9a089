/*
 * Holds JEUS container-managed persistence settings for one entity bean. Scalar options are stored
 * through the inherited keyed accessors under element names such as "fetch-size". Three
 * collections sit beside them: finder method to SQL query, Field to field name, and a set of
 * primary-key names. The constructor writes the defaults (fetch size 10, no init caching). It then
 * fills the field map from the wrapped entity descriptor and registers every finder with an empty
 * query.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.Field;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Jeus30CMPEjbDescriptor extends Jeus30EntityEjbDescriptor {
    /**
     * Keys are MethodDescriptor objects and values are SQL strings; an empty string marks a finder
     * whose query is not yet set.
     */
    private HashMap findMtds = new HashMap();
    /**
     * Keyed by Field objects, not by name, with the field's name as the value.
     */
    private HashMap fieldmap = new HashMap();
    private Set primKeys = new HashSet();

    public Jeus30CMPEjbDescriptor(EjbDescriptor aDescriptor){
        super(aDescriptor);
        // Defaults are written before organize, so they exist even if organize throws.
        setFetchSize(10);
        setInitCaching(false);
        organize();
    }

    public boolean isInitCaching(){
        return getBoolean("init-caching",false) ;
    }

    public String isInitCachingValue(){
        return getString("init-caching");
    }

    public void setInitCaching(boolean value){
        setBoolean("init-caching", value);
    }

    public int getFetchSize(){
        return getInt("fetch-size", 10);
    }

    public String getFetchSizeValue(){
        return getString("fetch-size");
    }

    public void setFetchSize(int fetchSize){
        setInt("fetch-size", fetchSize);
    }

    public String getDbVendor(){
        return getString("db-vendor");
    }

    public void setDbVendor(String dbVendor) throws MustNotNullException {
        setString("db-vendor", dbVendor);
    }

    public String getDsName(){
        return getString("data-source-name");
    }

    public void setDsName(String dsName) throws MustNotNullException {
        setString("data-source-name", dsName);
    }

    public boolean isCreateTable(){
        return getBoolean("is-creating-table",false);
    }

    public String isCreateTableValue(){
        return getString("is-creating-table");
    }

    public void setCreateTable(boolean value){
        setBoolean("is-creating-table",value);
    }

    public boolean isDeleteTable(){
        return getBoolean("is-deleting-table",false);
    }

    public String isDeleteTableValue(){
        return getString("is-deleting-table");
    }

    public void setDeleteTable(boolean value){
        setBoolean("is-deleting-table",value);
    }

    public String getTableName(){
        return getString("table-name");
    }

    public void setTableName(String tblName){
        // The three-argument setString form declares no MustNotNullException, unlike the db-vendor
        // and data-source setters above.
        setString("table-name", tblName, "");
    }

    public String getIsolationLevel(){
        return getString("isolation-level");
    }

    public void setIsolationLevel(String isoLevel){
        setString("isolation-level", isoLevel, "");
    }

    /**
     * Same put as putFindSql: adding an existing finder replaces its query.
     */
    public void addFindMtd(MethodDescriptor findMtd, String query){
        findMtds.put(findMtd, query);
    }

    public void removeFindMtd(MethodDescriptor findMtd){
        findMtds.remove(findMtd);
    }

    /**
     * Candidate values for db-vendor; setDbVendor itself does not check against this list.
     */
    public static String[] availableDbVendor = {"oracle", "informix", "db2", "mssql", "sybase"};

    /**
     * Candidate values for isolation-level; setIsolationLevel does not check against them.
     */
    public static String[] availableIsolationLevel = {"TRANSACTION_SERIALIZABLE", "TRANSACTION_READ_COMMITED", "TRANSACTION_READ_UNCOMMITED", "TRANSACTION_REPEATABLE_READ", "TRANSACTION_NONE"};

    public static String[] getAvailableTypes(){
        return Field.getAvailableTypes();
    }

    public HashMap getFindMtds(){
        // Returns the live map, so callers' edits change this descriptor directly.
        return findMtds;
    }

    public Iterator getFindMtdIterator(){
        return findMtds.keySet().iterator();
    }

    public String getFindSql(MethodDescriptor findMtd){
        return (String) findMtds.get(findMtd);
    }

    public void putFindSql(MethodDescriptor findMtd, String query){
        findMtds.put(findMtd, query);
    }

    public void removeFindSql(MethodDescriptor findMtd){
        findMtds.remove(findMtd);
    }

    public void setFindMtds(HashMap findMtds){
        this.findMtds = findMtds;
    }

    public HashMap getFieldmap(){
        return fieldmap;
    }

    public void setFieldmap(HashMap fieldmap){
        this.fieldmap = fieldmap;
    }

    public Iterator getFieldIterator(){
        return fieldmap.keySet().iterator();
    }

    /**
     * A String argument resolves to the getField(String) overload below, which looks in the
     * wrapped descriptor; reaching this map by name requires passing the key typed as Object.
     */
    public String getField(Object key){
        return (String)fieldmap.get(key);
    }

    public void setField(Object key, String value){
        fieldmap.put(key, value);
    }

    public Field getField(String name){
        // The cast requires the wrapped descriptor to be an EntityEjbDescriptor.
        return ((EntityEjbDescriptor)descriptor).getFields().getField(name);
    }

    public Set getPrimKeys(){
        return primKeys;
    }

    public Iterator getPrimKeyIterator(){
        return primKeys.iterator();
    }

    public void setPrimKeys(Set primKeys){
        this.primKeys = primKeys;
    }

    public void addPrimKey(String key){
        primKeys.add(key);
    }

    public void removePrimKey(String key){
        primKeys.remove(key);
    }

    public boolean containsPrimKey(String key){
        return primKeys.contains(key);
    }

    public Set getFields(){
        // A live view of the Field keys; removing from it also removes entries from fieldmap.
        return fieldmap.keySet();
    }

    private void organize(){
        // A wrapped descriptor that is not an EntityEjbDescriptor throws ClassCastException here,
        // during construction.
        Enumeration fieldElements = ((EntityEjbDescriptor)descriptor).getFields().getFieldElements();
        while(fieldElements.hasMoreElements()){
            Field field = (Field)fieldElements.nextElement();
            fieldmap.put(field, field.getName());
        }
        // Finders that are equal as MethodDescriptors collapse into one map entry.
        for(MethodDescriptor findMtd : (Set<MethodDescriptor>) descriptor.getFinderMethods()){
            addFindMtd(findMtd, "");
        }
    }

}
