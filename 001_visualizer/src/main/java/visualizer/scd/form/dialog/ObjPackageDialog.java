/*
 * Shows an ObjPackagePanel in a dialog for one package and registers each open dialog in two
 * static vectors appended and trimmed together, so entry i of packageDialogs belongs to entry i of
 * objPackages. findDialog maps a package to its open dialog by that shared index, and contains
 * tells whether one is open.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.scd.data.object.ObjPackageT;

public class ObjPackageDialog extends DefaultDialog {
    protected ObjPackagePanel packagePanel;

    protected ObjPackageT objPackage;

    protected static Vector packageDialogs = new Vector();

    protected static Vector objPackages = new Vector();

    public ObjPackageDialog(Frame parent, ObjPackageT obj) {
        super(parent);
        objPackage = obj;
        packageDialogs.addElement(this);
        objPackages.addElement(obj);
        packagePanel = new ObjPackagePanel(this, obj);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", packagePanel);
        setRelativeLocation();
    }

    /**
     * Returns the open dialog for the given package, or null if none is open.
     */
    public static ObjPackageDialog findDialog(ObjPackageT obj) {
        int pos = objPackages.indexOf(obj);
        if (pos == -1) {
            return null;
        }
        return (ObjPackageDialog) packageDialogs.elementAt(pos);
    }

    public static boolean contains(ObjPackageT obj) {
        return objPackages.contains(obj);
    }

    /**
     * Drops both registry entries before dispose so a later findDialog for this package returns
     * null; the event is not read.
     */
    public void windowClosing(WindowEvent e) {
        packageDialogs.removeElement(this);
        objPackages.removeElement(objPackage);
        dispose();
    }
}
