/*
 * Hosts an ObjAttribPanel for a single attribute and records each open dialog in a static registry
 * keyed by the attribute it edits. The constructor adds the dialog and its attribute at the same
 * index of two parallel vectors, findDialog and contains look them up, and windowClosing removes
 * both entries before disposing. It also keeps action listeners that the panel notifies through
 * actionDispatch when Ok is pressed.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.cd.data.object.ObjAttributeT;

/** 
 * Dialog for attributes.
 */
public class ObjAttribDialog extends DefaultDialog {

	protected Vector listeners = new Vector();

	protected ObjAttribPanel attribPanel;

	protected ObjAttributeT attribute;

	/**
	 * Parallel to attribPositions: element i here is the open dialog editing element i there.
	 */
	protected static Vector attribDialogs = new Vector();

	protected static Vector attribPositions = new Vector();

	public ObjAttribDialog(Frame f, ObjAttributeT attrib) {

		super(f);

		attribute = attrib;

		attribDialogs.addElement(this);

		attribPositions.addElement(attrib);

		attribPanel = new ObjAttribPanel(this, attrib);

		getContentPane().setLayout(new BorderLayout());

		getContentPane().add("Center", attribPanel);

		setRelativeLocation();

	}

	/**
	 * indexOf matches with equals and returns the first match, so if one attribute has two entries
	 * the earliest dialog is returned.
	 */
	public static ObjAttribDialog findDialog(ObjAttributeT attrib) {

		int index = attribPositions.indexOf(attrib);

		if( index == -1 ) return null;

		return (ObjAttribDialog) attribDialogs.elementAt(index);

	}

	public static boolean contains(ObjAttributeT attrib) {

		return attribPositions.contains(attrib);

	}

	public void windowClosing(WindowEvent evt) {

		attribDialogs.removeElement(this);

		attribPositions.removeElement(attribute);

		dispose();

	}

	/** Add ActionListener */

	public void addActionListener(ActionListener al) {

		listeners.addElement(al);

	}

	public void removeActionListener(ActionListener al) {

		listeners.removeElement(al);

	}

	/**
	 * Notifies every registered listener of the event in the order they were added.
	 */
	public void actionDispatch(ActionEvent evt) {

		Vector  copy;

		// dispatch over a snapshot of the listener list
		synchronized (this) {

			// Looping over a clone lets a listener add or remove listeners during notification
			// without disturbing this loop.
			copy = (Vector) listeners.clone();

		}

		for ( int i = 0; i < copy.size(); i++)
			((ActionListener) copy.elementAt(i)).actionPerformed(evt);

	}

}
