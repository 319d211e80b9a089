/*
 * Edits an application client descriptor through three tabs along the bottom edge. The Files tab
 * holds the output jar, content files, display name, main class, description and icons. The
 * Advanced tab holds the EJB reference, environment entry and resource reference subpanels, and
 * View XML shows the generated descriptor XML read-only. Swing listeners pass each edit to a
 * handler that writes the value into the shared descriptor field. setDescriptor registers the pane
 * as that descriptor's listener, so notify refreshes the fields. The Add Files dialog result feeds
 * both the descriptor's class files and the main-class combo box, and Remove undoes those steps
 * for one entry.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.xml.ApplicationClientNode;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.NotificationEvent;
import cobalt.deployment.util.NotificationListener;
import cobalt.deployment.util.XmlUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.filechooser.FileSystemView;

public class ClientTabbedPane extends JTabbedPane implements NotificationListener {
    boolean DEBUG = true;

    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    void info(String msg) { if ( DEBUG ) System.out.println(this.getClass().getName() + "> " + msg); }

    JPanel filePanel = new JPanel();
    JPanel fileContainer = new JPanel();
    JButton addFilesBtn = new JButton();
    /**
     * Backs filesList and is also passed where a DefaultListModel is expected. Its
     * addElement(name, dir) and getBaseDir(name) pair lets Remove rebuild the full path of an
     * entry.
     */
    FileListModel listModel1 = new FileListModel();
    JList filesList = new JList(listModel1);
    JScrollPane fileScrollPane = new JScrollPane();
    JLabel libraryFiles = new JLabel();
    JButton removeFileBtn = new JButton();
    DefaultListModel listModel2 = new DefaultListModel();
    /**
     * One constraints object is reused for every component. GridBagLayout.setConstraints stores a
     * copy, so each component keeps the values current at its call, and later changes only affect
     * components set afterwards.
     */
    GridBagConstraints c = new GridBagConstraints();
    /**
     * Null when built with the no-argument constructor; every event handler below dereferences it
     * and assumes it has been set.
     */
    ApplicationClientDescriptor descriptor;
    /**
     * Set only by setXmlDocument, so it stays null until the description field first loses focus.
     */
    ApplicationClientNode xmlDocument;
    JTextField largeIcon = new JTextField();
    JButton smallIconBrowseBtn = new JButton();
    JLabel smallIconLabel = new JLabel();
    JPanel iconPanel = new JPanel();
    JButton largeIconBrowseBtn = new JButton();
    JScrollPane descScrollPane = new JScrollPane();
    JTextField smallIcon = new JTextField();
    JLabel largeIconLabel = new JLabel();
    JTextField displayName = new JTextField();
    GridBagLayout advancedLayout = new GridBagLayout();
    GridBagLayout filesLayout = new GridBagLayout();
    FlowLayout iconLayout = new FlowLayout();
    JPanel advancedPanel = new JPanel();
    JPanel xmlPanel = new JPanel();
    JScrollPane xmlViewerScrollPane = new JScrollPane();
    JTextArea xmlViewer = new JTextArea();
    JButton fileBrowseBtn = new JButton();
    JTextField outFile = new JTextField();
    JLabel outputLabel = new JLabel();
    JScrollPane advancedScrollPane = new JScrollPane();
    EjbReferencePanel ejbRefPanel = new EjbReferencePanel();
    EnvEntryPanel envPanel = new EnvEntryPanel();
    ResourceReferencePanel resRefPanel = new ResourceReferencePanel();
    JLabel descLabel = new JLabel();
    JLabel displayNameLabel = new JLabel();
    JLabel displayLabel = new JLabel();
    JTextArea desc = new JTextArea();
    JLabel mainClassLabel = new JLabel();
    JComboBox mainClass = new JComboBox();

    public ClientTabbedPane() {
        this(null);
    }

    /**
     * Exceptions from jbInit are printed and swallowed, leaving a partly built pane. Passing a
     * descriptor here only fills the Files fields; it neither registers this pane as a listener
     * nor feeds the Advanced subpanels, which setDescriptor does.
     */
    public ClientTabbedPane(ApplicationClientDescriptor descriptor) {
        try {
            this.descriptor = descriptor;
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Component initialization
    protected void jbInit() throws Exception  {
        Insets insetsLoc = new Insets(2, 2, 2, 2);

        border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Icon");
        setTabPlacement(JTabbedPane.BOTTOM);
        setPreferredSize(new Dimension(400, 350));
        filePanel.setLayout(filesLayout);
        c.anchor = GridBagConstraints.SOUTHWEST;
        outputLabel.setText("Output Jar File:");
        filesLayout.setConstraints(outputLabel, c);
        outFile.setMinimumSize(new Dimension(130, 22));
        outFile.setPreferredSize(new Dimension(130, 22));
        fileScrollPane.setMinimumSize(new Dimension(213, 60));
        fileScrollPane.setPreferredSize(new Dimension(213, 60));
        displayName.setMinimumSize(new Dimension(165, 22));
        displayName.setPreferredSize(new Dimension(165, 22));
        mainClass.setMinimumSize(new Dimension(165, 22));
        mainClass.setPreferredSize(new Dimension(165, 22));
        descScrollPane.setMinimumSize(new Dimension(165, 44));
        descScrollPane.setPreferredSize(new Dimension(165, 44));
        iconPanel.setMinimumSize(new Dimension(170, 125));
        iconPanel.setPreferredSize(new Dimension(170, 125));
        fileContainer.setMinimumSize(new Dimension(340, 150));
        fileContainer.setPreferredSize(new Dimension(340, 150));
        smallIcon.setMinimumSize(new Dimension(85, 22));
        smallIcon.setPreferredSize(new Dimension(85, 22));
        largeIcon.setMinimumSize(new Dimension(85, 22));
        largeIcon.setPreferredSize(new Dimension(85, 22));
        smallIconLabel.setMinimumSize(new Dimension(140, 18));
        smallIconLabel.setPreferredSize(new Dimension(140, 18));
        largeIconLabel.setMinimumSize(new Dimension(140, 18));
        largeIconLabel.setPreferredSize(new Dimension(140, 18));
        smallIconBrowseBtn.setMargin(insetsLoc);
        largeIconBrowseBtn.setMargin(insetsLoc);
        displayLabel.setMinimumSize(new Dimension(170, 18));
        displayLabel.setPreferredSize(new Dimension(170, 18));
        fileContainer.add(outputLabel, null);
        fileContainer.add(outFile, null);
        fileBrowseBtn.setText("Browse..");
        fileContainer.add(fileBrowseBtn, null);

        libraryFiles.setMinimumSize(new Dimension(82, 18));
        libraryFiles.setPreferredSize(new Dimension(82, 18));
        libraryFiles.setText("Files");
        fileContainer.add(libraryFiles, null);
        fileScrollPane.getViewport().add(filesList, null);
        fileContainer.add(fileScrollPane, null);
        addFilesBtn.setText("Add Files");
        removeFileBtn.setText("Remove");
        fileContainer.add(addFilesBtn, null);
        fileContainer.add(removeFileBtn, null);
        // fileContainer spans four columns at the default relative position, above the rows 3 to 8
        // used below.
        c.gridwidth = 4;
        filesLayout.setConstraints(fileContainer, c);
        filePanel.add(fileContainer, null);
        largeIcon.setEditable(false);
        smallIconBrowseBtn.setText("Browse..");
        smallIconLabel.setText("Smaii Icon:");
        iconPanel.setBorder(titledBorder1);
        iconLayout.setAlignment(  FlowLayout.LEFT);
        iconLayout.setVgap(0);
        iconPanel.setLayout(iconLayout);
        largeIconBrowseBtn.setText("Browse..");
        smallIcon.setEditable(false);
        largeIconLabel.setText("Large Icon:");
        iconPanel.add(smallIconLabel, null);
        iconPanel.add(smallIcon, null);
        iconPanel.add(smallIconBrowseBtn, null);
        iconPanel.add(largeIconLabel, null);
        iconPanel.add(largeIcon, null);
        iconPanel.add(largeIconBrowseBtn, null);
        // The display name label goes at column 0, row 3, two columns wide. The icon panel then
        // starts at column 2 on the same row and spans six rows, so it sits beside rows 3 to 8.
        c.gridy = 3;
        c.gridx = 0;
        c.gridwidth = 2;
        displayLabel.setText("Display Name:");
        filesLayout.setConstraints(displayLabel, c);
        filePanel.add(displayLabel, null);
        c.gridx = 2;
        c.gridheight = 6;
        filesLayout.setConstraints(iconPanel, c);
        filePanel.add(iconPanel, null);
        // gridheight returns to 1 so the single-row fields below do not inherit the icon panel's
        // six-row span.
        c.gridy = 4;
        c.gridx = 0;
        c.gridheight = 1;
        filesLayout.setConstraints(displayName, c);
        filePanel.add(displayName, null);
        c.gridy = 5;
        mainClassLabel.setText("Main Class Name:");
        filesLayout.setConstraints(mainClassLabel, c);
        filePanel.add(mainClassLabel, null);
        c.gridy = 6;
        filesLayout.setConstraints(mainClass, c);
        filePanel.add(mainClass, null);
        c.gridy = 7;
        descLabel.setText("Description:");
        filesLayout.setConstraints(descLabel, c);
        filePanel.add(descLabel, null);
        c.gridy = 8;
        descScrollPane.getViewport().add(desc, null);
        filesLayout.setConstraints(descScrollPane, c);
        filePanel.add(descScrollPane, null);
        add(filePanel,  "Files");
        xmlViewer.setForeground(Color.blue);
        xmlViewer.setEditable(false);
        advancedPanel.setLayout(advancedLayout);
        // The Advanced tab reuses c, which still carries the SOUTHWEST anchor. EJB references fill
        // row 0 across two columns, and environment entries and resource references share row 1.
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 2;
        advancedLayout.setConstraints(ejbRefPanel, c);
        advancedPanel.add(ejbRefPanel, null);
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 1;
        advancedLayout.setConstraints(envPanel, c);
        advancedPanel.add(envPanel, null);
        c.gridx = 1;
        advancedLayout.setConstraints(resRefPanel, c);
        advancedPanel.add(resRefPanel, null);
        advancedScrollPane.getViewport().add(advancedPanel, null);
        add(advancedScrollPane,  "Advanced");
        add(xmlPanel,  "View XML");
        // Sized from the preferred size set earlier: 400x350 minus 15 each way gives 385x335. This
        // must come after setPreferredSize to pick up those values.
        xmlViewerScrollPane.setPreferredSize(new Dimension((int)getPreferredSize().getWidth()-15, (int)getPreferredSize().getHeight()-15));
        xmlPanel.add(xmlViewerScrollPane, null);
        xmlViewerScrollPane.getViewport().add(xmlViewer, null);


        outFile.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                outFile_focusLost(e);
            }
        });
        fileBrowseBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fileBrowseBtn_actionPerformed(e);
            }
        });
        addFilesBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addFilesBtn_actionPerformed(e);
            }
        });
        removeFileBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeFileBtn_actionPerformed(e);
            }
        });
        smallIconBrowseBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                smallIconBrowseBtn_actionPerformed(e);
            }
        });
        largeIconBrowseBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                largeIconBrowseBtn_actionPerformed(e);
            }
        });
        displayName.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                displayName_focusLost(e);
            }
        });
        desc.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                desc_focusLost(e);
            }
        });
        mainClass.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                mainClass_itemStateChanged(e);
            }
        });
        // Skipped for the no-argument constructor, where setDescriptorView would dereference a
        // null descriptor.
        if ( descriptor != null ) setDescriptorView();
    }
    /**
     * Replaces the whole model with the given entries. Each entry is passed through
     * CommonUtil.cutSubString with a backslash before it is stored, and an empty array leaves the
     * list empty.
     */
    void setListData(DefaultListModel dlm, Object[] contents) {
        dlm.removeAllElements();
        for ( int i = 0; i < contents.length; i++ ) {
            dlm.addElement(CommonUtil.cutSubString((String)contents[i], "\\"));
        }
    }

    /**
     * Copies descriptor values into the Files tab; the icon fields show only the result of
     * CommonUtil.getFileName. The main class combo and the Advanced subpanels are not touched
     * here, so notify refreshes only these fields.
     */
    void setDescriptorView() {
        setListData(listModel1, descriptor.getContents().getAllContentFiles().toArray());
        displayName.setText(descriptor.getName());
        smallIcon.setText(CommonUtil.getFileName(descriptor.getSmallIcon()));
        largeIcon.setText(CommonUtil.getFileName(descriptor.getLargeIcon()));
        outFile.setText(descriptor.getFileName());
        desc.setText(descriptor.getDescription());
    }
    /**
     * Registering as a listener means later descriptor changes call notify. The subpanels get
     * their parts of the descriptor before the Files fields are refreshed. Calling this again with
     * another descriptor does not unregister from the previous one.
     */
    public void setDescriptor(ApplicationClientDescriptor descriptor) {
        this.descriptor = descriptor;
        this.descriptor.addListener(this);

        ejbRefPanel.setDescriptor(descriptor.getEjbReferences());
        envPanel.setDescriptor(descriptor.getEnvs());
        resRefPanel.setDescriptor(descriptor.getResources());
        setDescriptorView();
    }
    /**
     * Returns the node built by the last description edit, or null if there has been none yet.
     */
    public ApplicationClientNode getApplicationNode() {
        return xmlDocument;
    }

    /**
     * Rebuilds the node from the current descriptor each time and shows its XML string in the View
     * XML tab.
     */
    void setXmlDocument() {
        xmlDocument = XmlUtil.getNewApplicationClientNode(descriptor);
        xmlViewer.setText(((ElementNode)xmlDocument).getXmlString());
    }

    /**
     * The modal dialog blocks until closed, so its path and list are read afterwards, unless it
     * was cancelled. A separator is appended so base dir and file names can be joined.
     */
    void addFilesBtn_actionPerformed(ActionEvent e) {
        // The dialog opens in the user's directory with the GetFileDlg.CLASS_FILE filter.
        GetFileDlg fileDlg = new GetFileDlg(CommonUtil.getUserDir(), GetFileDlg.CLASS_FILE);
        fileDlg.setSize(400, 350);
        fileDlg.setModal(true);
        fileDlg.setVisible(true);
        if (fileDlg.cancelled) return;
        setListData(fileDlg.getCurrentPath() +
                    CommonUtil.getDirSep(), fileDlg.getFileList());
    }
    /**
     * Replaces rather than appends: the list and combo are cleared, then each TreeMap key (a file
     * name, whose value is its directory) is visited in sorted key order. Only names whose
     * lowercase form ends in "class" are added to the descriptor as directory plus name against
     * baseDir and offered as main classes. Every entry, class or not, appears in the list. For
     * example, with '/' as the separator, "pkg/Main.class" becomes "pkg.Main.class" before
     * CommonUtil strips the extension.
     */
    void setListData(String baseDir, TreeMap list) {
        listModel1.removeAllElements();
        mainClass.removeAllItems();

        Iterator iter = list.keySet().iterator();
        while (iter.hasNext()) {
            String classFile = (String) iter.next();
            String classDir = (String) list.get(classFile);
            if ( classFile.toLowerCase().endsWith("class") ) {
                descriptor.addClassFile(classDir + classFile, baseDir);
                mainClass.addItem(CommonUtil.getFileNameWithoutExtension(classFile.replace(CommonUtil.getDirSepChar(), '.')));
            }
            listModel1.addElement(classFile, classDir);
        }
        // Selects the first class name whenever any exist; with no class files the combo stays
        // empty.
        if ( mainClass.getItemCount() != 0) {
            mainClass.setSelectedIndex(0);
        }
    }

    /**
     * With nothing selected, getSelectedValue is null and nothing happens. The descriptor lookup
     * uses the entry's stored base directory plus its name. The combo item name is rebuilt with
     * the same separator-to-dot step used in setListData, so the two must stay in step.
     */
    void removeFileBtn_actionPerformed(ActionEvent e) {
        String fileName = (String)filesList.getSelectedValue();
        if ( fileName == null ) return;
        descriptor.removeClassFileContainsString(listModel1.getBaseDir(fileName) + fileName);
        listModel1.removeElement(fileName);
        mainClass.removeItem(CommonUtil.getFileNameWithoutExtension(fileName.replace(CommonUtil.getDirSepChar(), '.')));
        // Reselects the first remaining class, since removing an item may leave another selected
        // or none.
        if ( mainClass.getItemCount() != 0) {
            mainClass.setSelectedIndex(0);
        }
    }

    /**
     * The small and large icon handlers differ only in the text field and the index passed to
     * UiUtil.setIcon.
     */
    void smallIconBrowseBtn_actionPerformed(ActionEvent e) {
        UiUtil.setIcon(this, descriptor, smallIcon, 0);
    }

    void largeIconBrowseBtn_actionPerformed(ActionEvent e) {
        UiUtil.setIcon(this, descriptor, largeIcon, 1);
    }

    /**
     * Writes the name and calls descriptor.changed only when the text differs from the stored
     * name, so leaving the field unedited raises no change.
     */
    void displayName_focusLost(FocusEvent e) {
        if ( !displayName.getText().equals(descriptor.getName()) ) {
            descriptor.setName(displayName.getText());
            descriptor.changed("Changed");
        }
    }

    /**
     * The descriptor is updated from the field after the chooser closes. A cancelled chooser
     * leaves the text as it was, so nothing changes.
     */
    void fileBrowseBtn_actionPerformed(ActionEvent e) {
       outFile.setText(getFileName(outFile.getText()));
       changeFileName(outFile.getText());
    }

    /**
     * Returns the chosen path when the file is new or the user picks Replace (option index 0).
     * Cancelling the chooser, choosing No (1) or closing the warning (-1) all fall through and
     * return currentPath unchanged.
     */
    String getFileName(String currentPath) {
       File fileName = null;
       JFileChooser fc = new JFileChooser(currentPath, FileSystemView.getFileSystemView());
       int returnVal = fc.showOpenDialog(this);
       if (returnVal == JFileChooser.APPROVE_OPTION) fileName = fc.getSelectedFile();

       if (fileName != null) {
          String outPutFile = fileName.getPath();
          if (fileName.exists()) {
             Object[] options = { "Replace", "No" };
             int n = JOptionPane.showOptionDialog(this, "File exists. Do you want to change it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
             if (n == 0) return outPutFile;
         } else {
             return outPutFile;
         }
       }
       return currentPath;
    }

    /**
     * Also applied on focus loss, so typed names reach the descriptor without using Browse.
     */
    void outFile_focusLost(FocusEvent e) {
        changeFileName(outFile.getText());
    }

    /**
     * The parameter shadows the outFile field, so this.outFile is needed to reach the text field.
     * Both callers pass that field's text, so the compared value and the stored value are the
     * same. Nothing is written when the name is unchanged.
     */
    void changeFileName(String outFile) {
        if ( !outFile.equals(descriptor.getFileName()) ) {
            descriptor.setFileName(this.outFile.getText());
        }
    }

    /**
     * Descriptor change callback that re-reads the Files tab fields from the descriptor.
     */
    public void notify(NotificationEvent event) {
        setDescriptorView();
    }

    /**
     * Unlike the display name handler, this writes on every focus loss without comparing, then
     * rebuilds the XML view. It is the only path that calls changed().
     */
    void desc_focusLost(FocusEvent e) {
        descriptor.setDescription(desc.getText());
        changed();
    }

    /**
     * Called for both SELECTED and DESELECTED events; the current selection, or null when the combo
     * box is empty, is written to the descriptor.
     */
    void mainClass_itemStateChanged(ItemEvent e) {
        descriptor.setMainClass((String)mainClass.getSelectedItem());
    }
    /**
     * Only regenerates the XML node and the viewer text. It does not call descriptor.changed, so
     * listeners are not notified.
     */
    void changed() {
        setXmlDocument();
    }
}
