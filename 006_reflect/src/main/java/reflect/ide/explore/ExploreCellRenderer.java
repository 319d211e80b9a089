/*
 * Draws each explore tree row as a label. The label shows the text after the last backslash of the
 * node's user object and takes its icons from ExploreTreeData user objects. Text and background
 * colours come from the look and feel's tree colours. getTreeCellRendererComponent records the
 * selection state, which paintComponent later uses to decide whether to draw the outline.
 */
package reflect.ide.explore;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class ExploreCellRenderer extends JLabel implements TreeCellRenderer{

  Color textSelectionColor;
  Color textNonSelectionColor;
  Color bkSelectionColor;
  Color bkNonSelectionColor;
  Color borderSelectionColor;

  /**
   * Set on each render call so that paintComponent, which runs afterwards, knows whether this row
   * is selected.
   */
  boolean selected;

  public ExploreCellRenderer() {
    textSelectionColor   = UIManager.getColor("Tree.selectionForeground");
    textNonSelectionColor = UIManager.getColor("Tree.textForeground");
    bkSelectionColor   = UIManager.getColor("Tree.selectionBackground");
    bkNonSelectionColor = UIManager.getColor("Tree.textBackground");
    borderSelectionColor = UIManager.getColor("Tree.selectionBorderColor");  
    // Not opaque, so the label's own background painting is skipped and paintComponent fills the
    // background instead.
    setOpaque(false);
  }

  public Component getTreeCellRendererComponent(
					      JTree tree,
					      Object value,
					      boolean sel,
					      boolean expanded,
					      boolean leaf,
					      int row,
					      boolean hasFocus){
    
    selected = sel;
    // Every node is cast to DefaultMutableTreeNode, the node type the trees built by ExplorePanel
    // use.
    Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
    String temp = userObject.toString();
    
    // show only the part after the last backslash
    if(temp.indexOf("\\") != -1)
      temp = temp.substring(temp.lastIndexOf("\\")+1, temp.length());
    // A user object whose text is "dir\Main" shows as "Main"; text without a backslash is shown
    // whole.
    setText(temp);

    // icon from ExploreTreeData
    if(userObject instanceof ExploreTreeData) {      
      ExploreTreeData treeData = (ExploreTreeData)userObject;
      if (expanded)	{
	setIcon(treeData.getExpandedIcon());
      } else{
	setIcon(treeData.getClosedIcon());
      }
    } else{
	setIcon(null);
    }

      setFont(tree.getFont());

    setForeground(sel ? textSelectionColor : textNonSelectionColor);
    setBackground(sel ? bkSelectionColor : bkNonSelectionColor);
    return this;
  } 

  public void paintComponent(Graphics g){
    Color bColor = getBackground();
    // The fill starts after the icon and the gap, so the icon area stays unpainted; a 16-pixel
    // icon with a 4-pixel gap gives an offset of 20.
    int offset=0;
    Icon currentI = getIcon();

    g.setColor(bColor);
    if (currentI != null && getText() != null)
      offset = (currentI.getIconWidth() + getIconTextGap());
    g.fillRect(offset, 0, getWidth() - 1 - offset, getHeight() - 1);
    if (selected) {
      g.setColor(borderSelectionColor);
      // When selected, an outline is drawn in the selection border colour around the
      // background fill.
      g.drawRect(offset, 0, getWidth() - 1 - offset, getHeight() - 1);
    }
    // The label's text and icon are painted over the fill and outline.
    super.paintComponent(g);
  }
}
