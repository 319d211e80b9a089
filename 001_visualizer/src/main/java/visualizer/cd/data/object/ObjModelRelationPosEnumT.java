/*
 * Enumerates relation positions across modules: each outer element is taken as a module and its
 * relation positions returned; a null element gives null.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.cd.data.enum_.EnumCompositeT;

/**
 * RelationPosition enumeration (getAllElements) for the ClassDiagram Model.
 */
public class ObjModelRelationPosEnumT extends EnumCompositeT {
    public ObjModelRelationPosEnumT(Enumeration l) {
        super(l);
    }

    public Enumeration getPartEnumeration(Object hasPart) {

        if (hasPart == null)
            return null;
        return ((ObjModuleT) hasPart).relationPositions.elements();
    }

}
