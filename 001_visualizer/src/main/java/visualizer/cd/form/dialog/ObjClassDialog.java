/*
 * Hosts an ObjClassPanel for one class and keeps a static registry of open class dialogs, with
 * each dialog and its class at the same index of two parallel vectors. findDialog and contains
 * search that registry, and windowClosing removes both entries and disposes the dialog.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.cd.data.object.ObjClassT;

/** 
 * Class editor dialog.
 */
public class ObjClassDialog extends DefaultDialog {

	protected ObjClassPanel classPanel;

	protected ObjClassT objClass;

	protected static Vector classDialogs = new Vector();

	/**
	 * Parallel to classDialogs: element i is the class that dialog i edits.
	 */
	protected static Vector objClasses = new Vector();

	public ObjClassDialog(Frame f, ObjClassT objclass, boolean select) {

		super(f);

		objClass = objclass;

		classDialogs.addElement(this);

		objClasses.addElement(objclass);

		// The select flag is passed through to the panel unchanged.
		classPanel = new ObjClassPanel(this,objclass,select);

		getContentPane().setLayout(new BorderLayout());

		getContentPane().add("Center", classPanel);

		setRelativeLocation();
		
	}

	public static ObjClassDialog findDialog(ObjClassT objclass) {

		int index = objClasses.indexOf(objclass);

		if( index == -1 ) return null;

		return (ObjClassDialog) classDialogs.elementAt(index);

	}

	public static boolean contains(ObjClassT objclass) {

		return objClasses.contains(objclass);

	}

	/**
	 * Both entries are removed, so contains returns false for this class after closing unless
	 * another dialog still holds it.
	 */
	public void windowClosing(WindowEvent evt) {

		classDialogs.removeElement(this);

		objClasses.removeElement(objClass);

		dispose();

	}
}
