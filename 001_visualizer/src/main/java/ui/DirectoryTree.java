/*
 * A JTree that browses directories lazily and lists chosen file names under its root. Directory
 * nodes start with a "nodata" placeholder child. Just before a node expands, the will-expand
 * listener records its path and, for NodeObject nodes, replaces the placeholder with real
 * subdirectory nodes. A mouse click hands the recorded path to the TreePanel. selectedPath,
 * treePanel and node_ are static, so every instance shares them, and the panel passed to the
 * latest constructor receives the clicks.
 */
package ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileFilter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DirectoryTree extends JTree {

    /**
     * Placeholder child label that lets an unread directory show as expandable.
     */
    static String nodata = "nodata";

    private TreePath[] treePaths = null;
	/**
	 * Null until a node has expanded; afterwards it holds the path of the latest expanded node.
	 */
	static String selectedPath;
	static TreePanel treePanel;
	static Object node_;
	DefaultTreeCellRenderer render;    
    DefaultMutableTreeNode topNode, childNode;
    DefaultTreeModel treeModel;
    Vector files = null;
    public Properties fileAndPath;

    public DirectoryTree(DefaultTreeModel treeModel, String startPath, String filterString, TreePanel treePanel, Vector selectedFileNames) {

      super(treeModel);

      this.treeModel = treeModel;
      DirectoryTree.treePanel = treePanel;
	  this.files = selectedFileNames;

		addMouseListener(new TreeMouseAdapter(this));

	  // Show top-level entries
      addTreeWillExpandListener(new CheckDirectoryListener());

      //Set the renderer that leafs.      
      render = (DefaultTreeCellRenderer)getCellRenderer();      
      render.setLeafIcon(new ImageIcon("images/class.gif"));

      getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);   
      addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) { selectionValueChanged(); }});
}


    public void selectionValueChanged() {

		treePaths = getSelectionPaths();

	}

	public TreePath[] getTreePath() {
		return treePaths;
	}
	
	public String getSelectedPath() {
		return selectedPath;
	}

    /**
     * Adds one NodeObject per entry of dir, files included. Each already has a placeholder from
     * its constructor, and directory entries get one more. If dir.list() returns null, as for a
     * non-directory, curTop gets a single placeholder instead.
     */
    protected static void addNodes(DefaultMutableTreeNode curTop, File dir) {
        DefaultMutableTreeNode curDir = null;
        
        String[] files;

		files = dir.list();

        if (files != null) {
                for (int i=0; i<files.length; i++) {
                  File file = new File(dir, files[i]);
                  curDir = new NodeObject(file);
                  curTop.add(curDir);
                  if (file.isDirectory()) {
	                  curDir.add(new DefaultMutableTreeNode(nodata));
                  }
            }
        } else {
        	curTop.add(new DefaultMutableTreeNode(nodata));
        }
    }

	public void addFiles(Vector selectedFileNames, Properties fileAndPath) {

		// set Properties
		this.fileAndPath = fileAndPath;
		
		topNode = (DefaultMutableTreeNode)(treeModel.getRoot());

		Enumeration enumeration = selectedFileNames.elements();
		while(enumeration.hasMoreElements()) {
			childNode = new DefaultMutableTreeNode(enumeration.nextElement());
			// insertNodeInto fires an insertion event so the view updates; each name is appended
			// after the root's existing children.
			treeModel.insertNodeInto(childNode, topNode, topNode.getChildCount());
		}

	    //Make sure the user can see the lovely new node.
		if (childNode != null) {
			scrollPathToVisible(new TreePath(childNode.getPath()));
		}
	}
    
    /** Make it so that the branches are not really expanded
     *  until the user clicks them. And, even then, only go
     *  only subdirectory at a time.
     */
    

    protected class CheckDirectoryListener implements TreeWillExpandListener {
		public void treeWillCollapse(TreeExpansionEvent event) {
			//don't do anything
		}

		public void treeWillExpand(TreeExpansionEvent event) {
			node_ = event.getPath().getLastPathComponent();
			
			// Built from the parent TreePath's text plus the node's text, for example "[C:\, src]"
			// and "main" give "[C:\, src]main". This string is what a click sends.
			selectedPath = event.getPath().getParentPath() + node_.toString();
			
			if (node_ instanceof NodeObject) {
				NodeObject dirNode = (NodeObject)node_;
				dirNode.constructSubDirectories();
	    	}
		}
		
	}   
 
   
	/**
	 * hasConsisted makes sure the directory is listed only on first expansion; later expansions
	 * keep the children built then.
	 */
	protected static class NodeObject extends DefaultMutableTreeNode {

		private File file;
		private boolean hasConsisted;

		static FileFilter directoryFilter = new FileFilter() {public boolean accept(File pathName) {return pathName.isDirectory();}};

	    public NodeObject(File file) {
			this.file = file;
			add(new DefaultMutableTreeNode(nodata));
		}

		public File getFile() {
			return file;
		}

  		public void constructSubDirectories() {
			if (!hasConsisted) {
			  hasConsisted = true;
			  File[] subDirectories = file.listFiles(directoryFilter);
			  // This runs before the empty check, so a directory with no readable subdirectories
			  // ends with no children. directoryFilter leaves files out.
			  removeAllChildren();      // Get rid of the placeholder node
	  		  if ((subDirectories == null) || (subDirectories.length == 0)) {

	  		  } else {
				for(int i=0; i<subDirectories.length; i++) {
		  		    add(new NodeObject(subDirectories[i]));
				}
	  		  }
			}
		}
		/**
		 * A filesystem root has an empty name, so its full path, such as "C:\", is shown instead.
		 */
		public String toString() {
			if(file.getName().equals("")) {
				return(file.getPath());
			} else {
				return(file.getName());
			}
		}

  	}
    



	protected static class TreeMouseAdapter extends MouseAdapter {

		private final DirectoryTree tree;

		protected TreeMouseAdapter(DirectoryTree tree) {
			this.tree = tree;
		}

		public void mouseClicked(MouseEvent event){
			// Each click sends the path recorded by the latest expansion; the click position is
			// not consulted.
			treePanel.addFileNameToList(selectedPath);
    	}
	}

}
