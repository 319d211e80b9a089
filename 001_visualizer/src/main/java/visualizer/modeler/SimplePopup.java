package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.GraphicController;

/** a popup menu that has one command, Delete
 */
public final class SimplePopup extends Popup implements ActionListener {
	/*
	 * ___________________________ SimplePopup
	 */

	/** default constructor 
	 * @param theController an incoming controller that is passed
	 * to the superclass's constructor
	 */
	public SimplePopup(GraphicController theController) {
    	// title is needed to call superclass constructor
    		super("Simple Popup", theController);

		// add menu items
		JMenuItem item;

		item = new JMenuItem("Delete");
		// Unlike the other popups, Delete is routed here rather than to the controller, so this
		// class performs the deletion itself.
		item.addActionListener(this);
		_popupPtr.add(item);
	}	// constructor

    	 /**
		 * turns off popup processing and deletes the current focus on "Delete"
		 * @param event an action event
		 */
	public void actionPerformed(ActionEvent event) {
		_controller._popupflag = false;
		_controller.setDirtyFlag();
		// Matches the "Delete" label, the default action command; any other command only clears
		// the flag and redraws.
		if (event.getActionCommand().equals("Delete")) {
			_controller.deleteCurrentFocus();
		}
	}	// action performed
}
