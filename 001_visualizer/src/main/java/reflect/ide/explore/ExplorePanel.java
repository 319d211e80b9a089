/*
 * Shows a Swing tree, rooted at a "Project" node inside a scroll pane, and keeps it in step with
 * an ExploreModel and with diagram class content. Model events arrive through the
 * ExploreModelListener methods. They are applied by walking a path string whose node names are
 * joined with "|". The same joined form is built from clicked rows and handed to the controller as
 * the selected cell. The diagram methods reach fixed positions under the root: the first, second
 * and third children of its second child, chosen by "SCD", "CD" or "SRD". They replace or append
 * class nodes there and report each change to the DefaultTreeModel. Right clicks pick the popup
 * menu's general form or its SFD form from the node's depth and grandparent name.
 */
package reflect.ide.explore;

import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import visualizer.figure.GraphicController;

/**
 *  A UFS tree: user file system tree
*/
public class ExplorePanel extends JPanel implements ExploreModelListener, ExploreView, Explorable
{   
    /**
     * Created in the constructor with this panel as its view; both click paths in MyMouseListener
     * set its selected tree cell.
     */
    private ExploreController controller;
    private ExploreModel model;
    /**
     * Supplied by the constructor and read directly by MyMouseListener on right clicks; it is not
     * created here.
     */
    private ExplorePopupMenu explorePopupMenu = null;
    /**
     * Public so the static nested MyMouseListener can reach the tree through its stored panel
     * reference.
     */
    public JPUFSTree tree;
    /**
     * Compared by text with the first token of every incoming path; fireChangeNode and
     * fireInsertNode replace it, together with the model's root, when a path has a single token.
     */
    private DefaultMutableTreeNode root = null;
    /**
     * Used both to split incoming paths with StringTokenizer and to join row paths, so a node name
     * containing "|" would be read as two names.
     */
    public static final String EXPLORE_SEPARATOR_STRING = "|";
    /**
     * Set by each replace method on every call, overwriting the previous value, and used to fetch
     * the shadow class content that becomes the new subtree.
     */
    GraphicController grController;
    
    public DefaultMutableTreeNode getRoot()
    {
        return root;
    }
    
    public ExplorePanel(ExplorePopupMenu exPopMenu)
    {
        setLayout(new BorderLayout());
        // A plain DefaultMutableTreeNode root passes the exact class-name checks in the diagram
        // methods.
        root = new DefaultMutableTreeNode("Project");
        tree = new JPUFSTree(root);
        tree.putClientProperty("JTree.lineStyle", "Angled");
        tree.setShowsRootHandles(true);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        ExploreCellRenderer rend = new ExploreCellRenderer();
        tree.setCellRenderer(rend);

        // The listener is attached to the model the tree actually uses, so each
        // nodeStructureChanged fired by the path walks expands the changed node.
        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        e.addTreeModelListener(new MyTreeModelListener());
        tree.addMouseListener(new MyMouseListener(this));
        // The panel registers itself on the model, so the four exploreNode callbacks below receive
        // the model's events.
        model = new ExploreModel();
        controller = new ExploreController(this, model);
        model.addExploreModelListener(this);
        
        explorePopupMenu = exPopMenu;
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }
    
    /**
      Reset the SCD node before re-generate a SCD.
      @param   scdType  "SCD", "CD" or "SRD"
    */
    public void resetTreeNode(String scdType)
    {
        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        // The root's exact class name is compared, so a root that is a subclass of
        // DefaultMutableTreeNode also makes the method return without changes.
        if(!e.getRoot().getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))
            return;

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getRoot();
        
        DefaultMutableTreeNode  target = null;
        // Diagram nodes are reached by position: root child 1 holds SCD, CD and SRD at indexes 0,
        // 1 and 2, and any other scdType leaves target null. If the tree lacks these children,
        // getChildAt throws before the loop starts.
        if(scdType.equals("SCD"))
            target = (DefaultMutableTreeNode)node.getChildAt(1).getChildAt(0);
        else if(scdType.equals("CD"))
            target = (DefaultMutableTreeNode)node.getChildAt(1).getChildAt(1);
        else if(scdType.equals("SRD"))
            target = (DefaultMutableTreeNode)node.getChildAt(1).getChildAt(2);
        
        if(target == null) return;
        
        int count = target.getChildCount();
        if(count==0) return;
        
        // Children are removed from the last index down, so every remaining child keeps its index.
        // With 3 children, indexes 2, 1 and 0 are removed in turn, and each event reports the
        // index the node held at that moment.
        for(int i=count-1; i>=0; i--)
        {
            try
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode)target.getChildAt(i);
                // The node is detached before nodesWereRemoved is called, because DefaultTreeModel
                // expects the child to be gone when that event is sent.
                n.removeFromParent();
                int pos[] = { i };
                Object ao[] = { n };
                e.nodesWereRemoved(target, pos, ao);
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                System.out.println(ex.toString());
                return;
            }
        }
    }
    
    /**
      Added the name of the component just chosen by user to shadow Class
      Diagram, in order to choose this component name for generating 
      corresponding SCD later.
      @param   classDiagram
      @param   componentName
    */
    public void registerComponent(String classDiagram, String componentName)
    {
        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        if(!e.getRoot().getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))
            return;

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getRoot();

        // Components are always placed under the CD node (root child 1, child 1); the classDiagram
        // argument is not read.
        DefaultMutableTreeNode  target = (DefaultMutableTreeNode)node.getChildAt(1).getChildAt(1);
        
        int count = target.getChildCount();
        
        // A child whose text equals componentName ends the method, so each name is registered only
        // once under CD.
        for(int i=0; i<count; i++)
        {
            try
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode)target.getChildAt(i);
                if(componentName.equals(n.getUserObject().toString()))
                    return;
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                System.out.println(ex.toString());
                return;
            }
        }
        
        DefaultMutableTreeNode child = new DefaultMutableTreeNode(componentName);
        child.setAllowsChildren(true);
        // The new node goes at index count, the end of the list, and that same index is reported;
        // expanding its path then makes it visible.
        target.insert(child, count);
        int pos[] = { count };
        e.nodesWereInserted(target, pos);
        TreeNode apc[] = child.getPath();
        TreePath treepath = new TreePath(apc);
        tree.expandPath(treepath);
    }
    
    public void replaceComponentClassContentFor(String diagramType, String componentName, String javaFileName, GraphicController grControl)
    {
        this.grController = grControl;
        
        // The subtree is built from the shadow class content before the root check, so the
        // controller is queried even when the tree is left unchanged.
        DefaultMutableTreeNode newNode = this.grController.getShadowClasses().classContentFor(javaFileName).convertAsTreeNode();

        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        if(!e.getRoot().getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))
            return;
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)e.getRoot();
        // Only "SCD" continues, and the component nodes searched are those under root child 1,
        // child 1, the node that registerComponent fills.
        if(!diagramType.equals("SCD"))
            return;
        else
        {            
            DefaultMutableTreeNode cdNode = (DefaultMutableTreeNode)rootNode.getChildAt(1).getChildAt(1);
            
            addOrReplaceNewComponentClassNode(e, cdNode, newNode, componentName);
        }
    }
    
    private void addOrReplaceNewComponentClassNode(DefaultTreeModel e, DefaultMutableTreeNode scdCompoNode, DefaultMutableTreeNode newNode, String newName)
    {
        int count = scdCompoNode.getChildCount();
        // Children are matched with equals on the user object itself, not its text, so only a user
        // object equal to the String newName selects a component; the subtree then replaces or
        // joins that component's children.
        for(int i=0; i<count; i++)
        {
            try
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode)scdCompoNode.getChildAt(i);
                if(newName.equals(n.getUserObject()))
                {
                    addOrReplaceNewClassNodeToPackage(e, n, newNode);
                }
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                System.out.println(ex.toString());
                return;
            }
        }
    }
    
    /**
      Adds or replaces the class node for the given file under the SCD, CD or SRD node.
      @param   diagramType  "SCD", "CD" or "SRD"
      @param   fileName
      @param   grControl
    */
    public void replaceClassContentFor(String diagramType, String fileName, GraphicController grControl)
    {
        this.grController = grControl;
        
        DefaultMutableTreeNode newNode = this.grController.getShadowClasses().classContentFor(fileName).convertAsTreeNode();

        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        if(!e.getRoot().getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))
            return;
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)e.getRoot();
        
        DefaultMutableTreeNode diagramNode = null;
        // Same positional lookup as resetTreeNode; a diagramType other than the three names leaves
        // diagramNode null when it is passed on.
        if(diagramType.equals("SCD"))
            diagramNode = (DefaultMutableTreeNode)rootNode.getChildAt(1).getChildAt(0);
        else if(diagramType.equals("CD"))
            diagramNode = (DefaultMutableTreeNode)rootNode.getChildAt(1).getChildAt(1);
        else if(diagramType.equals("SRD"))
            diagramNode = (DefaultMutableTreeNode)rootNode.getChildAt(1).getChildAt(2);

        addOrReplaceNewClassNode(e, diagramNode, newNode, diagramType);
    }
    
    private void addOrReplaceNewClassNode(DefaultTreeModel e, DefaultMutableTreeNode classDiagramNode, DefaultMutableTreeNode newNode, String newName)
    {
        // The newName argument, which carries the diagram type, is dropped; only the node and
        // model are forwarded.
        addOrReplaceNewClassNodeToPackage(e,classDiagramNode, newNode);
    }
    
    private void addOrReplaceNewClassNodeToPackage(DefaultTreeModel e, DefaultMutableTreeNode classDiagramNode, DefaultMutableTreeNode newNode)
    {
        // Matching uses the text of the user objects, so the new subtree replaces whichever direct
        // child shows the same text, typically the class's previous subtree.
        String newName = newNode.getUserObject().toString();
        int count = classDiagramNode.getChildCount();
        for(int i=0; i<count; i++)
        {
            try
            {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode)classDiagramNode.getChildAt(i);
                if(newName.equals(n.getUserObject().toString()))
                {
                    // The old node is removed and reported, then newNode is inserted at the same
                    // index and reported, so the class keeps its place; replacing the child at
                    // index 2 of 5 leaves the new one at index 2.
                    n.removeFromParent();
                    int[] pos = { i };
                    Object[] aono = { n };
                    e.nodesWereRemoved(classDiagramNode, pos, aono);
                    classDiagramNode.insert(newNode, i);
                    int pos2[] = { i };
                    e.nodesWereInserted(classDiagramNode, pos2);
                    return;
                }
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                System.out.println(ex.toString());
                return;
            }
        }
        
        // With no match, the node is appended; its index equals count, the child count read before
        // the loop.
        classDiagramNode.add(newNode);
        int p2[] = { count };
        e.nodesWereInserted(classDiagramNode, p2);
    }
    
    
    /**
     * Returns the controller.
     */
    public ExploreController getExploreController()
    {
        return controller;
    }

    /**
     * Sets the controller.
     * @param controller The controller to set
     */
    public void setExploreController(ExploreController controller)
    {
        this.controller = controller;
    }

    public void setFocusNode(String fp)
    {
        // Only hands the path to the model; the tree selection itself is changed in
        // exploreNodeFocused.
        model.setFocusNode(fp);
    }

    /**
     * Returns the model.
     */
    public ExploreModel getExploreModel()
    {
        return model;
    }

    /**
     * Sets the model.
     * @param model The model to set
     */
    public void setExploreModel(ExploreModel model)
    {
        this.model = model;
    }

    public void exploreNodeFocused(ExploreModelEvent cme)
    {
        // Each of the four callbacks ignores a null event and forwards the event's path, plus its
        // object where needed, to the matching tree operation.
        if (cme != null)
        {
            setSelectionPath(cme.getNodePath());
        }
    }


    public void exploreNodeChanged(ExploreModelEvent cme)
    {
        if (cme != null)
        {
            fireChangeNode(cme.getNodePath(), cme.getNodeObject());
        }
    }


    public void exploreNodeInserted(ExploreModelEvent cme)
    {
        if (cme != null)
        {
            fireInsertNode(cme.getNodePath(), cme.getNodeObject());
        }
    }


    public void exploreNodeRemoved(ExploreModelEvent cme)
    {
        if (cme != null)
        {
            fireRemoveNode(cme.getNodePath());
        }
    }


    /**
     * Sets the selectionPath
     *
     * @param  nodePath  The new selectionPath value
     */
    protected void setSelectionPath(String nodePath)
    {
        int r = 0;
        TreePath tp = null;
        // Rows are scanned from 0 until getPathForRow returns null. Only rows that are currently
        // shown can match, so a node under a collapsed parent is not found.
        for (r = 0; ; r++)
        {
            tp = tree.getPathForRow(r);
            if (tp == null)
            {
                break;
            }
            // The row's path is joined the way incoming paths are: "Project", then "Sources", then
            // "JAVA" gives "Project|Sources|JAVA", which must equal nodePath exactly.
            String np = "";
            Object[] atp = tp.getPath();
            for (int i = 0; i < atp.length; i++)
            {
                if (i > 0)
                {
                    np = np + ExplorePanel.EXPLORE_SEPARATOR_STRING;
                }
                np = np + atp[i].toString();
            }

            if (nodePath.equals(np))
            {
                tree.expandRow(r);
                tree.setSelectionRow(r);
                return;
            }
        }
    }

    
    /**
     * Fires a change node.
     *
     * @param  nodePath        path of the node, separated by EXPLORE_SEPARATOR_STRING
     * @param  newNodeContent  the new user object of the node
     */
    protected void fireChangeNode(String nodePath, Object newNodeContent)
    {
        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        DefaultMutableTreeNode newNode = null;
        StringTokenizer treeTok = new StringTokenizer(nodePath, ExplorePanel.EXPLORE_SEPARATOR_STRING);
        String theNode = null;
        // An empty path, or one made only of separators, makes nextToken throw
        // NoSuchElementException.
        String nextNode = treeTok.nextToken();
        
        // A single token names the root itself: a fresh root holding the new content replaces the
        // whole tree and drops every child.
        if (!treeTok.hasMoreTokens())
        {
            root = new DefaultMutableTreeNode(newNodeContent);
            e.setRoot(root);
            return;
        }
        
        // The first token must equal the current root's text; otherwise the event is ignored.
        if (!nextNode.equals(root.getUserObject().toString()))
        {
            return;
        }

        newNode = null;
        DefaultMutableTreeNode pnode = root;
        // Each further token names a direct child of the node reached so far, and the walk stops
        // quietly at the first missing name. At the last token, the found node takes the new user
        // object, and the structure event on its parent lets MyTreeModelListener expand that
        // parent.
        while (treeTok.hasMoreTokens())
        {
            theNode = treeTok.nextToken();
            newNode = getChildNode(pnode, theNode);
            if (newNode != null)
            {
                if (!treeTok.hasMoreTokens())
                {
                    newNode.setUserObject(newNodeContent);
                    e.nodeStructureChanged(pnode);
                    return;
                }
            }
            else
            {
                return;
            }
            pnode = newNode;
        }
    }



    /**
     * Removes the node 
     *
     * @param  nodePath  path of the node, separated by EXPLORE_SEPARATOR_STRING
    */
    protected void fireRemoveNode(String nodePath)
    {
        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        DefaultMutableTreeNode newNode = null;
        StringTokenizer treeTok = new StringTokenizer(nodePath, ExplorePanel.EXPLORE_SEPARATOR_STRING);
        String theNode = null;
        String nextNode = treeTok.nextToken();
        // Unlike change and insert, a single-token path has no special case. The loop gets no
        // token, and nothing is removed.
        if (!nextNode.equals(root.getUserObject().toString()))
        {
            return;
        }
        newNode = null;
        DefaultMutableTreeNode pnode = root;
        while (treeTok.hasMoreTokens())
        {
            theNode = treeTok.nextToken();
            newNode = getChildNode(pnode, theNode);
            if (newNode != null)
            {
                if (!treeTok.hasMoreTokens())
                {
                    // The node is detached, and its former parent is reported as structurally
                    // changed, which also expands it.
                    newNode.removeFromParent();
                    e.nodeStructureChanged(pnode);
                    return;
                }
            }
            else
            {
                return;
            }
            pnode = newNode;
        }
    }


    /**
     * Fires an insert node
     *
     * @param  nodePath        path of the node, separated by EXPLORE_SEPARATOR_STRING
     * @param  newNodeContent  the user object of the inserted node
    */
    protected void fireInsertNode(String nodePath, Object newNodeContent)
    {
        DefaultTreeModel e = (DefaultTreeModel)tree.getModel();
        DefaultMutableTreeNode newNode = null;
        StringTokenizer treeTok = new StringTokenizer(nodePath, ExplorePanel.EXPLORE_SEPARATOR_STRING);
        String theNode = null;
        String nextNode = treeTok.nextToken();
        if (!treeTok.hasMoreTokens())
        {
            root = new DefaultMutableTreeNode(newNodeContent);
            e.setRoot(root);

            return;
        }
        if (!nextNode.equals(root.getUserObject().toString()))
        {
            return;
        }
        newNode = null;
        DefaultMutableTreeNode pnode = root;
        // Names already present are walked through. At a missing name, a node carrying
        // newNodeContent becomes the last child of the node reached, and the walk continues from
        // it. For "Project|A|B" with A missing, A's node is added and B, absent under the
        // childless new node, is added too with the same content. A fully existing path inserts
        // nothing.
        while (treeTok.hasMoreTokens())
        {
            theNode = treeTok.nextToken();
            newNode = getChildNode(pnode, theNode);
            if (newNode == null)
            {
                if (pnode != null)
                {
                    newNode = new DefaultMutableTreeNode(newNodeContent);
                    pnode.add(newNode);
                    e.nodeStructureChanged(pnode);
                }
            }
            pnode = newNode;
        }
    }


    /**
     * Returns the first sibling of the given node.
     */
    protected DefaultMutableTreeNode getParentNode(DefaultMutableTreeNode pnode)
    {
        // Steps back through previous siblings and keeps the last one found, the parent's first
        // child. A node with no previous sibling is returned as is, and null gives null.
        if (pnode != null)
        {
            DefaultMutableTreeNode cnode = pnode;
            while (cnode != null)
            {
                cnode = cnode.getPreviousSibling();
                if (cnode != null)
                {
                    pnode = cnode;
                }
            }
            return pnode;
        }
        else
        {
            return null;
        }
    }


    /**
     * Searches the given node and its following siblings for a node with the given name.
     */
    protected DefaultMutableTreeNode getSiblingNode(DefaultMutableTreeNode snode, String nodeName)
    {
        // The search starts with snode itself and compares user-object text, so the first node in
        // sibling order with that name is returned.
        DefaultMutableTreeNode tnode = snode;
        while (tnode != null)
        {
            if (nodeName.equals(tnode.getUserObject().toString()))
            {
                return tnode;
            }
            tnode = tnode.getNextSibling();
        }
        return null;
    }


    /**
     * Searches the node following the given node in preorder and its following
     * siblings for a node with the given name.
    */
    protected DefaultMutableTreeNode getChildNode(DefaultMutableTreeNode pnode, String nodeName)
    {
        // When pnode has children, getNextNode is its first child, so the search covers exactly
        // its direct children. A leaf has no children, so nothing is searched for it.
        if (pnode.getChildCount() == 0)
        {
            return null;
        }
        DefaultMutableTreeNode tnode = pnode.getNextNode();
        while (tnode != null)
        {
            // The first child in order with a matching text wins, so duplicate names resolve to
            // the earliest child.
            if (nodeName.equals(tnode.getUserObject().toString()))
            {
                return tnode;
            }
            tnode = tnode.getNextSibling();
        }
        return null;
    }
    
    /**
     * Only structure changes are acted on: nodeStructureChanged from the path-walk methods lands
     * here and the changed node's path is expanded. Insert and remove events from the diagram
     * methods are ignored.
     */
    public class MyTreeModelListener implements TreeModelListener
    {
        public void treeNodesChanged(TreeModelEvent e){}

        public void treeNodesInserted(TreeModelEvent e){}

        public void treeNodesRemoved(TreeModelEvent e){}
        
        public void treeStructureChanged(TreeModelEvent e)
        {
            TreePath treepath = e.getTreePath();
            tree.expandPath(treepath);
        }
    }

    
    /**
     * Static, so all panel state (tree, controller, popup menu) is reached through the reference
     * passed to the constructor.
     */
    public static class MyMouseListener extends MouseAdapter
    {
        private final ExplorePanel explorePanel;

        public MyMouseListener(ExplorePanel ePanel)
        {
            explorePanel = ePanel;
        }

        public void mouseClicked(MouseEvent me)
        {
            int r = -1;
            // Outside any row, getRowForLocation gives -1 and getPathForLocation gives null, so
            // neither branch below runs.
            r = explorePanel.tree.getRowForLocation(me.getX(), me.getY());
            TreePath tp = explorePanel.tree.getPathForLocation(me.getX(), me.getY());
            //the mouse right button
            if (((me.getModifiers() & InputEvent.BUTTON3_MASK) ==InputEvent.BUTTON3_MASK) && tp != null)
            {
                // Right click on a row (tp non-null) selects it; the SFD menu, the path string np and
                // the controller's selected cell (read by the popup's actions) all use the clicked path.
                explorePanel.tree.setSelectionPath(tp);
                DefaultMutableTreeNode mtn = (DefaultMutableTreeNode)tp.getLastPathComponent();

                String np = "";
                Object[] atp = tp.getPath();
                for (int i = 0; i < atp.length; i++)
                {
                    if (i > 0)
                    {
                        np = np + ExplorePanel.EXPLORE_SEPARATOR_STRING;
                    }
                    np = np + atp[i].toString();
                }
                // The selection is recorded with the controller before any menu appears.
                explorePanel.controller.setSelectedTreeCell(np);

                Object locationNodeObject = tp.getLastPathComponent();
                if(locationNodeObject instanceof javax.swing.tree.DefaultMutableTreeNode)
                {
                    DefaultMutableTreeNode locaitonNode = (DefaultMutableTreeNode)locationNodeObject;
                    // Level counts steps below the root: for Project|Diagrams|SCD|A|B, node B is
                    // at level 4 and its grandparent is SCD.
                    if(locaitonNode.getLevel()==4)
                    {
                        // Under SRD or SCD, a name ending in ")" gets the Generate SFD menu and
                        // any other name the general menu; level-4 nodes under other diagrams get
                        // no menu.
                        if(locaitonNode.getParent().getParent().toString().equals("SRD")||locaitonNode.getParent().getParent().toString().equals("SCD"))
                        {
                            if(locaitonNode.toString().endsWith(")"))
                            {
                                // The popup is placed 3 pixels right of and below the pointer, and
                                // the SFD form receives the TreePath instead of the joined string.
                                explorePanel.explorePopupMenu.showGenerateSFD(explorePanel.tree, tp, me.getX()+3, me.getY()+3, mtn.isLeaf());
                            }
                            else
                            {
                                explorePanel.explorePopupMenu.show(explorePanel.tree, np, me.getX()+3, me.getY()+3, locaitonNode.isLeaf());
                            }
                        }
                    }
                    else
                    {
                        explorePanel.explorePopupMenu.show(explorePanel.tree, np, me.getX()+3, me.getY()+3, locaitonNode.isLeaf());
                    }
                } 
                else
                {
                    // A last path component that is not a DefaultMutableTreeNode still gets the
                    // general menu, reported as a non-leaf.
                    explorePanel.explorePopupMenu.show(explorePanel.tree, np, me.getX()+3, me.getY()+3, false);
                }
                return;
            }

            // Any other click on a row, whatever its button or count, only records the joined path
            // with the controller.
            if (r != -1 && me.getClickCount() > 0)
            {
                String np = "";
                Object[] atp = tp.getPath();
                for (int i = 0; i < atp.length; i++)
                {
                    if (i > 0)
                    {
                        np = np + ExplorePanel.EXPLORE_SEPARATOR_STRING;
                    }
                    np = np + atp[i].toString();
                }
                explorePanel.controller.setSelectedTreeCell(np);
                return;
            }
        }
    }
}
