package visualizer.cd.data.object;

import java.awt.Point;

/**
 * Abstract base class for all relations on a diagram.
 */

public abstract class ObjRelationPositionT implements ObjVisitable
{
	public ObjModuleT module; // the diagram this instance is related to

	/**
	 * Neither direction nor the points p1 to p4 are set by the constructor, so they start as 0 and
	 * null.
	 */
	public int direction; // the direction wherein the relation positioning ends, left to right etc.
	public ObjRelationT relation;
	public String position;
	public ObjClassPositionT firstClassPosition;
	public ObjClassPositionT secondClassPosition;
	/**
	 * The base class never assigns this. Its setHangingClassPosition only prints an error, so only
	 * subclasses that override it can fill this in.
	 */
	public ObjClassPositionT hangingClassPosition;
	
	public Point p1;
	public Point p2;
	public Point p3;
	public Point p4;
	
	public ObjRelationPositionT(ObjModuleT module, String position, ObjClassPositionT firstClassPosition, ObjClassPositionT secondClassPosition, ObjRelationT relation)
	{
		// set the reference to the owning diagram
		this.module = module;
		
		// set position and the related class positions
		this.position = position;
		this.relation = relation;
		this.firstClassPosition = firstClassPosition;
		this.secondClassPosition = secondClassPosition;
	}

	/**
	 *	Update the position of the relation
	 */
	 
	public void updatePosition() {};
	
	/**
	 * Copy a simple relation to the object layer clipboard
	 */
	
	public abstract void copy();
	
	/**
	 * Copy a simple relation to a given new model
	 */
	
	public abstract void copy(ObjModelT newModel, ObjModuleT module);

	/**
	 * Remove the simple relation from the current diagram
	 */
	 
	 public void hide()
	 {
	 	// remove the positions from the diagram
	 	module.removeRelationPosition(this);
	 }
	 
	 /**
	  * set a hanging class for the relation position
	  */
	  
	  public void setHangingClassPosition(ObjClassPositionT hangingClassPosition)
	  {
	  	// not supported here, only an error is reported
	  	System.out.println("Error: trying to add a hanging class to inheritance relation ?");
	  }
}
