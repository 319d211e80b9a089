/*
 * Exits the whole JVM with status 0 when the window closes.
 */
package extractor.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ProgressEBCloseAdapter extends WindowAdapter {
   public void windowClosing(WindowEvent e) {
     System.exit(0);
   }

}
