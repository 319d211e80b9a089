/*
 * Places a control-flow line between two class boxes in a module as a path from p1 on the first
 * box through bends p2 and p3 to p4 on the second, with a chevron drawn at p1. updatePosition
 * takes fresh association attachment points from both boxes, chooses the routing by where the
 * second box lies, and records that choice in direction. copy rebuilds the line in another module
 * only when both classes have boxes there.
 */
package visualizer.cd.data.object;

import java.awt.Point;
import java.awt.Polygon;

public class ObjControlFlowPositionT extends ObjRelationPositionT {
    public ObjControlFlowT controlflow;
    public Polygon controlflowSymbol;

    public ObjControlFlowPositionT(ObjModuleT module, String position, ObjControlFlowT controlflow, ObjClassPositionT classPosition1, ObjClassPositionT classPosition2) {
        super(module, position, classPosition1, classPosition2, controlflow);
        this.controlflow = controlflow;
        updatePosition();
    }

    public void accept(ObjVisitorT visitor) {
        visitor.visitObjControlFlowPosition(this);
    }

    public void copy() {
        copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
    }

    /**
     * Both classes must already have boxes in module, so class positions are copied first;
     * otherwise nothing is copied and the method returns quietly.
     */
    public void copy(ObjModelT model, ObjModuleT module) {
        ObjClassPositionT classPosition1 = module.findClassPosition(firstClassPosition.objClass);
        ObjClassPositionT classPosition2 = module.findClassPosition(secondClassPosition.objClass);
        ObjControlFlowPositionT controlflowPositionCopy = null;
        if (classPosition1 != null && classPosition2 != null) {
            ObjControlFlowT controlflowCopy = (ObjControlFlowT)controlflow.copy(model);
            controlflowPositionCopy = new ObjControlFlowPositionT(module, position, controlflowCopy, classPosition1, classPosition2);
            module.addRelationPosition(controlflowPositionCopy);
        }
    }

    public void hide() {
        module.removeRelationPosition(this);
    }

    /**
     * Each call consumes another attachment slot on both boxes through getNextAssocPos, so
     * repeated lines between the same boxes spread apart until the boxes' own updatePosition
     * resets them.
     */
    public void updatePosition() {
        p1 = firstClassPosition.getNextAssocPos(secondClassPosition);
        p4 = secondClassPosition.getNextAssocPos(firstClassPosition);
        // Vector from the first centre to the second, tested with the same edge rules as
        // ObjClassPositionT.
        int x = secondClassPosition.x + secondClassPosition.width / 2 - (firstClassPosition.x+firstClassPosition.width/2);
        int y = secondClassPosition.y + secondClassPosition.height / 2 - (firstClassPosition.y+firstClassPosition.height/2);
        int extra = 0;
        // Second box below: the path drops from p1 by dr2, runs across, then down to p4. dr2 =
        // dh*dh/(dr1+dh), e.g. dr1 100 and dh 60 give 3600/160 = 22 with integer division. extra
        // is 0, so its terms add nothing, and the guard avoids dividing by zero when p1 and p4
        // coincide. The chevron opens downward from p1.
        if (x < y && x > -y) {
            int dr1 = Math.abs(p4.x-p1.x);
            int dh = Math.abs(Math.abs(p4.y-p1.y)-extra);
            int dr2 = 0;
            if ((dr1+dh) != 0)
                dr2 = (dh*dh)/(dr1+dh);
            p2 = new Point(p1.x, p1.y+dr2+extra/2);
            p3 = new Point(p4.x, p2.y);
            controlflowSymbol = new Polygon();
            controlflowSymbol.addPoint(p1.x+7, p1.y+7);
            controlflowSymbol.addPoint(p1.x, p1.y);
            controlflowSymbol.addPoint(p1.x-7, p1.y+7);
            direction = 1;
        }
        else if (x > y && x < -y) {
            int dr1 = Math.abs(p4.x-p1.x);
            int dh = Math.abs(Math.abs(p4.y-p1.y)-extra);
            int dr2 = 0;
            if ((dr1+dh) != 0)
                dr2 = (dh*dh)/(dr1+dh);
            p2 = new Point(p1.x, p1.y-dr2+extra/2);
            p3 = new Point(p4.x, p2.y);
            controlflowSymbol = new Polygon();
            controlflowSymbol.addPoint(p1.x+7, p1.y-7);
            controlflowSymbol.addPoint(p1.x, p1.y);
            controlflowSymbol.addPoint(p1.x-7, p1.y-7);
            direction = 2;
        }
        else if (x < y && x < -y) {
            int dr1 = Math.abs(Math.abs(p4.x-p1.x)-extra);
            int dh = Math.abs(p4.y-p1.y);
            int dr2 = 0;
            if ((dr1+dh) != 0)
                dr2 = (dr1*dr1)/(dr1+dh);
            p2 = new Point(p1.x-dr2+extra/2, p1.y);
            p3 = new Point(p2.x, p4.y);
            controlflowSymbol = new Polygon();
            controlflowSymbol.addPoint(p1.x-7, p1.y+7);
            controlflowSymbol.addPoint(p1.x, p1.y);
            controlflowSymbol.addPoint(p1.x-7, p1.y-7);
            direction = 3;
        }
        else {
            int dr1 = Math.abs(Math.abs(p4.x-p1.x)-extra);
            int dh = Math.abs(p4.y-p1.y);
            int dr2 = 0;
            if ((dr1+dh) != 0)
                dr2 = (dr1*dr1)/(dr1+dh);
            p2 = new Point(p1.x+dr2-extra/2, p1.y);
            p3 = new Point(p2.x, p4.y);
            controlflowSymbol = new Polygon();
            controlflowSymbol.addPoint(p1.x+7, p1.y+7);
            controlflowSymbol.addPoint(p1.x, p1.y);
            controlflowSymbol.addPoint(p1.x+7, p1.y-7);
            direction = 4;
        }
    }
}
