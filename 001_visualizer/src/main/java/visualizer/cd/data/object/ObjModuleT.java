package visualizer.cd.data.object;

import java.util.Enumeration;
import java.util.Vector;

/**
  * Represents a diagram. A diagram groups classes and relations between
  * classes together to form a class diagram. Classes can appear on more than one diagram.
  */

public class ObjModuleT extends ObjEntityT
{
	public String name;
	/**
	 * Each Vector holds only positions of its own kind. updatePositions casts every element, so
	 * any other type throws ClassCastException.
	 */
	public Vector relationPositions;
	public Vector classPositions;
	public Vector packagePositions;
	public Vector frameworkPositions;
	
	// the oid of the parent diagram of this diagram (-1 if none)
	public int parentOid;
	
	// helper variables
	private static int moduleCount = 0;
		
	public ObjModuleT(ObjModelT model)
	{
		super(model);
		// The counter is static, so default names keep counting across all models and all
		// diagrams: the first default-named diagram is "NewDiagram1" and the next is
		// "NewDiagram2". Only this constructor advances it.
		name = "NewDiagram"+(++moduleCount);
		initializeVariables();
	}
	
	public ObjModuleT(ObjModelT model, String name)
	{
		super(model);
		this.name = name;
		initializeVariables();
	}

	/**
	 * Passes the given oid to the entity base; the other constructors leave the oid to the base.
	 */
	public ObjModuleT(ObjModelT model, String name, int oid)
	{
		super(model, oid);
		this.name = name;
		initializeVariables();
	}

	protected void initializeVariables()
	{
		// -1 means no parent diagram. Every constructor calls this, so a new diagram is always top
		// level until parentOid is set.
		parentOid = -1; // default: top level, all new diagrams become top level

		relationPositions = new Vector();
		classPositions = new Vector();
		packagePositions = new Vector();
		frameworkPositions = new Vector();
	}
	
	/**
	 * Accept: a hook for the Visitor pattern.
	 */

	public void accept(ObjVisitorT visitor)
	{
		visitor.visitObjModule(this);
	}
	
	/**
	 * Change the name of the diagram.
	 */
	
	public void changeName(String newName)
	{
		// change the name of the diagram
		name = newName;
		
		// update the views so they show the new name
		model.updateViews();
	}
	
	/**
	 * Update all positions on the diagram
	 */

	public void updatePositions()
	{
		// update the class positions
		Enumeration classEnum = classPositions.elements();
		// Class positions are updated before relation positions. Relations hold references to
		// class positions, so keep this order if a relation's update reads them.
		while(classEnum.hasMoreElements())
			((ObjClassPositionT)classEnum.nextElement()).updatePosition();
				
		// update the relation positions
		Enumeration relationEnum = relationPositions.elements();
		while(relationEnum.hasMoreElements())
			((ObjRelationPositionT)relationEnum.nextElement()).updatePosition();	
	
		// update the package positions
		Enumeration packageEnum = packagePositions.elements();
		while(packageEnum.hasMoreElements())
			((ObjPackagePositionT)packageEnum.nextElement()).updatePosition();	
	
		// update the framework positions
		Enumeration frameworkEnum = frameworkPositions.elements();
		while(frameworkEnum.hasMoreElements())
			((ObjFrameworkPositionT)frameworkEnum.nextElement()).updatePosition();	
	
		// update the view
		model.updateViewPositions();
	}

	/**
	 * Add a relation position to the diagram, unless the relation is already on it.
	 */
	
	public void addRelationPosition(ObjRelationPositionT relationPosition)
	{
		// does this relationPosition exist in this diagram already ?
		if(findRelationPosition(relationPosition) == null)
		{
			// mark the relation as having a position
			relationPosition.relation.setHasPosition(true);
			// if not: it's a new one for this diagram
			relationPositions.addElement(relationPosition);
			
			// update the views
			model.updateViews();
		}	
	}

	/**
	 * Add a class to the diagram
	 */
	
	public void addClassPosition(ObjClassPositionT classPosition)
	{
		// does this classPosition exist in this diagram already ?
		if(findClassPosition(classPosition) == null)
		{
			// mark the class as having a position
			classPosition.objClass.setHasPosition(true);
			// if not: it's a new one for this diagram
			classPositions.addElement(classPosition);
		
			// update the views
			model.updateViews();
		}
	}

	/**
	 * Add a package to the diagram
	 */
	
	public void addPackagePosition(ObjPackagePositionT packagePosition)
	{
		// does this packagePosition exist in this diagram already ?
		if(findPackagePosition(packagePosition) == null)
		{
			// mark the package as having a position
			packagePosition.objPackage.setHasPosition(true);
			// if not: it's a new one for this diagram
			packagePositions.addElement(packagePosition);
		
			// update the views
			model.updateViews();
		}
	}

	/**
	 * Add a framework to the diagram
	 */
	
	public void addFrameworkPosition(ObjFrameworkPositionT frameworkPosition)
	{
		// does this frameworkPosition exist in this diagram already ?
		if(findFrameworkPosition(frameworkPosition) == null)
		{
			// mark the framework as having a position
			frameworkPosition.objFramework.setHasPosition(true);
			// if not: it's a new one for this diagram
			frameworkPositions.addElement(frameworkPosition);
		
			// update the views
			model.updateViews();
		}
	}

	/**
	 * Remove a relation position from the diagram
	 */
	
	public void removeRelationPosition(ObjRelationPositionT relationPosition)
	{
		// removeElement drops only the first element equal to the argument and does nothing if
		// there is none. The views are refreshed either way, and the hasPosition flag set when
		// adding is left as it is.
		relationPositions.removeElement(relationPosition);
		model.updateViews();
	}

	/**
	 * Remove a class position from the diagram
	 */
	
	public void removeClassPosition(ObjClassPositionT classPosition)
	{
		classPositions.removeElement(classPosition);
		model.updateViews();
	}

	/**
	 * Remove a package position from the diagram
	 */
	
	public void removePackagePosition(ObjPackagePositionT packagePosition)
	{
		// removeElement compares with equals, and ObjPackagePositionT.equals compares package
		// oids. So the first position showing the same package is removed, even if it is a
		// different object.
		packagePositions.removeElement(packagePosition);
		model.updateViews();
	}

	/**
	 * Remove a framework position from the diagram
	 */
	
	public void removeFrameworkPosition(ObjFrameworkPositionT frameworkPosition)
	{
		frameworkPositions.removeElement(frameworkPosition);
		model.updateViews();
	}

	/**
	 * Add a class position to a relation position
	 */
	
	public void addHangingClass(ObjRelationPositionT relationPosition, ObjClassPositionT classPosition)
	{
		// The base ObjRelationPositionT only prints an error here, so this takes effect only for
		// relation kinds that override setHangingClassPosition.
		relationPosition.setHangingClassPosition(classPosition);
	}
	
	/**
	 * Find the relation position on the diagram that shows the same relation. Return null if unknown.
	 */
	
	public ObjRelationPositionT findRelationPosition(ObjRelationPositionT relationPosition)
	{
		ObjRelationPositionT result;
		
		Enumeration relationEnum = relationPositions.elements();
		while(relationEnum.hasMoreElements())
		{
			result = (ObjRelationPositionT)relationEnum.nextElement();
			// Matching is by the oid of the shown relation, not by position identity. This is what
			// keeps the add methods from placing one relation twice on a diagram.
			if(result.relation.oid == relationPosition.relation.oid)
				return result;
		}	
		return null;
	}

	/**
	 * Find the class position on the diagram that shows the same class. Return null if unknown.
	 */
	
	public ObjClassPositionT findClassPosition(ObjClassPositionT classPosition)
	{
		ObjClassPositionT result;
		
		Enumeration classEnum = classPositions.elements();
		while(classEnum.hasMoreElements())
		{
			result = (ObjClassPositionT)classEnum.nextElement();
			// Matches by class oid, so a different position object for the same class counts as
			// already present.
			if(result.objClass.oid == classPosition.objClass.oid)
				return result;
		}	
		return null;
	}

	/**
	 * Find the package position on the diagram that shows the same package. Return null if unknown.
	 */
	
	public ObjPackagePositionT findPackagePosition(ObjPackagePositionT packagePosition)
	{
		ObjPackagePositionT result;
		
		Enumeration packageEnum = packagePositions.elements();
		while(packageEnum.hasMoreElements())
		{
			result = (ObjPackagePositionT)packageEnum.nextElement();
			// Matches by package oid, so a different position object for the same package counts
			// as already present.
			if(result.objPackage.oid == packagePosition.objPackage.oid)
				return result;
		}	
		return null;
	}

	/**
	 * Find the framework position on the diagram that shows the same framework. Return null if unknown.
	 */
	
	public ObjFrameworkPositionT findFrameworkPosition(ObjFrameworkPositionT frameworkPosition)
	{
		ObjFrameworkPositionT result;
		
		Enumeration frameworkEnum = frameworkPositions.elements();
		while(frameworkEnum.hasMoreElements())
		{
			result = (ObjFrameworkPositionT)frameworkEnum.nextElement();
			// Matches by framework oid, so a different position object for the same framework
			// counts as already present.
			if(result.objFramework.oid == frameworkPosition.objFramework.oid)
				return result;
		}	
		return null;
	}

	/**
	 * find a ObjClassPositionT for a given ObjClassT. Return null if unknown.
	 */
	
	public ObjClassPositionT findClassPosition(ObjClassT objClass)
	{
		ObjClassPositionT result;
		
		Enumeration classEnum = classPositions.elements();
		while(classEnum.hasMoreElements())
		{
			result = (ObjClassPositionT)classEnum.nextElement();
			// Same oid match as the overload above, for callers that hold the class rather than a
			// position of it.
			if(result.objClass.oid == objClass.oid)
				return result;
		}	
		return null;
	}

}
