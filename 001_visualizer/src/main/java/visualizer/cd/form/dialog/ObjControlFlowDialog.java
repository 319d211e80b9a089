/*
 * Opens an editing window for one control-flow object and keeps a static registry of the windows
 * that are open. The constructor appends the dialog and its object to two parallel vectors, so the
 * entry at an index in one belongs with the same index in the other. findDialog and contains
 * search the object vector, and windowClosing removes both entries before disposing the window.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.cd.data.object.ObjControlFlowT;

public class ObjControlFlowDialog extends DefaultDialog implements WindowListener {
	protected ObjControlFlowPanel     controlflowPanel;
	protected ObjControlFlowT         controlflow;
	/**
	 * Shared by every instance; element i is the dialog opened for element i of controlflows, and
	 * both vectors grow and shrink together.
	 */
	protected static Vector controlflowDialogs = new Vector();
	protected static Vector controlflows 	  = new Vector();

	public ObjControlFlowDialog(Frame owner, ObjControlFlowT controlflow) {
		super(owner);
		this.controlflow = controlflow;
		controlflowDialogs.addElement(this);
		controlflows.addElement(controlflow);					
					
		this.controlflowPanel = new ObjControlFlowPanel(this, controlflow);
		
	    getContentPane().setLayout(new BorderLayout());
	    getContentPane().add("Center", controlflowPanel);

		setRelativeLocation();
	}
	
	/** Find the dialog that is associated with the given object instance. */
	public static ObjControlFlowDialog findDialog(ObjControlFlowT controlflow) {
		// indexOf matches with equals, so if the same object were registered twice the first
		// entry's dialog is returned.
		int index = controlflows.indexOf(controlflow);
		if (index == -1) {
			return null;
		} else {
			return (ObjControlFlowDialog)controlflowDialogs.elementAt(index);
		}
	}

	/** Return boolean indicating if a dialog is currently open for the given instance */
	public static boolean contains(ObjControlFlowT controlflow) {
		return controlflows.contains(controlflow);
	}

	/**
	 * The panel's Ok and Cancel buttons call this directly with a null event, so the event
	 * argument is not read here.
	 */
	public void windowClosing(WindowEvent e) {
		controlflowDialogs.removeElement(this);
		controlflows.removeElement(controlflow);
		this.dispose();
	}
}
