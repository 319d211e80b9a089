/*
 * Builds partitions of setSize items as rows of bitmasks, one mask per block. It starts from the
 * mask of all items and recursively splits the last non-zero block into two disjoint pieces.
 * subSets and index are shared across the recursion and index is never reset, so getSubSets must
 * be called once per instance.
 */
package extractor.clustering;

import java.util.Enumeration;
import java.util.Vector;

public class Sub {
	int setSize = 0;
	int[][] subSets;
	int index = 0;
	int unitCount = -1;
	boolean flag = true;

	public Sub(int size) {
		setSize = size;
	}

	public int[][] getSubSets() {
		int partitions = calPartition(setSize);
		Print.print("the # of partition = " + partitions);
		// Rows are the partition count minus one, because the starting all-in-one mask is never
		// stored. For setSize 3 that is 5 - 1 = 4 rows: [1,6,0], [1,2,4], [2,5,0], [3,4,0].
		// setSize must be at least 1, or the row count is negative.
		subSets = new int[partitions - 1][setSize];

		int[] setTemp = new int[1];
		setTemp[0] = (int) Math.pow(2, setSize) - 1;

		calR(setTemp);

		return subSets;
	}

	/**
	 * Counts the ways to split n items into k non-empty blocks via S(n,k) = S(n-1,k-1) +
	 * k·S(n-1,k), with 1 when k is 1 or n. k is assumed to lie from 1 to n.
	 */
	private int calNumOfPartition(int n, int k) {
		int v = 0;
		int v1 = 0;
		int result = 0;
		v = n;
		v1 = k;
		if (v1 == 1 || v1 == v)
			return 1;
		else {
			result += calNumOfPartition(v - 1, v1 - 1) + v1
					* calNumOfPartition(v - 1, v1);
			return result;
		}
	}

	public int calPartition(int classNum) {
		int numOfPartitions = 0;
		int n = classNum;

		for (int i = 1; i <= n; i++) {
			numOfPartitions += calNumOfPartition(n, i);
		}
		return numOfPartitions;
	}

	public int[][] calR(int[] partitions) {
		int temp = 0;
		int unit = 0;
		int[] tempSet =null;

		for (int t = partitions.length - 1; t >= 0; t--) {
			if (partitions[t] != 0) {
				unit = partitions[t];
				break;
			}
		}

		// Only i up to unit/2 is tried, because i and unit - i describe the same split. A
		// non-submask i comes back from getUnit as all zeros, which isContained treats as present
		// when any row holds a 0.
		for (int i = 1; i <= unit / 2; i++) {
			tempSet = getUnit(partitions, i);
			// A split equal, as a set of masks, to a stored row is skipped, so a partition reached
			// through different split orders is stored once.
			if (!isContained(subSets, tempSet)) {
				subSets[index] = tempSet;
				index++;

				for (int k = 0; k < tempSet.length; k++)
					;

				if (subSets.length > 1) {
					calR(tempSet);
				}
			}
		}
		return subSets;
	}

	private int[] getUnit(int[] partitions, int index) {
		for (int t = 0; t < partitions.length; t++)
			;

		int[] tempSet = new int[setSize];

		int n = 0;
		int unit = 0;
		int num = 0;
		for (n = partitions.length - 1; n >= 0; n--) {
			if (partitions[n] != 0) {
				unit = partitions[n];
				break;
			}
		}

		// The XOR equals unit only when index is a submask of unit, that is, when the two pieces
		// are disjoint and cover it. For example, unit 7 with index 1 gives 1 ^ 6 = 7, while unit
		// 6 with index 1 gives 1 ^ 5 = 4.
		if ((index ^ (unit - index)) == unit) {
			unitCount++;
			int k = 0;
			for (k = 0; k < n; k++)
				tempSet[k] = partitions[k];
			tempSet[k] = index;
			// When the last block sits in the final slot, every block is a single bit, so no index
			// up to unit/2 passes the test and ++k stays in range.
			tempSet[++k] = (unit - index);
			if (k < setSize) {
				for (int m = ++k; m < setSize; m++)
					tempSet[m] = 0;
			}
		}

		for (int t = 0; t < tempSet.length; t++) {
		}

		return tempSet;
	}

	/**
	 * True when some row holds every value of setTemp, ignoring order and repeats, so [2,1,4]
	 * matches a stored [1,2,4].
	 */
	private boolean isContained(int[][] temp, int[] setTemp) {
		boolean result = false;
		Vector originSet = new Vector();
		Vector tempSet = new Vector();

		for (int j = 0; j < setTemp.length; j++)
			originSet.add(new Integer(setTemp[j]));

		set: for (int k = 0; k < temp.length; k++) {
			int[] eSet = temp[k];
			tempSet.clear();
			for (int i = 0; i < eSet.length; i++)
				tempSet.add(new Integer(eSet[i]));
			for (Enumeration eTemp = originSet.elements(); eTemp
					.hasMoreElements();) {
				if (tempSet.contains(eTemp.nextElement()))
					result = true;
				else {
					result = false;
					break;
				}

			}
			if (result)
				break;
			else
				continue;
		}

		return result;
	}

	public static void main(String[] args) {
		int r,n,counter = 0;
		
		r = 0;
		n = Integer.parseInt(args[0]);
		Sub sub = new Sub(n);
		int[][] test0 = sub.getSubSets();
		
		for (int i = 0; i < test0.length; i++) {
			System.out.print((++counter) + " 번째 : ");
			for (int j = 0; j < test0[i].length; j++)
				System.out.print(test0[i][j] + " ");
			System.out.println();
		}
	}
}
