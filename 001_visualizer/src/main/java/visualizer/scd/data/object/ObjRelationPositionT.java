/*
 * Abstract base for drawing a relation on a module between a first and a second class position. It
 * can also hold a hanging class, four points and a direction. Subclasses supply copy and may
 * override setHangingClassPosition and updatePosition.
 */
package visualizer.scd.data.object;

import java.awt.Point;

public abstract class ObjRelationPositionT implements ObjVisitable {
	public ObjModuleT        module;
	public String            position;
	public ObjRelationT      relation;
	public ObjClassPositionT firstClassPosition;
	public ObjClassPositionT secondClassPosition;
	public ObjClassPositionT hangingClassPosition;  // not used for inheritance
	
	public Point p1;
	public Point p2;
	public Point p3;
	public Point p4;
	
	public int   direction;
	
	/**
	 * The points, direction and hanging class are not set here, so they start as null or 0.
	 */
	public ObjRelationPositionT(ObjModuleT module, String position, ObjClassPositionT firstClass,
			ObjClassPositionT secondClass, ObjRelationT relation) {
		this.module = module;
		this.position = position; 
		this.relation = relation;
		this.firstClassPosition = firstClass;
		this.secondClassPosition = secondClass;
	}
	
	public abstract void copy();
	
	public abstract void copy(ObjModelT m, ObjModuleT module);
	
	public void hide() { module.removeRelationPosition(this); }
	
	/**
	 * The base version only prints an error and stores nothing. ObjModuleT.addHangingClass reaches
	 * this method.
	 */
	public void setHangingClassPosition(ObjClassPositionT c) {
		System.out.println("Error: trying to add a hanging class to inheritance relation ?");
	}
	
	public void updatePosition() {}
}
