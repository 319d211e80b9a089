/*
 * Plain holder for one home interface's name, owning bean name, remote interface name, imports,
 * and finder and create signatures, filled by HomeExtractor.makeHomeInfo. Each Vector setter keeps
 * the reference it is given rather than a copy, so later additions the extractor makes to that
 * vector appear here too.
 */
package extractor.classToEjb;

import java.util.Vector;

public class HomeInterfaceInfo {

	public String homeName = null;
	public Vector importedPkg = new Vector();
	public String ejbName = null;	
	public String remoteInterface = null;
	public Vector findermethods = new Vector();
	public Vector createMethods = new Vector();
	
	public HomeInterfaceInfo(){
		
	}
		
	public String getHomeName(){ return homeName; }
	public void setHomeName(String name){ this.homeName = name; }
	public Vector getImportedPkg(){ return importedPkg; }
	public void setImportedPkg(Vector packageName){ this.importedPkg = packageName; }
	public String getEjbName(){ return ejbName; }
	public void setEjbName(String ejbName){ this.ejbName = ejbName; }
	
	public String getRemoteInterface(){ return remoteInterface; }
	public void setRemoteInterface(String remote){ this.remoteInterface = remote; }
	public Vector getFinderMethods(){ return findermethods; }
	public void setFinderMethods(Vector finderMethod){ this.findermethods = finderMethod; }
	public Vector getCreateMethods(){ return createMethods; } 
	public void setCreateMethods(Vector createMethod){ this.createMethods = createMethod; }
}
