/*
 * Holds the collected description of one session bean. SessionBeanExtractor fills its public
 * fields through the setters and then calls moveToSessionForGen, which copies seven of them into
 * the SessionForGenerator it owns. The remote and home interface info, the design-file path, the
 * attributes and the class id stay only here. The setters store Vectors by reference, so changes
 * made later to the extractor's lists show through.
 */
package extractor.classToEjb.classToSession;

import extractor.classToEjb.HomeInterfaceInfo;
import extractor.classToEjb.RemoteInterfaceInfo;

import java.util.Vector;

public class SessionBeanInfo {

	public String pkgName = null;
	public String ejbName = null;
	public String beanType = null;
	public String beanName = null;
	/**
	 * Starts as an empty Vector, unlike the other list fields, so getImportedPkg returns non-null
	 * unless a setter passes null.
	 */
	public Vector importedPkg=new Vector();

	public String bmInfo = null; 

	public Vector attributes = null;
	public Vector usedClasses = null;
	public String txType = null;
	public RemoteInterfaceInfo remoteIF = null;
	public HomeInterfaceInfo homeIF = null;
	/**
	 * Set through the setHomeIF(String) overload and read with getclassName.
	 */
	public String className = null;

	/**
	 * Each info object has one generator; every moveToSessionForGen call overwrites it and returns
	 * this same instance.
	 */
	SessionForGenerator sfGen = new SessionForGenerator();
	
	public String getPkgName() { return pkgName; }

	public void setPkgName(String pkgName) { this.pkgName = pkgName; }

	public String getEjbName() { return ejbName; }

	public void setEjbName(String ejbName) { this.ejbName = ejbName; }

	public String getBeanType() { return beanType; }

	public void setBeanType(String beanType) { this.beanType = beanType; }

	public String getBeanName() { return beanName; }

	public void setBeanName(String beanName) { this.beanName = beanName; }

	public RemoteInterfaceInfo getRemoteIF() { return remoteIF; }

	public void setRemoteIF(RemoteInterfaceInfo remoteIF) { this.remoteIF = remoteIF; }

	public HomeInterfaceInfo getHomeIF() { return homeIF; }

	public void setHomeIF(HomeInterfaceInfo homeIF) { this.homeIF = homeIF; }

	public String getclassName() { return className; }

	/** Sets the class name (overload of setHomeIF). */
	public void setHomeIF(String className) { this.className = className; }

	public Vector getImportedPkg() { return importedPkg; }

	public void setImportedPkg(Vector importedPkg) { this.importedPkg = importedPkg; }

	public String getBmInfo() { return bmInfo; }

	public void setBmInfo(String bmInfo) { this.bmInfo = bmInfo; }

	public Vector getAttributes()
	{
		return attributes;
	}

	public void setAttributes(Vector attributes)
	{
		this.attributes = attributes;
	}

	public Vector getUsedClasses()
	{
		return usedClasses;
	}

	public void setUsedClasses(Vector usedClasses)
	{
		this.usedClasses = usedClasses;
	}

	public String getTxType()
	{
		return txType;
	}

	public void setTxType(String txType)
	{
		this.txType = txType;
	}
	
	
	/**
	 * Copies package, imports, EJB name, bean name, bean type, used classes and transaction type.
	 * The getter calls that follow only print each value, because SessionForGenerator's getters
	 * log before they return.
	 */
	public SessionForGenerator moveToSessionForGen(){
		sfGen.setPkgName(pkgName);
		sfGen.setImportedPkg(importedPkg);
		sfGen.setEjbName(ejbName);
		sfGen.setBeanName(beanName);
		sfGen.setBeanType(beanType);
		sfGen.setUsedClasses(usedClasses);
		sfGen.setTxType(txType);

		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("//////The values of the SessionForGenerator class");
		System.out.println("///////////////////////////////////////////////////////");
		sfGen.getPkgName();
		sfGen.getImportedPkg();
		sfGen.getEjbName();
		sfGen.getBeanName();
		sfGen.getBeanType();
		sfGen.getUsedClasses();
		sfGen.getTxType();
		System.out.println("///////////////////////////////////////////////////////");
		
		return sfGen;
	}
	
}
