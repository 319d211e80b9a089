package visualizer.cd.form.classDiagram;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import visualizer.cd.data.object.ObjAggregationPositionT;
import visualizer.cd.data.object.ObjAggregationT;
import visualizer.cd.data.object.ObjClassPositionT;
import visualizer.cd.data.object.ObjEditorSettings;

/**
 * A <code>ObjAggregVC</code> object draws an aggregation in the <code>ObjDrawArea</code> according to
 * its <code>ObjAggregationPositionT</code> object and reacts to mouse input on it.
 */
public class ObjAggregVC  extends ObjRelationVC { 
    /**
     * The editor used to open the specification of the aggregation.
     */
    protected ObjEditor editor;
	/**
	 * The corresponding AggregationPosition
	 */
	protected ObjAggregationPositionT aggregationPosition;
	/**
	 * The corresponding Aggregation
	 */
	protected ObjAggregationT aggregation;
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
	 * The offset for the label and rolemultiplicity element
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
	 * Constructor of an <code>ObjAggregVC</code> object.
	 * @param aggregationPosition The corresponding aggregationPosition.
	 */
	@SuppressWarnings("unused")
	ObjAggregVC(ObjDrawArea drawArea, ObjAggregationPositionT aggregationPosition) {
		super(drawArea);
	    this.editor = drawArea.editor;
		this.aggregationPosition = aggregationPosition;
		this.aggregation = aggregationPosition.aggregation;
		this.offset = 3;
		this.hasDialog = false;
	}
	
	/**
	 * Selects the aggregation if it is visited.
	 */
	public void selectVisited() {
		if (aggregation.visited) {
			setSelected(true);
		}
	}
	
	/**
	 * Tests if the class position is connected to the aggregation.
	 * @param classPosition The <code>ClassPosition</code> that would be connected to the <code>AggregationPosition</code>
	 * @return True if it is an endpoint or the hanging class of the relation; false if not.
	 */
	public boolean isConnected(ObjClassPositionT classPosition) {
		// The hanging class is optional, so it is compared only when set, which keeps equals off a
		// null field.
		boolean b = aggregationPosition.firstClassPosition.equals(classPosition) ||
		aggregationPosition.secondClassPosition.equals(classPosition);
		if (aggregationPosition.hangingClassPosition != null) {
			b = b || aggregationPosition.hangingClassPosition.equals(classPosition);
		}
		return b;
	}

	/**
	 * Tests if one of the connected class positions lies inside the rectangle.
	 * @param rectangle The rectangle to test the relation inside against.
	 * @return True if a connected class position is inside the rectangle; false otherwise.
	 */
	public boolean isInRectangle(Rectangle rectangle) {
		// Only the two end class positions count. The hanging class and the line between them are
		// not tested, so a rectangle covering only the middle of the line does not match.
		return rectangle.contains(aggregationPosition.firstClassPosition.x, aggregationPosition.firstClassPosition.y) ||
		rectangle.contains(aggregationPosition.secondClassPosition.x, aggregationPosition.secondClassPosition.y); 
	}
	
	/**
	 * Tests if the aggregation is in the current module.
	 */
	public boolean isInCurrentModule() {
		return aggregationPosition.module.equals(drawArea.getModule());
	}
	
	/**
	 * Tests if at least one segment of the line was clicked
	 * @param x The x coordinate of the click in the <code>ObjDrawArea</code>
	 * @param y The y coordinate of the click in the <code>ObjDrawArea</code>
	 * @return True if the relation-object was clicked.
	 */
	public boolean isClicked(int x, int y) {
	    // The hit area is the three segments p1-p2, p2-p3 and p3-p4. The connector to the name box
	    // and the rhombus are not hit-tested.
	    return isClicked(aggregationPosition.p1, aggregationPosition.p2, x, y) ||
	           isClicked(aggregationPosition.p2, aggregationPosition.p3, x, y) ||
	           isClicked(aggregationPosition.p3, aggregationPosition.p4, x, y);
	}	

	/**
	 * Delete the corresponding aggregation-object.
	 */
	public void delete() {
		aggregation.model.deleteAggregation(aggregation);
	}

	/**
	 * Hide the corresponding aggregation.
	 */
	public void hide() {
		aggregationPosition.hide();
	}

	/**
	 * Copy the corresponding aggregation.
	 */
	public void copy() {
		aggregationPosition.copy();
	}

	/**
	 * Paints the aggregation with its symbol, multiplicities, roles and name in the <code>ObjDrawArea</code>.
	 * @param g The <code>Graphics</code> in the Paintmethod of <code>ObjDrawArea</code>.
	 */
	public void paint(Graphics g) {
	    g.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : ObjEditorSettings.LINE_COLOR);
		g.drawLine(aggregationPosition.p1.x, aggregationPosition.p1.y, aggregationPosition.p2.x, aggregationPosition.p2.y);
		g.drawLine(aggregationPosition.p2.x, aggregationPosition.p2.y, aggregationPosition.p3.x, aggregationPosition.p3.y);			
		g.drawLine(aggregationPosition.p3.x, aggregationPosition.p3.y, aggregationPosition.p4.x, aggregationPosition.p4.y);
		
		// draw edge between rhombus and namebox, only if there is a namebox
		if (aggregationPosition.p5 != null) {
			// temporary registers of the different position-data
			int p1x = (aggregationPosition.p2.x + aggregationPosition.p3.x) / 2;
			// The connector starts at the midpoint of the middle segment. For example, p2=(100,40)
			// and p3=(100,120) give (100,80).
			int p1y = (aggregationPosition.p2.y + aggregationPosition.p3.y) / 2;
			int p2x = aggregationPosition.p5.x;
			int p2y = aggregationPosition.p5.y;

			// draw the lines to connect these elements
			g.drawLine(p1x, p1y, p1x, p2y - 30);
			// The connector runs up or down to 30 pixels above p5, across to p5.x, then down to 10
			// pixels above p5. A bar and the lower half of a 10x20 ellipse then close a cap that
			// ends exactly at p5.y. For p5=(200,300) the cap spans x 195..205 and y 290..300.
			g.drawLine(p1x, p2y - 30, p2x, p2y - 30);
			g.drawLine(p2x, p2y - 30, p2x, p2y - 10);
			g.drawLine(p2x - 5, p2y - 10, p2x + 5, p2y - 10);
			g.drawArc(p2x - 5, p2y - 20, 10, 20, 0, -180);
		}

		// The symbol is filled with the background after the lines are drawn, so it covers the
		// line ends under it. It is then outlined. Drawing the lines afterwards would paint over
		// the symbol.
		g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
		g.fillPolygon(aggregationPosition.aggregationSymbol);
    	g.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : ObjEditorSettings.LINE_COLOR);
		g.drawPolygon(aggregationPosition.aggregationSymbol);
        
		g.setFont(ObjEditorSettings.SMALL_FONT);
    	// The metrics are taken after setFont, so the widths below match the font the labels are
    	// drawn in.
    	this.smallFontMetrics = g.getFontMetrics();
		// drawString places text by its baseline, so adding the height moves a label below the
		// line. With offset 3 and height 15, mult1Pos.y is p1.y+18.
		int sheightsmallFontMetrics = smallFontMetrics.getHeight();
		// Roles, multiplicities and name must not be null here, because measuring and drawing them
		// would throw.
		int swidth1smallFontMetrics = smallFontMetrics.stringWidth(aggregation.aggregate.role);
		int swidth2smallFontMetrics = smallFontMetrics.stringWidth(aggregation.aggregate.multiplicity);
		int swidth3smallFontMetrics = smallFontMetrics.stringWidth(aggregation.component.role);
		int swidth4smallFontMetrics = smallFontMetrics.stringWidth(aggregation.component.multiplicity);
		smallFontMetrics.stringWidth(aggregation.name);
		
		// Positioning of roles and multiplicities depends on the direction of the aggregation.
    	if(aggregationPosition.direction == 1) {
			// Only directions 1 to 4 set these points. Any other value keeps the points from the
			// previous paint, and they are null before the first paint. The 3 and 6 are half and
			// all of the 6-pixel circle. In direction 1 the circle sits centered below p1 and
			// centered above p4.
			role1Symbol = new Point(aggregationPosition.p1.x-3, aggregationPosition.p1.y);
			role2Symbol = new Point(aggregationPosition.p4.x-3, aggregationPosition.p4.y-6);
			namePos = new Point(aggregationPosition.p2.x+offset, aggregationPosition.p2.y-offset);
			mult1Pos = new Point(aggregationPosition.p1.x+offset, aggregationPosition.p1.y+sheightsmallFontMetrics+offset);
			mult2Pos = new Point(aggregationPosition.p4.x+offset, aggregationPosition.p4.y-offset);
			// Subtracting width+offset right-aligns the text to end offset pixels left of the
			// endpoint. With p1.x=100, width 40 and offset 3, x is 57 and the text ends at 97.
			role1Pos = new Point(aggregationPosition.p1.x-(swidth1smallFontMetrics+offset), aggregationPosition.p1.y+sheightsmallFontMetrics+offset);
			role2Pos = new Point(aggregationPosition.p4.x-(swidth3smallFontMetrics+offset), aggregationPosition.p4.y-offset);
    	} else if(aggregationPosition.direction == 2) {
			role1Symbol = new Point(aggregationPosition.p1.x-3, aggregationPosition.p1.y-6);
			role2Symbol = new Point(aggregationPosition.p4.x-3, aggregationPosition.p4.y);
			namePos = new Point(aggregationPosition.p2.x+offset, aggregationPosition.p2.y-offset);
			mult1Pos = new Point(aggregationPosition.p1.x+offset, aggregationPosition.p1.y-offset);
			mult2Pos = new Point(aggregationPosition.p4.x+offset, aggregationPosition.p4.y+sheightsmallFontMetrics+offset);
			role1Pos = new Point(aggregationPosition.p1.x-(swidth1smallFontMetrics+offset), aggregationPosition.p1.y-offset);
			role2Pos = new Point(aggregationPosition.p4.x-(swidth3smallFontMetrics+offset), aggregationPosition.p4.y+sheightsmallFontMetrics+offset);
    	} else if(aggregationPosition.direction == 3) {
			role1Symbol = new Point(aggregationPosition.p1.x-6, aggregationPosition.p1.y-3);
			role2Symbol = new Point(aggregationPosition.p4.x, aggregationPosition.p4.y-3);
			namePos = new Point(aggregationPosition.p2.x+offset, aggregationPosition.p2.y-offset);
			mult1Pos = new Point(aggregationPosition.p1.x-(swidth2smallFontMetrics+offset), aggregationPosition.p1.y-offset);
			mult2Pos = new Point(aggregationPosition.p4.x+offset, aggregationPosition.p4.y-offset);
			role1Pos = new Point(aggregationPosition.p1.x-(swidth1smallFontMetrics+offset), aggregationPosition.p1.y+sheightsmallFontMetrics+offset);
			role2Pos = new Point(aggregationPosition.p4.x+offset, aggregationPosition.p4.y+sheightsmallFontMetrics+offset);
    	} else if(aggregationPosition.direction == 4) {
			role1Symbol = new Point(aggregationPosition.p1.x, aggregationPosition.p1.y-3);
			role2Symbol = new Point(aggregationPosition.p4.x-6, aggregationPosition.p4.y-3);
			namePos = new Point(aggregationPosition.p2.x+offset, aggregationPosition.p2.y-offset);
			mult1Pos = new Point(aggregationPosition.p1.x+offset, aggregationPosition.p1.y-offset);
			mult2Pos = new Point(aggregationPosition.p4.x-(swidth4smallFontMetrics+offset), aggregationPosition.p4.y-offset);
			role1Pos = new Point(aggregationPosition.p1.x+offset, aggregationPosition.p1.y+sheightsmallFontMetrics+offset);
			role2Pos = new Point(aggregationPosition.p4.x-(swidth3smallFontMetrics+offset), aggregationPosition.p4.y+sheightsmallFontMetrics+offset);
    	}
			 
		// Drawing the multiplicities.
		if (aggregation.aggregate.multiplicity.equals("0,1")) {
			// For "0,1" the background fill blanks the line under the circle before it is
			// outlined, giving an open circle.
			g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
			g.fillOval(role1Symbol.x, role1Symbol.y, 6, 6);
	    	g.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : ObjEditorSettings.LINE_COLOR);
			g.drawOval(role1Symbol.x, role1Symbol.y, 6, 6);
		} else if(aggregation.aggregate.multiplicity.equals("0+")) {
			// For "0+" the circle is filled in whatever color is current at this point.
			g.fillOval(role1Symbol.x, role1Symbol.y, 6, 6);
		} else if (!aggregation.aggregate.multiplicity.equals("1")) {
			// A multiplicity of "1" draws nothing. Any other value is written as text.
			g.drawString(aggregation.aggregate.multiplicity, mult1Pos.x, mult1Pos.y);
		}
		if (aggregation.component.multiplicity.equals("0,1")) {
			g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
			g.fillOval(role2Symbol.x, role2Symbol.y, 6, 6);
    		g.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : ObjEditorSettings.LINE_COLOR);
			g.drawOval(role2Symbol.x, role2Symbol.y, 6, 6);
		} else if(aggregation.component.multiplicity.equals("0+")) {
			g.fillOval(role2Symbol.x, role2Symbol.y, 6, 6);
		} else if (!aggregation.component.multiplicity.equals("1")) {
			g.drawString(aggregation.component.multiplicity, mult2Pos.x, mult2Pos.y);
		}

		// drawing roles
		g.drawString(aggregation.aggregate.role, role1Pos.x, role1Pos.y);
		// Roles and the name are always drawn, and an empty string leaves no mark.
		g.drawString(aggregation.component.role, role2Pos.x, role2Pos.y);
			
		// drawing names
		g.drawString(aggregation.name, namePos.x, namePos.y);
	}

	/**
	 * Implements a special hit reaction.
	 * @param e The <code>MouseEvent</code> produced when a user starts pressing a mouse button in 
	 * the <code>ObjDrawArea</code>.
	 */
	public void mouseDown(MouseEvent e, int x, int y) {
		// While a hanging class is being added, this click names the relation. If
		// describingClassKnown is set, the click completes the addition and leaves the mode.
		// Otherwise the relation is stored and flagged for a later click to finish.
		if(drawArea.addingHangingClass) {
			if(drawArea.describingClassKnown) {
				drawArea.relationToDescribePosition = aggregationPosition;
				drawArea.addingHangingClass = false;
				drawArea.firstKnown = false;
				drawArea.addHangingClass();
			} else {
				drawArea.relationToDescribePosition = aggregationPosition;
				drawArea.relationToDescribeKnown = true;
				drawArea.firstKnown = true;				
			}
		} else {
			// A right press only opens the popup and returns, so it never changes the selection.
			if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) {
			    drawArea.aggregationPopupMenu.show(aggregationPosition, e.getComponent(), e.getX(), e.getY());
			    return;
			}
			// A double click opens the specification and still toggles the selection below.
			if (e.getClickCount() == 2) {
				editor.openSpec(aggregation); //if double click, show!
			}
			setSelected(!isSelected());
		}
	}

	/**
	 * Releasing and dragging have no effect on an aggregation.
	 */
	public void mouseUp(MouseEvent e, int x, int y) {
	}

	public void mouseDrag(MouseEvent e, int x, int y) {
	}
}
