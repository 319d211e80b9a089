/*
 * Enumerates framework positions across modules: each outer element is taken as a module and its
 * framework positions returned; a null element gives null.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.cd.data.enum_.EnumCompositeT;

/**
 * FrameworkPosition enumeration (getAllElements) for the ClassDiagram Model.
 */
public class ObjModelFrameworkPosEnumT extends EnumCompositeT {
    public ObjModelFrameworkPosEnumT(Enumeration l) {
        super(l);
    }

    public Enumeration getPartEnumeration(Object hasPart) {

        if (hasPart == null)
            return null;
        return ((ObjModuleT) hasPart).frameworkPositions.elements();
    }
}
