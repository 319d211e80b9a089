/*
 * Lays out an association line between two class positions as an orthogonal path p1–p2–p3–p4 whose
 * middle segment lies halfway between the end points. updatePosition picks one of four directions
 * from the offset between the class centres, as the aggregation layout does, but here east is
 * numbered 3 and west 4.
 */
package visualizer.cd.data.object;

import java.awt.Point;

public class ObjAssociationPositionT extends ObjRelationPositionT {

	public ObjAssociationT association;
	public Point p5;

	public ObjAssociationPositionT(ObjModuleT m, String pos, 
		ObjAssociationT a, ObjClassPositionT c1, ObjClassPositionT c2) {
		super(m, pos, c1, c2, a);
		association = a;
		if (a.describedBy != null)
			hangingClassPosition = m.findClassPosition(a.describedBy);
		updatePosition();	
	}

	public void accept(ObjVisitorT v) {
		v.visitObjAssociationPosition(this);
	}

	public void copy() {
		copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
	}

	public void copy(ObjModelT model, ObjModuleT module) {
		ObjClassPositionT cl1,cl2;
		System.out.println("Copying association");
		cl1 = module.findClassPosition(firstClassPosition.objClass);
		cl2 = module.findClassPosition(secondClassPosition.objClass);
		if (cl1 != null && cl2 != null) {
			ObjAssociationT a = (ObjAssociationT) association.copy(model);
			module.addRelationPosition(new ObjAssociationPositionT(
				module, position, a, cl1, cl2));
		} else module = null;
	}

	public void hide() {
		module.removeRelationPosition(this);
	}
		
	/**
	 * Writes describedBy as well, so the model and the drawn hanging class agree, then recomputes
	 * p5 and the path.
	 */
	public void setHangingClassPosition(ObjClassPositionT c) {
		hangingClassPosition = c;
		association.describedBy = c.objClass;
		updatePosition();
	}

	/**
	 * Clears only the view's hanging class; association.describedBy keeps its value.
	 */
	public void removeHangingClass() {
		hangingClassPosition = null;
		updatePosition();
	}

	public void updatePosition() {
		p1 = firstClassPosition.getNextAssocPos(secondClassPosition);
		p4 = secondClassPosition.getNextAssocPos(firstClassPosition);

		if (hangingClassPosition != null)
			p5 = hangingClassPosition.nextTopPos();
		else p5 = null;

		int dx = 
			secondClassPosition.x + secondClassPosition.width/2 - 
			(firstClassPosition.x + firstClassPosition.width/2);
		int dy = 
			secondClassPosition.y + secondClassPosition.height/2 - 
			(firstClassPosition.y + firstClassPosition.height/2);

		if (dx < dy && dx > -dy) { // south
			// The bend points split the span at its midpoint: p1=(100,150) and p4=(200,350) give
			// p2=(100,250) and p3=(200,250).
			p2 = new Point(p1.x, (p1.y + p4.y)/2);
			p3 = new Point(p4.x, p2.y);
			direction = 1;
		} else if (dx > dy && dx < -dy) {
			p2 = new Point(p1.x, (p1.y + p4.y)/2);
			p3 = new Point(p4.x, p2.y);
			direction = 2; 
		} else if (dx > dy && dx > -dy) { // east;
			p2 = new Point((p1.x + p4.x)/2, p1.y);
			p3 = new Point(p2.x, p4.y);
			direction = 3;
		} else { // west	
			p2 = new Point((p1.x + p4.x)/2, p1.y);
			p3 = new Point(p2.x, p4.y);
			direction = 4;
		}

	}
}
