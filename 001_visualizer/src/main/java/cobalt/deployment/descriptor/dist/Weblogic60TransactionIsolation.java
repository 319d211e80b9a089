/*
 * Maps each of four isolation-level names to a set of method descriptors, and the constructor
 * fills every set empty. A level name outside ISOLATION_LEVEL has no set, so getMethods returns
 * null for it. setMethod, removeMethod, containsMethod and getMethodsIterator throw
 * NullPointerException for such a name.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Weblogic60TransactionIsolation {
	private HashMap elements;
	/**
	 * Package-private, so only classes in this package can create a table. The base EJB wrapper
	 * does so in its constructor.
	 */
	Weblogic60TransactionIsolation()
	{
		elements = new HashMap();
		for (int i=0;i<ISOLATION_LEVEL.length;i++)
		{
			elements.put(ISOLATION_LEVEL[i],new HashSet());
		}
	}
	public void setMethod(String level,MethodDescriptor method)
	{
		((Set)elements.get(level)).add(method);
	}
	public void removeMethod(String level,MethodDescriptor method)
	{
		((Set)elements.get(level)).remove(method);
	}
    /**
     * Removes the method from all four levels, then adds it to one, leaving it under a single
     * level. For example, moving from SERIALIZABLE to READ_COMMITTED drops the first entry. An
     * unknown level still clears the method everywhere before setMethod throws. Matching relies on
     * MethodDescriptor equality.
     */
    public void changeMethod(String level, MethodDescriptor method) {
        for (int i = 0; i < ISOLATION_LEVEL.length; i++) {
            removeMethod(ISOLATION_LEVEL[i], method);
        }
        setMethod(level, method);
    }
    /**
     * Returns the live set, so changes made through it show up in this table.
     */
    public Set getMethods(String level)
    {
    	return (Set)elements.get(level);
    }
    public Iterator getMethodsIterator(String level)
    {
    	return getMethods(level).iterator();
    }
    public boolean containsMethod(String level,MethodDescriptor method)
    {
    	return ((Set)elements.get(level)).contains(method);
    }
	/**
	 * Supported isolation levels, each mapped to its set of methods.
	 */
	public static final String[] ISOLATION_LEVEL =
		{
			"TRANSACTION_SERIALIZABLE",
			"TRANSACTION_READ_COMMITTED",
			"TRANSACTION_READ_UNCOMMITTED",
			"TRANSACTION_REPEATABLE_READ"};
}
