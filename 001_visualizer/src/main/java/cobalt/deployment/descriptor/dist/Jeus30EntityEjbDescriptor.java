package cobalt.deployment.descriptor.dist;

import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashSet;
import java.util.Set;

/**
 * Entity-bean settings: adds connection and thread pools, two timeouts, an engine type and a set
 * of methods marked as non-modifying.
 */
public class Jeus30EntityEjbDescriptor extends Jeus30EjbDescriptor {
    public Jeus30EntityEjbDescriptor(EjbDescriptor descriptor) {
        // super() has already run organize() by this point. The pools and the method set below do
        // not exist yet while it runs.
        super(descriptor);
        this.conPool = new Jeus30PoolConfig();
        this.threadPool = new Jeus30PoolConfig();
        this.nonModifyingMtds = new HashSet();
        // set default values
        setPassivationTimeout(-1);
        setDisconnectTimeout(-1);
        try {
            // The default is the first entry of ENGINE_TYPE, so reordering that array changes the
            // default.
            setEngineType(ENGINE_TYPE[0]);
        } catch (MustNotNullException mustNotNull) {
        }
    }

    /**
     * @return the conPool
     */
    public Jeus30PoolConfig getConPool() {
        return conPool;
    }

    /**
     * @param conPool the conPool to set
     */
    public void setConPool(Jeus30PoolConfig conPool) {
        this.conPool = conPool;
    }

    /**
     * @return the threadPool
     */
    public Jeus30PoolConfig getThreadPool() {
        return threadPool;
    }

    /**
     * @param threadPool the threadPool to set
     */
    public void setThreadPool(Jeus30PoolConfig threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * @return &lt;passivation-timeout &gt; element value as integer
     */
    public int getPassivationTimeout() {
        return getInt("passivation-timeout", -1);
    }

    /**
     * @return &lt;passivation-timeout &gt; element value in string
     */
    public String getPassivationTimeoutValue() {
        return getString("passivation-timeout");
    }

    /**
     * @param timeout &lt;passivation-timeout &gt; element value
     */
    public void setPassivationTimeout(int timeout) {
        setInt("passivation-timeout", timeout);
    }

    /**
     * @return &lt;disconnect-timeout &gt; element value
     */
    public int getDisconnectTimeout() {
        return getInt("disconnect-timeout", -1);
    }

    /**
     * @return &lt;disconnect-timeout &gt; element value
     */
    public String getDisconnectTimeoutValue() {
        return getString("disconnect-timeout");
    }

    /**
     * @param timeout &lt;disconnect-timeout &gt; element value
     */
    public void setDisconnectTimeout(int timeout) {
        setInt("disconnect-timeout", timeout);
    }

    /**
     * @return &lt;engine-type &gt; element
     */
    public String getEngineType() {
        return getString("engine-type");
    }

    public void setEngineType(String engineType) throws MustNotNullException {
        setString("engine-type", engineType);
    }

    public Set getNonModifyingMtds() {
        return nonModifyingMtds;
    }

    public void setNonModifyingMtds(Set nonModifyingMtds) {
        this.nonModifyingMtds = nonModifyingMtds;
    }

    public void addNonModifyingMtd(MethodDescriptor method) {
        // The set is a HashSet, so adding an equal MethodDescriptor twice keeps only one entry.
        nonModifyingMtds.add(method);
    }

    public void removeNonModifyingMtd(MethodDescriptor method) {
        nonModifyingMtds.remove(method);
    }

    public static String[] ENGINE_TYPE = {"EXCLUSIVE_ACCESS", "SINGLE_OBJECT", "MULTIPLE_OBJECT"};
    private Jeus30PoolConfig conPool;
    private Jeus30PoolConfig threadPool;
    private Set nonModifyingMtds;
}
