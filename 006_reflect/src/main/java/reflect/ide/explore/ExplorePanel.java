/*
 * Shows ExploreModel paths as a JTree. The panel creates its own model and controller and listens
 * to the model. Each inserted, changed, removed or focused event becomes a tree update: the path
 * is split on "|", and the panel walks down through children whose user-object text matches each
 * segment. The first segment must match the root's text, except that a one-segment path replaces
 * the root on insert or change. A right-click builds the clicked node's path and shows the
 * ExplorePopupMenu, and other clicks on a row store that path as the selected cell through the
 * controller.
 */
package reflect.ide.explore;

import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ExplorePanel extends JPanel implements ExploreModelListener, ExploreView, Explorable {
  private ExploreController controller;
  private ExploreModel model;

  private ExplorePopupMenu explorePopupMenu = null;
  private JTree tree;
  private DefaultMutableTreeNode root = null;

  /**
   * Used both to split model paths and to build paths from tree rows, so "r|a|b" means child b of
   * child a of root r.
   */
  public final static String EXPLORE_SEPARATOR_STRING = "|";
  

  public ExploreController getExploreController()
  {
    return controller;
  }

  public void setExploreController(ExploreController control)
  {
    controller = control;
  }

  public void setFocusNode(String nodePath)
  {
    model.setFocusNode(nodePath);
  }

  public ExploreModel getExploreModel()
  {
    return model;
  }

  public void setExploreModel(ExploreModel m)
  {
    model = m;
  }

  public ExplorePanel(ExplorePopupMenu explorePopupMenu) {
    setLayout(new BorderLayout());

    // default root Node
    root = new DefaultMutableTreeNode("");
    tree = new JTree(root);
    tree.putClientProperty("JTree.lineStyle", "Angled");
    tree.setShowsRootHandles(true);
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    ExploreCellRenderer renderer = new ExploreCellRenderer();
    tree.setCellRenderer(renderer);
    ((DefaultTreeModel)tree.getModel()).addTreeModelListener(new MyTreeModelListener());
    tree.addMouseListener(new MyMouseListener(this));

    model = new ExploreModel();
    controller = new ExploreController(this, model);  

    // Registered before the sample nodes are added so that their insert events reach this panel.
    model.addExploreModelListener(this);

    this.explorePopupMenu = explorePopupMenu;	

    model.addNode("s1|s2", "s2");
    model.addNode("s1|s2|s3", "s3");

    
    JScrollPane treeScroll = new JScrollPane(tree);
    add(treeScroll, BorderLayout.CENTER);
  }

  public void exploreNodeFocused(ExploreModelEvent e) {
    if( e != null )
      this.setSelectionPath(e.getNodePath());
  }


  public void exploreNodeChanged(ExploreModelEvent e) {
    if( e != null )
      this.fireChangeNode(e.getNodePath(), e.getNodeObject());
  }

  public void exploreNodeInserted(ExploreModelEvent e) {
    if( e != null )
      this.fireInsertNode(e.getNodePath(), e.getNodeObject());
  }

  public void exploreNodeRemoved(ExploreModelEvent e) {
    if( e != null )
      this.fireRemoveNode(e.getNodePath());
  }

  /**
   * Walks the visible rows from 0 until getPathForRow returns null and rebuilds each row's path
   * text. The first row whose text equals nodePath is expanded and selected; nodes under collapsed
   * rows are not reached.
   */
  protected void setSelectionPath(String nodePath) {
    String strPath;
    Object[] paths;
    TreePath tPath;
    int i = 0;
    while(true) {
      tPath = tree.getPathForRow(i);
      if( tPath == null )
	break;
      strPath = "";
      paths = tPath.getPath();
      for(int j=0;j < paths.length; j++) {
	// A root "r" with child "a" gives "r|a"; an empty root text gives "|a".
	if(j > 0) strPath += EXPLORE_SEPARATOR_STRING;
	strPath += paths[j].toString();
      }
      if( nodePath.equals(strPath) ) {
	tree.expandRow(i);
	tree.setSelectionRow(i);
	break;
      }
      i++;
    } 
  }

  protected void fireChangeNode(String nodePath, Object obj) {
    DefaultMutableTreeNode topNode = this.root;
    DefaultMutableTreeNode tmpNode = null;
    DefaultTreeModel theModel = (DefaultTreeModel) tree.getModel();
    String tmpStr;

    // An empty path makes nextToken throw NoSuchElementException; repeated separators are skipped,
    // so "r||a" reads as "r|a".
    StringTokenizer st = new java.util.StringTokenizer(nodePath,
						       EXPLORE_SEPARATOR_STRING);	
    // a single token replaces the root
    String rootNode = st.nextToken();	
    // A lone "x" makes a new root holding obj, and the old root's whole tree is dropped.
    if(!st.hasMoreTokens()) {
      root = new DefaultMutableTreeNode(obj);
      theModel.setRoot(root);
      return;
    }

    Object rootObj = root.getUserObject();
    System.out.println("obj = " + rootObj);
    // A path under a different root is ignored.
    if(!rootNode.equals(rootObj.toString()))
      return;

    // Descends one segment at a time; only the last segment's node gets obj, and a missing segment
    // stops the walk without any change.
    while( st.hasMoreTokens() ) {
      tmpStr = st.nextToken();
      tmpNode = getChildNode(topNode, tmpStr);
      if( tmpNode != null ) {
	if( !st.hasMoreTokens() ) { 
	  tmpNode.setUserObject(obj);
	  // Reports that the parent's children changed, and MyTreeModelListener answers this by
	  // expanding the parent.
	  theModel.nodeStructureChanged(topNode);
	} else
	  topNode = tmpNode;	
      } else {
	break;
      }
    }
  }

  protected void fireRemoveNode(String nodePath) {
    DefaultMutableTreeNode topNode = root;
    DefaultMutableTreeNode tmpNode = null;
    DefaultTreeModel theModel = (DefaultTreeModel) tree.getModel();
    String tmpStr;

    StringTokenizer st = new java.util.StringTokenizer(nodePath, EXPLORE_SEPARATOR_STRING);
	
    // Removal has no one-segment case: a single matching segment walks nothing, so the root stays.
    if(!st.nextToken().equals(this.root.getUserObject().toString()))
      return;

    while( st.hasMoreTokens() ) {
      tmpStr = st.nextToken();
      tmpNode = getChildNode(topNode,tmpStr);
      if( tmpNode != null ) {
	if( !st.hasMoreTokens() ) {
	  // Detaches the whole subtree under the matched node.
	  tmpNode.removeFromParent();
	  theModel.nodeStructureChanged(topNode);
	} else
	  topNode = tmpNode;
      } else
	break;
    }
  }

  protected void fireInsertNode(String nodePath, Object obj) {
    System.out.println("@@@@@ fireInsertNode called");
    DefaultMutableTreeNode topNode = this.root;
    DefaultMutableTreeNode tmpNode = null;
    DefaultTreeModel theModel = (DefaultTreeModel) tree.getModel();
    String tmpStr;

    StringTokenizer st = new java.util.StringTokenizer(nodePath, EXPLORE_SEPARATOR_STRING);

    // a single token replaces the root
    String rootNodeName = st.nextToken();
    System.out.println("rootName = " + rootNodeName);
    if(!st.hasMoreTokens()) {
      root = new DefaultMutableTreeNode(obj);
      theModel.setRoot(root);
      return;
    }

    Object rootObj = root.getUserObject();
    System.out.println("obj = " + rootObj);
    if( !rootNodeName.equals(rootObj.toString()) )
      return;
    while( st.hasMoreTokens() ) {
      tmpStr = st.nextToken();
      System.out.println("nodeName = " + tmpStr);
      tmpNode = getChildNode(topNode, tmpStr);
      // Existing segments are reused. Each missing segment gets a new node holding obj itself, so
      // for "r|a|b" with no "a" yet, both new nodes hold obj and show its text.
      if( tmpNode == null && topNode != null ) {
	tmpNode = new DefaultMutableTreeNode(obj);
	topNode.add(tmpNode);
	theModel.nodeStructureChanged(topNode);
      }	
      topNode = tmpNode;
    }
  }

  /**
   * Walks back across previous siblings and returns the first child of node's parent, or node
   * itself if it is already first; null gives null.
   */
  protected DefaultMutableTreeNode getParentNode(DefaultMutableTreeNode node) {
    if( node != null ) {
      while(node.getPreviousSibling() != null)
	node = (DefaultMutableTreeNode)node.getPreviousSibling();
      return node;
    }
    return node;
  }

  /**
   * Checks node and then each later sibling, returning the first whose user-object text equals
   * nodeName, or null if none matches.
   */
  protected DefaultMutableTreeNode getSiblingNode(DefaultMutableTreeNode node, String nodeName) {
    while( node != null ) {
      if( nodeName.equals(node.getUserObject().toString()) )
	return node;
      node = (DefaultMutableTreeNode)node.getNextSibling();
    }
    return null;
  }


  /**
   * Scans the children of node, from its first child across its siblings. A leaf has none.
   * Matches on the user object's text.
   */
  protected DefaultMutableTreeNode getChildNode(DefaultMutableTreeNode node, String nodeName) {
    if( node.getChildCount() == 0 ) return null;
    // For a node with children, the next node in preorder is its first child.
    DefaultMutableTreeNode children = (DefaultMutableTreeNode)node.getNextNode();
    while( children != null ) {
      if( nodeName.equals(children.getUserObject().toString()) ) {
	return children;
      }
      children = (DefaultMutableTreeNode)children.getNextSibling();
    }	
    return null;
  }

  public static class MyMouseListener extends MouseAdapter {
    private final ExplorePanel panel;
    
    public MyMouseListener(ExplorePanel panel) {
      this.panel = panel;
    }
    
    public void mouseClicked(MouseEvent e)
      {
	int selRow = panel.tree.getRowForLocation(e.getX(), e.getY());
	TreePath selPath = panel.tree.getPathForLocation(e.getX(), e.getY());
	String nodePath;
      
	// Right button on a node: builds the path text the same way setSelectionPath does and opens
	// the popup 3 pixels right of and below the pointer, telling it whether the node is a leaf.
	if( (e.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK && selPath != null ) {
	  nodePath = "";
	  Object[] paths = selPath.getPath();
	  
	  for(int i=0; i < paths.length; i++) {
	    if(i > 0) nodePath += EXPLORE_SEPARATOR_STRING;
	    nodePath += paths[i].toString();
	  }
	  
	  // tell the popup whether the clicked node is a leaf
	  Object tmpObj = selPath.getLastPathComponent();
	  if( tmpObj instanceof DefaultMutableTreeNode ) {
	    DefaultMutableTreeNode tmpNode = (DefaultMutableTreeNode)tmpObj;
	    panel.explorePopupMenu.show(panel.tree, nodePath, e.getX()+3, e.getY()+3, tmpNode.isLeaf());
	  } else
	    panel.explorePopupMenu.show(panel.tree, nodePath, e.getX()+3, e.getY()+3,false);
	} else if(selRow != -1) {
	  if(e.getClickCount() > 0) {
	    nodePath = "";
	    Object[] paths = selPath.getPath();
	    
	    for(int i=0; i < paths.length; i++) {
	      if(i > 0) nodePath += EXPLORE_SEPARATOR_STRING;
	      nodePath += paths[i].toString();
	    }
	    
	    panel.controller.setSelectedTreeCell(nodePath);
	}
      }
    }
  }

  public class MyTreeModelListener implements TreeModelListener {
      public void treeNodesChanged(TreeModelEvent e) {
      }

      public void treeNodesInserted(TreeModelEvent e) {
      }

      public void treeNodesRemoved(TreeModelEvent e) {
      }

      public void treeStructureChanged(TreeModelEvent e) {
	// Triggered by each nodeStructureChanged call above, so a node that just gained or lost
	// children is shown expanded.
	tree.expandPath(e.getTreePath());
      }
    }
}
