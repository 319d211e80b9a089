/*
 * Holds the two counts one cluster contributes to the intra-connectivity score: how many classes
 * it has and how many edges run between them.
 */
package extractor.clustering;

public class Cluster {
	private int _numOfModule;
	private int _numOfIntraEdge;

	public Cluster(int numOfModule, int numOfIntraEdge) {
		_numOfModule = numOfModule;
		_numOfIntraEdge = numOfIntraEdge;
	}

	public int getNumOfModule() {
		return _numOfModule;
	}

	public void setNumOfModule(int numOfModule) {
		_numOfModule = numOfModule;
	}

	public int getIntraEdge() {
		return _numOfIntraEdge;
	}

	public void setInterEdge(int numOfIntraEdge) {
		_numOfIntraEdge = numOfIntraEdge;
	}

}
