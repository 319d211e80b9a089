/*
 * Shows the result of one entity-bean extraction as a small tree inside a padded, titled scroll
 * pane. The constructor makes a root node named after the extractor's EJB name. createNodes then
 * hangs the bean, remote-interface and home-interface names under that root, and the constructor
 * wires up the tree, renderer and layout. The extractor is stored in a field only so createNodes
 * can read it, so it must be assigned before that call.
 */
package extractor.ui;

import extractor.classToEjb.classToEntity.EntityBeanExtractor;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

public class ResultEntityBean extends     JPanel {
	EntityBeanExtractor ex;
	
	public ResultEntityBean(EntityBeanExtractor ex) {
		this.ex = ex;
        DefaultMutableTreeNode top = new DefaultMutableTreeNode(ex.ejbName);
        // The nodes are added before the JTree is built, so the default tree model sees them
        // without any reload.
        createNodes(top);

        //Create a tree that allows one selection at a time.
        final JTree tree = new JTree(top);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
   
        //Listen for when the selection changes.
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                               tree.getLastSelectedPathComponent();

                if (node == null) return;

                Object nodeInfo = node.getUserObject();
                // With this tree only the three name nodes are leaves, so selecting the root
                // prints nothing.
                if (node.isLeaf()) {
                    System.out.print("I\'m a leaf. ");
                }
                              
            }
        });
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        // The path is relative to the working directory, and the icon is set only for leaves, so
        // the root keeps the default folder look.
        ImageIcon leafIcon = new ImageIcon("images/class.gif");

        renderer.setLeafIcon(leafIcon);
        tree.setCellRenderer(renderer);
        
        JComponent c = new JScrollPane(tree);
        c.setPreferredSize(new Dimension(500,300));
        c.setBorder(BorderFactory.createTitledBorder("Entity bean 추출결과 : "));
        this.setLayout(new BorderLayout());
        this.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
        this.add(c,BorderLayout.CENTER);
        
	}
	private void createNodes(DefaultMutableTreeNode top) {
        DefaultMutableTreeNode category = null;
        DefaultMutableTreeNode book = null;
        
	    // The three nodes are direct children of the root in the order bean, remote, home. Reusing
	    // one variable is fine because each node is attached before the next is made.
	    category = new DefaultMutableTreeNode(ex.beanName);
        top.add(category);
        category = new DefaultMutableTreeNode(ex.remoteIF.remoteName);
        top.add(category);
        category = new DefaultMutableTreeNode(ex.homeIF.homeName);
        top.add(category);
    }
	public void execute() {
	}
}
