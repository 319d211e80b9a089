/*
 * Builds a settings menu of five items whose selections all go to one listener, which branches on
 * each item's action command. Setup and Prepare each construct a new object from mainPanel and
 * dbCon, and User constructs one from mainPanel alone. Printer opens the editor panel's page
 * setup, and Exit ends the program.
 */
package ui;

import Database.DBConnection;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class EnvironmentSetupMenu extends JMenu {
	MainPanel mainPanel;
	DBConnection dbCon;			                

   /**
    * Leaves mainPanel and dbCon null and adds no items, so the menu is empty.
    */
   public EnvironmentSetupMenu() {
   }

   public EnvironmentSetupMenu(MainPanel panel, String setup, DBConnection con) {
      super(setup);
	  dbCon = con;

      setFont(new Font("SansSerif", Font.PLAIN, 11));
      mainPanel = panel;
      drawMenuItems();
   }

   private void drawMenuItems() {
	  // One listener serves every item. The command strings set below must match the ones compared
	  // in actionPerformed exactly, because an unmatched command does nothing.
	  MenuActionListener menuActionListener = new MenuActionListener();
	  
      JMenuItem setupItem = new JMenuItem("Setup Environment Check");
	  setupItem.setFont(new Font("SansSerif", Font.PLAIN, 11));
	  setupItem.setActionCommand("Setup");

	  JMenuItem prepareItem = new JMenuItem("System Preperation");
	  prepareItem.setFont(new Font("SansSerif", Font.PLAIN, 11));
	  prepareItem.setActionCommand("Prepare");

	  JMenuItem userItem = new JMenuItem("User Information");
	  userItem.setFont(new Font("SansSerif", Font.PLAIN, 11));
	  userItem.setActionCommand("User");

	  JMenuItem printerItem = new JMenuItem("Pringer Setup");
	  printerItem.setFont(new Font("SansSerif", Font.PLAIN, 11));
	  printerItem.setActionCommand("Printer");

	  JMenuItem exitItem = new JMenuItem("Exit");
	  exitItem.setFont(new Font("SansSerif", Font.PLAIN, 11));
	  exitItem.setActionCommand("Exit");

	  setupItem.addActionListener(menuActionListener);
	  prepareItem.addActionListener(menuActionListener);
	  userItem.addActionListener(menuActionListener);
	  printerItem.addActionListener(menuActionListener);
	  exitItem.addActionListener(menuActionListener);

	  // Key Accelating
      this.add(setupItem);
	  // Only the first two items get accelerators, F2 and F3.
	  setupItem.setAccelerator(KeyStroke.getKeyStroke("F2"));
      this.add(prepareItem);
	  prepareItem.setAccelerator(KeyStroke.getKeyStroke("F3"));
      this.addSeparator();
      this.add(userItem);
      this.add(printerItem);
      this.addSeparator();
      this.add(exitItem);

   }

   public class MenuActionListener implements ActionListener {

      public void actionPerformed(ActionEvent event) {

         if (event.getActionCommand().equals("Setup")) {
			// A new instance is created on every selection, and no reference to it is kept.
			new SetupEnvironmentCheck(mainPanel, dbCon);
		 }
		 else if (event.getActionCommand().equals("Prepare")) {
			new SystemPreperation(mainPanel, dbCon);
		 }
		 else if (event.getActionCommand().equals("User")) {
			new UserInfomation(mainPanel);
		 }
		 else if (event.getActionCommand().equals("Printer")) {
			// printSetup returns without a dialog when no editor tab is selected, so with no file
			// open this item does nothing.
			mainPanel.getEditorPanel().printSetup();
		 }
		 else if (event.getActionCommand().equals("Exit")) {
			// Ends the JVM at once with status 0. closeAllFiles is not called here, so edited tabs
			// get no save prompt.
			System.exit(0);
		 }
      }
   }
}
