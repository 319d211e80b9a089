package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.GraphicController;

/** a popup menu with the commands Delete and Copy */
public final class SimpleDCPopup extends Popup implements ActionListener {
	/*
	 * ___________________________ SimpleDCPopup
	 */
	/** constructor to create a popup 
	 * @param theController an incoming controller that is passed
	 * to the superclass's constructor
	 */
	public SimpleDCPopup(GraphicController theController) {
		super("Line Popup", theController);

		JMenuItem item;
		item = new JMenuItem("Delete");
		// Delete and Copy go straight to the controller, which must be an ActionListener to accept
		// them.
		item.addActionListener(theController);
		_popupPtr.add(item);
		item = new JMenuItem("Copy");
		item.addActionListener(theController);
		_popupPtr.add(item);
	}	// constructor

    	/** turns off popup processing and marks the display dirty 
		 * @param event event to be processed
		*/
	public void actionPerformed(ActionEvent event) {
		// Any command reaching this handler clears the popup flag and forces a redraw, whichever
		// item fired it.
		_controller._popupflag = false;	// turn off popup processing
		_controller.setDirtyFlag();
	}
}
