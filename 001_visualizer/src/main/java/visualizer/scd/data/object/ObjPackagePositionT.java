/*
 * Places a package on a module as a rectangle. move shifts the rectangle by an offset, while
 * resize replaces all four values. Both then ask the module to refresh every position on the
 * diagram. hide removes this record from its module.
 */
package visualizer.scd.data.object;

public class ObjPackagePositionT implements ObjVisitable {
	public int       x;
	public int       y;
	public int       width;
	public int       height;
	public ObjModuleT    module;
	public ObjPackageT objPackage;
	
	/**
	 * Creates a zero-sized rectangle at the origin with no package. Such a record equals only
	 * itself.
	 */
	public ObjPackagePositionT(ObjModuleT module) {
		this.module = module;
		
		x      = 0;
		y      = 0;
		width  = 0;
		height = 0;
		
		objPackage = null;
	}
	
	public ObjPackagePositionT(ObjModuleT module, int x, int y, int width, int height, ObjPackageT objPackage) {
		this.module = module;
		
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		this.objPackage = objPackage;
	}
	
	/**
	 * Two positions are equal when they place packages with the same oid. A position without a
	 * package equals only itself.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (objPackage == null || !(o instanceof ObjPackagePositionT) || ((ObjPackagePositionT)o).objPackage == null) return false;
		return ((ObjPackagePositionT)o).objPackage.oid == objPackage.oid;
	}
	
	/**
	 * Targets the clipboard model and that model's first module.
	 */
	public ObjPackagePositionT copy() { 
		return copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule()); }
	
	/**
	 * Copies the package into m, which registers it there, then adds the new position to module.
	 * If module already places a package with the same oid, addPackagePosition ignores the new
	 * record, yet it is still returned.
	 */
	public ObjPackagePositionT copy(ObjModelT m, ObjModuleT module) {
		ObjPackageT     c = (ObjPackageT)objPackage.copy(m);
		ObjPackagePositionT p = new ObjPackagePositionT(module, x, y, width, height, c);
		module.addPackagePosition(p);
		return p;
	}

	public void hide() { module.removePackagePosition(this); }
	
	public void accept(ObjVisitorT v) { v.visitObjPackagePosition(this); }
	
	/**
	 * Does nothing, because a package rectangle changes only through move and resize.
	 */
	public void updatePosition() {}
	
	public void move(int dx, int dy) {
		x += dx;
		y += dy;
		module.updatePositions();
	}
	
	public void resize(int x, int y, int width, int height) {
		this.x      = x;
		this.y      = y;
		this.width  = width;
		this.height = height;
		module.updatePositions();
	}
}
