/*
 * Plain holder for one remote interface's name, owning bean name, imports and method signatures,
 * filled by RemoteExtractor.makeRemoteInfo. The setters keep the caller's Vector reference, so
 * later edits to it show here.
 */
package extractor.classToEjb;

import java.util.Vector;

public class RemoteInterfaceInfo {

	public String remoteName = null;
	public Vector importedPkg = new Vector();
	public String ejbName = null;	
	public Vector methods = new Vector();
	
	public RemoteInterfaceInfo(){}
		
	public String getRemoteName(){ return remoteName; }
	public void setRemoteName(String name){ this.remoteName = name; }
	public Vector getImportedPkg(){ return importedPkg; }
	public void setImportedPkg(Vector packageName){ this.importedPkg = packageName; }
	public String getEjbName(){ return ejbName; }
	public void setEjbName(String ejbName){ this.ejbName = ejbName; }
	
	public Vector getMethods(){ return methods; }
	public void setMethods(Vector method){ this.methods = method; }

}
