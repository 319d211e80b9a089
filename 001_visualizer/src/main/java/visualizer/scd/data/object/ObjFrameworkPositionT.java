/*
 * Places a framework on a module's diagram as a rectangle (x, y, width, height) and ties it to
 * that module and to the framework it shows. Copying clones the framework into a target model and
 * adds the new position to the target module, while hide removes this position from its own
 * module. Move and resize change the geometry first and then call the module's updatePositions.
 */
package visualizer.scd.data.object;

public class ObjFrameworkPositionT implements ObjVisitable {

    public int x, y, width, height;
    public ObjModuleT module;
    public ObjFrameworkT objFramework;

    /**
     * Initialize the module; position and size start at 0, no framework yet
     */
    public ObjFrameworkPositionT(ObjModuleT m) {
	module = m;
	x = 0;
	y = 0;
	width = 0;
	height = 0;
	objFramework = null;
    }

    public ObjFrameworkPositionT(ObjModuleT m, int x, int y,
				 int width, int height,
				 ObjFrameworkT objFramework) {
	module = m;
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
	this.objFramework = objFramework;
    }

    /**
     * Does not compare the (x, y) values
     */
    public boolean equals (Object other) {
	// Without a framework this position equals only itself.
	if (this == other) {
	    return true;
	}
	// Positions in different modules or with different geometry still count as equal when both
	// frameworks share an oid; a null framework on either side gives false.
	if (objFramework == null || !(other instanceof ObjFrameworkPositionT) || ((ObjFrameworkPositionT)other).objFramework == null) {
	    return false;
	}
	return ((ObjFrameworkPositionT)other).objFramework.oid == 
	    objFramework.oid;
    }

    public ObjFrameworkPositionT copy() {
	return this.copy (ObjEditorSettings.clipBoard, 
			  ObjEditorSettings.clipBoard.firstModule());
    }

    /**
     * copy this framework position to the given model and module
     */
    public ObjFrameworkPositionT copy (ObjModelT m, ObjModuleT targetModule) {
	// objFramework must be set here; ObjFrameworkT.copy also adds the new framework to model m.
	ObjFrameworkT frameCopy = (ObjFrameworkT)objFramework.copy(m);
	ObjFrameworkPositionT copy =
	    new ObjFrameworkPositionT (targetModule, x, y, width, height, frameCopy);
	targetModule.addFrameworkPosition (copy);
	return copy;
    }

    public void hide() {
	module.removeFrameworkPosition(this);
    }

    public void accept(ObjVisitorT visitor) {
	visitor.visitObjFrameWorkPosition(this);
    }

    public void updatePosition() {
    }

    public void move(int deltaX, int deltaY) {
	x += deltaX;
	y += deltaY;
	// move adds deltas, so move(5, -3) shifts the box 5 right and 3 up; updatePositions runs after
	// the fields change, so it sees the new coordinates.
	module.updatePositions();
    }

    /**
     * Unlike move, resize takes absolute values for all four fields.
     */
    public void resize(int newX, int newY, int newWidth, int newHeight) {
	x = newX;
	y = newY;
	width = newWidth;
        height = newHeight;
        module.updatePositions();
    } // resize

} // class ObjFrameworkPositionT
