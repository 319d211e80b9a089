/*
 * Describes a role reference by role name, linked role and description. It also keeps one static
 * map of names to security roles, shared by all instances, for offering the available roles.
 */
package cobalt.deployment.descriptor;

import java.util.HashMap;

public class SecurityRoleReferenceDescriptor {

    public SecurityRoleReferenceDescriptor(){
    }

    /**
     * The alias argument becomes the role link.
     */
    public SecurityRoleReferenceDescriptor(
            String roleName, String alias, String description){
        this.roleName = roleName;
        this.roleLink = alias;
        this.description = description;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRoleLink() {
        return roleLink;
    }

    public void setRoleLink(String roleLink){
        this.roleLink = roleLink;
    }

    public String[] toArray(){
        // Four slots in the order role name, description, role link, then a fourth slot that is
        // always null.
        String[] str = {roleName,description,roleLink,null};
        return str;
    }

    public String toString(){
        return "("+roleName+","+description+","+roleLink+")";
    }

    private String roleName;
    private String description;
    private String roleLink;

    /**
     * Static, so setAvailableRoles changes the map that every caller sees.
     */
    private static HashMap availableRoles;

    /**
     * roles are collected as a <CODE>Map</CODE> object, whose
     * name / security roles key / value pairs.
     */
    public static HashMap getAvailableRoles(){
        return availableRoles;
    }

    public static void setAvailableRoles(HashMap roleMap){
        availableRoles = roleMap;
    }

    /**
     * Returns null for a missing or empty map rather than an empty array, so callers must check
     * for null.
     */
    public static Object[] getAvailableRoleNames(){
        if ((availableRoles == null) ||
                (availableRoles.size() == 0)) return null;
        return availableRoles.keySet().toArray();
    }
}
