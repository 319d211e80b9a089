/*
 * Builds a fixed, menu-like tree: a root node with eight group nodes, each filled with labelled
 * leaves. The eight groups are created in every case, but their leaves are added only when a
 * relative Extractor directory holds at least one entry whose name contains ".txt" exactly once
 * and no ".bak". The leaves are added at most once, because the loop stops at the first qualifying
 * entry. Callers obtain the finished tree through getTreeNode; each instance builds its own tree
 * in the constructor.
 */
package ui;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeNode{

	/**
	 * Root of the tree; its label is what a JTree shows at the top.
	 */
	DefaultMutableTreeNode top_node = new DefaultMutableTreeNode("Programm Menu");
	
	public TreeNode(){
		// Resolved against the working directory of the process.
		File extractorDir = new File(".\\Extractor\\");
		// list() returns null when .\Extractor\ is missing or is not a directory. An empty list is
		// then used in its place.
		String files[] = extractorDir.list();
		if (files == null) files = new String[0];
		
		DefaultMutableTreeNode t_file 	    = new DefaultMutableTreeNode("File");
		DefaultMutableTreeNode t_edit 	    = new DefaultMutableTreeNode("Edit");
		DefaultMutableTreeNode t_environment = new DefaultMutableTreeNode("Environment Setup");
		DefaultMutableTreeNode t_analyzation = new DefaultMutableTreeNode("Analyzation");
		DefaultMutableTreeNode t_visualization  = new DefaultMutableTreeNode("Visualization");
		DefaultMutableTreeNode t_extractor	= new DefaultMutableTreeNode("Extractor");
		DefaultMutableTreeNode t_generation	= new DefaultMutableTreeNode("Generation");
		DefaultMutableTreeNode t_help 		   = new DefaultMutableTreeNode("Help");
		
		// The order of these add calls is the order in which the groups are displayed.
		top_node.add(t_file);
		top_node.add(t_edit);
		top_node.add(t_environment);
		top_node.add(t_analyzation);
		top_node.add(t_visualization);
		top_node.add(t_extractor);
		top_node.add(t_generation);
		top_node.add(t_help);
		
		
		// The whole set of submenu entries is added once, for the first qualifying file. With none,
		// the eight groups stay empty.
		for (int i=0; i<files.length; i++){
			String str_name = files[i];
							
			// Examples: "a.txt" passes; "a.txt.txt" fails because the first and last ".txt"
			// positions differ; "a.txt.bak" fails on ".bak"; "a.text" fails because ".txt" is
			// absent; "a.txtx" passes, since only the substring is checked. Directory names are
			// tested the same way as file names.
			if(str_name.indexOf(".txt")!=-1 && str_name.indexOf(".txt")==str_name.lastIndexOf(".txt") 
				&& str_name.indexOf(".bak") == -1 ){
		
				str_name.substring( 0, str_name.indexOf(".txt") );
				
				// The file entries are created and added in the same order, and that order is the
				// one shown under "File".
				DefaultMutableTreeNode file_new      	 = new DefaultMutableTreeNode("New Project");
				DefaultMutableTreeNode file_open     	 = new DefaultMutableTreeNode("Open Project");
				DefaultMutableTreeNode file_close   = new DefaultMutableTreeNode("Close Project");
				DefaultMutableTreeNode file_new_item 	= new DefaultMutableTreeNode("New");
				DefaultMutableTreeNode file_open_item 	= new DefaultMutableTreeNode("Open");
				DefaultMutableTreeNode file_close_item = new DefaultMutableTreeNode("Close");
				DefaultMutableTreeNode file_close_all = new DefaultMutableTreeNode("Close All");
				DefaultMutableTreeNode file_save     = new DefaultMutableTreeNode("Save Project");
				DefaultMutableTreeNode file_save_item    = new DefaultMutableTreeNode("Save");
				DefaultMutableTreeNode file_save_as    = new DefaultMutableTreeNode("Save As");
				DefaultMutableTreeNode file_save_all    = new DefaultMutableTreeNode("Save All");
				DefaultMutableTreeNode file_print_setup = new DefaultMutableTreeNode("Print Setup");
				DefaultMutableTreeNode file_print = new DefaultMutableTreeNode("Print");
				DefaultMutableTreeNode file_exit = new DefaultMutableTreeNode("Exit");
				
				t_file.add(file_new);
				t_file.add(file_open);
				t_file.add(file_close);
				t_file.add(file_new_item);
				t_file.add(file_open_item);
				t_file.add(file_close_item);
				t_file.add(file_close_all);
				t_file.add(file_save);
				t_file.add(file_save_item);
				t_file.add(file_save_as);
				t_file.add(file_save_all);
				t_file.add(file_print_setup);
				t_file.add(file_print);
				t_file.add(file_exit);
				
				
				// Labels are shown exactly as written, since a DefaultMutableTreeNode displays the
				// toString of its user object.
				DefaultMutableTreeNode edit_undo      	 = new DefaultMutableTreeNode("Undo");
				DefaultMutableTreeNode edit_redo     	 = new DefaultMutableTreeNode("Redo");
				DefaultMutableTreeNode edit_cut   = new DefaultMutableTreeNode("Cut");
				DefaultMutableTreeNode edit_copy 	= new DefaultMutableTreeNode("Copy");
				DefaultMutableTreeNode edit_paste 	= new DefaultMutableTreeNode("Paste");
				DefaultMutableTreeNode edit_delete = new DefaultMutableTreeNode("Delete");
				DefaultMutableTreeNode edit_select_all = new DefaultMutableTreeNode("Selected All");
				
				t_edit.add(edit_undo);
				t_edit.add(edit_redo);
				t_edit.add(edit_cut);
				t_edit.add(edit_copy);
				t_edit.add(edit_paste);
				t_edit.add(edit_delete);
				t_edit.add(edit_select_all);
				
				
				// Four environment entries, shown in the order they are added below.
				DefaultMutableTreeNode environment_setup      	 = new DefaultMutableTreeNode("Setup Environment Setup");
				DefaultMutableTreeNode environment_preparation     	 = new DefaultMutableTreeNode("System Preperation");
				DefaultMutableTreeNode environment_user   = new DefaultMutableTreeNode("User Infomation");
				DefaultMutableTreeNode environment_printer 	= new DefaultMutableTreeNode("Printer Setup");
				
				t_environment.add(environment_setup);
				t_environment.add(environment_preparation);
				t_environment.add(environment_user);
				t_environment.add(environment_printer);
				
				
				// Analysis entries shown under the "Analyzation" group.
				DefaultMutableTreeNode analyzation_project_registration = new DefaultMutableTreeNode("Programm Registration");
				DefaultMutableTreeNode analyzation_programm_parsing = new DefaultMutableTreeNode("Programm Parsing");
				DefaultMutableTreeNode analyzation_inventory_result = new DefaultMutableTreeNode("Inventory Result");
				
				t_analyzation.add(analyzation_project_registration);
				t_analyzation.add(analyzation_programm_parsing);
				t_analyzation.add(analyzation_inventory_result);
				
				
				DefaultMutableTreeNode visualization_component = new DefaultMutableTreeNode("Component Diagram");
				DefaultMutableTreeNode visualization_flow_graph = new DefaultMutableTreeNode("Control Flow Graph");
				DefaultMutableTreeNode visualization_system_diagram = new DefaultMutableTreeNode("System Class Diagram");
				
				t_visualization.add(visualization_component);
				t_visualization.add(visualization_flow_graph);
				t_visualization.add(visualization_system_diagram);
								
				// The extractor group gets a single child.
				DefaultMutableTreeNode extractor_servlet = new DefaultMutableTreeNode("Servlet Extractor");
				
				t_extractor.add(extractor_servlet);
				
				
				// Generation entries, added in this order.
				DefaultMutableTreeNode generation_template = new DefaultMutableTreeNode("Template");
				DefaultMutableTreeNode generation_EJB = new DefaultMutableTreeNode("EJB Component");
				DefaultMutableTreeNode generation_jarfile = new DefaultMutableTreeNode("Jar File");
				
				t_generation.add(generation_template);
				t_generation.add(generation_EJB);
				t_generation.add(generation_jarfile);
				
				
				
				DefaultMutableTreeNode t_help_help = new DefaultMutableTreeNode("Help");
				
				t_help.add(t_help_help);
				// Stops after the first qualifying entry, so further matching names do not add
				// duplicate leaves.
				break;
			}
		}
		

		
	} 
	/**
	 * Returns the same root each time, so changes made by a caller show up in every view built on
	 * it.
	 */
	public DefaultMutableTreeNode getTreeNode(){
		return top_node;
	} 

 
    
}
