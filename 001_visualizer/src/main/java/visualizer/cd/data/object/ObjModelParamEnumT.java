package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.cd.data.enum_.EnumCompositeT;

/**
 * Parameter enumeration for ClassDiagram model.
 *
 * Enumerates the operations (using the ObjModelOperEnumT) and returns
 * their parameters
 */
public class ObjModelParamEnumT extends EnumCompositeT {
    /**
     * Takes an enumeration of classes: the outer level walks their operations and each operation
     * yields its parameters.
     */
    public ObjModelParamEnumT(Enumeration l) {
        /*
         * use the operation enumerator as the top level enumerator
         */
        super(new ObjModelOperEnumT(l));
    }

    public Enumeration getPartEnumeration(Object hasPart) {
        if (hasPart == null)
            return null;
        return ((ObjOperationT) hasPart).parameters.elements();
    }

}
