/*
 * Adds stateless-session pool sizing and an idempotent-methods flag to the base wrapper. These are
 * stored in the inherited string map, with defaults applied when read.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;

public class Weblogic60StatelessEjbDescriptor extends Weblogic60EjbDescriptor {
	

	public Weblogic60StatelessEjbDescriptor(EjbDescriptor ejbDesc)
	{
		super(ejbDesc);
	}

	/** Stateless all elements are of the form:
	  * <!ELEMENT max-beans-in-free-pool (#PCDATA) default 32768 >
	 */
	public int getMaxBeansInFreePool()
	{
		// Gives 32768 when unset or not a number. This uses the same key and default as the entity
		// descriptor.
		return getInt("max-beans-in-free-pool",32768);
	}
	public String getMaxBeansInFreePoolValue()
	{
		return getString("max-beans-in-free-pool");
	}
	public void setMaxBeansInFreePool(int beans)
	{
		setInt("max-beans-in-free-pool",beans);
	}
	/** <!ELEMENT initial-beans-in-free-pool (#PCDATA) default 0 > */
	public int getInitialBeansInFreePool()
	{
		// Gives 0 when unset.
		return getInt("initial-beans-in-free-pool",0);
	}
	public String getInitialBeansInFreePoolValue()
	{
		return getString("initial-beans-in-free-pool");
	}
	public void setInitialBeansInFreePool(int beans)
	{
		setInt("initial-beans-in-free-pool",beans);
	}
	/** 
	 * <!ELEMENT stateless-bean-methods-are-idempotent (#PCDATA) default false >
	 */
	public boolean isIdempotent()
	{
		// Gives false when unset. Only "true" in any case turns it on.
		return getBoolean("stateless-bean-methods-are-idempotent",false);
	}	
	public String isIdempotentValue()
	{
		return getString("stateless-bean-methods-are-idempotent");
	}	
	public void setIdempotent(boolean value)
	{
		setBoolean("stateless-bean-methods-are-idempotent",value);
	}	
	
}
