/*
 * Shows session-bean extraction results as a tree under a fixed root. Each string in the given
 * Vector is split into a class name and three derived names, and it becomes one class node with
 * bean, home and remote leaves. createNodes runs once from the constructor and leaves the last
 * parsed names in the four String fields.
 */
package extractor.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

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

public class ResultSessionBean extends    JPanel {
	Vector resultSession = new Vector();
    String className;
    String beanName;
    String homeName;
    String remoteName;
		
	public ResultSessionBean(Vector session) {
		// The argument replaces the empty initial Vector and is read directly, so createNodes sees
		// whatever the caller's Vector holds at construction.
		this.resultSession = session;
		DefaultMutableTreeNode top = new DefaultMutableTreeNode("Result of Session beans");
		createNodes(top);
		final JTree tree = new JTree(top);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
		   public void valueChanged(TreeSelectionEvent e) {
		       DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
		       if (node == null) {
		          return;
		       }
		       Object nodeInfo = node.getUserObject();
		       if(node.isLeaf()) {
                  System.out.print("I\'m a leaf. ");
		        }
		   }
		});
		
		DefaultTreeCellRenderer  renderer = new DefaultTreeCellRenderer();
		ImageIcon leafIcon = new ImageIcon("images/class.gif");
		renderer.setLeafIcon(leafIcon);
		tree.setCellRenderer(renderer);
		JComponent c = new JScrollPane(tree);
		c.setPreferredSize(new Dimension(500,300));
		c.setBorder(BorderFactory.createTitledBorder("session bean 추출결과 : "));
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		this.add(c,BorderLayout.CENTER);  
	}
	
	

	private void createNodes(DefaultMutableTreeNode top) {
       DefaultMutableTreeNode category = null;
       DefaultMutableTreeNode book = null;
       Enumeration e = resultSession.elements();
       while(e.hasMoreElements()) {
    	    // each entry is "class|bean|home|remote"
    	    String tmp = (String)e.nextElement();
    	    StringTokenizer st = new StringTokenizer(tmp,"|");
    	    // Consecutive '|' are collapsed, so an entry with an empty field or with fewer than
    	    // four tokens makes nextToken throw NoSuchElementException. With eight tokens the loop
    	    // runs twice and keeps only the last four.
    	    while(st.hasMoreTokens()) {
    	    	className = st.nextToken();
    	    	System.out.println(className);
    	    	beanName = st.nextToken();
                System.out.println(beanName);
    	    	homeName = st.nextToken();
                System.out.println(homeName);
    	    	remoteName = st.nextToken();
                System.out.println(remoteName);
    	    }
       
	    // The nodes are built from the fields after parsing, so an empty-string entry reuses the
	    // previous entry's names, or nulls for the first entry. Example:
	    // "Account|AccountBean|AccountHome|Account" gives node Account with leaves AccountBean,
	    // AccountHome and Account.
	    category = new DefaultMutableTreeNode(className);
	    top.add(category);
	   
	    book = new DefaultMutableTreeNode(beanName);
	    category.add(book);
	   	    
	    book = new DefaultMutableTreeNode(homeName);
	    category.add(book);
	    
	    book = new DefaultMutableTreeNode(remoteName);
	    category.add(book);
       }
    }
	    
}
