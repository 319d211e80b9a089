/*
 * Holds the inputs for one pair's inter-connectivity: the sizes of the two clusters and the number
 * of edges counted between them in both directions.
 */
package extractor.clustering;

public class InterCluster {
	private int _numOfModuleInClusterA;
	private int _numOfModuleInClusterB;
	private int _numOfInterEdge;

	public InterCluster(int A, int B, int interEdge) {
		_numOfModuleInClusterA = A;
		_numOfModuleInClusterB = B;
		_numOfInterEdge = interEdge;
	}

	public int getClusterA() {
		return _numOfModuleInClusterA;
	}

	public void setClusterA(int clusterA) {
		_numOfModuleInClusterA = clusterA;
	}

	public int getClusterB() {
		return _numOfModuleInClusterB;
	}

	public void setClusterB(int clusterB) {
		_numOfModuleInClusterB = clusterB;
	}

	public int getInterEdge() {
		return _numOfInterEdge;
	}

	public void setInterEdge(int inter) {
		_numOfInterEdge = inter;
	}
}
