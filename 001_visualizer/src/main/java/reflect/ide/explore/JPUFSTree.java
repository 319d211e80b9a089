/*
 * Turns each tree node into its label by the exact class of its user object: a String is shown as
 * is, the two visualizer.figure types through toString, and anything else as an empty string.
 * Every value passed in must be a DefaultMutableTreeNode with a non-null user object.
 */
package reflect.ide.explore;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
   A user file system tree
 */
public class JPUFSTree extends JTree
{
    public JPUFSTree(DefaultMutableTreeNode root)
    {
        super(root);
    }

    public String convertValueToText(Object obj,boolean select,boolean expand,boolean noLeaf,int row,boolean focus)
    {
        // Exact class names are compared, so subclasses of these types fall to the empty label.
        if(((DefaultMutableTreeNode) obj).getUserObject().getClass().getName().equals("java.lang.String"))
        {
            return (String)((DefaultMutableTreeNode) obj).getUserObject();
        }
        else if(((DefaultMutableTreeNode) obj).getUserObject().getClass().getName().equals("visualizer.figure.TextLine"))
        {
            return ((DefaultMutableTreeNode)obj).getUserObject().toString();
        }
        else if(((DefaultMutableTreeNode) obj).getUserObject().getClass().getName().equals("visualizer.figure.TextContent"))
        {
            return ((DefaultMutableTreeNode)obj).getUserObject().toString();
        }
        else
        {
            return new String("");
        }
    }    
}
