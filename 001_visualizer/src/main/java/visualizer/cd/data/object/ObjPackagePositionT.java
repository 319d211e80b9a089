package visualizer.cd.data.object;

/**
  * A packagePosition is an instance of a package on a certain diagram.
  */

public class ObjPackagePositionT implements ObjVisitable
{
	// location of the packagePosition instance on a diagram
	public int x;
	public int y;
	public int width;
	public int height;
	// the diagram on which the packagePosition is defined
	public ObjModuleT module;
	// the package shown
	public ObjPackageT objPackage;
	
	public ObjPackagePositionT(ObjModuleT module)
	{
		this.module = module;
		x = 0;
		y = 0;
		width = 0;
		height = 0;
		objPackage = null;
	}
	
	public ObjPackagePositionT(ObjModuleT module, int x, int y, int width, int height, ObjPackageT objPackage)
	{
		this.module = module;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.objPackage = objPackage;
	}

	/**
	 * Return if the objects are pointing to the same package
	 */
	
	public boolean equals(Object object)
	{
		// A position with no package equals only itself. Null, other types and positions
		// without a package are not equal.
		if(this == object)
			return true;
		if(objPackage == null || !(object instanceof ObjPackagePositionT) || ((ObjPackagePositionT)object).objPackage == null)
			return false;
		return (((ObjPackagePositionT)object).objPackage.oid == objPackage.oid);
	}
	
	/**
	 * Copy the package position to the clipboard
	 */
	 
	 public ObjPackagePositionT copy()
	 {
	  	ObjModelT clipboard = ObjEditorSettings.clipBoard;
	  	// The clipboard copy always goes onto the clipboard's first diagram.
	  	ObjModuleT module = clipboard.firstModule();
	  	return copy(clipboard, module);
	 }

	/**
	 * Copy the package position to another model
	 */
	 
	 public ObjPackagePositionT copy(ObjModelT newModel, ObjModuleT newModule)
	 {
	 	// copy the package underneath
	 	ObjPackageT newPackage = (ObjPackageT)objPackage.copy(newModel);
	 	
	 	// create a packagePosition for it
	 	ObjPackagePositionT newPackagePosition = new ObjPackagePositionT(newModule, x, y, width, height, newPackage);
	 	// If newModule already shows a package with the same oid, the new position is not added,
	 	// but it is still returned.
	 	newModule.addPackagePosition(newPackagePosition);
	 	
	 	return newPackagePosition;
	 }

	/**
	 * Hide the package position on the current diagram.
	 */
	
	public void hide()
	{
		module.removePackagePosition(this);
	}
	
	/**
	 * Accept for visitor pattern
	 */
	
	public void accept(ObjVisitorT visitor)
	{
		visitor.visitObjPackagePosition(this);
	}
	
	/**
	 * Update the position of the package. Nothing to do for packages.
	 */
	
	public void updatePosition()
	{

	}
	
	/**
	 * Move the package position
	 */
	
	public void move(int deltaX, int deltaY)
	{
		// set new position
		x += deltaX;
		// Every move refreshes all positions on the diagram, not just this one.
		y += deltaY;
		// update the positions on the diagram
		module.updatePositions();
	}
	
	/**
	 * Resize the package position
	 */
	
	public void resize(int newX, int newY, int newWidth, int newHeight)
	{
		x = newX;
		y = newY;
		width = newWidth;
		height = newHeight;
		// update the positions on the diagram
		module.updatePositions();
	}
		
}
