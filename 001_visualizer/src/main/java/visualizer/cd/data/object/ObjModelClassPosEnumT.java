/*
 * Enumerates class positions across modules: each outer element is taken as a module and its class
 * positions returned; a null element gives null.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.cd.data.enum_.EnumCompositeT;

/**
 * ClassPosition enumeration (getAllElements) for the ClassDiagram Model.
 */
public class ObjModelClassPosEnumT extends EnumCompositeT {
    public ObjModelClassPosEnumT(Enumeration l) {
        super(l);
    }

    public Enumeration getPartEnumeration(Object hasPart) {

        if (hasPart == null)
            return null;
        return ((ObjModuleT) hasPart).classPositions.elements();
    }
}
