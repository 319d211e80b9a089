/*
 * Enumerates zero to four fixed objects in the order they were passed to the constructor, by
 * storing them in reverse and counting down.
 */
package visualizer.scd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/*	This class is for building an enumeration with up to four
 *	objects.
 */

public class EnumObjectT implements Enumeration {

	Object objects[]; 
	int count;

	/**
	 * objects stays null here; a count of 0 keeps nextElement from ever indexing it.
	 */
	public EnumObjectT() { count = 0; }

	public EnumObjectT(Object o1) { 
		objects = new Object[1];
		objects[0] = o1; count = 1; }

	public EnumObjectT(Object o1, Object o2) { 
		objects = new Object[2];
		objects[1] = o1; objects[0] = o2; count = 2; }

	public EnumObjectT(Object o1, Object o2, Object o3) {
		objects = new Object[3];
		objects[2] = o1; objects[1] = o2; objects[0] = o3; count = 3; }

	public EnumObjectT(Object o1, Object o2, Object o3, Object o4) {
		objects = new Object[4];
		objects[3] = o1; objects[2] = o2; objects[1] = o3; objects[0] = o4; count = 4; }

	public boolean hasMoreElements()  { return count > 0; };

	/**
	 * Example: for (a, b) objects is [b, a]; the first call drops count from 2 to 1 and returns a,
	 * the second returns b. Null arguments are returned like any other element.
	 */
	public Object nextElement() { 
		if (count > 0) { count--; return objects[count]; }
			else throw new NoSuchElementException();
		}
}
