/*
 * Ends the whole JVM when the window it is attached to starts closing.
 */
package extractor.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SessionWindowCloseAdapter extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
            System.exit(0);
        }
}
