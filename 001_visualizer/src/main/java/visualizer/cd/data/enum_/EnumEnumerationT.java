package visualizer.cd.data.enum_;

import java.util.Enumeration;

/** an enumeration for flattening class hieararchy
  *
  * This class implements a flattening enumeration 
  *
  * 
  */
public class EnumEnumerationT extends EnumCompositeT {

	public EnumEnumerationT(Enumeration theE) {
		super(theE);
	}

	/**
	 * Every outer element must be an Enumeration; anything else throws ClassCastException.
	 */
	public Enumeration getPartEnumeration(Object o) {
		return (Enumeration) o;
	}
}
