/*
 * Wraps one module's ObjDrawArea in a scroll pane, repainting whenever either scroll bar moves. As
 * an observer of the model it reacts to change events. It ignores an event when the model's
 * startObserver is this view, and otherwise repaints, rebuilds the draw area or passes on a
 * selection depending on the event id.
 */
package visualizer.scd.form.classDiagram;

import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JScrollPane;

import visualizer.scd.data.model.ModelEvent;
import visualizer.scd.data.model.ModelT;
import visualizer.scd.data.object.ObjModuleT;

/**
 * ObjScrollingDrawAreaはJScrollPaneを継承して
 * ObjDrawAreaをスクロール可能としたものです．
 */
public class ObjScrollingDrawArea extends JScrollPane implements Observer {
    public ObjEditor editor;
    public ObjDrawArea drawArea;    // ViewController
    protected ObjModuleT module;    // module モデル

    public ObjScrollingDrawArea(ObjEditor editor, ObjModuleT module) {
        this.editor = editor;
        this.module = module;
        // The draw area receives this pane, which it can use to reach the editor and module; it is
        // then placed in the viewport.
        drawArea = new ObjDrawArea(this);
        getViewport().add(drawArea);
        // Every scroll-bar adjustment repaints the whole pane, including the viewport content.
        getHorizontalScrollBar().addAdjustmentListener( new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                repaint();
            }
        });
        getVerticalScrollBar().addAdjustmentListener( new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                repaint();
            }
        });
    }

    public ObjModuleT getModule() {
        return module;
    }

    /**
     * The position is the current value of each scroll bar, horizontal as x and vertical as y.
     */
    public Point getScrollPosition() {
        return (new Point(horizontalScrollBar.getValue(), verticalScrollBar.getValue()));
    }

    /**
     * update ModelTのデータに変更が適用されたことを observer に通知します．
     *
     * @param observable Observable 呼び出し元のModelTデータクラス
     * @param event     Object   更新情報
     */

    public void update(Observable observable, Object event) {
        // データを更新した本人だったらViewControllerは更新しない。
        if (((ModelT)observable).startObserver == this) return;
        // The event object is assumed to be a ModelEvent; ids other than the three handled cases
        // are ignored.
        ModelEvent me = (ModelEvent)event;
        switch (me.getID()) {
            // 再描画
            case ModelEvent.ONLY_POSITIONS_CHANGED:
                drawArea.repaint();
                break;
             // 再構築
            case ModelEvent.RECONSTRUCTED:
                drawArea.reconstruct();
                break;
            // 選択
            case ModelEvent.SELECT:
                drawArea.select(me);
                break;
            default:
                break;
        }
    }
}
