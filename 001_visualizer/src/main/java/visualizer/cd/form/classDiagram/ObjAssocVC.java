package visualizer.cd.form.classDiagram;

import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;

import visualizer.cd.data.object.ObjAssociationPositionT;
import visualizer.cd.data.object.ObjAssociationT;
import visualizer.cd.data.object.ObjClassPositionT;
import visualizer.cd.data.object.ObjEditorSettings;

/**
 * A <code>ObjAssocVC</code> object draws an association as a dashed arrow in the <code>ObjDrawArea</code>
 * according to its <code>ObjAssociationPositionT</code> object and reacts to mouse input on it.
 */
public class ObjAssocVC extends ObjRelationVC  { 
    /**
     * The editor used to open the specification of the association.
     */
    protected ObjEditor editor;
	/** 
	 * The corresponding associationPosition
	 */
	protected ObjAssociationPositionT associationPosition;
	/**
	 * The corresponding association
	 */
	protected ObjAssociationT association;
	/**
	 * Is a filled circle used for symbolizing multiplicity on side 1?
	 */
	protected boolean isFilledCircle1;
	/**
	 * Is a filled circle used for symbolizing multiplicity on side 2?
	 */
	protected boolean isFilledCircle2;
	/**
	 * Is an open circle used for symbolizing multiplicity on side 1?
	 */
	protected boolean isOpenCircle1;
	/**
	 * Is an open circle used for symbolizing multiplicity on side 2?
	 */
	protected boolean isOpenCircle2;
	/**
	 * Is the String used for symbolizing multiplicity on side 1?
	 */
	protected boolean isStringMult1;
	/**
	 * Is the String used for symbolizing multiplicity on side 2?
	 */
	protected boolean isStringMult2;
	/**
	 * The offset for the label and rolemultiplicity element.
	 */
	protected int offset;
	/**
	 * The coordianations of the circle drawn on part 1 of an relation near side 1.
	 */
	protected Point role1Symbol;
	/**
	 * The coordianations of the circle drawn on part 2 of an relation near side 2.
	 */
	protected Point role2Symbol;
	/**
	 * The position of the String used for symbolizing multiplicity on side 1.
	 */
	protected Point mult1Pos;
	/**
	 * The position of the String used for symbolizing multiplicity on side 2.
	 */
	protected Point mult2Pos;
	/**
	 * The position of the String used for symbolizing a role on side 1.
	 */
	protected Point role1Pos;
	/**
	 * The position of the String used for symbolizing a role on side 2.
	 */
	protected Point role2Pos;
	/**
	 * The position of the String used for an name.
	 */
	protected Point namePos;
	/**
	 * The metrics of the small font used for the labels.
	 */
	protected FontMetrics smallFontMetrics;
	
	/**
	 * Constructor of an <code>ObjAssocVC</code> object.
	 * @param associationPosition The corresponding associationPosition.
	 */
	@SuppressWarnings("unused")
	ObjAssocVC(ObjDrawArea drawArea, ObjAssociationPositionT associationPosition) {
		super(drawArea);
	    this.editor = drawArea.editor;
		this.associationPosition = associationPosition;
		this.association = associationPosition.association;
		this.hasDialog = false;
		this.offset = 5;
	}
	
	/**
	 * Selects the association if it is visited.
	 */
	public void selectVisited() {
		if (association.visited) {
			setSelected(true);
		}
	}

	/**
	 * Tests if the class position is connected to the association.
	 * @param classPosition The <code>ClassPosition</code> that would be connected to the <code>AssociationPosition</code>
	 * @return True if it is an endpoint or the hanging class of the relation; false if not.
	 */
	public boolean isConnected(ObjClassPositionT classPosition) {
		boolean b = associationPosition.firstClassPosition.equals(classPosition) || 
		associationPosition.secondClassPosition.equals(classPosition); 
		if (associationPosition.hangingClassPosition != null) {
			b = b || associationPosition.hangingClassPosition.equals(classPosition);
		}			
		return b;
	}

	/**
	 * Tests if the association is in the current module.
	 */
	public boolean isInCurrentModule() {
		return associationPosition.module.equals(drawArea.getModule());
	}

	/**
	 * Tests if one of the connected class positions lies inside the rectangle.
	 * @param rectangle The rectangle to test the relation inside against.
	 * @return True if a connected class position is inside the rectangle; false otherwise.
	 */
	public boolean isInRectangle(Rectangle rectangle) {
		return rectangle.contains(associationPosition.firstClassPosition.x, associationPosition.firstClassPosition.y) ||
		rectangle.contains(associationPosition.secondClassPosition.x, associationPosition.secondClassPosition.y); 
	}
	
	/**
	 * Tests if at least one segment of the line was clicked
	 * @param x The x coordinate of the click in the <code>ObjDrawArea</code>
	 * @param y The y coordinate of the click in the <code>ObjDrawArea</code>
	 * @return True if the relation-object was clicked.
	 */
	public boolean isClicked(int x, int y) {
	    return isClicked(associationPosition.p1, associationPosition.p2, x, y) ||
	           isClicked(associationPosition.p2, associationPosition.p3, x, y) ||
	           isClicked(associationPosition.p3, associationPosition.p4, x, y);
	}
		
	/**
	 * Delete the corresponding association-object.
	 */
	public void delete() {
		association.model.deleteAssociation(association);
	}

	/**
	 * Hide the corresponding association.
	 */
	public void hide() {
		associationPosition.hide();
	}

	/**
	 * Copy the corresponding association.
	 */
	public void copy() {
		associationPosition.copy();
	}

	/**
	 * Draws an arrow head at the end point of the line from (anf_x, anf_y) to (end_x, end_y).
	 * @param g2d The graphics to draw on.
	 */
	public void drawArrow(Graphics2D g2d, int anf_x, int anf_y,int end_x,int end_y) {
		double arrowAngle= 30.0; // Winkel des Pfeils
		int arrowLength=12; // Pfeillaenge
		int abstand_x=anf_x-end_x; // horizontale abstand
		int abstand_y=anf_y-end_y; // vertikale abstand
		int abst_x; // Endpunktkoordinaten der
		int abst_y; // Pfeilseitenlinien
		double altAngle=0.0; // Linienanfangswinkel
		double startAngle=0.0; // finaler Linienanfangswinkel
		double angle=0.0;
		if (abstand_x==0)
		   abstand_x=1;
		// Replacing a zero x distance with 1 keeps the length d2 above zero, even when both points
		// coincide. The acos input is then always defined.
		double d1=abstand_x*abstand_x+abstand_y*abstand_y;
		double d2=Math.sqrt(d1);
		double d3=abstand_x/d2;
		double d4=Math.acos(d3);
		double d5=180.0*d4;
		double d6=Math.PI;
		// angle is the unsigned angle, in degrees 0..180, between the x axis and the vector from
		// the end back to the start.
		angle=d5/d6; 	
		// acos drops the sign of the y part, so the branch picks the side from the y order. Each
		// wing then turns 30 degrees to one side.
		if (anf_y>end_y) 
		  altAngle=180+angle;
		else	
		  altAngle=180-angle;
		startAngle=altAngle+arrowAngle;
		double d7=(Math.PI*startAngle)/180.0;
		double d8= Math.cos(d7);
		double d9 = arrowLength*d8;
		double d10 = end_x - d9;
		// For a line from (0,0) to (100,0), angle is 180 and startAngle is 30. The first wing ends
		// at (100-10.4, 0-6), which truncates to (89,-6).
		abst_x=(int) d10; 
		abst_y=(int)(end_y-arrowLength*Math.sin(((startAngle*Math.PI)/180))); //Länge*sin((startWinkel*Pi)/180)
		Line2D.Float Line1 = new Line2D.Float(end_x,end_y,abst_x,abst_y);
		altAngle=180.0*d4/Math.PI; 
		if (anf_y>end_y)
		  startAngle=180.0+altAngle-arrowAngle;
		else
		  startAngle=180.0-altAngle-arrowAngle;
		// In the same example, startAngle is -30 and the second wing ends at (89,6). This gives a
		// head pointing right at (100,0).
		abst_x=(int)(end_x-arrowLength*Math.cos(((startAngle*Math.PI)/180.0)));
		abst_y=(int)(end_y-arrowLength*Math.sin(((startAngle*Math.PI)/180.0)));
		Line2D.Float Line2 = new Line2D.Float(end_x,end_y,abst_x,abst_y);
		// The arrow head always uses DRAW_COLOR, whatever the selection state.
		g2d.setColor(ObjEditorSettings.DRAW_COLOR);
		g2d.draw(Line1);
		g2d.draw(Line2);
	}

	/**
	 * Paints the association as a dashed line with an arrow head in the <code>ObjDrawArea</code>.
	 * @param g The <code>Graphics</code> in the Paintmethod of <code>ObjDrawArea</code>.
	 */
	public void paint(Graphics g) {
		// Stroke and color are set on a copy, so the dashed stroke does not stay on the Graphics
		// shared with other drawing. The copy is disposed at the end.
		Graphics2D g2d = (Graphics2D)g.create();
	
		float dashes [] = new float [1];
		// A single dash value makes dashes and gaps both 3.1 pixels long.
		dashes [0] = 3.1f;
		g2d.setStroke(new BasicStroke(1.0f,
				BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dashes, 0.0f));
		g2d.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : ObjEditorSettings.LINE_COLOR);
		
		// The association is drawn as one straight line from p1 to p4.
		g2d.drawLine(associationPosition.p1.x, associationPosition.p1.y, associationPosition.p4.x, associationPosition.p4.y);
		
		g2d.setFont(ObjEditorSettings.SMALL_FONT);
		this.smallFontMetrics = g2d.getFontMetrics();		

		// the arrow head is drawn with the solid stroke of the original graphics
		Graphics2D g2d2 = (Graphics2D)g.create();
		drawArrow(g2d2, associationPosition.p1.x,associationPosition.p1.y, 
				associationPosition.p4.x, associationPosition.p4.y);
		g2d2.dispose();
		g2d.dispose();
	}

	/**
	 * Implements a special hit reaction.
	 * @param e The <code>MouseEvent</code> produced when a user starts pressing a mouse button in 
	 * the <code>ObjDrawArea</code>.
	 */
	public void mouseDown(MouseEvent e, int x, int y) {
		// While a hanging class is being added, the click names this relation. It completes the
		// addition only if the class is already known.
		if(drawArea.addingHangingClass) {
			if(drawArea.describingClassKnown) {
				drawArea.relationToDescribePosition = associationPosition;
				drawArea.addingHangingClass = false;
				drawArea.firstKnown = false;
				drawArea.addHangingClass();
			    } else {
			    	drawArea.relationToDescribePosition = associationPosition;
			    	drawArea.relationToDescribeKnown = true;
			    	drawArea.firstKnown = true;				
			    }
		} else {
			// A right press opens the popup and returns before the selection toggle.
			if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) {
			    drawArea.associationPopupMenu.show(associationPosition, e.getComponent(), e.getX(), e.getY());
			    return;
			}
			if (e.getClickCount() == 2) {
				editor.openSpec(association); //if double click, show!
			}
			setSelected(!isSelected());
		}
	}

	/**
	 * Releasing and dragging have no effect on an association.
	 */
	public void mouseUp(MouseEvent e, int x, int y) {
	}

	public void mouseDrag(MouseEvent e, int x, int y) {
	}
}
