/*
 * Wraps one module's ObjDrawArea in a scroll pane and keeps it in step with the model as an
 * Observer. Moving either scroll bar repaints the pane. Model notifications are dispatched by
 * event ID to repaint, rebuild or select in the draw area.
 */
package visualizer.cd.form.classDiagram;

import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JScrollPane;

import visualizer.cd.data.model.ModelEvent;
import visualizer.cd.data.model.ModelT;
import visualizer.cd.data.object.ObjModuleT;

/**
 * 현재 "Module"을 화면에 생성하는 클래스.
 * 
 * 
 */
public class ObjScrollingDrawArea extends JScrollPane implements Observer {

    public ObjEditor editor;

    public ObjDrawArea drawArea;

    protected ObjModuleT module;

    public ObjScrollingDrawArea(ObjEditor editor, ObjModuleT module) {
        this.editor = editor;
        this.module = module;
        // The draw area is built around this pane and becomes the viewport's view.
        drawArea = new ObjDrawArea(this);
        getViewport().add(drawArea);
        getHorizontalScrollBar().addAdjustmentListener(
                new AdjustmentListener() {

                    public void adjustmentValueChanged(AdjustmentEvent e) {
                        repaint();
                    }
                });
        getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {

            public void adjustmentValueChanged(AdjustmentEvent e) {
                repaint();
            }
        });
    }

    public ObjModuleT getModule() {
        return module;
    }

    /**
     * The two scroll bar values give the offset of the visible part of the view.
     */
    public Point getScrollPosition() {
        return new Point(horizontalScrollBar.getValue(),
                verticalScrollBar.getValue());
    }

    /**
     * Skips notifications whose startObserver is this pane. Ok in the edit dialogs sets
     * startObserver to null, so every view handles that update. o must be a ModelT and arg1 a
     * ModelEvent, or the casts throw.
     */
    public void update(Observable o, Object arg1) {
        if (((ModelT) o).startObserver == this)
            return;
        ModelEvent event = (ModelEvent) arg1;
        switch (event.getID()) {
        case ModelEvent.ONLY_POSITIONS_CHANGED:
            drawArea.repaint();
            break;

        case ModelEvent.RECONSTRUCTED:
            drawArea.reconstruct();
            break;

        case ModelEvent.SELECT:
            drawArea.select(event);
            break;

        // ID 4 and any unlisted ID are ignored.
        case 4:
        default:
            break;
        }
    }
}
