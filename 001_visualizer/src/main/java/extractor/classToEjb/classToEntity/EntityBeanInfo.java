/*
 * Holds one entity bean's metadata as public fields with getter and setter pairs.
 * EntityBeanExtractor.makeEntityInfo fills it through the setters and then calls
 * moveToEntityForGen. That method copies nine properties into a private EntityForGenerator and
 * calls its getters so each value is printed. Several getters here also print their value before
 * returning it.
 */
package extractor.classToEjb.classToEntity;

import extractor.classToEjb.HomeInterfaceInfo;
import extractor.classToEjb.RemoteInterfaceInfo;

import java.util.Vector;

public class EntityBeanInfo {
	public String pkgName=null;
	public Vector importedPkg = null;
	public String ejbName=null;
	public String beanType=null;
	public String beanName=null;
	public RemoteInterfaceInfo remoteIF = null;
	public HomeInterfaceInfo homeIF = null;
	public String className=null;
	/**
	 * Held as a String here, whereas EntityForGenerator holds attributes as a File.
	 */
	public String attributes=null;
	public Vector usedClasses = null;
	public String txType=null;
	public String bmInfo=null;
	public String fmInfo=null;
	public String ejbMethodInfo=null;
	public String primaryKeyInfo=null;
	public String dbPoolName=null;

	/**
	 * Created with each instance. It is reachable only through moveToEntityForGen, since no getter
	 * exposes it.
	 */
	EntityForGenerator efGen = new EntityForGenerator();

	public EntityBeanInfo()
	{
	}

	public String getPkgName(){return pkgName;}
	public void setPkgName(String pkgName){this.pkgName=pkgName;}

	public Vector getImportedPkg(){return importedPkg;}
	public void setImportedPkg(Vector importedPkg){this.importedPkg = importedPkg;}

	public String getEjbName(){return ejbName;}
	public void setEjbName(String ejbName){this.ejbName=ejbName;}

	public String getBeanType(){return beanType;}
	public void setBeanType(String beanType){this.beanType=beanType;}

	public String getBeanName(){return beanName;}
	public void setBeanName(String beanName){this.beanName=beanName;}

	public RemoteInterfaceInfo getRemoteIF(){return remoteIF;}
	public void setRemoteIF(RemoteInterfaceInfo remoteIF){this.remoteIF = remoteIF;}

	public HomeInterfaceInfo getHomeIF(){return homeIF;}
	public void setHomeIF(HomeInterfaceInfo homeIF){this.homeIF = homeIF;}

	public String getclassName(){return className;}
	/**
	 * This overload takes a String and assigns className, not homeIF. Passing a String selects it
	 * over the RemoteInterfaceInfo version.
	 */
	public void setHomeIF(String className){this.className = className;}

	/**
	 * The matching setter is named setMemberAttributes, not setAttributes.
	 */
	public String getAttributes(){	return attributes;}
	public void setMemberAttributes(String attribute){this.attributes = attribute;}

	public Vector getUsedClasses(){
		System.out.println("usedClasses = "+ usedClasses);
		return usedClasses;
	}
	public void setUsedClasses(Vector usedClasses){	this.usedClasses = usedClasses;}

	public String getTxType(){
		System.out.println("txType = "+ txType);
		return txType;
	}
	public void setTxType(String txType){this.txType = txType;}

	public String getBMInfo(){return bmInfo;}
	public void setBMInfo(String bmInfo){this.bmInfo = bmInfo;}

	public String getFMInfo(){return fmInfo;}
	public void setFMInfo(String fmInfo){this.fmInfo = fmInfo;}

	public String getEJBMethodInfo(){return ejbMethodInfo;}
	public void setEJBMethodInfo(String ejbMethodInfo){this.ejbMethodInfo = ejbMethodInfo;}

	public String getPrimaryKeyInfo(){
		System.out.println("primaryKeyInfo = "+ primaryKeyInfo);
		return primaryKeyInfo;
	}
	public void setPrimaryKeyInfo(String primaryKeyInfo){this.primaryKeyInfo = primaryKeyInfo;}

	public String getDbPoolName(){
		System.out.println("dbPoolName = "+ dbPoolName);
		return dbPoolName;
	}
	public void setDbPoolName(String dbPoolName){this.dbPoolName = dbPoolName;}

	public void moveToEntityForGen()
	{
		// References are copied, not contents, so the importedPkg and usedClasses Vectors are
		// shared with efGen.
		efGen.setPkgName(this.pkgName);
		efGen.setImportedPkg(this.importedPkg);
		efGen.setEjbName(this.ejbName);
		efGen.setBeanName(this.beanName);
		efGen.setBeanType(this.beanType);
		efGen.setUsedClasses(this.usedClasses);
		efGen.setTxType(this.txType);
		efGen.setPrimaryKeyInfo(this.primaryKeyInfo);
		// remoteIF, homeIF, className, attributes, bmInfo, fmInfo and ejbMethodInfo are not
		// copied.
		efGen.setDbPoolName(this.dbPoolName);


		System.out.println("///////////////////////////////////////////////////////");
		System.out.println("//////The values of the EntityForGenerator class");
		System.out.println("///////////////////////////////////////////////////////");

		// The return values are discarded. These calls run only so that each getter prints its
		// value.
		efGen.getPkgName();
		efGen.getImportedPkg();
		efGen.getEjbName();
		efGen.getBeanName();
		efGen.getBeanType();
		efGen.getUsedClasses();
		efGen.getTxType();
		efGen.getPrimaryKeyInfo();
		efGen.getDbPoolName();

		System.out.println("///////////////////////////////////////////////////////");
	}
}
