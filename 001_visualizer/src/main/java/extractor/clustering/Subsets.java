/*
 * A console experiment that counts partitions as Sub does and lists groups of values whose XOR
 * equals a full bitmask num, printing debug lines for each check. getSet(int) grows the shared
 * buffer sb one character per value. getSet(StringBuffer, int) tests the buffer and may trim its
 * last character.
 */
package extractor.clustering;

public class Subsets {
	StringBuffer sb = new StringBuffer();
	int preV = 0;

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

	/**
	 * Emits '0' for each set bit and '1' for each clear bit from the lowest bit up, then reverses.
	 * The second test is always true, so, for example, 6 (binary 110) gives "001".
	 */
	private StringBuffer cal(int subset) {
		StringBuffer temp = new StringBuffer();

		for (int v = subset; v > 0; v >>= 1) {
			if ((v & 0x01) > 0)
				temp.append(0);
			else if ((v & 0x00) == 0)
				temp.append(1);
		}

		return temp.reverse();
	}

	/**
	 * For num 7 the printed lines are "1 2 4", "1 6", "2 5" and "3 4", the same groupings Sub
	 * stores for three items.
	 */
	public void getSet(int num) {
		for (int i = 1; i <= num; i++) {
			sb = new StringBuffer();
			sb.append((char) ('0' + i));

			for (int j = i + 1; j <= num; j++) {
				// Holds when each value's highest set bit is clear in the other, for example 3 and
				// 5 but not 1 and 3. Only the starting value i is tested, not the running XOR.
				if ((i ^ j) > i && (i ^ j) > j) {
					sb.append((char) ('0' + j));
					if (getSet(sb, num) == num) {
						for (int z = 0; z < sb.length(); z++)
							System.out.print((sb.charAt(z) - '0') + (z < sb.length() - 1 ? " " : ""));
						System.out.println();
						sb = new StringBuffer();
						sb.append((char) ('0' + i));
					}
				}
			}
		}
	}

	public int getSet(StringBuffer sb, int num) {
		int result = -1;
		int[] temp = new int[sb.length()];
		int subsetSum = 0;
		for (int i = 0; i < sb.length(); i++) {
			System.out.print(", sBuf = " + sb.charAt(i));
			// Each character holds one value, stored as its offset from '0'.
			int ooo = sb.charAt(i) - '0';
			System.out.println(", ooo = " + ooo);
			subsetSum ^= ooo;
		}
		System.out.print(", temp = " + subsetSum);
		System.out.println();
		// last is the most recently appended value. A XOR below num that is exactly last + 1 keeps
		// it; any other non-matching XOR drops it.
		int last = sb.charAt(sb.length() - 1) - '0';
		// Returns num only when the XOR of all values equals num; otherwise -1.
		if (subsetSum == num)
			result = num;
		else if (subsetSum < num && subsetSum > last && subsetSum <= last + 1) {
		} else {
			// Trims this.sb, the field, not the parameter; getSet(int) passes the field, so both
			// name the same buffer.
			this.sb.deleteCharAt(this.sb.length() - 1);
		}
		return result;
	}

	/**
	 * Compares value with the raw character code, not with the code minus '0'.
	 */
	private boolean isContained(int value, StringBuffer settle) {
		for (int i = 0; i < settle.length(); i++) {
			if (value == settle.charAt(i))
				return true;
		}
		return false;
	}

	public static void main(String[] args) {

		int sumOfPartitions = 0;
		int n = Integer.parseInt(args[0]);
		Subsets sub = new Subsets();
		sumOfPartitions = sub.calPartition(n);
		System.out.println("sumOfPartitions = " + sumOfPartitions);
		
		
		int numOfClasses = Integer.parseInt(args[0]);
		// For n classes, num is 2^n - 1, the mask with every class bit set.
		new Subsets().getSet((int) Math.pow(2, numOfClasses)-1);
	}
}
