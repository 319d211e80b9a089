/*
 * Edit window for one aggregation, holding an ObjAggregPanel. The window is registered in two
 * static vectors kept in step by index: the dialog in one and its aggregation in the other.
 * findDialog and contains let callers reuse an open window for an aggregation, and windowClosing
 * removes both entries before disposing the window.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.scd.data.object.ObjAggregationT;

/*
 *集約関係 ダイアログ
 */

public class ObjAggregDialog extends DefaultDialog implements WindowListener {
    /*
     * Variables
     */
    protected ObjAggregPanel aggregPanel;
    protected ObjAggregationT aggregation;

    // 各属性ウィンドウの参照
    protected static Vector aggregDialogs = new Vector(); // of ObjAggregDialog
    // それぞれの属性ウィンドウに対応するモデルデータ
    protected static Vector aggregations = new Vector(); // of ObjAggregationT

    /*
     * Methods
     */

    public ObjAggregDialog(Frame parent, ObjAggregationT aggregation) {
        super(parent);
        this.aggregation = aggregation;
        // The two vectors are appended together, so index i in each refers to the same window.
        aggregDialogs.addElement(this);
        aggregations.addElement(aggregation);

        aggregPanel = new ObjAggregPanel(this, aggregation);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", aggregPanel);

        setRelativeLocation();
    }

    /*
     * static methods
     */


    // 集約の属性ウィンドウが存在していればそれを返すメソッド

    public static ObjAggregDialog findDialog(ObjAggregationT aggregation) {
        // If one aggregation is registered more than once, indexOf finds the first entry, so the
        // earliest window is returned.
        int index = aggregations.indexOf(aggregation);
        if (index == -1) {
            return null;
        } else {
            return (ObjAggregDialog)aggregDialogs.elementAt(index);
        }
    }

    public static boolean contains(ObjAggregationT aggregation) {
        return aggregations.contains(aggregation);
    }

    /*
     * WindowListener interface methods
     */

    /**
     * Window クローズ 時に呼び出される
     */

    public void windowClosing(WindowEvent e) {
        // Removes the first matching entry from each vector. The panel's buttons also call this
        // directly with a null event.
        aggregDialogs.removeElement(this);
        aggregations.removeElement(aggregation);
        dispose();
    }
}
