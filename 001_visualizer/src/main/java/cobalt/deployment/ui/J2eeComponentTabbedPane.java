/*
 * Builds a four-tab Swing editor for an application descriptor, with tabs Files, Basic, Advanced
 * and View XML, and keeps it in step with that descriptor. setDescriptorView copies the
 * descriptor's file list, name, icons, output file and description into the widgets and rebuilds
 * the XML text. Focus-loss and browse handlers write edits back into the descriptor. Showing the
 * View XML tab regenerates the XML from the descriptor's current state, and any notification from
 * the descriptor reloads the whole view. The descriptor field is the shared state, and every
 * handler that writes to it needs it to be non-null.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.xml.ApplicationNode;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.NotificationEvent;
import cobalt.deployment.util.NotificationListener;
import cobalt.deployment.util.XmlUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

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

/**
 * Registered with a descriptor by setDescriptor as a NotificationListener, so descriptor events
 * reach notify and redraw the tabs.
 */
public class J2eeComponentTabbedPane extends JTabbedPane 
implements NotificationListener
{
  boolean DEBUG = true;
  
  /**
   * Output goes to standard output, prefixed with the runtime class name, and only while DEBUG is
   * true.
   */
  void info(String s) {
    if (DEBUG)
      System.out.println(getClass().getName() + "> " + s);
  }
  
  JPanel filePanel = new JPanel();
  JButton addLibraryBtn = new JButton();
  DefaultListModel filesListModel = new DefaultListModel();
  JList filesList = new JList(filesListModel);
  JTextField clientJarFileName = new JTextField();
  JTextField baseDir = new JTextField();
  JScrollPane jarContentScrollPane = new JScrollPane();
  JLabel clientJar = new JLabel();
  JScrollPane fileScrollPane = new JScrollPane();
  JLabel libraryFiles = new JLabel();
  JButton removeLibraryBtn = new JButton();
  JLabel baseDirectory = new JLabel();
  JButton dirBrowseBtn = new JButton();
  DefaultListModel jarContentListModel = new DefaultListModel();
  JList jarContentList = new JList(jarContentListModel);
  /**
   * The only constraint applied is a NORTHWEST anchor, which pins secPanel to the top-left of the
   * Advanced tab instead of centring it.
   */
  GridBagConstraints constraints = new GridBagConstraints();
  /**
   * Stays null after the no-argument constructor until setDescriptor runs; the handlers that write
   * to it dereference it without a check.
   */
  ApplicationDescriptor descriptor;
  /**
   * Holds the most recent node built by setXmlDocument and is null until the first build.
   */
  ApplicationNode xmlDocument;
  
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
  JButton fileBrowseBtn = new JButton();
  JTextField outFile = new JTextField();
  JLabel outputLabel = new JLabel();
  
  Border iconBorder;
  TitledBorder iconTitledBorder;
  Border roleBorder;
  TitledBorder roleTitledBorder;
  Border secRoleBorder;
  
  public J2eeComponentTabbedPane() {
    this(null);
  }
  
  /**
   * Any exception from jbInit is printed and swallowed, so construction never fails; the pane then
   * keeps whatever components were added before the failure.
   */
  public J2eeComponentTabbedPane(ApplicationDescriptor desc) {
    try {
      descriptor = desc;
      jbInit();
      
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Lays out three tabs with absolute bounds (null layouts) and the Advanced tab with a
   * GridBagLayout, then fills them from the descriptor if one was passed in.
   */
  protected void jbInit() throws Exception {
    iconBorder = BorderFactory.createLineBorder(SystemColor.controlText,1);
    iconTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140)),"Icon");
    
    roleBorder = BorderFactory.createLineBorder(SystemColor.controlText,1);
    roleTitledBorder = new TitledBorder(roleBorder,"Security Role");
    
    secRoleBorder = BorderFactory.createCompoundBorder(new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148,145,140)),"Security Role"),BorderFactory.createEmptyBorder(4,4,4,4));

    setTabPlacement(JTabbedPane.BOTTOM);
    // Registered before any tab is added, so adding the first tab can already fire it; the
    // null-descriptor check in tab_stateChanged keeps that early call harmless.
    addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tab_stateChanged(e);
      }
    });
    // Must come before the XML scroll pane is sized below, which reads this preferred size:
    // 400x350 less 15 each way gives 385x335.
    setPreferredSize(new Dimension(400,350));
    
    filePanel.setLayout(null);
    addLibraryBtn.setBounds(new Rectangle(132,198,94,27));
    addLibraryBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addLibraryBtn_actionPerformed(e);
      }
    });
    addLibraryBtn.setMargin(new Insets(2,0,2,0));
    addLibraryBtn.setText("Add Library Jar");
    filesList.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        filesList_mouseClicked(e);
      }
    });
    clientJarFileName.setBounds(new Rectangle(93,319,303,22));
    baseDir.setText(CommonUtil.getUserDir());
    baseDir.setBounds(new Rectangle(95,25,217,22));
    jarContentScrollPane.setBounds(new Rectangle(93,235,305,64));
    clientJar.setText("Client Jar:");
    clientJar.setBounds(new Rectangle(4,317,90,25));
    fileScrollPane.setBounds(new Rectangle(94,54,304,138));
    libraryFiles.setBounds(new Rectangle(5,54,88,28));
    libraryFiles.setAutoscrolls(true);
    libraryFiles.setToolTipText("");
    libraryFiles.setText("Files");
    removeLibraryBtn.setText("Remove");
    removeLibraryBtn.setBounds(new Rectangle(293,198,96,27));
    removeLibraryBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        removeLibraryBtn_actionPerformed(e);
      }
    });
    baseDirectory.setBounds(new Rectangle(6,25,90,25));
    baseDirectory.setText("Base Directory:");
    dirBrowseBtn.setBounds(new Rectangle(322,26,77,22));
    dirBrowseBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dirBrowseBtn_actionPerformed(e);
      }
    });
    dirBrowseBtn.setMargin(new Insets(2,10,2,10));
    dirBrowseBtn.setText("Browse..");
    
    largeIcon.setEditable(false);
    largeIcon.setBounds(new Rectangle(78,53,133,22));
    smallIconBrowseBtn.setText("Browse..");
    smallIconBrowseBtn.setBounds(new Rectangle(224,22,85,22));
    smallIconBrowseBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        smallIconBrowseBtn_actionPerformed(e);
      }
    });
    smallIconLabel.setBounds(new Rectangle(8,20,69,25));
    smallIconLabel.setText("Smaii Icon:");
    smallIconLabel.setToolTipText("");
    descLabel.setToolTipText("");
    descLabel.setText("Description:");
    descLabel.setBounds(new Rectangle(4,187,90,25));
    iconPanel.setBorder(iconTitledBorder);
    iconPanel.setBounds(new Rectangle(5,76,324,98));
    iconPanel.setLayout(null);
    largeIconBrowseBtn.setText("Browse..");
    largeIconBrowseBtn.setBounds(new Rectangle(225,53,85,22));
    largeIconBrowseBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        largeIconBrowseBtn_actionPerformed(e);
      }
    });
    descScrollPane.setBounds(new Rectangle(4,212,313,52));
    smallIcon.setEditable(false);
    smallIcon.setBounds(new Rectangle(79,21,132,22));
    largeIconLabel.setBounds(new Rectangle(5,51,71,25));
    largeIconLabel.setText("Large Icon:");
    largeIconLabel.setToolTipText("");
    basicPanel.setLayout(null);
    basicPanel.setPreferredSize(new Dimension(1,1));
    displayName.setBounds(new Rectangle(5,29,312,22));
    displayName.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        displayName_focusLost(e);
      }
    });
    displayNameLabel.setToolTipText("");
    displayNameLabel.setText("Display Name:");
    displayNameLabel.setBounds(new Rectangle(4,7,90,25));
    advancedPanel.setLayout(advancedLayout);
    
    xmlViewer.setForeground(Color.blue);
    xmlViewer.setEditable(false);
    
    fileBrowseBtn.setText("Browse..");
    fileBrowseBtn.setMargin(new Insets(2,10,2,10));
    fileBrowseBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fileBrowseBtn_actionPerformed(e);
      }
    });
    fileBrowseBtn.setBounds(new Rectangle(323,1,77,22));
    outFile.setBounds(new Rectangle(96,0,217,22));
    outFile.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        outFile_focusLost(e);
      }
    });
    // Starts as the user directory; setDescriptorView replaces it with the descriptor's file name.
    outFile.setText(CommonUtil.getUserDir());
    outputLabel.setText("Output Jar File:");
    outputLabel.setBounds(new Rectangle(7,0,90,25));
    desc.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        desc_focusLost(e);
      }
    });
    
    // Tabs take indices in the order added: Files 0, Basic 1, Advanced 2, View XML 3.
    add(filePanel, "Files");
    filePanel.add(fileScrollPane, null);
    filePanel.add(jarContentScrollPane, null);
    filePanel.add(addLibraryBtn, null);
    filePanel.add(removeLibraryBtn, null);
    filePanel.add(clientJarFileName, null);
    filePanel.add(clientJar, null);
    filePanel.add(libraryFiles, null);
    filePanel.add(baseDirectory, null);
    filePanel.add(baseDir, null);
    filePanel.add(dirBrowseBtn, null);
    filePanel.add(fileBrowseBtn, null);
    filePanel.add(outFile, null);
    filePanel.add(outputLabel, null);
    jarContentScrollPane.getViewport().add(jarContentList, null);
    fileScrollPane.getViewport().add(filesList, null);
    
    constraints.anchor = GridBagConstraints.NORTHWEST;
    advancedLayout.setConstraints(secPanel, constraints);
    advancedPanel.add(secPanel);
    add(basicPanel, "Basic");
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
    add(advancedPanel, "Advanced");
    descScrollPane.getViewport().add(desc,null);
    add(xmlPanel, "View XML");
    xmlViewerScrollPane.setPreferredSize(new Dimension((int)getPreferredSize().getWidth()-15,(int)getPreferredSize().getHeight()-15));
    xmlPanel.add(xmlViewerScrollPane, null);
    xmlViewerScrollPane.getViewport().add(xmlViewer, null);
    
    // This path fills the widgets but, unlike setDescriptor, neither registers the pane as a
    // listener nor hands the security roles to secPanel.
    if (descriptor != null)
      setDescriptorView();
    
    advancedLayout.setConstraints(secPanel, constraints);
  }
  
  
  
  /**
   * Clears the model first, so a repeated call replaces the list rather than appending; each
   * element of data must be a String or the cast throws ClassCastException.
   */
  void setListData(DefaultListModel model, Object[] data) {
    model.removeAllElements();
    for (int n=0; n<data.length; n++)
      model.addElement(CommonUtil.cutSubString((String)data[n],"\\"));
  }
  
  
  /**
   * Overwrites every bound widget, including any text typed but not yet committed by a focus loss,
   * and finishes by rebuilding the XML view.
   */
  void setDescriptorView() {
    setListData(filesListModel,descriptor.getContents().getAllContentFiles().toArray());
    displayName.setText(descriptor.getName());
    smallIcon.setText(CommonUtil.getFileName(descriptor.getSmallIcon()));
    largeIcon.setText(CommonUtil.getFileName(descriptor.getLargeIcon()));
    outFile.setText(descriptor.getFileName());
    desc.setText(descriptor.getDescription());
    
    setXmlDocument();
  }
  
  /**
   * A null argument throws NullPointerException at addListener, after the field has already been
   * replaced.
   */
  public void setDescriptor(ApplicationDescriptor newDescriptor) {
    descriptor = newDescriptor;
    descriptor.addListener(this);
 
    secPanel.setDescriptor(descriptor.getSecurityRoles());
    setDescriptorView();
  }
  
  public ApplicationNode getApplicationNode() {
    return xmlDocument;
  }
  
  /**
   * Regenerates the node from scratch on every call, so the viewer always shows the descriptor's
   * state at that moment; the cast assumes the built node is an ElementNode.
   */
  void setXmlDocument() {
    xmlDocument = XmlUtil.getNewApplicationNode(descriptor);
    xmlViewer.setText(((ElementNode)xmlDocument).getXmlString());
  }
  
  void addLibraryBtn_actionPerformed(ActionEvent e) {
  }
  
  void filesList_mouseClicked(MouseEvent e) {
  }
  
  void filesList_mousePressed(MouseEvent e) {
  }
  
  void filesList_mouseReleased(MouseEvent e) {
  }
  
  void filesList_mouseEntered(MouseEvent e) {
  }
  
  void filesList_mouseExited(MouseEvent e) {
  }
  
  void removeLibraryBtn_actionPerformed(ActionEvent e) {
  }
  
  void dirBrowseBtn_actionPerformed(ActionEvent e) {
  }
  
  /**
   * The two icon handlers differ only in the text field passed and the final argument, 0 here and
   * 1 for the large icon.
   */
  void smallIconBrowseBtn_actionPerformed(ActionEvent e) {
    UiUtil.setIcon(this,descriptor,smallIcon,0);
  }
  
  void largeIconBrowseBtn_actionPerformed(ActionEvent e) {
    UiUtil.setIcon(this,descriptor,largeIcon,1);
  }
  
  /**
   * Writes and fires the "DisplayName" change only when the text differs: with name "App" and
   * field "App" nothing happens, while "App2" sets the name and raises the event.
   */
  void displayName_focusLost(FocusEvent e) {
    if (!displayName.getText().equals(descriptor.getName())) {
      descriptor.setName(displayName.getText());
      descriptor.changed("DisplayName");
    }
  }
  
  
  /**
   * Keeps XML generation off the other tabs; rebuilding happens only when View XML becomes the
   * selected tab and a descriptor exists.
   */
  void tab_stateChanged(ChangeEvent e) {
    if ((descriptor != null) && (this.getSelectedComponent() == xmlPanel))
      setXmlDocument();
  }
  
  /**
   * When the chooser is cancelled or the replace is declined, getFileName hands back the current
   * text, so the field is unchanged and changeFileName finds nothing to store.
   */
  void fileBrowseBtn_actionPerformed(ActionEvent e) {
    outFile.setText(getFileName(outFile.getText()));
    changeFileName(outFile.getText());
  }
  
  /**
   * Returns the chosen path for a new file, or for an existing one when "Replace" is picked;
   * cancelling the chooser, choosing "No", or closing the warning returns inputFile unchanged.
   */
  String getFileName(String inputFile) {
    File newFile = null;
    // The current text is passed as the starting directory path for the chooser.
    JFileChooser chooser = new JFileChooser(inputFile, FileSystemView.getFileSystemView());
    int returnVal = chooser.showOpenDialog(this);
    if(returnVal == JFileChooser.APPROVE_OPTION)
      newFile = chooser.getSelectedFile();
    
    if (newFile != null) {
      String result = newFile.getPath();
      if (newFile.exists()) {
        Object[] options = {"Replace","No"};
        // "Replace" is options[0], which showOptionDialog reports as YES_OPTION (0); closing the
        // dialog gives CLOSED_OPTION (-1), which falls through to inputFile.
        int n = JOptionPane.showOptionDialog(this,"File exists. Do you want to change it?","Warning",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
        if (n == JOptionPane.YES_OPTION)
          return result;
      }
      else
        return result;
    }
    
    return inputFile;
  }
  
  void outFile_focusLost(FocusEvent e) {
    changeFileName(outFile.getText());
  }
  
  /**
   * Stores the field's text rather than the argument, which gives the same value here because both
   * callers pass outFile.getText(); no change event is fired, unlike for the display name.
   */
  void changeFileName(String fileName) {
    if (!fileName.equals(descriptor.getFileName())) {
      descriptor.setFileName(outFile.getText());
    }
  }
  
  /**
   * Ignores the event's contents and reloads every widget from the descriptor.
   */
  public void notify(NotificationEvent ev) {
    setDescriptorView();
  }

  void desc_focusLost(FocusEvent e) {
    // Stored on every focus loss with no comparison and no change event. The tab handler runs here
    // too, because a click on the View XML tab selects it before the description loses focus.
    descriptor.setDescription(desc.getText());
    tab_stateChanged(null);
  }
  
}
