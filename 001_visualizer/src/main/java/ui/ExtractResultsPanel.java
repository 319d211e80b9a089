package ui;

import extractor.classToEjb.classToEntity.EMetaforUI;
import extractor.classToEjb.classToSession.SEMetaforUI;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree of the beans the EJB extraction wizard produced, shown in the main window. setTreeNode
 * receives the bean names (entity beans first, then session beans). Picking a bean opens its
 * information frame on the desk: SessionInformation or EntityInformation.
 */
public class ExtractResultsPanel extends JPanel {
	MainPanel mainPanel;
	JDesktopPane pnlDesk;
	EditorPanel editorPanel;

	public JTree tree;
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("Extraction Results");
	DefaultMutableTreeNode entityNode = new DefaultMutableTreeNode("Entity Beans");
	DefaultMutableTreeNode sessionNode = new DefaultMutableTreeNode("Session Beans");

	public ExtractResultsPanel(MainPanel mainPanel, JDesktopPane pnlDesk, EditorPanel editorPanel) {
		this.mainPanel = mainPanel;
		this.pnlDesk = pnlDesk;
		this.editorPanel = editorPanel;

		root.add(entityNode);
		root.add(sessionNode);
		tree = new JTree(root);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(new MyTreeSelectionListener());
		tree.putClientProperty("JTree.lineStyle", "Angled");

		setLayout(new BorderLayout());
		add(new JScrollPane(tree), BorderLayout.CENTER);
	}

	/**
	 * Shows the given bean names, each under Entity Beans or Session Beans as the extractor's
	 * meta lists hold it.
	 */
	public void setTreeNode(Vector beanNames) {
		entityNode.removeAllChildren();
		sessionNode.removeAllChildren();
		for (int i = 0; i < beanNames.size(); i++) {
			String name = (String) beanNames.get(i);
			if (SEMetaforUI.beanName.contains(name))
				sessionNode.add(new DefaultMutableTreeNode(name));
			else
				entityNode.add(new DefaultMutableTreeNode(name));
		}
		((DefaultTreeModel) tree.getModel()).reload();
		tree.expandRow(2);
		tree.expandRow(1);
	}

	class MyTreeSelectionListener implements TreeSelectionListener {

		public void valueChanged(TreeSelectionEvent e) {
			DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
			if (selNode == null || selNode.getLevel() != 2)
				return;
			try {
				// Generation reads the bean's result folder (ejb_<sb|Entity>_<Name>) from ejbNameTree.
				if (selNode.getParent() == sessionNode) {
					mainPanel.ejbNameTree.sNode = (String) SEMetaforUI.ejbName.get(SEMetaforUI.beanName.indexOf(selNode.toString()));
					new SessionInformation(mainPanel, pnlDesk, selNode.toString());
				} else {
					mainPanel.ejbNameTree.sNode = (String) EMetaforUI.ejbName.get(EMetaforUI.beanName.indexOf(selNode.toString()));
					new EntityInformation(mainPanel, pnlDesk, EMetaforUI.beanName.size(), mainPanel.dbCon);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
