/*
 * Keeps a role name and an ordered list of user names, with a duplicate-checked add, an in-place
 * rename and lookup by position.
 */
package cobalt.deployment.descriptor.dist;

import java.util.ArrayList;

public class Jeus30SecurityRole {
    public Jeus30SecurityRole(String roleName) {
        this.roleName = roleName;
        this.users = new ArrayList();
    }

    /**
     * @return the roleName
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * @param roleName the roleName to set
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * @return the users
     */
    public ArrayList getUsers() {
        return users;
    }

    /**
     * @param users the users to set
     */
    public void setUsers(ArrayList users) {
        this.users = users;
    }

    /**
     * Skips users already present by equals, so this path never adds a duplicate; setUsers can
     * still install a list that holds some.
     */
    public void putUser(String user) {
        // check duplication
        if (!containsUser(user))
            users.add(user);
    }

    public void removeUser(String user) {
        users.remove(user);
    }

    public boolean containsUser(String user) {
        return (users.contains(user));
    }

    public void changeUser(String oldUser, String newUser) {
        // oldUser must be present: a missing one gives index -1, and remove then throws
        // IndexOutOfBoundsException. The new name keeps the old position.
        int index = users.indexOf(oldUser);
        users.remove(index);
        users.add(index, newUser);
    }

    public int getUserSize() {
        return users.size();
    }

    public String getUserAt(int index) {
        return (String) users.get(index);
    }

    private String roleName;
    private ArrayList users;
}
