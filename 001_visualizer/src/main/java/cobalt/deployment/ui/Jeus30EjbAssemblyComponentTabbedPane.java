/*
 * A Swing tabbed pane for editing an EJB bundle descriptor. The "Module Info" tab holds a
 * module-name field and two tables: the bundle's security roles and the users of the selected
 * role. A second tab shows read-only XML generated from the descriptor. setDescriptor fills the
 * name field, rebuilds the XML text and reloads the role rows, and it leaves the add and remove
 * buttons disabled until the pane is clicked. Selecting a role row stores that role in currentRole
 * and lists its users, and the user table's edits and both buttons then change that role object
 * directly.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30SecurityRole;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Jeus30EjbBundleNode;
import cobalt.deployment.util.Jeus30XmlUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class Jeus30EjbAssemblyComponentTabbedPane extends JTabbedPane {
  /**
   * When true, info prints to standard output, for example one line per role name while the role
   * table loads.
   */
  boolean DEBUG = true;
  void info(String s){ if(DEBUG) System.out.println(getClass().getName()+"> "+s); }

  Jeus30EjbBundleDescriptor descriptor = null;
  Jeus30EjbBundleNode xmlDocument = null;

  JPanel moduleInfoPanel = new JPanel();
  JTextArea xmlViewer = new JTextArea();
  JScrollPane xmlViewerScrollPane = new JScrollPane();
  JPanel xmlPanel = new JPanel();
  JLabel moduleNameLabel = new JLabel();
  JTextField moduleName = new JTextField();
  JScrollPane userTableScrollPane = new JScrollPane();
  JButton addBtn = new JButton("Add User");
  /**
   * The role table model is read-only and the user table model is editable; this flag is all that
   * isCellEditable returns.
   */
  TableModel roleTableModel = new TableModel(this, new Object []{"Role Name"}, 0, false);
  TableModel userTableModel = new TableModel(this, new Object []{"User Name"}, 0, true);
  JTable roleTable = new JTable(roleTableModel);
  JTable userTable = new JTable(userTableModel);
  JScrollPane roleTableScrollPane = new JScrollPane();
  JPanel rolePanel = new JPanel();
  JButton rmBtn = new JButton("Remove User");
  Border border1;
  TitledBorder titledBorder1;

  /**
   * A table model whose cell edits are written into the pane's current role. Only the user table
   * is built editable, so in practice only user-name edits reach setValueAt. That path depends on
   * currentRole having been set by an earlier role selection.
   */
  static class TableModel extends DefaultTableModel {
    boolean editable = true;
    private final Jeus30EjbAssemblyComponentTabbedPane tabbedPane;

    TableModel(final Jeus30EjbAssemblyComponentTabbedPane tabbedPane, Object data[], int i, boolean editable){
      super(data, i);
      this.tabbedPane = tabbedPane;
      this.editable = editable;
    }
    public boolean isCellEditable(int row, int column){ return editable; }
    public void setValueAt(Object object, int i, int j){
      // The old name has to be read with getValueAt before super.setValueAt overwrites the cell;
      // otherwise changeUser would get the new name twice.
      tabbedPane.currentRole.changeUser((String)getValueAt(i, j), (String)object);
      super.setValueAt(object, i, j);
    }
  };
  /**
   * This stays null until a role row is selected, and the add and remove handlers return early
   * while it is null.
   */
  Jeus30SecurityRole currentRole = null;
  public Jeus30EjbAssemblyComponentTabbedPane() {
    this(null);
  }

  /**
   * Any exception from jbInit is printed and swallowed, so the pane can be left only partly built.
   */
  public Jeus30EjbAssemblyComponentTabbedPane(Jeus30EjbBundleDescriptor descriptor) {
    try {
      this.descriptor = descriptor;
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Tab order is fixed here: "Module Info" is index 0 and "xmlPanel" is index 1.
   */
  protected void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"Security Role Mapping");
    this.setTabPlacement(JTabbedPane.BOTTOM);
    this.setPreferredSize(new Dimension(390, 350));
    this.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        this_mouseClicked(e);
      }
    });
    xmlViewer.setForeground(Color.blue);
    xmlViewer.setEditable(false);
    // The scroll pane is 15 px smaller than the pane's own 390x350 preferred size, giving 375x335,
    // so this line must run after setPreferredSize above.
    xmlViewerScrollPane.setPreferredSize(new Dimension((int)getPreferredSize().getWidth()-15, (int)getPreferredSize().getHeight()-15));
    moduleNameLabel.setPreferredSize(new Dimension(130, 18));
    moduleNameLabel.setText("Module name:");
    moduleName.setPreferredSize(new Dimension(240, 22));
    moduleName.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        moduleName_focusLost(e);
      }
    });
    userTableScrollPane.setMinimumSize(new Dimension(180, 80));
    userTableScrollPane.setPreferredSize(new Dimension(180, 80));
    addBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        addBtn_actionPerformed(e);
      }
    });
    addBtn.setMaximumSize(new Dimension(117, 29));
    addBtn.setMinimumSize(new Dimension(117, 29));
    addBtn.setPreferredSize(new Dimension(117, 29));
    roleTableScrollPane.setMinimumSize(new Dimension(180, 80));
    roleTableScrollPane.setPreferredSize(new Dimension(180, 80));
    rolePanel.setBorder(titledBorder1);
    rolePanel.setMinimumSize(new Dimension(384, 220));
    rolePanel.setPreferredSize(new Dimension(384, 170));
    ((FlowLayout)rolePanel.getLayout()).setAlignment(FlowLayout.CENTER);
    rmBtn.setMaximumSize(new Dimension(117, 29));
    rmBtn.setMinimumSize(new Dimension(117, 29));
    rmBtn.setPreferredSize(new Dimension(117, 29));
    rmBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        rmBtn_actionPerformed(e);
      }
    });
    this.add(moduleInfoPanel, "Module Info");
    this.add(xmlPanel,  "xmlPanel");
    xmlPanel.add(xmlViewerScrollPane, null);
    // add descriptor;
    if(descriptor != null) setDescriptor(descriptor);
    xmlViewerScrollPane.getViewport().setView(xmlViewer);
    rolePanel.add(roleTableScrollPane, null);
    rolePanel.add(userTableScrollPane, null);
    rolePanel.add(addBtn, null);
    rolePanel.add(rmBtn, null);
    roleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        roleTable_valueChanged(e);
      }
    });
    userTableScrollPane.getViewport().setView(userTable);
    roleTableScrollPane.getViewport().setView(roleTable);
    ((FlowLayout)rolePanel.getLayout()).setAlignment(FlowLayout.CENTER);
    moduleInfoPanel.add(moduleNameLabel, null);
    moduleInfoPanel.add(moduleName, null);
    moduleInfoPanel.add(rolePanel, null);
  }

  /**
   * This requires a non-null descriptor. The buttons are disabled again on every load, and only a
   * mouse click on the pane turns them back on.
   */
  void setDescriptorView(){
      moduleName.setText(descriptor.getModuleName());
      setXmlDocument();
      setRoleTableData();
      enableButtons(false);
  }
  public void setDescriptor(Jeus30EjbBundleDescriptor descriptor){
    this.descriptor = descriptor;
    setDescriptorView();
  }
  /**
   * Each call builds a new node from the descriptor's current state, replacing the cached one and
   * the viewer text.
   */
  void setXmlDocument(){
    xmlDocument = Jeus30XmlUtil.getNewJeusEjbBundleNode(descriptor);
    xmlViewer.setText(((ElementNode)xmlDocument).getXmlString());
  }
  /**
   * The cached node is returned as it is, so role and user edits made since the last setDescriptor
   * do not appear in it.
   */
  public ElementNode getXmlDocument(){
    if(xmlDocument == null) setXmlDocument();
    return xmlDocument;
  }

  /**
   * Both tables are cleared, so no users from the previous descriptor remain, and roles are listed
   * in the order the descriptor's iterator gives them.
   */
  void setRoleTableData(){
    removeTableModelContent(roleTableModel);
    removeTableModelContent(userTableModel);
    Iterator ite = descriptor.getSecurityRoleIterator();
    Jeus30SecurityRole sr = null;
    while(ite.hasNext()){
      String roleName = ((Jeus30SecurityRole)ite.next()).getRoleName();
      info("ROLE : "+roleName);
      roleTableModel.addRow(new Object[]{roleName});
    }
    roleTable.repaint();
  }
  // TableModel related methods..
  void removeTableModelContent(TableModel model){
    // Rows are removed from the last one down so the indices stay valid; with 3 rows it removes 2,
    // then 1, then 0.
    for(int i=model.getRowCount(); i>0; i--) model.removeRow(i-1);
  }

  /**
   * This runs on every selection change, including a cleared selection. The user table is emptied
   * first so it never shows the users of a role that is no longer selected.
   */
  void roleTable_valueChanged(ListSelectionEvent e) {
      removeTableModelContent(userTableModel);
      int row = roleTable.getSelectedRow();
      // selection was cleared, e.g. while the role rows are being removed
      if(row < 0) return;
      // The role is looked up by the name in column 0 of the selected row.
      currentRole = descriptor.getSecurityRole((String)roleTableModel.getValueAt(row, 0));
      for(int i=0; i<currentRole.getUserSize(); i++){
        userTableModel.addRow(new Object[]{currentRole.getUserAt(i)});
      }
      
  }
  void addBtn_actionPerformed(ActionEvent e) {
    if(currentRole == null) return;
    String newName = getNewUserName();
    userTableModel.addRow(new Object[]{newName});
    // The table row and the role's user list are both updated, which keeps the two in step.
    currentRole.putUser(newName);
  }
  void rmBtn_actionPerformed(ActionEvent e) {
    if(currentRole == null) return;
    // The value is -1 when no user row is selected.
    int row = userTable.getSelectedRow();
    if(row < 0) return;
    currentRole.removeUser((String)userTableModel.getValueAt(row, 0));
    userTableModel.removeRow(row);
  }

  /**
   * The search starts at the current user count and counts up until it finds a free name. For
   * example, with users "User0" and "User2" the count is 2, "User2" is taken, and "User3" is
   * returned.
   */
  String getNewUserName(){
    int index = currentRole.getUserSize();
    String newName = "User"+index;
    while(currentRole.containsUser(newName)){
      index++;
      newName = "User"+index;
    }
    return newName;
  }
  void enableButtons(boolean b){
    addBtn.setEnabled(b);
    rmBtn.setEnabled(b);
  }
  /**
   * The descriptor is updated only when the field loses focus. An empty text is ignored and the
   * previous module name is kept.
   */
  void moduleName_focusLost(FocusEvent e) {
      String s = moduleName.getText();
      if(s == null || s.equals("")) return;
      descriptor.setModuleName(s);
  }

  /**
   * Any click on the tab pane enables both buttons.
   */
  void this_mouseClicked(MouseEvent e) {
    enableButtons(true);
  }
}
