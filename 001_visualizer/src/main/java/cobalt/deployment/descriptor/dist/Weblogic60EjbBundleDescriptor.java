/*
 * Builds a WebLogic view of one EJB jar: organize sorts the source bundle's beans into stateless,
 * stateful and entity wrappers and gathers the mapping of every CMP entity into one
 * Weblogic60ContainerManaged. It also keeps a map from role names to their principals. archive
 * copies the source jar to the deployable path taken from the owning
 * Weblogic60ApplicationDescriptor, then rewrites that copy with a generated weblogic-ejb-jar.xml
 * and, when CMP beans exist, a CMP descriptor. setAppDescriptor must be called before archive or
 * getDeployableFileName.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Weblogic60EjbBundleNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.Weblogic60XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

public class Weblogic60EjbBundleDescriptor  {

  //
  // Constructor method
  //
  public Weblogic60EjbBundleDescriptor(EjbBundleDescriptor descriptor) {
    this.descriptor = descriptor;
    // Both collections are created before organize, which clears and refills them.
    ejbs = new Vector();
    roles = new HashMap();
    organize();
  }

  //
  // Getter and Setter methods
  //
  public EjbBundleDescriptor getDescriptor() {
    return descriptor;
  }

  public void setDescriptor(EjbBundleDescriptor descriptor) {
    this.descriptor = descriptor;
    // organize clears ejbs and roles but not cmp, so cmp is reset here before the new CMP beans
    // are added to it.
    cmp = null;
    organize();
  }

  public Vector getEjbs() {
    return ejbs;
  }

  public void setEjbs(Vector ejbs) {
    this.ejbs = ejbs;
  }

  void organize() {
    ejbs.clear();
    roles.clear();

    Vector ejbDescriptors = descriptor.getEjbDescriptorValues();

    for (int i = 0; i < ejbDescriptors.size(); i++) {
      EjbDescriptor ejbDescriptor = (EjbDescriptor)ejbDescriptors.elementAt(i);
      // Any bean whose type is not "Session" is cast to EntityEjbDescriptor, so the source must
      // hold only session and entity beans.
      if (ejbDescriptor.getEjbType().equals("Session")) {
        // Session beans whose type is not exactly "Stateless" become stateful wrappers.
        if (((SessionEjbDescriptor)ejbDescriptor).getSessionType().equals("Stateless")) {
          ejbs.addElement(new Weblogic60StatelessEjbDescriptor(ejbDescriptor));
        } else {
          ejbs.addElement(new Weblogic60StatefulEjbDescriptor(ejbDescriptor));
        }
      } else {
        Weblogic60EntityEjbDescriptor dbmsDescriptor = new Weblogic60EntityEjbDescriptor((EntityEjbDescriptor)ejbDescriptor);
        ejbs.addElement(dbmsDescriptor);
        if (((EntityEjbDescriptor)(dbmsDescriptor.getDescriptor())).isCmp()) {
          // cmp is created on the first CMP entity and stays null when the jar has none, which
          // later decides whether a CMP descriptor is written.
          if (cmp == null) {
            cmp = new Weblogic60ContainerManaged();
          }
          cmp.addEjb(dbmsDescriptor.getDbms());
        }
      }
    }
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public HashMap getRoles() {
    return roles;
  }

  public void setRoles(HashMap roles) {
    this.roles = roles;
  }

  public void addRole(String roleName, String principal) {
    // Null or empty principal or role names are ignored, so no empty entries are created.
    if (principal == null || principal.equals("")) return;
    if (roleName == null || roleName.equals("")) return;
    Weblogic60RoleEntry role = null;
    role = (Weblogic60RoleEntry)roles.get(roleName);
    if (role == null) {
      // The role entry is created with its first principal; later calls add principals to it.
      role = new Weblogic60RoleEntry(roleName);
      roles.put(roleName, role);
    }
    role.addPrincipal(principal);
  }

  public Weblogic60RoleEntry getRole(String roleName) {
    return (Weblogic60RoleEntry)roles.get(roleName);
  }

  public boolean hasRole(String roleName, String principalName) {
    Weblogic60RoleEntry role = null;
    role = (Weblogic60RoleEntry)roles.get(roleName);
    if (role == null) return false;
    return role.contains(principalName);
  }

  public void removeRole(String roleName, String principalName) {
    Weblogic60RoleEntry role = null;
    role = (Weblogic60RoleEntry)roles.get(roleName);
    // roleName must already have an entry, otherwise this call throws NullPointerException. Once
    // its last principal is removed the role is dropped from the map.
    role.removePrincipal(principalName);
    if (role.isEmpty()) {
      roles.remove(roleName);
    }
  }

  public String getName() {
    return descriptor.getName();
  }

  public Weblogic60ApplicationDescriptor getAppDescriptor() {
    return appDescriptor;
  }

  public void setAppDescriptor(Weblogic60ApplicationDescriptor appDescriptor) {
    this.appDescriptor = appDescriptor;
  }

  public String getDeployableFileName() {
    // e.g. directory "/d/", prefix "DEPLOYABLE_" and a source file name "ejb.jar" give
    // "/d/DEPLOYABLE_ejb.jar".
    return appDescriptor.getDeployableDirectory() + appDescriptor.getDeployablePrefix() +
        CommonUtil.getFileName(descriptor.getFileName());
  }

  //
  // BasicDescriptor  methods
  //
  public ElementNode getDocument() {
    return Weblogic60XmlUtil.getNewWeblogicEjbBundleNode(this);
  }

  public void archive() {
    // The copy comes first because archiveToJar reads and replaces the file at the deployable
    // path.
    CommonUtil.copyFile(descriptor.getFileName(), getDeployableFileName());
    archiveToJar((Weblogic60EjbBundleNode)getDocument(),
                 "weblogic-ejb-jar.xml",
                 getDeployableFileName());
  }

  // Archive the given DD node to the jar file
  public void archiveToJar(Weblogic60EjbBundleNode bundleNode, String desFileName, String desJarFileName) {
    File desFile = null;
    File tmpDesFile = null;
    JarOutputStream jout = null;
    FileInputStream fin = null;
    JarInputStream zin = null;
    JarEntry zipEntry = null;
    try {
      desFile = new File(desJarFileName);
      // Writes into a temporary file and swaps it in after the streams close, because the jar
      // being read is the one being replaced.
      tmpDesFile = CommonUtil.createTempFile(desJarFileName);
      fin = new FileInputStream(desFile);
      zin = new JarInputStream(fin);
      jout = ArchiveEntry.getJarOutput(tmpDesFile);
      ArchiveEntry.writeManifest(jout, zin.getManifest());
      // Every existing entry is copied unchanged before the generated descriptors are appended
      // after them.
      while ( (zipEntry = zin.getNextJarEntry()) != null) {
        jout.putNextEntry(zipEntry);
        // Transfer bytes from the first input file to the output file
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at the end of each entry.
        while ( (len = zin.read(buf)) >= 0) {
          jout.write(buf, 0, len);
        }
      }
      // Append the given DD to the end of the jar file
      ArchiveEntry.writeDD(jout, bundleNode, desFileName);
      if (cmp != null) {
        // getFirstEntityEjbDescriptor returns non-null here whenever organize built cmp, since
        // that needs at least one entity; its persistent type storage path, passed through
        // cutFirst with "META-INF/", names the CMP descriptor entry.
        ArchiveEntry.writeDD(jout, Weblogic60XmlUtil.getNewWeblogicCMPNode(cmp), CommonUtil.cutFirst(getFirstEntityEjbDescriptor().getPersistentTypeStorage(), "META-INF/"));
      }
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    } finally {
      try {
        zin.close();
      } catch (Exception e) {}
      try {
        fin.close();
      } catch (Exception e) {}
      try {
        jout.flush();
        jout.close();
      } catch (Exception e) {}
    }
    if (desFile.exists()) {
      desFile.delete();
    }
    tmpDesFile.renameTo(desFile);
  }

  ///////////////////////////////////////////////////////////////////////////////
  //
  // Get/Set Methods for Container Managed
  //
  ///////////////////////////////////////////////////////////////////////////////
  public Weblogic60ContainerManaged getCmp() {
    return cmp;
  }

  public void setCmp(Weblogic60ContainerManaged cmp) {
    this.cmp = cmp;
  }


  Weblogic60EntityEjbDescriptor getFirstEntityEjbDescriptor() {
    // Returns the first entity wrapper in ejbs order, or null if there is none.
    for (int i = 0; i < ejbs.size(); i++) {
      if (ejbs.elementAt(i) instanceof Weblogic60EntityEjbDescriptor) {
        return (Weblogic60EntityEjbDescriptor)ejbs.elementAt(i);
      }
    }
    return null;
  }

  //
  // Private vars
  //
  private EjbBundleDescriptor descriptor;
  private Vector ejbs;
  private String description;
  private HashMap roles;
  private Weblogic60ApplicationDescriptor appDescriptor;
  /**
   * Null unless organize found a CMP entity or setCmp supplied one.
   */
  private Weblogic60ContainerManaged cmp; // Container Managed
}
