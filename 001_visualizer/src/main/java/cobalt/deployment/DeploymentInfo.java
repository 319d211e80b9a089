/*
 * Holds the settings for packing one bean into a jar: project name, working directory, package
 * name and the bean's class files. addEjbClass and getTargetJarFileName join workingDir and
 * projectName directly, so the working directory must end with a backslash.
 */
package cobalt.deployment;

import java.io.Serializable;
import java.util.Vector;

public class DeploymentInfo implements Serializable
{
	private String projectName 		  = null;
	private String workingDir  		  = null;
	private String ejbName 			  = null;
	private Vector ejbClasses  		  = null;
	private String targetJarFileName  = null;
	private String packageName        = null;
	private String remoteInterfaceName= null;
	
	public DeploymentInfo(String projectName, String workingDirectory, String packageName) {
		this.projectName    = projectName;
		this.workingDir     = workingDirectory;
		this.packageName    = packageName;
	}
	
	public void setProjectName(String name) {
		this.projectName = name;
	}
	
	public void setWorkingDirectory(String workingPath) {
		workingDir = workingPath;
	}
	
	public void setEjbName(String ejbName) {
		this.ejbName = ejbName;
	}
	
	/**
	 * Appends each element through addEjbClass rather than replacing the list; every element must
	 * be a String or the cast fails.
	 */
	public void setEjbClasses(Vector ejbClasses) {
		for(int index=0;index<ejbClasses.size();index++) {
			String classFile = (String)ejbClasses.elementAt(index);
			
			addEjbClass(classFile);
		}
	}
	
	/**
	 * Example: workingDir c:\w\, projectName p, package a.b and ejb src\Foo.java give
	 * c:\w\p\classes\a\b\Foo.class.
	 */
	public void addEjbClass(String ejb)
	{
		// The list stays null until the first add, so getEjbClasses returns null before that.
		if(this.ejbClasses==null)
			ejbClasses = new Vector();
		
		// keep only the file name and force the ".class" extension
		if(ejb.lastIndexOf("\\")!=-1)
		{
			ejb = ejb.substring(ejb.lastIndexOf("\\")+1, ejb.length());
		}
		
		// Cuts at the first dot, so Foo.Bar.java becomes Foo.class; a name without a dot keeps no
		// extension.
		if(ejb.indexOf(".")!=-1)
		{
			int dot  = ejb.indexOf(".");
			ejb = ejb.substring(0,dot)+".class";	
		}
		
		String fullPath = workingDir + projectName+"\\classes\\"+ getPackageDirectory()+ "\\"+ ejb;
		ejbClasses.add(fullPath);
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public void setEJBRemoteInterfaceName(String s) {
		this.remoteInterfaceName = s;
	}
	
	public String getProjectName() {
		return projectName;
	}
	
	public String getWorkingDirectory() {
		return workingDir;
	}
	
	public String getBaseDirectory() {
		return workingDir+ projectName+"\\classes\\";
	}
	
	/**
	 * Falls back to the remote interface name when no bean name was set.
	 */
	public String getEjbName() {
		if(ejbName==null)
			return remoteInterfaceName;
		return ejbName;
	}
	
	public String getTargetJarFileName() {
		return workingDir + projectName + "\\" + getEjbName() + "_DeployableJAR.jar";
	}
	
	public Vector getEjbClasses() {
		return ejbClasses;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public String getPackageDirectory() {
		// Throws NullPointerException when packageName is null, which also breaks addEjbClass.
		return packageName.replace('.', '\\');
	}
	
	public String getEJBRemoteInterfaceName() {
		return remoteInterfaceName;
	}
	
	public String toString()
	{
		String allString = "";
		String cr = System.getProperty("line.separator");
		
		allString += "Project Name = " + projectName + cr;
		allString += "Target Jar Name = " + getTargetJarFileName() + cr;
		allString += "Remote Interface Name = " + getEJBRemoteInterfaceName()+ cr;
		allString += "Base Directory = " + getBaseDirectory() + cr;
		allString += "EJB Classes = " + getEjbClasses() + cr;		
		return allString;
	}
}
