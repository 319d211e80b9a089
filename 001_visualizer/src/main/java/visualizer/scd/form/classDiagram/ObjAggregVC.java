/*
 * Renders one aggregation relation of the class diagram and handles its hit tests and mouse input.
 * All geometry comes from the ObjAggregationPositionT record: the bend points p1 to p4, the
 * optional p5, the symbol polygon, the direction and the module. The ObjAggregationT it references
 * supplies the name, the aggregate and component ends and the visited flag. paint recomputes the
 * marker and text anchors on every call from the direction and the current font metrics, so the
 * Point fields hold only the last painted layout. mouseDown either joins the draw area's
 * hanging-class workflow or handles the popup, the specification and selection, while delete, hide
 * and copy pass straight through to the model or the position record.
 */
package visualizer.scd.form.classDiagram;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import visualizer.scd.data.object.ObjAggregationPositionT;
import visualizer.scd.data.object.ObjAggregationT;
import visualizer.scd.data.object.ObjClassPositionT;
import visualizer.scd.data.object.ObjEditorSettings;

public class ObjAggregVC extends ObjRelationVC {
    protected ObjEditor editor;
    protected ObjAggregationPositionT aggregationPosition;
    protected ObjAggregationT aggregation;
    protected boolean isFilledCircle1;
    protected boolean isFilledCircle2;
    protected boolean isOpenCircle1;
    protected boolean isOpenCircle2;
    protected boolean isStringMult1;
    protected boolean isStringMult2;
    /**
     * Pixel gap between a line end and its text anchors; set to 3 here and used in every direction
     * case of paint.
     */
    protected int offset;
    /**
     * Top-left corners of the 6x6 multiplicity circles at the aggregate end (p1) and the component
     * end (p4), rewritten by each paint.
     */
    protected Point role1Symbol;
    protected Point role2Symbol;
    protected Point mult1Pos;
    protected Point mult2Pos;
    protected Point role1Pos;
    protected Point role2Pos;
    protected Point namePos;
    /**
     * Metrics of SMALL_FONT taken from the Graphics during paint; its string widths let text
     * placed left of a line end finish exactly offset pixels before it.
     */
    protected FontMetrics smallFontMetrics;
    
    /**
     * Caches the editor and the aggregation from the position record; the record must already
     * reference its aggregation because the other methods dereference that field directly.
     */
    ObjAggregVC(ObjDrawArea initDrawArea, ObjAggregationPositionT initAggregationPosition) {
        super(initDrawArea);
        
        editor = initDrawArea.editor; 
        aggregationPosition = initAggregationPosition;
        aggregation = aggregationPosition.aggregation;
        offset = 3;
        hasDialog = false;
    }

    /**
     * Only ever selects: an unvisited aggregation leaves the current selection state untouched.
     */
    public void selectVisited() {
        if(aggregation.visited) {
            setSelected(true);
        }
    }

    /**
     * True if pos equals either end class position, or the hanging class position when one is
     * attached; comparison uses ObjClassPositionT.equals.
     */
    public boolean isConnected(ObjClassPositionT pos) {
        boolean connected = aggregationPosition.firstClassPosition.equals(pos) || aggregationPosition.secondClassPosition.equals(pos);
        
        if(aggregationPosition.hangingClassPosition != null) {
            connected = connected || aggregationPosition.hangingClassPosition.equals(pos);
        }
        
        return connected;
    }
    
    /**
     * Tests only the x,y points of the two end class positions, so one end inside is enough, and
     * the line, labels and hanging class are ignored; e.g. ends at (10,10) and (500,500) with
     * boundary (0,0,100,100) give true.
     */
    public boolean isInRectangle(Rectangle boundary) {
        return(boundary.contains(aggregationPosition.firstClassPosition.x, aggregationPosition.firstClassPosition.y)) 
                || boundary.contains(aggregationPosition.secondClassPosition.x, aggregationPosition.secondClassPosition.y);
    }
    
    public boolean isInCurrentModule() {
        return aggregationPosition.module.equals(drawArea.getModule());
    }

    /**
     * Hit test over the segments p1-p2, p2-p3 and p3-p4 via the inherited segment check; the
     * hanging branch and the text are not clickable.
     */
    public boolean isClicked(int x, int y) {
        return(isClicked(aggregationPosition.p1, aggregationPosition.p2, x, y) 
                || isClicked(aggregationPosition.p2, aggregationPosition.p3, x, y) 
                || isClicked(aggregationPosition.p3, aggregationPosition.p4, x, y));
    }

    /**
     * Removes the aggregation through its owning model rather than only from this view.
     */
    public void delete() {
        aggregation.model.deleteAggregation(aggregation);
    }
    
    public void hide() {
        aggregationPosition.hide();
    }
    
    public void copy() {
        aggregationPosition.copy();
    }
    
    /**
     * Draws connector, hanging branch and symbol first, then circles and labels, so markers paint
     * over the lines.
     */
    public void paint(Graphics g) {
        g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
        g.drawLine(aggregationPosition.p1.x,aggregationPosition.p1.y,
                       aggregationPosition.p2.x,aggregationPosition.p2.y);
        g.drawLine(aggregationPosition.p2.x,aggregationPosition.p2.y,
                       aggregationPosition.p3.x,aggregationPosition.p3.y);
        g.drawLine(aggregationPosition.p3.x,aggregationPosition.p3.y,
                       aggregationPosition.p4.x,aggregationPosition.p4.y);
        
        // Branch to a hanging class: from the p2-p3 midpoint vertically to 30 pixels above p5,
        // across to p5.x, down to 10 above p5, then a 10-pixel bar and a lower half-ellipse
        // touching p5. E.g. p2=(100,50), p3=(100,150), p5=(200,300): vertical at x=100 from y=100
        // to 270, across to x=200, down to 290, bar from x=195 to 205, arc box (195,280,10,20)
        // bottoming at y=300.
        if(aggregationPosition.p5 != null) {
            int x1 = (aggregationPosition.p2.x+aggregationPosition.p3.x)/2;
            int y1 = (aggregationPosition.p2.y+aggregationPosition.p3.y)/2;
            int x2 = aggregationPosition.p5.x;
            int y2 = aggregationPosition.p5.y;
            
            g.drawLine(x1, y1, x1, y2-30);
            g.drawLine(x1, y2-30, x2, y2-30);
            g.drawLine(x2, y2-30, x2, y2-10);
            g.drawLine(x2-5, y2-10, x2+5, y2-10);
            g.drawArc(x2-5, y2-20, 10, 20, 0, -180);
        }
        
        g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
        // Only the first three polygon vertices are used, drawn as two strokes meeting at vertex
        // 1.
        int[] x = aggregationPosition.aggregationSymbol.xpoints;
        int[] y = aggregationPosition.aggregationSymbol.ypoints;
        g.drawLine(x[0],y[0],x[1],y[1]);
        g.drawLine(x[1],y[1],x[2],y[2]);
        
        // Draw role, multiplicity and name text according to direction
        g.setFont(ObjEditorSettings.SMALL_FONT);
        smallFontMetrics = g.getFontMetrics();
        int fontHeight = smallFontMetrics.getHeight();
        int sizeOfAggrRole = smallFontMetrics.stringWidth(aggregation.aggregate.role);
        int sizeOfAggrMult = smallFontMetrics.stringWidth(aggregation.aggregate.multiplicity);
        int sizeOfCompoRole = smallFontMetrics.stringWidth(aggregation.component.role);
        int sizeOfCompoMult = smallFontMetrics.stringWidth(aggregation.component.multiplicity);
        smallFontMetrics.stringWidth(aggregation.name);
        
        // Directions 1 to 4 place circles, multiplicities and roles around p1 and p4, with the
        // name always offset up and right of p2. Any other direction assigns nothing, leaving the
        // anchors from the previous paint, which are null before the first one.
        if(aggregationPosition.direction == 1) {
            // Direction 1: circle just below p1 and just above p4, with roles right-aligned left
            // of the line and multiplicities right of it. E.g. p1=(100,50), fontHeight 12, role
            // width 40: role1Pos=(57,65), ending 3 pixels left of x=100.
            role1Symbol = new Point(aggregationPosition.p1.x - 3, aggregationPosition.p1.y);
            role2Symbol = new Point(aggregationPosition.p4.x - 3, aggregationPosition.p4.y - 6);
            namePos = new Point(aggregationPosition.p2.x + offset, aggregationPosition.p2.y - offset);
            mult1Pos = new Point(aggregationPosition.p1.x + offset, aggregationPosition.p1.y + fontHeight + offset);
            mult2Pos = new Point(aggregationPosition.p4.x + offset, aggregationPosition.p4.y - offset);
            role1Pos = new Point(aggregationPosition.p1.x - (sizeOfAggrRole + offset), aggregationPosition.p1.y + fontHeight + offset);
            role2Pos = new Point(aggregationPosition.p4.x - (sizeOfCompoRole + offset), aggregationPosition.p4.y - offset);
        } else if (aggregationPosition.direction == 2) {
            // Direction 2 mirrors direction 1 vertically: the circle and texts for p1 go above it,
            // those for p4 below it.
            role1Symbol = new Point(aggregationPosition.p1.x - 3, aggregationPosition.p1.y - 6);
            role2Symbol = new Point(aggregationPosition.p4.x - 3, aggregationPosition.p4.y);
            namePos = new Point(aggregationPosition.p2.x + offset, aggregationPosition.p2.y - offset);
            mult1Pos = new Point(aggregationPosition.p1.x + offset, aggregationPosition.p1.y - offset);
            mult2Pos = new Point(aggregationPosition.p4.x + offset, aggregationPosition.p4.y + fontHeight + offset);
            role1Pos = new Point(aggregationPosition.p1.x - (sizeOfAggrRole + offset), aggregationPosition.p1.y - offset);
            role2Pos = new Point(aggregationPosition.p4.x - (sizeOfCompoRole + offset), aggregationPosition.p4.y + fontHeight + offset);
        } else if (aggregationPosition.direction == 3) {
            // Direction 3: circle left of p1 and right of p4; aggregate texts are right-aligned
            // left of p1, while component texts start right of p4.
            role1Symbol = new Point(aggregationPosition.p1.x - 6, aggregationPosition.p1.y - 3);
            role2Symbol = new Point(aggregationPosition.p4.x, aggregationPosition.p4.y - 3);
            namePos = new Point(aggregationPosition.p2.x + offset, aggregationPosition.p2.y - offset);
            mult1Pos = new Point(aggregationPosition.p1.x - (sizeOfAggrMult + offset), aggregationPosition.p1.y - offset);
            mult2Pos = new Point(aggregationPosition.p4.x + offset, aggregationPosition.p4.y - offset);
            role1Pos = new Point(aggregationPosition.p1.x - (sizeOfAggrRole + offset), aggregationPosition.p1.y + fontHeight + offset);
            role2Pos = new Point(aggregationPosition.p4.x + offset, aggregationPosition.p4.y + fontHeight + offset);
        } else if (aggregationPosition.direction == 4) {
            // Direction 4 mirrors direction 3 horizontally: the circle sits right of p1 and left
            // of p4, and component texts are right-aligned left of p4.
            role1Symbol = new Point(aggregationPosition.p1.x, aggregationPosition.p1.y - 3);
            role2Symbol = new Point(aggregationPosition.p4.x - 6, aggregationPosition.p4.y - 3);
            namePos = new Point(aggregationPosition.p2.x + offset, aggregationPosition.p2.y - offset);
            mult1Pos = new Point(aggregationPosition.p1.x + offset, aggregationPosition.p1.y - offset);
            mult2Pos = new Point(aggregationPosition.p4.x - (sizeOfCompoMult + offset), aggregationPosition.p4.y - offset);
            role1Pos = new Point(aggregationPosition.p1.x + offset, aggregationPosition.p1.y + fontHeight + offset);
            role2Pos = new Point(aggregationPosition.p4.x - (sizeOfCompoRole + offset), aggregationPosition.p4.y + fontHeight + offset);
        } 
        
        // "0,1" gives an open circle, filled with the background first so the line beneath is
        // hidden before outlining; "0+" gives a solid circle in the line colour; "1" draws
        // nothing; any other string, e.g. "2..5", is drawn as text at mult1Pos.
        if(aggregation.aggregate.multiplicity.equals("0,1")) {
            g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
            g.fillOval(role1Symbol.x, role1Symbol.y, 6, 6);
            g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
            g.drawOval(role1Symbol.x, role1Symbol.y, 6, 6);
        } else if(aggregation.aggregate.multiplicity.equals("0+")) {
            g.fillOval(role1Symbol.x, role1Symbol.y, 6, 6);
        } else if(!aggregation.aggregate.multiplicity.equals("1")) {
            g.drawString(aggregation.aggregate.multiplicity, mult1Pos.x, mult1Pos.y);
        }
        
        if(aggregation.component.multiplicity.equals("0,1")) {
            g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
            g.fillOval(role2Symbol.x, role2Symbol.y, 6, 6);
            g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
            g.drawOval(role2Symbol.x, role2Symbol.y, 6, 6);
        } else if(aggregation.component.multiplicity.equals("0+")) {
            g.fillOval(role2Symbol.x, role2Symbol.y, 6, 6);
        } else if(!aggregation.component.multiplicity.equals("1")) {
            g.drawString(aggregation.component.multiplicity, mult2Pos.x, mult2Pos.y);
        }
        
        g.drawString(aggregation.aggregate.role, role1Pos.x, role1Pos.y);
        g.drawString(aggregation.component.role, role2Pos.x, role2Pos.y);
        g.drawString(aggregation.name, namePos.x, namePos.y);
    }

    /**
     * In hanging-class mode the press names this relation as the one to describe. If the
     * describing class is already chosen, the pairing completes at once and the mode ends;
     * otherwise the relation is stored and flagged for the class click that follows. Outside that
     * mode, a right-click opens the popup and returns without changing selection.
     */
    public void mouseDown(MouseEvent e, int x, int y) {
        if(drawArea.addingHangingClass) {
            if(drawArea.describingClassKnown){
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
            if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) { // right mouse button
                drawArea.aggregationPopupMenu.show(aggregationPosition, e.getComponent(), e.getX(), e.getY());
                return;
            } else {
                // The press that opens the specification still toggles selection below, so if both
                // presses of a double click arrive here, the selection ends where it started.
                if (e.getClickCount() == 2) { // double click
                    editor.openSpec(aggregation);
                }
                
                setSelected(!isSelected());
            }
        }
    }

    /**
     * Release and drag are ignored for aggregations.
     */
    public void mouseUp(MouseEvent e, int x, int y) {
    }

    public void mouseDrag(MouseEvent e, int x, int y) {
    }
}
