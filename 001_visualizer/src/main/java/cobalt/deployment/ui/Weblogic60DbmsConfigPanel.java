/*
 * Edits the database settings of one entity bean descriptor: its EJB name, its DataSource or
 * connection-pool resource, its table name, its field-to-column map and its finder list.
 * setDescriptor loads the descriptor into the widgets. Focus-lost and radio-button handlers then
 * write single values straight back to the same descriptor. Cell edits reach the descriptor
 * through TableModel.setValueAt, which calls back into setTableData. Selecting a finder row looks
 * the finder up by position and shows it in the embedded finder panel.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60DbmsBeanDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60Finder;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class Weblogic60DbmsConfigPanel extends JPanel {
  /**
   * When true, info prints each message to standard output, prefixed with the runtime class name.
   */
  boolean DEBUG = true;
  
  void info(String str){
  	if(DEBUG){
  		System.out.println(this.getClass().getName() + "> "
  		              + str);
  	}
  }
  
  JTextField ejbName = new JTextField();
  JLabel ejbLabel = new JLabel();
  ButtonGroup resourceGrp = new ButtonGroup();
  JTextField tableName = new JTextField();
  JLabel tableLabel = new JLabel();
  JScrollPane fieldScrollPane = new JScrollPane();
  /**
   * Each cell edit in this model is passed to setTableData, and the model keeps whatever value
   * that method returns.
   */
  TableModel fieldTableModel = new TableModel(this, new String[] {"Field Name", "Table Column"});    
  JTable fieldTable = new JTable(fieldTableModel);
  TableModel finderTableModel = new TableModel(this, new String[] {"Finder List"});
  JScrollPane finderScrollPane = new JScrollPane();
  JTable finderTable = new JTable(finderTableModel);
  /**
   * Stays null until setDescriptor receives a non-null value, and the edit handlers below
   * dereference it without a check.
   */
  Weblogic60DbmsBeanDescriptor descriptor = null;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  Weblogic60FinderPanel finderPanel = new Weblogic60FinderPanel();
  JTextField rscName = new JTextField();
  JLabel rscLabel = new JLabel();
  JLabel rscTypeLabel = new JLabel();
  JRadioButton dsBtn = new JRadioButton();
  JRadioButton poolBtn = new JRadioButton();
  // todo: add more component for the data source or connection pool
  
  public Weblogic60DbmsConfigPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    ejbLabel.setPreferredSize(new Dimension(100, 18));
    ejbLabel.setMinimumSize(new Dimension(100, 18));
    ejbLabel.setText("EJB Name:");
    
    ejbName.setPreferredSize(new Dimension(160, 22));
    
    tableName.setPreferredSize(new Dimension(160, 22));
    tableName.addFocusListener(new FocusAdapter() {
	  public void focusLost(FocusEvent e) {
	    tableName_focusLost(e);
	  }
    });
    tableLabel.setPreferredSize(new Dimension(100, 18));
    tableLabel.setMinimumSize(new Dimension(100, 18));
    tableLabel.setText("Table Name:");
    
    fieldScrollPane.setPreferredSize(new Dimension(270, 80));
    finderScrollPane.setPreferredSize(new Dimension(270, 80));
    finderTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	  public void valueChanged(ListSelectionEvent e) {
	    finderTable_valueChanged(e);
	  }
    });
    jLabel1.setText("Field Table");
    jLabel2.setText("Finder List");
    finderPanel.setPreferredSize(new Dimension(300, 210));
    rscName.addFocusListener(new FocusAdapter() {
	  public void focusLost(FocusEvent e) {
	    rscName_focusLost(e);
	  }
    });
    rscName.setPreferredSize(new Dimension(160, 22));
    rscLabel.setText("Resource Name:");
    rscLabel.setMinimumSize(new Dimension(100, 18));
    rscLabel.setPreferredSize(new Dimension(100, 18));
    rscTypeLabel.setPreferredSize(new Dimension(100, 18));
    rscTypeLabel.setMinimumSize(new Dimension(100, 18));
    rscTypeLabel.setText("Resource Type:");
    dsBtn.setText("DataSource");
    dsBtn.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent ev) {
	    dsBtn_actionPerformed(ev);
	  }
    });
    poolBtn.setPreferredSize(new Dimension(65, 26));
    poolBtn.setMinimumSize(new Dimension(65, 26));
    poolBtn.setText("Pool");
    poolBtn.addActionListener(new ActionListener() {
	  public void actionPerformed(ActionEvent ev) {
	    poolBtn_actionPerformed(ev);
	  }
    });
    resourceGrp.add(poolBtn);
    resourceGrp.add(dsBtn);
    add(ejbLabel, null);
    add(ejbName, null);
    add(rscLabel, null);
    add(rscName, null);
    add(rscTypeLabel, null);
    add(poolBtn, null);
    add(dsBtn, null);
    add(tableLabel, null);
    add(tableName, null);
    add(jLabel1, null);
    add(fieldScrollPane, null);
    add(jLabel2, null);
    fieldScrollPane.getViewport().add(fieldTable, null);
    add(finderScrollPane, null);
    finderScrollPane.getViewport().add(finderTable, null);
    add(finderPanel);
  }

  /**
   * A null descriptor is stored, but the widgets keep showing the previous descriptor's values.
   */
  public void setDescriptor(Weblogic60DbmsBeanDescriptor descriptor) {
  	this.descriptor = descriptor;
  	if(descriptor != null){
  		setDescriptorView();
  	}
  }
  
  void setDescriptorView(){
    ejbName.setText(descriptor.getEjbName());
    // A descriptor with no DataSource name is shown as pool-based. For example, a dsName of null
    // and a poolName of "p1" selects Pool and puts "p1" in the resource field.
    if(descriptor.getDsName() == null) {
      poolBtn.setSelected(true);
      rscName.setText(descriptor.getPoolName());
      
    }
    else {
      dsBtn.setSelected(true);
      rscName.setText(descriptor.getDsName());
    }
    
    tableName.setText(descriptor.getTableName());
    // Rows from an earlier descriptor are removed before the new rows are added.
    fieldTableModel.clear();
  	Iterator iter = descriptor.getFieldIterator();
  	while(iter.hasNext()){
  		Object key = iter.next();
  		fieldTableModel.addRow(new Object[]{key, descriptor.getField(key)});
  	}
  	finderTableModel.clear();
  	iter = descriptor.getFinderIterator();
  	while(iter.hasNext()){
  		Weblogic60Finder finder = (Weblogic60Finder)iter.next();
  		finderTableModel.addRow(new Object[]{finder.getFinderString()});
  	}
  	// Refilling the finder table drops its selection, so the detail panel is emptied to match.
  	finderPanel.setDescriptor(null);
  }
    
  /**
   * Returns the value the model should store. The field model always takes the new value, and the
   * finder model keeps the old value unless the new value is a Boolean.
   */
  Object setTableData(TableModel model, String row, Object old, Object newValue){
  	if(model == fieldTableModel){
  		// The row argument is the column-0 text of the edited row, so the field name is the key
  		// and the edited column text is the value.
  		descriptor.putField(row, (String) newValue);
  		return newValue;
    }
  	else{
  		if(!(newValue instanceof Boolean)){
  			return old;
  		}
  		else{
  			// The finder is found by the finder table's current selection, not by the edited row.
  			Weblogic60Finder finder = getFinderAt(finderTable.getSelectedRow());
  			finder.setUpdate(((Boolean)newValue).toString());
  			return newValue;
  		}
    }
  }
  
  /**
   * Advances a fresh finder iterator index+1 times, so index 2 returns the third finder. An index
   * of -1 skips the loop and returns null.
   */
  Weblogic60Finder getFinderAt(int index){
    Iterator iter = descriptor.getFinderIterator();
    Weblogic60Finder finder = null;
    for(int i = 0; i <= index; i++){
      finder = (Weblogic60Finder)iter.next();
    }
    return finder;
  }
  
  //Event Handling
  void finderTable_valueChanged(ListSelectionEvent e) {
    // Clearing the table fires this handler with row -1, which gives a null finder and empties the
    // finder panel.
    Weblogic60Finder finder = getFinderAt(finderTable.getSelectedRow());
  	finderPanel.setDescriptor(finder);
  }
  
  static class TableModel extends DefaultTableModel{
    private final Weblogic60DbmsConfigPanel panel;

    public TableModel(Weblogic60DbmsConfigPanel panel, String[] columns){
      super(columns, 0);
      this.panel = panel;
    }
    
    /**
     * Removes rows from last to first, so each remaining index stays valid while rows are removed.
     */
    public void clear(){
    	for(int i = getRowCount() - 1; i >= 0; i--){
    		super.removeRow(i);
    	}
    }
    
    /**
     * Column 0 holds the key (a field name or finder string) and is read-only. Every other column
     * is editable.
     */
    public boolean isCellEditable(int row, int col){
      if(col == 0){
        return false;
      }
      else return true;
    }
    
    public Class getColumnClass(int col){
      // The column type is taken from the value in row 0 of that column.
      return getValueAt(0, col).getClass();
    }
    
    public void setValueAt(Object aValue, int row, int col){
      // The panel decides the stored value, so a rejected edit writes the old value back into the
      // cell.
      Object value = panel.setTableData(this, String.valueOf(getValueAt(row, 0)),
                                        getValueAt(row, col), aValue);
      super.setValueAt(value, row, col);
    }
  }
  void tableName_focusLost(FocusEvent e) {
    descriptor.setTableName(tableName.getText());
  }
  /**
   * The text goes to the pool name or the DataSource name, whichever radio button is selected.
   */
  void rscName_focusLost(FocusEvent e) {
    if(poolBtn.isSelected()) {
      descriptor.setPoolName(rscName.getText());
    }
    else {
      descriptor.setDsName(rscName.getText());
    }
  }
  
  /**
   * Switching to DataSource copies the current resource text into dsName. The pool name is left as
   * it was.
   */
  void dsBtn_actionPerformed(ActionEvent e) {
    if(dsBtn.isSelected()) {
      descriptor.setDsName(rscName.getText());
    }
  }
  void poolBtn_actionPerformed(ActionEvent e) {
    if(poolBtn.isSelected()) {
      descriptor.setPoolName(rscName.getText());
    }
  }
}
