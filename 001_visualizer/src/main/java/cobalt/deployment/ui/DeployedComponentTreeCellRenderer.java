/*
 * Draws each node of the deployed-component tree with the icon and name held by its
 * DeployedComponentTreeNode.
 */
package cobalt.deployment.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/*<li> TreeCellRenderer for deployed components.
<li> Shows each DeployedComponentTreeNode with its icon and name.
 */
public class DeployedComponentTreeCellRenderer extends DefaultTreeCellRenderer{

    /**
     * When true, info prints trace lines prefixed by the class name.
     */
    boolean DEBUG = false;
    void info(String msg){
        if (DEBUG)
            System.out.println(getClass().getName() + "> " + msg);
    }

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus){
		  // The superclass sets up label text and selection colours first; the icon and text are
		  // then replaced from the node.
		  Component v = super.getTreeCellRendererComponent(tree,  value, selected,  expanded,
		  leaf,  row, focus);
		  if(selected){
		 	v.setBackground(Color.blue);
		  }
          // Every value in the tree must be a DeployedComponentTreeNode, or this cast throws
          // ClassCastException.
          DeployedComponentTreeNode dn = (DeployedComponentTreeNode)value;
          setIcon(dn.getIcon());
          setText(dn.getName());
		return v;
	}
	

}
