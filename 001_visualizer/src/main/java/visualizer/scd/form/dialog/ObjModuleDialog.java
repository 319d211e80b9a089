/*
 * Opens a dialog that edits one module through an ObjModulePanel, and records each open dialog in
 * two static vectors kept in step: entry i of moduleDialogs is the dialog for entry i of modules.
 * The constructor appends to both and windowClosing removes from both, so findDialog and contains
 * see only dialogs still open.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.scd.data.object.ObjModuleT;

public class ObjModuleDialog extends DefaultDialog {
    protected ObjModulePanel modulePanel;

    protected ObjModuleT module;

    protected static Vector moduleDialogs = new Vector();

    protected static Vector modules = new Vector();

    public ObjModuleDialog(Frame parent, ObjModuleT obj) {
        super(parent);
        module = obj;
        moduleDialogs.addElement(this);
        modules.addElement(obj);
        modulePanel = new ObjModulePanel(this, obj);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", modulePanel);
        setRelativeLocation();
    }

    /**
     * Returns the open dialog for the given module, or null if none is open.
     */
    public static ObjModuleDialog findDialog(ObjModuleT obj) {
        int pos = modules.indexOf(obj);
        if (pos == -1) {
            return null;
        }
        return (ObjModuleDialog) moduleDialogs.elementAt(pos);
    }

    public static boolean contains(ObjModuleT obj) {
        return modules.contains(obj);
    }

    /**
     * The event is not read, so the panel's Ok and Cancel buttons call this with null to close the
     * dialog and drop it from both registries.
     */
    public void windowClosing(WindowEvent e) {
        moduleDialogs.removeElement(this);
        modules.removeElement(module);
        dispose();
    }
}
