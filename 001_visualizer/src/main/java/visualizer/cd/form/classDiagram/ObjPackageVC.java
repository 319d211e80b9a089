/*
 * Handles one package box in the class diagram: it draws the box from its ObjPackagePositionT,
 * hit-tests clicks, and turns mouse drags into either a move or a resize of that position.
 * getResizePointer has to run before a drag, because it sets resizeOn and resizeDirection from
 * where the pointer sits on the border. mouseDrag reads those two fields to choose between
 * resizing one edge or corner and moving the whole box. Deleting goes through the package's model,
 * while hiding and copying act on the position alone.
 */
package visualizer.cd.form.classDiagram;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.cd.data.object.ObjEditorSettings;
import visualizer.cd.data.object.ObjPackagePositionT;
import visualizer.cd.data.object.ObjPackageT;

/**
 * "ObjPackageViewController" 객체 클래스.<br>
 * 
 * "Editor"로 부터 전달된 마우스이벤트를 이용하여, <br>
 * "Diagram"내 개별 "package"객체에 대한 변경 및 삭제 기능을 수행한다.<br>
 * 
 * 
 */
public class ObjPackageVC extends ObjEntityVC {

    /**
     * Package x and y, recorded together with dragY by mouseDown when a press starts.
     */
    protected int dragX;

    protected int dragY;

    protected int orgX;

    protected int orgY;

    /**
     * Set by getResizePointer: true when the pointer lies in the 7-pixel border band, so the next
     * mouseDrag resizes instead of moving the box.
     */
    protected boolean resizeOn;

    /**
     * Border part under the pointer: 1 to 4 are the NW, NE, SW and SE corners, 5 to 8 the N, E, S
     * and W edges, and -1 means none.
     */
    protected int resizeDirection;

    protected ObjEditor editor;

    /** "package" 객체의 위치값 */
    protected ObjPackagePositionT packagePosition;

    /** "package" 객체 */
    protected ObjPackageT objPackage;

    /**
     * Takes the editor from the draw area and the package from the position, and starts with no
     * resize active.
     */
    ObjPackageVC(ObjDrawArea drawArea, ObjPackagePositionT packagePosition) {
        super(drawArea);
        this.editor = drawArea.editor;
        this.packagePosition = packagePosition;
        this.objPackage = packagePosition.objPackage;
        resizeOn = false;
        resizeDirection = -1;
    }

    /**
     * Removes the package through its model; hide and copy below work on the diagram position
     * only.
     */
    public void delete() {
        objPackage.model.deletePackage(objPackage);
    }

    public void hide() {
        packagePosition.hide();
    }

    public void copy() {
        packagePosition.copy();
    }

    public void selectVisited() {
        if (objPackage.visited)
            setSelected(true);
    }

    /**
     * Only the top-left corner is tested, so a package counts as inside when that corner lies in
     * rect, whatever the package's size.
     */
    public boolean isInRectangle(Rectangle rect) {
        return rect.contains(packagePosition.x, packagePosition.y);
    }

    public boolean isInCurrentModule() {
        return packagePosition.module.equals(drawArea.getModule());
    }

    public Rectangle boundingBox() {
        return new Rectangle(packagePosition.x, packagePosition.y,
                packagePosition.width, packagePosition.height);
    }

    /**
     * Tests eight hit regions 7 pixels thick: the four corner squares first, then the four edges
     * between them, so a point in a corner gets the diagonal cursor. Example: a package at (100,
     * 50) sized 200 by 120 has its NE square at x 293 to 299 and y 50 to 56, so (295, 52) sets
     * direction 2 and returns Cursor.NE_RESIZE_CURSOR. A point outside every band clears the
     * resize state and returns -1.
     */
    public int getResizePointer(int xPoint, int yPoint) {
        int widthGap = 7;
        int x = packagePosition.x, y = packagePosition.y;
        int width = packagePosition.width, height = packagePosition.height;
        Rectangle r1 = new Rectangle(x, y, widthGap, widthGap);
        Rectangle r2 = new Rectangle((x + width) - widthGap, y, widthGap,
                widthGap);
        Rectangle r3 = new Rectangle(x, (y + height) - widthGap, widthGap,
                widthGap);
        Rectangle r4 = new Rectangle((x + width) - widthGap,
                (y + height) - widthGap, widthGap, widthGap);
        Rectangle r5 = new Rectangle(x + widthGap, y, width - 2 * widthGap,
                widthGap);
        Rectangle r6 = new Rectangle((x + width) - widthGap, y + widthGap,
                widthGap, height - 2 * widthGap);
        Rectangle r7 = new Rectangle(x + widthGap, (y + height) - widthGap,
                width - 2 * widthGap, widthGap);
        Rectangle r8 = new Rectangle(x, y + widthGap, widthGap, height - 2
                * widthGap);
        if (r1.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 1;
            return Cursor.NW_RESIZE_CURSOR;
        }
        if (r2.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 2;
            return Cursor.NE_RESIZE_CURSOR;
        }
        if (r3.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 3;
            return Cursor.SW_RESIZE_CURSOR;
        }
        if (r4.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 4;
            return Cursor.SE_RESIZE_CURSOR;
        }
        if (r5.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 5;
            return Cursor.N_RESIZE_CURSOR;
        }
        if (r6.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 6;
            return Cursor.E_RESIZE_CURSOR;
        }
        if (r7.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 7;
            return Cursor.S_RESIZE_CURSOR;
        }
        if (r8.contains(xPoint, yPoint)) {
            resizeOn = true;
            resizeDirection = 8;
            return Cursor.W_RESIZE_CURSOR;
        } else {
            resizeOn = false;
            resizeDirection = -1;
            return -1;
        }
    }

    /**
     * Draws a tab 35 percent of the width and 18 pixels tall above a body, each with a black
     * shadow offset by 2 pixels. For width 200 the tab is 70 pixels wide.
     */
    public void paint(Graphics g) {
        int x = packagePosition.x, y = packagePosition.y;
        int width = packagePosition.width, height = packagePosition.height;
        int textHeight = 17;
        g.setColor(Color.black);
        // The shadow is drawn with g rather than the clipped copy, so it can reach 2 pixels past
        // the package bounds.
        g.fillRect(x + 2, y + 2, width * 35 / 100, textHeight + 1);
        g.fillRect(x + 2, y + textHeight + 2, width, height - textHeight - 1);
        Graphics g1;
        // The copy is clipped to the package bounds, and translating by -x, -y lets the code below
        // keep using diagram coordinates.
        g1 = g.create(x, y, width, height);
        g1.translate(-x, -y);
        nfm = g1.getFontMetrics(ObjEditorSettings.NORMAL_FONT);
        g1.setColor(selected ? ObjEditorSettings.SELECT_COLOR
                : ObjEditorSettings.CLASS_COLOR);
        g1.fillRect(x, y, width * 35 / 100, textHeight + 1);
        g1.fillRect(x, y + textHeight, width, height - textHeight);
        g1.setColor(ObjEditorSettings.DRAW_COLOR);
        g1.drawRect(x, y, width * 35 / 100 - 1, textHeight);
        g1.drawRect(x, y + textHeight, width - 1, height - textHeight - 1);
        g1.setFont(ObjEditorSettings.NORMAL_FONT);
        // The name is centred across the full width, with its baseline at ascent plus 21 pixels
        // below the top, inside the body under the tab.
        g1.drawString(objPackage.name, x
                + (width - nfm.stringWidth(objPackage.name)) / 2, y
                + nfm.getAscent() + textHeight + 4);
        // Releases the graphics copy created above.
        g1.dispose();
    }

    /**
     * Unlike Rectangle.contains, this test counts the right and bottom edges as inside.
     */
    public boolean isClicked(int xPoint, int yPoint) {
        return xPoint >= packagePosition.x
                && xPoint <= packagePosition.x + packagePosition.width
                && yPoint >= packagePosition.y
                && yPoint <= packagePosition.y + packagePosition.height;
    }

    /**
     * A double click opens the package's own diagram through the editor. Every press, single or
     * double, also records the start position and toggles selection.
     */
    public void mouseDown(MouseEvent e, int xPoint, int yPoint) {
        if (e.getClickCount() == 2)
            editor.openDiagram(objPackage);
        dragX = packagePosition.x;
        dragY = packagePosition.y;
        selected = !selected;
    }

    public void mouseUp(MouseEvent e, int xPoint, int yPoint) {
    }

    /**
     * With resizeOn, a side moves only while the box stays more than about 100 wide and 80 tall.
     * The size change is the pointer's offset from drawArea.dragOrgX and dragOrgY. Example,
     * direction 1 with x 100, width 200 and dragOrgX 100: pointer x 90 gives width 210 and x 90,
     * while pointer x 250 is at or past the limit of 200 and leaves x and width unchanged.
     */
    public void mouseDrag(MouseEvent e, int xPoint, int yPoint) {
        int rightMax = 100, bottomMax = 80;
        int x = packagePosition.x, y = packagePosition.y;
        int width = packagePosition.width, height = packagePosition.height;
        // Without resizeOn the drag moves the whole box by the pointer's offset from the drag
        // origin.
        if (resizeOn) {
            if (resizeDirection == 1) {
                // On a left or top side, x or y jumps to the pointer and the size shrinks by the
                // pointer's offset from the drag origin.
                if (xPoint >= (x + width) - rightMax)
                    xPoint = (x + width) - rightMax;
                else {
                    width -= xPoint - drawArea.dragOrgX;
                    x = xPoint;
                }
                if (yPoint >= (y + height) - bottomMax)
                    yPoint = (y + height) - bottomMax;
                else {
                    height -= yPoint - drawArea.dragOrgY;
                    y = yPoint;
                }
            } else if (resizeDirection == 2) {
                // On a right or bottom side, x and y stay and the size grows by the offset.
                if (xPoint <= x + rightMax)
                    xPoint = x + rightMax;
                else
                    width += xPoint - drawArea.dragOrgX;
                if (yPoint >= (y + height) - bottomMax)
                    yPoint = (y + height) - bottomMax;
                else {
                    height -= yPoint - drawArea.dragOrgY;
                    y = yPoint;
                }
            } else if (resizeDirection == 3) {
                if (xPoint >= (x + width) - rightMax)
                    xPoint = (x + width) - rightMax;
                else {
                    width -= xPoint - drawArea.dragOrgX;
                    x = xPoint;
                }
                if (yPoint <= y + bottomMax)
                    yPoint = y + bottomMax;
                else
                    height += yPoint - drawArea.dragOrgY;
            } else if (resizeDirection == 4) {
                if (xPoint <= x + rightMax)
                    xPoint = x + rightMax;
                else
                    width += xPoint - drawArea.dragOrgX;
                if (yPoint <= y + bottomMax)
                    yPoint = y + bottomMax;
                else
                    height += yPoint - drawArea.dragOrgY;
            } else if (resizeDirection == 5) {
                if (yPoint >= (y + height) - bottomMax)
                    yPoint = (y + height) - bottomMax;
                else {
                    height -= yPoint - drawArea.dragOrgY;
                    y = yPoint;
                }
            } else if (resizeDirection == 6) {
                if (xPoint <= x + rightMax)
                    xPoint = x + rightMax;
                else
                    width += xPoint - drawArea.dragOrgX;
            } else if (resizeDirection == 7) {
                if (yPoint <= y + bottomMax)
                    yPoint = y + bottomMax;
                else
                    height += yPoint - drawArea.dragOrgY;
            } else if (resizeDirection == 8)
                if (xPoint >= (x + width) - rightMax)
                    xPoint = (x + width) - rightMax;
                else {
                    width -= xPoint - drawArea.dragOrgX;
                    x = xPoint;
                }
            // Runs on every resize drag, even when both limits left the values unchanged.
            packagePosition.resize(x, y, width, height);
        } else
            packagePosition.move(xPoint - drawArea.dragOrgX, yPoint - drawArea.dragOrgY);
    }
}
