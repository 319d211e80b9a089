package visualizer.modeler;

import javax.swing.JFrame;

/**
 * Frame that disposes itself when its window is closed.
 */
public class CloseableFrame extends JFrame {

	public CloseableFrame(String title) {
		super(title);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
}
