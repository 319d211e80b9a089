package cobalt.deployment.descriptor;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;

import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

/**
 * Lists of <CODE>ModuleInfoHandle</CODE>'s are used in deployments.
 *
 * @see cobalt.deployment.descriptor.EjbBundleDescriptor
 * @see cobalt.deployment.descriptor.FilesDescriptor
 * @see cobalt.deployment.descriptor.MethodDescriptor
 * @see cobalt.deployment.descriptor.ModuleInfoHandleList
 * @see cobalt.deployment.descriptor.ModuleInfo
 *
 * @see cobalt.deployment.descriptor.ApplicationDescriptor
 *
 * @see cobalt.deployment.descriptor.dist.BasicDescriptorIF
 */

public interface ModuleInfoHandle {

    /**
     * Used as a jar name to deploy.
     */
    public String getFileName();

    public void setFileName(String fileName);

    public int getType();

    public void setType(int type);

    public Vector getEjbBundleValues();

    public HashMap getEjbBundles();

    /**
     * Returns the current bundle, which most other methods act on.
     */
    public EjbBundleDescriptor getEjbs();

    /**
     * Looks up a bundle by name and makes it the current one.
     */
    public EjbBundleDescriptor getEjbs(String ejbBundleName);

    public void setEjbs(EjbBundleDescriptor ejb);

    /**
     * Fills the current bundle from a jar, creating a bundle only if there is none.
     */
    public void addEjbBundle(String fileName);

    public void initClassLoader();

    /**
     * Always creates a new current bundle for the jar.
     */
    public void addNewEjbFile(String fileName);

    /**
     * Set the jar file name of the current bundle.
     * @param fileName
     */
    public void setEjbFileName(String fileName);

    public void addEjbDescriptor(EjbDescriptor ejb);

    /**
     * When init is true, entry methods are read from the bean's classes; otherwise defaults are
     * set.
     */
    public void addEjbDescriptor(EjbDescriptor ejb, boolean init);

    public void removeEjbDescriptor(String ejbName);

    public void removeEjbDescriptor(EjbDescriptor ejb);

    public EjbDescriptor getEjbDescriptor(String name);

    /**
     * Goes through the ejb's and returns the first one whose
     * bean class name equals <CODE>className</CODE>, or null.
     * @param className
     */
    public EjbDescriptor getEjbByBeanClassName(String className);

    public void analyzeAll();

    public void addEjbJar(String fileName);

    public void removeEjbJar(String fileName);

    public int getEjbBundleSize();

    public Set getEjbNames();

    public Vector getEjbDescriptorValues();

    public void addJarFile(String name);

    public void removeJarFile(String name);

    /**
     * The base directory gets a trailing separator, and both arguments use the platform separator.
     */
    public void addClassFile(String name, String dirName);

    public void removeClassFile(String name);

    /**
     * Accepts a class name or a path and returns its base directory, or null when unknown.
     */
    public String getBaseDir(Object o);

    public Set getClassFileNames();

    public Object[] getClassFileNamesToArray();

    public Set getEjbAllMethods(String ejbName);

    public Set getEjbHomeMethods(String ejbName);

    public Set getEjbRemoteMethods(String ejbName);

    /**
     * Sets the EJB entry point methods.
     * @param ejb
     * @throws ClassNotFoundException
     */
    public void setEjbMethods(EjbDescriptor ejb)
    throws ClassNotFoundException;

    public ApplicationDescriptor getApplication();

    public void setApplication(ApplicationDescriptor application);

    public String getName();

    public void setName(String name);

    public boolean isDeployed();

    public void setDeployed(boolean deployed);

    public boolean isDeployable();

    public void setDeployable(boolean deployable);

    public String getSelectedServer();

    public void setSelectedServer(String server);

    public BasicDescriptorIF getDeployableDescriptor();

    public void setDeployableDescriptor(BasicDescriptorIF deplDesc);

    /**
     * The result is always true in ModuleInfo.
     */
    public boolean save(String fileName);

    /**
     * Nothing is loaded when the path does not exist, and the result is then false.
     */
    public boolean load(String fileName);
}
