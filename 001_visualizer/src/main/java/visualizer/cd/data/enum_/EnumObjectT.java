package visualizer.cd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/** Enumerate one or more objects.
  *
  * This class implements an enumeration for one or more objects.
  * it is e.g. used to enumerate the member objects of 
  * a (binary) relationship, the roles of the relationship
  *
  */
public class EnumObjectT implements Enumeration {

	Object objects[];
	int count;

	/**
	 * No array is allocated; a count of 0 keeps nextElement from touching objects.
	 */
	public EnumObjectT() {
		count = 0;
	}

	public EnumObjectT(Object o) {
		objects = new Object[1];
		objects[0] = o;
		count = 1;
	}

	public EnumObjectT(Object o1, Object o2) {
		objects = new Object[2];
		// Stored in reverse because nextElement counts down, so o1 is returned first.
		objects[1] = o1;
		objects[0] = o2;
		count = 2;
	}

	public EnumObjectT(Object o1, Object o2, Object o3) {
		objects = new Object[3];
		objects[2] = o1;
		objects[1] = o2;
		objects[0] = o3;
		count = 3;
	}

	public EnumObjectT(Object o1, Object o2, Object o3, Object o4) {
		objects = new Object[4];
		objects[3] = o1;
		objects[2] = o2;
		objects[1] = o3;
		objects[0] = o4;
		count = 4;
	}


	public boolean hasMoreElements() {
		return (count > 0);
	}

	public Object nextElement() {
		if (count <= 0) throw new NoSuchElementException();
		// Decrement before indexing: with count 2 this returns objects[1], then objects[0].
		count--;
		return objects[count]; 
	}

}
