/*
 * Chains two levels: the class root is wrapped in ObjModelOperEnumT, so the parents passed to
 * getPartEnumeration are operations and the parts are their parameters; a null parent gives null.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumCompositeT;

public class ObjModelParamEnumT extends EnumCompositeT {

    // The rootpart must be enumeration of classes
    public ObjModelParamEnumT (Enumeration root) {
	super (new ObjModelOperEnumT(root));
    }

    public Enumeration getPartEnumeration (Object parent) {
	if (parent == null) {
	  return null;
	}
	ObjOperationT objOperation = (ObjOperationT) parent;
	return objOperation.parameters.elements();
    }

} // class ObjModelParamEnumT
