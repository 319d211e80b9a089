/*
 * A panel that clusters a given list of class names and shows the result as a tree. Pressing the
 * Clustering button reads three constraint fields, then performClustering builds classes and edges
 * from database rows and runs ClusteringCalculator.getBestMQ. displayToTree then redraws the
 * shared tree model with one node per cluster. The tree model and its root node are created once
 * in makeTree, and each run clears their old children before inserting the new ones.
 */
package extractor.ui.clusteringUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import Database.DBConnection;
import extractor.clustering.ClassInfo;
import extractor.clustering.ClusteringCalculator;
import extractor.clustering.EdgeInfo;
import extractor.clustering.InputInfo;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

public class ClassClusteringResultUI extends JPanel implements ActionListener{
	private JPanel clusterResultPane;
	private JPanel constraintMainPane;
	private JPanel constraintPane1;
	private JLabel constraintLabel1;
	private JTextField constraintField1;
	private JPanel constraintPane2;
	private JLabel constraintLabel2;
	private JTextField constraintField2;
	private JPanel constraintPane3;
	private JLabel constraintLabel3;
	private JTextField constraintField3;
	private JTree clusterTree;
	private JScrollPane clusterTreeScroll;
	private JPanel clusterBtnPane;
	private JButton clusterBtn;
	private DefaultTreeModel treeModel;
	private DefaultMutableTreeNode top;
	private Vector selectedClasses;
	private Vector constraints;
	
	/**
	 * The list passed in is kept by reference and used as both the class set and the filter for
	 * edges. addComponents must run before the two add calls, because it creates both panes.
	 */
	public ClassClusteringResultUI(Vector selectedClasses){
		this.selectedClasses = selectedClasses;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder("클러스터링 화면 : "));
		addComponents();
		add(clusterResultPane, BorderLayout.CENTER);
		add(clusterBtnPane, BorderLayout.SOUTH);
	}
	
	/**
	 * Builds the constraint area, the tree and the button row; makeTree must run before the tree
	 * is wrapped in its scroll pane.
	 */
	private void addComponents(){
		clusterResultPane = new JPanel();
		clusterResultPane.setLayout(new BoxLayout(clusterResultPane, BoxLayout.Y_AXIS));
		constraintMainPane = new JPanel(new GridLayout(3, 0, 10, 10));
		constraintMainPane.setBorder(BorderFactory.createTitledBorder("클러스터링 제약조건 : "));
		constraintPane1 = new JPanel();
		constraintLabel1 = new JLabel("클러스터에 포함될 최소 클래스 개수 : ");
		constraintField1 = new JTextField(10);
		constraintLabel1.setLabelFor(constraintField1);
		constraintPane1.add(constraintLabel1);
		constraintPane1.add(constraintField1);
		constraintPane2 = new JPanel();
		constraintLabel2 = new JLabel("클러스터에 포함될 최소 클래스 개수 : ");
		constraintField2 = new JTextField(10);
		constraintLabel2.setLabelFor(constraintField2);
		constraintPane2.add(constraintLabel2);
		constraintPane2.add(constraintField2);
		constraintPane3 = new JPanel();
		constraintLabel3 = new JLabel("클러스터에 포함될 최소 클래스 개수 : ");
		constraintField3 = new JTextField(10);
		constraintLabel3.setLabelFor(constraintField3);
		constraintPane3.add(constraintLabel3);
		constraintPane3.add(constraintField3);
		
		constraintMainPane.add(constraintPane1);
		constraintMainPane.add(constraintPane2);
		constraintMainPane.add(constraintPane3);
		makeTree();
		
		clusterTreeScroll = new JScrollPane(clusterTree);
		clusterTreeScroll.setPreferredSize(new Dimension(200, 500));
		clusterTreeScroll.setBorder(BorderFactory.createTitledBorder("클러스터 결과 : "));
		clusterResultPane.add(constraintMainPane);
		clusterResultPane.add(Box.createRigidArea(new Dimension(0,5)));
		clusterResultPane.add(clusterTreeScroll);
		clusterBtnPane = new JPanel();
		clusterBtn = new JButton("Clustering");
		clusterBtn.addActionListener(this);
		
		clusterBtnPane.add(clusterBtn);
	}
	
	/**
	 * The root node and model are kept in fields so displayToTree can edit the tree in place
	 * rather than build a new JTree.
	 */
	private void makeTree(){
		top = new DefaultMutableTreeNode("CLUSTER");
		treeModel = new DefaultTreeModel(top);
		clusterTree = new JTree(treeModel);
		clusterTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		// ImageIcon with a plain file name loads from a path relative to the working directory,
		// not from the classpath.
		renderer.setLeafIcon(new ImageIcon("images/class.gif"));
		clusterTree.setCellRenderer(renderer);
	}
	
	/**
	 * The three field texts are taken as raw strings with no parsing; an empty field gives an
	 * empty string in the vector.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource() == clusterBtn){
			String str1 = constraintField1.getText();
			String str2 = constraintField2.getText();
			String str3 = constraintField3.getText();
			
			constraints = new Vector();
			constraints.add(str1);
			constraints.add(str2);
			constraints.add(str3);
			
			performClustering(constraints);
		}
	}
	
	/**
	 * Clusters the selected classes on their call and link edges from the parse (T_CLASSX) with
	 * ClusteringCalculator and shows the first best partition.
	 */
	public void performClustering(Vector constraints){
		Hashtable displayItem = new Hashtable();
		Vector clusteredLabel = new Vector();
		// Every selected name becomes a ClassInfo, in list order, before any edge is added.
		InputInfo ii = new InputInfo();
		for(int i=0; i<selectedClasses.size(); i++)
			ii.addClass(new ClassInfo((String)selectedClasses.get(i)));
		Connection conn = null;
		PreparedStatement stmt = null;
		try{
			// A new connection is opened for each run; the finally block closes the statement and
			// connection whether the queries succeed or throw.
			conn = new DBConnection().getConnection();
			// One prepared statement is reused for every class, and only its single parameter is
			// rebound on each pass.
			stmt = conn.prepareStatement(
				"select clss_cllc, clss_clll from T_CLASSX where clss_name = ?");
			for(int i=0; i<selectedClasses.size(); i++){
				stmt.setString(1, (String)selectedClasses.get(i));
				ResultSet rs = stmt.executeQuery();
				while(rs.next()){
					// Both columns are joined with "|" and then split on "|", so each column may
					// hold a "|"-separated list. For example, "B|C" and "D" give the tokens B, C
					// and D. Empty tokens are skipped by StringTokenizer.
					StringTokenizer st = new StringTokenizer(rs.getString(1) + "|" + rs.getString(2), "|");
					while(st.hasMoreTokens()){
						String callee = st.nextToken().trim();
						// An edge is added only when its target is also in the selection, running
						// from the class being queried to that target. Names outside the selection
						// are dropped.
						if(selectedClasses.contains(callee))
							ii.addEdge(new EdgeInfo((String)selectedClasses.get(i), callee));
					}
				}
			}
		}catch(SQLException ex){
			// On a database error the message is printed and the tree is left as it was.
			System.out.println(ex.getMessage());
			return;
		}finally{
			DBConnection.closeQuietly(stmt, conn);
		}
		// Only the first entry of the returned list is used. It is cast to an array of Vectors of
		// ClassInfo, and an empty list leaves the tree unchanged.
		LinkedList best = new ClusteringCalculator().getBestMQ(ii);
		if(best.isEmpty())
			return;
		Vector[] groups = (Vector[])best.get(0);
		for(int i=0; i<groups.length; i++){
			// Labels run "cluster 1", "cluster 2" and so on in array order. The vector keeps that
			// order because the Hashtable keyed by label does not.
			String label = "cluster " + (i+1);
			Vector names = new Vector();
			for(int j=0; j<groups[i].size(); j++)
				names.add(((ClassInfo)groups[i].get(j)).getClassName());
			clusteredLabel.add(label);
			displayItem.put(label, names);
		}
		displayToTree(displayItem, clusteredLabel);
	}
	
	private void displayToTree(Hashtable displayItems, Vector clusteredLabel){
		// Children are removed from the last index down so the indices of the remaining children
		// do not shift while the loop runs. Going through the model notifies the JTree.
		int childCount = treeModel.getChildCount(top);
		MutableTreeNode node;
		
		// Clear Previous Tree Nodes.
		if(childCount != 0 ){
			for(int i=childCount -1; i>=0; i--){
				node = (MutableTreeNode)treeModel.getChild(top, i);
				treeModel.removeNodeFromParent(node);
			}
		}
		
		DefaultMutableTreeNode tmpNode1 = null;
		DefaultMutableTreeNode tmpNode2 = null;
		int index=0;
		Enumeration enum1 = clusteredLabel.elements();
		while(enum1.hasMoreElements()){
			Object myObj = enum1.nextElement();
			tmpNode1 = new DefaultMutableTreeNode(myObj);
			// index numbers the cluster nodes under the root, while leafIndex restarts at 0 for
			// each cluster's class names.
			treeModel.insertNodeInto(tmpNode1, top, index ++);
			
			Vector vec = (Vector)displayItems.get(myObj);
			int leafIndex = 0;
			Enumeration enum2 = vec.elements();
			while(enum2.hasMoreElements()){
				Object obj = enum2.nextElement();
				tmpNode2 = new DefaultMutableTreeNode(obj);
				treeModel.insertNodeInto(tmpNode2, tmpNode1, leafIndex ++);
			}
		}
		
		// Expanding row 0 shows the cluster rows. The selection then covers every row from the
		// first one under the root to the end, leaving the root unselected.
		clusterTree.expandRow(0);
		clusterTree.setSelectionInterval(1, clusterTree.getRowCount());
	}
	
	/**
	 * Demo entry point with four names; clustering still queries the database for these names.
	 */
	public static void main(String [] args){
		Vector classes = new Vector();
		classes.add("class A");
		classes.add("class B");
		classes.add("class C");
		classes.add("class D");
		
		JFrame frame = new JFrame();
		frame.getContentPane().add(new ClassClusteringResultUI(classes));
		frame.pack();
		frame.setVisible(true);
	}
	
}
