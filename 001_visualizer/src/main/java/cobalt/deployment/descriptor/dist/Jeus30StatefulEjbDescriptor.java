package cobalt.deployment.descriptor.dist;

import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.util.CommonUtil;

/**
 * Stateful-bean settings: pools, timeouts, and the file DB location with its min-hole and
 * packing-rate values.
 */
public class Jeus30StatefulEjbDescriptor extends Jeus30EjbDescriptor {
    public Jeus30StatefulEjbDescriptor(EjbDescriptor descriptor) {
        // super() runs organize() before the pools below exist.
        super(descriptor);
        this.conPool = new Jeus30PoolConfig();
        this.threadPool = new Jeus30PoolConfig();
        // set default values
        setPassivationTimeout(-1);
        // -1 for both timeouts matches the getter fallbacks.
        setDisconnectTimeout(-1);
        try {
            // The file DB defaults to the temp directory and a file named after the bean. If
            // setString rejects either value (for example null), that element stays unset and
            // construction continues.
            setFileDbPath(CommonUtil.getTempDir());
        } catch (MustNotNullException mustNotNull) {
        }
        try {
            setFileDbName(descriptor.getEjbName());
        } catch (MustNotNullException mustNotNull) {
        }
        // Both start at 0, the same as their getter fallbacks.
        setMinHole(0);
        setPackingRate(0);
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
     * @return &lt;disconnect-timeout &gt; element value as integer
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
     * @param timeout &lt;disconnect-timeout &gt; element value as integer
     */
    public void setDisconnectTimeout(int timeout) {
        setInt("disconnect-timeout", timeout);
    }

    /**
     * @return &lt;file-db-path &gt; element value
     */
    public String getFileDbPath() {
        return getString("file-db-path");
    }

    /**
     * @param dbPath &lt;file-db-path &gt; element value
     */
    public void setFileDbPath(String dbPath) throws MustNotNullException {
        setString("file-db-path", dbPath);
    }

    /**
     * @return &lt;file-db-name &gt; element value
     */
    public String getFileDbName() {
        return getString("file-db-name");
    }

    /**
     * @param dbName &lt;file-db-name &gt; element value
     */
    public void setFileDbName(String dbName) throws MustNotNullException {
        setString("file-db-name", dbName);
    }

    /**
     * @return &lt;min-hole &gt; element value as integer
     */
    public int getMinHole() {
        return getInt("min-hole", 0);
    }

    /**
     * @return &lt;min-hole &gt; element value as string
     */
    public String getMinHoleValue() {
        return getString("min-hole");
    }

    /**
     * @param minHole &lt;min-hole &gt; value
     */
    public void setMinHole(int minHole) {
        setInt("min-hole", minHole);
    }

    /**
     * @return &lt;packing-rate &gt; element value as double
     */
    public double getPackingRate() {
        // packing-rate is kept as a double, unlike the other numeric elements here.
        return getDouble("packing-rate", 0);
    }

    /**
     * @return &lt;packing-rate &gt; element value as string
     */
    public String getPackingRateValue() {
        return getString("packing-rate");
    }

    /**
     * @param packingRate &lt;packing-rate &gt; value
     */
    public void setPackingRate(double packingRate) {
        setDouble("packing-rate", packingRate);
    }

    private Jeus30PoolConfig conPool;
    private Jeus30PoolConfig threadPool;
}
