/*
 * Stores the on-screen box of one class in a module and hands out the points where relation lines
 * attach to its edges. A box gets either explicit geometry or an automatic spot found by scanning
 * the module's other boxes. Line routing asks for attachment points through the getNext*Pos
 * methods, which pick an edge by where the other box lies and advance per-edge offsets.
 * updatePosition clears that state so attachments restart at the edge midpoints.
 */
package visualizer.cd.data.object;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;

public class ObjClassPositionT implements ObjVisitable {
    public int x;
    public int y;
    public int width;
    public int height;
    int leftCnt, rightCnt, topCnt, bottomCnt;
    /**
     * Per-edge offset from the edge midpoint for the next attachment point; -1 means no point has
     * been handed out on that edge since the last updatePosition.
     */
    float offsetLeft, offsetRight, offsetTop, offsetBottom;
    /**
     * Cached attachment points, one per edge, so every aggregation drawn on the same edge meets at
     * one point; null until first requested. The inheritance points below work the same way but
     * are kept separate.
     */
    Point aggregLeft, aggregRight, aggregTop, aggregBottom;
    Point inheritLeft, inheritRight, inheritTop, inheritBottom;
    public ObjModuleT module;
    public ObjClassT objClass;
        
    /**
     * Creates a zero-sized box at the origin with no class; equals treats such a position as equal
     * only to itself.
     */
    public ObjClassPositionT(ObjModuleT module) {
        this.module = module;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        objClass = null;
        updatePosition();
    }

    public ObjClassPositionT(ObjModuleT module, int x, int y, int width, int height, ObjClassT objClass) {
        this.module = module;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.objClass = objClass;
        updatePosition();
    }

    /**
     * Constructor berekent automatisch een plaats op het scherm.
     */
    public ObjClassPositionT(ObjModuleT module, ObjClassT objClass) {
        // Starts at (5, 5) with the default 100 by 40 size and keeps moving the box until one full
        // pass over the module's boxes finds no overlap.
        this.module = module;
        x = ObjEditorSettings.HORIZONTAL_SPACING/6;
        y = ObjEditorSettings.VERTICAL_SPACING/8;
        width = ObjEditorSettings.CLASS_WIDTH;
        height = ObjEditorSettings.CLASS_HEIGHT;
        boolean unique = false;
        while (!unique) {
            unique = true;
            Enumeration e = module.classPositions.elements();
            while (e.hasMoreElements()) {
                ObjClassPositionT classPosition = (ObjClassPositionT) e.nextElement();
                // On overlap, jump below the hit box plus VERTICAL_SPACING, e.g. a box at y 5 with
                // height 40 moves the candidate to y = 5 + 40 + 40 = 85. Past y 1100 the candidate
                // wraps to the top of a new column, right of the hit box plus HORIZONTAL_SPACING.
                if (new Rectangle(x, y, width, height).intersects(new Rectangle(classPosition.x, classPosition.y, classPosition.width, classPosition.height))) {
                    unique = false;
                    y = classPosition.y+classPosition.height+ObjEditorSettings.VERTICAL_SPACING;
                    if (y > 1100) {
                        y = ObjEditorSettings.VERTICAL_SPACING/8;
                        x = classPosition.x+classPosition.width+ObjEditorSettings.HORIZONTAL_SPACING;
                    }
                }
                // Should y reach 1500, the search stops and the box falls back to (10, 10) even if
                // that overlaps.
                if (y < 1500) {
                } else {
                    x = 10;
                    y = 10;
                    unique = true;
                    break;
                }
            }
        }
        this.objClass = objClass;
        updatePosition();
    }
    
    /**
     * Equal means showing classes with the same oid. A position without a class equals only itself.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (objClass == null || !(o instanceof ObjClassPositionT) || ((ObjClassPositionT)o).objClass == null) {
            return false;
        }
        return ((ObjClassPositionT)o).objClass.oid == objClass.oid;
    }
    
    /**
     * Copies into the clipboard model and its first module, so ObjEditorSettings.clipBoard must be
     * set.
     */
    public ObjClassPositionT copy() {
        return copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
    }

    /**
     * The class is copied into model first, then a box with identical geometry is registered in
     * module; the returned copy is already added.
     */
    public ObjClassPositionT copy(ObjModelT model, ObjModuleT module) {
        ObjClassT classCopy = (ObjClassT)objClass.copy(model);
        ObjClassPositionT classPositionCopy = new ObjClassPositionT(module, x, y, width, height, classCopy);
        module.addClassPosition(classPositionCopy);
        return classPositionCopy;
    }

    /**
     * Only the box leaves the module; the class object is not touched here.
     */
    public void hide() {
        module.removeClassPosition(this);
    }

    public void accept(ObjVisitorT visitor) {
        visitor.visitObjClassPosition(this);
    }

    /**
     * Called by each constructor, so a new box attaches its first line at an edge midpoint.
     */
    public void updatePosition() {
        offsetTop = -1;
        offsetBottom = -1;
        offsetLeft = -1;
        offsetRight = -1;
        aggregTop = null;
        aggregBottom = null;
        aggregLeft = null;
        aggregRight = null;
        inheritTop = null;
        inheritBottom = null;
        inheritLeft = null;
        inheritRight = null;
    }

    /**
     * The module is told after the shift, since attachment points depend on x, y, width and
     * height.
     */
    public void move(int dx, int dy) {
        x+=dx;
        y+=dy;
        module.updatePositions();
    }

    public void resize(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        module.updatePositions();
    }
    
    /**
     * Picks the edge facing the other box from the vector between the centres, with screen y
     * growing downward: top when the other is more above than sideways, bottom when more below,
     * left when more leftward, and right otherwise, including exact diagonals and equal centres.
     * An offset of (0, -100) gives x > y and x < -y, so the top. Each call takes a fresh point on
     * that edge.
     */
    public Point getNextAssocPos(ObjClassPositionT classPosition) {
        int x = classPosition.x + classPosition.width/2 - (this.x+this.width/2);
        int y = classPosition.y + classPosition.height/2 - (this.y+this.height/2);
        if (x > y && x < -y) {
            return nextTopPos();
        }
        if (x < y && x > -y) {
            return nextBottomPos();
        }
        if (x < y && x < -y) {
            return nextLeftPos();
        }
        return nextRightPos();
    }

    /**
     * Same edge choice as getNextAssocPos, but returns the cached aggregation point for that edge,
     * computed only on first use.
     */
    public Point getNextAggregPos(ObjClassPositionT classPosition) {
        int x = classPosition.x + classPosition.width/2 - (this.x+this.width/2);
        int y = classPosition.y + classPosition.height/2 - (this.y+this.height/2);
        if (x > y && x < -y) {
            if (aggregTop == null) {
                aggregTop = nextTopPos();
            }
            return aggregTop;
        }
        if (x < y && x > -y) {
            if (aggregBottom == null) {
                aggregBottom = nextBottomPos();
            }
            return aggregBottom;
        }
        if (x < y && x < -y) {
            if (aggregLeft == null) {
                aggregLeft = nextLeftPos();
            }
            return aggregLeft;
        }
        if (aggregRight == null) {
            aggregRight = nextRightPos();
        }
        return aggregRight;
    }

    public Point getNextInheritPos(ObjClassPositionT classPosition) {
        int x = classPosition.x + classPosition.width/2 - (this.x+this.width/2);
        int y = classPosition.y + classPosition.height/2 - (this.y+this.height/2);
        if (x > y && x < -y) {
            if (inheritTop == null) {
                inheritTop = nextTopPos();
            }
            return inheritTop;
        }
        if (x < y && x > -y) {
            if (inheritBottom == null) {
                inheritBottom = nextBottomPos();
            }
            return inheritBottom;
        }
        if (x < y && x < -y) {
            if (inheritLeft == null) {
                inheritLeft = nextLeftPos();
            }
            return inheritLeft;
        }
        if (inheritRight == null) {
            inheritRight = nextRightPos();
        }
        return inheritRight;
    }
    
    /**
     * The first call returns the midpoint and sets the offset to 0; later calls flip its sign and,
     * when it turns non-negative, push it further out, so points alternate around the midpoint.
     * For width 100 the offsets run 0, 10, -10, 20, -20, 30, -30, 40, -40, 45, -45, 47.5, because
     * once the gap to the corner is under 20 the step becomes half that gap, keeping points on the
     * edge.
     */
    public Point nextTopPos() {
        if (offsetTop == -1) {
            offsetTop = 0;
            return new Point(x + width/2, y);
        }
        offsetTop = offsetTop*-1;
        if (offsetTop >= 0) {
            if (width/2-offsetTop < 20) {
                offsetTop += (width/2-offsetTop)/2;
            }
            else {
                offsetTop += 10;
            }
        }
        return new Point((int) (x + width/2 + offsetTop), y);
    }

    public Point nextBottomPos() {
        if (offsetBottom == -1) {
            offsetBottom = 0;
            return new Point(x + width/2, y+height);
        }
        offsetBottom = offsetBottom*-1;
        if (offsetBottom >= 0) {
            if (width/2-offsetBottom < 20) {
                offsetBottom += (width/2-offsetBottom)/2;
            }
            else {
                offsetBottom += 10;
            }
        }
        return new Point((int) (x + width/2 + offsetBottom), y+height);
    }

    /**
     * Same alternating scheme down the right edge, measured against half the height instead of
     * half the width.
     */
    public Point nextRightPos() {
        if (offsetRight == -1) {
            offsetRight = 0;
            return new Point(x + width, y + height/2);
        }
        offsetRight = offsetRight*-1;
        if (offsetRight >= 0) {
            if (height/2-offsetRight < 20) {
                offsetRight += (height/2-offsetRight)/2;
            }
            else {
                offsetRight += 10;
            }
        }
        return new Point(x + width, (int)( y + height/2 + offsetRight));
    }

    public Point nextLeftPos() {
        if (offsetLeft == -1) {
            offsetLeft = 0;
            return new Point(x, y + height/2);
        }
        offsetLeft = offsetLeft*-1;
        if (offsetLeft >= 0) {
            if (height/2-offsetLeft < 20) {
                offsetLeft += (height/2-offsetLeft)/2;
            }
            else {
                offsetLeft += 10;
            }
        }
        return new Point(x, (int)(y + height/2 + offsetLeft));
    }
}
