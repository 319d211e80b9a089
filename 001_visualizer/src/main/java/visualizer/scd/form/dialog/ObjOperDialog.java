/*
 * Hosts the operation editor panel in a dialog and tracks open operation dialogs in two static
 * vectors kept in step, so entry i of operDialogs edits entry i of operPositions. It also keeps a
 * per-dialog list of ActionListeners; the panel's Ok handler calls actionDispatch after the model
 * is updated and before the dialog closes, so listeners learn that the edit was accepted.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.scd.data.object.ObjOperationT;

public class ObjOperDialog extends DefaultDialog {
    protected Vector listeners = new Vector();

    protected ObjOperPanel operPanel;

    protected ObjOperationT operation;

    protected static Vector operDialogs = new Vector();

    protected static Vector operPositions = new Vector();

    public ObjOperDialog(Frame parent, ObjOperationT obj) {
        super(parent);
        operation = obj;
        operDialogs.addElement(this);
        operPositions.addElement(obj);
        operPanel = new ObjOperPanel(this, obj);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", operPanel);
        setRelativeLocation();
    }

    /**
     * Returns the open dialog for the given operation, or null if none is open.
     */
    public static ObjOperDialog findDialog(ObjOperationT obj) {
        int pos = operPositions.indexOf(obj);
        if (pos == -1) {
            return null;
        }
        return (ObjOperDialog) operDialogs.elementAt(pos);
    }

    public static boolean contains(ObjOperationT obj) {
        return operPositions.contains(obj);
    }

    /**
     * Removes the dialog and its operation from both registries together, keeping the index
     * pairing that findDialog relies on; the event is not read, so the panel passes null.
     */
    public void windowClosing(WindowEvent e) {
        operDialogs.removeElement(this);
        operPositions.removeElement(operation);
        dispose();
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void removeActionListener(ActionListener l) {
        listeners.removeElement(l);
    }

    /**
     * Forwards the event to a snapshot of the registered listeners.
     */
    public void actionDispatch(ActionEvent e) {
        // Listeners are called on a clone, so one that adds or removes listeners while handling
        // the event does not disturb this loop.
        Vector targets = null;
        synchronized (this) {
            targets = (Vector) listeners.clone();
        }

        for (int i = 0; i < targets.size(); i++) {
            ((ActionListener) targets.elementAt(i)).actionPerformed(e);
        }
    }

}
