/*
 * Holds the class list and directed edge list that getBestMQ partitions and scores; the order in
 * which classes are added sets their bit positions.
 */
package extractor.clustering;

import java.util.Enumeration;
import java.util.Vector;

public class InputInfo {
	private Vector _classes;
	private Vector _edges;

	public InputInfo() {
		_classes = new Vector();
		_edges = new Vector();
	}

	/**
	 * Returns the live Vector, not a copy.
	 */
	public Vector getClasses() {
		return _classes;
	}

	public Vector setClasses(Vector classes) {
		_classes = classes;
		return classes;
	}

	public Vector getEdges() {
		return _edges;
	}

	public Vector setEdges(Vector edges) {
		_edges = edges;
		return edges;
	}

	public void addClass(ClassInfo A) {
		_classes.add(A);
	}

	public void addEdge(EdgeInfo A) {
		_edges.add(A);
	}

	public int countClass() {
		return _classes.size();
	}

	public int countEdge() {
		return _edges.size();
	}

	/**
	 * Collects the targets of edges whose source equals className, in insertion order with repeats
	 * kept; className must be non-null.
	 */
	public Vector getEdgesFromClass(String className) {
		EdgeInfo each = null;
		Vector eachClasses = new Vector();
		String toClass = null;

		for (Enumeration e = _edges.elements(); e.hasMoreElements();) {
			each = (EdgeInfo) e.nextElement();
			if (className.equals((each.getSourceClass()))) {
				eachClasses.add(each.getTargetClass());
			}
		}
		return eachClasses;
	}
}
