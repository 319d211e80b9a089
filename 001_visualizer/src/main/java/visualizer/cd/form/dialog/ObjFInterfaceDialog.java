/*
 * Opens an editing window for a class object shown as a framework interface and tracks open
 * windows in two parallel static vectors, dialogs and their objects at matching indexes. The
 * constructor registers both entries before building the panel, findDialog and contains search the
 * object vector, and windowClosing removes both entries and disposes the window.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.cd.data.object.ObjClassT;

public class ObjFInterfaceDialog extends DefaultDialog 
{
	protected ObjFInterfacePanel fInterfacePanel;
	protected ObjClassT        	 objClass;
	/**
	 * Element i is the dialog for element i of objClasses; the constructor and windowClosing keep
	 * the two vectors in step.
	 */
	protected static Vector classDialogs = new Vector();
	protected static Vector objClasses 	 = new Vector();

	public ObjFInterfaceDialog(Frame owner, ObjClassT objClass)
	{
		super(owner);
		this.objClass = objClass;
		classDialogs.addElement(this);
		objClasses.addElement(objClass);					
					
		fInterfacePanel = new ObjFInterfacePanel(this, objClass);
		
	    getContentPane().setLayout(new BorderLayout());
	    getContentPane().add("Center", fInterfacePanel);    

		setRelativeLocation();
	}
	
	/** Find the dialog that is associated with the given object instance. */
	public static ObjFInterfaceDialog findDialog(ObjClassT objClass) {
		int index = objClasses.indexOf(objClass);
		if (index == -1) {
			return null;
		} else {
			return (ObjFInterfaceDialog)classDialogs.elementAt(index);
		}
	}

	/** Return boolean indicating if a dialog is currently open for the given instance */
	public static boolean contains(ObjClassT objClass) {
		return objClasses.contains(objClass);
	}

	/**
	 * The panel's buttons call this with a null event, so the argument is not used.
	 */
	public void windowClosing(WindowEvent e) {
		classDialogs.removeElement(this);
		objClasses.removeElement(objClass);
		this.dispose();
	}
}
