/*
 * Lays out an aggregation line between two class positions as an orthogonal path p1–p2–p3–p4, with
 * a diamond at the first class's end. The constructor links the view to its aggregation and to any
 * describing class, then calls updatePosition. That method picks a direction from the offset
 * between the two class centres and rebuilds the points and the diamond; setHangingClassPosition
 * and the copy also end in this computation.
 */
package visualizer.cd.data.object;

import java.awt.Point;
import java.awt.Polygon;

public class ObjAggregationPositionT extends ObjRelationPositionT {

	public ObjAggregationT aggregation;
	public Point p5;
	public Polygon aggregationSymbol;

	public ObjAggregationPositionT(ObjModuleT m, String pos, 
		ObjAggregationT a, ObjClassPositionT c1, ObjClassPositionT c2) {
		super(m, pos, c1, c2, a);
		aggregation = a;
		if (a.describedBy != null)
			hangingClassPosition = m.findClassPosition(a.describedBy);
		updatePosition();
	}

	public void accept(ObjVisitorT v) {
		v.visitObjAggregationPosition(this);
	}

	public void copy() {
		copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
	}

	public void copy(ObjModelT model, ObjModuleT module) {
		ObjClassPositionT cl1,cl2;
		cl1 = module.findClassPosition(firstClassPosition.objClass);
		cl2 = module.findClassPosition(secondClassPosition.objClass);
		// The copy is made only when both classes already have positions in the target module;
		// otherwise nothing is added.
		if (cl1 != null && cl2 != null) {
			ObjAggregationT a = (ObjAggregationT) aggregation.copy(model);
			module.addRelationPosition(new ObjAggregationPositionT(
				module, position, a, cl1, cl2));
		} else module = null;
	}

	public void hide() {
		module.removeRelationPosition(this);
	}

	public void setHangingClassPosition(ObjClassPositionT c) {
		hangingClassPosition = c;
		aggregation.describedBy = c.objClass;
		updatePosition();
	}


	public void updatePosition() {
		p1 = firstClassPosition.getNextAggregPos(secondClassPosition);
		p4 = secondClassPosition.getNextAssocPos(firstClassPosition);

		if (hangingClassPosition != null)
			p5 = hangingClassPosition.nextTopPos();
		else p5 = null;

		// dx and dy run from the first class centre to the second, with screen y growing downward.
		// For example, centres (100,100) and (120,300) give dx=20 and dy=200, so dy exceeds |dx|
		// and the south branch is taken; ties such as dx==dy fall to the east branch.
		int dx = 
			secondClassPosition.x + secondClassPosition.width/2 - 
			(firstClassPosition.x + firstClassPosition.width/2);
		int dy = 
			secondClassPosition.y + secondClassPosition.height/2 - 
			(firstClassPosition.y + firstClassPosition.height/2);

		if (dx < dy && dx > -dy) { // south
			// p2 sits 30 pixels past the original p1, and the diamond is 14 long and 10 wide;
			// moving p1 to its far tip makes the line start after the diamond. With p1=(100,150)
			// the diamond spans y 150–164, p2 is (100,180), and p1 becomes (100,164).
			p2 = new Point(p1.x, p1.y + 30);
			p3 = new Point(p4.x, p2.y);
			aggregationSymbol = new Polygon();
			aggregationSymbol.addPoint(p1.x, p1.y);
			aggregationSymbol.addPoint(p1.x + 5, p1.y + 7);
			aggregationSymbol.addPoint(p1.x, p1.y + 14);
			aggregationSymbol.addPoint(p1.x - 5, p1.y + 7);
			aggregationSymbol.addPoint(p1.x, p1.y);
			direction = 1;
			p1 = new Point(p1.x, p1.y + 14);
		} else if (dx > dy && dx < -dy) {
			p2 = new Point(p1.x, p1.y - 30);
			p3 = new Point(p4.x, p2.y);
			aggregationSymbol = new Polygon();
			aggregationSymbol.addPoint(p1.x, p1.y);
			aggregationSymbol.addPoint(p1.x + 5, p1.y - 7);
			aggregationSymbol.addPoint(p1.x, p1.y - 14);
			aggregationSymbol.addPoint(p1.x - 5, p1.y - 7);
			aggregationSymbol.addPoint(p1.x, p1.y);
			direction = 2; 
			p1 = new Point(p1.x, p1.y - 14);
		} else if (dx < dy && dx < -dy) {
			p2 = new Point(p1.x - 30, p1.y); // west
			p3 = new Point(p2.x, p4.y);
			aggregationSymbol = new Polygon();
			aggregationSymbol.addPoint(p1.x, p1.y);
			aggregationSymbol.addPoint(p1.x - 7, p1.y + 5);
			aggregationSymbol.addPoint(p1.x - 14, p1.y);
			aggregationSymbol.addPoint(p1.x - 7, p1.y - 5);
			aggregationSymbol.addPoint(p1.x, p1.y);
			direction = 3;
			p1 = new Point(p1.x - 14, p1.y);
		} else { // east;
			p2 = new Point(p1.x + 30, p1.y);
			p3 = new Point(p2.x, p4.y);
			aggregationSymbol = new Polygon();
			aggregationSymbol.addPoint(p1.x, p1.y);
			aggregationSymbol.addPoint(p1.x + 7, p1.y + 5);
			aggregationSymbol.addPoint(p1.x + 14, p1.y);
			aggregationSymbol.addPoint(p1.x + 7, p1.y - 5);
			aggregationSymbol.addPoint(p1.x, p1.y);
			direction = 4;
			p1 = new Point(p1.x + 14, p1.y);
		}	
	}
}
