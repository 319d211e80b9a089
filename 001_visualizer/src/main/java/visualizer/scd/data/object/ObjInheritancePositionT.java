/*
 * Computes the drawn route and arrowhead of an inheritance link between two class positions in a
 * module. The constructor hands both class positions to the relation-position base and computes
 * the geometry at once. updatePosition takes the end points from the two class positions, works
 * out which side the second class lies on from their centre offset, and fills the bend points p2
 * and p3 plus a triangle polygon beside p1. copy rebuilds the link in another module only when
 * both classes have positions there.
 */
package visualizer.scd.data.object;

import java.awt.Point;
import java.awt.Polygon;

/**
 * positions of inheritances
 */
public class ObjInheritancePositionT extends ObjRelationPositionT {

    public ObjInheritanceT inheritance;

    //graphic attributes
    public Polygon inheritanceSymbol;

    public ObjInheritancePositionT (ObjModuleT m, String position,
				    ObjInheritanceT inheritance,
				    ObjClassPositionT first,
				    ObjClassPositionT second) {
	super (m, position, first, second, inheritance);
	this.inheritance = inheritance;
	updatePosition();
    }

    public void accept (ObjVisitorT visitor) {
	visitor.visitObjInheritancePosition (this);
    }

    public void copy () {
	this.copy (ObjEditorSettings.clipBoard, 
		   ObjEditorSettings.clipBoard.firstModule());
    }

    public void copy (ObjModelT m, ObjModuleT targetModule) {
	ObjClassPositionT firstClass;
	ObjClassPositionT secondClass;
	// Looks up the target module's position for the same class; null is treated as that class not
	// being shown in the module.
	firstClass = targetModule.findClassPosition (firstClassPosition.objClass);
	secondClass = targetModule.findClassPosition (secondClassPosition.objClass);
	// With either end missing in the target module, nothing is copied and nothing is registered.
	if (firstClass == null || secondClass == null) {
	    Object dummy = null;
	} else {
	    ObjInheritanceT inheritanceCopy =
		(ObjInheritanceT) inheritance.copy(m);
	    ObjInheritancePositionT copy =
		new ObjInheritancePositionT (targetModule, position,
					     inheritanceCopy,
					     firstClass, secondClass);
	    targetModule.addRelationPosition (copy);
	}
    }

    public void hide () {
	module.removeRelationPosition (this);
    }

    public void updatePosition() {
	// Fill the points (p1, p2, p3, and p4), relative to
	// firstClassPosition and secondClassPosition

	p1 = firstClassPosition.getNextInheritPos(secondClassPosition);
	// p1 comes from getNextInheritPos on the first class, p4 from getNextAssocPos on the second.
	p4 = secondClassPosition.getNextAssocPos(firstClassPosition);

	// TODO : situation with path points

	int dx = secondClassPosition.x + (secondClassPosition.width / 2) -
	    (firstClassPosition.x + (firstClassPosition.width / 2));
	// dx and dy are the offset from the first class's centre to the second's, with y growing
	// downwards; first at (0,0,100,40) and second at (20,200,100,40) give centres (50,20) and
	// (70,220), so dx=20 and dy=200.
	int dy = secondClassPosition.y + (secondClassPosition.height / 2) -
	    (firstClassPosition.y + (firstClassPosition.height / 2));

	// With dx=20 and dy=200, 20<200 and 20>-200 hold, so this lower branch is taken: p2 sits 20
	// below p1, p3 at p4.x on p2's height, and the triangle tip is 7 below p1 with a 14 wide base
	// at 14 below. Offsets exactly on a diagonal (|dx|==|dy|), and dx=dy=0, match none of the
	// first three tests and end in the final branch.
	if (dx < dy && dx > -dy) {	// different quadrants
	    // second class lower
	    p2 = new Point(p1.x, p1.y+20);
	    p3 = new Point(p4.x, p2.y);
	    inheritanceSymbol = new Polygon();
	    inheritanceSymbol.addPoint (p1.x, p1.y+7);
	    inheritanceSymbol.addPoint (p1.x+7, p1.y+14);
	    inheritanceSymbol.addPoint (p1.x-7, p1.y+14);
	    inheritanceSymbol.addPoint (p1.x, p1.y+7);
	} else if (dx > dy && dx < -dy) {
	    // second class upper
	    p2 = new Point(p1.x, p1.y-20);
	    // Reached when dy is negative and larger in size than dx, so the legs and the triangle
	    // point upwards.
	    p3 = new Point(p4.x, p2.y);
	    inheritanceSymbol = new Polygon();
	    inheritanceSymbol.addPoint (p1.x, p1.y-7);
	    inheritanceSymbol.addPoint (p1.x+7, p1.y-14);
	    inheritanceSymbol.addPoint (p1.x-7, p1.y-14);
	    inheritanceSymbol.addPoint (p1.x, p1.y-7);
	} else if (dx < dy && dx < -dy) {
	    // second class left
	    p2 = new Point(p1.x-20, p1.y);
	    // Horizontal first leg, so p3 shares p2's x and p4's y.
	    p3 = new Point(p2.x, p4.y);
	    inheritanceSymbol = new Polygon();
	    inheritanceSymbol.addPoint (p1.x-7, p1.y);
	    inheritanceSymbol.addPoint (p1.x-14, p1.y+7);
	    inheritanceSymbol.addPoint (p1.x-14, p1.y-7);
	    inheritanceSymbol.addPoint (p1.x-7, p1.y);
	} else {
	    // second class right
	    p2 = new Point(p1.x+20, p1.y);
	    // Mirror of the left case, with the triangle 7 to 14 pixels right of p1.
	    p3 = new Point(p2.x, p4.y);
	    inheritanceSymbol = new Polygon();
	    inheritanceSymbol.addPoint (p1.x+7, p1.y);
	    inheritanceSymbol.addPoint (p1.x+14, p1.y+7);
	    inheritanceSymbol.addPoint (p1.x+14, p1.y-7);
	    inheritanceSymbol.addPoint (p1.x+7, p1.y);
	}

    }

} // class ObjInheritancePositionT
