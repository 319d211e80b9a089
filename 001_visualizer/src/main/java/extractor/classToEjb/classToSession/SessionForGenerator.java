/*
 * Holds the values a session bean generator works from, set by
 * SessionBeanInfo.moveToSessionForGen. Most getters print "name = value" to standard output before
 * returning, and moveToSessionForGen calls them to log the copied values.
 */
package extractor.classToEjb.classToSession;

import java.io.File;
import java.util.Vector;

public class SessionForGenerator {
	
	private String pkgName = null;
	private Vector importedPkg = null;
	/**
	 * attributes and bmInfo are typed as File, and their getters do not print; moveToSessionForGen
	 * sets neither of them.
	 */
	private File attributes = null;
	private String ejbName = null;
	private String beanName = null;
	private String beanType = null;
	private Vector usedClasses = null;
	private String txType = null;
	private File bmInfo = null;
	
	public String getPkgName(){ System.out.println("pkgName = " + pkgName); return pkgName; }
	public void setPkgName(String pkgName){ this.pkgName = pkgName; }
	public Vector getImportedPkg(){ System.out.println("importedPkg = " + importedPkg); return importedPkg; }
	public void setImportedPkg(Vector importedPkg){ this.importedPkg = importedPkg; }
	public File getAttributes(){ return attributes; }
	public void setAttributes(File attributes){ this.attributes = attributes; }
	public String getEjbName(){ System.out.println("ejbName = " + ejbName); return ejbName; }
	public void setEjbName(String ejbName){ this.ejbName = ejbName; }
	public String getBeanName(){ System.out.println("beanName = " + beanName); return beanName; }
	public void setBeanName(String beanName){ this.beanName = beanName; }
	public String getBeanType(){ System.out.println("beanType = " + beanType); return beanType; }
	public void setBeanType(String beanType){ this.beanType = beanType; }
	public Vector getUsedClasses(){ System.out.println("usedClasses = " + usedClasses); return usedClasses; }
	public void setUsedClasses(Vector usedClasses){ this.usedClasses = usedClasses; }
	public String getTxType(){ System.out.println("txType = " + txType); return txType; }
	public void setTxType(String txType){ this.txType = txType; }
	/**
	 * The getter and setter differ in case: getBMInfo and setBmInfo.
	 */
	public File getBMInfo(){ return bmInfo; }
	public void setBmInfo(File bmInfo){ this.bmInfo = bmInfo; }
	
}
