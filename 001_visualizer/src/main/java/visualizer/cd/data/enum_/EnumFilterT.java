/*
 * Passes on only the source elements for which the subclass's correct() returns true. One accepted
 * element is held ahead in next, so hasMoreElements is a null check and nextElement returns it
 * before searching for the following match.
 */
package visualizer.cd.data.enum_;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/** a simple enumeration filter 
  *
  * Abstract class for implementing filtered enumarations of an objec model.
  * it uses the template pattern
  *
  */
public abstract class EnumFilterT implements Enumeration {

	Enumeration enum_;
	Object next = null;

	public EnumFilterT(Enumeration theEnum) {
		enum_ = theEnum;
		if (enum_.hasMoreElements()) next = enum_.nextElement();
		while (enum_.hasMoreElements() && !correct(next)) 
			next = enum_.nextElement();
		// Handles the case where the source ran out while next was still a rejected element.
		if (!correct(next)) next = null;
	}

	public boolean hasMoreElements() {
		return next != null;
	}

	public Object nextElement() {
		if (!hasMoreElements()) throw new NoSuchElementException();
		Object result = next;
		if (enum_.hasMoreElements()) next = enum_.nextElement();
		else next = null;
		while (enum_.hasMoreElements() && !correct(next)) 
			next = enum_.nextElement();
		if (next != null && !correct(next)) next = null;
		return result;
	}

	public abstract boolean correct(Object o);

}
