/*
 * Abstract base for the views of relation lines between classes, declaring the deletion, copy,
 * hiding, selection and connection checks each relation kind must supply. The shared isClicked
 * hit-tests one axis-aligned line segment.
 */
package visualizer.scd.form.classDiagram;

import java.awt.Point;
import java.awt.Rectangle;

import visualizer.scd.data.object.ObjClassPositionT;

/**
 * ObjRelationVCクラスはRelation*Tのデータクラスを描画
 * するためのViewControllerの親コンポーネントクラスです．
 */
abstract public class ObjRelationVC extends ObjEntityVC {
    // ダイアログが開いているかどうかを表す
    public boolean hasDialog;

    ObjRelationVC(ObjDrawArea drawArea) {
        super(drawArea);
    }

    /*
     * 以下　抽象メソッド
     */
    public abstract boolean isInRectangle(Rectangle rectangle);
    public abstract void delete();
    public abstract void copy();
    public abstract void hide();
    public abstract void selectVisited();
    public abstract boolean isConnected(ObjClassPositionT classPosition);

    /**
     * A segment whose ends share x is treated as vertical; any other segment is treated as
     * horizontal at the start point's y. The tolerance is 5 pixels on each side, exclusive.
     * Example: from (10,20) to (10,60), a click at (13,40) hits but (15,40) misses. Either end may
     * come first.
     */
    public boolean isClicked(Point startPoint, Point endPoint, int x, int y) {
        int dx, dy;
        if (startPoint.x == endPoint.x) { //垂直
            if (startPoint.y < endPoint.y) {
                dx = startPoint.x;
                dy = startPoint.y;
                return (x > dx-5 && x < dx+5 && y > dy-5 && y < endPoint.y+5);
            } else {
                dx = startPoint.x;
                dy = startPoint.y;
                return (x > dx-5 && x < dx+5 && y < dy+5 && y > endPoint.y-5);
            }
        } else {    //水平
            if (startPoint.x < endPoint.x) {
                dx = startPoint.x;
                dy = startPoint.y;
                return (x > dx-5 && x < endPoint.x+5 && y > dy-5 && y < dy+5);
            } else {
                dx = startPoint.x;
                dy = startPoint.y;
                return (x < dx+5 && x > endPoint.x-5 && y > dy-5 && y < dy+5);
            }
        }
    }
}
