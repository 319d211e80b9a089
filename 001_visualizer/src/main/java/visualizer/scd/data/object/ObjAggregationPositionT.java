/*
 * Computes and holds the drawing of one aggregation between two class boxes in a module: end
 * points p1 and p4, bend points p2 and p3, an optional point p5 toward a describing class, and an
 * arrowhead at p1. The constructor and setHangingClassPosition both call updatePosition, which
 * rebuilds all of it from the boxes' current coordinates, so it must be rerun after a box moves.
 */
package visualizer.scd.data.object;

import java.awt.Point;
import java.awt.Polygon;

//	A modeling object that stores the position of a modRelationT
//	The model object is a hooker between a class position and an relation
//	Also carries a aggregation arrow class-box to show polymorphism
//	ModRelationPositionT stores the shape and positional information of the line:
public class ObjAggregationPositionT extends ObjRelationPositionT {
	public ObjAggregationT aggregation;
	public Point p5; // Point of the arrow to describe class from the collection
	public Polygon aggregationSymbol;

	public ObjAggregationPositionT (ObjModuleT mod, String position, ObjAggregationT aggregation, 
									ObjClassPositionT first, ObjClassPositionT second) {
		super (mod, position, first, second, aggregation);
		this.aggregation = aggregation;

		if (aggregation.describedBy != null) {
			hangingClassPosition = mod.findClassPosition(aggregation.describedBy); }

		updatePosition();


	}

// --------- Copy methods
	public void accept(ObjVisitorT visitor)
		{ visitor.visitObjAggregationPosition(this); }

	public void copy () {
		copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
	}

	/**
	 * Adds a position only when both end classes already have positions in mod; otherwise nothing
	 * is added. The aggregation is copied into model first, and that copy registers itself there.
	 */
	public void copy(ObjModelT model, ObjModuleT mod) {
		ObjClassPositionT firstClassPos = mod.findClassPosition(firstClassPosition.objClass);
		ObjClassPositionT secondClassPos = mod.findClassPosition(secondClassPosition.objClass);
		if (firstClassPos != null && secondClassPos != null) {
			ObjAggregationT assoc = (ObjAggregationT) aggregation.copy(model);
			mod.addRelationPosition(new ObjAggregationPositionT(mod, position, assoc, firstClassPos, secondClassPos)); }
		else
			firstClassPos = null;
	}
	
	/**
	 * Removes only this drawing from its module; the aggregation stays in the model.
	 */
	public void hide()
		{ module.removeRelationPosition(this); }

	public void setHangingClassPosition(ObjClassPositionT position) {
		hangingClassPosition = position;
		// Also records the class in the aggregation so copies keep it; position must not be null.
		aggregation.describedBy = position.objClass;
		updatePosition();
	}

	public void updatePosition() {
		this.p1 = firstClassPosition.getNextAggregPos(secondClassPosition);
		this.p4 = secondClassPosition.getNextAssocPos(firstClassPosition);
		if (hangingClassPosition != null) {
			p5 = hangingClassPosition.nextTopPos();
		} else {
			p5 = null; }

		// dx and dy run from the first box's centre to the second's; with y growing downward, the
		// branches pick which side of the first box faces the second.
		int dx = secondClassPosition.x + secondClassPosition.width/2 - (firstClassPosition.x + firstClassPosition.width/2);
		int dy = secondClassPosition.y + secondClassPosition.height/2 - (firstClassPosition.y + firstClassPosition.height/2);
		// Example: centres (100,100) and (120,200) give dx 20 and dy 100, so the second box is
		// mostly below: the bend sits 30 pixels under p1 and the arrowhead opens downward,
		// direction 1.
		if (dx < dy && dx > -dy) {
      		p2 = new Point (p1.x, p1.y + 30); p3 = new Point (p4.x,p2.y);
	  		aggregationSymbol = new Polygon();
	  		aggregationSymbol.addPoint(p1.x-5,p1.y+7);
	  		aggregationSymbol.addPoint(p1.x,p1.y);
	  		aggregationSymbol.addPoint(p1.x+5,p1.y+7);
			direction = 1; 
			// A fresh Point with the same coordinates, so p1 no longer refers to the object
			// getNextAggregPos returned.
			p1 = new Point(p1.x, p1.y);
		} else if (dx > dy && dx < -dy) {
      		p2 = new Point (p1.x, p1.y - 30); p3 = new Point (p4.x,p2.y);
	  		aggregationSymbol = new Polygon();
	  		aggregationSymbol.addPoint(p1.x-5,p1.y-7);
	  		aggregationSymbol.addPoint(p1.x,p1.y);
	  		aggregationSymbol.addPoint(p1.x+5,p1.y-7);
			direction = 2; 
			p1 = new Point(p1.x, p1.y);
		} else if (dx < dy && dx < -dy) {
      		p2 = new Point (p1.x - 30, p1.y);
      		p3 = new Point (p2.x,p4.y);
	  		aggregationSymbol = new Polygon();
	  		aggregationSymbol.addPoint(p1.x-7,p1.y-5);
	  		aggregationSymbol.addPoint(p1.x,p1.y);
	  		aggregationSymbol.addPoint(p1.x-7,p1.y+5);
			direction = 3; 
			p1 = new Point(p1.x, p1.y);
		} else {
      		p2 = new Point (p1.x + 30, p1.y); p3 = new Point (p2.x,p4.y);
	  		aggregationSymbol = new Polygon();
	  		aggregationSymbol.addPoint(p1.x+7,p1.y-5);
			aggregationSymbol.addPoint(p1.x,p1.y);
			aggregationSymbol.addPoint(p1.x+7,p1.y+5);
			direction = 4; 
			p1 = new Point(p1.x, p1.y);
		}

	} //updatePosition

}
