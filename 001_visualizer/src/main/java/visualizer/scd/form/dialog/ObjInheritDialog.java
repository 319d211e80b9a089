/*
 * Opens a dialog for an inheritance object and records open dialogs in two static lists. Each
 * dialog and its inheritance are added together in the constructor and removed together in
 * windowClosing, so equal positions in the two lists stay paired. findDialog and contains let
 * callers look up an open dialog by its inheritance.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.scd.data.object.ObjInheritanceT;

public class ObjInheritDialog extends DefaultDialog implements WindowListener {
    protected ObjInheritPanel  inheritPanel;
    protected ObjInheritanceT      inheritance;
    protected static Vector inheritDialogs = new Vector();
    protected static Vector inheritances   = new Vector();
    public ObjInheritDialog(Frame frame, ObjInheritanceT _inheritance) {
        super(frame);
        this.inheritance = _inheritance;
        inheritDialogs.addElement(this);
        inheritances.addElement(_inheritance);
        inheritPanel   = new ObjInheritPanel(this, _inheritance);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", inheritPanel);
        setRelativeLocation();
    }
    public static ObjInheritDialog findDialog(ObjInheritanceT inheritanceT) {
        // indexOf compares with equals and returns the first match, or -1 when no dialog is open
        // for this inheritance.
        int index = inheritances.indexOf(inheritanceT);
        if (index == -1) return null;
        return (ObjInheritDialog)inheritDialogs.elementAt(index);
    }
    public static boolean contains(ObjInheritanceT _inheritance) {
        return inheritances.contains(_inheritance);
    }
    /**
     * Ignores the event, which is why the panel can call this with null to close the dialog.
     */
    public void windowClosing(WindowEvent e) {
        inheritDialogs.removeElement(this);
        inheritances.removeElement(inheritance);
        dispose();
    }
}
