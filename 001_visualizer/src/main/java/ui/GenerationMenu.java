/*
 * Builds a Swing menu of four EJB tooling commands and handles them all in one inner listener that
 * matches each item's action command by string. The constructor stores the shared UI
 * collaborators, and the listener reads them only when an event fires. The template command clears
 * the desktop, shows the editor, and splits the selected tree node into a bean type and name. It
 * then writes generated sources under user.dir/Destination_source and opens them. The deployment
 * command passes that same root to the deploy tool.
 */
package ui;

import Generation.GenerateCMPBean;
import Generation.GenerateCMPHome;
import Generation.GenerateCMPRemote;
import Generation.GenerateStatelessBean;
import Generation.GenerateStatelessHome;
import Generation.GenerateStatelessRemote;

import cobalt.deployment.deploytool;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class GenerationMenu extends JMenu{
	
	/**
	 * Handed to the descriptor and jar dialogs that the listener builds.
	 */
	MainPanel mainPanel;

	JDesktopPane pnlDesk;
	JInternalFrame interFrameInventory; // internal frame
	JTextArea txtEJBArea = new JTextArea(" ");
	TitledBorder titleEJB_Code     = new TitledBorder("EJB Code");
	TitledBorder titleDDInformation    = new TitledBorder("DD Information");
	TitledBorder titleJarGeneration    = new TitledBorder("Jar File Generation");
	TitledBorder titleContents = new TitledBorder("Contents");  // 미사용
	
	JPanel pnlEJB_Code = new JPanel(); // 미사용
	
	LibraryLink libraryLink;
	DDCreating ddCreating;
	DDViewing ddViewing; 
	JarFileGenerating jarGenerating;
	JarViewing jarViewing; // 미사용
	EditorPanel editorPanel;
	JTextArea outputMessage;
	
	/**
	 * Returned by getActionListener. The items added below get a separate listener instance, which
	 * behaves the same because the inner class keeps no state of its own.
	 */
	MenuActionListener menuListener = new MenuActionListener();		
	TreeEJBName ejbNameTree;
	
	/**
	 * Adds no items and sets no collaborators, so the menu stays empty.
	 */
	public GenerationMenu() {
	}
	
	public GenerationMenu(MainPanel mainPanel, JDesktopPane pnlDesk, String title, JTextArea outputMessage, EditorPanel editorPanel, TreeEJBName ejbNameTree) {
		
		super(title);
		
		setFont(new Font("SansSerif" , Font.PLAIN , 11));
		this.mainPanel = mainPanel;
		this.pnlDesk = pnlDesk;
		this.outputMessage = outputMessage;
		this.editorPanel = editorPanel; // 템플릿 도구 
		this.ejbNameTree = ejbNameTree; // template 작업할 bean name도구 
		
		drawMenuItems();
	}
	
	private void drawMenuItems() {
			
		MenuActionListener listener = new MenuActionListener();
		
		// ejb template generation
		JMenuItem 
		insTemplate = new JMenuItem("Template"); 
		// Each command string must equal a literal tested in actionPerformed, or a click on the
		// item does nothing.
		insTemplate.setActionCommand("Template");  
		insTemplate.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		insTemplate.setAccelerator(
                KeyStroke.getKeyStroke("F5"));

			
		JMenuItem insDDCreating = new JMenuItem("DD Creating"); 
		insDDCreating.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		insDDCreating.setActionCommand("DD Creating");
		insDDCreating.setAccelerator(
                KeyStroke.getKeyStroke("F6"));
			
		JMenuItem insJarGenerating = new JMenuItem("Jar Generating"); 
		insJarGenerating.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		insJarGenerating.setActionCommand("Jar Generating") ;
		insJarGenerating.setAccelerator(
                KeyStroke.getKeyStroke("F7"));
		
		JMenuItem insDeploy = new JMenuItem("Deployment"); 
		insDeploy.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		insDeploy.setActionCommand("Deployment") ;
		insDeploy.setAccelerator(
                KeyStroke.getKeyStroke("F9"));
			
		add(insTemplate); // template
		addSeparator();
		add(insDDCreating);
		add(insJarGenerating);
		addSeparator();
		
		add(insDeploy); //deployment
		
		insTemplate.addActionListener(listener);
		insDDCreating.addActionListener(listener);
		insJarGenerating.addActionListener(listener);
		insDeploy.addActionListener(listener);
	}

	public ActionListener getActionListener() {
		return menuListener;
	}

	//=========================================
	// Inner class - MenuActionListener
	//=========================================
	public class MenuActionListener implements ActionListener {
		
		public void actionPerformed(ActionEvent event) {
			
			// Cleared on every command, including commands that match no branch.
			outputMessage.setText(""); // output bar 메세지 초기화 
			
			// template돌리기
			if (event.getActionCommand().equals("Template")){
				// The desktop and editor are emptied first, so that afterwards only the newly
				// generated bean files are open.
				pnlDesk.removeAll();
				editorPanel.closeAllFiles();
				pnlDesk.add(editorPanel);
				makeFiles();
			}	
			//compile
			else if (event.getActionCommand().equals("compile")){
				// None of the items built here uses "compile", so this branch runs only for events
				// that carry that command. An empty path means no file is current. A null path
				// throws inside the try and is swallowed, like any compile error.
				try
		        {
		            String path = editorPanel.getCurrentAbsoluteFileName();
		            if (path.length() > 0)
		            {
		                editorPanel.saveCurrentFile();
		                editorPanel.compile(path);
		            }
		        }
		        catch (Exception ie) {};
			}
			// ddcreating
			else if (event.getActionCommand().equals("DD Creating")){
				ddCreating = new DDCreating(mainPanel,
									pnlDesk, 
		  							"Deployment Descripton Creating",
		  							outputMessage,
		  							editorPanel,
		  							ejbNameTree);
			}
			else if (event.getActionCommand().equals("Jar Generating")){
				jarGenerating = new JarFileGenerating(mainPanel);
			}
			
			// deploy 
			
			else if (event.getActionCommand().equals("Deployment")){
				// Uses the same Destination_source root that makeFiles writes into.
				new deploytool(System.getProperty("user.dir")+"/Destination_source"); 
			}
		}
		//Templete Destination source파일 만들기 
		public void makeFiles(){
		    		String sNode = ejbNameTree.sNode;
		    		// A null node means nothing is selected, and then no files are made or opened.
		    		if(sNode!=null){
			    		// The node name needs at least two underscores. "x_sb_Account" gives type
			    		// "sb" and bean "Account", and "p_Entity_Order" gives "Entity" and
			    		// "Order". With only one underscore, the start of the type substring
			    		// passes its end and it throws.
			    		String beanName = sNode.substring(sNode.lastIndexOf("_")+1);
			    		String beanType = ejbNameTree.sNode.substring(ejbNameTree.sNode.indexOf("_")+1,ejbNameTree.sNode.lastIndexOf("_"));
			    		String userDir = System.getProperty("user.dir");
			    		// the folder of the package the generators give the bean, so that the classes
			    		// compiled beside the sources lie at their package path under Destination_source
			    		String destDir = userDir+"/Destination_source"+"/"+beanName.toLowerCase();
				    	
			    		new File(destDir).mkdirs(); //폴더 만들기
			    		
			    		// Templete대로 소스 만들기 
				    	if(beanType.equals("sb")){
					    	// Each generator gets a path prefix without extension, e.g.
					    	// "...\account\Account".
					    	new GenerateStatelessRemote(destDir+"/"+beanName).makeFile();
					    	new GenerateStatelessHome(destDir+"/"+beanName).makeFile();
					    	new GenerateStatelessBean(destDir+"/"+beanName).makeFile();
				    	}else if(beanType.equals("Entity")){
					    	// Entity beans get the CMP generators. For any type other than "sb" or
					    	// "Entity" nothing is generated, but the three paths below are still
					    	// opened.
					    	new GenerateCMPRemote(destDir+"/"+beanName).makeFile();
					    	new GenerateCMPHome(destDir+"/"+beanName).makeFile();
					    	new GenerateCMPBean(destDir+"/"+beanName).makeFile();
				    	}
				    	
				    	//에디터에 열기
				    	editorPanel.addFileReaded(destDir+"/"+beanName+".java");
				    	// With the line above, the editor gets the bean, Home and Bean sources in
				    	// that order; for "Account" these are Account.java, AccountHome.java and
				    	// AccountBean.java under destDir.
				    	editorPanel.addFileReaded(destDir+"/"+beanName+"Home.java");
				    	editorPanel.addFileReaded(destDir+"/"+beanName+"Bean.java");
		    		}
		    	}
	}
}
