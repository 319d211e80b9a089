/*
 * Represents one end of a relation: the class it attaches to, multiplicity, role name, visibility,
 * and aggregate and meta flags. Visibility always starts as "public".
 */
package visualizer.scd.data.object;

public class ObjRoleT extends ObjEntityT {
	public String    multiplicity;
	public String    role;
	public String    visibility;
	public ObjClassT objClass;
	public ObjRelationT  relation;
	public boolean   isAggregate;
	public boolean   isMeta;
	
	/**
	 * relation is set to null explicitly here. The oid-less constructor below leaves it at its
	 * default of null.
	 */
	public ObjRoleT(ObjModelT model, int oid, String multiplicity, String role,
			      ObjClassT oClass, boolean isAggregate, boolean isMeta) {
		super(model, oid);
		this.multiplicity = multiplicity;
		this.role = role;
		visibility = "public";
		this.objClass = oClass;
		this.isAggregate = isAggregate;
		this.isMeta = isMeta;
		relation = null;
	}
	
	public ObjRoleT(ObjModelT model, int oid, String multiplicity, String role,
	      ObjClassT oClass, ObjRelationT relation, boolean isAggregate, boolean isMeta) {
		super(model, oid);
		this.multiplicity = multiplicity;
		this.role = role;
		visibility = "public";
		this.objClass = oClass;
		this.isAggregate = isAggregate;
		this.isMeta = isMeta;
		this.relation = relation;
	}
	
	public ObjRoleT(ObjModelT model, String multiplicity, String role,
				      ObjClassT oClass, boolean isAggregate, boolean isMeta) {
		super(model);
		this.multiplicity = multiplicity;
		this.role = role;
		visibility = "public";
		this.objClass = oClass;
		this.isAggregate = isAggregate;
		this.isMeta = isMeta;
	}
	
	/**
	 * Takes the model from the relation. Multiplicity and role start empty, and the role is not
	 * meta.
	 */
	public ObjRoleT(ObjRelationT relation, ObjClassT objClass, boolean isAggregate) {
		super(relation.model);
		this.multiplicity = "";
		this.role = "";
		this.visibility = "public";
		this.objClass = objClass;
		this.isMeta = false;
		this.relation = relation;
		this.isAggregate = isAggregate;
	}
	
	public void accept(ObjVisitorT v) { v.visitObjRole(this); }
	
	public ObjEntityT copy() { return copy(ObjEditorSettings.clipBoard); }
	
	/**
	 * The class is looked up in m through findClass rather than copied. The new role has no
	 * relation and gets a fresh id from super(m), and only visibility is copied in addition to the
	 * constructor arguments.
	 */
	public ObjEntityT copy(ObjModelT m) {
		ObjClassT c = m.findClass(objClass);

		ObjRoleT role = new ObjRoleT(m, multiplicity, 
				this.role, c, isAggregate, isMeta);
		
		role.visibility = visibility;
		return role;
	}
}
