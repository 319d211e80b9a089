/*
 * Modal dialog titled with a component's name. It owns its own SCDController, built on the main
 * frame and the internal frame, for that component's class diagram.
 */
package visualizer.figure;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

import visualizer.modeler.SCDController;

/**
 * Modal dialog with the class diagram inside one component.
 */
public final class ComponentDialog extends JDialog {

	public static final long serialVersionUID = -8840125603371959021L;

	public String packageName;
	private GraphicController _controller;

	public ComponentDialog(GraphicController owner, JFrame main, JInternalFrame frame,
			String componentName) {
		super(main, "Classes of " + componentName, true);
		packageName = componentName;
		_controller = new SCDController(this, main, frame);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Fixed 600 x 450 size, centred on the main frame.
		setSize(new Dimension(600, 450));
		setLocationRelativeTo(main);
	}

	public GraphicController getGraphicController() {
		return _controller;
	}
}
