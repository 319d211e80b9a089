/*
 * Enumerates package positions across modules: each outer element is taken as a module and its
 * package positions returned; a null element gives null.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.cd.data.enum_.EnumCompositeT;

/**
 * PackagePosition enumeration (getAllElements) for the ClassDiagram Model.
 */
public class ObjModelPackagePosEnumT extends EnumCompositeT {
    public ObjModelPackagePosEnumT(Enumeration l) {
        super(l);
    }

    public Enumeration getPartEnumeration(Object hasPart) {

        if (hasPart == null)
            return null;
        return ((ObjModuleT) hasPart).packagePositions.elements();
    }
}
