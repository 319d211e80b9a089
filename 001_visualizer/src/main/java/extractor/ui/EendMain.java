/*
 * Builds the frame that announces the end of entity extraction, validates it, centers it on screen
 * and shows it.
 */
package extractor.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import ui.ExtractResultsPanel;

public class EendMain {
	boolean packFrame = false;
	public EendMain(Vector session,ExtractResultsPanel ejbName) {
		EendUI frame = new EendUI(session,ejbName);
		if (packFrame) {
			frame.pack();
		}
		else {
			frame.validate();
		}
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		// Size is clamped to the screen before centering so the position is never negative. A 509
		// by 210 frame on a 1280 by 1024 screen lands at (385, 407).
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setVisible(true);
	}
}
