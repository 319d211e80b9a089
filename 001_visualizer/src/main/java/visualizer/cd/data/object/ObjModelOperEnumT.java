/*
 * Enumerates operations: each outer element is taken as a class and its operations returned; null
 * gives null, and ObjModelParamEnumT nests it.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.cd.data.enum_.EnumCompositeT;

public class ObjModelOperEnumT extends EnumCompositeT {
    public ObjModelOperEnumT(Enumeration l) {
        super(l);
    }

    public Enumeration getPartEnumeration(Object hasPart) {
        if (hasPart == null)
            return null;
        return ((ObjClassT) hasPart).operations.elements();
    }

}
