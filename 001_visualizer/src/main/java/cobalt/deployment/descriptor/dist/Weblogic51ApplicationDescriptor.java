/*
 * Adapts an application descriptor for deployment by wrapping each of its EJB bundles in a
 * Weblogic51EjbBundleDescriptor linked back to this object. For EAR and the two EJB JAR types,
 * file naming and archiving go through the bundles; otherwise the deployable name is built from
 * the directory, the prefix and the application's file name. archiveToJar rewrites an existing jar
 * in place, swapping each entry that matches a bundle for that bundle's output.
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

public class Weblogic51ApplicationDescriptor implements BasicDescriptorIF {
    public Weblogic51ApplicationDescriptor() {
        // Leaves descriptor and ejbBundles null, so setDescriptor must be called before any method
        // that reads them.
        this(null);
    }

    public Weblogic51ApplicationDescriptor(ApplicationDescriptor appDescriptor) {
        // EnvironmentManager must return a non-null path, since setDeployableDirectory calls
        // endsWith on it.
        setDeployableDirectory(EnvironmentManager.getDeployableDirectory());
        if (appDescriptor != null) {
            this.setDescriptor(appDescriptor);
        }
    }

    public void setDescriptor(ApplicationDescriptor descriptor) {
        this.descriptor = descriptor;
        // A new Vector is made on every call, so bundles from a previous descriptor are dropped
        // before organize appends the new ones.
        this.ejbBundles = new Vector();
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
        // organize all of the ejbbundles in current application
        Weblogic51EjbBundleDescriptor ebDesc;
        for (Iterator i = descriptor.getEjbBundleDescriptors().values().iterator(); i.hasNext(); ) {
            ebDesc = new Weblogic51EjbBundleDescriptor((EjbBundleDescriptor) i.next());
            ebDesc.setAppDescriptor(this);
            ejbBundles.addElement(ebDesc);
        }
    }

    /**
     * @return the application level deployable directory
     */
    public String getDeployableDirectory() {
        return deployableDirectory;
    }

    /**
     * @param deployableDirectory the application level deployable directory to set
     */
    public void setDeployableDirectory(String deployableDirectory) {
        this.deployableDirectory = deployableDirectory;
        // Ensures a trailing separator: with separator / the value /opt/deploy becomes
        // /opt/deploy/, while /opt/deploy/ is kept as is.
        if (!this.deployableDirectory.endsWith(CommonUtil.getDirSep()))
            this.deployableDirectory = new StringBuffer().append(this.deployableDirectory).append(CommonUtil.getDirSep()).toString();
    }

    public String getDeployablePrefix() {
        return deployablePrefix;
    }

    public void setDeployablePrefix(String deployablePrefix) {
        this.deployablePrefix = deployablePrefix;
    }

    /**
     * For EAR and EJB JAR types the first bundle supplies the name, so at least one bundle must
     * exist or elementAt(0) throws. Otherwise the directory, the prefix and CommonUtil.getFileName
     * of the descriptor's file are joined.
     */
    public String getDeployableFileName() {
        // these types are deployed through their ejb bundles
        if ((type == CommonUtil.EAR) ||
                (type == CommonUtil.EJB_JAR_11) ||
                (type == CommonUtil.EJB_JAR_20))
            return ((Weblogic51EjbBundleDescriptor) ejbBundles.elementAt(0)).getDeployableFileName();
        else
            return new StringBuffer().append(deployableDirectory).append(deployablePrefix).append(CommonUtil.getFileName(descriptor.getFileName())).toString();
    }

    public ElementNode getDocument() {
        // Not needed to extend this method currently
        return null;
    }

    public void archive() {
        if ((type == CommonUtil.EAR) ||
                (type == CommonUtil.EJB_JAR_11) ||
                (type == CommonUtil.EJB_JAR_20))
            archiveEjbComponents();
    }

    void archiveEjbComponents() {
        Weblogic51EjbBundleDescriptor vDesc = null;
        // archive each of the ejb components
        for (int i = 0; i < ejbBundles.size(); i++) {
            vDesc = (Weblogic51EjbBundleDescriptor) ejbBundles.elementAt(i);
            vDesc.archive();
        }
    }

    /**
     * Returns the first bundle whose deployable file name ends with the entry name, or null if
     * none does.
     */
    Weblogic51EjbBundleDescriptor getEjbBundleDescriptor(String targetJarFileName) {
        for (int i = 0; i < ejbBundles.size(); i++) {
            Weblogic51EjbBundleDescriptor desc = (Weblogic51EjbBundleDescriptor) ejbBundles.elementAt(i);
            if (desc.getDeployableFileName().endsWith(targetJarFileName))
                return desc;
        }
        return null;
    }

    public void archiveToJar(String fileName) {
        File inFile = null, outFile = null;
        FileInputStream inFis = null;
        JarOutputStream jos = null;
        JarInputStream jIs = null;
        Weblogic51EjbBundleDescriptor desc = null;
        ZipEntry jEntry = null;

        try {
            inFile = new File(fileName);
            // Output goes to a temporary file first; the input jar is replaced only after the copy
            // loop finishes without an exception.
            outFile = CommonUtil.createTempFile(fileName);
            inFis = new FileInputStream(inFile);
            jIs = new JarInputStream(inFis);
            jos = ArchiveEntry.getJarOutput(outFile);
            // The manifest is written before any entry, since JarInputStream consumes it and
            // getNextJarEntry does not return it.
            ArchiveEntry.writeManifest(jos, jIs.getManifest());

            while ((jEntry = jIs.getNextJarEntry()) != null) {
                desc = getEjbBundleDescriptor(jEntry.getName());
                // A matching entry gets the bundle's freshly archived deployable file under the
                // original entry name instead of the input bytes.
                if (desc != null) {
                    desc.archive();
                    ArchiveEntry.putJarEntry(jos, jEntry.getName(), desc.getDeployableFileName());
                } else {
                    jos.putNextEntry(jEntry);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    // Copies the current entry in 1024-byte chunks; read returns -1 at the end of
                    // this entry, not at the end of the whole jar.
                    while ((count = jIs.read(buf)) >= 0) {
                        jos.write(buf, 0, count);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and the delete and rename below are then skipped.
            e.printStackTrace();
            return;
        } finally {
            // Each close has its own try, so one failing or null stream does not skip closing the
            // others; jos is flushed before it is closed.
            try {
                jIs.close();
            } catch (Exception e) {
            }
            try {
                inFis.close();
            } catch (Exception e) {
            }
            try {
                jos.flush();
                jos.close();
            } catch (Exception e) {
            }
        }

        // Reached only on success: the original is deleted, then the temporary file takes its
        // name.
        if (inFile.exists())
            inFile.delete();

        outFile.renameTo(inFile);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object[] getComponents() {
        return getDescriptor().getAllEjbDescriptorNames().toArray();
    }

    public String getName() {
        return descriptor.getName();
    }

    private ApplicationDescriptor descriptor;
    private Vector ejbBundles;
    private String deployableDirectory;   // Deployable directory
    private String deployablePrefix = "DEPLOYABLE_";
    private int type = 0;
}
