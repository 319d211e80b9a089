/*
 * Model entity for an aggregation: two roles, the aggregate and the component, each pointing back
 * to it through its relation field, plus an optional describing class. copy rebuilds it with
 * copied roles in another model and registers it there.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumObjectT;

//	Aggregation is a special case of an association
//	that has an aggregate and a component
public class ObjAggregationT extends ObjRelationT {
	public String name;								//	no object
	public String stereotype;						//	no object
	public boolean derived;
	public ObjClassT describedBy;					//	not included in comps() of modEntityT since not ins ModEntityT components	

	public ObjRoleT aggregate, component;
	// Internals for reading:
	public boolean communication;

	public ObjAggregationT (ObjModelT model)
		{ super(model); name = ""; stereotype = ""; derived = false;
		  describedBy = null; aggregate = null; component = null; }
	/**
	 * Takes over the association's oid, name and stereotype only; derived is reset, and the roles
	 * and the describing class start empty.
	 */
	public ObjAggregationT (ObjModelT model, ObjAssociationT a)
		{ super(model, a.oid); name = a.name; stereotype = a.stereotype; derived = false;
		  describedBy = null; aggregate = null; component = null; }
	public ObjAggregationT (ObjModelT model, String name, boolean derived, ObjClassT describedBy, ObjRoleT aggregate, ObjRoleT component)
		{ super(model); this.name = name; stereotype = "";
		  this.derived = derived; this.describedBy = describedBy; this.aggregate = aggregate;
		  this.component = component; }

	public ObjEntityT copy()
		{ return copy (ObjEditorSettings.clipBoard); }
	/**
	 * Requires both roles to be set. The describing class is not copied but looked up in nm with
	 * findClass; each copied role is then pointed at the new aggregation.
	 */
	public ObjEntityT copy (ObjModelT nm) {
		ObjRoleT ntemp1 = (ObjRoleT) aggregate.copy (nm);
		ObjRoleT ntemp2 = (ObjRoleT) component.copy (nm);
		ObjClassT describedBy = null;
		if (this.describedBy != null)
			describedBy = nm.findClass (this.describedBy);
		ObjAggregationT naggregation = new ObjAggregationT (nm, name, derived, describedBy, ntemp1, ntemp2);
		naggregation.stereotype = stereotype;
		ntemp1.relation = naggregation;
		ntemp2.relation = naggregation;
		nm.addAggregation (naggregation);
		return naggregation;
 	}

	public void accept(ObjVisitorT visitor) {visitor.visitObjAggregation(this); }
	
	public void addRoles(ObjRoleT roleAgg, ObjRoleT roleComp) {
		this.aggregate = roleAgg;
		this.component = roleComp;
		aggregate.relation = this;
		component.relation = this; 		
	}	
	public void addRoles(ObjClassPositionT firstPosition, ObjClassPositionT secondPosition)
		{ aggregate = new ObjRoleT(this, firstPosition.objClass, true);
		  component = new ObjRoleT(this, secondPosition.objClass, false); }
	
	/**
	 * Yields the aggregate first, then the component.
	 */
	public Enumeration roles()
		{ return new EnumObjectT (aggregate, component); }
	
	public void printName()
		{ System.out.print ("[aggregation: " + name + "]"); }
	
	public String getName() {
		if (name != null)
			return "aggregation (" + name + ")";
		else
			return "aggregation (No name)";
	}

}
