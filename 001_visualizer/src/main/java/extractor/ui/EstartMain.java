/*
 * Builds the frame that announces the start of entity bean extraction, validates it, centers it
 * within the screen and shows it. packFrame is false, so the frame keeps the size its constructor
 * set.
 */
package extractor.ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import ui.ExtractResultsPanel;

public class EstartMain {
	boolean packFrame = false;

	public EstartMain(ExtractResultsPanel ejbName) {
		EstartUI frame = new EstartUI(ejbName);
		if (packFrame) {
			frame.pack();
		}
		else {
			frame.validate();
		}
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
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
