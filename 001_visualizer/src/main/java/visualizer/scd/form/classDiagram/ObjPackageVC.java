/*
 * Provides the on-canvas view and mouse handling for one package box in the class diagram, reading
 * and changing the box geometry held in packagePosition. getResizePointer is the hit test for the
 * border handles: it returns a cursor type and, as a side effect, sets resizeOn and
 * resizeDirection. mouseDrag later reads those two fields to decide whether to resize the box or
 * move it. paint draws a black drop shadow, a title tab, the body and the centred name. Delete,
 * hide, copy and selection calls are passed on to the package model or its position object.
 */
package visualizer.scd.form.classDiagram;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.scd.data.object.ObjEditorSettings;
import visualizer.scd.data.object.ObjPackagePositionT;
import visualizer.scd.data.object.ObjPackageT;

/*
 *パッケージとViewのコネクション
 */
public class ObjPackageVC extends ObjEntityVC {
    /**
     * Both fields are written only by getResizePointer and the constructor, and mouseDrag reads
     * them to choose between resizing and moving.
     */
    protected boolean resizeOn;    // リサイズ中かどうか
    protected int resizeDirection;  // リサイズの方向（1:北西 2:北東 3:南西 4:南東 5:北 6:東 7:南 8:西 -1:なし）

    /**
     * Taken from the draw area and used here only to open the package's own diagram on a double
     * click.
     */
    protected ObjEditor editor;
    protected ObjPackagePositionT packagePosition;
    protected ObjPackageT objPackage;
    // ドラッグの開始位置（最初にドラッグを行ったときの位置）
    protected int dragX, dragY;
    protected int orgX, orgY;

    /**
     * The package object is taken from the position, so the position must already hold it; the
     * view starts with no resize direction.
     */
    ObjPackageVC(ObjDrawArea drawArea, ObjPackagePositionT packagePosition) {
        super(drawArea);
        editor = drawArea.editor;
        this.packagePosition = packagePosition;
        this.objPackage = packagePosition.objPackage;
        resizeOn = false;
        resizeDirection = -1;
    }

    /**
     * Removes the package from its model, not just this view, whereas hide and copy act only on
     * the position.
     */
    public void delete() {
        objPackage.model.deletePackage(objPackage);
    }

    public void hide() {
        packagePosition.hide();
    }

    public void copy(){
        packagePosition.copy();
    }

    public void selectVisited() {
        if (objPackage.visited) setSelected(true);
    }

    /**
     * Only the top-left corner is tested, so a box that sticks out of the rectangle still counts
     * as inside when that corner is within it.
     */
    public boolean isInRectangle(Rectangle rect) {
        return (rect.contains(packagePosition.x, packagePosition.y));
    }

    public boolean isInCurrentModule() {
        return packagePosition.module.equals(drawArea.getModule());
    }

    public Rectangle boundingBox() {
        return new Rectangle(packagePosition.x, packagePosition.y, packagePosition.width, packagePosition.height);
    }

    /*
     * getResizePointer    パッケージの周りの点にカーソルがあるかどうかの判定
     *                     該当するリサイズカーソルの種類を返す
     */

    public int getResizePointer(int clickX, int clickY) {
        // パッケージの四隅の点
        int baseX = packagePosition.x;
        int baseY = packagePosition.y;
        int width = packagePosition.width;
        int height = packagePosition.height;
        // Handles are 7-pixel squares at the corners plus 7-pixel-deep strips along each edge; the
        // strips start and end 7 pixels in, so they never overlap a corner.
        int size = 7;

        Rectangle nwRect = new Rectangle(baseX, baseY, size, size);
        Rectangle neRect = new Rectangle(baseX + width - size, baseY, size, size);
        Rectangle swRect = new Rectangle(baseX, baseY + height - size, size, size);
        Rectangle seRect = new Rectangle(baseX + width - size, baseY + height - size, size, size);
        Rectangle nRect = new Rectangle(baseX + size, baseY, width - size * 2, size);
        Rectangle eRect = new Rectangle(baseX + width - size, baseY + size, size, height - size * 2);
        Rectangle sRect = new Rectangle(baseX + size, baseY + height - size, width - size * 2, size);
        Rectangle wRect = new Rectangle(baseX, baseY + size, size, height - size * 2);

        // Corners are tested before edges, and Rectangle.contains excludes the right and bottom
        // edge. For a box at (10,10) sized 100x80, the NW square covers x and y 10 to 16, so a
        // press at (12,12) gives NW. A press at (50,12) falls in the north strip, which spans x 17
        // to 102.
        if (nwRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 1;
            return Cursor.NW_RESIZE_CURSOR;
        }
        if (neRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 2;
            return Cursor.NE_RESIZE_CURSOR;
        }
        if (swRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 3;
            return Cursor.SW_RESIZE_CURSOR;
        }
        if (seRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 4;
            return Cursor.SE_RESIZE_CURSOR;
        }
        if (nRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 5;
            return Cursor.N_RESIZE_CURSOR;
        }
        if (eRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 6;
            return Cursor.E_RESIZE_CURSOR;
        }
        if (sRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 7;
            return Cursor.S_RESIZE_CURSOR;
        }
        if (wRect.contains(clickX, clickY)) {
            resizeOn = true;
            resizeDirection = 8;
            return Cursor.W_RESIZE_CURSOR;
        }

        // A press on no handle clears the resize state, so the next drag moves the box; -1 is
        // returned in place of a cursor constant.
        resizeOn = false;
        resizeDirection = -1;
        return -1;
    }

    public void paint(Graphics g) {
        int baseX = packagePosition.x;
        int baseY = packagePosition.y;
        int width = packagePosition.width;
        int height = packagePosition.height;
        // Height of the title tab; the tab is filled 18 pixels tall, so it overlaps the first row
        // of the body, which starts 17 pixels down.
        int locationY = 17;
        //影を表す長方形
        Color color = Color.black;
        g.setColor(color);
        // The shadow is offset 2 pixels right and down and is drawn on the unclipped g before the
        // box, so only a 2-pixel fringe shows below and to the right. For a width of 200 the tab
        // is 200*35/100 = 70 pixels wide.
        g.fillRect(baseX+2, baseY+2, width*35/100, locationY+1);
		g.fillRect(baseX+2, baseY+locationY+2, width, height-locationY-1);

        // パッケージ
        Graphics g2 = g.create(baseX, baseY, width, height);
        g2.translate(-baseX, -baseY);  // 原点をパッケージの座標に移動させる
        nfm = g2.getFontMetrics(ObjEditorSettings.NORMAL_FONT);
        // Selected packages are filled with the selection colour, all others with the class
        // colour.
        Color color2 = ((selected) ? ObjEditorSettings.SELECT_COLOR : ObjEditorSettings.CLASS_COLOR);



//パッケージのタイトルの四角
        g2.setColor(color2);
        g2.fillRect(baseX,baseY,width*35/100,locationY+1);

//パッケージの大きい四角
        g2.fillRect(baseX,baseY+locationY,width,height-locationY);
        g2.setColor(ObjEditorSettings.DRAW_COLOR);

//パッケージの枠線
        g2.drawRect(baseX, baseY, width*35/100-1, locationY);
		g2.drawRect(baseX, baseY+locationY, width-1, height-locationY-1);

		g2.setFont(ObjEditorSettings.NORMAL_FONT);
        // The name is centred over the full box width, not the tab: with a width of 200 and a text
        // width of 60, nameX is baseX+70. The baseline sits one ascent plus 4 pixels below the
        // tab.
        int nameX = baseX + (packagePosition.width - nfm.stringWidth(objPackage.name))/2;
        int nameY = baseY + nfm.getAscent() + locationY + 4;
        g2.drawString(objPackage.name, nameX, nameY);
        // Only the child graphics is disposed; the caller's g stays usable.
        g2.dispose();
    }

    //左クリック判定
    public boolean isClicked(int clickX, int clickY) {
        // Both edges are inclusive, so a box of width w accepts clicks over w+1 columns.
        return (clickX >= packagePosition.x && clickX <= packagePosition.x+packagePosition.width &&
                clickY >= packagePosition.y && clickY <= packagePosition.y+packagePosition.height);
    }

    public void mouseDown(MouseEvent e, int clickX, int clickY) {
        //ダブルクリックでパッケージの図を開く
        if (e.getClickCount() == 2) {
            editor.openDiagram(objPackage);
        }

        // Records the box position at the moment of the press.
        dragX = packagePosition.x;
        dragY = packagePosition.y;
        // Each call flips the selection, whether or not the press was a double click.
        selected = !selected;
    }

    public void mouseUp(MouseEvent e, int clickX, int clickY) {
    }

    //左クリックしながらドラッグ操作をすると呼び出されてパッケージを移動・リサイズする
    public void mouseDrag(MouseEvent e, int clickX, int clickY) {
        int baseX = packagePosition.x;
        int baseY = packagePosition.y;
        int width = packagePosition.width;
        int height = packagePosition.height;
        // The box never shrinks below 100 wide and 100*4/5 = 80 high through this method.
        int minWidth = 100;
        int minHeight = minWidth * 4 / 5;

        // For west and north handles the edge moves to the pointer and the size drops by the
        // pointer offset from drawArea.dragOrgX/Y; for east and south the size grows by that
        // offset. If the new size would fall below the minimum, that axis is left unchanged. When
        // no handle is active, the box is moved by the pointer offset instead.
        if (resizeOn) {
            //サイズ変更（リサイズ）のとき

            if (resizeDirection == 1) {
                // 北西
                if (clickX >= baseX + width - minWidth) clickX = baseX + width - minWidth;
                else {
                    // Example: x=50 and width=200 give a limit of 150. A pointer at 160 leaves x
                    // and width alone, while a pointer at 100 with dragOrgX 90 gives width 190 and
                    // x 100.
                    width -= clickX - drawArea.dragOrgX;
                    baseX = clickX;
                }
                if (clickY >= baseY + height - minHeight) clickY = baseY + height - minHeight;
                else {
                    height -= clickY - drawArea.dragOrgY;
                    baseY = clickY;
                }
            } else if (resizeDirection == 2) {
                // 北東
                if (clickX <= baseX + minWidth) clickX = baseX + minWidth;
                else width += clickX - drawArea.dragOrgX;
                if (clickY >= baseY + height - minHeight) clickY = baseY + height - minHeight;
                else {
                    height -= clickY - drawArea.dragOrgY;
                    baseY = clickY;
                }
            } else if (resizeDirection == 3) {
                // 南西
                if (clickX >= baseX + width - minWidth) clickX = baseX + width - minWidth;
                else {
                    width -= clickX - drawArea.dragOrgX;
                    baseX = clickX;
                }
                if (clickY <= baseY + minHeight) clickY = baseY + minHeight;
                else height += clickY - drawArea.dragOrgY;
            } else if (resizeDirection == 4) {
                // 南東
                if (clickX <= baseX + minWidth) clickX = baseX + minWidth;
                else width += clickX - drawArea.dragOrgX;
                if (clickY <= baseY + minHeight) clickY = baseY + minHeight;
                else height += clickY - drawArea.dragOrgY;
            } else if (resizeDirection == 5) {
                // 北
                if (clickY >= baseY + height - minHeight) clickY = baseY + height - minHeight;
                else {
                    height -= clickY - drawArea.dragOrgY;
                    baseY = clickY;
                }
            } else if (resizeDirection == 6) {
                // 東
                if (clickX <= baseX + minWidth) clickX = baseX + minWidth;
                else width += clickX - drawArea.dragOrgX;
            } else if (resizeDirection == 7) {
                // 南
                if (clickY <= baseY + minHeight) clickY = baseY + minHeight;
                else height += clickY - drawArea.dragOrgY;
            } else if (resizeDirection == 8) {
                // 西
                if (clickX >= baseX + width - minWidth) clickX = baseX + width - minWidth;
                else {
                    width -= clickX - drawArea.dragOrgX;
                    baseX = clickX;
                }
            }
            // The final box is passed in one call, and any axis not changed above keeps its old
            // value.
            packagePosition.resize(baseX, baseY, width, height);
        } else {
            //ドラッグ移動

            packagePosition.move(clickX-drawArea.dragOrgX, clickY-drawArea.dragOrgY);
        }
    }
}
