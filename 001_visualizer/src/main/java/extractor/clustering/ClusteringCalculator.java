/*
 * Searches for the class grouping with the highest modularization quality (MQ). getBestMQ takes
 * bitmask partitions from Sub and turns each row into Vector groups of ClassInfo. For each
 * grouping it counts edges inside every group (makeClusters) and between every pair of groups in
 * both directions (makeInterClusters). calculateMQ then scores the resulting Cluster and
 * InterCluster lists as mean intra-connectivity minus mean inter-connectivity, or the intra value
 * alone for a single cluster. The highest score is printed, and every partition tied with it is
 * printed and returned.
 */
package extractor.clustering;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Vector;

public class ClusteringCalculator {

	/**
	 * Edges inside the cluster divided by its size squared. For example, 3 classes with 2 internal
	 * edges give 2/9 ≈ 0.222. A cluster of size 0 gives 0/0, which is NaN in float arithmetic.
	 */
	public float calIntraCon(Cluster cluster) {
		float result, max, numOfEdge, numOfModule = -1;
		result = max = numOfEdge = numOfModule;
		numOfModule = cluster.getNumOfModule();
		numOfEdge = cluster.getIntraEdge();
		max = numOfModule * numOfModule;

		result = numOfEdge / max;
		return result;
	}

	/**
	 * Edges between two clusters divided by 2·|A|·|B|, the number of directed class pairs between
	 * them. For example, sizes 3 and 2 with 2 edges give 2/12 ≈ 0.167.
	 */
	public float calInterCon(InterCluster cluster) {
		float clusterA, clusterB, numOfEdge, result, max = -1;
		clusterA = clusterB = numOfEdge = result = max;
		clusterA = cluster.getClusterA();
		clusterB = cluster.getClusterB();
		numOfEdge = cluster.getInterEdge();
		max = 2 * clusterA * clusterB;

		result = numOfEdge / max;
		return result;
	}

	/**
	 * Plain mean of calIntraCon over the list. It returns -1 only for a null list, and an empty
	 * list gives 0/0 = NaN.
	 */
	private float averageIntraCon(Vector clusters) {
		float average = -1;
		float avgVal = 0;
		float temp = -1;
		Cluster cluster = null;

		if (clusters != null) {
			int count = clusters.size();

			for (Enumeration eTemp = clusters.elements(); eTemp
					.hasMoreElements();) {
				cluster = (Cluster) eTemp.nextElement();
				avgVal += calIntraCon(cluster);
			}
			average = avgVal / count;
		}
		return average;
	}

	private float averageInterCon(Vector interClusters, int clustersSize) {
		float interAvg = -1;
		float interAvgVal = 0;
		float interTemp = -1;
		InterCluster interCluster = null;

		if (interClusters != null) {
			for (Enumeration eTemp = interClusters.elements(); eTemp
					.hasMoreElements();) {
				interCluster = (InterCluster) eTemp.nextElement();
				interAvgVal += calInterCon(interCluster);
			}
			// The divisor is the number of unordered cluster pairs k(k-1)/2, not the number of
			// entries in interClusters; getBestMQ adds one entry per pair, so the two agree.
			// k(k-1) is always even, so the integer division is exact. With k = 1 the divisor is
			// 0, giving NaN, and calculateMQ does not use that value.
			interAvg = interAvgVal / ((clustersSize * (clustersSize - 1)) / 2);
		}
		return interAvg;
	}

	/**
	 * clusters must be non-null, since its size is read first. Example: intra entries (3,2),
	 * (2,1), (3,3) average (0.222 + 0.25 + 0.333) / 3 ≈ 0.269. Inter entries (3,2,2), (2,3,1) over
	 * three pairs give (0.167 + 0.083) / 3 ≈ 0.083, so MQ ≈ 0.185.
	 */
	public float calculateMQ(Vector clusters, Vector interClusters) {
		float MQ, intraAverage, interAverage;
		intraAverage = interAverage = MQ = -1;
		int size = clusters.size();
		InterCluster cluster = null;

		intraAverage = averageIntraCon(clusters);
		interAverage = averageInterCon(interClusters, size);

		// Both averages are computed before this branch. With one cluster the inter average is
		// 0/0, so the intra value alone is used; an empty list leaves MQ at -1.
		if (size == 1)
			MQ = calIntraCon((Cluster) clusters.get(0));
		else if (size > 1) {
			MQ = intraAverage - interAverage;
		}

		return MQ;
	}

	/**
	 * Scores every partition of the classes and returns the best ones, each a Vector[] of
	 * ClassInfo groups.
	 */
	public LinkedList getBestMQ(InputInfo ii) {
		int[][] subSets;
		int classSize = ii.countClass();
		Vector classes = ii.getClasses();

		// Any first score above -10 replaces this start value. A NaN score fails both comparisons
		// below and is never kept.
		float currentMQ = -10;
		Vector[] bestGroups = null;
		LinkedList bestOnes = new LinkedList();

		/* the ordering of subSets */
		int order = 0;

		// Each row is one partition: an int per cluster whose bit k selects classes.get(k), so the
		// order of ii.getClasses() fixes which bit means which class.
		Sub sub = new Sub(classSize);
		subSets = sub.getSubSets();

		Vector[] groups = null;

		for (int i = 0; i < subSets.length; i++) {
			/* # of clusters for module partition */
			int numOfClusters = 0;

			int[] partition = subSets[i];
			// getUnit in Sub copies the earlier masks to the front and zero-fills after the split,
			// so the non-zero count tells how many leading entries to read.
			for (int j = 0; j < partition.length; j++)
				if (partition[j] != 0)
					numOfClusters++;

			groups = new Vector[numOfClusters];
			for (int j = 0; j < groups.length; j++) {
				int temp = partition[j];
				groups[j] = new Vector();
				// Walks the mask from its lowest bit. For example, with classes m1, m2, m3 the row
				// [1,6,0] yields groups {m1} and {m2,m3}.
				for (int k = 0; temp > 0; k++) {
					if ((temp & 0x1) > 0) {
						groups[j].add(classes.get(k));
					}
					temp >>= 1;
				}
			}

			System.out.print(++order + " 번째 : ");
			for (int j = 0; j < groups.length; j++) {
				Vector v = groups[j];
				if (v != null) {
					for (Enumeration eTemp = v.elements(); eTemp
							.hasMoreElements();) {
						ClassInfo ci = (ClassInfo) eTemp.nextElement();
						System.out.print(ci.getClassName());
					}
				}
				System.out.print(", ");
			}

			/* intra cluster informations */
			Cluster cluster = null;

			Vector clusterInfo = new Vector();

			for (int j = 0; j < groups.length; j++) {
				if (!groups[j].isEmpty())
					clusterInfo.add(makeClusters(groups[j], ii));
			}

			/* inter cluster informations */
			InterCluster interCluster = null;
			Vector interClusterInfo = new Vector();

			for (int j = 0; j < groups.length; j++) {
				// Builds one InterCluster per unordered pair of groups, matching the pair count
				// averageInterCon divides by.
				for (int k = j + 1; k < groups.length; k++) {
					if (!groups[j].isEmpty() && !groups[k].isEmpty())
						interClusterInfo.add(makeInterClusters(groups[j],
								groups[k], ii));
				}
			}

			float tempMQ = calculateMQ(clusterInfo, interClusterInfo);
			System.out.println("tempMQ = " + tempMQ);
			// Ties are appended, so bestOnes holds every partition sharing the highest score so
			// far; a strictly higher score clears them.
			if (tempMQ > currentMQ) {
				currentMQ = tempMQ;
				bestOnes.clear();
				bestOnes.add(groups);
			} else if (tempMQ == currentMQ)
				bestOnes.add(groups);
		}

		System.out.println("====> the greatest MQ  = " + currentMQ + "  <====");
		for (int i = 0; i < bestOnes.size(); i++) {
			bestGroups = (Vector[]) bestOnes.get(i);
			if (bestGroups != null) {
				for (int j = 0; j < bestGroups.length; j++) {
					for (Enumeration eTemp = bestGroups[j].elements(); eTemp
							.hasMoreElements();) {
						ClassInfo ci = (ClassInfo) eTemp.nextElement();
						System.out.print(ci.getClassName());
					}
					System.out.print(", ");
				}
			}
			System.out.println();
		}
		return bestOnes;
	}

	/**
	 * Counts edges whose source and target both lie in the group by looking up each member's
	 * outgoing targets. Self-edges and repeated edges count once per occurrence.
	 */
	private Cluster makeClusters(Vector cs, InputInfo ii) {
		int edgeEach = 0;
		Vector eaches = new Vector();
		Vector classes = new Vector();

		for (Enumeration e = cs.elements(); e.hasMoreElements();) {
			ClassInfo ci = (ClassInfo) e.nextElement();
			String myClass = ci.getClassName();
			classes.add(myClass);
		}

		for (Enumeration e1 = classes.elements(); e1.hasMoreElements();) {
			String myClass = (String) e1.nextElement();
			for (Enumeration e2 = ii.getEdgesFromClass(myClass).elements(); e2
					.hasMoreElements();) {
				String toClass = (String) e2.nextElement();
				if (classes.contains(toClass)) {
					edgeEach++;
				}

			}
		}

		return new Cluster(cs.size(), edgeEach);
	}

	/**
	 * Counts edges from left to right and from right to left by testing every edge against every
	 * class pair, so the cost grows as |left|·|right|·|edges|. Repeated edges are counted each
	 * time.
	 */
	private InterCluster makeInterClusters(Vector leftCluster,
			Vector rightCluster, InputInfo ii) {
		Vector edges = ii.getEdges();
		EdgeInfo ei = null;

		Vector left = new Vector();
		Vector right = new Vector();

		String leftClass = null;
		String rightClass = null;

		int edgeEach = 0;
		for (Enumeration e = leftCluster.elements(); e.hasMoreElements();) {
			left.add(((ClassInfo) e.nextElement()).getClassName());
		}

		for (Enumeration e = rightCluster.elements(); e.hasMoreElements();) {
			right.add(((ClassInfo) e.nextElement()).getClassName());
		}

		for (Enumeration e1 = left.elements(); e1.hasMoreElements();) {
			leftClass = (String) e1.nextElement();
			for (Enumeration e2 = right.elements(); e2.hasMoreElements();) {
				rightClass = (String) e2.nextElement();
				for (Enumeration e3 = edges.elements(); e3.hasMoreElements();) {
					ei = (EdgeInfo) e3.nextElement();
					if (ei.included(leftClass, rightClass)) {
						edgeEach++;
					}

				}
			}
		}

		for (Enumeration e1 = right.elements(); e1.hasMoreElements();) {
			rightClass = (String) e1.nextElement();
			for (Enumeration e2 = left.elements(); e2.hasMoreElements();) {
				leftClass = (String) e2.nextElement();
				for (Enumeration e3 = edges.elements(); e3.hasMoreElements();) {
					ei = (EdgeInfo) e3.nextElement();
					if (ei.included(rightClass, leftClass)) {
						edgeEach++;
					}

				}
			}
		}
		return new InterCluster(leftCluster.size(), rightCluster.size(),
				edgeEach);
	}

	/**
	 * Reads args[0] as the number of classes, named m1 to mN, and args[1] as the number of random
	 * edges, then runs the full search.
	 */
	public static void main(String[] args) {

		Vector clusters = new Vector();
		clusters.add(new Cluster(3, 2));
		clusters.add(new Cluster(2, 1));
		clusters.add(new Cluster(3, 3));

		Vector interClusters = new Vector();
		interClusters.add(new InterCluster(3, 2, 2));
		interClusters.add(new InterCluster(2, 3, 1));

		int numOfClasses = Integer.parseInt(args[0]);

		InputInfo ii = new InputInfo();
		for (int i = 1; i <= numOfClasses; i++)
			ii.addClass(new ClassInfo("m" + i));

		int numOfEdges = Integer.parseInt(args[1]);
		int[] edge = new int[2];
		for (int i = 0; i < numOfEdges; i++) {
			edge = RandomTest.selectRandomEdge(numOfClasses);
			// A null pick means both endpoints coincided, and i-- repeats the iteration, so
			// exactly args[1] edges are added, repeats included.
			if (edge != null)
				ii.addEdge(new EdgeInfo("m" + edge[0], "m" + edge[1]));
			else
				i--;
		}

		Vector tempClasses = ii.getClasses();
		Print.print("classes = " + tempClasses);

		Vector temp = ii.getEdges();
		Print.print("edges = " + temp);

		ClusteringCalculator cal = new ClusteringCalculator();
		cal.getBestMQ(ii);

	}

}
