/*
 * Ends the whole JVM with status 0 when the window is closing.
 */
package extractor.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ResultSessionBeanExitAdapter extends WindowAdapter {
	 //종료 핸들러
    public void windowClosing(WindowEvent e) {
      System.exit(0);
    }
}
