/*
 * Shows a modal dialog for registering projects. A grid lists each stored project's code, name and
 * path, and a form below edits one full record, including its source directory and database
 * connection settings. Selecting a grid row loads that project's nine fields from the DBConnection
 * into the form. Save writes the form back and Delete removes the selected project, and both then
 * reload the grid from the database. The TableModel holds the grid cells, and selectedPRJ_CODE
 * carries the chosen project code from the selection listener to the form loader and to Delete.
 */
package ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

public class SystemPreperation extends JDialog implements ActionListener {
  /**
   * The icons are loaded from files at paths relative to the process working directory; a missing
   * file gives an empty icon, not an exception.
   */
  public static final ImageIcon ICON_DIR      = new ImageIcon("image/etc/Browser.gif");
  public static final ImageIcon ICON_NEW      = new ImageIcon("image/editor/new.gif");
  public static final ImageIcon ICON_SAVE     = new ImageIcon("image/editor/save.gif");
  public static final ImageIcon ICON_DELETE   = new ImageIcon("image/UserInfo/Delete24.gif");
  public static final ImageIcon ICON_CLOSE    = new ImageIcon("image/editor/TB_EXIT.gif");
  JPanel panel1 = new JPanel();
  JPanel pnProject = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JLabel lblProjectCode = new JLabel();
  JTextField tfProjectCode = new JTextField();
  JLabel lblProjectName = new JLabel();
  JTextField tfProjectName = new JTextField();
  GridLayout gridLayout1 = new GridLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  Border border1;
  TitledBorder titledBorder3;
  JPanel pnDirectory = new JPanel();
  TitledBorder titledBorder4;
  JPanel pnDatabase = new JPanel();
  JLabel lblSource = new JLabel();
  JTextField tfSource = new JTextField();
  JButton btnSource = new JButton(ICON_DIR);
  JLabel lblServer = new JLabel();
  JTextField tfServerIP = new JTextField();
  JLabel lblServerIP = new JLabel();
  JComboBox comboServer = new JComboBox();
  JLabel lblName = new JLabel();
  JLabel lblUserID = new JLabel();
  JTextField tfName = new JTextField();
  JTextField tfUserID = new JTextField();
  JLabel lblPort = new JLabel();
  JLabel lblPassword = new JLabel();
  JTextField tfPort = new JTextField();
  JPasswordField tfPassword = new JPasswordField();
  JButton btnNew = new JButton(ICON_NEW);
  JButton btnSave = new JButton(ICON_SAVE);
  JButton btnDelete = new JButton(ICON_DELETE);
  JButton btnClose = new JButton(ICON_CLOSE);
  JTable table ;
  TableModel model;
  /**
   * Header labels; their count sets the model's column count, and the width loop and every copy
   * loop below assume the same three columns.
   */
  String colName[] = {"Project Code", "Project Name", "Path"};
  /**
   * Code of the project last selected in the grid; it stays "" until a row is chosen, and while it
   * is "" Delete does nothing. Blank padding rows hold " ", so selecting one sets this to a single
   * space.
   */
  String selectedPRJ_CODE = "";
  
  DBConnection dbCon;

  public SystemPreperation(JFrame frame, DBConnection dbCon) {
    // The dialog is modal, so the setVisible(true) at the end of this constructor blocks until the
    // dialog is disposed.
    super(frame, "System Preperation", true);
    this.dbCon = dbCon;
    // Starts with zero rows; the real size is set once the stored projects are known.
    model = new TableModel(0, colName.length);
    for (int i = 0; i < colName.length; i++)
      model.setColumnName(colName[i], i);
      
    table = new JTable(model);
    TableColumn column = null;
    // The three widths add up to 120 + 120 + 370 = 610 pixels, which fits inside the 665-pixel
    // project panel.
    for (int i = 0; i < 3; i++) {
      column = table.getColumnModel().getColumn(i);
      if (i == 0) {
        column.setPreferredWidth(120); //project code
      } else if (i == 1) {
        column.setPreferredWidth(120); //project name
      } else if (i == 2) {
        column.setPreferredWidth(370); //path
      }
    }
  
    table.setBorder (BorderFactory.createEmptyBorder ());
    table.setFont (new Font ("SansSerif", Font.PLAIN, 12));
    table.getTableHeader().setBackground(new Color(230,240,250));
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setRequestFocusEnabled(false);
    table.setGridColor(new Color(200,220,250));
    
    ListSelectionModel rowSM = table.getSelectionModel();
    
    // Only indices 0 to 2 (code, name, path) of each returned row are shown; the full record is
    // fetched separately when a row is selected.
    String[][] syspre = dbCon.getSYSPRE();
    
    // leave 12 empty rows below the stored projects
    model.setTableSize((12+syspre.length), 3);
    // setTableSize fills every cell with " ", so rows from syspre.length to the end stay blank;
    // for example, 3 projects give 15 rows, with rows 3 to 14 blank.
    for (int i=0; i<syspre.length; i++){
      for (int j=0; j<3; j++){
	model.setValueAt(syspre[i][j],i,j);
      }
    }
    // setValueAt on this model fires no event, so this call is what makes the JTable show the new
    // values.
    model.fireTableDataChanged();
    
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        // Clearing the selection leaves selectedPRJ_CODE and the form unchanged.
        if (lsm.isSelectionEmpty()) {
	    
        } else {
	    // With single selection the lead index is the selected row; only the code is read from the
	    // grid, and the rest of the record comes from the database.
	    int selectedRow = lsm.getLeadSelectionIndex();
	    selectedPRJ_CODE = model.getValueAt(selectedRow,0).toString();
	    setTextToComponent();
        }
      }
    });		  
    
    // Stored server values must match these strings, because setSelectedItem on this non-editable
    // combo selects only items already in the list. Adding the first item also selects it, so Save
    // always reads a non-null server.
    comboServer.addItem("Oracle8i");
    comboServer.addItem("Access");
    
    
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Project Registration");
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Directory");
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(border1,"Database Information");
    titledBorder4 = new TitledBorder("");
    // panel1 uses absolute positioning, so every child below is placed only by its setBounds call.
    panel1.setLayout(null);
    pnProject.setBorder(titledBorder1);
    pnProject.setBounds(new Rectangle(2, 45, 665, 195));
    pnProject.setLayout(borderLayout1);
    lblProjectCode.setHorizontalAlignment(SwingConstants.CENTER);
    lblProjectCode.setText("Project Code");
    jPanel3.setBorder(BorderFactory.createEtchedBorder());
    // A GridLayout built with no arguments has one row, so the two label and field pairs sit side
    // by side in four equal cells.
    jPanel3.setLayout(gridLayout1);
    lblProjectName.setHorizontalAlignment(SwingConstants.CENTER);
    lblProjectName.setText("Project Name");
    pnDirectory.setBorder(titledBorder2);
    pnDirectory.setBounds(new Rectangle(4, 237, 663, 62));
    pnDirectory.setLayout(null);
    pnDatabase.setBorder(titledBorder3);
    pnDatabase.setBounds(new Rectangle(6, 299, 660, 133));
    pnDatabase.setLayout(null);
    lblSource.setBorder(BorderFactory.createEtchedBorder());
    lblSource.setHorizontalAlignment(SwingConstants.CENTER);
    lblSource.setHorizontalTextPosition(SwingConstants.CENTER);
    lblSource.setText("Source");
    lblSource.setBounds(new Rectangle(20,25,125,20));
    tfSource.setBounds(new Rectangle(152, 24, 338, 20));
    btnSource.setBounds(new Rectangle(492, 24, 48, 20));
    lblServer.setBounds(new Rectangle(19, 24, 123, 20));
    lblServer.setText("Server");
    lblServer.setHorizontalTextPosition(SwingConstants.CENTER);
    lblServer.setHorizontalAlignment(SwingConstants.CENTER);
    lblServer.setBorder(BorderFactory.createEtchedBorder());
    tfServerIP.setBounds(new Rectangle(470, 24, 123, 20));
    lblServerIP.setBorder(BorderFactory.createEtchedBorder());
    lblServerIP.setHorizontalAlignment(SwingConstants.CENTER);
    lblServerIP.setHorizontalTextPosition(SwingConstants.CENTER);
    lblServerIP.setText("Server IP");
    lblServerIP.setBounds(new Rectangle(342, 24, 123, 20));
    comboServer.setBounds(new Rectangle(150, 24, 123, 20));  
    lblName.setBorder(BorderFactory.createEtchedBorder());
    lblName.setHorizontalAlignment(SwingConstants.CENTER);
    lblName.setHorizontalTextPosition(SwingConstants.CENTER);
    lblName.setText("Name");
    lblName.setBounds(new Rectangle(19, 60, 123, 20));
    lblUserID.setBorder(BorderFactory.createEtchedBorder());
    lblUserID.setHorizontalAlignment(SwingConstants.CENTER);
    lblUserID.setHorizontalTextPosition(SwingConstants.CENTER);
    lblUserID.setText("User ID");
    lblUserID.setBounds(new Rectangle(19, 94, 123, 20));
    tfName.setBounds(new Rectangle(148, 60, 123, 20));
    tfUserID.setBounds(new Rectangle(148, 94, 123, 20));
    lblPort.setBounds(new Rectangle(342, 60, 123, 20));
    lblPort.setText("Port");
    lblPort.setHorizontalTextPosition(SwingConstants.CENTER);
    lblPort.setHorizontalAlignment(SwingConstants.CENTER);
    lblPort.setBorder(BorderFactory.createEtchedBorder());
    lblPassword.setBounds(new Rectangle(342, 94, 123, 20));
    lblPassword.setText("User Password");
    lblPassword.setHorizontalTextPosition(SwingConstants.CENTER);
    lblPassword.setHorizontalAlignment(SwingConstants.CENTER);
    lblPassword.setBorder(BorderFactory.createEtchedBorder());
    tfPort.setBounds(new Rectangle(470, 60, 123, 20));
    tfPassword.setBounds(new Rectangle(470, 94, 123, 20));
    this.setTitle("System Preperation");
    btnNew.setText("New");
    btnNew.setBounds(new Rectangle(5, 11, 105, 22));
    btnSave.setBounds(new Rectangle(111, 11, 105, 22));
    btnSave.setText("Save");
    btnDelete.setBounds(new Rectangle(217, 11, 105, 22));
    btnDelete.setText("Delete");
    btnClose.setBounds(new Rectangle(325, 11, 105, 22));
    btnClose.setText("Close");
    this.getContentPane().add(panel1);
    panel1.add(pnProject, null);
    pnProject.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(lblProjectCode, null);
    jPanel3.add(tfProjectCode, null);
    jPanel3.add(lblProjectName, null);
    jPanel3.add(tfProjectName, null);
    pnProject.add(jScrollPane1, BorderLayout.CENTER);
    panel1.add(pnDirectory, null);
    pnDirectory.add(lblSource, null);
    pnDirectory.add(tfSource, null);
    pnDirectory.add(btnSource, null);
    panel1.add(pnDatabase, null);
    pnDatabase.add(lblServerIP, null);
    pnDatabase.add(tfServerIP, null);
    pnDatabase.add(comboServer, null);
    pnDatabase.add(lblServer, null);
    pnDatabase.add(lblName, null);
    pnDatabase.add(lblUserID, null);
    pnDatabase.add(tfName, null);
    pnDatabase.add(tfUserID, null);
    pnDatabase.add(lblPort, null);
    pnDatabase.add(lblPassword, null);
    pnDatabase.add(tfPort, null);
    pnDatabase.add(tfPassword, null);
    panel1.add(btnNew, null);
    panel1.add(btnSave, null);
    panel1.add(btnDelete, null);
    panel1.add(btnClose, null);
    // Placing the table in the scroll pane's viewport lets its header show above the scrolling
    // rows.
    jScrollPane1.getViewport().add(table, null);
    
    // Listeners and action commands must be set before setVisible(true), since that modal call
    // does not return until the dialog closes.
    btnNew.addActionListener(this);
    btnSave.addActionListener(this);
    btnDelete.addActionListener(this);
    btnClose.addActionListener(this);
    btnSource.addActionListener(this);
    
    btnNew.setActionCommand("New");
    btnSave.setActionCommand("Save");
    btnDelete.setActionCommand("Delete");
    btnClose.setActionCommand("Close");
    btnSource.setActionCommand("Source");
    
    setSize(680,470);
    // Moves the dialog 170 pixels right and 100 pixels down from its current position before
    // showing it.
    setLocation(getX()+ 170, getY()+ 100);
    setVisible(true);
  }

  /**
   * The row must hold at least nine values. Index 3, when set, selects the server type in
   * comboServer.
   */
  public void setTextToComponent(){
    // The grid holds only three columns, so the nine-field record is fetched again by project
    // code; the indices follow the same field order that Save passes to addSYSPRE.
    String[] selectRow = dbCon.getSelectionRow(selectedPRJ_CODE);
    tfProjectCode.setText(selectRow[0]);
    tfProjectName.setText(selectRow[1]);
    tfSource.setText(selectRow[2]);
    if (selectRow[3] != null) comboServer.setSelectedItem(selectRow[3]);
    tfServerIP.setText(selectRow[4]);
    tfName.setText(selectRow[5]);
    tfUserID.setText(selectRow[6]);
    tfPort.setText(selectRow[7]);
    tfPassword.setText(selectRow[8]);
    
  }

  /**
   * Empties the eight text fields for a new entry. The server combo and selectedPRJ_CODE keep
   * their values, so Delete after New still targets the last selected project.
   */
  public void clearAllComponent(){
    tfProjectCode.setText("");
    tfProjectName.setText("");
    tfSource.setText("");
    tfServerIP.setText("");
    tfName.setText("");
    tfUserID.setText("");
    tfPort.setText("");
    tfPassword.setText("");
 
  }
  
  /**
   * One listener serves all five buttons and dispatches on the action commands set in the
   * constructor.
   */
  public void actionPerformed(ActionEvent e) {
    String cmd = e.getActionCommand();

    if ( cmd.equals("New") ) {
	clearAllComponent();
    } else if ( cmd.equals("Save") ) {
      // The arguments follow the record order that setTextToComponent reads: code, project name,
      // source, server, server IP, name, user ID, port and password. The password is built from
      // the field's char array.
      dbCon.addSYSPRE(tfProjectCode.getText(),
				tfProjectName.getText(),
				tfSource.getText(),
				comboServer.getSelectedItem().toString(),
				tfServerIP.getText(),
				tfName.getText(),
				tfUserID.getText(),
				tfPort.getText(),
				new String (tfPassword.getPassword()));
      
      String[][] syspre = dbCon.getSYSPRE();
      // The model is resized only when it has fewer rows than the stored projects plus 12. Otherwise
      // the grid keeps its size and the stored rows overwrite it from the top.
      if (model.getRowCount()<12+syspre.length)
        model.setTableSize((12+syspre.length), 3);
      // For example, with 3 stored projects the grid has 15 rows. Saving a fourth gives 15 < 16,
      // so the grid is rebuilt blank at 16 rows before rows 0 to 3 are written.
      for (int i=0; i<syspre.length; i++){
	for (int j=0; j<3; j++){
	  model.setValueAt(syspre[i][j],i,j);
	}
      }
      model.fireTableDataChanged();
	
    } else if ( cmd.equals("Delete") ) {
      // After a deletion the code is not reset, and the form keeps the deleted project's values.
      if (selectedPRJ_CODE.equals("")) return;
      dbCon.deleteSelectedRow(selectedPRJ_CODE);
      String[][] syspre = dbCon.getSYSPRE();
      // Unlike Save, Delete always rebuilds the grid, so it shrinks. For example, 4 projects in 16
      // rows become 3 projects in 15 rows, with rows 3 to 14 blank.
      model.setTableSize((12+syspre.length), 3);
      for (int i=0; i<syspre.length; i++){
	for (int j=0; j<3; j++){
	  model.setValueAt(syspre[i][j],i,j);
	}
      }
      model.fireTableDataChanged();

    } else if ( cmd.equals("Source") ) {
      JFileChooser chooser = new JFileChooser();
      chooser.setDialogTitle("Choose");
      // Only directories can be chosen, and browsing starts at the root of the file system.
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      File filePath = new File(File.separator);
      chooser.setCurrentDirectory(filePath);
      chooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
      chooser.setApproveButtonText("Choose Directory");
    
      repaint();

      // showDialog blocks until the chooser closes. With DIRECTORIES_ONLY the selected file is the
      // chosen directory, and it is copied into the Source field only on approval.
      int result = chooser.showDialog(null,null);
      File dir = chooser.getCurrentDirectory();
      if(result == JFileChooser.APPROVE_OPTION){
        if (dir.isDirectory()){
	  String selectedFile = chooser.getSelectedFile().toString();
	  tfSource.setText(selectedFile);
	}
      }
    } else if ( cmd.equals("Close") ) {
      // Disposing the modal dialog lets the setVisible call in the constructor return.
      this.dispose();
    }
  }
}
