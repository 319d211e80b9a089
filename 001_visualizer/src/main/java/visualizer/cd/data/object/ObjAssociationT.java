package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumObjectT;

/** Objects-Relationship (binary) class.
  *
  * This class implements a relationship between extitys (objects).
  * The relationship consists of roles.
  * 
  * @see ObjEntityT
  */
public class ObjAssociationT extends ObjRelationT {

	public String name;
	public String stereotype;
	public boolean derived;
	public ObjClassT describedBy;

	public ObjRoleT role1;
	public ObjRoleT role2;

	/** construct a relationship
	  * 
	  *
	  * @param m of type ObjModelT is the model
	  * @param oid the object id
         */
	public ObjAssociationT(ObjModelT m, String name, int oid) {
		super(m, oid);
		this.name = name;
		stereotype = "";
		derived = false;
		describedBy = null;
		role1 = null;
		role2 = null;
	}

	public ObjAssociationT(ObjModelT m, String name, int oid,
			boolean derived, ObjClassT c) {
		super(m, oid);
		this.name = name;
		stereotype = "";
		this.derived = derived;
		describedBy = c;
		role1 = null;
		role2 = null;
	}

	public ObjAssociationT(ObjModelT m, String name, boolean derived,
		ObjClassT c, ObjRoleT ro1, ObjRoleT ro2) {
		super(m);
		this.name = name;
		stereotype = "";
		this.derived = derived;
		describedBy = c;
		role1 = ro1;
		role2 = ro2;
	}

	public ObjAssociationT(ObjModelT m) {
		super(m);
		name = "";
		stereotype = "";
		derived = false;
		describedBy = null;
		role1 = null;
		role1 = null;
	}

	/**
	 * Converts an aggregation, keeping its oid and sharing the same role objects, whose relation
	 * still points at the aggregation. The hanging class is not carried over.
	 */
	public ObjAssociationT(ObjAggregationT a) {
		super(a.model);
		name = a.name;
		stereotype = a.stereotype;
		oid = a.oid;
		derived = a.derived;
		role1 = a.aggregate;
		role2 = a.component;
	}

	public void accept(ObjVisitorT v) {
		v.visitObjAssociation(this);
	}

	public ObjEntityT copy() {
		return copy(ObjEditorSettings.clipBoard);
	}

	/**
	 * Both roles must be set, or this throws NullPointerException. They are copied into m and
	 * bound to the new association. The hanging class is looked up in m by findClass, not copied.
	 */
	public ObjEntityT copy(ObjModelT m) {
		ObjRoleT ro1 =  (ObjRoleT) role1.copy(m);
		ObjRoleT ro2 =  (ObjRoleT) role2.copy(m);
		ObjClassT c_=null;
		if (describedBy != null)
			c_ = m.findClass(describedBy);
		ObjAssociationT a = new ObjAssociationT(m, name, derived, c_, ro1, ro2);
		a.stereotype = stereotype;
		ro1.relation = a;
		ro2.relation = a;
		m.addAssociation(a);
		return a;
	}

	/** add roles to relationship
	  * 
	  * Usually a newly created relationship entity has to be connected
	  * with at least two Roles 
	  * <p>
	  * @param  pos1  the first class position for class association
	  * @param  pos2  the second class position for class association
	  *
	  */
	public void addRoles(ObjClassPositionT pos1, ObjClassPositionT pos2) {
		// Both roles pass false, unlike an aggregation, whose first role passes true.
		role1 = new ObjRoleT(this, pos1.objClass, false);
		role2 = new ObjRoleT(this, pos2.objClass, false);
	}

	/** add roles to relationship
	  * 
	  * Usually a newly created relationship entity has to be connected
	  * with at least two Roles 
	  * <p>
	  * @param  ro1  the first role for the association
	  * @param  ro2  the second role for the association
	  *
	  */

	public void addRoles(ObjRoleT ro1, ObjRoleT ro2) {
		// Both roles must be non-null; each is bound back to this association.
		role1 = ro1;
		role2 = ro2;
		role1.relation = this;
		role2.relation = this;
	}

	   public void removeHangingClass() {
		// Clears only the model link; an ObjAssociationPositionT keeps its hanging class until its
		// own removeHangingClass runs.
		describedBy = null;
	}

	public Enumeration roles() {
		// Yields role1 first, then role2.
		return new EnumObjectT(role1, role2);
	}


	public void printName() {
		System.out.print("[association: " + name + "]");
	}

	public String getName() {
		if (name != null)
			return "association (" + name + ")";
		return "association (No name)";
	}

}
