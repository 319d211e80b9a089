/*
 * Labels each node from its user object, choosing by exact class name. A String is shown as is, a
 * TextLine or TextContent through toString(), and anything else, subclasses included, gets an
 * empty label.
 */
package visualizer.srd;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import visualizer.figure.GraphicController;

public class JClassTree extends JTree
{
  private GraphicController _controller;


  public JClassTree(DefaultMutableTreeNode root, GraphicController controller)
	{ super(root);
            _controller = controller;
	}
  
  /**
   * DefaultTreeCellRenderer asks the tree for this text, so it is what TreeBrowserCellRenderer
   * draws. Every value must be a DefaultMutableTreeNode with a non-null user object, or the cast
   * or the getClass() call throws.
   */
  public String convertValueToText(Object value,boolean selected,
                                   boolean expanded, boolean leaf,
                                   int row, boolean hasFocus)
  {
     String result = new String("");
     if(((DefaultMutableTreeNode)value).getUserObject().getClass().getName().equals("java.lang.String"))
     {
        result = (String)((DefaultMutableTreeNode)value).getUserObject();
     }
     if(((DefaultMutableTreeNode)value).getUserObject().getClass().getName().equals("visualizer.figure.TextLine"))
     {
        result = ((DefaultMutableTreeNode)value).getUserObject().toString();
     }
     
     if(((DefaultMutableTreeNode)value).getUserObject().getClass().getName().equals("visualizer.figure.TextContent"))
     {
        result = ((DefaultMutableTreeNode)value).getUserObject().toString();
     }
     return result; 

  }
}
