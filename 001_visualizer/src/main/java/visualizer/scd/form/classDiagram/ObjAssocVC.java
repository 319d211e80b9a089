/*
 * Displays one association between classes on the diagram canvas and reacts to clicks on it.
 * Geometry is read from the ObjAssociationPositionT: the bend points p1 to p4, the optional
 * hanging point p5, the symbol polygon, the direction and the module. Labels come from the
 * ObjAssociationT it points to, whose role1 end sits at p1 and role2 end at p4. paint lays out the
 * multiplicity markers and the role and name text afresh on every call from the direction and the
 * font metrics, storing the anchors in the Point fields. Mouse presses go either into the draw
 * area's hanging-class pairing or into popup, specification and selection handling.
 */
package visualizer.scd.form.classDiagram;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import visualizer.scd.data.object.ObjAssociationPositionT;
import visualizer.scd.data.object.ObjAssociationT;
import visualizer.scd.data.object.ObjClassPositionT;
import visualizer.scd.data.object.ObjEditorSettings;

public class ObjAssocVC extends ObjRelationVC {
    protected ObjEditor editor;
    protected ObjAssociationPositionT associationPosition;
    protected ObjAssociationT association;
    protected boolean isFilledCircle1;
    protected boolean isFilledCircle2;
    protected boolean isOpenCircle1;
    protected boolean isOpenCircle2;
    protected boolean isStringMult1;
    protected boolean isStringMult2;
    /**
     * Text gap in pixels, set to 5 here, wider than the 3 ObjAggregVC uses.
     */
    protected int offset;
    /**
     * Corners of the 6x6 marker circles at the role1 end (p1) and the role2 end (p4); valid only
     * after a paint with direction 1 to 4.
     */
    protected Point role1Symbol;
    protected Point role2Symbol;
    protected Point mult1Pos;
    protected Point mult2Pos;
    protected Point role1Pos;
    protected Point role2Pos;
    protected Point namePos;
    /**
     * Refreshed in paint after SMALL_FONT is set; its widths right-align labels that sit left of
     * an endpoint.
     */
    protected FontMetrics smallFontMetrics;
    
    /**
     * Pulls the editor from the draw area and the association from the position record, which must
     * be present since later methods use it directly.
     */
    ObjAssocVC(ObjDrawArea initDrawArea, ObjAssociationPositionT initAssocPosition) {
        super(initDrawArea);
        
        editor = initDrawArea.editor; 
        associationPosition = initAssocPosition;
        association = associationPosition.association;
        hasDialog = false;
        offset = 5;
    }

    /**
     * Sets selection when the association is flagged visited and otherwise does nothing, so it
     * never clears a selection.
     */
    public void selectVisited() {
        if(association.visited) {
            setSelected(true);
        }
    }

    /**
     * Matches pos against both end class positions and, only when present, the hanging class
     * position.
     */
    public boolean isConnected(ObjClassPositionT pos) {
        boolean connected = associationPosition.firstClassPosition.equals(pos) || associationPosition.secondClassPosition.equals(pos);
        
        if(associationPosition.hangingClassPosition != null) {
            connected = connected || associationPosition.hangingClassPosition.equals(pos);
        }
        return connected;
    }
    
    public boolean isInCurrentModule() {
        return associationPosition.module.equals(drawArea.getModule());
    }
    
    /**
     * Decided by the two end class position points alone, and either being inside suffices; e.g. a
     * rubber band covering just the first class includes the association.
     */
    public boolean isInRectangle(Rectangle boundary) {
        return(boundary.contains(associationPosition.firstClassPosition.x, associationPosition.firstClassPosition.y)) 
                || boundary.contains(associationPosition.secondClassPosition.x, associationPosition.secondClassPosition.y);
    }

    /**
     * Checks the click against each of the three connector segments in turn with the inherited
     * segment test; the p5 branch and the labels do not count.
     */
    public boolean isClicked(int x, int y) {
        return(isClicked(associationPosition.p1, associationPosition.p2, x, y) || isClicked(associationPosition.p2, associationPosition.p3, x, y) || isClicked(associationPosition.p3, associationPosition.p4, x, y));
    }

    /**
     * Deletes from the model that owns the association, not just from this diagram view.
     */
    public void delete() {
        association.model.deleteAssociation(association);
    }
    
    public void hide() {
        associationPosition.hide();
    }
    
    public void copy() {
        associationPosition.copy();
    }
    
    /**
     * Connector, hanging branch and symbol are stroked first, then markers and text are drawn on
     * top.
     */
    public void paint(Graphics g) {
        g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
        g.drawLine(associationPosition.p1.x,associationPosition.p1.y,
                       associationPosition.p2.x,associationPosition.p2.y);
        g.drawLine(associationPosition.p2.x,associationPosition.p2.y,
                       associationPosition.p3.x,associationPosition.p3.y);
        g.drawLine(associationPosition.p3.x,associationPosition.p3.y,
                       associationPosition.p4.x,associationPosition.p4.y);
        
        // Hanging-class branch: vertical from the p2-p3 midpoint to y2-30, across to x2, down to
        // y2-10, a bar from x2-5 to x2+5, and a lower half arc reaching y2. With p5=(40,200), the
        // bar lies at y=190 and the arc bottoms out at y=200.
        if(associationPosition.p5 != null) {
            int x1 = (associationPosition.p2.x+associationPosition.p3.x)/2;
            int y1 = (associationPosition.p2.y+associationPosition.p3.y)/2;
            int x2 = associationPosition.p5.x;
            int y2 = associationPosition.p5.y;
            
            g.drawLine(x1, y1, x1, y2-30);
            g.drawLine(x1, y2-30, x2, y2-30);
            g.drawLine(x2, y2-30, x2, y2-10);
            g.drawLine(x2-5, y2-10, x2+5, y2-10);
            g.drawArc(x2-5, y2-20, 10, 20, 0, -180);
        }
        
        g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
        // Two strokes through vertices 0, 1 and 2 of the symbol polygon; further vertices are
        // ignored.
        int[] x = associationPosition.associationSymbol.xpoints;
        int[] y = associationPosition.associationSymbol.ypoints;
        g.drawLine(x[0],y[0],x[1],y[1]);
        g.drawLine(x[1],y[1],x[2],y[2]);
        
        // Draw association Text according to direction
        g.setFont(ObjEditorSettings.SMALL_FONT);
        smallFontMetrics = g.getFontMetrics();
        int fontHeight = smallFontMetrics.getHeight();
        int sizeOfrole1Role = smallFontMetrics.stringWidth(association.role1.role);
        int sizeOfrole1Mult = smallFontMetrics.stringWidth(association.role1.multiplicity);
        int sizeOfrole2Role = smallFontMetrics.stringWidth(association.role2.role);
        int sizeOfrole2Mult = smallFontMetrics.stringWidth(association.role2.multiplicity);
        smallFontMetrics.stringWidth(association.name);
        
        // Layout chosen by direction, with the name always at p2 shifted offset right and up. With
        // a direction other than 1 to 4, nothing is reassigned and the old anchors are used, which
        // are null on the first paint.
        if(associationPosition.direction == 1) {
            // Direction 1: circles below p1 and above p4, multiplicities right of the line, roles
            // right-aligned left of it. E.g. p4=(200,300), role width 30, offset 5:
            // role2Pos=(165,295).
            role1Symbol = new Point(associationPosition.p1.x - 3, associationPosition.p1.y);
            role2Symbol = new Point(associationPosition.p4.x - 3, associationPosition.p4.y - 6);
            namePos = new Point(associationPosition.p2.x + offset, associationPosition.p2.y - offset);
            mult1Pos = new Point(associationPosition.p1.x + offset, associationPosition.p1.y + fontHeight + offset);
            mult2Pos = new Point(associationPosition.p4.x + offset, associationPosition.p4.y - offset);
            role1Pos = new Point(associationPosition.p1.x - (sizeOfrole1Role + offset), associationPosition.p1.y + fontHeight + offset);
            role2Pos = new Point(associationPosition.p4.x - (sizeOfrole2Role + offset), associationPosition.p4.y - offset);
        } else if (associationPosition.direction == 2) {
            // Direction 2 flips direction 1 vertically: the texts for p1 go above it, those for p4
            // below it.
            role1Symbol = new Point(associationPosition.p1.x - 3, associationPosition.p1.y - 6);
            role2Symbol = new Point(associationPosition.p4.x - 3, associationPosition.p4.y);
            namePos = new Point(associationPosition.p2.x + offset, associationPosition.p2.y - offset);
            mult1Pos = new Point(associationPosition.p1.x + offset, associationPosition.p1.y - offset);
            mult2Pos = new Point(associationPosition.p4.x + offset, associationPosition.p4.y + fontHeight + offset);
            role1Pos = new Point(associationPosition.p1.x - (sizeOfrole1Role + offset), associationPosition.p1.y - offset);
            role2Pos = new Point(associationPosition.p4.x - (sizeOfrole2Role + offset), associationPosition.p4.y + fontHeight + offset);
        } else if (associationPosition.direction == 3) {
            // Direction 3: circles right of p1 and left of p4; role1 texts start right of p1, and
            // role2 texts end offset pixels left of p4. ObjAggregVC uses this arrangement for its
            // direction 4.
            role1Symbol = new Point(associationPosition.p1.x, associationPosition.p1.y - 3);
            role2Symbol = new Point(associationPosition.p4.x - 6, associationPosition.p4.y - 3);
            namePos = new Point(associationPosition.p2.x + offset, associationPosition.p2.y - offset);
            mult1Pos = new Point(associationPosition.p1.x + offset, associationPosition.p1.y - offset);
            mult2Pos = new Point(associationPosition.p4.x - (sizeOfrole2Mult + offset), associationPosition.p4.y - offset);
            role1Pos = new Point(associationPosition.p1.x + offset, associationPosition.p1.y + fontHeight + offset);
            role2Pos = new Point(associationPosition.p4.x - (sizeOfrole2Role + offset), associationPosition.p4.y + fontHeight + offset);
        } else if (associationPosition.direction == 4) {
            // Direction 4 is the horizontal mirror of direction 3, with role1 texts right-aligned
            // left of p1.
            role1Symbol = new Point(associationPosition.p1.x - 6, associationPosition.p1.y - 3);
            role2Symbol = new Point(associationPosition.p4.x, associationPosition.p4.y - 3);
            namePos = new Point(associationPosition.p2.x + offset, associationPosition.p2.y - offset);
            mult1Pos = new Point(associationPosition.p1.x - (sizeOfrole1Mult + offset), associationPosition.p1.y - offset);
            mult2Pos = new Point(associationPosition.p4.x + offset, associationPosition.p4.y - offset);
            role1Pos = new Point(associationPosition.p1.x - (sizeOfrole1Role + offset), associationPosition.p1.y + fontHeight + offset);
            role2Pos = new Point(associationPosition.p4.x + offset, associationPosition.p4.y + fontHeight + offset);
        } 
        
        // "0,1" gives a hollow circle, background-filled first so the connector does not show
        // through; "0+" gives a filled circle in the line colour; exactly "1" shows nothing; any
        // other value is written as text at mult1Pos.
        if(association.role1.multiplicity.equals("0,1")) {
            g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
            g.fillOval(role1Symbol.x, role1Symbol.y, 6, 6);
            g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
            g.drawOval(role1Symbol.x, role1Symbol.y, 6, 6);
        } else if(association.role1.multiplicity.equals("0+")) {
            g.fillOval(role1Symbol.x, role1Symbol.y, 6, 6);
        } else if(!association.role1.multiplicity.equals("1")) {
            g.drawString(association.role1.multiplicity, mult1Pos.x, mult1Pos.y);
        }
        
        // The same marker rules apply to the role2 end at role2Symbol and mult2Pos.
        if(association.role2.multiplicity.equals("0,1")) {
            g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
            g.fillOval(role2Symbol.x, role2Symbol.y, 6, 6);
            g.setColor(isSelected()?ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
            g.drawOval(role2Symbol.x, role2Symbol.y, 6, 6);
        } else if(association.role2.multiplicity.equals("0+")) {
            g.fillOval(role2Symbol.x, role2Symbol.y, 6, 6);
        } else if(!association.role2.multiplicity.equals("1")) {
            g.drawString(association.role2.multiplicity, mult2Pos.x, mult2Pos.y);
        }
        
        // Role names and the association name are drawn whatever their content.
        g.drawString(association.role1.role, role1Pos.x, role1Pos.y);
        g.drawString(association.role2.role, role2Pos.x, role2Pos.y);
        
        g.drawString(association.name, namePos.x, namePos.y);
    }

    /**
     * With addingHangingClass set, the press designates this association. If the describing class
     * is already known, the draw area adds the hanging class immediately and leaves the mode; if
     * not, it remembers the association and raises relationToDescribeKnown and firstKnown for the
     * class click that follows. Otherwise a right-click shows the association popup and returns
     * before any selection change.
     */
    public void mouseDown(MouseEvent e, int x, int y) {
        if(drawArea.addingHangingClass) {
            if(drawArea.describingClassKnown){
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
            if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) { // right mouse button
                drawArea.associationPopupMenu.show(associationPosition, e.getComponent(), e.getX(), e.getY());
                return;
            } else {
                // A double click opens the specification and still toggles selection below, so
                // across both presses of a double click the selection can return to its prior
                // state.
                if (e.getClickCount() == 2) { // double click
                    editor.openSpec(association);
                }
                
                setSelected(!isSelected());
            }
        }
    }

    /**
     * Associations have no release or drag behaviour.
     */
    public void mouseUp(MouseEvent e, int x, int y) {
    }

    public void mouseDrag(MouseEvent e, int x, int y) {
    }
}
