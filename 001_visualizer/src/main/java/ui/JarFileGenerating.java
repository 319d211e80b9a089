/*
 * Shows a modal dialog that builds a jar archive from entries of one chosen folder. Browse fills
 * the upper list with the folder's entry names and records the folder in filePath. Add copies
 * highlighted names into the lower list, and Remove takes them out again. OK checks that a jar
 * name was typed and that the lower list is not empty. makeJarFile then turns filePath, the name
 * and the lower list into a jar command run as a separate process. A successful run closes the
 * dialog, and Cancel closes it at once.
 */
package ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class JarFileGenerating extends JDialog implements ActionListener
{
	TitledBorder titleJarFile = new TitledBorder("Jar File Generating");
	/**
	 * Icon paths are resolved against the process's working directory, not the classpath. A
	 * missing image leaves its button without a picture rather than throwing.
	 */
	ImageIcon ICON_FILEOPEN = new ImageIcon("image/general/Open16.gif");  // Browse
	ImageIcon ICON_ADD = new ImageIcon("image/general/Add16.gif");
	ImageIcon ICON_CUT = new ImageIcon("image/general/cut16.gif");
	ImageIcon ICON_CANCEL = new ImageIcon("image/general/Undo16.gif");
	ImageIcon ICON_HELPABOUT = new ImageIcon("image/general/About16.gif");
	ImageIcon ICON_OK = new ImageIcon("image/compose-modified.gif");
	MainPanel   mainPanel;
	JDesktopPane pnlDesk;
	JInternalFrame interFrameJarGenerating;
	DBConnection dbCon;

	JPanel   pnlJarGenerating = new JPanel();
	
	JList listJarFile;
	/**
	 * Holds the names shown from the browsed folder, one per direct entry. Only Browse fills it.
	 */
	DefaultListModel listModel = new DefaultListModel();
	JList listSelectedFile;
	/**
	 * Holds the names that will go into the jar. makeJarFile reads it in display order, so the
	 * list order becomes the argument order.
	 */
	DefaultListModel selectedlistModel = new DefaultListModel();
	
	/**
	 * Holds the folder picked with Browse. The upper list is filled only by Browse, so any name in
	 * the lower list was read from this folder, and filePath is always set by the time makeJarFile
	 * runs.
	 */
	String filePath;
	String fileName;
	Object[] sAddedFiles;
	Object[] sJarFiles;
	Object[] lastJarFiles;
	File[] selectedFile = null;
	String fileList[];

	JButton btnLookIn;
	JTextField txtLookIn;
	JTextField txtJarName;

	//constructor
	public JarFileGenerating(JFrame owner) 
	{
		// The true argument makes the dialog modal. setVisible(true) at the end of the constructor
		// therefore blocks until the dialog is hidden or disposed, so the constructor returns only
		// after OK succeeds, Cancel is pressed or the window is closed.
		super(owner, "Jar File Generating", true);
		this.getContentPane().setLayout(new BorderLayout());

		titleJarFile = new TitledBorder(BorderFactory.createEtchedBorder(), "Jar File Generating");
		titleJarFile.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
		titleJarFile.setTitleColor(Color.black);
		pnlJarGenerating.setBorder(titleJarFile);
		// With a null layout, every child is placed by its own setBounds rectangle, so each panel
		// added below needs explicit bounds.
		pnlJarGenerating.setLayout(null);

		JPanel pnlJarName = new JPanel();
		TitledBorder titleJarName	= new TitledBorder(BorderFactory.createEtchedBorder(), "Jar Name");
		titleJarName.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
		titleJarName.setTitleColor(Color.black);
		pnlJarName.setBorder(titleJarName);
		pnlJarName.setLayout(null);
		pnlJarName.setBounds(10,20,450,80);
		pnlJarGenerating.add(pnlJarName);

		JLabel lblJarName = new JLabel("Jar Name");
		lblJarName.setFont(new Font("SansSerif", Font.PLAIN, 11));
		lblJarName.setForeground( Color.black );
		lblJarName.setBounds(20,20,100,20);
		pnlJarName.add(lblJarName);
		
		this.txtJarName = new JTextField(30);
		this.txtJarName.setBounds(120,20,200,20);
		pnlJarName.add(this.txtJarName);
		
		JLabel lblDscription = new JLabel("Dscription");
		lblDscription.setFont(new Font("SansSerif", Font.PLAIN, 11));
		lblDscription.setForeground( Color.black );
		lblDscription.setBounds(20, 50, 100, 20);
		pnlJarName.add(lblDscription);
		
		JTextField txtDscription = new JTextField(100);
		txtDscription.setBounds(120,50,200,20);
		pnlJarName.add(txtDscription);
		
		JPanel pnlJarFile = new JPanel();
		// This local shadows the field titleJarFile. The field keeps the outer border set above,
		// and this one titles only the inner panel.
		TitledBorder titleJarFile	= new TitledBorder(BorderFactory.createEtchedBorder(), "Including File");
		titleJarFile.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
		titleJarFile.setTitleColor(Color.black);
		pnlJarFile.setBorder(titleJarFile);
		pnlJarFile.setLayout(null);
		pnlJarFile.setBounds(10,100,450,415);
		pnlJarGenerating.add(pnlJarFile);

		JPanel pnlRootDirectory = new JPanel();
		TitledBorder titleRootDir	= new TitledBorder(BorderFactory.createEtchedBorder(), "Root Directory");
		titleRootDir.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
		titleRootDir.setTitleColor(Color.black);
		pnlRootDirectory.setBounds(10,20,430,245);
		pnlRootDirectory.setLayout(null);
		pnlRootDirectory.setBorder(titleRootDir);
		pnlJarFile.add(pnlRootDirectory);

		JLabel lblLookIn = new JLabel("Look In");
		lblLookIn.setFont(new Font("SansSerif", Font.PLAIN, 11));
		lblLookIn.setForeground( Color.black );
		lblLookIn.setBounds(10, 20, 50, 20);
		pnlRootDirectory.add(lblLookIn);
		
		this.txtLookIn = new JTextField(100);
		this.txtLookIn.setBounds(60, 20, 250, 20);
		pnlRootDirectory.add(this.txtLookIn);

		btnLookIn = new JButton("Browse", ICON_FILEOPEN);
		btnLookIn.setFont(new Font("SansSerif", Font.PLAIN, 11));
		btnLookIn.setBounds(310, 20, 110, 20);
		btnLookIn.setActionCommand("Browse");
		btnLookIn.addActionListener(this);
		pnlRootDirectory.add(this.btnLookIn);
		
 		listJarFile = new JList(listModel);
 		listJarFile.setBounds(10,45,410,155);
 		// The scroll pane is what gets added to the panel, so its bounds decide where the list
 		// appears.
 		JScrollPane scrollList = new JScrollPane(listJarFile);
		scrollList.setBounds(10,45,410,155);
		pnlRootDirectory.add(scrollList);

		JPanel pnlCliboard = new JPanel();
		pnlCliboard.setBounds(10, 200, 410, 40);
		pnlRootDirectory.add(pnlCliboard);

		JButton btnAdd = new JButton("Add", ICON_ADD);
		btnAdd.setFont(new Font("SansSerif", Font.PLAIN, 11));
		btnAdd.setActionCommand("Add");
		btnAdd.addActionListener(this);
		pnlCliboard.add(btnAdd);

		JButton btnRemove = new JButton("Remove", ICON_CUT);
		btnRemove.setFont(new Font("SansSerif", Font.PLAIN, 11));
		btnRemove.setActionCommand("Remove");
		btnRemove.addActionListener(this);
		pnlCliboard.add(btnRemove);

		JPanel pnlSelectedFile = new JPanel();
		
		TitledBorder titleSelectedFile	= new TitledBorder(BorderFactory.createEtchedBorder(), "Files To Be Added");
		titleSelectedFile.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
		titleSelectedFile.setTitleColor(Color.black);
		pnlSelectedFile.setBounds(10,265,430,140);
		pnlSelectedFile.setBorder(titleSelectedFile);
		pnlSelectedFile.setLayout(null);
		pnlJarFile.add(pnlSelectedFile);

 		listSelectedFile = new JList(selectedlistModel);
 		listSelectedFile.setBounds(10,20,410,110);
 		JScrollPane scrollSelectedList = new JScrollPane(listSelectedFile);
		scrollSelectedList.setBounds(10,20,410,110);
		pnlSelectedFile.add(scrollSelectedList);

		JPanel pnlButton = new JPanel();
		pnlButton.setLayout(new FlowLayout());

		JButton btnOK = new JButton("OK", ICON_OK);
		btnOK.setFont(new Font("SansSerif", Font.PLAIN, 11));
		btnOK.setActionCommand("OK");
		btnOK.addActionListener(this);
		pnlButton.add(btnOK);
		
		JButton btnCancel = new JButton("Cancel", ICON_CANCEL);
		btnCancel.setFont(new Font("SansSerif", Font.PLAIN, 11));
		btnCancel.setActionCommand("Cancel");
		btnCancel.addActionListener(this);
		pnlButton.add(btnCancel);

		JButton btnHelp = new JButton("Help", ICON_HELPABOUT);
		btnHelp.setFont(new Font("SansSerif", Font.PLAIN, 11));
		pnlButton.add(btnHelp);

		this.getContentPane().add(pnlJarGenerating, BorderLayout.CENTER);
		this.getContentPane().add(pnlButton, BorderLayout.SOUTH);

		this.setSize(480, 590);
		this.setLocation(272,89);
		this.setVisible(true);
	}

	public void actionPerformed(ActionEvent ae)
	{
		// The chooser starts in the working directory (".") and accepts only directories.
		if(ae.getActionCommand() == "Browse") {
			String chosenPath = browseSourceFile(".");
			// the chooser was cancelled
			if(chosenPath == null)
				return;
			filePath = chosenPath;
			txtLookIn.setText(filePath);
			
			File JarFileDir = new File(filePath);
			// Entries are bare names relative to filePath, and makeJarFile depends on that. Both
			// lists are cleared, so only names from the current folder are listed and added.
			listModel.clear();
			selectedlistModel.clear();
			// list() gives bare entry names, both files and subfolders, in no guaranteed order.
			fileList = JarFileDir.list();
			for(int i = 0 ;i < fileList.length ; i++) {
				listModel.addElement(fileList[i]);
			}
			return;			
    	}
		
	    if(ae.getActionCommand() == "Add")
	    {
	    	// getSelectedValues returns every highlighted row in row order; with nothing
	    	// highlighted the array is empty and nothing is added. Names already in the lower list
	    	// are not checked, so adding one twice lists it twice.
	    	sAddedFiles = listJarFile.getSelectedValues();

			for(int i = 0 ; i < sAddedFiles.length ; i++)
				selectedlistModel.addElement(sAddedFiles[i].toString()); 
			return;
	    }

	    if(ae.getActionCommand() == "Remove")
	    {
			// Only the first highlighted row is removed per click. removeElement drops the first
			// equal entry, so with duplicates one copy goes each time.
			if(listSelectedFile.getSelectedValue() != null)
				selectedlistModel.removeElement(listSelectedFile.getSelectedValue().toString());
	    	this.validate();
	    }
	    else
	    if(ae.getActionCommand() == "OK") 
	    { 
	        // The checks run in order: a blank jar name is reported before an empty file list, and
	        // makeJarFile runs only when both are non-empty. A name made only of spaces has a
	        // length above zero and passes.
	        if (this.txtJarName.getText().length() == 0) 
	        	JOptionPane.showMessageDialog(this, "Jar Name is blank");
	        else
		    if (this.selectedlistModel.isEmpty()) 
	        	JOptionPane.showMessageDialog(this, "There is no selected file");
	        else 
	        {
	        	try {
	        		// makeJarFile reports its own failures in a message box, and on success it
	        		// disposes the dialog.
	        		makeJarFile();
	    		}
	    		catch(Exception e) {	}
	    	} 			
	    }
	    else
	    if(ae.getActionCommand() == "Cancel") 
	    {
	    	// Disposing hides the modal dialog, which lets the blocked setVisible call in the
	    	// constructor return.
	    	this.dispose();
	    	return;
	    }	
	}

	public String browseSourceFile(String directory)
	{
		// This local shadows the field of the same name, which this method leaves unchanged.
		String fileName = null;

		JFileChooser chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File(directory));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		
		int retval = chooser.showOpenDialog(this);
		// Any result other than approval (cancel, close or error) returns null, which
		// actionPerformed treats as a cancelled browse.
		if(retval == JFileChooser.APPROVE_OPTION){ 
			selectedFile = chooser.getSelectedFiles();
			fileName = chooser.getSelectedFile().toString();
		}
		return fileName;
	}

	/**
	 * Builds the jar command, for example with filePath /src/board, name app and files META-INF
	 * and A.class: "jar cvf /src/board/app.jar -C /src/board META-INF board/A.class", run in /src.
	 */
	public void makeJarFile() throws Exception
	{
		try {
			List<String> command = new ArrayList<String>();
			command.add("jar");
			command.add("cvf");
			// Matches ".jar" only at the end of the name. "my.jarfile" becomes "my.jarfile.jar",
			// while "app" becomes "app.jar".
			if( this.txtJarName.getText().endsWith(".jar") )
				command.add(filePath + "/" + this.txtJarName.getText());
			else
				command.add(filePath + "/" + this.txtJarName.getText() + ".jar");
			

			// toArray copies the model in display order. With the example above, META-INF comes
			// first and is followed by board/A.class.
			lastJarFiles = selectedlistModel.toArray();
			for(int i = 0 ; i < lastJarFiles.length ; i++) {
				// -C applies to the one name after it. A class goes in under the name of its folder,
				// the package Template writes the bean's sources in: jar runs in the folder's parent
				// and takes the class by its path from there.
				if(lastJarFiles[i].toString().endsWith(".class"))
					command.add(new File(filePath).getName() + "/" + lastJarFiles[i].toString());
				else {
					// In the example, META-INF yields the three arguments -C, /src/board and
					// META-INF, so jar reads it from /src/board while running in /src.
					command.add("-C");
					command.add(filePath);
					command.add(lastJarFiles[i].toString());
				}
			}

			// Each argument is passed whole, so a path containing spaces stays one argument. The
			// output is discarded, so jar never waits on a full pipe, and the process is waited for.
			ProcessBuilder builder = new ProcessBuilder(command);
			// A folder at the filesystem root has no parent. getParentFile then gives null, and
			// the process runs in this program's working directory.
			builder.directory(new File(filePath).getParentFile());
			builder.redirectErrorStream(true);
			builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
			Process process = builder.start();
			// Closing jar's standard input means it sees end of input at once if it tries to read.
			process.getOutputStream().close();
			// waitFor blocks the calling thread, here the Swing event thread of the OK click,
			// until jar exits. The messages below therefore appear only afterwards.
			process.waitFor();
			System.out.println(" Command : " + String.join(" ", command)+ "---------------------------");
		}
		catch(Exception e) {
			// This is reached only through an exception, for example when the jar program cannot
			// be started. The dialog stays open so the user can try again.
			JOptionPane.showMessageDialog(this, " Jar File Adding is failed ");
			return;
		}
		
		JOptionPane.showMessageDialog(this, "Jar File Created!");
		this.dispose();
	}
}
