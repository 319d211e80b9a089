/*
 * Feeds EnumCompositeT a root enumeration of modules and, through getPartEnumeration, each
 * module's package positions; a null parent gives null and a non-module parent fails the cast.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumCompositeT;

public class ObjModelPackagePosEnumT extends EnumCompositeT {

    // The rootpart must be enumeration of modules
    public ObjModelPackagePosEnumT (Enumeration root) {
	super (root);
    }

    public Enumeration getPartEnumeration (Object parent) {
	if (parent == null) {
	  return null;
	}
	ObjModuleT objModule = (ObjModuleT) parent;
	return objModule.packagePositions.elements();
    }

} // class ObjModelPackagePosEnumT
