/*
 * Represents one end of a relation: the class at that end, its multiplicity and role name,
 * visibility, and aggregate and meta flags. Every constructor sets visibility to "public". They
 * differ in whether an oid and owning relation are given. The relation-based constructor takes its
 * model from the relation and starts with empty multiplicity and role strings. copy recreates the
 * role in another model, pointing it at that model's matching class.
 */
package visualizer.cd.data.object;

/**
  * Object Layer
  * Association Role
  */
  
public class ObjRoleT extends ObjEntityT
{
  public String multiplicity;
  public String role;
  public String visibility;
  public ObjClassT objClass;
  public ObjRelationT relation;
  public boolean isAggregate;
  public boolean isMeta;
  
  /**
    * Constructors
    */
    
  public ObjRoleT(ObjModelT aModel, int anId, String aM, String aR, ObjClassT aC, boolean anA, boolean anIsM)
  {
		super(aModel, anId);

    multiplicity = aM;
    role = aR;
    visibility = "public";
    objClass = aC;
    isAggregate = anA;
    isMeta = anIsM;
    // The owning relation is not known here and stays null until it is set elsewhere.
    relation = null;
  }
  
  public ObjRoleT(ObjModelT aModel, int anId, String aM, String aR, ObjClassT aC, ObjRelationT aRelation, boolean anA, boolean anIsM)
  {
		super(aModel, anId);

    multiplicity = aM;
    role = aR;
    visibility = "public";
    objClass = aC;
    isAggregate = anA;
    isMeta = anIsM;
    relation = aRelation;
  }
  public ObjRoleT(ObjModelT aModel, String aM, String aR, ObjClassT aC, boolean anA, boolean anIsM)
  {
		super(aModel);

    multiplicity = aM;
    role = aR;
    visibility = "public";
    objClass = aC;
    isAggregate = anA;
    isMeta = anIsM;
  }
  
  public ObjRoleT(ObjRelationT aRelation, ObjClassT aC, boolean anA)
  {
		// The model is read from the relation, so aRelation must not be null.
		super(aRelation.model);

    multiplicity = "";
    role = "";
    visibility = "public";
    objClass = aC;
    isMeta = false;
    relation = aRelation;
    isAggregate = anA;
  }
  
	/**
	 * Accept Visitorpattern
	 */
	 
	 public void accept(ObjVisitorT visitor)
	 {
	 	visitor.visitObjRole(this);
	 }
        
	/**
	 * Copy roles to another model
	 */
	 
   public ObjEntityT copy()
   {
	   return copy(ObjEditorSettings.clipBoard);
   }
        
   public ObjEntityT copy(ObjModelT newModel)
   {
	  // The copy points at whatever class findClass returns for newModel; the owning relation is
	  // not carried over.
	  ObjClassT copiedClass = newModel.findClass(objClass);
	  ObjRoleT newRole = new ObjRoleT(newModel, multiplicity, role, copiedClass, isAggregate, isMeta);
	  newRole.visibility = visibility;
	  
	  return newRole;
	}
}
