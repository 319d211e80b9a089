/*
 * Opens a dialog for a framework object and tracks open dialogs in two static lists. The
 * constructor adds each dialog and its framework together, and windowClosing removes them
 * together, so an index in one list matches the same index in the other. findDialog and contains
 * let callers look up an already open dialog for a framework.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.scd.data.object.ObjFrameworkT;

public class ObjFrameworkDialog extends DefaultDialog {
    protected ObjFrameworkPanel  frameworkPanel;
    protected ObjFrameworkT      objFramework;
    protected static Vector frameworkDialogs = new Vector();
    protected static Vector objFrameworks   = new Vector();
    public ObjFrameworkDialog(Frame frame, ObjFrameworkT _objFramework) {
        super(frame);
        this.objFramework = _objFramework;
        frameworkDialogs.addElement(this);
        objFrameworks.addElement(_objFramework);
        frameworkPanel   = new ObjFrameworkPanel(this, _objFramework);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", frameworkPanel);
        setRelativeLocation();
    }
    public static ObjFrameworkDialog findDialog(ObjFrameworkT frameworkT) {
        // indexOf uses equals and returns the first match. A result of -1 means no dialog is open
        // for this framework.
        int index = objFrameworks.indexOf(frameworkT);
        if (index == -1) return null;
        return (ObjFrameworkDialog)frameworkDialogs.elementAt(index);
    }
    public static boolean contains(ObjFrameworkT _objFramework) {
        return objFrameworks.contains(_objFramework);
    }
    public void windowClosing(WindowEvent e) {
        // Both removals happen together to keep the two lists paired by position.
        frameworkDialogs.removeElement(this);
        objFrameworks.removeElement(objFramework);
        dispose();
    }
}
