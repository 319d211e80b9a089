package visualizer.cd.form.classDiagram;

import java.awt.Point;
import java.awt.Rectangle;

import visualizer.cd.data.object.ObjClassPositionT;

/**
 * "ObjRelationViewController" 추상 클래스.<br>
 * 
 * "Editor"로 부터 전달된 마우스이벤트를 이용하여, <br>
 * "Diagram"내 개별 "relation(association, aggregation, generalization)" 객체에 대한 변경 및 삭제 기능을 수행한다.<br>
 * 
 * 
 */
public abstract class ObjRelationVC extends ObjEntityVC {

    public boolean hasDialog;

    /** "ObjRelationVC" 생성자.
     * @param drawArea
     */
    ObjRelationVC(ObjDrawArea drawArea) {
        super(drawArea);
    }

    /** "Rectangle" 범위안에 "ObjRelationVC"가 존재하는지에 대한 여부 판단.
     * @param r
     * @return
     */
    public abstract boolean isInRectangle(Rectangle r);

    /** "ObjRelationVC" 삭제.
     * 
     */
    public abstract void delete();

    /** "ObjRelationVC" 복사.
     * 
     * 
     */
    public abstract void copy();

    /** "ObjRelationVC" 숨김.
     * 
     * 
     */
    public abstract void hide();

    /** "ObjRelationVC" 선택여부상태 저장.
     * 
     */
    public abstract void selectVisited();

    /** "ObjRelationVC"가 입력받은 "ObjCLassPositionT 객체"와 연결되어 있는가에 대한 여부 확인.
     * @param classPosition
     * @return
     */
    public abstract boolean isConnected(ObjClassPositionT classPosition);

    /** 두 점을 잇는 선분 근처(5 픽셀 이내)를 클릭했는지에 대한 확인.
     * @param startPoint
     * @param endPoint
     * @param xPoint
     * @param yPoint
     * @return
     */
    public boolean isClicked(Point startPoint, Point endPoint, int xPoint,
            int yPoint) {
        // Segments are treated as axis-aligned. Equal x values mean a vertical line, and any other
        // pair is tested as a horizontal band at startPoint.y. Either endpoint may come first. The
        // comparisons are strict, so a hit lies within 4 pixels of the line and up to 4 pixels
        // past either end. For (10,20) to (10,50), x from 6 to 14 and y from 16 to 54 count.
        if (startPoint.x == endPoint.x) {
            if (startPoint.y < endPoint.y)
                return xPoint > startPoint.x - 5 && xPoint < startPoint.x + 5
                        && yPoint > startPoint.y - 5 && yPoint < endPoint.y + 5;
            else
                return xPoint > startPoint.x - 5 && xPoint < startPoint.x + 5
                        && yPoint < startPoint.y + 5 && yPoint > endPoint.y - 5;
        } else if (startPoint.x < endPoint.x)
            return xPoint > startPoint.x - 5 && xPoint < endPoint.x + 5
                    && yPoint > startPoint.y - 5 && yPoint < startPoint.y + 5;
        else
            return xPoint < startPoint.x + 5 && xPoint > endPoint.x - 5
                    && yPoint > startPoint.y - 5 && yPoint < startPoint.y + 5;
    }
}
