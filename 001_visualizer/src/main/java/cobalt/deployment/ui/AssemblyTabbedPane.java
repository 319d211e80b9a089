/*
 * Presents an EjbBundleDescriptor for editing in four bottom-placed tabs: Files (output jar path,
 * content list, client jar), Basic (display name, description, icons), Advanced (a
 * SecurityRealmPanel) and View XML (a read-only rendering). The descriptor is the shared state.
 * setDescriptor registers this pane as its listener, so each notify re-reads every field through
 * setDescriptorView. Focus-loss and button handlers write user edits back into the descriptor. The
 * XML text is rebuilt from the descriptor whenever the View XML tab is selected, and the built
 * node is kept for getEjbBundleNode. Most handlers dereference the descriptor, so one must be set
 * before the user edits anything.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.xml.EjbBundleNode;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.NotificationEvent;
import cobalt.deployment.util.NotificationListener;
import cobalt.deployment.util.XmlUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.io.File;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileSystemView;

public class AssemblyTabbedPane extends JTabbedPane
	implements NotificationListener{

	/**
	 * info prefixes each message with the runtime class name and prints it to standard output only
	 * while DEBUG is true.
	 */
	boolean DEBUG = true;
	void info(String string){
		if(DEBUG) System.out.println(this.getClass().getName() + "> " + string);
	}	

  JPanel filePanel = new JPanel();
  JButton addLibraryBtn = new JButton();
  DefaultListModel filesListModel = new DefaultListModel();
  JList filesList = new JList(filesListModel);
  JTextField clientJarFileName = new JTextField();
  JScrollPane jarContentScrollPane = new JScrollPane();
  JLabel clientJar = new JLabel();
  JScrollPane fileScrollPane = new JScrollPane();
  JLabel libraryFiles = new JLabel();
  JButton removeBtn = new JButton();
  DefaultListModel jarContentListModel = new DefaultListModel();
  JList jarContentList = new JList(jarContentListModel);
	/**
	 * Only its anchor (NORTHWEST) is set; it positions secPanel inside advancedLayout.
	 */
	GridBagConstraints constraints = new GridBagConstraints();

  /**
   * Stays null when the pane is built through the no-argument constructor, until setDescriptor
   * supplies one.
   */
  EjbBundleDescriptor descriptor;

  JTextField largeIcon = new JTextField();
  JButton smallIconBrowseBtn = new JButton();
  JLabel smallIconLabel = new JLabel();
  JLabel descLabel = new JLabel();
  JPanel iconPanel = new JPanel();
  JTextArea desc = new JTextArea();
  JButton largeIconBrowseBtn = new JButton();
  JScrollPane descScrollPane = new JScrollPane();
  JTextField smallIcon = new JTextField();
  JLabel largeIconLabel = new JLabel();

  JPanel basicPanel = new JPanel();
  JTextField displayName = new JTextField();
  JLabel displayNameLabel = new JLabel();

  GridBagLayout advancedLayout = new GridBagLayout();

  SecurityRealmPanel secPanel = new SecurityRealmPanel();

  JPanel advancedPanel = new JPanel();
  JPanel xmlPanel = new JPanel();
  JScrollPane xmlViewerScrollPane = new JScrollPane();
  JTextArea xmlViewer = new JTextArea();

  /**
   * Delegating with null lets jbInit build every widget while skipping setDescriptorView.
   */
  public AssemblyTabbedPane() {
  	this(null);
  } 
  
  /**
   * The descriptor is assigned before jbInit because jbInit ends by filling the view when it is
   * non-null. Unlike setDescriptor, this constructor neither registers the pane as a listener nor
   * passes security roles to secPanel. A failure during building is only printed, leaving a partly
   * built pane.
   */
  public AssemblyTabbedPane(EjbBundleDescriptor desc) {
    try {
			descriptor = desc;
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  Border lineBorder;
  TitledBorder iconTitledBorder;
  Border roleLineBorder;
  TitledBorder roleTitledBorder;
  Border roleBorder;
  JButton fileBrowseBtn = new JButton();
  JTextField outFile = new JTextField();
  JLabel outputLabel = new JLabel();

  /**
   * filePanel, basicPanel and iconPanel use a null layout, so every child is placed by its
   * setBounds rectangle. Tabs appear in the order added: Files, Basic, Advanced, View XML.
   */
  protected void jbInit() throws Exception {
    lineBorder = BorderFactory.createLineBorder(SystemColor.controlText,1);
    iconTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Icon");
    roleLineBorder = BorderFactory.createLineBorder(SystemColor.controlText,1);
    roleTitledBorder = new TitledBorder(roleLineBorder,"Security Role");
    roleBorder = BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Security Role"),BorderFactory.createEmptyBorder(4,4,4,4));
		this.setTabPlacement(JTabbedPane.BOTTOM);
    this.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tab_stateChanged(e);
      }
    });
    // This must precede the XML scroll pane sizing below, which derives its size from this
    // preferred size.
    this.setPreferredSize(new Dimension(400, 350));
    filePanel.setLayout(null);
    addLibraryBtn.setBounds(new Rectangle(132, 198, 119, 27));
    addLibraryBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addLibraryBtn_actionPerformed(e);
      }
    });
    addLibraryBtn.setText("Add Library Jar");
    clientJarFileName.setEditable(false);
    clientJarFileName.setBounds(new Rectangle(93, 319, 303, 22));
    jarContentScrollPane.setBounds(new Rectangle(93, 235, 305, 64));
    clientJar.setText("Client Jar:");
    clientJar.setBounds(new Rectangle(4, 317, 90, 25));
    fileScrollPane.setBounds(new Rectangle(94, 54, 304, 138));
    libraryFiles.setBounds(new Rectangle(5, 54, 88, 28));
    libraryFiles.setAutoscrolls(true);
    libraryFiles.setText("Files");
    removeBtn.setText("Remove");
    removeBtn.setBounds(new Rectangle(270, 199, 113, 27));
    removeBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        removeBtn_actionPerformed(e);
      }
    });
    largeIcon.setEditable(false);
    largeIcon.setBounds(new Rectangle(78, 53, 133, 22));
    smallIconBrowseBtn.setText("Browse..");
    smallIconBrowseBtn.setBounds(new Rectangle(224, 22, 85, 22));
    smallIconBrowseBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        smallIconBrowseBtn_actionPerformed(e);
      }
    });
    smallIconLabel.setBounds(new Rectangle(8, 20, 69, 25));
    smallIconLabel.setText("Smaii Icon:");
    smallIconLabel.setToolTipText("");
    descLabel.setToolTipText("");
    descLabel.setText("Description:");
    descLabel.setBounds(new Rectangle(4, 187, 90, 25));
    iconPanel.setBorder(iconTitledBorder);
    iconPanel.setBounds(new Rectangle(5, 76, 324, 98));
    iconPanel.setLayout(null);
    largeIconBrowseBtn.setText("Browse..");
    largeIconBrowseBtn.setBounds(new Rectangle(225, 53, 85, 22));
    largeIconBrowseBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        largeIconBrowseBtn_actionPerformed(e);
      }
    });
    descScrollPane.setBounds(new Rectangle(4, 212, 313, 52));
    smallIcon.setEditable(false);
    smallIcon.setBounds(new Rectangle(79, 21, 132, 22));
    largeIconLabel.setBounds(new Rectangle(5, 51, 71, 25));
    largeIconLabel.setText("Large Icon:");
    largeIconLabel.setToolTipText("");
    basicPanel.setLayout(null);
    basicPanel.setPreferredSize(new Dimension(1, 1));
    displayName.setBounds(new Rectangle(5, 29, 312, 22));
    displayName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        displayName_focusLost(e);
      }
    });
    displayNameLabel.setToolTipText("");
    displayNameLabel.setText("Display Name:");
    displayNameLabel.setBounds(new Rectangle(4, 7, 90, 25));
    advancedPanel.setLayout(advancedLayout);
    xmlViewer.setForeground(Color.blue);
    xmlViewer.setEditable(false);
    fileBrowseBtn.setText("Browse..");
    fileBrowseBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fileBrowseBtn_actionPerformed(e);
      }
    });
    fileBrowseBtn.setBounds(new Rectangle(315, 16, 82, 22));
    outFile.setBounds(new Rectangle(93, 15, 217, 22));
    outFile.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        outFile_focusLost(e);
      }
    });
    // Default shown until a descriptor's file name replaces it in setDescriptorView.
    outFile.setText(CommonUtil.getUserDir());
    outputLabel.setText("Output Jar File:");
    outputLabel.setBounds(new Rectangle(4, 15, 90, 25));
    desc.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        desc_focusLost(e);
      }
    });
    this.add(filePanel, "Files");
    filePanel.add(fileScrollPane, null);
    filePanel.add(jarContentScrollPane, null);
    filePanel.add(addLibraryBtn, null);
    filePanel.add(clientJarFileName, null);
    filePanel.add(clientJar, null);
    filePanel.add(libraryFiles, null);
    filePanel.add(removeBtn, null);
    filePanel.add(outputLabel, null);
    filePanel.add(outFile, null);
    filePanel.add(fileBrowseBtn, null);
    jarContentScrollPane.getViewport().add(jarContentList, null);
    fileScrollPane.getViewport().add(filesList, null);
		constraints.anchor = GridBagConstraints.NORTHWEST;
    advancedLayout.setConstraints(secPanel, constraints);
    advancedPanel.add(secPanel);
    this.add(basicPanel, "Basic");
    basicPanel.add(displayNameLabel, null);
    basicPanel.add(descLabel, null);
    basicPanel.add(descScrollPane, null);
    basicPanel.add(displayName, null);
    basicPanel.add(iconPanel, null);
    iconPanel.add(smallIconLabel, null);
    iconPanel.add(smallIcon, null);
    iconPanel.add(smallIconBrowseBtn, null);
    iconPanel.add(largeIconLabel, null);
    iconPanel.add(largeIcon, null);
    iconPanel.add(largeIconBrowseBtn, null);
    this.add(advancedPanel, "Advanced");
    descScrollPane.getViewport().add(desc, null);
    this.add(xmlPanel, "View XML");
    // With the 400x350 preferred size this gives 385x335, leaving a 15-pixel margin inside the
    // tab.
    xmlViewerScrollPane.setPreferredSize(new Dimension((int)getPreferredSize().getWidth() - 15, (int)getPreferredSize().getHeight()-15));
    xmlPanel.add(xmlViewerScrollPane, null);
    xmlViewerScrollPane.getViewport().add(xmlViewer, null);
		if(descriptor != null) setDescriptorView();
    advancedLayout.setConstraints(secPanel, constraints);
  }

  /**
   * Clears the given model, then adds each entry of getAllContents in the set's iteration order;
   * any non-String element fails the cast.
   */
  void setListData(DefaultListModel mode){ 
		mode.removeAllElements();	
		Set contents = descriptor.getAllContents();
    for(String content : (Set<String>)contents)
			mode.addElement(content);
	}

	/**
	 * Copies the descriptor into the widgets. Icons and the client jar are shown by file name only
	 * via CommonUtil.getFileName. The XML is rebuilt, then the Files-tab controls are enabled
	 * according to isModifyable.
	 */
	void setDescriptorView(){
		setListData(filesListModel);
		displayName.setText(descriptor.getName());
		smallIcon.setText(CommonUtil.getFileName(descriptor.getSmallIcon()));
		largeIcon.setText(CommonUtil.getFileName(descriptor.getLargeIcon()));
		outFile.setText(descriptor.getFileName());
		clientJarFileName.setText(CommonUtil.getFileName(descriptor.getClientJar()));
		desc.setText(descriptor.getDescription());
		setXmlDocument();	
		// Remove stays disabled in both branches; only the output path, its Browse button and Add
		// Library Jar follow isModifyable.
		if(!descriptor.isModifyable()){			
			fileBrowseBtn.setEnabled(false);
			outFile.setEnabled(false);
			addLibraryBtn.setEnabled(false);
			removeBtn.setEnabled(false);
		} else {
			fileBrowseBtn.setEnabled(true);
			outFile.setEnabled(true);
			addLibraryBtn.setEnabled(true);
			removeBtn.setEnabled(false);
		}
	}

  /**
   * Registers this pane as a listener before showing the descriptor, so later notifications reach
   * notify. It also hands the security roles to secPanel. A null argument throws at addListener.
   */
  public void setDescriptor(EjbBundleDescriptor descriptor) {
    this.descriptor = descriptor; 
    this.descriptor.addListener(this);
		secPanel.setDescriptor(descriptor.getSecurityRoles());
    setDescriptorView();
  }

	/**
	 * Last node built by setXmlDocument; null until a descriptor has been shown.
	 */
	EjbBundleNode xmlDocument;
	public EjbBundleNode getEjbBundleNode(){ return xmlDocument; }

  /**
   * Each call builds a fresh node from the current descriptor rather than updating the previous
   * one.
   */
  void setXmlDocument(){
		xmlDocument = XmlUtil.getNewEjbBundleNode(descriptor);
    xmlViewer.setText(((ElementNode)xmlDocument).getXmlString());
  }

  /**
   * changeJarFile reads the old client jar through getClientJar, so it must run before
   * setClientJar overwrites it. Afterwards the short name is shown and the file list is reloaded
   * to reflect the swap.
   */
  void addLibraryBtn_actionPerformed(ActionEvent e) {
    String newFileName = UiUtil.getJarFileName(this);
    descriptor.getContents().changeJarFile(descriptor.getClientJar(),newFileName);
    descriptor.setClientJar(newFileName);
    clientJarFileName.setText(CommonUtil.getFileName(newFileName));
		setListData(filesListModel);
  }

  void removeBtn_actionPerformed(ActionEvent e) {
  }

  void smallIconBrowseBtn_actionPerformed(ActionEvent e) {
    // UiUtil.setIcon receives the descriptor and the field to update; this handler passes 0, the
    // large-icon handler passes 1.
    UiUtil.setIcon(this, descriptor,smallIcon,0);		
  }

  void largeIconBrowseBtn_actionPerformed(ActionEvent e) {
    UiUtil.setIcon(this, descriptor,largeIcon,1);
  }

  /**
   * Name and changed notification are written only when the text differs, so merely tabbing
   * through the field signals nothing.
   */
  void displayName_focusLost(FocusEvent e) {
    if(!displayName.getText().equals(descriptor.getName())) {
      descriptor.setName(displayName.getText());
      descriptor.changed("Changed");
    }
  }

  void tab_stateChanged(ChangeEvent e) {
		// Also called with a null event from desc_focusLost; the event is never read.
		if (descriptor != null && getSelectedComponent() == xmlPanel) setXmlDocument();
  } 

  void fileBrowseBtn_actionPerformed(ActionEvent e) {
    // Opens the chooser at the current output path; the result passes through changeFileName's
    // checks.
    changeFileName(getFileName(outFile.getText()));
  }

  // Returns the chosen path if it is new or the user confirms replacing it; otherwise the given one.
  String getFileName(String dir){
    File file = null ;
    JFileChooser fileChooser = new JFileChooser(dir,FileSystemView.getFileSystemView());
    int returnValue = fileChooser.showOpenDialog(this);
    // Cancelling or closing the chooser skips this block and returns dir unchanged.
    if ( returnValue == JFileChooser.APPROVE_OPTION){
      file = fileChooser.getSelectedFile();
      if(file == null) return dir;
      String filename = file.getPath() ;
			// For an existing file a confirmation is needed.
			if(file.exists()){
				Object[] options = {"Replace", "No"};
				int n = JOptionPane.showOptionDialog(
					this,
					"File exists. Do you want to change it?",
					"Warning",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[0]);
				// 0 is the index of "Replace"; choosing "No" (1) or closing the dialog (-1) falls
				// through to return dir.
				if (n == 0)	return filename;
			} else return filename;
    }
    return dir;
  }

  void outFile_focusLost(FocusEvent e) {
    // Typed paths go through the same checks as browsed ones, so an emptied field is ignored
    // rather than stored.
    changeFileName(outFile.getText());
  }

  /**
   * Null, empty or unchanged names return early. For example, if outFile already equals the
   * descriptor's file name, nothing is rewritten on focus loss.
   */
  void changeFileName(String newFileName){
		if( newFileName == null || newFileName.equals("") ||
					newFileName.equals(descriptor.getFileName())) return; 
    descriptor.setFileName(newFileName);
    outFile.setText(newFileName);
  }
    
  public void notify(NotificationEvent e){
		// Any notification re-reads the whole descriptor, replacing whatever text the widgets
		// currently hold.
		setDescriptorView();
  }

  /**
   * Writes the description on every focus loss without comparing it first, and calls no changed
   * notification. The tab handler runs here too, because a click on the View XML tab selects it
   * before the description loses focus.
   */
  void desc_focusLost(FocusEvent e) {
    descriptor.setDescription(desc.getText());
    tab_stateChanged(null);
  }

}
