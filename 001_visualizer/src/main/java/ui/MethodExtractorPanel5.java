/*
 * Step 5 of the wizard shows a fully expanded tree of the classes extracted in step 4, each with
 * its methods. The tree nodes come from ExtractedClassTreeNode. A default one fills the tree when
 * the panel is built. Each time step 5 is entered through Next, the dialog calls
 * setExtractedClasses, which builds a new one and replaces the tree's whole model.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class MethodExtractorPanel5 extends JPanel{

    JPanel pn_Tree = new JPanel();
    TitledBorder titleClass;
    ExtractedClassTreeNode gTreeNode = new ExtractedClassTreeNode();
    JTree tree ;
    JScrollPane treeView;
    public Dimension minimumSize ;

    public MethodExtractorPanel5() {

        // Null layout: the tree panel keeps the fixed bounds set below and does not resize with
        // the dialog.
        setLayout(null);
        titleClass = new TitledBorder(BorderFactory.createEtchedBorder(), "Extracted Classes");
        titleClass.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
        titleClass.setTitleColor(Color.black);
        pn_Tree.setBorder(titleClass);
        pn_Tree.setBounds(5,5,380,233);
        pn_Tree.setLayout(new BorderLayout());
        tree = new JTree(gTreeNode.getTreeNode());
        // Single selection, so getLastSelectedPathComponent in the listener returns the one chosen
        // node.
        tree.getSelectionModel().setSelectionMode
                (TreeSelectionModel.SINGLE_TREE_SELECTION);
        
            tree.addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(TreeSelectionEvent e){

                    DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)
                                   tree.getLastSelectedPathComponent();

                    /* if nothing is selected */
                    if (selectedNode == null) return;

                    if (selectedNode.isLeaf()) {
                    }



            }// end of valueChanged

           });

         // Sets separate icons for expanded branches, collapsed branches and leaves.
         DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();

          renderer.setOpenIcon(new ImageIcon("image/directory.gif"));
          renderer.setClosedIcon(new ImageIcon("image/BRANCH.gif"));
          renderer.setLeafIcon(new ImageIcon("image/BUFFER.GIF"));
          tree.setCellRenderer(renderer);
          tree.putClientProperty("JTree.lineStyle", "Angled"); // Join dotted line a root branch.
          treeView = new JScrollPane(tree);
          pn_Tree.add(treeView);
          add(pn_Tree);

    }


    /**
     * Shows the classes extracted in step 4 with their methods.
     */
    public void setExtractedClasses(Vector classNames, Hashtable classMethods) {
        // A new node tree is built on each call, so classes from an earlier pass through step 4 do
        // not linger.
        gTreeNode = new ExtractedClassTreeNode(classNames, classMethods);
        tree.setModel(new DefaultTreeModel(gTreeNode.getTreeNode()));
        // getRowCount is read on every pass and grows as rows expand, so the loop also reaches
        // rows revealed by an earlier expansion. For example, expanding a class row with three
        // methods adds three rows that the loop then visits.
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
    }
}
