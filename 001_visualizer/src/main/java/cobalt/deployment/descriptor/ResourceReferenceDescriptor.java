/*
 * Holds one resource reference: name, resource type, authorization, description and JNDI name. The
 * type defaults to a DataSource and auth to Container. Static arrays list the offered resource and
 * auth types. getUniqueNameString builds a fresh name from a base and a set of existing
 * references.
 */
package cobalt.deployment.descriptor;

import java.util.Set;

public class ResourceReferenceDescriptor{

    public ResourceReferenceDescriptor(){
    }

    public ResourceReferenceDescriptor(String name,String type){
        this.name = name;
        this.type = type;
    }

    public ResourceReferenceDescriptor(String name, String type,
                                       String auth, String description){
        this.name = name;
        this.type = type;
        this.auth = auth;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJndiName(){
        return jndiName;
    }

    public void setJndiName(String jndiName){
        this.jndiName = jndiName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static String[] getResourceTypes(){
        return resourceTypes;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    /**
     * The order is name, type, auth, description; the JNDI name is left out.
     */
    public String[] toArray(){
        String[] str = {name,type,auth,description};
        return str;
    }

    public String toString(){
        return "("+name+","+type+","+auth+","+description+")";
    }

    /**
     * Each existing name goes through Descriptor.getIntFromString with the base. If max is larger
     * than that number it stays, otherwise max becomes the number plus one. Numbers 3 and 1 give
     * base + "4" in either order, and an empty set gives base + "0". Every element must be a
     * ResourceReferenceDescriptor, or the cast fails.
     */
    public static String getUniqueNameString(String base, Set v){
        String name = null;
        String vName = null;
        Object[] arr = v.toArray();
        int max=0;
        int vMax=0;
        for(int i=0; i < arr.length;i++){
            vName = ((ResourceReferenceDescriptor)arr[i]).getName();
            vMax = Descriptor.getIntFromString(vName, base);
            if (max > vMax){
                max = max;
            } else {
                max = vMax + 1;
            }
        }
    return base+max;
    }

    private String description;
    private String name;
    private String type = "javax.sql.DataSource";
    private String auth = "Container";
    private String jndiName;

    static String[] resourceTypes =
        {"javax.sql.DataSource","javax.mail.Session","java.net.URL"};
    static String[] authTypes = {"Container","Application"};

    /**
     * These read resourceTypes during class initialization, so that array must stay declared above
     * them.
     */
    public static String DATARESOURCE = resourceTypes[0];
    public static String MAILRESOURCE = resourceTypes[1];
    public static String URLRESOURCE = resourceTypes[2];

    public static String[] getAvailableAuthTypes(){
        return authTypes;
    }
}
