/*
 * Wraps an ApplicationDescriptor and builds one Jeus30EjbBundleDescriptor per EJB bundle. Each
 * bundle is linked back to this object, so the bundles read their deployable directory and prefix
 * from here. For the EAR and EJB-jar types, archive hands the work to each bundle's own archive.
 * archiveToJar rewrites an existing jar through a temp file. Entries that match a bundle's
 * deployable name are swapped for that file, and all other entries are copied byte for byte. The
 * no-argument constructor leaves ejbBundles null, so setDescriptor must be called before any
 * method that walks the bundles.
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
import java.util.Vector;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class Jeus30ApplicationDescriptor implements BasicDescriptorIF {

    public Jeus30ApplicationDescriptor() {
        // Passing null skips setDescriptor, so ejbBundles stays null until setDescriptor is
        // called.
        this(null);
    }

    public Jeus30ApplicationDescriptor(ApplicationDescriptor app) {
        descriptor = app;
        // organize dereferences descriptor, so it only runs for a non-null application.
        if (descriptor != null)
            setDescriptor(descriptor);
    }

    public void setDescriptor(ApplicationDescriptor aDescriptor) {
        descriptor = aDescriptor;
        // A fresh Vector means assigning a new descriptor replaces the old bundle list instead of
        // appending to it.
        ejbBundles = new Vector();
        organize();
    }

    public ApplicationDescriptor getDescriptor() {
        return descriptor;
    }

    public Vector getEjbBundles() {
        return ejbBundles;
    }

    public void setEjbBundles(Vector bundles) {
        ejbBundles = bundles;
    }

    void organize() {
        EjbBundleDescriptor bundle = null;
        java.util.Iterator it = descriptor.getEjbBundleDescriptors().values().iterator();
        while (it.hasNext()) {
            bundle = (EjbBundleDescriptor) it.next();
            Jeus30EjbBundleDescriptor jeusBundle = new
                    Jeus30EjbBundleDescriptor(bundle);
            // The back-link is read each time a bundle computes its deployable name, so later
            // directory or prefix changes here affect names computed afterwards.
            jeusBundle.setAppDescriptor(this);
            ejbBundles.addElement(jeusBundle);
        }
        return;
    }

    public String getDeployableDirectory() {
        return deployableDirectory;
    }

    public void setDeployableDirectory(String directory) {
        deployableDirectory = directory;
        // Guarantees a trailing separator so plain concatenation forms a path. For example,
        // "/opt/dep" becomes "/opt/dep/" when the separator is "/". A null argument throws
        // NullPointerException here.
        if (!deployableDirectory.endsWith(CommonUtil.getDirSep())) {
            deployableDirectory = deployableDirectory.concat(CommonUtil.getDirSep());
        }
    }

    public String getDeployablePrefix() {
        return deployablePrefix;
    }

    public void setDeployablePrefix(String prefix) {
        deployablePrefix = prefix;
    }

    public String getDeployableFileName() {
        // For these types the name comes from the first bundle alone, which requires at least one
        // bundle. Otherwise it is directory + prefix + file name, e.g. "/opt/dep/" + "DEPLOYABLE_"
        // + "x.war".
        if (type == CommonUtil.EAR || type == CommonUtil.EJB_JAR_11 || type == CommonUtil.EJB_JAR_20)
            return ((Jeus30EjbBundleDescriptor) ejbBundles.elementAt(0)).
                    getDeployableFileName();
        else
            return deployableDirectory + deployablePrefix +
                    CommonUtil.getFileName(descriptor.getFileName());
    }

    public ElementNode getDocument() {
        // Always null: the application level has no descriptor document of its own.
        return null;
    }

    public void archive() {
        // Any other type does nothing.
        if (type == CommonUtil.EAR || type == CommonUtil.EJB_JAR_11 || type == CommonUtil.EJB_JAR_20)
            archiveEjbComponents();
    }

    void archiveEjbComponents() {
        for (int i = 0; i < ejbBundles.size(); i++) {
            ((Jeus30EjbBundleDescriptor) ejbBundles.elementAt(i)).archive();
        }
    }

    /**
     * Returns the first bundle whose deployable file name is the prefix plus the given name, or
     * null. For example, entry "ejb.jar" matches "/opt/dep/DEPLOYABLE_ejb.jar".
     */
    Jeus30EjbBundleDescriptor getEjbBundleDescriptor(String fileName) {
        // Linear scan in bundle order, so the first match wins when two bundles share a file name.
        for (int i = 0; i < ejbBundles.size(); i++) {
            Jeus30EjbBundleDescriptor d = (Jeus30EjbBundleDescriptor) ejbBundles.
                    elementAt(i);
            if (CommonUtil.getFileName(d.getDeployableFileName()).equals(deployablePrefix + fileName)) {
                return d;
            }
        }
        return null;
    }

    public void archiveToJar(String filename) {
        File aFile = null;
        File tempFile = null;
        JarOutputStream jos = null;
        FileInputStream fis = null;
        JarInputStream jis = null;
        ZipEntry z = null;
        byte[] b;
        int bytesRead;
        boolean copied = false;
        try {
            try {
                aFile = new File(filename);
                // Output goes to a temp file that replaces the original only after a full copy, so
                // a failure midway leaves the original jar untouched.
                tempFile = CommonUtil.createTempFile(filename);
                fis = new FileInputStream(aFile);
                jis = new JarInputStream(fis);
                jos = ArchiveEntry.getJarOutput(tempFile);
                // JarInputStream reads the manifest itself and never returns it from
                // getNextJarEntry, so it has to be written explicitly before the entries.
                ArchiveEntry.writeManifest(jos, jis.getManifest());
                while ((z = jis.getNextJarEntry()) != null) {
                    // bundled EJB jars are replaced by their deployable versions
                    Jeus30EjbBundleDescriptor d = getEjbBundleDescriptor(z.getName());
                    if (d != null) {
                        ArchiveEntry.putJarEntry(jos, z.getName(),
                                d.getDeployableFileName());
                    } else {
                        jos.putNextEntry(z);
                        // jis.read returns -1 at the end of the current entry, so this loop copies
                        // exactly one entry in 1024-byte chunks.
                        b = new byte[1024];
                        bytesRead = 0;
                        while ((bytesRead = jis.read(b)) >= 0) {
                            jos.write(b, 0, bytesRead);
                        }
                    }
                }
                // Set only after every entry has been copied.
                copied = true;
            } catch (Exception e) {
                // Exceptions are only printed. The closes in finally still run, but the original
                // is kept and the temp file discarded.
                e.printStackTrace();
            }
        } finally {
            try {
                // If opening failed, these streams may be null; the resulting NullPointerException
                // is swallowed like any close error.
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
                // A failed flush or close can leave the temp jar incomplete, so it counts as a
                // failed copy.
                copied = false;
            }
        }
        if (!copied) {
            if (tempFile != null)
                tempFile.delete();
            return;
        }
        // The original is deleted first because File.renameTo onto an existing file is
        // platform-dependent.
        if (aFile.exists())
            aFile.delete();
        tempFile.renameTo(aFile);
        return;
    }

    public int getType() {
        return type;
    }

    public void setType(int aType) {
        type = aType;
    }

    public Object[] getComponents() {
        // Names come from the wrapped application's EJB descriptors, not from the wrapped bundles.
        return getDescriptor().getAllEjbDescriptorNames().toArray();
    }

    public String getName() {
        return descriptor.getName();
    }

    /**
     * Read from the environment once, when each instance is created.
     */
    private String deployableDirectory = EnvironmentManager.getDeployableDirectory();
    private String deployablePrefix = "DEPLOYABLE_";
    /**
     * Stays 0 until setType is called; archive and getDeployableFileName branch on this value.
     */
    private int type = 0;
    private ApplicationDescriptor descriptor;
    private Vector ejbBundles;
}
