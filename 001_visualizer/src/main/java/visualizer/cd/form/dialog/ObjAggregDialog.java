/*
 * Edit window for one ObjAggregationT, holding an ObjAggregPanel. Two static Vectors act as a
 * registry of open dialogs: the constructor appends the dialog and its aggregation at matching
 * positions, and windowClosing removes both. findDialog can therefore map an aggregation to its
 * window.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.cd.data.object.ObjAggregationT;

/**
 * 
 * "ObjAggregationT" 객체의 데이터를 모델링하기 위해 필요한 Dialog 창 객체 클래스.
 * 
 *
 */
public class ObjAggregDialog extends DefaultDialog implements WindowListener {

    protected ObjAggregPanel aggregPanel;

    protected ObjAggregationT aggregation;

    protected static Vector aggregDialogs = new Vector();

    protected static Vector aggregations = new Vector();

    public ObjAggregDialog(Frame parent, ObjAggregationT aggregation) {
        super(parent);
        this.aggregation = aggregation;
        aggregDialogs.addElement(this);
        aggregations.addElement(aggregation);
        aggregPanel = new ObjAggregPanel(this, aggregation);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", aggregPanel);
        setRelativeLocation();
    }

    /**
     * indexOf compares with equals. Returns null when no registered dialog edits this aggregation.
     */
    public static ObjAggregDialog findDialog(ObjAggregationT aggregation) {
        int index = aggregations.indexOf(aggregation);
        if (index == -1)
            return null;
        else
            return (ObjAggregDialog) aggregDialogs.elementAt(index);
    }

    public static boolean contains(ObjAggregationT aggregation) {
        return aggregations.contains(aggregation);
    }

    /**
     * Also called with null by the panel's Ok and Cancel buttons. It drops both registry entries
     * before disposing the window.
     */
    public void windowClosing(WindowEvent e) {
        aggregDialogs.removeElement(this);
        aggregations.removeElement(aggregation);
        dispose();
    }
}
