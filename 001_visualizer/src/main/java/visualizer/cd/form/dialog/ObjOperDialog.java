package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.cd.data.object.ObjOperationT;

/**
 * Operation Dialog box for making changes to an operation
 */
public class ObjOperDialog extends DefaultDialog {
    /**
     * A list if implmentors for action Listener
     */
    protected Vector listeners = new Vector();

    /**
     * The OperationPanel
     */
    protected ObjOperPanel operPanel;
	
    /**
     * operation to edit
     */
    protected ObjOperationT operation;
	
    /**
     * A list to keep all open Operation Dialogs
     */
    protected static Vector operDialogs = new Vector();

    /**
     * Operations currently being edited
     */
    protected static Vector operPositions = new Vector();
	
    /**
     * Constructor
     */
    public ObjOperDialog(Frame owner, ObjOperationT operation) {
	super(owner);
	this.operation = operation;
	// operDialogs and operPositions are parallel: index i of one matches index i of the other, so
	// both are added to and removed from together.
	operDialogs.addElement(this);
	operPositions.addElement(operation);

	operPanel = new ObjOperPanel(this, operation);
	getContentPane().setLayout(new BorderLayout());
	getContentPane().add("Center", operPanel);
	setRelativeLocation();
    }

    /**
     * Find dialog for a given operation
     */
    public static ObjOperDialog findDialog(ObjOperationT operation) {
	int i = operPositions.indexOf(operation);
	if (i == -1)
	    return null;
	return (ObjOperDialog) operDialogs.elementAt(i);
    }

    /**
     * Return true if operation is being shown
     */
    public static boolean contains(ObjOperationT operation) {
	return operPositions.contains(operation);
    }

    /**
     * handle window closing
     */
    public void windowClosing(WindowEvent WE) {
	operDialogs.removeElement(this);
	operPositions.removeElement(operation);
	dispose();
    }

    /**
     * Add an action listener
     */
    public void addActionListener(ActionListener listener) {
	listeners.addElement(listener);
    }

    /**
     * Remove an action listener
     */
    public void removeActionListener(ActionListener listener) {
	listeners.removeElement(listener);
    }

    /**
     * Dispatch an action to all registered listeners
     */
    public void actionDispatch(ActionEvent event) {
    	Vector l;
    	// The list is copied under the lock so listeners added or removed during dispatch do not
    	// disturb this loop, and no listener runs while the lock is held.
    	synchronized (this) {
	    l = (Vector) listeners.clone();
	}
    	// Listeners run in the order they were registered.
    	for (int i = 0; i < l.size(); i++) {
	    ((ActionListener) l.elementAt(i)).actionPerformed(event);
	}
    }
}
