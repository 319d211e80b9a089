/*
 * Builds a WebLogic deployment view of an application: setDescriptor wraps each EJB bundle of the
 * source ApplicationDescriptor in a Weblogic60EjbBundleDescriptor that points back to this object
 * for its deployable directory and prefix. archive then produces deployable files according to
 * type. For an EAR it archives every bundle, copies the application file into the deployable
 * directory and rewrites that copy so each matching module entry is replaced by its bundle's
 * deployable jar; for an EJB jar it archives only the bundles. setType must be called before
 * archive or getDeployableFileName, since both branch on it.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Vector;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class Weblogic60ApplicationDescriptor implements BasicDescriptorIF {

  //
  // Constructor method
  //
  public Weblogic60ApplicationDescriptor() {
    // ejbBundles stays null until setDescriptor is called.
    this(null);
  }

  public Weblogic60ApplicationDescriptor(ApplicationDescriptor descriptor) {
    // Runs before setDescriptor so the directory is in place when bundles later derive their file
    // names from it.
    setDeployableDirectory(EnvironmentManager.getDeployableDirectory());
    if (descriptor != null) {
      setDescriptor(descriptor);
    }
  }

  //
  // setter medhod
  //
  public void setDescriptor(ApplicationDescriptor descriptor) {
    this.descriptor = descriptor;
    // A fresh Vector is made on each call, so bundles of an earlier descriptor are dropped before
    // organize fills it.
    ejbBundles = new Vector();
    organize();
  }

  public ApplicationDescriptor getDescriptor() {
    return descriptor;
  }

  public Vector getEjbBundles() {
    return ejbBundles;
  }

  public void setEjbBundles(Vector ejbBundles) {
    this.ejbBundles = ejbBundles;
  }

  void organize() {
    Iterator it = descriptor.getEjbBundleDescriptors().values().iterator();
    Weblogic60EjbBundleDescriptor weblogic60EjbBundleDesc = null;
    while(it.hasNext()) {
      weblogic60EjbBundleDesc = new Weblogic60EjbBundleDescriptor((EjbBundleDescriptor)it.next());
      // The back-reference lets each bundle build its deployable file name from this object's
      // directory and prefix.
      weblogic60EjbBundleDesc.setAppDescriptor(this);
      ejbBundles.addElement(weblogic60EjbBundleDesc);
    }
  }

  public String getDeployableDirectory() {
    return deployableDirectory;
  }

  public void setDeployableDirectory(String deployableDirectory) {
    this.deployableDirectory = deployableDirectory;
    // Appends the separator when missing, e.g. "/deploy" becomes "/deploy/" if getDirSep returns
    // "/", so file names can be concatenated directly.
    if (!this.deployableDirectory.endsWith(CommonUtil.getDirSep())) {
      this.deployableDirectory += CommonUtil.getDirSep();
    }
  }

  public String getDeployablePrefix() {
    return deployablePrefix;
  }

  public void setDeployablePrefix(String deployablePrefix) {
    this.deployablePrefix = deployablePrefix;
  }

  public String getDeployableFileName() {
    if (type == CommonUtil.EJB_JAR_11 || type == CommonUtil.EJB_JAR_20) {
      // For a single EJB jar the deployable name is that of the first bundle, so at least one
      // bundle must exist.
      return ((Weblogic60EjbBundleDescriptor)ejbBundles.elementAt(0)).getDeployableFileName();
    } else {
      // e.g. directory "/d/", prefix "DEPLOYABLE_" and a file name "app.ear" give
      // "/d/DEPLOYABLE_app.ear".
      return deployableDirectory + deployablePrefix +
          CommonUtil.getFileName(descriptor.getFileName());
    }
  }

  //
  // BasicDescriptor method
  //
  public ElementNode getDocument() {
    return null;
  }

  public void archive() {
    if (type == CommonUtil.EAR) {
      // Archive all descriptors inside the jar to a new jar
      // and copy the main application file to the deployable directory
      archiveEjbComponents();
      // Copy the main application jar to the deployable directory first
      CommonUtil.copyFile(descriptor.getFileName(), this.getDeployableFileName());
      // Runs after the copy because archiveToJar reads and replaces the file at that path.
      archiveToJar(getDeployableFileName());
    } else if (type == CommonUtil.EJB_JAR_11 || type == CommonUtil.EJB_JAR_20) {
      archiveEjbComponents();
    }
  }

  void archiveEjbComponents() {
    Weblogic60EjbBundleDescriptor weblogic60EjbBundleDesc = null;
    for (int i = 0; i < ejbBundles.size(); i++) {
      weblogic60EjbBundleDesc = (Weblogic60EjbBundleDescriptor)ejbBundles.elementAt(i);
      weblogic60EjbBundleDesc.archive();
    }
  }

  Weblogic60EjbBundleDescriptor getEjbBundleDescriptor(String fileName) {
    Weblogic60EjbBundleDescriptor weblogic60EjbBundleDesc = null;
    for (int i = 0; i < ejbBundles.size(); i++) {
      weblogic60EjbBundleDesc = (Weblogic60EjbBundleDescriptor)ejbBundles.elementAt(i);
      // Matches by suffix because the deployable name carries the directory and prefix: entry
      // "x.jar" matches "/d/DEPLOYABLE_x.jar". The first match wins; null makes archiveToJar copy
      // the entry unchanged.
      if (weblogic60EjbBundleDesc.getDeployableFileName().endsWith(fileName)) {
        return weblogic60EjbBundleDesc;
      }
    }
    return null;
  }

  // Rewrite the application jar, replacing each EJB module
  // with its pre-processed deployable jar
  public void archiveToJar(String desFileName) {
    File desFile = null;
    File tmpDesFile = null;
    JarOutputStream jout = null;
    FileInputStream fin = null;
    JarInputStream zin = null;
    ZipEntry zipEntry = null;
    try {
      desFile = new File(desFileName);
      // Output goes to a temporary file so the source jar can be read while the new one is
      // written; the swap happens only after all streams close.
      tmpDesFile = CommonUtil.createTempFile(desFileName);
      fin = new FileInputStream(desFile);
      zin = new JarInputStream(fin);
      jout = ArchiveEntry.getJarOutput(tmpDesFile);
      // The manifest is written explicitly because JarInputStream consumes it rather than
      // returning it as an entry.
      ArchiveEntry.writeManifest(jout, zin.getManifest());
      zipEntry = null;
      while ( (zipEntry = zin.getNextJarEntry()) != null) {
        Weblogic60EjbBundleDescriptor weblogic60EjbBundleDesc = null;
        weblogic60EjbBundleDesc = getEjbBundleDescriptor(zipEntry.getName());
        if (weblogic60EjbBundleDesc != null) {
          // Archives the matching bundle again so its deployable jar is current before it is
          // stored under the module's entry name.
          weblogic60EjbBundleDesc.archive();
          ArchiveEntry.putJarEntry(jout, zipEntry.getName(), weblogic60EjbBundleDesc.getDeployableFileName());
        } else {
          jout.putNextEntry(zipEntry);
          // Transfer bytes from the zip file to the output file
          byte[] buf = new byte[1024];
          int len;
          // read returns -1 at the end of the current entry, which ends the copy for that entry.
          while ( (len = zin.read(buf)) >= 0) {
            jout.write(buf, 0, len);
          }
        }
      }
    } catch (Exception e) {
      // Exceptions are printed and rethrown unchecked. The finally block still runs; the file swap
      // below does not.
      e.printStackTrace();
      throw new RuntimeException(e);
    } finally {
      try {zin.close();} catch (Exception e) {}
      try {fin.close();} catch (Exception e) {}
      try {jout.flush(); jout.close();} catch (Exception e) {}
    }
    // The original is deleted before renaming because renameTo can fail while the target exists.
    if (desFile.exists()) {
      desFile.delete();
    }
    tmpDesFile.renameTo(desFile);
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public Object[] getComponents() {
    Object[] components = null;
    components = new Object[ejbBundles.size()];
    for (int i = 0; i < components.length; i++) {
      // Components are the bundle file names without extensions, in bundle order.
      components[i] = CommonUtil.getFileNameWithoutExtension(((Weblogic60EjbBundleDescriptor)ejbBundles.elementAt(i)).getDescriptor().getFileName());
    }
    return components;
  }

  public String getName() {
    return descriptor.getName();
  }

  private ApplicationDescriptor descriptor;
  private String deployableDirectory;
  /**
   * Prepended to every file name placed in the deployable directory.
   */
  private String deployablePrefix = "DEPLOYABLE_";
  private int type = 0;
  private Vector ejbBundles;
}
