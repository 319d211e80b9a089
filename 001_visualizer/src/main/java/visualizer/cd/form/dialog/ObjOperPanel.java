/*
 * Edits one operation of the model in a two-tab dialog: a General tab for name, stereotype, return
 * type, visibility and documentation, and a Parameter tab with a table of parameters. The nested
 * GeneralPanel and ParameterPanel build their widgets straight into this panel's fields, so both
 * tabs and the Ok handler share one set of controls. Parameter edits go into parameterVector,
 * which ParameterTableModel reads on every call, and reach the operation only when Ok assigns that
 * vector to it. On Ok, type names the model does not know are added to it before being linked, the
 * views are refreshed and the dialog closes; Cancel only closes.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import visualizer.cd.data.object.ObjNameTypeT;
import visualizer.cd.data.object.ObjOperationT;
import visualizer.cd.data.object.ObjParameterT;
import visualizer.cd.data.object.ObjTypeT;

/** Panel for editing operations */
public class ObjOperPanel extends DefaultDialogPanel implements ActionListener {
  /**
   * Reacts to each tab switch by turning double buffering on for the repaint manager serving this
   * panel, if it is off, and re-validating the tabbed pane so the newly shown tab is laid out.
   */
  class ChangeHandler implements ChangeListener {
    public void stateChanged(ChangeEvent event) {
      JTabbedPane tabbedPane = (JTabbedPane)event.getSource();
      
      RepaintManager currentManager = RepaintManager.currentManager(ObjOperPanel.this);
      
      if(currentManager.isDoubleBufferingEnabled() == false) {
        currentManager.setDoubleBufferingEnabled(true);
      }
      
      ObjOperPanel.this.tabbedPane.validate();
    }
  }
  
  /**
   * Owning dialog; its title follows the operation name, and Ok and Cancel close it through
   * windowClosing.
   */
  protected ObjOperDialog operDialog;
  /**
   * The operation being edited; only the Ok handler writes to it, and its model both supplies the
   * type names and receives new ones.
   */
  protected ObjOperationT operation;
  
  protected JTabbedPane tabbedPane;
  
  protected JTextField nameField;
  protected JTextField stereotypeField;
  protected JComboBox visibilityField;
  protected JComboBox returnTypeField;
  protected JTextField initialValueField;
  protected JTextArea documentTextArea;
  
  protected JTable parameterTable;
  protected ParameterTableModel parameterTableModel;
  /**
   * Row index of the parameter last selected or acted on in the table, -1 when none; set by
   * ParameterPanel's selection listener and by its New and Apply actions.
   */
  private int curParam = -1;
  
  protected JButton okButton, cancelButton;
  
  /**
   * Working list of ObjParameterT rows shown in the parameter table, filled by ParameterPanel from
   * the operation's parameters and handed to the operation on Ok.
   */
  protected Vector parameterVector;
  
  //constructor
  
  public ObjOperPanel(ObjOperDialog operDialog, ObjOperationT operation) {
    this.operDialog = operDialog;
    this.operation = operation;
    // initializeControls must run first: it creates okButton and cancelButton, which
    // registerListeners then subscribes to.
    initializeControls();
    registerListeners();
  }
  
  //methods
  
  protected void initializeControls() {
    setLayout(new BorderLayout());
    
    operDialog.setTitle("Edit Operation : "+operation.name);
    
    //tabbedPane
    tabbedPane = new JTabbedPane();
    tabbedPane.addChangeListener(new ChangeHandler());
    tabbedPane.setBorder(new EmptyBorder(0,0,10,0)); //insets
    // Building the two tab panels is what fills nameField, returnTypeField, parameterTable,
    // parameterVector and the other widget fields, so they are non-null only after these lines.
    tabbedPane.addTab("General",new GeneralPanel(this));
    tabbedPane.addTab("Parameter", new ParameterPanel(this));
    
    //buttons
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    okButton = new JButton("Ok");
    cancelButton = new JButton("Cancel");
    panel.add(okButton);
    panel.add(Box.createRigidArea(new Dimension(10,1)));
    panel.add(cancelButton);
    
    add(tabbedPane, BorderLayout.CENTER);
    add(panel, BorderLayout.SOUTH);
  }
  
  protected void registerListeners() {
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
  }
  
  /**
   * Splits text of the form name:type into a name and a type looked up in the model; for example
   * "count : int" gives name count and type int, while "count" alone gives type void. Returns null
   * for an empty string. A type name the model does not know is added to it and then looked up
   * again, so the returned type comes from the model's list.
   */
  protected ObjNameTypeT parseNameType(String str) {
    String typeName;
    ObjNameTypeT variableType = new ObjNameTypeT();
    
    if(str.length() == 0)
      return null;
    
    StringTokenizer tokenizer = new StringTokenizer(str, ":");
    if(tokenizer.hasMoreTokens()) {
      variableType.name = tokenizer.nextToken().trim();
      if(tokenizer.hasMoreTokens()) {
        typeName = tokenizer.nextToken().trim();
        typeName.substring(1, typeName.length());
      }
      else
        typeName = "void";
    }
    else {
      // Reached when the text yields no tokens, such as a string made only of colons; the whole
      // string then becomes the name.
      variableType.name = str;
      typeName = "void";
    }
    
    variableType.type = operation.model.findType(typeName);
    if(variableType.type == null) {
      operation.model.addType(typeName);
      variableType.type = operation.model.findType(typeName);
    }
    
    return variableType;
  }
  
  public void actionPerformed(ActionEvent event) {
    if(event.getSource() == okButton) {
      // All writes to the operation happen between setUpdate(false) and setUpdate(true);
      // startObserver is cleared and updateViews called only after that.
      operation.model.setUpdate(false);
      operation.name = nameField.getText();
      operation.visibility = (String)visibilityField.getSelectedItem();
      operation.stereotype = stereotypeField.getText();
      operation.document = documentTextArea.getText();
      
      operDialog.setTitle("Edit Operation : "+operation.name);
      
      //return type
      String returnTypeName = (String)returnTypeField.getSelectedItem();
      ObjTypeT returnType = operation.model.findType(returnTypeName);
      if(returnType == null) {
        operation.model.addType(returnTypeName);
        returnType = operation.model.findType(returnTypeName);
      }
      operation.returnType = returnType;
      
      //parameter
      operation.parameters = parameterVector;
      
      //after done
      operation.model.setUpdate(true);
      operation.model.startObserver = null;
      operation.model.updateViews();
      // The Ok event is passed on to the dialog before the dialog is closed.
      operDialog.actionDispatch(event);
      
      operDialog.windowClosing(null);
    }
    
    if(event.getSource() == cancelButton)
      operDialog.windowClosing(null);
  }
  
  /** General panel */
  static class GeneralPanel extends JPanel {
    /**
     * Receives every widget this panel creates, so the Ok handler can read them.
     */
    private final ObjOperPanel owner;
    
    //constructor
    
    public GeneralPanel(ObjOperPanel owner) {
      this.owner = owner;
      setLayout(new BorderLayout());
      setBorder(new EmptyBorder(0,0,10,0));
      
      JPanel panel1 = new JPanel();
      JPanel panel2 = new JPanel();
      JPanel panel3 = new JPanel();
      JPanel panel7 = new JPanel(new BorderLayout());
      
      panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
      panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));
      panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));
      
      JPanel panel8 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      owner.nameField = new JTextField(20);
      owner.nameField.setText(owner.operation.name);
      panel8.add(owner.nameField);
      panel1.add(new JLabel("Name : "));
      panel1.add(panel8);
      
      JPanel panel6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      owner.stereotypeField = new JTextField(10);
      owner.stereotypeField.setText(owner.operation.stereotype);
      panel6.add(owner.stereotypeField);
      
      // Return-type choices are the names of the model's types at the moment the tab is built; the
      // combo is editable so a new name can be typed, which Ok then adds to the model.
      Vector elements = new Vector();
      for(Enumeration e = owner.operation.model.types.elements(); e.hasMoreElements();) {
        elements.add(((ObjTypeT)e.nextElement()).name);
      }
      
      JPanel panel14 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      owner.returnTypeField = new JComboBox(elements);
      panel14.add(owner.returnTypeField);
      owner.returnTypeField.setEditable(true);
      owner.returnTypeField.setSelectedItem(owner.operation.returnType.name);
      panel2.add(new JLabel("Stereo Type : "));
      panel2.add(panel6);
      
      panel2.add(new JLabel("Return Type : "));
      panel2.add(panel14);
      
      JPanel panel12 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      owner.visibilityField = new JComboBox();
      owner.visibilityField.addItem("public");
      owner.visibilityField.addItem("protected");
      owner.visibilityField.addItem("private");
      owner.visibilityField.addItem("implementation");
      owner.visibilityField.setSelectedItem(owner.operation.visibility);
      
      panel12.add(owner.visibilityField);
      panel3.add(new JLabel("Visibility : "));
      panel3.add(panel12);
      
      panel7.add(new JLabel("Documentation :"),BorderLayout.WEST);
      owner.documentTextArea = new JTextArea();
      owner.documentTextArea.setText(owner.operation.document); //documentation
      
      JPanel panel9 = new JPanel();
      panel9.setLayout(new BoxLayout(panel9, BoxLayout.Y_AXIS));
      panel9.add(panel1);
      panel9.add(panel2);
      panel9.add(panel3);
      panel9.add(Box.createVerticalStrut(10));
      panel9.add(panel7);
      add(panel9, BorderLayout.NORTH);
      // The documentation area takes the centre and grows with the dialog, while the labelled rows
      // stay packed at the top.
      add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
    }
  }
  
  /** Table model for the parameters' JTable */
  static class ParameterTableModel extends AbstractTableModel {
    final String[] names; //column names
    
    /**
     * Rows are read from owner.parameterVector on each call, so changes to that vector show once
     * fireTableDataChanged is called.
     */
    private final ObjOperPanel owner;
    
    //constructor
    
    ParameterTableModel(ObjOperPanel owner) {
      this.owner = owner;
      names = new String[]{"Name","Type"};
    }
    
    //methods
    
    public int getColumnCount() {
      return names.length;
    }
    
    public int getRowCount() {
      return owner.parameterVector.size();
    }
    
    /**
     * Column 0 yields the parameter name; any other column yields the name of its type.
     */
    public Object getValueAt(int row, int col) {
      ObjParameterT p = (ObjParameterT)owner.parameterVector.elementAt(row);
      if(col == 0)
        return p.name;
      return p.type.name;
    }
    
    public String getColumnName(int col) {
      return names[col];
    }
    
    public Class getColumnClass(int col) {
      // Takes each column's class from the first row's value, which is a String for both columns
      // here.
      return getValueAt(0,col).getClass();
    }
    
    /**
     * Both the Name and the Type column can be edited; any other index cannot.
     */
    public boolean isCellEditable(int row, int col) {
      if(col == 0)
        return true;
      if(col == 1)
        return true;
      else
        return false;
    }
    
    /**
     * Writes an edited cell back into the working parameter: column 0 stores the text as its name,
     * column 1 resolves the typed or chosen type name through the model, adding it when absent, so
     * entering "Money" where the model lacks it creates that type and links it.
     */
    public void setValueAt(Object aValue, int row, int col) {
      ObjOperPanel dialogPanel = owner;
    
      if(col == 0) {
        ObjParameterT p = (ObjParameterT)dialogPanel.parameterVector.elementAt(row);
        p.name = (String)aValue;
      }
      else
      if(col == 1) {
        String typeName = aValue.toString();
        ObjParameterT p = (ObjParameterT)dialogPanel.parameterVector.elementAt(row);
        ObjTypeT type = dialogPanel.operation.model.findType(typeName);
        
        if(type != null)
          p.type = type;
        else {
          dialogPanel.operation.model.addType(typeName);
          p.type = dialogPanel.operation.model.findType(typeName);
        }
      }
    }
  }
  
  /** Parameter panel */
  static class ParameterPanel extends JPanel implements ActionListener, ListSelectionListener {
    /**
     * Free text in name:type form, filled from the selected row and parsed by Apply.
     */
    protected JTextField parameterField;
    protected JButton paramNew, paramDel, paramMod;
    
    private final ObjOperPanel owner;
    
    //constructor
    
    public ParameterPanel(ObjOperPanel owner) {
      this.owner = owner;
      setLayout(new BorderLayout());
      setBorder(new EmptyBorder(10,10,10,10));
      
      // The table edits this new vector, filled with each parameter's Clone result, rather than
      // operation.parameters itself, so adding or deleting rows leaves the operation's own list
      // alone until Ok.
      owner.parameterVector = new Vector();
      for(Enumeration e = owner.operation.parameters.elements(); e.hasMoreElements();) {
        ObjParameterT p = (ObjParameterT)e.nextElement();
        owner.parameterVector.addElement(p.Clone());
      }
      
      owner.parameterTableModel = new ParameterTableModel(owner);
      owner.parameterTable = new JTable(owner.parameterTableModel);
      // Single selection keeps getSelectedRow meaningful for Delete and Apply.
      owner.parameterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      owner.parameterTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      
      owner.parameterTable.getSelectionModel().addListSelectionListener(this);
      
      //JComboBox
      
      Vector elements = new Vector();
      for(Enumeration e = owner.operation.model.types.elements(); e.hasMoreElements();) {
        elements.add(((ObjTypeT)e.nextElement()).name);
      }
      
      // Editable so a type name the model does not yet have can be typed into the Type column;
      // setValueAt then adds it.
      JComboBox jcombo = new JComboBox(elements);
      jcombo.setEditable(true); //allow to specify new type
      
      //set column editors
      
      TableColumnModel tcm = owner.parameterTable.getColumnModel();
      tcm.getColumn(0).setCellEditor(new DefaultCellEditor( new JTextField() ));
      tcm.getColumn(1).setCellEditor(new DefaultCellEditor( jcombo ));
      
      //JScrollPane
      
      add(new JScrollPane(owner.parameterTable), BorderLayout.CENTER);
      
      JPanel panel3 = new JPanel();
      // Two rows: the text field above, the New, Delete and Apply buttons below.
      panel3.setLayout(new GridLayout(2,1));
      parameterField = new JTextField(30);
      panel3.add(parameterField);
      
      JPanel panel4 = new JPanel();
      panel4.setLayout(new GridLayout(1,3));
      paramNew = new JButton("New");
      paramNew.addActionListener(this);
      paramDel = new JButton("Delete");
      paramDel.addActionListener(this);
      paramMod = new JButton("Apply");
      paramMod.addActionListener(this);
      
      panel4.add(paramNew);
      panel4.add(paramDel);
      panel4.add(paramMod);
      panel3.add(panel4);
      add(panel3, BorderLayout.SOUTH);
    }
    
    /** implementation of ListSelectionListener */
    
    public void valueChanged(ListSelectionEvent e) {
      // Copies the selected row into the text field as name:type, the form parseNameType reads, so
      // it can be edited and applied back.
      owner.curParam = owner.parameterTable.getSelectedRow();
      if(owner.curParam != -1) {
        ObjParameterT p = (ObjParameterT)owner.parameterVector.elementAt(owner.curParam);
        parameterField.setText(p.name+":"+p.type.name);
      }
    }
    
    //implementation of ActionListener
    
    public void actionPerformed(ActionEvent event) {
      if(event.getSource() == paramNew) {
        String str = parameterField.getText();
        //if empty string
        if(str == null || str.equals(""))
          parameterField.setText("parameter:type");
        
        ObjParameterT p = new ObjParameterT(owner.operation.model, owner.operation, "parameter");
        owner.parameterVector.addElement(p);
        
        // The table must learn of the new row before it can be selected; selecting it fires
        // valueChanged, which copies the row into the text field.
        owner.parameterTableModel.fireTableDataChanged();
        owner.curParam = owner.parameterVector.size()-1;
        owner.parameterTable.setRowSelectionInterval(owner.curParam, owner.curParam);
      }
      
      if(event.getSource() == paramDel) {
        int row = owner.parameterTable.getSelectedRow();
        
        if(row != -1) {
          owner.parameterVector.removeElementAt(row);
          parameterField.setText("");
          
          owner.parameterTableModel.fireTableDataChanged();
          // Selection moves to the row above the deleted one: deleting row 2 selects row 1, while
          // deleting row 0 leaves nothing selected.
          row--;
          if(row >= 0)
            owner.parameterTable.setRowSelectionInterval(row, row);
        }
        else
          owner.parameterTableModel.fireTableDataChanged();
      }
      
      if(event.getSource() == paramMod) {
        owner.curParam = owner.parameterTable.getSelectedRow();
        
        if(owner.curParam != -1) {
          String str = parameterField.getText();
          // Blank or whitespace-only text is ignored, so the row keeps its values, but the table
          // is still refreshed and the row reselected.
          if(str != null && !(str.trim().equals(""))) {
            ObjParameterT p = (ObjParameterT)owner.parameterVector.elementAt(owner.curParam);
            ObjNameTypeT variableType = owner.parseNameType(str);
            if(variableType != null) {
              p.name = variableType.name;
              p.type = variableType.type;
            }
            owner.parameterVector.setElementAt(p, owner.curParam);
          }
          // The row is saved first because refreshing the table clears the selection, which sets
          // curParam back to -1 through valueChanged; reselecting keeps the same parameter shown.
          int row = owner.curParam;
          owner.parameterTableModel.fireTableDataChanged();
          owner.parameterTable.setRowSelectionInterval(row, row);
        }
        else {
          parameterField.setText("");
          owner.parameterTableModel.fireTableDataChanged();
        }
      }
    }
  }
}
