/*
 * Swing panel that lists the methods of a Weblogic51EjbDescriptor in a three-column table
 * (Interface, Method, Transaction) under an isolation-level combo box. setDescriptor hands the
 * descriptor to the nested table model, which rebuilds one row per method descriptor with the
 * Transaction cell starting as false. Choosing an isolation level passes the selected string to
 * the model's changeItem.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60TransactionIsolation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class Weblogic51TransactionPanel extends JPanel
{
  boolean DEBUG = false;

  void info(String s) {
    if (DEBUG) {
        System.out.println(getClass().toString()+"> "+s);
    }
  }

  JScrollPane methodScrollPane = new JScrollPane();
  GridBagLayout secLayout = new GridBagLayout();
  TableModel secTableModel = new TableModel(this,new String[] {"Interface","Method","Transaction"},0);
  JTable methodTable = new JTable(secTableModel);
  JComboBox isolationLevel = new JComboBox(Weblogic60TransactionIsolation.ISOLATION_LEVEL);  
  Border containerBorder;
  TitledBorder containerTitledBorder;

    Weblogic51EjbDescriptor descriptor;

  /**
   * Static nested model, so it keeps an explicit owner reference for the owner's info logging.
   */
  static class TableModel extends DefaultTableModel
    {
      Weblogic51EjbDescriptor descriptor;
      private final Weblogic51TransactionPanel owner;

      //-- Constructors --
      public TableModel(Weblogic51TransactionPanel panel, Object[] columnNames, int rows) {
          super(columnNames, rows);
          this.owner = panel;
      }

      public void removeAll() {
        // Removes rows from the last one down, so removing a row never shifts the indices still to
        // be visited.
        for ( int i = getRowCount() - 1; i >= 0 ; i-- ) {
          super.removeRow(i);
        }
      }

      public void changeItem(String iso) {
          int no = 0;
          Iterator i = descriptor.getMethodDescriptorIterator();
		  MethodDescriptor d = null;
      }

        /**
         * Clears the table and appends one row per method descriptor in iterator order. toArray
         * must yield at least three elements, because element 2 is replaced by Boolean false so
         * every Transaction cell starts unchecked.
         */
        public void setData(Weblogic51EjbDescriptor d) {
            descriptor = d;
            removeAll();

            Iterator i = d.getMethodDescriptorIterator();
            while ( i.hasNext() ) {
                MethodDescriptor d2 = (MethodDescriptor)i.next();
                Object [] rowData = d2.toArray();
                owner.info("Method : "+d2.toString()); // DEBUG
                rowData[2] = new Boolean(false);
                super.addRow(rowData);                
            }
        }

        public void setValueAt(Object aValue, int row, int column) {
          
          super.setValueAt(aValue, row, column);
        }

      /**
       * Reports the class of row 0's value, so the Boolean in column 2 makes JTable show a
       * checkbox there.
       */
      public Class getColumnClass(int col) {
          return getValueAt(0,col).getClass();
      }

      /**
       * Interface and method columns are read-only; only columns from index 2 up, the Transaction
       * column here, can be edited.
       */
      public boolean isCellEditable(int row, int col) {
          if (col < 2) {
              return false;
          } else {
              return true;
          }
      }

    } // end of table model

  //-- implementation
  public Weblogic51TransactionPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
	containerBorder = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    containerTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Container Transactions");
    methodScrollPane.setPreferredSize(new Dimension(350, 100));
    methodScrollPane.setMinimumSize(new Dimension(350, 100));
	this.setLayout(secLayout);
    GridBagConstraints gbc = new GridBagConstraints();
    // setConstraints copies the constraints, so the one gbc object can be changed and reused for
    // the table below.
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridy = 0;
    secLayout.setConstraints(isolationLevel,gbc);
    isolationLevel.addItemListener(new java.awt.event.ItemListener() {
        public void itemStateChanged(ItemEvent e) {
            isolationLevel_itemStateChanged(e);
        }
    });
    add(isolationLevel);
    gbc.gridy = 1;
    setBorder(containerTitledBorder);
    setMinimumSize(new Dimension(380, 130));
    setPreferredSize(new Dimension(380, 130));
    gbc.gridy = 2;
    gbc.gridwidth = 2;
    // The scroll pane sits two rows under the combo box and spans two columns; gridy 1 holds no
    // component.
    secLayout.setConstraints(methodScrollPane,gbc);
	add(methodScrollPane);
	methodScrollPane.getViewport().add(methodTable, null);
  }


  void setDescriptorView() {
  
      secTableModel.setData(descriptor);

  }

  //-- public
  public void setDescriptor(Weblogic51EjbDescriptor d) {

      descriptor = d;
      setDescriptorView();
  }

  void isolationLevel_itemStateChanged(ItemEvent e) {
      secTableModel.changeItem((String)isolationLevel.getSelectedItem());
  }

}
