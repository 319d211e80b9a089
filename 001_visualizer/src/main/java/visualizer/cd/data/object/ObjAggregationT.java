package visualizer.cd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumObjectT;

/** Objects-Aggregation (binary, undirected) class.
  *
  * This class implements an aggregation between objects (entities).
  * The aggregation (association role) is undirected. i.e. the
  * "aggregate" role is navigated to the "component" role 
  * and the other way round.
  * 
  * @see ObjEntityT
  */
public class ObjAggregationT extends ObjRelationT {

	public String name;
	public String stereotype;
	public boolean derived;
	public ObjClassT describedBy;

	/** The aggregate role of the aggregation 
	  */
	public ObjRoleT aggregate;

	/** The component role of the aggregation 
	  */
	public ObjRoleT component;

	public boolean communication;

	/** construct an aggregation.
	  * 
	  *
	  * @param m of type ObjModelT is the model
         */
	public ObjAggregationT(ObjModelT m) {
		super(m);
		name = "";
		stereotype = "";
		derived = false;
		describedBy = null;
		aggregate = null;
		component = null;
	}

	/**
	 * Converts an association, keeping its oid, name and stereotype but not its roles or hanging
	 * class.
	 */
	public ObjAggregationT(ObjModelT m, ObjAssociationT a) {
		super(m, a.oid);
		name = a.name;
		stereotype = a.stereotype;
		derived = false;
		describedBy = null;
		aggregate = null;
		component = null;
	}

	public ObjAggregationT(ObjModelT m, String name, boolean derived,
		ObjClassT c, ObjRoleT ro1, ObjRoleT ro2) {
		super(m);
		this.name = name;
		this.stereotype = "";
		this.derived = derived;
		describedBy = c;
		aggregate = ro1;
		component = ro2;
	}

	public ObjEntityT copy() {
		return copy(ObjEditorSettings.clipBoard);
	}

	/**
	 * Both roles must be set, or this throws NullPointerException. They are copied into m and
	 * bound to the new aggregation. The hanging class is looked up in m by findClass, not copied.
	 */
	public ObjEntityT copy(ObjModelT m) {
		ObjRoleT ro1 =  (ObjRoleT) aggregate.copy(m);
		ObjRoleT ro2 =  (ObjRoleT) component.copy(m);
		ObjClassT c_=null;
		if (describedBy != null)
			c_ = m.findClass(describedBy);
		ObjAggregationT a = new ObjAggregationT(m, name, derived, c_,ro1, ro2);
		a.stereotype = stereotype;
		ro1.relation = a;
		ro2.relation = a;
		m.addAggregation(a);
		return a;
	}

	public void accept(ObjVisitorT v) {
		v.visitObjAggregation(this);
	}

	/** add roles to aggregation
	  * 
	  * Usually a newly created relationship entity has to be connected
	  * with at least two Roles 
	  * <p>
	  * @param  ro1  the first role for the aggregation
	  * @param  ro2  the second role for the aggregation
	  *
	  */

	public void addRoles(ObjRoleT ro1, ObjRoleT ro2) {
		// Both roles must be non-null; each is bound back to this aggregation.
		aggregate = ro1;
		component = ro2;
		aggregate.relation = this;
		component.relation = this;
	}

	public void addRoles(ObjClassPositionT pos1, ObjClassPositionT pos2) {
		// The first class gets the aggregate role, flagged true; the second gets the component
		// role.
		aggregate = new ObjRoleT(this, pos1.objClass, true);
		component = new ObjRoleT(this, pos2.objClass, false);
	}

	public Enumeration roles() {
		// Yields aggregate first, then component; an unset role is enumerated as null.
		return new EnumObjectT(aggregate, component);
	}


	public void printName() {
		System.out.print("[aggregation: " + name + "]");
	}

	public String getName() {
		if (name != null)
			return "aggregation (" + name + ")";
		return "aggregation (No name)";
	}

}
