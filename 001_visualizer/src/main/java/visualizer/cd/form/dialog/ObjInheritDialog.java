/*
 * Opens an editing window for one inheritance object and keeps the open windows in a static
 * registry of two parallel vectors. The constructor appends the dialog and the object at matching
 * indexes before building its panel, findDialog returns the dialog at the object's index or null,
 * and contains tests whether the object is registered. windowClosing removes both entries and
 * disposes the window, so the object can be looked up as closed afterward.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.cd.data.object.ObjInheritanceT;

public class ObjInheritDialog extends DefaultDialog implements WindowListener 
{
	protected ObjInheritPanel 	  inheritPanel;
	protected ObjInheritanceT     inheritance;
	/**
	 * Element i is the dialog for element i of inheritances; both vectors are changed together in
	 * the constructor and in windowClosing.
	 */
	protected static Vector inheritDialogs 	 = new Vector();
	protected static Vector inheritances 	 = new Vector();

	public ObjInheritDialog(Frame owner, ObjInheritanceT inheritance)
	{
		super(owner);		
		this.inheritance = inheritance;
		inheritDialogs.addElement(this);
		inheritances.addElement(inheritance);					
		
		inheritPanel = new ObjInheritPanel(this, inheritance);
		
	    getContentPane().setLayout(new BorderLayout());
	    getContentPane().add("Center", inheritPanel);
	    

		setRelativeLocation();
	}
	
	/** Find the dialog that is associated with the given object instance. */
	public static ObjInheritDialog findDialog(ObjInheritanceT inheritance) {
		int index = inheritances.indexOf(inheritance);
		if (index == -1) {
			return null;
		} else {
			return (ObjInheritDialog)inheritDialogs.elementAt(index);
		}
	}

	/** Return boolean indicating if a dialog is currently open for the given instance */
	public static boolean contains(ObjInheritanceT inheritance) {
		return inheritances.contains(inheritance);
	}

	/**
	 * Removes this dialog and its object from both vectors so the indexes stay paired, then
	 * releases the window.
	 */
	public void windowClosing(WindowEvent e) {
		inheritDialogs.removeElement(this);
		inheritances.removeElement(inheritance);
		this.dispose();
	}
}
