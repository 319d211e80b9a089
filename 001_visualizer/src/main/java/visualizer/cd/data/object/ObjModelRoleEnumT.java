/*
 * Enumerates roles: each outer element is taken as a relation and its roles() returned, which is
 * empty for inheritances.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.cd.data.enum_.EnumCompositeT;

public class ObjModelRoleEnumT extends EnumCompositeT {
    public ObjModelRoleEnumT(Enumeration l) {
        super(l);
    }

    public Enumeration getPartEnumeration(Object hasPart) {
        if (hasPart == null)
            return null;
        return ((ObjRelationT) hasPart).roles();
    }
}
