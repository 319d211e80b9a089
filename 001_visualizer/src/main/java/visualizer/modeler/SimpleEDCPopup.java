package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.GraphicController;

/** a popup menu for editable figures with the commands Edit, Delete and Copy
 */
public final class SimpleEDCPopup extends Popup implements ActionListener {
	/*
	 * ___________________________ SimpleEDCPopup
	 */
	/** constructor to create a specific popup as defined in the method below 
	 * @param theController an incoming controller that is passed
	 * to the superclass's constructor
	 */
	public SimpleEDCPopup(GraphicController theController) {
		super("Simple Popup", theController);

		JMenuItem item;

		item = new JMenuItem("Edit");
		// Only Edit is handled here; Delete and Copy go to the controller, as in SimpleDCPopup.
		item.addActionListener(this);
		_popupPtr.add(item);

		item = new JMenuItem("Delete");
		item.addActionListener(theController);
		_popupPtr.add(item);

		item = new JMenuItem("Copy");
		item.addActionListener(theController);
		_popupPtr.add(item);
	}	// constructor

    	 /** overrides the method "actionPerformed" to process button-push
		 * @param event event to be processed
		*/
	public void actionPerformed(ActionEvent event) {
        // process popup event after any popup
		_controller._popupflag = false;
		_controller.setDirtyFlag();

		// A JMenuItem's action command defaults to its label, so renaming "Edit" above must be
		// matched here.
		if (event.getActionCommand().equals("Edit")) {
			// get coordinates of the popup
			CPoint point = new CPoint(); 
			// The editor opens at the point where the popup was shown.
			point.x = _controller.popupX();
			point.y = _controller.popupY();

    		// start the editor
			_controller.startEditor(point);
		}
	}
}
