package visualizer.scd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/* 	The abstract class is the super class for enumerations that are constructed
 *	by enumerations of enumerations. For example an enumeration of
 * 	classes contains enumerations of attributes or roles of the respective
 *	classes.
 *
 */

public abstract class EnumCompositeT implements Enumeration {
	
	private Enumeration compE, partE;
	private Object composite = null;
	
	/**
	 * Positions on the first composite whose part enumeration is non-empty, so hasMoreElements is
	 * correct before the first nextElement call. An empty compE leaves composite null and partE
	 * unset.
	 */
	public EnumCompositeT (Enumeration enumeration) {
		compE = enumeration;
		if (compE.hasMoreElements()) {
			composite = compE.nextElement();
			partE = getPartEnumeration (composite);
			if (! partE.hasMoreElements())
				nextComposite();
		}
	}
	
	public boolean hasMoreElements() {
		// The null check comes first, so partE is never read once all composites are used up, or
		// when compE was empty.
		return ((composite != null) && (partE.hasMoreElements()));
	}
	
	public Object nextElement()
		{ if (! hasMoreElements()) throw new NoSuchElementException();
 		  Object o = partE.nextElement();
		  // Advances right after each element, so the current partE never sits empty while
		  // composite is non-null.
		  if (! partE.hasMoreElements())
		  	nextComposite();
		  return o;
		}
	
	// To extract enumeration of parts from components
	public abstract Enumeration getPartEnumeration (Object o);
	
	// To jump to the first composite entity of compE that
	// contains part elements
	public void nextComposite()
		{ while ((! partE.hasMoreElements()) && (composite != null)) {
			if (compE.hasMoreElements()) {
				composite = compE.nextElement();
				partE = getPartEnumeration (composite);
			} else {
			  // A null composite ends both this loop and the whole enumeration.
			  composite = null;
			}
		  }
		}
	
}
