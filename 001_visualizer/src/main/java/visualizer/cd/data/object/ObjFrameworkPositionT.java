/*
 * Holds the rectangle of a framework as placed in one module, linked back to that module and to
 * the framework entity. Moving and resizing change the rectangle and then ask the module to
 * recompute its positions. Copying clones the framework into a target model and registers a new
 * position with the target module, and hiding removes this position from its module.
 */
package visualizer.cd.data.object;

public class ObjFrameworkPositionT implements ObjVisitable {
    public int x, y, width, height;
    public ObjModuleT module;
    public ObjFrameworkT objFramework;

    public ObjFrameworkPositionT(ObjModuleT module) {
        this.module = module;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        objFramework = null;
    }

    public ObjFrameworkPositionT(ObjModuleT module, int x, int y,
            int width, int height, ObjFrameworkT objFramework) {
        this.module = module;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.objFramework = objFramework;
    }

    /**
     * Compares by the framework's oid; a position without a framework equals only itself.
     */
    public boolean equals(Object anObject) {
        if (this == anObject)
            return true;
        if (objFramework == null || !(anObject instanceof ObjFrameworkPositionT) || ((ObjFrameworkPositionT) anObject).objFramework == null)
            return false;
        return ((ObjFrameworkPositionT) anObject).objFramework.oid == objFramework.oid;
    }

    /**
     * Copies into the clipboard model and places the result in that model's first module.
     */
    public ObjFrameworkPositionT copy() {
        return copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
    }

    /**
     * The framework is copied first so the new position points at an entity of the target model;
     * the new position keeps this geometry and is added to the given module before it is returned.
     */
    public ObjFrameworkPositionT copy(ObjModelT model, ObjModuleT module) {
        ObjFrameworkT objFramework_new = (ObjFrameworkT) objFramework.copy(model);
        ObjFrameworkPositionT frameworkPosition_new =
                new ObjFrameworkPositionT(module, x, y, width, height, objFramework_new);
        module.addFrameworkPosition(frameworkPosition_new);
        return frameworkPosition_new;
    }

    public void hide() {
        module.removeFrameworkPosition(this);
    }

    public void accept(ObjVisitorT visitor) {
        visitor.visitObjFrameWorkPosition(this);
    }

    public void updatePosition() {
    }

    /**
     * Arguments are offsets, not coordinates: a position at (10, 20) moved by (5, -3) ends at (15,
     * 17).
     */
    public void move(int x, int y) {
        this.x += x;
        this.y += y;
        module.updatePositions();
    }

    /**
     * Unlike move, this takes absolute values for both origin and size.
     */
    public void resize(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        module.updatePositions();
    }
}
