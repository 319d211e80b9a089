package cobalt.deployment.descriptor.dist;

import cobalt.deployment.common.DataContainer;
import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds one bean's deployment settings as keyed elements. Name, type, methods and environment
 * entries are read through to the wrapped EjbDescriptor, and setJndiName writes through, so it
 * changes that descriptor too.
 */
public class Jeus30EjbDescriptor extends DataContainer {
    protected EjbDescriptor descriptor;

    public Jeus30EjbDescriptor(EjbDescriptor descriptor) {
        this.descriptor = descriptor;
        // These objects and maps must exist before organize() runs at the end of this constructor,
        // because it fills ejbRef and resRef.
        this.cluster = new Jeus30EjbCluster();
        this.beanPool = new Jeus30PoolConfig();
        this.ejbRef = new HashMap();
        this.resRef = new HashMap();
        this.resEnvRef = new HashMap();

        setExportPort(0);
        setExportIIOP(false);
        setLocalInvocOptimized(true);
        // If setString rejects the bean name (for example a null name), export-name stays unset
        // and construction continues.
        try {
            setExportName(getEjbName());
        } catch (MustNotNullException mustNotNull) {
        }
        // Every instance starts with 2000 stored. The 100000 in getCapacity() is only the fallback
        // passed to getInt.
        setCapacity(2000);
        organize();
    }

    /**
     * @return the descriptor
     */
    public EjbDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * @param descriptor the descriptor to set
     */
    public void setDescriptor(EjbDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Returns the jndiName of this EjbDescriptor.
     *
     * @return jndiName Jndi name of this EjbDescriptor
     */
    public String getJndiName() {
        return descriptor.getJndiName();
    }

    /**
     * Set jndiName of this EjbDescriptor as a given string value.
     *
     * @param jndiName Jndi Name to set
     */
    public void setJndiName(String jndiName) {
        descriptor.setJndiName(jndiName);
    }


    /**
     * Returns the EjbName of this EjbDescriptor
     *
     * @return ejbName Ejb name of this EjbDescriptor
     */
    public String getEjbName() {
        return descriptor.getEjbName();
    }

    /**
     * Returns the EjbType of this EjbDescriptor.
     *
     * @return ejbType Ejb Type of this EjbDescriptor
     */
    public String getEjbType() {
        return descriptor.getEjbType();
    }

    /**
     * Return the value of &lt;export-port&gt; element as
     * integer.
     *
     * @return value of &lt;export-port&gt; element in Integer.
     */
    public int getExportPort() {
        return getInt("export-port", 0);
    }

    /**
     * Return the value of &lt;export-port&gt; element in String
     */
    public String getExportPortValue() {
        return getString("export-port");
    }

    /**
     * Set a given integer value as &lt;export-port&gt; element value in ejbDescriptor.
     *
     * @param value An integer value to set
     */
    public void setExportPort(int value) {
        setInt("export-port", value);
    }

    /**
     * Returns the value of &lt;export-name&gt; element
     *
     * @return value of &lt;export-name&gt; element in String.
     */
    public String getExportName() {
        return getString("export-name");
    }

    /**
     * Set a given string value as &lt;export-name&gt; element value in ejbDescriptor.
     *
     * @param value A String value to set
     */
    public void setExportName(String value) throws MustNotNullException {
        setString("export-name", value);
    }

    /**
     * @return export-iiop property
     */
    public boolean isExportIIOP() {
        return getBoolean("export-iiop", false);
    }

    /**
     * @return export-iiop property String value
     */
    public String isExportIIOPValue() {
        return getString("export-iiop");
    }

    /**
     * @param exportIIOP a property value of export-iiop
     */
    public void setExportIIOP(boolean exportIIOP) {
        setBoolean("export-iiop", exportIIOP);
    }


    /**
     * Returns the value of &lt;capacity&gt; element as integer.
     *
     * @return value of &lt;capacity&gt; element in integer.
     */
    public int getCapacity() {
        // getInt returns 100000 only when it falls back. The constructor always stores 2000 first.
        return getInt("capacity", 100000);
    }

    /**
     * Returns the value of &lt;capacity&gt; element in String.
     *
     * @return value of capacity element in string
     */
    public String getCapacityValue() {
        return getString("capacity");
    }

    /**
     * Sets a given value of &lt;capacity&gt; element
     *
     * @param capacity A capacity value to set
     */
    public void setCapacity(int capacity) {
        setInt("capacity", capacity);
    }

    /**
     * @return property isLocalInvocationOptimized
     */
    public boolean isLocalInvocOptimized() {
        // The key is spelled out in full although the accessor names shorten it. Both
        // isLocalInvocOptimized methods and the setter must use this same key.
        return getBoolean("isLocalInvocationOptimized", true);
    }

    /**
     * Returns the value of &lt;isLocalInvocationOptimized&gt; element in String
     *
     * @return value of the isLocalInvocationOptimized element in string
     */
    public String isLocalInvocOptimizedValue() {
        return getString("isLocalInvocationOptimized");
    }

    /**
     * Sets a value of &lt;isLocalInvocationOptimized&gt; element
     *
     * @param localInvocOptimized A boolean value of &lt;isLocalInvocationOptimized&gt; element
     */
    public void setLocalInvocOptimized(boolean localInvocOptimized) {
        setBoolean("isLocalInvocationOptimized", localInvocOptimized);
    }


    /**
     * @return runAsId
     */
    public boolean isRunAsId() {
        // runAsId is a plain field, not a keyed element, so it is not stored through setBoolean
        // like the other flags.
        return runAsId;
    }

    /**
     * @param runAsId the runAsId to set
     */
    public void setRunAsId(boolean runAsId) {
        this.runAsId = runAsId;
    }

    /**
     * Returns the value of &lt;run-as-role-name&gt; element as
     * Strings.
     *
     * @return value of &lt;run-as-role-name&gt; element in String.
     */
    public String getRunAsRoleName() {
        return getString("run-as-role-name");
    }

    /**
     * Sets a given role name of &lt;run-as-role-name&gt; element.
     *
     * @param role A role string to set
     */
    public void setRunAsRoleName(String role) throws MustNotNullException {
        setString("run-as-role-name", role);
    }

    /**
     * Returns the value of &lt;run-as-principal-name&gt; element as
     * String.
     *
     * @return value of &lt;run-as-principal-name&gt; element in String.
     */
    public String getRunAsPrincipalName() {
        return getString("run-as-principal-name");
    }

    /**
     * Sets a given string value of &lt;run-as-principal-name&gt; element.
     *
     * @param value A principal name to set
     */
    public void setRunAsPrincipalName(String value) throws MustNotNullException {
        setString("run-as-principal-name", value);
    }

    /**
     * Returns the iterator of ejb component method descriptors.
     *
     * @return ejbMethodIter Iterator of ejb component method descriptors
     */
    public Iterator getMethodDescriptorIterator() {
        // Both the iterator and the indexed access come straight from the wrapped descriptor.
        return descriptor.getMethodDescriptorIterator();
    }

    /**
     * Returns the ejb component MethodDescriptor at a given index.
     *
     * @return ejbMethodDesc a MethodDescriptor at a given index
     */
    public MethodDescriptor getMethod(int methodIndex) {
        return descriptor.getMethod(methodIndex);
    }

    /**
     * Returns the variables for the environment entries
     */
    public Set getEnvs() {
        return descriptor.getEnvs();
    }

    /**
     * Returns the cluster ejb descriptor of ejb component
     */
    public Jeus30EjbCluster getCluster() {
        return cluster;
    }

    /**
     * @param cluster the cluster to set
     */
    public void setCluster(Jeus30EjbCluster cluster) {
        this.cluster = cluster;
    }

    public Jeus30PoolConfig getBeanPool() {
        return beanPool;
    }

    public void setBeanPool(Jeus30PoolConfig beanPool) {
        this.beanPool = beanPool;
    }

    public HashMap getEjbRef() {
        return ejbRef;
    }

    public void setEjbRef(HashMap ejbRef) {
        this.ejbRef = ejbRef;
    }

    public HashMap getResRef() {
        return resRef;
    }

    public void setResRef(HashMap resRef) {
        this.resRef = resRef;
    }

    public HashMap getResEnvRef() {
        return resEnvRef;
    }

    public void setResEnvRef(HashMap resEnvRef) {
        this.resEnvRef = resEnvRef;
    }

    /**
     * Fills the reference maps keyed by reference name. A later reference with the same name
     * replaces the earlier one.
     */
    private void organize() {
        Object o = null;
        // setup ejbReference desc
        for (Iterator i = descriptor.getEjbReferences().values().iterator();
                    i.hasNext(); ) {
            // Any object that is neither an EJB nor a resource reference gets a null name, and
            // HashMap accepts null as a key.
            Jeus30ReferenceDescriptor desc = new Jeus30ReferenceDescriptor(i.next());
            ejbRef.put(desc.getReferenceName(), desc);
        }

        // setup resourceReference desc
        for (Iterator i = descriptor.getResources().iterator(); i.hasNext(); ) {
            Jeus30ReferenceDescriptor desc = new Jeus30ReferenceDescriptor(i.next());
            resRef.put(desc.getReferenceName(), desc);
        }
    }

    private boolean runAsId = false;
    private Jeus30EjbCluster cluster;
    private Jeus30PoolConfig beanPool;
    private HashMap ejbRef;
    private HashMap resRef;
    private HashMap resEnvRef;
}
