/*
 * Package-private console helpers. print writes one value per line. Each printArray overload
 * prints a header naming the array, then every element followed by ", ", then a newline. main runs
 * each overload on sample data.
 */
package extractor.clustering;

import java.util.Vector;

public class Print {

	static void print(Object v) {
		System.out.println(v);
	}

	static void print(int v) {
		System.out.println(v);
	}

	/**
	 * Elements print through their toString, so a Vector element shows as [vs0].
	 */
	static void printArray(String name, Object[] value) {
		System.out.println("=======>  The value of " + name + " array");
		for (int i = 0; i < value.length; i++)
			System.out.print(value[i] + ", ");
		System.out.println();
	}

	static void printArray(String name, int[] value) {
		System.out.println("=======>  The value of " + name + " array");
		for (int i = 0; i < value.length; i++)
			System.out.print(value[i] + ", ");
		System.out.println();
	}

	static void printArray(String name, float[] value) {
		System.out.println("=======>  The value of " + name + " array");
		for (int i = 0; i < value.length; i++)
			System.out.print(value[i] + ", ");
		System.out.println();
	}

	public static void main(String[] args) {
		String a = "String";
		Vector v = new Vector();
		v.add("v0");
		v.add("v1");
		v.add("v2");
		print("v = " + v);

		String[] r = new String[4];
		r[0] = "strs0";
		r[1] = "strs1";
		r[2] = "strs2";
		r[3] = "strs3";
		
		Vector[] vs = new Vector[4];
		vs[0] = new Vector();
		vs[1] = new Vector();
		vs[2] = new Vector();
		vs[3] = new Vector();

		vs[0].add("vs0");
		vs[1].add("vs1");
		vs[2].add("vs2");
		vs[3].add("vs3");

		// A Vector[] argument resolves to the Object[] overload.
		printArray("vs", vs);

		int[] i = new int[4];
		i[0] = 0;
		i[1] = 1;
		i[2] = 2;
		i[3] = 3;
		// Prints the header line for "ints", then "0, 1, 2, 3, ".
		printArray("ints", i);

		
		float[] f = new float[4];
		f[0]=(float)0.000000;
		f[1]=(float)1.000000;
		f[2]=(float)2.000000;
		f[3]=(float)3.000000;
		// Float elements print as 0.0, 1.0, 2.0, 3.0 with the same separators.
		printArray("",f);
		
		printArray("floats",f);
	}
}
