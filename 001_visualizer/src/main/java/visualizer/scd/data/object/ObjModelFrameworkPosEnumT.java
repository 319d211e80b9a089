/*
 * Feeds EnumCompositeT a root enumeration of modules and, through getPartEnumeration, each
 * module's framework positions; a null parent gives null and a non-module parent fails the cast.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumCompositeT;

public class ObjModelFrameworkPosEnumT extends EnumCompositeT {

    // The rootpart must be enumeration of modules
    public ObjModelFrameworkPosEnumT (Enumeration root) {
	super (root);
    }

    public Enumeration getPartEnumeration (Object parent) {
	if (parent == null) {
	  return null;
	}
	ObjModuleT objModule = (ObjModuleT) parent;
	return objModule.frameworkPositions.elements();
    }

} // class ObjModelFrameworkPosEnumT
