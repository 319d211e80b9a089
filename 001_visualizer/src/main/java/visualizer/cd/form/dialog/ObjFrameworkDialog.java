/*
 * Opens an editing window for one framework object and records every open window in two parallel
 * static vectors. The constructor appends the dialog and the object at matching indexes,
 * findDialog maps an object back to its dialog through that index, and contains reports whether
 * the object is registered. windowClosing removes both entries and disposes the window, which the
 * panel's buttons also trigger directly.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.cd.data.object.ObjFrameworkT;

public class ObjFrameworkDialog extends DefaultDialog 
{
	protected ObjFrameworkPanel frameworkPanel;
	protected ObjFrameworkT     objFramework;
	protected static Vector frameworkDialogs = new Vector();
	/**
	 * Element i is the framework whose dialog is element i of frameworkDialogs.
	 */
	protected static Vector objFrameworks    = new Vector();

	public ObjFrameworkDialog(Frame owner, ObjFrameworkT objFramework)
	{
		super(owner);
		this.objFramework = objFramework;
		frameworkDialogs.addElement(this);
		objFrameworks.addElement(objFramework);					
			
		this.frameworkPanel = new ObjFrameworkPanel(this, objFramework);
		
	    getContentPane().setLayout(new BorderLayout());
	    getContentPane().add("Center", frameworkPanel);

		setRelativeLocation();
	}
	
	/** Find the dialog that is associated with the given object instance. */
	public static ObjFrameworkDialog findDialog(ObjFrameworkT objFramework) {
		int index = objFrameworks.indexOf(objFramework);
		if (index == -1) {
			return null;
		} else {
			return (ObjFrameworkDialog)frameworkDialogs.elementAt(index);
		}
	}

	/** Return boolean indicating if a dialog is currently open for the given instance */
	public static boolean contains(ObjFrameworkT objFramework) {
		return objFrameworks.contains(objFramework);
	}

	/**
	 * Called with a null event by the panel's Ok and Cancel buttons, so the event is not read.
	 */
	public void windowClosing(WindowEvent e){
		frameworkDialogs.removeElement(this);
		objFrameworks.removeElement(objFramework);
		this.dispose();
	}
}
