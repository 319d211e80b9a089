/*
 * Model entity for a plain association between two roles, with an optional describing class. copy
 * rebuilds it in another model from copied roles, links both roles back to the new association and
 * registers it; ObjAssociationPositionT draws it.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

import visualizer.scd.data.enum_.EnumObjectT;

//	A modelling object invariant of graphical attributes -- e.g. position
//	ModAssociationT cannot be really separated from ModClassifierT
//	These two classes consist of complete descriptions of roles of associations
public class ObjAssociationT extends ObjRelationT {
	public String name;										//	no object
	public String stereotype;								//	no object
	public boolean derived;
	public ObjClassT describedBy;							//	not included in comps() of modEntityT as is not a component
	public ObjRoleT role1, role2;

	public ObjAssociationT(ObjModelT model, String name, int oid){
		super(model, oid);
		this.name = name; stereotype = ""; derived = false;
		describedBy = null; role1 = null;role2 = null;
	}
	
	public ObjAssociationT(ObjModelT model, String name,int oid, boolean derived, ObjClassT describedBy){
		super (model, oid);
		this.name = name; stereotype = ""; this.derived = derived; this.describedBy = describedBy;
		role1 = null; role2 = null;
	}
	public ObjAssociationT(ObjModelT model, String name, boolean derived, ObjClassT describedBy, ObjRoleT role1, ObjRoleT role2){
		super(model);
		this.name = name; stereotype = ""; this.derived = derived; this.describedBy = describedBy;
		this.role1 = role1; this.role2 = role2;
	}
	public ObjAssociationT(ObjModelT model)
		{ super(model); name = ""; stereotype = ""; derived = false; describedBy = null; role1 = null; role1 = null; }
	
	/**
	 * Converts an aggregation: takes over its oid and shares its two role objects rather than
	 * copying them; the roles' relation fields are not changed here and describedBy stays null.
	 */
	public ObjAssociationT(ObjAggregationT a)
		{ super (a.model); name = a.name; stereotype = a.stereotype; oid = a.oid; derived = a.derived;
		  role1 = a.aggregate; role2 = a.component;
		}

	public void accept(ObjVisitorT visitor)
		{ visitor.visitObjAssociation(this); }
	
	public ObjEntityT copy()
		{ return copy(ObjEditorSettings.clipBoard); }
	
	/**
	 * Needs both roles set. describedBy is resolved with findClass in the target model rather than
	 * copied along with the association.
	 */
	public ObjEntityT copy(ObjModelT model) {
		ObjRoleT ntemp1 = (ObjRoleT) role1.copy(model);
		ObjRoleT ntemp2 = (ObjRoleT) role2.copy(model);
		ObjClassT ndescribedBy = null;
		if (describedBy != null)
			ndescribedBy = model.findClass(describedBy);
		ObjAssociationT nassociation = new ObjAssociationT (model, name, derived, ndescribedBy, ntemp1, ntemp2);
		nassociation.stereotype = stereotype;
		ntemp1.relation = nassociation;
		ntemp2.relation = nassociation;
		model.addAssociation(nassociation);
		return nassociation;
 	}


	public void addRoles(ObjClassPositionT firstPosition, ObjClassPositionT secondPosition) {
		// Unlike in the aggregation, both roles get false as their third argument.
		role1 = new ObjRoleT(this, firstPosition.objClass, false);
		role2 = new ObjRoleT(this, secondPosition.objClass, false);
	}
	public void addRoles(ObjRoleT role1, ObjRoleT role2) {
		this.role1 = role1;
		this.role2 = role2;
		role1.relation = this;
		role2.relation = this; 
	}	
	
	/**
	 * Clears only the model link; a drawing's hangingClassPosition is cleared separately by
	 * ObjAssociationPositionT.removeHangingClass.
	 */
	public void removeHangingClass()
		{ describedBy = null; }
	
	/**
	 * Yields role1 first, then role2.
	 */
	public Enumeration roles()
		{ return new EnumObjectT(role1, role2); }
	
	public void printName()
		{ System.out.print ("[association: " + name + "]"); }

	public String getName() {
		if (name != null)
			return "association (" + name + ")";
		else
			return "association (No name)";
	}


}
