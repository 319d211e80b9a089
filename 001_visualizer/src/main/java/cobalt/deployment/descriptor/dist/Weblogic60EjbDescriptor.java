/*
 * Wraps a generic EjbDescriptor and adds WebLogic-specific deployment settings on top of it.
 * Settings such as transaction timeout, call-by-reference, clustering and the run-as principal are
 * kept as strings in a map keyed by element name. Typed getters parse these strings and fall back
 * to a default, while the matching raw getters return the stored text or null. Bean identity, JNDI
 * name, references, resources and method descriptors are all read from the wrapped descriptor, so
 * setDescriptor changes every one of them at once. Each instance also owns a transaction-isolation
 * table, which the constructor creates empty.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Weblogic60EjbDescriptor {
	private EjbDescriptor descriptor;
	/**
	 * Element name to string value. The int and boolean setters store String.valueOf of their
	 * argument, so every value is text. Subclasses reach this map only through the protected
	 * accessors.
	 */
	private HashMap elements;
	public Weblogic60EjbDescriptor(EjbDescriptor bean)
	{
		descriptor = bean;
		elements = new HashMap();
		transactionIsolation = new Weblogic60TransactionIsolation();
	}
	public EjbDescriptor getDescriptor(){return descriptor;}
	public void setDescriptor(EjbDescriptor bean)
	{
		descriptor = bean;
	}
	/**
	 * The second argument is the fallback. A missing element makes elements.get return null, and
	 * Integer.parseInt(null) then throws the NumberFormatException that is caught here. For
	 * example, "45" gives 45, while an absent entry or "abc" gives the fallback.
	 */
	protected int getInt(String element,int dividend)
	{
		int retval = dividend;
		try {
			retval =  Integer.parseInt((String)elements.get(element));
		} catch (NumberFormatException nfe) {}
		return retval;
	}
	/**
	 * Only a missing entry returns the fallback. Any stored text goes through Boolean.valueOf,
	 * which is true only for "true" in any case, so "yes" yields false even when the fallback is
	 * true.
	 */
	protected boolean getBoolean(String element,boolean dividend)
	{
		boolean retval = dividend;
		try {
			if (elements.get(element) == null)
			{
				return retval;
			}
			retval =  Boolean.valueOf((String)elements.get(element)).booleanValue();
		} catch (Exception e) {}
		return retval;
	}
	/**
	 * Returns null for an element that was never set, which the typed getters turn into their
	 * defaults.
	 */
	protected String getString(String element)
	{
		return (String)elements.get(element);
	}
	protected void setInt(String element,int value)
	{
		elements.put(element,String.valueOf(value));
	}
	protected void setBoolean(String element,boolean value)
	{
		elements.put(element,String.valueOf(value));
	}
	protected void setString(String element,String value)
	{
		elements.put(element,value);
	}
	/**
	 * <!-- Weblogic60 Basic Ejb Entry elements --> <!ELEMENT jndi-name
	 * (#PCDATA)>
	 */
	public String getJndiName()
	{
		// Delegates to the wrapped descriptor, so it needs a non-null descriptor.
		return descriptor.getJndiName();
	}
	public void setJndiName(String jndiName)
	{
		descriptor.setJndiName(jndiName);
	}
	/**
	 * <!ELEMENT ejb-name (#PCDATA)>
	 */
	public String getEjbName()
	{
		return descriptor.getEjbName();
	}
	/**
	 * what type of this bean, like entity,stateless,stateful.
	 */
	public String getEjbType()
	{
		return descriptor.getEjbType();
	}
	/** trans-timeout-seconds (#PCDATA) default 30 */
	public int getTransTimeoutSec()
	{
		// Gives 30 when the timeout is unset or not a number.
		return getInt("trans-timeout-seconds",30);
	}
	public String getTransTimeoutSecValue()
	{
		return getString("trans-timeout-seconds");
	}
	public void setTransTimeoutSec(int time)
	{
		setInt("trans-timeout-seconds",time);
	}
	/** call-by-reference (#PCDATA) default true */
	public boolean isCallByReference()
	{
		// Read and written under the key enable-call-by-reference. It defaults to true only when
		// the entry is absent.
		return getBoolean("enable-call-by-reference",true);
	}

	public String isCallByReferenceValue()
	{
		return getString("enable-call-by-reference");
	}
	public void setCallByReference(boolean value)
	{
		setBoolean("enable-call-by-reference",value);
	}
	/**
	 * run-as-identity-principal (#PCDATA)
	 */
	public String getRunAsIdentityString()
	{
		return getString("run-as-identity-principal");
	}
	public void setRunAsIdentity(String name)
	{
		setString("run-as-identity-principal",name);
	}
	/** clusterable (#PCDATA) default true */
	public boolean isClusterable()
	{
		return getBoolean("clusterable",true);
	}
	public String isClusterableValue()
	{
		return getString("clusterable");
	}
	public void setClusterable(boolean value)
	{
		setBoolean("clusterable",value);
	}
	/**
	 * 	<!ELEMENT load-algorithm (#PCDATA) >, 
	 * 		choices are: .RoundRobin.Random.WeightBased 
	 */
	public static String[] CLUSTER_LOAD_ALGORITHM = 
	{"RoundRobin","Random","WeightBased"};
	/**
	 * The setter stores any string. CLUSTER_LOAD_ALGORITHM lists the choices but is not checked
	 * here.
	 */
	public String getLoadAlgorithm()
	{
		return getString("load-algorithm");
	}
	public void setLoadAlgorithm(String value)
	{
		setString("load-algorithm",value);
	}
	/** call-router-class (#PCDATA) */
	public String getCallRouterClass()
	{
		return getString("call-router-class");
	}
	public void setCallRouterClass(String clazz)
	{
		setString("call-router-class",clazz);
	}

	/**
	 * Created empty in the constructor and replaceable through setTransactionIsolation.
	 */
	private Weblogic60TransactionIsolation transactionIsolation;
	/**
	 * <!ELEMENT transaction-isolation (isolation-level, method+,description?) >
	 */

	public Weblogic60TransactionIsolation getTransactionIsolation()
	{
		return transactionIsolation;
	}
	public void setTransactionIsolation(Weblogic60TransactionIsolation attr)
	{
		transactionIsolation = attr;
	}
	/** Resource Env Reference iterator. */
	public Iterator getResourceIterator()
	{
		return descriptor.getResources().iterator();
	}
	/** environment properties iterator. */
	public Iterator getEnvsIterator()
	{
		return descriptor.getEnvs().iterator();
	}
	/** EJB Reference iterator. */
	public Iterator getEjbReferenceIterator()
	{
		// Iterates the values of the wrapped descriptor's reference map, not its keys.
		return descriptor.getEjbReferences().values().iterator();
	}

	/** retrieve one particular EJB Reference given the ref-name. */
	public EjbReferenceDescriptor getEjbReference(String refName)
	{
		return descriptor.getEjbReference(refName);
	}
	/** Get a Set of EJB References as EjbReferenceDescriptors */
	public Set getEjbReferences()
	{
		// Builds a new HashSet from the reference values. Adding to or removing from the result
		// leaves the wrapped map unchanged, but the reference objects themselves are shared.
		return new HashSet(descriptor.getEjbReferences().values());
	}
	/** Get a Set of Resource References as ResourceDescriptors */
	public Set getResourceReferences()
	{
		// Returned as the wrapped descriptor gives it, with no copy made here, unlike
		// getEjbReferences.
		return descriptor.getResources();
	}

	/**
	 * Iterate over the entire list of MethodDescriptors associated with this
	 * EjbDescriptor.
	 */
	public Iterator getMethodDescriptorIterator()
	{
		return descriptor.getMethodDescriptorIterator();
	}

	/** Method Descriptor givin a certain index. */
	public MethodDescriptor getMethod(int n)
	{
		return descriptor.getMethod(n);
	}
	/**
	 * The stateful subclass declares its own PASSIVATION_STRATEGY with capitalised values, which
	 * hides this one when referenced through that class.
	 */
	public static String[] PASSIVATION_STRATEGY = {"default","transaction"};
}
