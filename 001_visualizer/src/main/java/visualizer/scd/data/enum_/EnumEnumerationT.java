package visualizer.scd.data.enum_;

import java.util.Enumeration;

/* 	This class enumerates all elements of enumerations of enumerations.
 *	For example EnumEnumerationT (classes.elements()) enumerates all
 * 	modelling entities that exist in the compositions of the enumeration classes
 */

public class EnumEnumerationT extends EnumCompositeT {

	public EnumEnumerationT (Enumeration enumeration) {
		super(enumeration);
	}
	
	/**
	 * Each element of the outer enumeration must itself be an Enumeration, or this cast throws
	 * ClassCastException.
	 */
	public Enumeration getPartEnumeration (Object o)
		{ return (Enumeration) o; }

}
