/*
 * Shows a JClassTree of classes taken from the GraphicController of the enclosing Modeler frame,
 * with packages under the root, classes under packages and members under classes. Callers keep the
 * display in step with the model. addNewPackage and replacePackageName edit the package nodes, and
 * replaceClassContentFor rebuilds one class node and swaps it into its package. Each edit either
 * goes through a DefaultTreeModel method that fires events or is followed by an explicit
 * nodesWere... notification.
 */
package visualizer.srd;

import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import visualizer.figure.ClassContent;
import visualizer.figure.GraphicController;
import visualizer.modeler.Modeler;

public class SRDTreePanel
		extends JPanel
{
	protected JClassTree _tree;
	protected DefaultTreeModel treeModel;
	protected JDesktopPane pnlDesk;
	protected JInternalFrame interFrame;

	/**
	 * interFrame must be a Modeler; any other JInternalFrame makes this cast throw
	 * ClassCastException.
	 */
	private GraphicController getGraphicController()
	{
		return ((Modeler)interFrame).getGraphicController();
	}


	public SRDTreePanel(JDesktopPane pnl, JInternalFrame in_f)
	{
		super();
		// Both fields are stored before initializeControls, because createJTree reaches the
		// controller through interFrame.
		pnlDesk = pnl;
		interFrame = in_f;

		initializeControls();
	}

	protected void initializeControls()
	{
		try
			{
				_tree=createJTree();
			}
		catch(Exception e)
			{
				System.err.println("Error : " + e);
			}
		add(new JScrollPane(_tree), BorderLayout.CENTER);
	}

	public void initialize()
	{
	}

	protected JClassTree createJTree()
	{
		setLayout(new BorderLayout());
		String lExpression = new String("Classes");
		DefaultMutableTreeNode root = getGraphicController().getShadowClasses().makeAsTree(lExpression);
		_tree=new JClassTree(root, getGraphicController());
		// Client property read by the Metal look and feel to draw angled connecting lines.
		_tree.putClientProperty("JTree.lineStyle", "Angled");

		TreeBrowserCellRenderer tferenderer = new TreeBrowserCellRenderer(_tree);
		_tree.setCellRenderer(tferenderer);
		add(new JScrollPane(_tree), BorderLayout.CENTER);
		initialize();
		return _tree;
	}
	public void addNewPackage(String packageName)
	{
		DefaultTreeModel treemodel=(DefaultTreeModel)_tree.getModel();

		// Only a root whose class is exactly DefaultMutableTreeNode is edited; otherwise the call
		// does nothing.
		if(!treemodel.getRoot().getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))return;
		
		DefaultMutableTreeNode root=(DefaultMutableTreeNode)treemodel.getRoot();
		int childCount=root.getChildCount();
		for(int i=0; i<childCount; i++)
			{
				try
					{
						// Duplicates are refused: if any package already has this name, nothing is
						// inserted.
						if(packageName.equals(((DefaultMutableTreeNode)root.getChildAt(i)).getUserObject())) return;
					}
				catch(ArrayIndexOutOfBoundsException e)
					{
						System.out.println(e.toString());
						return;
					}
			}
		DefaultMutableTreeNode child=new DefaultMutableTreeNode(packageName);
		// Appended after the last child, so with packages "a" and "b" the new one goes in at index
		// 2; insertNodeInto fires the insertion event.
		treemodel.insertNodeInto(child, root, childCount);
	}
	
	public void replacePackageName(String oldName, String newName)
	{
		DefaultTreeModel treemodel=(DefaultTreeModel)_tree.getModel();

		if(!treemodel.getRoot().getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))return;
		
		DefaultMutableTreeNode root=(DefaultMutableTreeNode)treemodel.getRoot();
		int childCount=root.getChildCount();
		for(int i=0; i<childCount; i++)
			{
				try
					{
						DefaultMutableTreeNode child=(DefaultMutableTreeNode)root.getChildAt(i);
						// Only the first child named oldName is renamed, and nodeChanged makes the
						// tree redraw its label. If no child matches, a new package node named
						// newName is appended instead.
						if(oldName.equals(child.getUserObject()))
							{
								child.setUserObject(new String(newName));
								treemodel.nodeChanged(child);
								return;
							}
					}
				catch(ArrayIndexOutOfBoundsException e)
					{
						System.out.println(e.toString());
						return;
					}
			}
		DefaultMutableTreeNode child=new DefaultMutableTreeNode(newName);
		treemodel.insertNodeInto(child, root, childCount);
	}
	
	public void replaceClassContentFor(String pClassName)
	{
		ClassContent content=getGraphicController().getShadowClasses().classContentFor(pClassName);
		DefaultMutableTreeNode node=content.convertAsTreeNode();
		DefaultTreeModel treemodel=(DefaultTreeModel)_tree.getModel();
		if(!treemodel.getRoot().getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))return;

		// If no package node carries content.packageName, the class node is not added anywhere.
		addOrReplaceNewClassNode(treemodel, (DefaultMutableTreeNode)treemodel.getRoot(), node, content.packageName);
	}
	private void addOrReplaceNewClassNodeToPackage(DefaultTreeModel treemodel, DefaultMutableTreeNode packageNode, DefaultMutableTreeNode classNode)
	{
		String newClassName=classNode.getUserObject().toString();
		int childCount=packageNode.getChildCount();
		
		for(int j=0; j<childCount;j++)
			{
				try
					{
						DefaultMutableTreeNode node=(DefaultMutableTreeNode)packageNode.getChildAt(j);
						if(newClassName.equals(node.getUserObject().toString()))
							{
								// removeFromParent and insert change the nodes directly and bypass
								// the model, so each is followed by the matching nodesWere... call
								// to tell the JTree. The removal is reported before the insertion
								// so the indices stay consistent.
								node.removeFromParent();
								int [] indices= new int[1];
								indices[0]=j;
								Object [] removedChild= new Object[1];
								removedChild[0]=node;
								treemodel.nodesWereRemoved(packageNode,indices,removedChild);
								
								// The new node takes the same index j, keeping class order:
								// replacing B in A, B, C gives A, new B, C.
								packageNode.insert(classNode,j);
								int [] indices1= new int[1];
								indices1[0]=j;
								treemodel.nodesWereInserted(packageNode, indices1);
								_tree.expandPath(new TreePath(classNode.getPath()));
								return;
							}
					}
				catch(ArrayIndexOutOfBoundsException e)
					{
						System.out.println(e.toString());
						return;
					}
			}
		// No class with this name yet, so it is appended at index childCount and that index is
		// reported.
		packageNode.add(classNode);
		int [] indices= new int[1];
		indices[0]=childCount;
		treemodel.nodesWereInserted(packageNode, indices);
		_tree.expandPath(new TreePath(classNode.getPath()));
	}
	
	private void addOrReplaceNewClassNode(DefaultTreeModel treemodel, DefaultMutableTreeNode root, DefaultMutableTreeNode classNode, String packageName)
	{
		int childCount=root.getChildCount();
		for(int i=0; i<childCount; i++)
			{
				try
					{
						// Every package child is checked; the loop does not stop at the first
						// match.
						DefaultMutableTreeNode node=(DefaultMutableTreeNode)root.getChildAt(i);
						if(packageName.equals(node.getUserObject()))
							{
								addOrReplaceNewClassNodeToPackage(treemodel,node,classNode);
							}
					}
				catch(ArrayIndexOutOfBoundsException e)
					{
						System.out.println(e.toString());
						return;
					}
			}
	}
}
