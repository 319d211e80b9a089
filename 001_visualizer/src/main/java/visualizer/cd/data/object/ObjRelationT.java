package visualizer.cd.data.object;

import java.util.Enumeration;

/**
  * An ObjRelationT represents all relations between classes.
  *
  * The roles() method is used for dereferencing the relations and has to be implemented
  * for each subclass individually.
  */
  
public abstract class ObjRelationT extends ObjEntityT
{
	public boolean communication;
	
	/**
	 * Constructors
	 */
	
	public ObjRelationT(ObjModelT model, int oid)
	{
		super(model, oid);
		
		// Both constructors start every relation with communication set to true.
		communication = true;
	}
	
	public ObjRelationT(ObjModelT model)
	{
		super(model);
		
		communication = true;
	}
	
	/**
	 * Enumerate the roles of this relation.
	 */
	 
  public abstract Enumeration roles();
  
  /**
   * returns the name of the relation.
   */
  
  public abstract String getName();

}
