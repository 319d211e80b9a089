package visualizer.cd.data.object;

import java.util.Vector;

/**
  * Represents an UML package. Note, as with the other object layer objects, this is not a
  * java package representative.
  */

public class ObjPackageT extends ObjEntityT
{
	// with name parameter
	public String name;
	// with stereotype parameter
	public String stereotype;
	public Vector children;

	// helper variables
	private static int packageCount = 0;
	
	/**
	 * Create a package with a default name.
	 */

	public ObjPackageT(ObjModelT model)
	{
		super(model);
		// The counter is static and shared across models. copy(ObjModelT) also uses this
		// constructor, so each copy advances the counter before its name is overwritten.
		name = "NewPackage"+(++packageCount);
		initializeVariables();
	}

	/**
	 * Create specific named package.
	 */
	
	public ObjPackageT(ObjModelT model, String name)
	{
		super(model);
		this.name = name;
		initializeVariables();
	}

	/**
	 * Create specific named package.
	 */
	
	public ObjPackageT(ObjModelT model, String name, int oid)
	{
		super(model, oid);
		this.name = name;
		initializeVariables();
	}

	protected void initializeVariables()
	{
		stereotype = "";
	}

	/**
	 * Copy package to object layer clipboard (default)
	 */
	
	public ObjEntityT copy()
	{
		return copy(ObjEditorSettings.clipBoard);
	}
		
	/**
	 *	Copy the package to a new model
	 */
	
	 public ObjEntityT copy(ObjModelT newModel)
	 {
	 	// Only the name carries over. The copy gets its oid from the base constructor, and its
	 	// stereotype restarts as empty.
	 	ObjPackageT newPackage = new ObjPackageT(newModel);
	 	newPackage.name = name;
	 	// add package to the new model
	 	newModel.addPackage(newPackage);
	 	
	 	return newPackage;
	 }
	 
	/**
	 * Accept Visitorpattern
	 */

	public void accept(ObjVisitorT visitor)
	{
		visitor.visitObjPackage(this);
	}
	 
	/**
	 * Print the name.
	 */
	 
	 public void printName()
	 {
	 	System.out.print("[objPackage: "+name+"]");
	 }
}
