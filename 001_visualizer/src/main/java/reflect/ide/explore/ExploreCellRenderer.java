/*
 * Renders each tree node as a label showing the last path segment of the node's user object. The
 * icon depends on the node's depth and on the text of a particular ancestor ("SCD", "SRD" or
 * "CD"). Otherwise it falls back to an ExploreTreeData's open or closed icon, or to no icon. The
 * constructor caches icons and tree colours once. getTreeCellRendererComponent reconfigures this
 * single label for each cell and records the selection flag that paintComponent reads afterwards.
 */
package reflect.ide.explore;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

import visualizer.figure.Const;
import visualizer.figure.TextLine;

/**
 * One instance is reused for every cell, so each call must set the text, icon, font and colours
 * again. Nothing from the previous cell may carry over.
 */
public class ExploreCellRenderer extends JLabel implements TreeCellRenderer {
    private ImageIcon classIcon;
    private ImageIcon modelIcon;
    private ImageIcon packageIcon;
    private ImageIcon componentIcon;
    
    private ImageIcon privateDataIcon;
    private ImageIcon protectedDataIcon;
    private ImageIcon publicDataIcon;
    private ImageIcon privateOpIcon;
    private ImageIcon protectedOpIcon;
    private ImageIcon publicOpIcon;

    Color textSelectionColor;
    Color textNonSelectionColor;
    Color bkSelectionColor;
    Color bkNonSelectionColor;
    Color borderSelectionColor;

    /**
     * Written on every render call and read only by paintComponent, to decide whether to draw the
     * selection outline.
     */
    boolean selected;

    public ExploreCellRenderer() {
        // The path is relative, so the icon files are looked up from the process's working
        // directory.
        String iconPath = "icons" + File.separator;
        modelIcon = new ImageIcon(iconPath + "model.gif");
        packageIcon = new ImageIcon(iconPath + "package.gif");
        classIcon = new ImageIcon(iconPath + "class.gif");
        componentIcon = new ImageIcon(iconPath + "component.gif");
        privateDataIcon = new ImageIcon(iconPath + "privateattr.gif");
        protectedDataIcon = new ImageIcon(iconPath + "protectedattr.gif");
        publicDataIcon = new ImageIcon(iconPath + "publicattr.gif");
        privateOpIcon = new ImageIcon(iconPath + "privateoper.gif");
        protectedOpIcon = new ImageIcon(iconPath + "protectedoper.gif");
        publicOpIcon = new ImageIcon(iconPath + "publicoper.gif");
        
        // UIManager returns null for keys the current look and feel does not define. The colours
        // are read once, so a later look-and-feel change is not picked up.
        textSelectionColor = UIManager.getColor("Tree.selectionForeground");
        textNonSelectionColor = UIManager.getColor("Tree.textForeground");
        bkSelectionColor = UIManager.getColor("Tree.selectionBackground");
        bkNonSelectionColor = UIManager.getColor("Tree.textBackground");
        borderSelectionColor = UIManager.getColor("Tree.selectionBorderColor");
        // Not opaque, so Swing does not fill the whole bounds; paintComponent fills only the area
        // to the right of the icon.
        setOpaque(false);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {

        selected = sel;

        // The value must be a DefaultMutableTreeNode with a non-null user object. Otherwise the
        // cast or o.toString() throws.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        Object o = node.getUserObject();

        boolean setit = false;

        // Show only the last segment of a separator-separated path
        String s = o.toString();
        // For example, "a/b/Foo" is shown as "Foo". A trailing separator leaves the text empty.
        if (s.indexOf(File.separator)!=-1){
            s = s.substring(s.lastIndexOf(File.separator)+1,s.length());
            
        }
        this.setText(s);
        DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) value;

        
        // The root is level 0. Example: a level-4 node whose grandparent prints as "SCD" and whose
        // TextLine has dataMemberFlag true and visibility PRIVATEID gets privateDataIcon. The same
        // TextLine at level 5 under "CD" gets the same icon.
        switch (currentNode.getLevel()) {
            case 3: {
                // A DefaultMutableTreeNode's toString is its user object's toString, so these
                // checks compare the ancestor's displayed label.
                if ((currentNode.getParent().toString()).equals("SCD") || (currentNode.getParent().toString().equals("SRD"))) {
                    setIcon(classIcon);
                    setit = true;
                } else if (currentNode.getParent().toString().equals("CD")) {
                    setIcon(componentIcon);
                    setit =true;
                }
                break;
            }
            case 4: {
                if ((currentNode.getParent().getParent().toString()).equals("SCD") || (currentNode.getParent().getParent().toString().equals("SRD"))) {
                    // This is an exact class-name match, so a TextLine subclass does not pass.
                    // Such a node keeps setit false and drops to the fallback below.
                    if ((currentNode.getUserObject()).getClass().getName().equals("visualizer.figure.TextLine")) {

                        TextLine textLine = (TextLine) (currentNode.getUserObject());
                        
                        if (textLine.dataMemberFlag) {//是一个数据成员
                            if (textLine.visibility == Const.PRIVATEID) {
                                setIcon(privateDataIcon);
                                setit = true;
                            } else if (textLine.visibility == Const.PROTECTEDID) {
                                setIcon(protectedDataIcon);
                                setit = true;
                            } else {
                                // Any visibility other than private or protected, including
                                // unrecognised values, gets the public icon.
                                setIcon(publicDataIcon);
                                setit = true;
                            }
                        }else {//是一个操作
                            if (textLine.visibility == Const.PRIVATEID) {
                                setIcon(privateOpIcon);
                                setit = true;
                            } else if (textLine.visibility == Const.PROTECTEDID) {
                                setIcon(protectedOpIcon);
                                setit = true;
                            } else {
                                setIcon(publicOpIcon);
                                setit = true;
                            }
                        }

                    }



                } else if (currentNode.getParent().getParent().toString().equals("CD")) {
                   setIcon(classIcon);
                   setit =true;
                }
                break;
            }
            
            case 5: {
                 // At this depth only nodes under a "CD" great-grandparent get an icon. Level-5
                 // nodes elsewhere, and every node below level 5, go to the fallback.
                 if (currentNode.getParent().getParent().getParent().toString().equals("CD")) {
                 if ((currentNode.getUserObject()).getClass().getName().equals("visualizer.figure.TextLine")) {
                        TextLine textLine = (TextLine) (currentNode.getUserObject());
                    
                        
                        if (textLine.dataMemberFlag) {//是一个数据成员
                            if (textLine.visibility == Const.PRIVATEID) {
                                setIcon(privateDataIcon);
                                setit = true;
                            } else if (textLine.visibility == Const.PROTECTEDID) {
                                setIcon(protectedDataIcon);
                                setit = true;
                            } else {
                                setIcon(publicDataIcon);
                                setit = true;
                            }
                        } else {//是一个操作
                            if (textLine.visibility == Const.PRIVATEID) {
                                setIcon(privateOpIcon);
                                setit = true;
                            } else if (textLine.visibility == Const.PROTECTEDID) {
                                setIcon(protectedOpIcon);
                                setit = true;
                            } else {
                                setIcon(publicOpIcon);
                                setit = true;
                            }
                        }
                        
                    }
                }
                break;
            }
            default: {
                break;
            }
        }

       

        // Both exits set the font and colours the same way. The fallback replaces the icon, so an
        // icon chosen by the switch must return here before it is overwritten.
        if (setit) {

            setFont(tree.getFont());

            setForeground(sel ? textSelectionColor : textNonSelectionColor);

            setBackground(sel ? bkSelectionColor : bkNonSelectionColor);

            return this;

        }
        // Return the default label, for compound nodes.

        else if (o instanceof ExploreTreeData) {

            // Compound nodes supply their own icons, chosen by whether the row is expanded.
            ExploreTreeData data = (ExploreTreeData) o;

            if (expanded)

                setIcon(data.getExpandedIcon());

            else

                setIcon(data.getClosedIcon());

        } else

            setIcon(null);

        setFont(tree.getFont());

        setForeground(sel ? textSelectionColor : textNonSelectionColor);

        setBackground(sel ? bkSelectionColor : bkNonSelectionColor);



        return this;

    }



    public void paintComponent(Graphics g) {

          /*Background*/

        Color fg = getBackground();
        // Holds whatever icon is current for this cell, not only a closed-folder icon.
        Icon closed = getIcon();

        g.setColor(fg);


        // i is the x position where the background starts. It stays 0 when there is no icon, so
        // the whole width is filled.
        int i = 0;

        //这里有记录是因为icon的gap问题

        if (closed != null && getText() != null)

        {
            // Example: a 16-pixel icon with a gap of 4 gives i = 20, so the icon area keeps the
            // tree's own background.
            i = closed.getIconWidth()
                    + this.getIconTextGap();

        }

        // The minus-one sizes make drawRect below cover exactly the same area as the fill, since
        // drawRect spans one pixel more than its width and height.
        g.fillRect(i, 0, getWidth() - 1 - i, getHeight() - 1);

        // When selected, an outline is drawn in the border selection colour around the
        // background fill.
        if (selected) {

            g.setColor(borderSelectionColor);

            g.drawRect(i, 0, getWidth() - 1 - i, getHeight() - 1);


        }

        // Called last, so the label's icon and text are drawn over the background and outline.
        super.paintComponent(g);

    }

}
