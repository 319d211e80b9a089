/*
 * Shows an EJB descriptor's transaction type as two radio buttons and, for container-managed
 * transactions, each method's transaction attribute in a three-column table whose Transaction
 * column is edited with a combo box. setDescriptor stores the descriptor and calls
 * setDescriptorView, which fills the table and selects the radio button that matches the
 * descriptor's type. Choosing a radio button writes the type back: container managed reloads the
 * rows from the descriptor's methods, and bean managed clears both the descriptor's container
 * transactions and the rows. Both button handlers read descriptor, so setDescriptor must run
 * before the buttons are used.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/*<li> Displays the ejb's (descriptor's) transaction type and container transactions.
<li> Container Managed | Bean Managed selection updates the descriptor.
<li> Transaction attribute of each method is edited in the table.
 */
public class ContainerTransactionPanel extends JPanel{
    /**
     * When true, setValueAt and setDescriptorView print trace lines through info.
     */
    boolean DEBUG = false;
	String className = "ContainerTransactionPanel";
	void info(String msg){
		// Prints every time; callers check DEBUG first.
		System.out.println(className + "> " + msg);
	}


  JScrollPane roleScrollPane = new JScrollPane();
  GridBagLayout secLayout = new GridBagLayout();
  TableModel secTableModel = new TableModel(this, new String [] {"Interface","Method","Transaction"}, 0);
  /**
   * The combo lists the attribute values EjbDescriptor gives for CONTAINER_TRANSACTION; jbInit
   * installs it on the Transaction column.
   */
  DefaultCellEditor cbEditor = new DefaultCellEditor(new JComboBox(EjbDescriptor.getTransactionOnType
	(EjbDescriptor.CONTAINER_TRANSACTION)));
  JTable roleTable = new JTable(secTableModel);
  JRadioButton containerManagedBtn = new JRadioButton("Container Managed");
  JRadioButton beanManagedBtn = new JRadioButton("Bean Managed");
  /**
   * Makes the two radio buttons mutually exclusive.
   */
  ButtonGroup manageGrp = new ButtonGroup();

	
	/* 
	 * Method : table model for Container Transactions.
	 */
  static class TableModel extends DefaultTableModel{
	private final ContainerTransactionPanel panel;
	EjbDescriptor descriptor;
    public TableModel(ContainerTransactionPanel panel, Object[] headerNames, int rowCnt){
      super(headerNames, rowCnt);
	  this.panel = panel;
    }

	/**
	 * Clears only the rows, leaving the descriptor untouched.
	 */
	public void removeAll(){
		int len = super.getRowCount() -1;
		for (int i =len; i >=0; i--){
			super.removeRow(i);
		}
	}

    public void setData(EjbDescriptor descriptor){
      // remove all rows
      this.descriptor =descriptor;
	  removeAll();

	  // One row per method descriptor, in iterator order; setValueAt relies on that order through
	  // descriptor.getMethod(row).
	  for (Iterator i = descriptor.getMethodDescriptorIterator(); i.hasNext();){
	  	MethodDescriptor mdesc = (MethodDescriptor)i.next();
		Object[] data = mdesc.toArray();
		// When a method has no container transaction, "Required" is only shown and is not stored
		// until the cell is edited; an interface of "" with no transaction gives the row {"ALL",
		// name, "Required"}.
		if (descriptor.getContainerTransaction(mdesc) != null){
			data[2] = descriptor.getContainerTransaction(mdesc).getAttribute();
		}
		else {
			data[2] = "Required";
		}
		if (data[0].equals("")){
			data[0] ="ALL";
		}
        super.addRow(data);
       }
	}

	public void removeAllData(){
		if (descriptor != null){
			// Unlike removeAll, this also deletes the container transactions from the descriptor;
			// the null check lets it run before any descriptor is set.
			descriptor.clearContainerTransactions();
		}
		removeAll();
	}

	public Class getColumnClass(int column){
		// The class is taken from the value in the first row.
		return getValueAt(0, column).getClass();
	}

	public boolean isCellEditable(int row, int col){
		// Only column 2, Transaction, can be edited; Interface and Method are read-only.
		if (col < 2){ return false; }
		else return true;
	}

    public void setValueAt(Object value, int row, int column){
	  // Stores the chosen attribute on the method found by row index, so row order must match the
	  // descriptor's method order.
	  descriptor.addContainerTransaction(descriptor.getMethod(row), (String)value);
	   if (panel.DEBUG) {
	   	 panel.info("descriptor container txns : "+descriptor.getContainerTransactions().size()
	   	 		+ descriptor.getContainerTransaction(descriptor.getMethod(row)).getAttribute());
	   }
      super.setValueAt(value, row, column);
	  
	}

    
  }
  Border border1;
  TitledBorder titledBorder1;
  /**
   * Shared with the table model through setData; both radio handlers use it.
   */
  EjbDescriptor descriptor;
  public ContainerTransactionPanel()
  {
	try{
	  jbInit();
	}
	catch(Exception e){
	  e.printStackTrace();
	}
  }

  private void jbInit() throws Exception{
	this.border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	this.titledBorder1 = new TitledBorder(
	  new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)), "Container Transactions");
	// Looked up by header name, which must match the "Transaction" column name given to the model.
	roleTable.getColumn("Transaction").setCellEditor(cbEditor);
	roleScrollPane.setPreferredSize(new Dimension(350, 100));
	roleScrollPane.setMinimumSize(new Dimension(350, 100));
	setLayout(secLayout);
	GridBagConstraints c = new GridBagConstraints();
	c.anchor = GridBagConstraints.NORTHWEST;
	containerManagedBtn.addActionListener(new ActionListener(){
	  public void actionPerformed(ActionEvent e){
		setContainerManaged();
	  }
	});
	beanManagedBtn.addActionListener(new ActionListener(){
	  public void actionPerformed(ActionEvent e){
		setBeanManaged();
	  }
	});
	manageGrp.add(containerManagedBtn);
	// Radio buttons go in rows 0 and 1, and the table fills row 2 across two columns.
	c.gridy = 0;
	secLayout.setConstraints(containerManagedBtn, c);
	this.add(containerManagedBtn);
	manageGrp.add(beanManagedBtn);
	c.gridy =1;
	secLayout.setConstraints(beanManagedBtn, c);
	this.add(beanManagedBtn);
	setBorder(titledBorder1);
	setMinimumSize(new Dimension(380, 130));
	setPreferredSize(new Dimension(380, 130));
	c.gridy = 2 ;
	c.gridwidth = 2;
	secLayout.setConstraints(roleScrollPane, c);
	this.add(roleScrollPane);
	roleScrollPane.getViewport().add(roleTable, null);
  }
	
	/*
	 * Method : setDescriptorView
	 *  - fill the table from the descriptor and select its transaction type.
	 */

	void setDescriptorView(){
	  if (DEBUG) info("Value :: "+descriptor + ",");
	  secTableModel.setData(descriptor);
	  // Any type other than CONTAINER_TRANSACTION is shown as bean managed.
	  if (descriptor.getTransactionType().equals(EjbDescriptor.CONTAINER_TRANSACTION) ){
	    setContainerManaged();
	  }else {
	    setBeanManaged();
	  }
	}

  public void setDescriptor(EjbDescriptor desc){
	descriptor = desc;
	setDescriptorView();
  }

  void setContainerManaged(){
	  // For an EntityEjbDescriptor the other radio button is disabled, which locks the current
	  // choice.
	  if (descriptor instanceof cobalt.deployment.descriptor.EntityEjbDescriptor){
		beanManagedBtn.setEnabled(false);
	  } else {
		beanManagedBtn.setEnabled(true);
	  }
		containerManagedBtn.setEnabled(true);
		containerManagedBtn.setSelected(true);
	// Writes the type back, then reloads the rows.
	descriptor.setTransactionType(EjbDescriptor.CONTAINER_TRANSACTION);;
	secTableModel.setData(descriptor);
  }

  void setBeanManaged(){
	if (descriptor instanceof cobalt.deployment.descriptor.EntityEjbDescriptor){
	  containerManagedBtn.setEnabled(false);
	} else {
	  containerManagedBtn.setEnabled(true);
	}
		beanManagedBtn.setEnabled(true);
		beanManagedBtn.setSelected(true);
		descriptor.setTransactionType(EjbDescriptor.BEAN_TRANSACTION);
	// The descriptor's container transactions are deleted, so switching back to container managed
	// shows "Required" for every method.
	secTableModel.removeAllData();
  }
}
