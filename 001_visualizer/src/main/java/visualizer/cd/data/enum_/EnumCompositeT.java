package visualizer.cd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/** an enumeration for enumerating elements from composites
  *
  * Abstract class for enumerating the parts of a sequence of composites.
  * it uses the composite pattern
  *
  */
public abstract class EnumCompositeT implements Enumeration {

	private Enumeration compE,partE;
	private Object composite = null;

	public EnumCompositeT(Enumeration theE) {
		compE = theE;
		// An empty outer enumeration leaves composite null, so hasMoreElements is false from the
		// start.
		if (compE.hasMoreElements()) {
			composite = compE.nextElement();
			partE = getPartEnumeration(composite);
			// Skips leading empty composites so hasMoreElements never reports true for an
			// exhausted part.
			if (!partE.hasMoreElements()) nextComposite();
		}
	}

	public boolean hasMoreElements() {
		return (composite != null) && partE.hasMoreElements();
	}

	public Object nextElement() {
		if (!hasMoreElements()) throw new NoSuchElementException();
		Object result = partE.nextElement();

		// Advancing right away keeps partE non-empty whenever composite is non-null.
		if (!partE.hasMoreElements()) nextComposite();
		return result;
	}

	public abstract Enumeration getPartEnumeration(Object o);

	public void nextComposite() {
		while (!partE.hasMoreElements() && composite != null) {
			if (compE.hasMoreElements()) {
				composite = compE.nextElement();
				partE = getPartEnumeration(composite);
			} else composite = null;
		}
	}

}
