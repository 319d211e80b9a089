/*
 * Describes an application as a whole: a map of EJB bundle descriptors keyed by name, a set of
 * application client descriptors, and contents inherited from BundleDescriptor that list module
 * archive files. Adding a bundle names it, links it back to this application and records its file
 * in the contents. Clients are also linked back, and their later file name changes reach the
 * contents through changeContentsFileName. writeArchive writes every module archive and then, for
 * the EAR type, the application archive. Other methods merge security roles, EJB descriptors and
 * names across all bundles.
 */
package cobalt.deployment.descriptor;

import cobalt.deployment.descriptor.xml.ApplicationNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.XmlUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * This class describes an application to the deployment environment.
 */

public class ApplicationDescriptor extends BundleDescriptor {

  private HashMap ejbBundles;
  private Set appClients;

  public ApplicationDescriptor() {
    setName("application");
    ejbBundles = new HashMap();
    appClients = new HashSet();
    setFileName(CommonUtil.getTempDir() + "application.ear");
  }

  public HashMap getSecurityRoles() {
    HashMap ret = new HashMap();
    // Role maps are merged with putAll, so a role key present in several bundles keeps the value
    // from whichever bundle the HashMap iteration visits last.
    Vector tmp = new Vector(ejbBundles.values());
    for (int i = 0; i < tmp.size(); i++) {
      ret.putAll( ( (EjbBundleDescriptor) tmp.elementAt(i)).getSecurityRoles());
    }
    return ret;
  }

  public HashMap getEjbBundleDescriptors() {
    return ejbBundles;
  }

/**
 * @param newEjbBundles
 */

  public void setEjbBundleDescriptors(HashMap newEjbBundles) {
    this.ejbBundles = newEjbBundles;
  }

  public Vector getEjbBundleDescriptorValues() {
    return new Vector(ejbBundles.values());
  }

/**
 * @return java.util.Vector
 */

  public Vector getAllEjbDescriptors() {
    // Descriptors are concatenated bundle by bundle with no duplicate removal.
    Vector ejbs = new Vector();
    Vector ejbBundleValues = getEjbBundleDescriptorValues();
    Vector tmp;
    for (int i = 0; i < ejbBundleValues.size(); i++) {
      tmp = ( (EjbBundleDescriptor) ejbBundleValues.elementAt(i)).
          getEjbDescriptorValues();
      ejbs.addAll(tmp);
    }
    return ejbs;
  }

  public void removeEjbBundleDescriptor(String ejbBundleName) {
    ejbBundles.remove(ejbBundleName);
  }

  /**
   * @param ebDescriptor cobalt.deployment.descriptor.EjbBundleDescriptor
   */
  public void addEjbBundleDescriptor(EjbBundleDescriptor ebDescriptor) {
    // A null or empty name, EjbBundleDescriptor.TEMP_BUNDLE_NAME, or a name already used as a key
    // is replaced with one from getUniqueNameStringFromKey, using base "ejbs" and the current
    // keys.
    if ( (ebDescriptor.getName() == null) ||
        (ebDescriptor.getName().equals("")) ||
        (ebDescriptor.getName().equals(EjbBundleDescriptor.TEMP_BUNDLE_NAME))) {
      // generate a valid unique name
      ebDescriptor.setName(getUniqueNameStringFromKey("ejbs", ejbBundles.keySet()));
    }
    else if (isUniqueName(ebDescriptor.getName()) == false) {
      // generate a valid unique name
      ebDescriptor.setName(getUniqueNameStringFromKey("ejbs", ejbBundles.keySet()));
    }
    // The name is settled before the put so the map key matches getName, which removal by
    // descriptor relies on.
    ejbBundles.put(ebDescriptor.getName(), ebDescriptor);
    // tell the ejb bundle we're it's appDescriptor
    ebDescriptor.setApplicationDescriptor(this);

    // add this ejb bundle to this app's contents
    changeContentsFileName(null, ebDescriptor.getFileName());

  }

  public boolean hasEjbBundleDescriptor(EjbBundleDescriptor ebDescriptor) {
    return ejbBundles.containsValue(ebDescriptor);
  }

  public boolean isUniqueName(String newName) {
    if (ejbBundles.containsKey(newName))
      return false;

    return true;
  }

  public void removeEjbBundleDescriptor(EjbBundleDescriptor ejbBundle) {
    // Removal looks up the bundle's current name, so renaming a bundle after it was added leaves
    // its old key in place; the contents are not changed here.
    ejbBundles.remove(ejbBundle.getName());
  }

/**
 * @return java.util.Set
 */

  public Set getEjbBundleNames() {
    return ejbBundles.keySet();
  }

/**
 * @param ejbBundleName
 */

  public EjbBundleDescriptor getEjbBundleDescriptor(String ejbBundleName) {

    if (ejbBundles.containsKey(ejbBundleName) == false) {
      return null;
    }
    return (EjbBundleDescriptor) ejbBundles.get(ejbBundleName);
  }

  public int size() {
    return ejbBundles.size();
  }

  public void addClientDescriptor(ApplicationClientDescriptor clientDescriptor) {
    // No file name is put into the contents here; they change only when the client's file name is
    // later set, through its own setFileName.
    appClients.add(clientDescriptor);
    // tell the client bundle we're it's appDescriptor
    clientDescriptor.setApplicationDescriptor(this);
    changed("AddApplicationClient");
  }

  public void removeClientDescriptor(ApplicationClientDescriptor
                                     clientDescriptor) {
    appClients.remove(clientDescriptor);
    changed("RemoveApplicationClient");
  }

  public Set getApplicationClients() {
    return appClients;
  }

  /**
   * Inform the application's BundleContents object that one of it's
   * contained file names have changed.
   */
  public void changeContentsFileName(String oldName, String newName) {
    // addEjbBundleDescriptor passes a null oldName when the bundle's file is new to the contents.
    getContents().changeJarFile(oldName, newName);
  }

  public ApplicationNode getXmlDocument() {
    return XmlUtil.getNewApplicationNode(this);
  }

  public void writeArchive(int archiveType) {
    // first write any ejb bundles and clients, before the app's archive
Object []ejbBundleValueArray = ejbBundles.values().toArray();
    // Each module archive is written, from array snapshots of the bundle map and client set,
    // before the application archive, which packs the contents that list those module files.
    for(int i=0;i<ejbBundleValueArray.length;i++){
        ((EjbBundleDescriptor)ejbBundleValueArray[i]).writeArchive();
    }

    Object [] clientBundles = appClients.toArray();
    for(int i=0;i<clientBundles.length;i++){
        ((ApplicationClientDescriptor)clientBundles[i]).writeArchive();
    }


    // the application archive itself is only written for archive type 4
    if (archiveType == CommonUtil.EAR) {
      getArchive().archiveToJar(getXmlDocument(), "application.xml",
                                getContents());
    }
  }

  public boolean equals(Object app) {
    // Any two ApplicationDescriptors with the same name are equal, whatever their bundles or
    // clients.
    if ( ( (app instanceof ApplicationDescriptor)) &&
        ( (ApplicationDescriptor) app).getName().equals(this.getName())) {
      return true;
    }
    else {
      return false;
    }
  }

  public Set getEjbBundleFileNames() {
    Set bundleFileNames = new HashSet();
    EjbBundleDescriptor bd;
    Iterator iter = ejbBundles.values().iterator();
    while (iter.hasNext()) {
      bd = (EjbBundleDescriptor)iter.next();
      bundleFileNames.add(bd.getFileName());
    }
    return bundleFileNames;
  }

  public Set getClientModuleFileNames() {
    Set clientFileNames = new HashSet();
    ApplicationClientDescriptor cd;
    Iterator iter = appClients.iterator();
    while (iter.hasNext()) {
      cd = (ApplicationClientDescriptor)iter.next();
      // Calling getFileName may assign a temporary file name to a linked client that has none yet.
      clientFileNames.add(cd.getFileName());
    }
    return clientFileNames;
  }

/**
   * @return Set containing the names of the EjbDescriptor(s) contained within the EjbBundleDescriptor(s).
   */
  public Set getAllEjbDescriptorNames() {
      Set ejbNames = new HashSet();
      EjbBundleDescriptor bd;
      Iterator iter = ejbBundles.values().iterator();
      while( iter.hasNext() ) {
          bd = (EjbBundleDescriptor)iter.next();
          // Names from different bundles are merged into one set, so an EJB name used in two
          // bundles appears once.
          ejbNames.addAll(bd.getEjbNames());
      }
      return ejbNames;
  }

}
