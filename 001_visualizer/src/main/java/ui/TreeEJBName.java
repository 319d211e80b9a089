/*
 * Displays the name tree from EJBNode inside a scroll pane, allowing one selected node at a time
 * and drawing angled lines with separate icons for expanded, collapsed and leaf nodes. A nested
 * listener records the text of a selected leaf in the public field sNode, which callers read after
 * the user's choice; inner nodes and cleared selections leave it as it was. Nothing is printed.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

public class TreeEJBName extends JPanel {
	public JTree tree;
	public JScrollPane treeView;
	public Dimension minimumSize;
	public static String sNodeName;
	public String sNode;
	EJBNode gTreeNode;
	MainPanel mainPanel;
	
	// 트리 안에서 쓰이는 아이콘 이미지 
	public static final ImageIcon ICON_OPEN = new ImageIcon("image/directory.gif");
	/**
	 * Loaded once per class from paths relative to the working directory.
	 */
	public static final ImageIcon ICON_CLOSE= new ImageIcon("image/BRANCH.gif");
	public static final ImageIcon ICON_LEAF= new ImageIcon("image/BUFFER.GIF");
	// 트리 노드와 JTree를 생성한다.
	
	public TreeEJBName(MainPanel mainPanel){
		this.mainPanel = mainPanel;
		gTreeNode = new EJBNode();
		tree = new JTree(gTreeNode.getTreeNode());
		// Single selection keeps the last selected path component equal to the only chosen node.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(new MyTreeSelectionListener());
				
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		renderer.setOpenIcon(ICON_OPEN);
		renderer.setClosedIcon(ICON_CLOSE);
		renderer.setLeafIcon(ICON_LEAF);
		tree.setCellRenderer(renderer);
				
		tree.putClientProperty("JTree.lineStyle", "Angled");
		treeView = new JScrollPane(tree);	
		setLayout(new BorderLayout());
		add(treeView, BorderLayout.CENTER);
		
		
	}
	


	class MyTreeSelectionListener implements TreeSelectionListener {
		
			public void valueChanged(TreeSelectionEvent e) {
			// 트리에서 선택된 노드를 얻는다.
				DefaultMutableTreeNode selNode=
					(DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
				// A cleared selection still triggers valueChanged, with no selected node.
				if(selNode==null)
					return;	
				
				if (selNode.isLeaf()==true) { // 리프 노드 선택 시 이름을 저장한다
					// sNode keeps the most recent leaf, so an earlier choice survives later clicks
					// on inner nodes.
					sNode=selNode.toString();
				}
			}
	}// end MyTreeSelectionListener
	
	public void actionPerformed(ActionEvent e) {
		
	}
	

}
