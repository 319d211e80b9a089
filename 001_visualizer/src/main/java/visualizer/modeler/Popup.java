package visualizer.modeler;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import visualizer.figure.GraphicController;

/**
 * Holder of a popup menu of a canvas or a figure; it is shown where the mouse was pressed.
 */
public class Popup {

	protected GraphicController _controller;
	protected JPopupMenu _popupPtr;

	public Popup(String title, GraphicController controller) {
		_controller = controller;
		_popupPtr = new JPopupMenu(title);
	}

	public void popup(MouseEvent e) {
		_popupPtr.show(e.getComponent(), e.getX(), e.getY());
	}
}
