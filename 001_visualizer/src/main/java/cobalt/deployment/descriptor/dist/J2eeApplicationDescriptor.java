/*
 * Adapts an ApplicationDescriptor for deployment: setDescriptor resets the role mappings and
 * rebuilds the EJB bundle view, getDocument builds the XML node through J2eeXmlUtil, and archive
 * copies the source archive to the deployable path, then rewrites that copy with the XML added as
 * an entry. Role mappings are kept by role name. Until setDescriptor runs, roles and ejbBundles
 * are null.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.J2eeApplicationNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;
import cobalt.deployment.util.J2eeXmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

public class J2eeApplicationDescriptor implements BasicDescriptorIF {

    private ApplicationDescriptor descriptor;
    private J2eeEjbBundleDescriptor ejbBundles;

    /**
     * Maps a role name to its J2eeRoleMap; adding a role with an existing name replaces the
     * earlier one.
     */
    private HashMap roles;

    private String deployableDirectory;
    private String deployablePrefix;

    public J2eeApplicationDescriptor() {
        this(null);
    }

    /**
     * With a null descriptor, the role and name methods throw NullPointerException until
     * setDescriptor is called.
     */
    public J2eeApplicationDescriptor(ApplicationDescriptor descriptor) {
        setDeployableDirectory(EnvironmentManager.getDeployableDirectory());
        deployablePrefix = "DEPLOYABLE_";

        if (descriptor != null) {
            setDescriptor(descriptor);
        }
    }

    public void setDescriptor(ApplicationDescriptor descriptor) {
        this.descriptor = descriptor;
        // Earlier role mappings are dropped, and organize builds new EJB wrappers, so settings
        // made on the old wrappers are lost.
        this.roles = new HashMap();
        organize();
    }

    public String getName() {
        return descriptor.getName();
    }

    //
    // ROLES
    //

    public void addRole(J2eeRoleMap role) {
        roles.put(role.getName(), role);
    }

    public void removeRole(J2eeRoleMap role) {
        // Removes whatever mapping is stored under this role's current name, even if it is a
        // different object.
        roles.remove(role.getName());
    }

    public void removeRole(String roleName) {
        roles.remove(roleName);
    }

    public ApplicationDescriptor getDescriptor() {
        return descriptor;
    }

    public J2eeEjbBundleDescriptor getEjbBundles() {
        return ejbBundles;
    }

    public void setEjbBundles(J2eeEjbBundleDescriptor ejbBundles) {
        this.ejbBundles = ejbBundles;
    }

    public HashMap getRoles() {
        return roles;
    }

    public J2eeRoleMap getRole(String roleName) {
        return (J2eeRoleMap) roles.get(roleName);
    }

    public boolean containsRole(String roleName) {
        return roles.containsKey(roleName);
    }

    public void setRoles(HashMap roles) {
        this.roles = roles;
    }

    /**
     * These are the role names declared by the application's security roles, independent of the
     * mappings in roles.
     */
    public Set getApplicationRoles() {
        return descriptor.getSecurityRoles().keySet();
    }

    //
    // CLIENTJAR
    //

    public boolean isReturnClientJar() {
        return returnClientJar;
    }

    public void setReturnClientJar(boolean returnClientJar) {
        this.returnClientJar = returnClientJar;
    }

    public String getReturnClientJarFileName() {
        return returnClientJarFileName;
    }

    public void setReturnClientJarFileName(String clientJarFileName) {
        this.returnClientJarFileName = clientJarFileName;
    }

    /**
     * Builds the EJB bundle view from the EJB descriptors of the ApplicationDescriptor.
     */
    void organize() {
        ejbBundles = new J2eeEjbBundleDescriptor(descriptor.getAllEjbDescriptors());
    }

    public String getDeployableDirectory() {
        return deployableDirectory;
    }

    public void setDeployableDirectory(String topDirectory) {
        this.deployableDirectory = topDirectory;
        // Example: with separator /, out/deploy becomes out/deploy/ and out/deploy/ stays
        // unchanged.
        if (!this.deployableDirectory.endsWith(CommonUtil.getDirSep())) {
            this.deployableDirectory = this.deployableDirectory + CommonUtil.getDirSep();
        }
    }

    public String getDeployablePrefix() {
        return deployablePrefix;
    }

    public void setDeployablePrefix(String prefix) {
        this.deployablePrefix = prefix;
    }

    public String getDeployableFileName() {
        // Example: directory out/, prefix DEPLOYABLE_ and a file name part of shop.ear give
        // out/DEPLOYABLE_shop.ear.
        return deployableDirectory + deployablePrefix + CommonUtil.getFileName(descriptor.getFileName());
    }

    public ElementNode getDocument() {
        return J2eeXmlUtil.getJ2eeApplicationNode(this);
    }

    public void archive() {
        // The copy must exist first, since archiveToJar reads and replaces the jar at the
        // deployable path; the source archive stays untouched.
        CommonUtil.copyFile(descriptor.getFileName(), getDeployableFileName());

        //STEP 2: WRITE GENERATED XML TO JAR
        archiveToJar((J2eeApplicationNode) getDocument(), "sun-j2ee-ri.xml", getDeployableFileName());
    }

    /**
     * Rebuilds the jar in a temporary file: every entry is copied, the document is appended as
     * entryName, and the result then takes the original's place. Exceptions are printed and
     * rethrown unchecked, and the swap below is then skipped.
     */
    public void archiveToJar(J2eeApplicationNode document,
                             String entryName, String jarFileName) {
        File original = null;
        File copy = null;

        JarOutputStream outputJar = null;
        FileInputStream fis = null;
        JarInputStream inputJar = null;

        try {
            original = new File(jarFileName);
            copy = CommonUtil.createTempFile(jarFileName);
            fis = new FileInputStream(original);
            inputJar = new JarInputStream(fis);
            outputJar = ArchiveEntry.getJarOutput(copy);
            // JarInputStream consumes the manifest and getNextJarEntry never returns it, so it is
            // written here before the entries.
            ArchiveEntry.writeManifest(outputJar, inputJar.getManifest());

            JarEntry entry;
            while ((entry = inputJar.getNextJarEntry()) != null) {
                outputJar.putNextEntry(entry);
                byte[] buf = new byte[1024];
                int anInt = 0;
                // read returns -1 at the end of the current entry, so this loop copies the bytes
                // of one entry only.
                while ((anInt = inputJar.read(buf)) >= 0) {
                    outputJar.write(buf, 0, anInt);
                }
            }
            // write DD file
            ArchiveEntry.writeDD(outputJar, document, entryName);

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                // Each close has its own try, so a failing or still-null stream does not keep the
                // others open.
                inputJar.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
            try {
                outputJar.flush();
                outputJar.close();
            } catch (Exception e) {
            }
        }

        // swap
        if (original.exists()) {
            original.delete();
        }

        copy.renameTo(original);
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private boolean returnClientJar = false;
    private String returnClientJarFileName;

    public Object[] getComponents() {
        // Returns null, not an empty array, when no client jar is requested; otherwise one
        // element, the client jar file name.
        if (!returnClientJar) return null;
        return new Object[]{returnClientJarFileName};
    }

}
