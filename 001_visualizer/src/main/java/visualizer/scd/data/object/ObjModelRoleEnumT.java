/*
 * Feeds EnumCompositeT a root enumeration of relations and takes each relation's roles() as its
 * parts; inheritances contribute none, and a null parent gives null.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumCompositeT;

public class ObjModelRoleEnumT extends EnumCompositeT {

    // The rootpart must be enumeration of relations
    public ObjModelRoleEnumT (Enumeration root) {
	super (root);
    }

    public Enumeration getPartEnumeration (Object parent) {
	if (parent == null) {
	  return null;
	}
	ObjRelationT objRelation = (ObjRelationT) parent;
	return objRelation.roles();
    }

} // class ObjModelRoleEnumT
