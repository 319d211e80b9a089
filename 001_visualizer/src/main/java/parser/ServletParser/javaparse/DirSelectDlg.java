/*
 * A modal dialog for picking Java source files and directories: a JFileChooser whose approve
 * button reads Add sits above a list of what has been picked so far. The constructor builds the
 * form, sizes and centres it, then calls show(), which blocks until the dialog is hidden because
 * it is modal. Add, Remove and Done all edit or close over the shared listData vector. The caller
 * reads listData after construction returns; it is null after Cancel and holds the chosen File
 * objects after Done or the window's close box.
 */
package parser.ServletParser.javaparse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class DirSelectDlg extends JDialog {
	/**
	 * Both the result and the JList's contents; each edit calls setListData(listData) again so the
	 * list shows the change.
	 */
	public Vector listData = new Vector();
	private JFileChooser jfc;
	private JList list;
	private JButton delButton, doneButton;
	private JPanel extendedFileChooser;
	private JTextField projectName;
	private JTextField projectDirectory;

	/**
	 * Compared with the lower-cased extension, so "Foo.JAVA" is accepted as well as "Foo.java".
	 */
	static final String includeFile = "java";

	public DirSelectDlg() {
		super();	        
		setModal(true); 
		setTitle("Select Files and Directories to Reverse");  
		extendedFileChooser = makeExtendedForm();
		setContentPane(extendedFileChooser);  
		// The dialog must be packed before makeCenterPosition reads its bounds, or the centring
		// would use an unsized dialog.
		pack();    
		makeCenterPosition();                        
		addWindowListener(new dialogWindowClosing(this));      
		// Blocks here until closingWindow hides the modal dialog.
		show();  
	}             

	public JPanel makeExtendedForm() {
		// Main Panel that Contains Everything
		JPanel jp = new JPanel();
		jp.setLayout(new BorderLayout());  

		// 
		// Panel with JFileChooser
		// 
		JPanel jpFileChooser = new JPanel();
		// FILES_AND_DIRECTORIES lets Add accept a folder as well as a file.
		jfc = new JFileChooser(System.getProperty("user.dir"));
		jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		jpFileChooser.setLayout(new BorderLayout());
		jfc.setBorder(BorderFactory.createEtchedBorder());
		jfc.setFileFilter(new JavaFileFilter());
		// Approving no longer closes anything: jfcAction turns the APPROVE_SELECTION event into
		// addAction.
		jfc.setApproveButtonText("Add");
		jfc.setApproveButtonMnemonic('A');

		jpFileChooser.add(jfc, BorderLayout.CENTER);


		// 
		// Panel with List
		// 
		JPanel jpList = new JPanel();
		jpList.setLayout(new BorderLayout());
		jpList.setBorder(BorderFactory.createEmptyBorder(10,0,10,0));

		// left: List
		Border border = BorderFactory.createLineBorder(Color.black);
		JPanel jpLeft = new JPanel();
		jpLeft.setLayout(new BorderLayout());
		jpLeft.setBorder(BorderFactory.createTitledBorder(border, "Selected Files and Directories"));
		list = new JList(listData);
		list.setSelectionForeground(Color.black);			

		JScrollPane jspList = new JScrollPane(list);

		// right: Remove and Done buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0,10,0,10));		

		JPanel jpRight = new JPanel();
		jpRight.setLayout(new BorderLayout());
		jpRight.setBorder(BorderFactory.createEmptyBorder(0,10,0,0));

		delButton = new JButton("Remove");
		doneButton = new JButton("Done  ");

		delButton.setMaximumSize(new Dimension(80, 20));
		doneButton.setMaximumSize(new Dimension(80, 20));

		// add the buttons to a vertical box that is
		// used to place them
		buttonPanel.add(delButton);
		// The strut keeps at least 30 pixels between Remove and Done, and the glue below it pushes
		// Done to the bottom of the panel.
		buttonPanel.add(Box.createVerticalStrut(30));
		buttonPanel.add( Box.createVerticalGlue() );     
		buttonPanel.add(doneButton);

		jpRight.add(jspList, BorderLayout.CENTER);     
		jpList.add(jpRight, BorderLayout.CENTER);     
		jpList.add(buttonPanel, BorderLayout.EAST);     
		jpLeft.add(jpList, BorderLayout.CENTER);
		// Add Sub Panels to main Panel
		jp.add(jpFileChooser, BorderLayout.NORTH);
		jp.add(jpLeft, BorderLayout.CENTER);

		delButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				removeAction();
			} 
		});    

		doneButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				doneAction();
			} 
		});    

		jfc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				jfcAction(event);
			} 
		});
    
		
		return jp;
    
	}
    public void jfcAction(ActionEvent e){
	
		// When user clicks the Add button
		if(e.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {

			if( jfc.getSelectedFile() != null )
				addAction();
	
		}

		// When user clicks CANCEL
		else if (e.getActionCommand().equals(JFileChooser.CANCEL_SELECTION)) {
			// Nulling listData is how the caller tells Cancel apart from Done; the JList keeps
			// showing the old vector.
			listData = null;
			closingWindow();
		}
	}

	public void addAction() {
		File selectedFile = jfc.getSelectedFile();
		String fileName = selectedFile.getName();

		if( fileName == null || fileName.isEmpty() ) return;
        
		if( selectedFile.isFile() ){
			int extPos = fileName.lastIndexOf('.');
			// Requires a dot that is neither first nor last: "A.java" gives extPos 1 of length 6
			// and extension "java", while ".java" or "README" are skipped with no message.
			if( extPos > 0 && extPos < fileName.length()-1 ) {
				String extension = fileName.substring(extPos+1).toLowerCase();

				if (includeFile.equals(extension)) {
					// contains relies on File.equals, so a file added twice stays once, but the
					// last row is still selected afterwards.
					if( !listData.contains(selectedFile) )
						listData.add(selectedFile);
					list.setListData(listData);
					setSelectLine(listData.size()-1);
				}
				else {
					// The message tells the user only Java files can be chosen.
					JOptionPane.showMessageDialog(this,"자바 파일만 선택가능합니다.");
				}
			}
		} 
		else if (selectedFile.isDirectory() ){
			if( !listData.contains(selectedFile) )
				listData.add(selectedFile);
			list.setListData(listData);
			setSelectLine(listData.size()-1);
		}
	}

	public void removeAction() {
		// With nothing selected the value is null and the index -1, so nothing is removed and
		// setSelectLine(-1) clears the selection.
		Object obj=list.getSelectedValue();
		int selIndex = list.getSelectedIndex();
		listData.remove(obj);
		list.setListData(listData);
		// Reusing the old index selects the item that moved into its place; removing the last of
		// three rows selects the new last row, index 1.
		setSelectLine(selIndex);
	} 

	// Selects the given row, or the last row if the index is past the end
	private void setSelectLine(int selIndex) {
		int lastIndex = listData.size()-1;

		// On an empty list lastIndex is -1, so setSelectedIndex(-1) clears the selection.
		if( selIndex > lastIndex)
			list.setSelectedIndex(lastIndex);
		else
			list.setSelectedIndex(selIndex);
	}

	private void doneAction() {
		closingWindow();
	} 

	private void makeCenterPosition() 
	{
		Dimension windowSize = this.getToolkit().getScreenSize();
		Rectangle dialogSize = this.getBounds();
		// A 1920x1080 screen and a 600x500 dialog give x 660 and y 290.
		dialogSize.x = (windowSize.width - dialogSize.width) / 2;
		dialogSize.y = (windowSize.height - dialogSize.height) / 2;
		this.setBounds(dialogSize);        
	}

	/**
	 * Routes the close box to closingWindow, so closing the window keeps listData just as Done
	 * does.
	 */
	static class dialogWindowClosing extends WindowAdapter {                          
		dialogWindowClosing(DirSelectDlg dlg) {
			dialog = dlg;      
		}    

		public void windowClosing(WindowEvent evt) {
			dialog.closingWindow();            
		}

		private final DirSelectDlg dialog;        
	}

	private void closingWindow() {
		setVisible(false);
		// Hiding and disposing ends the modal show() in the constructor.
		dispose(); 
	}

}
