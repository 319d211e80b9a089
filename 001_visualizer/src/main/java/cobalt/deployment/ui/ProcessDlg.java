/*
 * A step-by-step wizard dialog that shows one ProcessPanel at a time in its center, with Previous,
 * Next and Done buttons below. setPanels must be called with at least one panel before use, and it
 * resets the dialog to the first panel. Moving forward first lets the leaving panel act on the
 * next one, then lets the arriving panel check the one it came from. A rejected check shows an
 * error and steps back. Done hands the current panel a null successor and closes the dialog.
 */
package cobalt.deployment.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ProcessDlg extends JDialog {
  /**
   * Gate for info tracing, off here.
   */
  boolean DEBUG = false;

  void info(String s) {
    if (DEBUG) {
      System.out.println(getClass().toString() + "> " + s);
    }
  }

  JButton prevBtn = new JButton();
  JButton nextBtn = new JButton();
  JPanel btnPanel = new JPanel();

  ProcessPanel[] panels = null;
  ProcessPanel current = null;
  /**
   * Position in panels; arrange keeps the buttons and the shown panel in step with it.
   */
  int currentIndex = 0;
  int indexSize = 0;

  public ProcessDlg() {
    try { jbInit(); }
    catch (Exception e) { e.printStackTrace(); }
  }

  public void setTitle(String title) {
    super.setTitle(title);
  }

  public void setPanels(ProcessPanel[] panels) {
    this.panels = panels;
    currentIndex = 0;
    current = panels[0];
    indexSize = panels.length;

    arrange();
  }

  public void goNext() {
    // The pre-increment means the panel at the old index receives the panel at the new index, and
    // then the index has moved.
    panels[currentIndex].goNext(panels[++currentIndex]);

    arrange();

    // The arriving panel is given the panel just left; on false the user sees an error and goPrev
    // returns to that panel.
    if (current.setValues(currentIndex > 0 ? panels[currentIndex - 1] : null) == false) {
      JOptionPane.showOptionDialog(ProcessDlg.this, "You did not fulfill requests.", "Error", JOptionPane.YES_NO_OPTION,
                                   JOptionPane.ERROR_MESSAGE, null, new Object[] { "OK" }, "OK");
      goPrev();
    }
  }

  public void goPrev() {
    --currentIndex;
    arrange();
  }

  /**
   * With three panels, index 0 enables only Next, index 1 enables Previous and Next, and index 2
   * enables Previous and Done.
   */
  void arrange() {
    info("index : " + currentIndex);
    if (currentIndex != 0) prevBtn.setEnabled(true);
    else prevBtn.setEnabled(false);

    if (currentIndex == indexSize - 1) {
      doneBtn.setEnabled(true);
      nextBtn.setEnabled(false);
    } else {
      doneBtn.setEnabled(false);
      nextBtn.setEnabled(true);
    }

    // The previous panel comes out before the new one goes into the center, so only one step is
    // shown.
    if (current != null) remove(current);

    repaint();

    info("prev : " + current);
    current = panels[currentIndex];
    info("current : " + current);

    getContentPane().add(current, java.awt.BorderLayout.CENTER);

    // validate lays out the newly added panel; without it the swap may not appear until the next
    // resize.
    validate();
  }

  private void jbInit() throws Exception {
    btnPanel.setPreferredSize(new Dimension(100, 35));
    btnPanel.setMinimumSize(new Dimension(100, 35));
    prevBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        prevBtn_actionPerformed(e);
      }
    });
    prevBtn.setText("Previous");
    Insets insets = new Insets(0, 14, 0, 14);
    prevBtn.setMargin(insets);
    nextBtn.setPreferredSize(new Dimension(83, 25));
    nextBtn.setMargin(insets);
    nextBtn.setText("Next");
    nextBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        nextBtn_actionPerformed(e);
      }
    });
    doneBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doneBtn_actionPerformed(e);
      }
    });
    doneBtn.setText("Done");
    doneBtn.setMargin(insets);
    doneBtn.setPreferredSize(new Dimension(83, 25));
    getContentPane().add(btnPanel, BorderLayout.SOUTH);
    btnPanel.add(prevBtn, null);
    btnPanel.add(nextBtn, null);
    btnPanel.add(doneBtn, null);
  }
  void prevBtn_actionPerformed(ActionEvent e) {
    goPrev();
  }

  public static CommonOkDlg getInstance() {
    return instanceDlg;
  }

  /**
   * Shared dialog created when the class loads and handed out by getInstance; nothing else in this
   * class uses it.
   */
  static CommonOkDlg instanceDlg = new CommonOkDlg();
  JButton doneBtn = new JButton();

  void nextBtn_actionPerformed(ActionEvent e) {
    goNext();
  }

  void doneBtn_actionPerformed(ActionEvent e) {
    // The current panel is told to go next with no successor before the dialog closes; no
    // setValues check runs on this path.
    panels[currentIndex].goNext(null);
    dispose();
  }
}
