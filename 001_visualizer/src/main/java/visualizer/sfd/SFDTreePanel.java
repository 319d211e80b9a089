/*
 * Shows an empty JTree inside a scroll pane that fills the panel's centre; the tree's model is
 * held in treeModel with a root that has no user object.
 */
package visualizer.sfd;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

public class SFDTreePanel extends JPanel
{
  protected JTree tree;
  protected DefaultTreeModel treeModel;


	public SFDTreePanel ( )
	{ super(new BorderLayout());
	 initializeControls ( );
	}

	protected void initializeControls ( )
	{ try
{ tree = createJTree();
 
}catch(Exception e)
{ System.err.println("Error : " + e);
 
 }
 
 // If createJTree threw, the error was printed and tree is still null when it is wrapped here.
 add(new JScrollPane(tree),BorderLayout.CENTER);
 
	}

  protected JTree createJTree ( )
	{DefaultMutableTreeNode root = new DefaultMutableTreeNode ( );
treeModel = new DefaultTreeModel(root);
JTree lTree = new JTree(treeModel);
lTree.setCellRenderer(new DefaultTreeCellRenderer() );
return lTree;
	}
	}
