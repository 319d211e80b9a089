/*
 * Chains two or three enumerations end to end: elements come from the first until it is empty,
 * then from the second, then from the third. hasMoreElements is true while any of them still has
 * elements.
 */
package visualizer.cd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/** an enumeration joins to enumerations into a new one.
  *
  * This class implements a joined enumeration 
  *
  * 
  */
public class EnumJoinT implements Enumeration {

	Enumeration enum1,enum2,enum3;

	public EnumJoinT(Enumeration en1, Enumeration en2) {
		enum1 = en1;
		enum2 = en2;
		// An empty Vector's enumeration lets the two-source form share the three-source logic.
		enum3 = new Vector().elements();
	}

	public EnumJoinT(Enumeration en1, Enumeration en2, Enumeration en3) {
		enum1 = en1;
		enum2 = en2;
		enum3 = en3;
	}

	public boolean hasMoreElements() {
		return enum1.hasMoreElements() || 
			enum2.hasMoreElements() ||
			enum3.hasMoreElements();
	}

	public Object nextElement() {
		if (enum1.hasMoreElements()) 
			return enum1.nextElement();
		else if (enum2.hasMoreElements()) 
			return enum2.nextElement();
		else if (enum3.hasMoreElements()) 
			return enum3.nextElement();
		else throw new NoSuchElementException();
	}

}
