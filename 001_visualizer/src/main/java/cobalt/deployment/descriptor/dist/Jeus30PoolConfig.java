package cobalt.deployment.descriptor.dist;

import cobalt.deployment.common.DataContainer;

/**
 * Pool sizing settings. Every instance starts at min 2, max 4 and step 1.
 */
public class Jeus30PoolConfig extends DataContainer {
    public Jeus30PoolConfig() {
        // set default values
        setPoolMin(2);
        setPoolMax(4);
        setPoolStep(1);
        // 10 * 60 * 1000 = 600000 is stored as the resize period.
        setPoolResizePeriod(10 * 60 * 1000);
    }

    /**
     * Returns pool-min value as integer
     *
     * @return value of &lt;pool-min&gt; element in Integer.
     */
    public int getPoolMin() {
        return getInt("pool-min", 2);
    }

    /**
     * @return &lt;pool-min&gt; element value
     */
    public String getPoolMinValue() {
        return getString("pool-min");
    }

    /**
     * @param poolMin &lt;pool-min&gt; element value
     */
    public void setPoolMin(int poolMin) {
        setInt("pool-min", poolMin);
    }

    public int getPoolMax() {
        return getInt("pool-max", 4);
    }

    /**
     * @return &lt;pool-max&gt; element value
     */
    public String getPoolMaxValue() {
        return getString("pool-max");
    }

    /**
     * @param poolMax &lt;pool-max&gt; element value
     */
    public void setPoolMax(int poolMax) {
        setInt("pool-max", poolMax);
    }

    public int getPoolStep() {
        return getInt("pool-step", 1);
    }

    /**
     * @return &lt;pool-step&gt; element value
     */
    public String getPoolStepValue() {
        return getString("pool-step");
    }

    /**
     * @param poolStep &lt;pool-step&gt; element value
     */
    public void setPoolStep(int poolStep) {
        setInt("pool-step", poolStep);
    }

    /**
     * @return &lt;pool-resize-period&gt; element value
     */
    public int getPoolResizePeriod() {
        // The fallback is 60 * 1000 = 60000, not the 600000 the constructor stores. getInt returns
        // it only when it falls back.
        return getInt("pool-resize-period", 60 * 1000);
    }

    /**
     * @return &lt;pool-resize-period&gt; element value
     */
    public String getPoolResizePeriodValue() {
        return getString("pool-resize-period");
    }

    /**
     * @param poolResizePeriod &lt;pool-resize-period&gt; element value
     */
    public void setPoolResizePeriod(int poolResizePeriod) {
        setInt("pool-resize-period", poolResizePeriod);
    }
}
