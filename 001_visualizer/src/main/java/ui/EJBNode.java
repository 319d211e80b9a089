package ui;

import java.io.File;
import java.io.FileFilter;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds an "Extracted" root with one child per subdirectory of the extractor result directory,
 * relative to the working directory.
 */
public class EJBNode {

	DefaultMutableTreeNode top_node = new DefaultMutableTreeNode("Extracted");	
	
	public EJBNode() {
		File files[] = new File(".//extractor//result//").listFiles(new DirectoryFilter());
		// listFiles returns null when the directory is missing or unreadable; the root then stays
		// childless.
		if (files == null) {
			return;
		}
		for (int i=0; i < files.length; i++) {
			String filename = "";
			String fullname = files[i].toString();
			// Keeps the text after the last separator, e.g. ".../result/Foo" gives "Foo"; with no
			// separator the whole path is kept.
			filename = fullname.substring(fullname.lastIndexOf(File.separator)+1);
			DefaultMutableTreeNode sub_node = new DefaultMutableTreeNode(filename);
			top_node.add(sub_node);			

		}
	}

    public class DirectoryFilter implements FileFilter {
    	public boolean accept(File file) {
	    	if(file.isDirectory()) {	
				return true;
			} else return false;
		}
		public String getDescription(){
			return " "; 
			}
	}//end of class DirectoryFilter
	
	public DefaultMutableTreeNode getTreeNode() {
		return top_node;
	}
}
