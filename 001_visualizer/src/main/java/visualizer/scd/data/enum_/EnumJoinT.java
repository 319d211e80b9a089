package visualizer.scd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/* This class concatenates two or three enumerations together and returns
 * more elements for an enumeration as long as at least one of
 * the concatenated enumeration has elements.
 */

public class EnumJoinT implements Enumeration {

	Enumeration enum1, enum2, enum3;

	public EnumJoinT (Enumeration enum1, Enumeration enum2) {
		this.enum1 = enum1;
		this.enum2 = enum2;
		// The two-argument form uses an empty third enumeration, so the methods below never test
		// for null.
		enum3 = new Vector().elements();
		}

	public EnumJoinT (Enumeration enum1, Enumeration enum2, Enumeration enum3) {
		this.enum1 = enum1;
		this.enum2 = enum2;
		this.enum3 = enum3;
		}

	public boolean hasMoreElements() 
		{ return (enum1.hasMoreElements() ||
				  enum2.hasMoreElements() ||
				  enum3.hasMoreElements()); } 

	/**
	 * Drains enum1 fully, then enum2, then enum3. Elements come out in argument order.
	 */
	public Object nextElement() 
		{ if (enum1.hasMoreElements()) {
			return enum1.nextElement() ;
		  } else if (enum2.hasMoreElements()) {
			return enum2.nextElement();
		  } else if (enum3.hasMoreElements()) {
			return enum3.nextElement();
		  } else {
			throw new NoSuchElementException();
		  }
		}

}
