/*
 * Keeps entity bean metadata in private fields, filled by EntityBeanInfo.moveToEntityForGen. Nine
 * getters print "name = value" to standard output before returning. These are pkgName,
 * importedPkg, ejbName, beanName, beanType, usedClasses, txType, primaryKeyInfo and dbPoolName;
 * the File-typed getters print nothing.
 */
package extractor.classToEjb.classToEntity;

import java.io.File;
import java.util.Vector;

public class EntityForGenerator {

	private String pkgName=null;
	private Vector importedPkg = null;
	/**
	 * attributes, bmInfo, fmInfo and ejbMethodInfo are File here, while EntityBeanInfo holds them
	 * as Strings. moveToEntityForGen leaves them null.
	 */
	private File attributes = null;
	private String ejbName=null;
	private String beanName=null;
	private String beanType=null;
	private Vector usedClasses = null;
	private String txType=null;
	private File bmInfo=null;
	private File fmInfo=null;
	private File ejbMethodInfo=null;
	private String primaryKeyInfo=null;
	private String dbPoolName=null;

	public String getPkgName(){
		// The print is a side effect of every call, so calling a getter only for its value still
		// writes to the console.
		System.out.println("pkgName = "+ pkgName);
		return pkgName;}

	public void setPkgName(String pkgName){this.pkgName=pkgName;}

	public Vector getImportedPkg(){
		System.out.println("importedPkg = "+ importedPkg);
		return importedPkg;
	}

	public void setImportedPkg(Vector importedPkg){this.importedPkg = importedPkg;}

	public File getAttributes(){	return attributes;}

	/**
	 * The setter name differs from the getter's, getAttributes.
	 */
	public void setMemberAttributes(File attributes){this.attributes = attributes;}

	public String getEjbName(){
		System.out.println("ejbName = "+ ejbName);
		return ejbName;
	}
	public void setEjbName(String ejbName){this.ejbName=ejbName;}

	public String getBeanName(){
		System.out.println("beanName = "+ beanName);
		return beanName;
	}

	public void setBeanName(String beanName){this.beanName=beanName;}

	public String getBeanType(){
		System.out.println("beanType = "+ beanType);
		return beanType;
	}

	public void setBeanType(String beanType){this.beanType=beanType;}

	/**
	 * Returns the shared Vector, not a copy, so changes made by a caller also change this object.
	 */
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

	public File getBMInfo(){return bmInfo;}
	public void setBMInfo(File bmInfo){this.bmInfo = bmInfo;}

	public File getFMInfo(){return fmInfo;}
	public void setFMInfo(File fmInfo){this.fmInfo = fmInfo;}

	public File getEJBMethodInfo(){return ejbMethodInfo;}
	public void setEJBMethodInfo(File ejbMethodInfo){this.ejbMethodInfo = ejbMethodInfo;}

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


}
