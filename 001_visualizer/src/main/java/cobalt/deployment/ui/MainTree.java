/*
 * Provides a tree view that draws its rows with MainTreeCellRenderer, takes its data from a
 * MainTreeModel with a hidden root, and owns one shared pop-up menu. Callers fill or change that
 * menu through the buildPopupMenu, addPopupMenu and removePopupMenu methods. The nested listener
 * shows the menu at the mouse position when the platform's pop-up gesture arrives. build passes a
 * module handle to the model and then expands the first visible row.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ModuleInfoHandle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class MainTree extends JTree
{
    DefaultMutableTreeNode root;

    JPopupMenu myPopup = new JPopupMenu();

    public MainTree()
    {
        this(new MainTreeModel());
    }

    public MainTree(MainTreeModel model)
    {
        // With the root hidden, the top-level rows are the root's children, such as module handles
        // or the model's placeholder.
        super.setRootVisible(false);
        super.setCellRenderer(new MainTreeCellRenderer());
        super.setModel(model);
        super.addMouseListener(new PopupListener(this));
    }

    public void build(ModuleInfoHandle h)
    {
        MainTreeModel model = (MainTreeModel)super.getModel();
        model.buildTree(h);
        // Row 0 is the hidden root's first child, which is not necessarily the module just added,
        // because buildTree appends at the end.
        this.expandRow(0);
    }

    public JPopupMenu getMyPopup() { return myPopup; }

    /**
     * Replaces the whole menu, and each element must be a String. For example, "Bean" becomes the
     * item "Add New Bean".
     */
    public void buildPopupMenu(Vector list)
    {
        myPopup.removeAll();

        for(int i = 0 ; i < list.size() ; i++)
        {
            String label = (String)list.elementAt(i);
            JMenuItem item = new JMenuItem("Add New " + label);
            myPopup.add(item);
        }
    }

    /**
     * Leaves exactly one item, labelled with the given text.
     */
    public void buildPopupMenu(String label)
    {
        myPopup.removeAll();
        myPopup.add(label);
    }

    public void addPopupMenu(String s)
    {
        myPopup.add(s);
    }

    public void removePopupMenu(int index)
    {
        myPopup.remove(index);
    }

    public boolean isPopupEmpty()
    {
        return myPopup.getComponentCount() == 0;
    }
    // Initiates a pop-up menu when the mouse is clicked.
    static class PopupListener extends MouseAdapter
    {
        private final MainTree tree;

        PopupListener(MainTree tree)
        {
            this.tree = tree;
        }

        @Override
        public void mousePressed(MouseEvent e)
        {
            maybeShowPopup(e);
        }

        @Override
        public void mouseReleased(MouseEvent e)
        {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e)
        {
            // Both press and release call this check, because which of the two events is the
            // pop-up trigger depends on the platform.
            if (e.isPopupTrigger())
            {
                tree.myPopup.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }

}
