/*
 * Builds a menu with a single "Diagnosis" item, bound to F4. Its listener starts an external
 * browser process from a fixed executable path and passes a fixed diagnosis page address as the
 * command-line argument. The inner listener reads mainPanel only through the outer instance, and
 * uses that instance as the parent of its dialog.
 */
package ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class DiagnosisMenu extends JMenu {

  // member variables
  MainPanel mainPanel;

  // constructor
  public DiagnosisMenu() {

  }

  public DiagnosisMenu(MainPanel mainPanel, String text) {
    super(text);
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    this.mainPanel = mainPanel;
    drawMenuItems();
  }

  private void drawMenuItems() {
    MenuActionListener listener = new MenuActionListener();

    JMenuItem menuItemDiagnosis = new JMenuItem("Diagnosis");
    menuItemDiagnosis.setFont(new Font("SansSerif", Font.PLAIN, 11));
    menuItemDiagnosis.setActionCommand("Diagnosis");
	menuItemDiagnosis.addActionListener(listener);
    this.add(menuItemDiagnosis);
    // The accelerator lets F4 fire the same action command as a click, even while the menu is
    // closed.
    menuItemDiagnosis.setAccelerator(KeyStroke.getKeyStroke("F4"));
  }

  public class MenuActionListener implements ActionListener {
    public void actionPerformed(ActionEvent ev) {
      // Only the "Diagnosis" command set in drawMenuItems is handled; any other command does
      // nothing.
      if (ev.getActionCommand().equals("Diagnosis")) {
		Runtime runtime = Runtime.getRuntime();
		String URL  = "http://203.0.113.10/diagnosis/new_doc.asp";
  	    // A failed launch is caught and reported to the user in a dialog.
  	    try {
	      runtime.exec("c:\\program files\\Internet Explorer\\IEXPLORE.EXE "+URL);
		} catch(IOException ioe) {
		  JOptionPane.showMessageDialog(DiagnosisMenu.this,
		      "Could not open the browser: " + ioe.getMessage(),
		      "Diagnosis", JOptionPane.ERROR_MESSAGE);
		}
       }
    }
  }
  
}
