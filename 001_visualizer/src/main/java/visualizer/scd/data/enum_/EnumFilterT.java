package visualizer.scd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/* to build up an enumeration that provides all the elements of an
 * (basic) enumeration that have passed a function. Example:
 *	myNewEnumeration = new EnumFilter (myEnumeration) { 
 *		boolean correct(item) { return (item instanceof ModObject) } }
 * Note that all enumerations have to be passed a method when created.
 */

public abstract class EnumFilterT implements Enumeration {

	Enumeration enum_;
	Object next = null;

	/**
	 * correct() runs inside this constructor, before any subclass field initializers.
	 */
	public EnumFilterT (Enumeration enum_) {
		this.enum_ = enum_;
		// Looks ahead to the first element that passes correct(). On an empty source, correct() is
		// called with null, so it must accept null.
		if (enum_.hasMoreElements()) next = enum_.nextElement();
		while (enum_.hasMoreElements() && (! correct(next))) next = enum_.nextElement();
		if (! correct(next)) next = null;
	}
	
	// The function to be passed to all enumerations
	public abstract boolean correct(Object o);
		
	/**
	 * A null element that passes correct() cannot be told apart from the end and stops the
	 * enumeration.
	 */
	public boolean hasMoreElements() { return (next != null); }

	public Object nextElement()
		{ if (! hasMoreElements()) throw new NoSuchElementException();
		  Object toReturn = next;
		  // Pre-fetches the next match, so hasMoreElements only needs a null check.
		  if (enum_.hasMoreElements()) {
		  	next = enum_.nextElement();
		  } else {
		  	next = null;
		  }  
		  while (enum_.hasMoreElements() && (! correct(next))) next = enum_.nextElement();
		  if (next != null && ! correct(next)) next = null;
		  return toReturn;
		}
	
}
