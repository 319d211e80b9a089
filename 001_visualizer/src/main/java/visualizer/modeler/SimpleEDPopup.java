package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.GraphicController;

/** a popup menu for editable figures, which does not include the copy command
 */
public final class SimpleEDPopup extends Popup implements ActionListener {
	/*
	 * ___________________________ SimpleEDPopup
	 */
	/** constructor to create a specific popup as defined in the method below 
	 * @param theController an incoming controller that is passed
	 * to the superclass's constructor
	 */
	public SimpleEDPopup(GraphicController theController) {
    	// title is needed to call superclass constructor
    		super("Simple Popup", theController);

		JMenuItem item;

		item = new JMenuItem("Edit");
		// Edit is handled by this popup and Delete goes to the controller; this menu has no Copy
		// item.
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("Delete");
		item.addActionListener(theController);
		_popupPtr.add(item);
	}	// constructor

    	/** overrides the method "actionPerformed" to process button-push 
		 * @param event  object action event
		*/
	public void actionPerformed(ActionEvent event) {
        // process popup event after any popup
		_controller._popupflag = false;
		_controller.setDirtyFlag();

		// The action command defaults to the menu label, so this test must match the "Edit" text
		// above.
		if (event.getActionCommand().equals("Edit")) {
			// get coordinates of the popup
			CPoint point = new CPoint(); 
			// The editor starts at the popup's own position.
			point.x = _controller.popupX();
			point.y = _controller.popupY();

    		// start the editor
			_controller.startEditor(point);
		}
	}
}
