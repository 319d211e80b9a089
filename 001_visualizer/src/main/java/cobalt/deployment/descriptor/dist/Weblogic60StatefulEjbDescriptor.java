/*
 * Adds stateful-session settings to the base wrapper: cache size, idle and read timeouts,
 * passivation strategy, persistent store directory, replication type, cache type and a
 * concurrent-call flag. All of them live in the inherited string map. The static arrays list the
 * choices, but every setter stores its argument unchecked.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;

public class Weblogic60StatefulEjbDescriptor extends Weblogic60EjbDescriptor
{


	public Weblogic60StatefulEjbDescriptor(EjbDescriptor ejbDesc)
	{
		super(ejbDesc);
	}
	
	/** Stateful Cache 
	  * <!ELEMENT max-beans-in-cache (#PCDATA) default 100 >
	 */
	public int getMaxBeansInCache()
	{
		// Gives 100 when unset or not a number, the same default the entity descriptor uses.
		return getInt("max-beans-in-cache",100);
	}
	public String getMaxBeansInCacheString()
	{
		return getString("max-beans-in-cache");	
	}
	public void setMaxBeansInCache(int beans)
	{
		setInt("max-beans-in-cache",beans);
	}
	/**
	 * <!ELEMENT idle-timeout-seconds (#PCDATA) default 600 >
	 */
	public int getIdleTimeoutSec()
	{
		// Gives 600 when the idle timeout is unset.
		return getInt("idle-timeout-seconds",600);
	}
	public String getIdleTimeoutSecString()
	{
		return getString("idle-timeout-seconds");	
	}
	public void setIdleTimeoutSec(int value)
	{
		setInt("idle-timeout-seconds",value);
	}
	/**
	 * <!ELEMENT read-timeout-seconds (#PCDATA) default 600 >
	 */
	public int getReadTimeoutSec()
	{
		// Gives 600 when the read timeout is unset.
		return getInt("read-timeout-seconds",600);
	}
	public String getReadTimeoutSecString()
	{
		return getString("read-timeout-seconds");	
	}
	public void setReadTimeoutSec(int time)
	{
		setInt("read-timeout-seconds",time);	
	}
	
	/**
	 * <!ELEMENT passivate-strategy (#PCDATA) >
	 */
	public static String[] PASSIVATION_STRATEGY = { "Default", "Transaction" };
	/**
	 * The PASSIVATION_STRATEGY declared just above hides the base class array of lowercase values.
	 * Which array a caller gets depends on the class named in the reference.
	 */
	public String getPassivStrategy()
	{
		return getString("passivate-strategy");
	}
	public void setPassivStrategy(String str)
	{
		setString("passivate-strategy",str);
	}
	/**
	 * <!ELEMENT persistent-store-dir (#PCDATA) default NULL >
	 */
	public String getPersistentStoreDir()
	{
		// Returns null when unset, since no default is applied.
		return getString("persistent-store-dir");
	}
	public void setPersistentStoreDir(String dir)
	{
		setString("persistent-store-dir",dir);
	}
	
	/**
	 * <!ELEMENT replication-type (#PCDATA) >
	 */
	public static String[] REPLICATION_TYPE = { "InMemory", "None" };
	public String getReplicationType()
	{
		// Any string is stored. REPLICATION_TYPE lists the choices.
		return getString("replication-type");
	}
	public void setReplicationType(String type)
	{
		setString("replication-type",type);
	}
	/**
	 * <!ELEMENT  cache-type (#PCDATA) >
	 */
	public static String[] CACHE_TYPE =  {"NRU","LRU"};
	public String getCacheType()
	{
		return getString("cache-type");
	}
	public void setCacheType(String type)
	{
		setString("cache-type",type);
	}

	/**
	 * Gives false when unset, and also for any stored text other than "true".
	 */
	public boolean allowConcurrentCalls()
	{
		return getBoolean("allow-concurrent-calls",false);	 
	}
	public String allowConcurrentCallsString()
	{
		return getString("allow-concurrent-calls");	 
	}
	/**
	 * Writes the same allow-concurrent-calls key that allowConcurrentCalls reads.
	 */
	public void setConcurrentCall(boolean value)
	{
		setBoolean("allow-concurrent-calls",value);	 
	}

}
