/*
 * Holds the clustering settings for one bean. The clustering switch, the export-name list and the
 * two idempotent-method sets are plain fields. The cluster name and the home-clustered,
 * home-failover and remote-failover flags are stored through the inherited keyed accessors. The
 * constructor writes false for those three flags, so each one has a stored value from the start.
 * The idempotent sets are keyed by MethodDescriptor, one for home calls and one for remote calls.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.common.DataContainer;
import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class Jeus30EjbCluster extends DataContainer{

    public Jeus30EjbCluster() {
        // Explicit writes make the ...Value getters return a stored "false" value rather than
        // relying on the getBoolean defaults.
        setHomeClustered(false);
        setEjbHomeFailover(false);
        setEjbRemoteFailover(false);
    }

    public boolean isClustering() {
        // Held in a plain field, so it is not among the keyed values that getString and getBoolean
        // read.
        return clustering;
    }

    public void setClustering(boolean isCluster) {
        this.clustering = isCluster;
    }

    public String getClusterName() {
        return getString("cluster-name");
    }

    public void setClusterName(String clusterName) throws MustNotNullException {
        setString("cluster-name", clusterName);
    }

    public boolean containsClusterExportName(String clusterExportName) {
        return clusterExportNameList.contains(clusterExportName);
    }

    public void addClusterExportName(String clusterExportName) {
        // Duplicates are rejected by equals, and the Vector keeps insertion order, so indexes
        // match the order names were added.
        if(!containsClusterExportName(clusterExportName)) {
            clusterExportNameList.add(clusterExportName);
        }
    }

    public void removeClusterExportName(int idx) {
        // Removes by position, not by value; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        clusterExportNameList.remove(idx);
    }

    public Vector getClusterExportNameList() {
        return clusterExportNameList;
    }

    public void setClusterExportNameList(Vector clusterExportNameList) {
        // Replacing the list bypasses the duplicate check done in addClusterExportName.
        this.clusterExportNameList = clusterExportNameList;
    }

    public boolean isHomeClustered() {
        return getBoolean("home-clustered",false);
    }

    public String isHomeClusteredValue() {
        return getString("home-clustered");
    }

    public void setHomeClustered(boolean value) {
        setBoolean("home-clustered",value);
    }

    public boolean isEjbHomeFailover() {
        return getBoolean("ejb-home-component-failover", false);
    }

    public String isEjbHomeFailoverValue() {
        return getString("ejb-home-component-failover");
    }

    public void setEjbHomeFailover(boolean value) {
        setBoolean("ejb-home-component-failover", value);
    }

    public Set getEjbHomeIdempotentMtds() {
        return ejbHomeIdempotentMtds;
    }

    public void setEjbHomeIdempotentMtds(Set ejbHomeIdempotentMtds) {
        this.ejbHomeIdempotentMtds = ejbHomeIdempotentMtds;
    }

    public void addEjbHomeIdempotentMtd(MethodDescriptor mtdDesc) {
        // The HashSet relies on MethodDescriptor equals and hashCode, so adding an equal method
        // twice keeps one entry.
        ejbHomeIdempotentMtds.add(mtdDesc);
    }

    public void removeEjbHomeIdempotentMtd(MethodDescriptor mtdDesc) {
        ejbHomeIdempotentMtds.remove(mtdDesc);
    }

    public boolean isEjbRemoteFailover() {
        return getBoolean("ejb-remote-component-failover", false);
    }

    public String isEjbRemoteFailoverValue() {
        return getString("ejb-remote-component-failover");
    }

    public void setEjbRemoteFailover(boolean value) {
        setBoolean("ejb-remote-component-failover", value);
    }

    public Set getEjbRemoteIdempotentMtds() {
        return ejbRemoteIdempotentMtds;
    }

    public void setEjbRemoteIdempotentMtds(Set ejbRemoteIdempotentMtds) {
        this.ejbRemoteIdempotentMtds = ejbRemoteIdempotentMtds;
    }

    public void addEjbRemoteIdempotentMtd(MethodDescriptor mtdDesc) {
        // Same rule as the home set: an equal method added twice is stored once.
        ejbRemoteIdempotentMtds.add(mtdDesc);
    }

    public void removeEjbRemoteIdempotentMtd(MethodDescriptor mtdDesc) {
        ejbRemoteIdempotentMtds.remove(mtdDesc);
    }

    /**
     * Clustering starts off and all collections start empty, so a new cluster has no export names
     * or idempotent methods.
     */
    private boolean clustering = false;
    private Set ejbHomeIdempotentMtds = new HashSet();
    private Set ejbRemoteIdempotentMtds = new HashSet();
    private Vector clusterExportNameList = new Vector();
}
