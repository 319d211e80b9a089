/*
 * Builds the wizard step that collects the files for an EJB bundle: a base directory, a list of
 * class and library files, an output jar name and the bean type. The descriptor field is shared by
 * every handler. Files added through the directory dialog or the library jar chooser pass through
 * setListData, which fills the list and registers each file in the descriptor's contents, and
 * removal undoes both. Picking an existing output jar can import it, which marks the descriptor
 * unmodifiable, disables the editing controls and replaces the list with the jar's contents. The
 * bean-type radio buttons swap or retype the ejb field that getEjbDescriptor hands out, and
 * handlers that touch descriptor need it set first through the constructor, setDescriptor or
 * setValues.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileSystemView;

public class GetFilesPanel extends ProcessPanel {
    boolean DEBUG = true;
    
    void info(String msg) {
	if(DEBUG)
	    System.out.println(this.getClass().getName() + "> " + msg);
    }

    JPanel filePanel = new JPanel();
    JButton addLibraryBtn = new JButton();
    FileListModel listModel = new FileListModel();
    JList filesList = new JList(listModel);
    JTextField clientJarFileName = new JTextField();
    JTextField baseDir = new JTextField();
    JScrollPane jarContentScrollPane = new JScrollPane();
    JLabel clientJar = new JLabel();
    JScrollPane fileScrollPane = new JScrollPane();
    JLabel libraryFiles = new JLabel();
    JButton removeLibraryBtn = new JButton();
    JLabel baseDirectory = new JLabel();
    JButton dirBrowseBtn = new JButton();
    DefaultListModel listModel2 = new DefaultListModel();
    JList jarContentList = new JList(listModel2);
    GridBagConstraints c = new GridBagConstraints();
    /**
     * The bundle that every handler edits; null after the no-argument constructor until
     * setDescriptor or setValues supplies one.
     */
    EjbBundleDescriptor descriptor;
    /**
     * Starts null; setDescriptor and setValues set it to a new SessionEjbDescriptor, and the
     * bean-type handlers replace it when the type changes kind.
     */
    EjbDescriptor ejb;    
    JButton fileBrowseBtn = new JButton();
    JTextField outFile = new JTextField();
    JLabel outputLabel = new JLabel();
    JPanel jPanel1 = new JPanel();
    Border border4;
    TitledBorder titledBorder3;
    JRadioButton stlSession = new JRadioButton();
    JRadioButton stfSession = new JRadioButton();
    JRadioButton entity = new JRadioButton();
    ButtonGroup beanBtnGrp = new ButtonGroup();

    public GetFilesPanel() {
	this(null);
    }

    public GetFilesPanel(EjbBundleDescriptor descriptor) {
	try {
	    this.descriptor = descriptor;
	    jbInit();
	} catch(Exception ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Places every control at fixed pixel bounds on a null layout and wires the handlers; both
     * path fields start at CommonUtil.getUserDir().
     */
    protected void jbInit() throws Exception {
	border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
	titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Icon");
	border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
	titledBorder2 = new TitledBorder(border2,"Security Role");
	border3 = BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Security Role"),BorderFactory.createEmptyBorder(4,4,4,4));
	border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	titledBorder3 = new TitledBorder(border4,"Bean Type");



		setPreferredSize(new Dimension(400, 350));
	this.setLayout(null);

	addLibraryBtn.setBounds(new Rectangle(132, 198, 94, 27)); //==== Button//
	addLibraryBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    addLibraryBtn_actionPerformed(e);
		}
	    });
	addLibraryBtn.setMargin(new Insets(2, 0, 2, 0));
	addLibraryBtn.setText("Add Library Jar");

	clientJarFileName.setBounds(new Rectangle(93, 319, 303, 22)); //====TextField//

	baseDir.setText(CommonUtil.getUserDir());
	baseDir.setBounds(new Rectangle(95, 25, 217, 22)); //====TextField//

	jarContentScrollPane.setBounds(new Rectangle(93, 235, 305, 64));

	clientJar.setText("Client Jar:");
	clientJar.setBounds(new Rectangle(4, 317, 90, 25));

	fileScrollPane.setBounds(new Rectangle(94, 54, 304, 138)); //====ScrollPane//
	
	libraryFiles.setBounds(new Rectangle(5, 54, 88, 28));
	libraryFiles.setAutoscrolls(true);
	libraryFiles.setToolTipText("");
	libraryFiles.setText("Files");

	removeLibraryBtn.setText("Remove");
	removeLibraryBtn.setBounds(new Rectangle(287, 199, 96, 27));
	removeLibraryBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    removeLibraryBtn_actionPerformed(e);
		}
	    });

	baseDirectory.setBounds(new Rectangle(6, 25, 90, 25));
	baseDirectory.setText("Base Directory:");

	dirBrowseBtn.setBounds(new Rectangle(322, 26, 77, 22)); //==== Button//
	dirBrowseBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    dirBrowseBtn_actionPerformed(e);
		}
	    });
	dirBrowseBtn.setMargin(new Insets(2, 10, 2, 10));
	dirBrowseBtn.setText("Browse..");


	fileBrowseBtn.setText("Browse..");
	fileBrowseBtn.setMargin(new Insets(2, 10, 2, 10));
	fileBrowseBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    fileBrowseBtn_actionPerformed(e);
		}
	    });
	fileBrowseBtn.setBounds(new Rectangle(323, 1, 77, 22));

	outFile.setBounds(new Rectangle(96, 0, 217, 22)); //====TextField//
	outFile.addFocusListener(new FocusAdapter() {
		public void focusLost(FocusEvent e) {
		    outFile_focusLost(e);
		}
	    });
	outFile.setText(CommonUtil.getUserDir());

	outputLabel.setText("Output Jar File:");
	outputLabel.setBounds(new Rectangle(7, 0, 90, 25));

	jPanel1.setBorder(titledBorder3);
	jPanel1.setBounds(new Rectangle(5, 234, 389, 63));

	stlSession.setSelected(true);
	stlSession.setText("Stateless Session");
	stlSession.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    stlSession_actionPerformed(e);
		}
	    });	

	stfSession.setText("Stateful Session");
	stfSession.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    stfSession_actionPerformed(e);
		}
	    });
	
	entity.setText("Entity");
	entity.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    entity_actionPerformed(e);
		}
	    });


	this.add(fileScrollPane, null);
	this.add(addLibraryBtn, null);
	this.add(libraryFiles, null);
	this.add(baseDirectory, null);
	this.add(baseDir, null);
	this.add(dirBrowseBtn, null);
	this.add(fileBrowseBtn, null);
	this.add(outFile, null);
	this.add(outputLabel, null);
	this.add(removeLibraryBtn, null);
	this.add(jPanel1, null);
	jPanel1.add(stlSession, null);
	jPanel1.add(stfSession, null);
	jPanel1.add(entity, null);
	jarContentScrollPane.getViewport().add(jarContentList, null);
	fileScrollPane.getViewport().add(filesList, null);

	c.anchor = GridBagConstraints.NORTHWEST;

	// Runs only after the controls exist, since setDescriptorView enables or disables them and
	// fills outFile.
	if(descriptor != null) {
	    setDescriptorView();
	}

	// Grouping makes the three bean types exclusive; stlSession starts selected, matching the
	// stateless session that setValues creates.
	beanBtnGrp.add(stlSession);
	beanBtnGrp.add(stfSession);
	beanBtnGrp.add(entity);
    }
    

    /**
     * Each key is a file name and its value the directory it sits in, and TreeMap iteration adds
     * them in sorted name order; descriptor must be set. For example {"Foo.class" -> "/work/"}
     * registers class file "/work/Foo.class" with base "/work/", while {"lib.jar" -> "/libs/"}
     * registers aux file "/libs/lib.jar".
     */
    void setListData(TreeMap fileMap) {
	Iterator it = fileMap.keySet().iterator();
	String filename, dirname;

	while(it.hasNext()) {
	    filename = (String)it.next();
	    dirname = (String)fileMap.get(filename);
	    listModel.addElement(filename, dirname);
	    info("class : " + filename + "," + dirname);
	    
	    // The test ignores case and checks only the suffix "class", so "Foo.CLASS" also counts as
	    // a class file.
	    if(filename.toLowerCase().endsWith("class"))
		descriptor.getContents().addClassFile(dirname + filename, dirname);
	    else
		descriptor.getContents().addAuxFile(dirname + filename);
	}
    }

    /**
     * Clears the list first, then enables the six editing controls only while the descriptor is
     * modifiable, and shows the descriptor's file name in outFile.
     */
    void setDescriptorView() {
	listModel.removeAllElements();
	outFile.setText(descriptor.getFileName());

	if(!descriptor.isModifyable()) {
	    dirBrowseBtn.setEnabled(false);
	    fileBrowseBtn.setEnabled(false);
	    baseDir.setEnabled(false);
	    outFile.setEnabled(false);
	    addLibraryBtn.setEnabled(false);
	    removeLibraryBtn.setEnabled(false);
	} else {
	    dirBrowseBtn.setEnabled(true);
	    fileBrowseBtn.setEnabled(true);
	    baseDir.setEnabled(true);
	    outFile.setEnabled(true);
	    addLibraryBtn.setEnabled(true);
	    removeLibraryBtn.setEnabled(true);    
	}
	outFile.setText(descriptor.getFileName());
    }

    /**
     * Swapping the bundle also starts a fresh session ejb, so an ejb chosen for the previous
     * bundle is not carried over.
     */
    public void setDescriptor(EjbBundleDescriptor descriptor) {
	this.descriptor = descriptor;
	ejb = new SessionEjbDescriptor();
	setDescriptorView();
    }

    /**
     * UiUtil.getJarFileName returns null when nothing is chosen. The chosen path is split into its
     * name and what cutEnd leaves of it, and setListData joins them back as dirname + filename;
     * unless the name ends in "class", the file is registered as an aux file.
     */
    void addLibraryBtn_actionPerformed(ActionEvent e) {
	String jarFileName = UiUtil.getJarFileName(this);
	if(jarFileName == null)
	    return;
	String fileName = CommonUtil.getFileName(jarFileName);
	TreeMap fileMap = new TreeMap();
	fileMap.put(fileName, CommonUtil.cutEnd(jarFileName, fileName));
	setListData(fileMap);
    }
    
    /**
     * Each selected name is removed both as a class file and as an aux file, since the handler
     * does not know which kind it was. The class file is removed by bare name and the aux file by
     * base directory plus name, both read while the entries are still in the model.
     */
    void removeLibraryBtn_actionPerformed(ActionEvent e) {
	Object[] names = filesList.getSelectedValues();
	for(int i = 0; i < names.length; i++) {
	    descriptor.getContents().removeClassFile((String)names[i]);
	    descriptor.getContents().removeAuxFile(listModel.getBaseDir((String)names[i]) + names[i]);
	}
	listModel.removeFiles(names);
    }
    
    void dirBrowseBtn_actionPerformed(ActionEvent e) {
	// The dialog is built non-modal, so setModal(true) before setVisible makes setVisible block
	// until OK, Cancel or closing disposes it; cancelled is then read directly.
	GetFileDlg dlg = new GetFileDlg(baseDir.getText(), GetFileDlg.CLASS_FILE);
	dlg.setSize(400, 500);

	dlg.setModal(true);
	dlg.setLocationRelativeTo(this);
	dlg.setVisible(true);
	if(dlg.cancelled)
	    return;

	// The dialog's path plus a separator becomes the new base directory, and every file collected
	// in the dialog is listed and registered.
	baseDir.setText(dlg.getCurrentPath() + CommonUtil.getDirSep());
	setListData(dlg.getFileList());
    }
    
    void fileBrowseBtn_actionPerformed(ActionEvent e) {
	// The chooser starts from the current output name; changeFileName ignores the result when it
	// is unchanged, as after a cancelled chooser.
	changeFileName(getFileName(outFile.getText()));
    }
    
    /**
     * Order matters: the descriptor is marked unmodifiable before setDescriptorView, so the
     * editing controls come out disabled. setDescriptorView also clears the list, so only the map
     * from getAllContentsInJar is listed and registered afterwards.
     */
    void useJar(String jarFile) {
	descriptor.setModifyable(false);
	descriptor.setFileName(jarFile);
	descriptor.setUrl(jarFile);

	descriptor.setEjbBundleDescriptor();
	setDescriptorView();
	setListData(descriptor.getAllContentsInJar());
    }
    
    /**
     * Returns the chosen path for a new file, or for an existing one when the user picks "Replace"
     * or "Use the Jar" (which imports it). Otherwise the name passed in comes back.
     */
    String getFileName(String fileName) {
	File target = null;	

	JFileChooser fr = new JFileChooser(fileName, FileSystemView.getFileSystemView());       
	// An open dialog is used so that an existing file can be chosen; a cancelled chooser leaves
	// target null and the old name comes back.
	int returnVal = fr.showOpenDialog(this);
	
	if(returnVal == JFileChooser.APPROVE_OPTION) {
	    target = fr.getSelectedFile();
	}
	
	if(target == null)
	    return fileName;

	String targetFileName= target.getPath();

	if(target.exists()) {
	    Object[] options = {"Replace", "Use the Jar", "No"};
	    int val = JOptionPane.showOptionDialog(this, "File exists. Do you want to change it?", "Warning",
						   JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
						   null, options, options[0]);
	    // showOptionDialog returns the index of the chosen option. Index 0 ("Replace") equals
	    // YES_OPTION, and index 1 ("Use the Jar") equals NO_OPTION, which imports the jar. Index 2
	    // and closing the dialog (-1) fall to the default case.
	    switch(val) {
	    case JOptionPane.YES_OPTION :
		return targetFileName;
	    case JOptionPane.NO_OPTION :
		// useJar has already set the descriptor's file name to this path, so the changeFileName
		// call made by fileBrowseBtn_actionPerformed sees no change and returns early.
		useJar(targetFileName);
		outFile.setText(targetFileName);
		return targetFileName;
	    default :
		return fileName;
	    }
	} else
	    return targetFileName;
    }

    void outFile_focusLost(FocusEvent e) {
	changeFileName(outFile.getText());
    }

    /**
     * Ignores null, empty and unchanged names; otherwise it writes the name to both the descriptor
     * and the field, so descriptor must be set.
     */
    void changeFileName(String fileName) {
	if(fileName == null || fileName.isEmpty() || fileName.equals(descriptor.getFileName()))
	    return;
	descriptor.setFileName(fileName);
	outFile.setText(fileName);
    }

    /**
     * Each bean-type handler first removes the current ejb from the bundle. Stateless and stateful
     * share one SessionEjbDescriptor object that is only retyped; a null or entity ejb fails the
     * instanceof test and is replaced by a new session descriptor.
     */
    void stlSession_actionPerformed(ActionEvent e) {
	descriptor.removeEjbDescriptor(ejb);
   
	if(!(ejb instanceof SessionEjbDescriptor))
	    ejb = new SessionEjbDescriptor();
    
	((SessionEjbDescriptor)ejb).setSessionType("Stateless");
    }
    
    void stfSession_actionPerformed(ActionEvent e) {
	descriptor.removeEjbDescriptor(ejb);
    
	if(!(ejb instanceof SessionEjbDescriptor))
	    ejb = new SessionEjbDescriptor();

	((SessionEjbDescriptor)ejb).setSessionType("Stateful");
    }
    
    /**
     * Keeps an existing entity ejb; otherwise, including when ejb is null, it creates a new
     * EntityEjbDescriptor, and no session type applies.
     */
    void entity_actionPerformed(ActionEvent e) {
	descriptor.removeEjbDescriptor(ejb);
    
	if(!(ejb instanceof EntityEjbDescriptor))
	    ejb = new EntityEjbDescriptor();
    }

    public EjbDescriptor getEjbDescriptor() {
	return ejb;
    }

    public EjbBundleDescriptor getEjbBundleDescriptor() {
	return descriptor;
    }

    public void goNext(ProcessPanel p) {
	
    }
    
    /**
     * Coming from a NewEJBPanel, the step is refused while no bundle is selected. Otherwise the
     * selected bundle becomes the descriptor with a fresh stateless session ejb, without
     * refreshing the rest of the view. Any other panel is accepted as it is.
     */
    public boolean setValues(ProcessPanel p) {
	if(p instanceof NewEJBPanel) {
	    NewEJBPanel np = (NewEJBPanel)p;
	    
	    if(np.getSelectedBundleDescriptor() == null) {
		return false;
	    }
		
	    descriptor = np.getSelectedBundleDescriptor();
	    ejb = new SessionEjbDescriptor();
	    ((SessionEjbDescriptor)ejb).setSessionType("Stateless");
	    // setSelected fires no action event, so stlSession_actionPerformed does not run and the
	    // ejb set just above stays in place.
	    stlSession.setSelected(true);
	    return true;
	}
	return true;
    }

    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
}
