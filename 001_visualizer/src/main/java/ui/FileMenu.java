/*
 * Builds the File menu and routes each chosen item, by its action-command string, to the editor
 * panel the main window returns, to the NewProject dialog, or to process exit. One listener serves
 * every item, and getActionListener hands it out so other controls firing the same command strings
 * run the same actions.
 */
package ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * File menu of the main window. "New Project" opens the NewProject dialog; the file items act on
 * the main window's EditorPanel. Items are dispatched by their action-command strings, which the
 * tool bar buttons New, Open and Close share ("NewFile", "OpenFile", "CloseFile").
 */
public class FileMenu extends JMenu {

	MainPanel mainPanel;
	/**
	 * pnlDesk, treePanel and ejbNameTree are used only as arguments of the NewProject dialog.
	 */
	JDesktopPane pnlDesk;
	TreePanel treePanel;
	TreeEJBName ejbNameTree;

	/**
	 * One listener instance serves every item, so the command string, not the item object, decides
	 * the action.
	 */
	MenuActionListener menuListener = new MenuActionListener();

	public FileMenu(MainPanel mainPanel, JDesktopPane pnlDesk, String title, TreePanel treePanel, TreeEJBName ejbNameTree) {

		super(title);

		setFont(new Font("SansSerif" , Font.PLAIN , 11));
		this.mainPanel = mainPanel;
		this.pnlDesk = pnlDesk;
		this.treePanel = treePanel;
		this.ejbNameTree = ejbNameTree;

		drawMenuItems();
	}

	/**
	 * KeyStroke.getKeyStroke parses text such as "ctrl N"; a null icon or accel leaves that
	 * property unset.
	 */
	private JMenuItem addItem(String label, String command, javax.swing.Icon icon, String accel) {
		JMenuItem item = new JMenuItem(label);
		item.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		item.setActionCommand(command);
		if (icon != null)
			item.setIcon(icon);
		if (accel != null)
			item.setAccelerator(KeyStroke.getKeyStroke(accel));
		item.addActionListener(menuListener);
		return add(item);
	}

	private void drawMenuItems() {
		// mainPanel.iconPackage must already be set when this menu is built, since drawMenuItems
		// runs from the constructor.
		IconPackage icons = mainPanel.iconPackage;

		addItem("New Project", "NewProject", icons.getFileNew(), null);
		addSeparator();
		addItem("New", "NewFile", icons.getFileNew(), "ctrl N");
		addItem("Open", "OpenFile", icons.getFileOpen(), "ctrl O");
		addItem("Close", "CloseFile", icons.getFileClose(), null);
		addItem("Close All", "CloseAll", icons.getEmptySpace(), null);
		addSeparator();
		addItem("Save", "Save", icons.getFileSave(), "ctrl S");
		addItem("Save As", "SaveAs", icons.getFileSaveAs(), null);
		addItem("Save All", "SaveAll", icons.getFileSaveAll(), null);
		addSeparator();
		addItem("Print Setup", "PrintSetup", icons.getFilePrintSetup(), null);
		addItem("Print", "Print", icons.getFilePrint(), "ctrl P");
		addSeparator();
		addItem("Exit", "Exit", icons.getEmptySpace(), null);
	}

	public ActionListener getActionListener() {
		return menuListener;
	}

	//=========================================
	// Inner class - MenuActionListener
	//=========================================
	public class MenuActionListener implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			String command = event.getActionCommand();
			// The editor panel is looked up on each action instead of stored, so the commands act
			// on whatever panel the main window holds at that moment.
			EditorPanel editorPanel = mainPanel.getEditorPanel();

			// A command with no matching branch is ignored.
			if (command.equals("NewProject")) {
				new NewProject(mainPanel, pnlDesk, "New", treePanel, ejbNameTree);
			} else if (command.equals("NewFile")) {
				editorPanel.addFile();
			} else if (command.equals("OpenFile")) {
				editorPanel.openFile();
			} else if (command.equals("CloseFile")) {
				editorPanel.closeFile();
			} else if (command.equals("CloseAll")) {
				editorPanel.closeAllFiles();
			} else if (command.equals("Save")) {
				editorPanel.saveCurrentFile();
			} else if (command.equals("SaveAs")) {
				editorPanel.saveAsCurrentFile();
			} else if (command.equals("SaveAll")) {
				editorPanel.saveAllFiles();
			} else if (command.equals("PrintSetup")) {
				editorPanel.printSetup();
			} else if (command.equals("Print")) {
				editorPanel.printFile();
			} else if (command.equals("Exit")) {
				// Ends the whole JVM directly, with no call to the editor panel beforehand.
				System.exit(0);
			}
		}
	}
}
