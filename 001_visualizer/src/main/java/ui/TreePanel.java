/*
 * Shows a project's source directory in a DirectoryTree, records the name of the last selected
 * node, and offers a popup menu that opens that file in an editor or previews a matching HTML
 * page. Selection handlers (the tree listener here and FileSelectionListener) write selectedFile,
 * and actionPerformed reads it. isServlet also sets selectedFileName as a side effect, and the
 * preview builds its HTML path from that field, so the preview calls isServlet on the current file
 * first. The remaining helpers turn tree paths and directory listings into names.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreePanel extends JPanel implements ActionListener{
	
	public DirectoryTree tree;
	
	String selectedPath;
	public String selectedFile;
	MainPanel mainPanel;
	JList fList = new JList();
	ProjectName prjName = new ProjectName();
	JPopupMenu popup = new JPopupMenu();  
	
	String path;
	String HTMLURL;
	File HTMLFile;
	String selectedFileName;
	DefaultTreeModel treeModel;
	DefaultMutableTreeNode  topNode;
	

	public TreePanel(String dir, MainPanel mainPanel) {
		// A null directory is replaced by "root" before it is stored and passed to DirectoryTree.
		if(dir == null) dir = "root";
		
		this.mainPanel = mainPanel;
		this.path = dir;
		
		this.setLayout( new BorderLayout() );
		
		String prjName = mainPanel.getProjectName();
		
		topNode = new DefaultMutableTreeNode("Source Code");
 		treeModel = new DefaultTreeModel(topNode);
 		tree = new DirectoryTree(treeModel, prjName, dir, this, null);
		
 		PopupListener p = new PopupListener(this);
 		tree.addMouseListener(p);
 		
 		tree.addTreeSelectionListener(
 				new TreeSelectionListener(){
 					public void valueChanged(TreeSelectionEvent e){
 						try{
 							JTree tree = ( JTree)e.getSource();
 							// getSelectionPath returns null once the selection is cleared; the
 							// exception this causes is printed and selectedFile keeps its previous
 							// name.
 							selectedFile = tree.getSelectionPath().getLastPathComponent().toString();
 						}
 						catch(Exception ex){
 							ex.printStackTrace();
 						}
 					}
 				}
 			);
 		
		this.add( "Center", new JScrollPane(tree) );
		
		try{
			// The popup items are created after the tree is in place; if this fails, the error is
			// printed and the popup stays empty.
			init_TreePanel();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Placeholder panel: it shows a single "None" node and sets up no listeners, so the tree field
	 * stays null.
	 */
	public TreePanel(){
		
		DefaultMutableTreeNode  top = new DefaultMutableTreeNode("None");
 		JTree treePanel = new JTree(top);
 		
 		setLayout( new BorderLayout() );
 		add("North",treePanel);
		
	}
	
	public void init_TreePanel() throws Exception{
		JMenuItem item = new JMenuItem("Source Code View", new ImageIcon("image/general/FindAgain16.gif"));
    	// The action commands must match the literals compared in actionPerformed.
    	item.setActionCommand("SourceCodeView");
    	item.addActionListener(this);
    	    	
    	JMenuItem item2 = new JMenuItem("HTML Page Pre-View", new ImageIcon("image/general/FindAgain16.gif"));
    	item2.setActionCommand("HTML Page Pre-View");
    	item2.addActionListener(this);
    	
    	popup.add(item);
    	popup.add(item2);
	}
	
	static class PopupListener extends MouseAdapter {
        private final TreePanel treePanel;
                
        PopupListener(TreePanel treePanel) {
            this.treePanel = treePanel;
        }

        public void mousePressed(MouseEvent e) {
            showPopup(e);           
        }

        public void mouseReleased(MouseEvent e) {
            showPopup(e);
        }       
        
        public void showPopup(MouseEvent e) {
            // The check runs on both press and release because platforms differ in which of the
            // two reports the popup trigger.
            if (e.isPopupTrigger()) {               
                treePanel.popup.show(e.getComponent(),e.getX(),e.getY());
            }
        }
    }	
	
	public void actionPerformed(ActionEvent a){
		if(a.getActionCommand() == "SourceCodeView" && selectedFile != null){
			// fileAndPath maps a file name to its directory; for "Foo.java" the editor opens that
			// directory plus the separator plus "Foo.java".
			path = tree.fileAndPath.getProperty(selectedFile);
			EditorFrame frmEditor = new EditorFrame();
			frmEditor.getEditorPanel().addFile(path+File.separator+selectedFile);
		}
		
		if(a.getActionCommand() == "HTML Page Pre-View"){
			// Calling isServlet here also refreshes selectedFileName, which the HTML path below
			// depends on.
			if(selectedFile != null && isServlet(selectedFile)){
				
				HTMLFile = new File("parser/mainParser/html/"+selectedFileName+".html");
             	// Example: "Foo.java" gives parser/mainParser/html/Foo.html, and the URL is the
             	// file URL of its absolute path.
             	HTMLURL = HTMLFile.toURI().toString();
				
             	JWebBrowser frmbrowser = new JWebBrowser("HTML Page Pre-View", HTMLURL);
            	
            	frmbrowser.pack();
            	frmbrowser.setSize(600, 400);
            	frmbrowser.setVisible(true);		
		}
			
				
		
		}
	}
	
	public void setSelectedPath(){
		this.selectedPath = DirectoryTree.selectedPath;
	}
	
	public void addFileNameToList(String path){	
		
		// Rebuilds a filesystem path from the string form of each tree path. Example: "[root, C:,
		// src]" gives the tokens "[root", " C:" and " src]"; the first has no leading space and is
		// skipped, "C:" contains a colon and starts pathName, "src]" is appended without a
		// separator, and cutting at "]" leaves "C:src". pathName is not reset between tree paths.
		TreePath []tPath = tree.getTreePath();
		int i=0;
	 	String temp="";
	 	String pathName="";
	 	boolean onePath = false;
	 	
	 	for(i=0; i<tPath.length; i++){
	 		
	 		StringTokenizer tk = new StringTokenizer(tPath[i].toString(),",");
	 		
	 		while(tk.hasMoreElements()){
	 			
	 			temp = tk.nextElement().toString();
	 			
	 			StringBuffer temp2 = new StringBuffer(temp);
	 			// TreePath.toString separates elements with ", ", so every token after the first
	 			// starts with a space; the first starts with "[" instead and is ignored.
	 			if(temp2.charAt(0)==' '){
	 				temp2 = temp2.deleteCharAt(0);
	 				if(temp2.toString().equals("내 컴퓨터")){
	 					//Do nothing
	 				}
	 				else{
	 					// A name containing ":" is taken as a drive and restarts pathName; the
	 					// element right after it is joined without a separator.
	 					if(temp2.toString().indexOf(":")>=0){
	 						pathName = temp2.toString();
	 						onePath = true;
	 					}
	 					else if(onePath){
	 						pathName = pathName + temp2.toString();
	 						onePath = false;
	 					}
	 					else{
	 						pathName = pathName + File.separator + temp2.toString();
	 					}
	 				}
	 				
	 			}	 				 			
	 			
	 			
	 		}
	 		
	 		pathName = cutSpecailCharacter(pathName,"]");
		}
			
	} 

	/**
	 * Returns the bare names of regular ".java" files directly inside path, without recursion.
	 * path must name a readable directory, because listFiles returns null otherwise. Example:
	 * "A.java" is kept, while "B.java.bak" (extension ".bak") and "Makefile" (no dot) are not.
	 */
	public Vector getFileInPath(String path){
		
		File dir = new File(path);
		File []files = dir.listFiles();
		Vector temp = new Vector();
		
		int i=0;
		
		for(i=0; i<files.length; i++){
			int endID;
			int lastID;
			
			
			if(files[i].isFile()){
				
				// The extension runs from the last dot in the whole path string, so a dot in a
				// directory name never produces ".java" on its own.
				endID = files[i].toString().lastIndexOf(".");
				if(endID>=0){
					String findEnd = files[i].toString().substring(endID, files[i].toString().length());
					if(findEnd.equals(".java")==true){
						lastID = files[i].toString().lastIndexOf(File.separator);
						if(lastID>=0){  
							temp.addElement(files[i].toString().substring(lastID+1));
						}
					}	
				}		
			}
		}
		
		return temp;
	
	}
	
	/**
	 * Truncates at the first occurrence of findChar: "abc]def" with "]" gives "abc", and a string
	 * without it comes back unchanged.
	 */
	public String cutSpecailCharacter(String pathName, String findChar){
		int specialID = 0;

		specialID = pathName.indexOf(findChar);
		
		if(specialID>=0){
			pathName = pathName.substring(0, specialID);
		}	
		
			
		return pathName;
		
		
	}

	/**
	 * A file counts as a servlet when an entry in ./parser/mainParser/html has the same base name.
	 * For "Foo.java", selectedFileName becomes "Foo" and the entry "Foo.html" matches. If
	 * selectedFile has no dot, selectedFileName keeps its earlier value. The directory must exist,
	 * because listFiles returns null otherwise.
	 */
	public boolean isServlet(String selectedFile){
 			int lastID = 0;   
 			int pointID = 0;
 			boolean isServlet = false;

 			pointID = selectedFile.indexOf(".");
 			if(pointID>=0){
 				selectedFileName = selectedFile.substring(0, pointID);	
 			}
 			File dir = new File("./parser/mainParser/html");
 			File []files = dir.listFiles();
 			
 			for(int j=0; j<files.length; j++){
 				// Entries without a dot are skipped and never match.
 				pointID = files[j].toString().lastIndexOf(".");
 				
				if(pointID>=0){
					// The base name is taken between the last separator and the last dot.
					lastID = files[j].toString().lastIndexOf(File.separator);
					if(selectedFileName.equals(files[j].toString().substring(lastID+1, pointID))){
						isServlet = true;
					}
				}
 			}
		
		return isServlet;
	}
	
}
