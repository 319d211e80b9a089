/*
 * Computes and holds the drawing of one association between two class boxes in a module, with the
 * same fields and update cycle as the aggregation drawing, but with bends placed halfway between
 * the end points instead of 30 pixels out. The describing-class link can be set or cleared here,
 * and each change reruns updatePosition.
 */
package visualizer.scd.data.object;

import java.awt.Point;
import java.awt.Polygon;

//	A modeling object that stores the position of a modRelationT
//	The model object is a hooker between a class position and an relation
//	Also carries a association arrow class-box to show polymorphism
//	ModRelationPositionT stores the shape and positional information of the line:

public class ObjAssociationPositionT extends ObjRelationPositionT {
	public ObjAssociationT association;
	public Point p5; // Point of the arrow to describe class from the collection
	public Polygon associationSymbol;

	public ObjAssociationPositionT (ObjModuleT mod,String position,
									ObjAssociationT asso,
									ObjClassPositionT first,
									ObjClassPositionT second) {
		super(mod, position, first, second, asso);
		this.association = asso;

		if (asso.describedBy != null) {
			hangingClassPosition = mod.findClassPosition(asso.describedBy);
		}
		updatePosition();
	}

// --------- Copy methods
	public void accept(ObjVisitorT visitor)
		{ visitor.visitObjAssociationPosition (this); }

	public void copy () {
		copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule()); }

	/**
	 * Only when both end classes have positions in mod is the association copied into model, where
	 * it registers itself, and a new position added; otherwise nothing is added.
	 */
	public void copy(ObjModelT model, ObjModuleT mod) {
		System.out.println("Copying association");
		ObjClassPositionT firstClassPos = mod.findClassPosition(firstClassPosition.objClass);
		ObjClassPositionT secondClassPos = mod.findClassPosition(secondClassPosition.objClass);
		if (firstClassPos != null && secondClassPos != null) {
			ObjAssociationT assoc = (ObjAssociationT) association.copy(model);
			mod.addRelationPosition(new ObjAssociationPositionT(mod, position,
				assoc, firstClassPos, secondClassPos));		
		}
		else
			firstClassPos = null;
	}
	
	public void hide()
		{ module.removeRelationPosition(this); }

	public void setHangingClassPosition(ObjClassPositionT position) {
		hangingClassPosition = position;
		association.describedBy = position.objClass;
		updatePosition();
	}
	
	/**
	 * Clears only this drawing's link; describedBy in the association is left as is, and
	 * ObjAssociationT.removeHangingClass clears that separately.
	 */
	public void removeHangingClass()
		{ hangingClassPosition = null; updatePosition(); }
	
	public void updatePosition() {
		// Both ends use getNextAssocPos, while the aggregation drawing takes its first end from
		// getNextAggregPos.
		this.p1 = firstClassPosition.getNextAssocPos(secondClassPosition);
		this.p4 = secondClassPosition.getNextAssocPos(firstClassPosition);
		if (hangingClassPosition != null) 
			{ p5 = hangingClassPosition.nextTopPos(); }
			else { p5 = null; }
		
		int dx = secondClassPosition.x + secondClassPosition.width/2 - (firstClassPosition.x + firstClassPosition.width/2);
		int dy = secondClassPosition.y + secondClassPosition.height/2 - (firstClassPosition.y + firstClassPosition.height/2);			
		// Example: p1 at (100,150) and p4 at (120,250), with the second box centred below, give
		// direction 1, p2 at (100,200) halfway down, p3 at (120,200), and an arrowhead opening
		// downward.
		if (dx < dy && dx > -dy) {
      		p2 = new Point (p1.x,(p1.y + p4.y)/2); p3 = new Point (p4.x,p2.y);
      		associationSymbol = new Polygon();
      		associationSymbol.addPoint(p1.x-5,p1.y+7);
      		associationSymbol.addPoint(p1.x,p1.y);
      		associationSymbol.addPoint(p1.x+5,p1.y+7);
			direction = 1; 
			p1 = new Point(p1.x, p1.y);
		} else if (dx > dy && dx < -dy) {
      		p2 = new Point (p1.x,(p1.y + p4.y)/2);
      		p3 = new Point (p4.x,p2.y);
      		associationSymbol = new Polygon();
      		associationSymbol.addPoint(p1.x-5,p1.y-7);
      		associationSymbol.addPoint(p1.x,p1.y);
      		associationSymbol.addPoint(p1.x+5,p1.y-7);
			direction = 2; 
			p1 = new Point(p1.x, p1.y);
		} else if (dx > dy && dx > -dy) {
      		p2 = new Point ((p1.x + p4.x)/2,p1.y);
      		p3 = new Point (p2.x, p4.y);
			associationSymbol = new Polygon();
			associationSymbol.addPoint(p1.x+7,p1.y-5);
			associationSymbol.addPoint(p1.x,p1.y);
			associationSymbol.addPoint(p1.x+7,p1.y+5);
			direction = 3; 
			p1 = new Point(p1.x, p1.y);
		} else {
			p2 = new Point ((p1.x + p4.x)/2, p1.y); p3 = new Point (p2.x,p4.y);
			associationSymbol = new Polygon();
			associationSymbol.addPoint(p1.x-7,p1.y-5);
			associationSymbol.addPoint(p1.x,p1.y);
			associationSymbol.addPoint(p1.x-7,p1.y+5);
			direction = 4; 
			p1 = new Point(p1.x, p1.y);
		}

	} //updatePosition

}
