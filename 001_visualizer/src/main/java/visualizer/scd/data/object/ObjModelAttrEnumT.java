/*
 * Feeds EnumCompositeT a root enumeration of classes and, through getPartEnumeration, each class's
 * attributes; a null parent gives null and a non-class parent fails the cast.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumCompositeT;

public class ObjModelAttrEnumT extends EnumCompositeT {

    // The rootpart must be enumeration of classes
    public ObjModelAttrEnumT (Enumeration root) {
	super (root);
    }

    public Enumeration getPartEnumeration (Object parent) {
	if (parent == null) {
	  return null;
	}
	ObjClassT objClass = (ObjClassT) parent;
	return objClass.attributes.elements();
    }

} // class ObjModelAttrEnumT
