/*
 * Lays out an inheritance line between two class positions of one module as the points p1 to p4
 * and builds the triangle symbol drawn near p1. The constructor computes the layout at once
 * through updatePosition. Copying looks up both class positions in the target module and does
 * nothing when either is missing; otherwise it copies the inheritance into the target model and
 * registers a new position. Hiding removes the position from its module.
 */
package visualizer.cd.data.object;

import java.awt.Point;
import java.awt.Polygon;

/**
 * position of an inheritance relation in the class diagram model
 */
public class ObjInheritancePositionT extends ObjRelationPositionT {
    /**
     * The same relation handed to the superclass constructor, kept here with its inheritance type.
     */
    public ObjInheritanceT inheritance;
    /**
     * Replaced on every updatePosition call; closed by repeating its first point.
     */
    public Polygon inheritanceSymbol;

    public ObjInheritancePositionT(ObjModuleT module, String position,
            ObjInheritanceT inheritance, ObjClassPositionT firstClassPosition,
            ObjClassPositionT secondClassPosition) {
        super(module, position, firstClassPosition, secondClassPosition, inheritance);
        this.inheritance = inheritance;
        // Sets p1 to p4 and the symbol before the new position is used.
        this.updatePosition();
    }

    public void accept(ObjVisitorT visitor) {
        visitor.visitObjInheritancePosition(this);
    }

    public void copy() {
        copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
    }

    public void copy(ObjModelT model, ObjModuleT module) {
        // Class positions are matched by class entity, so the copy goes ahead only when both ends
        // are already shown in the target module.
        ObjClassPositionT classPosition_new_1 =
                module.findClassPosition(firstClassPosition.objClass);
        ObjClassPositionT classPosition_new_2 =
                module.findClassPosition(secondClassPosition.objClass);
        if ((classPosition_new_1 == null) || (classPosition_new_2 == null))
            return;
        ObjInheritanceT inheritance_new = (ObjInheritanceT) inheritance.copy(model);
        ObjInheritancePositionT inheritancePosition_new =
                new ObjInheritancePositionT(module, position, inheritance_new,
                        classPosition_new_1, classPosition_new_2);
        module.addRelationPosition(inheritancePosition_new);
    }

    public void hide() {
        module.removeRelationPosition(this);
    }

    /**
     * p1 comes from the first class position and p4 from the second; p2 and p3 add a 20-pixel leg
     * out of p1 and a connecting leg towards p4, in the direction chosen below.
     */
    public void updatePosition() {
        p1 = firstClassPosition.getNextInheritPos(secondClassPosition);
        p4 = secondClassPosition.getNextAssocPos(firstClassPosition);
        // Calculate arrow position
        // by knowing angle and class position
        int xSign = (secondClassPosition.x + secondClassPosition.width / 2)
                - (firstClassPosition.x + firstClassPosition.width / 2);
        // xSign and ySign are the offsets from the first class's centre to the second's; comparing
        // xSign with ySign and -ySign splits the plane along its two diagonals into four sectors.
        int ySign = (secondClassPosition.y + secondClassPosition.height / 2)
                - (firstClassPosition.y + firstClassPosition.height / 2);
        // Second class mainly below: centres offset by (10, 50) give 10 < 50 and 10 > -50, so the
        // leg leaves p1 downward and the triangle spans 7 to 14 pixels below p1.
        if ((xSign < ySign) && (xSign > -ySign)) {
            // lay below class
            p2 = new Point(p1.x, p1.y + 20);
            p3 = new Point(p4.x, p2.y);
            inheritanceSymbol = new Polygon();
            inheritanceSymbol.addPoint(p1.x, p1.y + 7);
            inheritanceSymbol.addPoint(p1.x + 7, p1.y + 14);
            inheritanceSymbol.addPoint(p1.x - 7, p1.y + 14);
            inheritanceSymbol.addPoint(p1.x, p1.y + 7);
        } else if ((xSign > ySign) && (xSign < -ySign)) {
            // lay above class
            p2 = new Point(p1.x, p1.y - 20);
            p3 = new Point(p4.x, p2.y);
            inheritanceSymbol = new Polygon();
            inheritanceSymbol.addPoint(p1.x, p1.y - 7);
            inheritanceSymbol.addPoint(p1.x + 7, p1.y - 14);
            inheritanceSymbol.addPoint(p1.x - 7, p1.y - 14);
            inheritanceSymbol.addPoint(p1.x, p1.y - 7);
        } else if ((xSign < ySign) && (xSign < -ySign)) {
            // lay at left side of class
            p2 = new Point(p1.x - 20, p1.y);
            // Here p3 takes p2's x and p4's y, so the middle leg runs vertically; in the above and
            // below branches it runs horizontally.
            p3 = new Point(p2.x, p4.y);
            inheritanceSymbol = new Polygon();
            inheritanceSymbol.addPoint(p1.x - 7, p1.y);
            inheritanceSymbol.addPoint(p1.x - 14, p1.y + 7);
            inheritanceSymbol.addPoint(p1.x - 14, p1.y - 7);
            inheritanceSymbol.addPoint(p1.x - 7, p1.y);
        } else { // (xSign>ySign) && (xSign>-ySign)
            // lay at right side of class
            p2 = new Point(p1.x + 20, p1.y);
            // Also reached on ties along a diagonal: offsets (30, 30) or (0, 0) fail every strict
            // test above and put the route on the right side.
            p3 = new Point(p2.x, p4.y);
            inheritanceSymbol = new Polygon();
            inheritanceSymbol.addPoint(p1.x + 7, p1.y);
            inheritanceSymbol.addPoint(p1.x + 14, p1.y + 7);
            inheritanceSymbol.addPoint(p1.x + 14, p1.y - 7);
            inheritanceSymbol.addPoint(p1.x + 7, p1.y);
        }
    }
}
