/*
 * Describes an application client module: its EJB references keyed by name, its environment and
 * resource sets, its main class, and the archive contents inherited from BundleDescriptor. When
 * linked to an ApplicationDescriptor, the two stay in step: setting this module's file name tells
 * the application to swap the old archive name for the new one in its contents, and getFileName
 * assigns a temporary name on first use. writeArchive packs the contents into a jar together with
 * an application-client.xml built from this descriptor.
 */
package cobalt.deployment.descriptor;

import cobalt.deployment.descriptor.xml.ApplicationClientNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.XmlUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ApplicationClientDescriptor extends BundleDescriptor {
  private ApplicationDescriptor appDescriptor;
  private Set envs;
  private Set resources;
  private HashMap ejbReferences;
  private String mainClass;
  
  public ApplicationClientDescriptor() {
    super();
    // Default module name until changeName or setName is called.
    setName("client1");

    ejbReferences = new HashMap();
    envs = new HashSet();
    resources = new HashSet();
  }

  public String getFileName() {
    // Only clients linked to an application get a generated name, built from the temp directory,
    // "client" and "jar" against the application's current jar files. It goes through this class's
    // setFileName, so the application's contents learn the new name too.
    if ( (appDescriptor != null) && (super.getFileName() == null) &&
        (super.getFileName() != "")) {
      // create a temporary location for the file
      setFileName(getUniqueFileNameString(CommonUtil.getTempDir() + "client",
                                          "jar",
                                          appDescriptor.getContents().
                                          getJarFiles()));
    }
    return super.getFileName();
  }

  public void changeName(String newName) {
    setName(newName);
  }

  public ApplicationClientNode getXmlDocument() {
    return XmlUtil.getNewApplicationClientNode(this);
  }

  public void writeArchive() {
    getArchive().archiveToJar(getXmlDocument(), "application-client.xml",
                              getContents());
  }

  /**
   * Jar and class file changes go straight to the inherited contents object.
   */
  public void addJarFile(String jarFileFullPath) {
    getContents().addJarFile(jarFileFullPath);
  }

  public void removeJarFile(String jarFileFullPath) {
    getContents().removeJarFile(jarFileFullPath);
  }

  public void addClassFile(String package1, String classFileFullPath) {
    getContents().addClassFile(package1, classFileFullPath);
  }

  public void removeClassFile(String packageName) {
    getContents().removeClassFile(packageName);
  }

  public String getBaseDir(Object file) {
    return getContents().getBaseDir(file);
  }

  public void setFileName(String newFileName) {
    // The application is notified before super.setFileName, so it receives the archive's file name
    // as it stands before this change.
    if (appDescriptor != null) {
      // there is an application associated with this type of object
      // inform that application to change the filename in it's list
      appDescriptor.changeContentsFileName(getArchive().getArchiveFileName(),
                                           newFileName);
    }

    super.setFileName(newFileName);
  }

/**
 * @return cobalt.deployment.descriptor.ApplicationDescriptor
 */

  public ApplicationDescriptor getApplicationDescriptor() {
    return appDescriptor;
  }

/**
 * @param newAppDescriptor cobalt.deployment.descriptor.ApplicationDescriptor
 */

  public void setApplicationDescriptor(
      ApplicationDescriptor newAppDescriptor) {
    this.appDescriptor = newAppDescriptor;
  }

/**
 * @return java.util.Set
 */

  public java.util.Set getEnvs() {
    return envs;
  }

/**
 * @param newEnvs java.util.Set
 */

  public void setEnvs(java.util.Set newEnvs) {
    this.envs = newEnvs;
  }

/**
 * @return java.util.Set
 */

  public java.util.Set getResources() {
    return resources;
  }

/**
 * @param newResources java.util.Set
 */

  public void setResources(java.util.Set newResources) {
    this.resources = newResources;
  }

/**
 * @return HashMap
 */

  public HashMap getEjbReferences() {
    return ejbReferences;
  }

/**
 * @param newEjbReferences HashMap
 */

  public void setEjbReferences(HashMap newEjbReferences) {
    this.ejbReferences = newEjbReferences;
  }

/**
 * @param ejbReference cobalt.deployment.descriptor.EjbReferenceDescriptor
 */

  public void addEjbReference(EjbReferenceDescriptor ejbReference) {
    // Keyed by the reference's name, so adding a reference with an existing name replaces the
    // earlier one.
    ejbReferences.put(ejbReference.getName(), ejbReference);
  }

/**
 * @param ejbReference cobalt.deployment.descriptor.EjbReferenceDescriptor
 */

  public void removeEjbReference(EjbReferenceDescriptor ejbReference) {
    // Removes whatever reference is stored under this descriptor's name, not necessarily this
    // object.
    ejbReferences.remove(ejbReference.getName());
  }

/**
 * @param name java.lang.String
 */

  public void removeEjbReference(String name) {
    ejbReferences.remove(name);
  }

/**
 * @param name java.lang.String
 * @return cobalt.deployment.descriptor.EjbReferenceDescriptor
 */

  public EjbReferenceDescriptor getEjbReference(String name) {
    // Yields null for an unknown name.
    if (ejbReferences.containsKey(name) == false) {
      return null;
    }
    return (EjbReferenceDescriptor) ejbReferences.get(name);
  }

/**
 * @return java.lang.String
 */
  
  public String getMainClass() {
      return mainClass;
  }

/**
 * @param mainClass java.lang.String
 */
  
  public void setMainClass(String mainClass) {
      this.mainClass = mainClass;
  }
}
