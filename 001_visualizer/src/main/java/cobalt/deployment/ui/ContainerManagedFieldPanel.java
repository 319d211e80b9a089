/*
 * Shows the fields of a FieldTable as a two-column name and description table, and keeps the table
 * and the FieldTable in step. The nested TableModel overrides setValueAt, addRow and removeRow, so
 * every cell edit and every Add or Del click changes the FieldTable as well as the visible rows.
 * Loading goes through setData, which calls the superclass row methods so that filling the table
 * writes nothing back. The model reads and writes through its data field, so a FieldTable must be
 * given, through the constructor or setDescriptor, before Add, Del or cell edits are used.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.Field;
import cobalt.deployment.descriptor.FieldTable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * This shows Container Managed Fields.
 * This panel contains table.
 * Modifying table(add | remove) is applied to the descriptor.
 * Its type is FieldTable.
 * 
 */
public class ContainerManagedFieldPanel extends JPanel{

  JScrollPane roleScrollPane = new JScrollPane();
  GridBagLayout secLayout = new GridBagLayout();
  JButton roleRemoveBtn = new JButton();
  JButton roleAddBtn = new JButton();
  /**
   * Starts with no rows; rows appear only when setDescriptor hands a FieldTable to the model.
   */
  TableModel secTableModel = new TableModel(this, new String [] {"Name","description"}, 0);
  JTable roleTable = new JTable(secTableModel);

	
	/* 
	 * Method : table model for Container Managed Fields.
	 */
  static class TableModel extends DefaultTableModel{
	private final ContainerManagedFieldPanel panel;
	/**
	 * The FieldTable that every edit is written to; it stays null until setData runs.
	 */
	FieldTable data;
    public TableModel(final ContainerManagedFieldPanel panel, Object[] headerNames, int rowCnt){
      super(headerNames, rowCnt);
      this.panel = panel;
    }
    
    public void setData(FieldTable data){
      // remove all rows
      for (int i =super.getRowCount()-1; i >=0; i--){
          // Calls super.removeRow, not the override, so clearing the old rows does not delete
          // fields from the table being replaced.
          super.removeRow(i);
      }
      this.data = data;
      for(Enumeration e = data.getFieldElements(); e.hasMoreElements(); ){
        Field field = (Field)e.nextElement();
        // Calls super.addRow so loaded fields are shown without being put into data a second time.
        super.addRow(field.toArray());
      }
    }

    public void setValueAt(Object value, int row, int column){
		// Read before super.setValueAt runs, so this is still the old name that the Field is
		// stored under.
		Object name = getValueAt(row,0);
		Field field = data.getField((String)name);
		switch (column){
			case 0 :
				{
				// Removes the field while it still carries its old name, then puts it back after
				// the rename; renaming "field1" to "price" takes it out as "field1" and stores it
				// again as "price".
				data.removeField(field);
				field.setName((String)value);
				}
				break;
			default :
				{
				field.setDescription((String)value);
				}
				break;
		}
		data.putField(field);
		// The row display is updated only after the FieldTable has changed.
		super.setValueAt(value, row, column);
    }

	public void removeRow(int row){
		Object name = getValueAt(row,0);
		// The field to delete is found by the name in column 0 of that row.
		data.removeField((String)name);
		super.removeRow(row);
	}

	public void addRow(Object[] rowData){
		// Expects rowData[0] to be the name and rowData[1] the description, both Strings, and
		// creates the field in data before showing the row.
		data.putField((String)rowData[0], (String)rowData[1]);
		super.addRow(rowData);
	}
    
  }
  Border border1;
  TitledBorder titledBorder1;
  
  public ContainerManagedFieldPanel(){
	// No FieldTable is loaded; setDescriptor must be called before the buttons are used.
	this(null);
  }

	public ContainerManagedFieldPanel(FieldTable fieldT){
	  try{
	    // Setup exceptions are printed and not rethrown, so the panel may be only partly built.
	    jbInit(fieldT);
	  }
	  catch(Exception e){
	    e.printStackTrace();
	  }
	}

	private void jbInit(FieldTable fieldT) throws Exception{
	  this.border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	  this.titledBorder1 = new TitledBorder(
		new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)), "Container Managed Fields");
	  roleScrollPane.setPreferredSize(new Dimension(340, 100));
	  roleScrollPane.setMinimumSize(new Dimension(340, 100));
	  setLayout(secLayout);
	  roleRemoveBtn.setText("Del");
	  roleRemoveBtn.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		  roleRemoveBtn_actionPerformed(e);
		}
	  });
	  roleRemoveBtn.setMaximumSize(new Dimension(37, 29));
	  roleRemoveBtn.setMinimumSize(new Dimension(37, 29));
	  roleRemoveBtn.setPreferredSize(new Dimension(37, 29));
	  roleRemoveBtn.setMargin(new Insets(2, 5, 2, 5));
	  roleAddBtn.setMargin(new Insets(2, 5, 2, 5));
	  roleAddBtn.setText("Add");
	  roleAddBtn.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		  roleAddBtn_actionPerformed(e);
		}
	  });
	  GridBagConstraints c = new GridBagConstraints();
	  c.anchor = GridBagConstraints.NORTHWEST;
	  setBorder(titledBorder1);
	  setMinimumSize(new Dimension(350, 140));
	  setPreferredSize(new Dimension(350, 140));
	  c.gridwidth = 2;
	  // The scroll pane takes both columns of row 0; Add and Del share row 1 below it.
	  secLayout.setConstraints(roleScrollPane, c);
	  this.add(roleScrollPane);
	  Insets inset = new Insets(0,5,5,0);
	  c.gridwidth = 1;
	  c.gridy = 1;
	  c.insets = inset ;
	  secLayout.setConstraints(roleAddBtn, c);
	  this.add(roleAddBtn);
	  c.gridx = 1;
	  secLayout.setConstraints(roleRemoveBtn, c);
	  this.add(roleRemoveBtn);
	  roleScrollPane.getViewport().add(roleTable, null);
	  // With null, the table stays empty and data stays unset.
	  if (fieldT != null){
	    setDescriptor(fieldT);
	  }
	}
	
	/*
	 * Method : Add button action
	 *  - add new row in roleTable and descriptor.
	 */

	 void roleAddBtn_actionPerformed(ActionEvent e){
	   // Each Add uses the first default name "fieldN" not yet in the descriptor and an empty description.
	   int n = 1;
	   // Finds the lowest free number: with field1 and field2 present, n goes 1, 2, 3 and "field3"
	   // is added; if field1 was deleted, "field1" is used again.
	   while (secTableModel.data.getField("field" + n) != null){
	     n++;
	   }
	   Object [] data = {"field" + n, ""};
	   // Goes through the model's addRow override, so the new field also enters the FieldTable.
	   secTableModel.addRow(data);
	 }
	 
	/*
	 * Method : Delete button action
	 *  - delete selected row in roleTable(if selected row exist) and delete that info in descriptor.
	 */

	 void roleRemoveBtn_actionPerformed(ActionEvent e){
	   int selRow = roleTable.getSelectedRow();
	   // getSelectedRow gives -1 when nothing is selected, and then nothing is removed.
	   if (selRow > -1){
		 secTableModel.removeRow(selRow);
	   }
	 }
	
	/*
	 * Method : setDescriptorView
	 *  - called after the data is set; does nothing here.
	 */

	void setDescriptorView(){
	}

	public void setDescriptor(FieldTable fieldT){
      // Replaces every row and makes later edits go to fieldT.
      secTableModel.setData(fieldT);
	  setDescriptorView();
	}
}
