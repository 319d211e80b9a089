package extractor.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import ui.ExtractResultsPanel;

public class SEstartMain {
  boolean packFrame = false;

  //Construct the application
  public SEstartMain(Vector session, ExtractResultsPanel ejbName) {
	  
     // packFrame is never set true here, so validate keeps the 509x210 size set by the frame.
     SEstartUI frame = new SEstartUI(session,ejbName);
    //Validate frames that have preset sizes
    //Pack frames that have useful preferred size info, e.g. from their layout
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
    // Clamping above keeps the origin non-negative. On a 1024x768 screen the frame lands at (257,
    // 279).
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
   frame.setVisible(true);
  }
}
