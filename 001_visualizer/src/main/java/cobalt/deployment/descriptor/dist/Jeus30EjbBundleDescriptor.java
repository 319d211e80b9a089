/*
 * Wraps one EjbBundleDescriptor. organize sorts each bean into a stateless or stateful session
 * wrapper, or a CMP or BMP entity wrapper, based on its type strings, and collects the bundle's
 * role names into a map keyed by name. archive produces the deployable jar at a path built from
 * the owning application's directory and prefix. It then writes the generated JEUS descriptor XML
 * to its own file under the server's working temp dir. setAppDescriptor must be called before any
 * call that computes a deployable name, module name or file name, since all of them read the
 * application descriptor.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Jeus30EjbBundleNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;
import cobalt.deployment.util.Jeus30XmlUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

public class Jeus30EjbBundleDescriptor {

    /**
     * Prints only while DEBUG is true, and DEBUG starts true.
     */
    void info(String log){
        if(DEBUG)
            System.out.println(this.getClass().getName() + ">" + log);
    }

    public Jeus30EjbBundleDescriptor(EjbBundleDescriptor description) {
        descriptor = description;
        ejbs = new Vector();
        // Both collections must exist before organize, which fills them.
        securityRoles = new HashMap();
        organize();
    }

    public EjbBundleDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(EjbBundleDescriptor descriptor) {
        this.descriptor = descriptor;
        // organize clears ejbs but not securityRoles, so roles from an earlier descriptor stay in
        // the map.
        organize();
    }

    public Vector getEjbs() {
        return ejbs;
    }

    public void setEjbs(Vector ejbs) {
        this.ejbs = ejbs;
    }

    void organize() {
        // Clearing first keeps repeated organize calls from duplicating bean wrappers.
        ejbs.clear();
        Jeus30SecurityRole role = null;
        EjbDescriptor ejbDescriptor = null;
        Vector beans = descriptor.getEjbDescriptorValues();
        for (int i = 0; i < beans.size(); i++) {
            ejbDescriptor = (EjbDescriptor) beans.elementAt(i);
            String ejbType = ejbDescriptor.getEjbType();
            // Every type other than exactly "Session" takes the entity branch.
            if (ejbType.equals("Session")) {
                // Assumes session beans are SessionEjbDescriptor instances; anything else throws
                // ClassCastException.
                String sessionType = ((SessionEjbDescriptor) ejbDescriptor).getSessionType();
                // Any session type other than exactly "Stateless" becomes a stateful wrapper.
                if (sessionType.equals("Stateless")) {
                    ejbs.addElement(new Jeus30StatelessEjbDescriptor(ejbDescriptor));
                } else {
                    ejbs.addElement(new Jeus30StatefulEjbDescriptor(ejbDescriptor));
                }
            } else {
                // CMP versus BMP is decided by the transaction type string: "Container" gives CMP,
                // and anything else gives BMP.
                if (ejbDescriptor.getTransactionType().
                        equals("Container")) {
                    // The CMP wrapper builds its field and finder maps during construction.
                    ejbs.addElement(new Jeus30CMPEjbDescriptor(ejbDescriptor));
                } else {
                    ejbs.addElement(new Jeus30BMPEjbDescriptor(ejbDescriptor));
                }
            }
            // Runs once per bean. Each role name is mapped to its Jeus30SecurityRole, so a later
            // bean puts the same names again instead of adding more roles.
            Iterator iterator =
                    descriptor.getRoleNameIterator();
            while (iterator.hasNext()) {
                role = new Jeus30SecurityRole((String) iterator.
                        next());
                // Because this loop sits inside the bean loop, a bundle with zero beans collects
                // no roles at all.
                securityRoles.put(role.getRoleName(), role);
            }
        }
        return;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName(){
        return descriptor.getName();
    }

    public Jeus30ApplicationDescriptor getAppDescriptor() {
        return appDescriptor;
    }

    public void setAppDescriptor(Jeus30ApplicationDescriptor aDescriptor) {
        appDescriptor = aDescriptor;
    }

    public String getDeployableFileName() {
        // A null appDescriptor throws NullPointerException here, and so do all callers that depend
        // on it.
        return CommonUtil.concatDirectoryFileName(appDescriptor.getDeployableDirectory(), appDescriptor.getDeployablePrefix() + CommonUtil.getFileName(descriptor.getFileName()));
    }

    public ElementNode getDocument() {
        return Jeus30XmlUtil.getNewJeusEjbBundleNode(this);
    }

    public void archive() {
        CommonUtil.copyFile(descriptor.getFileName(), getDeployableFileName());
        // The XML node is built from this object's current state, so all settings must be complete
        // before archive runs.
        archiveToJar((Jeus30EjbBundleNode) getDocument());
    }

    /**
     * The descriptor XML goes to a separate file from getFileName, not into the jar. It is written
     * after the streams close, only if copying succeeded.
     */
    public void archiveToJar(Jeus30EjbBundleNode jeusDD) {
        File originFile = null;
        JarOutputStream jos = null;
        FileInputStream fis = null;
        JarInputStream jis = null;
        JarEntry z = null;
        byte[] b;
        int bytesRead;
        Exception failure = null;
        try {
            try {
                // Reads from the source jar named by the wrapped descriptor, not from the
                // deployable copy.
                originFile = new File(getDescriptor().getFileName());
                fis = new FileInputStream(originFile);
                jis = new JarInputStream(fis);
                jos = ArchiveEntry.getJarOutput(new
                        File(getDeployableFileName()));
                // The manifest is written separately because getNextJarEntry does not return it.
                ArchiveEntry.writeManifest(jos, jis.getManifest());
                while ((z = jis.getNextJarEntry()) != null) {
                    jos.putNextEntry(z);
                    b = new byte[1024];
                    bytesRead = 0;
                    while ((bytesRead = jis.read(b)) >= 0) {
                        jos.write(b, 0, bytesRead);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The failure is kept so it can be rethrown after every stream is closed.
                failure = e;
            }
        } finally {
            try {
                jis.close();
            } catch (Exception _ignore) {
            }
            try {
                fis.close();
            } catch (Exception _ignore) {
            }
            try {
                jos.flush();
                jos.close();
            } catch (Exception _ignore) {
            }
        }
        if (failure != null) {
            // Deletes the partial output and skips writeDD, so a failed archive leaves no
            // descriptor file behind.
            new File(getDeployableFileName()).delete();
            throw new RuntimeException(failure);
        }
        // The target path comes from getFileName, in the working temp dir.
        writeDD(jeusDD, getFileName());
        return;
    }

    public boolean writeDD(String strFile) {
        return writeDD(getDocument(), strFile);
    }

    public boolean writeDD(ElementNode dd, String strFile) {
        // Printed on every call, whatever DEBUG is set to.
        System.out.println("JEUS DD : " + strFile);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new
                    FileWriter(strFile));
            // A null node throws here; the exception is caught and the method returns false.
            String str = dd.getXmlString();
            out.write(str);
            out.flush();
            // Closing again in finally has no effect on an already closed BufferedWriter.
            out.close();
            return true;
        } catch (Exception e) {
            // Every exception becomes false without any message being printed.
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception _ignore) {
                }
            }
        }
    }

    public String getModuleName() {
        // Derived once from the deployable name and then cached, so later directory or prefix
        // changes leave it alone until it is set back to null or "".
        if(moduleName == null || moduleName.equals(""))
            setModuleName(CommonUtil.getFileNameWithoutExtension(getDeployableFileName()));
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public HashMap getSecurityRoles() {
        return securityRoles;
    }

    public void setSecurityRoles(HashMap roles) {
        securityRoles = roles;
    }

    public Jeus30SecurityRole getSecurityRole(String roleName) {
        return (Jeus30SecurityRole) securityRoles.get(roleName);
    }

    public void putSecurityRole(String roleName, String userName) {
        // The role must already be in the map; an unknown name makes role null and throws
        // NullPointerException.
        Jeus30SecurityRole role = (Jeus30SecurityRole) securityRoles.get(roleName);
        role.putUser(userName);
    }

    public void removeSecurityRole(String roleName) {
        securityRoles.remove(roleName);
    }

    public void removeSecurityRoleUser(String roleName, String userName){
        // The same precondition applies: an unknown role name throws NullPointerException.
        Jeus30SecurityRole role = (Jeus30SecurityRole) securityRoles.get(roleName);
        role.removeUser(userName);
    }

    public Iterator getSecurityRoleIterator(){
        return securityRoles.values().iterator();
    }

    public String getFileName() {
        // The name is "jeus-ejb-dd_" plus the deployable name without its extension plus ".xml",
        // placed in the directory from the "Working Temp Dir" property of "jeus_3_0".
        return CommonUtil.concatDirectoryFileName(EnvironmentManager.
                getServerPropertyValue
                ("jeus_3_0", "Working Temp Dir"), "jeus-ejb-dd_" + CommonUtil.getFileNameWithoutExtension(getDeployableFileName()) + ".xml");
    }

    /**
     * Package-private and true by default, so info prints unless another class in this package
     * turns it off.
     */
    boolean DEBUG = true;
    private EjbBundleDescriptor descriptor;
    private Vector ejbs;
    private String description;
    private Jeus30ApplicationDescriptor appDescriptor;
    private String moduleName;
    private HashMap securityRoles;
}
