/*
 * A wizard step as ProcessDlg drives it: goNext gets the following step, and setValues gets the
 * preceding one and returns false to refuse it.
 */
package cobalt.deployment.ui;

import javax.swing.JPanel;

public abstract class ProcessPanel extends JPanel {
  boolean DEBUG = true;

  void info(String s) {
    if (DEBUG) {
      System.out.println(getClass().toString() + "> " + s);
    }
  }

  public abstract void goNext(ProcessPanel next);

  public abstract boolean setValues(ProcessPanel prev);

}
