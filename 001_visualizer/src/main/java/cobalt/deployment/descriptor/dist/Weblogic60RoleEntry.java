/*
 * Keeps a role name together with a HashSet of principal names, so adding the same principal twice
 * stores it once. Both constructors start with a fresh empty set. The second constructor adds its
 * single principal right away.
 */
package cobalt.deployment.descriptor.dist;

import java.util.HashSet;
import java.util.Set;

public class Weblogic60RoleEntry {
	private String name;
	private Set principals;
	public Weblogic60RoleEntry(String name)
	{
		setName(name);
		principals = new HashSet();
	}
	public Weblogic60RoleEntry(String name,String principal)
	{
		setName(name);
		principals = new HashSet();
		addPrincipal(principal);
	}
	public String getName()
	{
		return name;
	}
    public void setName(String name) {
        this.name = name;
    }
    public Set getPrincipals()
    {
    	return principals;
    }
    /**
     * Replaces the set, so later add, remove and contains calls act on the set passed in.
     */
    public void setPrincipals(Set principals)
    {
    	this.principals = principals;
    }
    public void addPrincipal(String principal)
    {
    	principals.add(principal);
    }
    public void removePrincipal(String principal)
    {
    	principals.remove(principal);
    }
    public boolean contains(String principal)
    {
    	return principals.contains(principal);
    }
    public boolean isEmpty()
    {
    	return principals.isEmpty();
    }
}
