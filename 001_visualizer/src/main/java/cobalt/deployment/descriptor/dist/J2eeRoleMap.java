/*
 * Maps one security role name to the principal names and group names assigned to it; the sets
 * ignore duplicate adds and removals of absent names.
 */
package cobalt.deployment.descriptor.dist;

import java.util.HashSet;
import java.util.Set;

public class J2eeRoleMap {

    private Set principals;
    private Set groups;
    /**
     * J2eeApplicationDescriptor keys its role map by this name when the role is added, so renaming
     * afterwards leaves the entry under the old key.
     */
    private String name; // name of role

    /**
     * @param name: name of role
     */
    public J2eeRoleMap(String name) {
        this.name = name;
        this.principals = new HashSet();
        this.groups = new HashSet();
    }

    public Set getPrincipals() {
        return principals;
    }

    /**
     * Replaces the set; later add and remove calls act on the supplied set.
     */
    public void setPrincipals(Set principals) {
        this.principals = principals;
    }

    public void addPrincipal(String principalName) {
        this.principals.add(principalName);
    }

    public void removePrincipal(String principalName) {
        this.principals.remove(principalName);
    }

    public Set getGroups() {
        return groups;
    }

    public void setGroups(Set groups) {
        this.groups = groups;
    }

    public void addGroup(String groupName) {
        this.groups.add(groupName);
    }

    public void removeGroup(String groupName) {
        this.groups.remove(groupName);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
