package ui;

import extractor.ui.EJBExtraction;
import extractor.ui.clusteringUI.ClassSelectUI;
import extractor.ui.servletUI.ServletSelectUI;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Extraction menu. Its items open the extraction wizards: EJB Extraction (results go to the
 * ExtractResultsPanel), Servlet Transformation and Class Clustering (fed with the servlet and class
 * names the parse put under Project|Sources in the explorer), Method Extraction, and the Extraction
 * Results diagram. Items are dispatched by their action-command strings.
 */
public class ExtractorMenu extends JMenu {

	MainPanel mainPanel;
	JDesktopPane pnlDesk;
	EditorPanel editorPanel;
	ExtractResultsPanel ejbName;

	MenuActionListener menuListener = new MenuActionListener();

	public ExtractorMenu(MainPanel mainPanel, JDesktopPane pnlDesk, String title, EditorPanel editorPanel, ExtractResultsPanel ejbName) {

		super(title);

		setFont(new Font("SansSerif" , Font.PLAIN , 11));
		this.mainPanel = mainPanel;
		this.pnlDesk = pnlDesk;
		this.editorPanel = editorPanel;
		this.ejbName = ejbName;

		drawMenuItems();
	}

	private void addItem(String label, String accel) {
		JMenuItem item = new JMenuItem(label);
		item.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		item.setActionCommand(label);
		if (accel != null)
			item.setAccelerator(KeyStroke.getKeyStroke(accel));
		item.addActionListener(menuListener);
		add(item);
	}

	private void drawMenuItems() {
		addItem("EJB Extraction", "F8");
		addSeparator();
		addItem("Servlet Transformation", null);
		addItem("Class Clustering", null);
		addItem("Method Extraction", null);
		addSeparator();
		addItem("Extraction Results", null);
	}

	public ActionListener getActionListener() {
		return menuListener;
	}

	/**
	 * Names (without folder and ".java") of the file nodes under Project|Sources|<type> in the
	 * explorer, whose nodes hold the files' paths.
	 */
	Vector getSourceNames(String type) {
		Vector names = new Vector();
		for (Enumeration e = mainPanel.explore.getRoot().depthFirstEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (node.getLevel() == 3 && node.getParent().toString().equals(type)
					&& node.getParent().getParent().toString().equals("Sources")) {
				String name = new File(node.toString()).getName();
				if (name.endsWith(".java"))
					name = name.substring(0, name.length() - 5);
				names.add(name);
			}
		}
		return names;
	}

	//=========================================
	// Inner class - MenuActionListener
	//=========================================
	public class MenuActionListener implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			String command = event.getActionCommand();

			if (command.equals("EJB Extraction")) {
				new EJBExtraction(mainPanel, ejbName);
			} else if (command.equals("Servlet Transformation")) {
				new ServletSelectUI(mainPanel, getSourceNames("SERVLET"));
			} else if (command.equals("Class Clustering")) {
				new ClassSelectUI(mainPanel, getSourceNames("JAVA"));
			} else if (command.equals("Method Extraction")) {
				new MethodExtractorDialog(mainPanel);
			} else if (command.equals("Extraction Results")) {
				new TestDiagram(mainPanel, pnlDesk, mainPanel.dbCon);
			}
		}
	}
}
