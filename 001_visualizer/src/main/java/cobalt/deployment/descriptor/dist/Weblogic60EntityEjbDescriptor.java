/*
 * Extends the base wrapper with entity-bean settings, all stored in the inherited string map with
 * defaults applied by the typed getters. These cover pool and cache sizes, timeouts, concurrency
 * and passivation strategies, update and finder flags, and persistence-type identifiers. For
 * container-managed persistence the constructor seeds the persistence entries and builds a DBMS
 * bean descriptor named after the bean. That descriptor is passed the bean's method descriptor
 * iterator for its finders and gets one entry per persistent field. Otherwise no DBMS descriptor
 * is made, so getDbms returns null until setDbms is called.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EntityEjbDescriptor;

import java.util.ArrayList;

/**
 * EJB descriptor for entity beans.
 */

public class Weblogic60EntityEjbDescriptor extends Weblogic60EjbDescriptor
{

	public Weblogic60EntityEjbDescriptor(EntityEjbDescriptor ejbDesc)
	{

		super(ejbDesc);

		// Only the CMP branch touches the persistence entries and dbms. Other beans keep only what
		// the inherited map holds.
		if (ejbDesc.isCmp())
		{
			// Default values for WebLogic CMP RDBMS persistence.
			setPersistentTypeId("WebLogic_CMP_RDBMS");
			// The version and storage path are seeded together with the type id, and the storage
			// path points at the CMP RDBMS descriptor inside META-INF.
			setPersistentTypeVersion("5.1.0");
			setPersistentTypeStorage( "META-INF/weblogic-cmp-rdbms-jar.xml");
			setPersistenceUseTypeId("WebLogic_CMP_RDBMS");
			setPersistenceUseTypeVersion("5.1.0");

			// dbms has no field initializer, so the value assigned here after super() is not
			// overwritten.
			dbms = new Weblogic60DbmsBeanDescriptor();
			dbms.setEjbName(ejbDesc.getEjbName());
			// The finder setup receives an iterator over the same method descriptors the wrapper
			// exposes.
			dbms.initFinders(ejbDesc.getMethodDescriptorIterator());

			// Each field name is passed as both arguments, so a field "balance" becomes
			// putField("balance", "balance").
			ArrayList fields = ejbDesc.getFields().getFieldNames();
			for (int i = 0; i < fields.size(); i++)
			{
				String field = (String) (fields.get(i));
				dbms.putField(field, field);
			}
		}
		else
		{
			return;
		}
	}
	/**
	 * Lists the concurrency choices. setConcurrencyStrategy does not check its argument against
	 * them.
	 */
	public static final String[] CONCURRENCY_STRATEGY = { "Database", "Exclusive" ,
			"ReadOnly" };


	/**
	 * Null unless the bean is CMP or setDbms has been called.
	 */
	private Weblogic60DbmsBeanDescriptor dbms;

	/** <!ELEMENT max-beans-in-free-pool (#PCDATA) default 32768 > */
	public int getMaxBeansInFreePool()
	{
		// Gives 32768 when unset or not a number. The raw value is available from
		// getMaxBeansInFreePoolValue.
		return getInt("max-beans-in-free-pool",32768);
	}
	public void setMaxBeansInFreePool(int beans)
	{
		setInt("max-beans-in-free-pool",beans);
	}
	public String getMaxBeansInFreePoolValue()
	{
		return getString("max-beans-in-free-pool");	
	}
	/** <!ELEMENT initial-beans-in-free-pool (#PCDATA) default 0 > */
	public int getInitialBeansInFreePool()
	{
		// Gives 0 when unset, so no beans are pre-created by default.
		return getInt("initial-beans-in-free-pool",0);
	}
	public void setInitialBeansInFreePool(int beans)
	{
		setInt("initial-beans-in-free-pool",beans);
	}
	public String getInitialBeansInFreePoolValue()
	{
		return getString("initial-beans-in-free-pool");	
	}
	/** Entity Cache <!ELEMENT max-beans-in-cache (#PCDATA) default 100 > */
	public int getMaxBeansInCache()
	{
		// Gives 100 when the cache size is unset or not a number.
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
	/** <!ELEMENT idle-timeout-seconds (#PCDATA) default 600 > */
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
		// Gives 600 when the read timeout is unset, independent of the idle timeout.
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
	/*
	 * <!ELEMENT concurrency-strategy (#PCDATA) >
	 */
	public String getConcurrencyStrategy()
	{
		return getString("concurrency-strategy");
	}
	public void setConcurrencyStrategy(String strat)
	{
		setString("concurrency-strategy",strat);
	}
	/**
	 * <!ELEMENT passivate-strategy (#PCDATA) >
	 */
	public String getPassivStrategy()
	{
		return getString("passivate-strategy");
	}
	public void setPassivStrategy(String str)
	{
		setString("passivate-strategy",str);
	}
	/** <!ELEMENT is-modified-method-name (#PCDATA) default null > */
	public String getIsModifiedMethod()
	{
		return getString("is-modified-method-name");
	}
	public void setIsModifiedMethod(String name)
	{
		setString("is-modified-method-name",name);
	}
	/*
	 * <!ELEMENT delay-updates-until-end-of-tx (#PCDATA) default true >
	 */
	public boolean isDelayUpdatesEndTx()
	{
		// Gives true when unset. Any stored text other than "true" gives false.
		return getBoolean("delay-updates-until-end-of-tx",true);
	}
	public String isDelayUpdatesEndTxString()
	{
		return getString("delay-updates-until-end-of-tx");	
	}
	public void setDelayUpdatesEndTx(boolean value)
    {
		setBoolean("delay-updates-until-end-of-tx",value);	
    }
	/** <!ELEMENT finders-load-bean (#PCDATA) default true > */
	public boolean isFindersLoadBean()
	{
		// Gives true when unset, using the same parsing rule as the other boolean getters.
		return getBoolean("finders-load-bean",true);
	}
	public String isFindersLoadBeanString()
	{
		return getString("finders-load-bean");	
	}
	public void setFindersLoadBean(boolean value)
    {
		setBoolean("finders-load-bean",value);	
    }	
	/** Entity Persistence <!ELEMENT persistence-type-id (#PCDATA) > */
	public String getPersistentTypeId()
	{
		// For CMP beans the constructor presets this to "WebLogic_CMP_RDBMS", along with the
		// persistence-use id.
		return getString("persistence-type-id");
	}
	public void setPersistentTypeId(String name)
	{
		setString("persistence-type-id",name);
	}
	/** <!ELEMENT persistence-type-version (#PCDATA) > */
	public String getPersistentTypeVersion()
	{
		return getString("persistence-type-version");
	}
	public void setPersistentTypeVersion(String version)
	{
		setString("persistence-type-version",version);
	}
	/** <!ELEMENT persistence-type-storage (#PCDATA) > */
	public String getPersistentTypeStorage()
	{
		return getString("persistence-type-storage");
	}
	public void setPersistentTypeStorage(String fileName)
	{
		setString("persistence-type-storage",fileName);
	}

	/** <!ELEMENT db-is-shared (#PCDATA) default true > */
	public boolean isDbShared()
	{
		// Gives true when unset.
		return getBoolean("db-is-shared",true);
	}
	public String isDbSharedString()
	{
		return getString("db-is-shared");	
	}
	public void setDbShared(boolean value)
    {
		setBoolean("db-is-shared",value);	
    }	
	/**
	 * <!ELEMENT persistence-use-type-id (#PCDATA) > pesistence-type
	 * scheme to use after the prebuilt tables are created.
	 */
	public String getPersistenceUseTypeId()
	{
		return getString("persistence-use-type-id");
	}
	public void setPersistenceUseTypeId(String name)
	{
		setString("persistence-use-type-id",name);
	}

	/** <!ELEMENT persistence-use-type-version (#PCDATA) > */
	public String getPersistenceUseTypeVersion()
	{
		return getString("persistence-use-type-version");
	}
	public void setPersistenceUseTypeVersion(String version)
	{
		setString("persistence-use-type-version",version);
	}
	
	/**
	 * Returns null for non-CMP beans unless setDbms supplied a descriptor.
	 */
	public Weblogic60DbmsBeanDescriptor getDbms()
	{
		return dbms;
	}
	public void setDbms(Weblogic60DbmsBeanDescriptor value)
	{
		dbms = value;
	}

}
