/*
 * Shows a descriptor's EJB references and resource references in two tables, each with a name
 * column and a JNDI name column, stacked in a GridBagLayout with a label above each table.
 * setDescriptor hands the descriptor's reference sets to the nested TableModel, which adds one row
 * per entry in the set's iteration order and keeps the set itself. When the user edits a JNDI
 * cell, the model finds the matching descriptor entry by walking the set to the same position,
 * writes the new name into it, and then updates the cell. Empty input is refused with an error
 * dialog.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class Weblogic51ReferenceConfigPanel extends JPanel {
  /**
   * info prints only when DEBUG is true, so the per-row class trace in setData is silent by
   * default.
   */
  boolean DEBUG = false;
  void info(String s) {
    if(DEBUG)  System.out.println(getClass().getName() + "> " + s);
  }
  Weblogic51EjbDescriptor descriptor;
  GridBagLayout advancedLayout = new GridBagLayout();
  /**
   * One constraints object is changed between components; GridBagLayout.setConstraints stores a
   * copy, so each component keeps the values in force when it was registered.
   */
  GridBagConstraints   c = new GridBagConstraints();
  TableModel ejbRefTableModel = new TableModel(this,new Object[] {"EJB Reference","JNDI"},0);
  TableModel resRefTableModel = new TableModel(this, new Object[]{"Resource Ref","JNDI"},0);
  JScrollPane ejbRefScrollPane = new JScrollPane();
  JScrollPane resRefScrollPane = new JScrollPane();
  JTable ejbRefTable = new JTable(ejbRefTableModel);
  JTable resRefTable = new JTable(resRefTableModel);

  JLabel ejbRefLabel = new JLabel("EJB Reference JNDI names :");
  JLabel resRefLabel = new JLabel("Resource Reference JNDI names :");

  /**
   * Keeps the Set behind its rows so edits can be written back to descriptor objects. Rows and set
   * entries match by position, which holds only while the set iterates in the same order as when
   * setData ran.
   */
  static class  TableModel extends DefaultTableModel {
    Set data;

    private final Weblogic51ReferenceConfigPanel panel;

    public TableModel(Weblogic51ReferenceConfigPanel panel, Object aobj[], int i) {
      super(aobj, i);
      this.panel = panel;
    }

    /**
     * Removes rows from the last one down, so each removal leaves the indexes still to be visited
     * unchanged.
     */
    public void removeAll() {
      for(int i = getRowCount()-1;i>=0;i--)
        super.removeRow(i);
    }

    public void setData(Set data)  {
      removeAll();
      this.data = data;
      for (Iterator iterator = data.iterator(); iterator.hasNext(); ) {
        Object obj =  iterator.next();
        panel.info(obj.getClass().toString());
        // Any entry that is not an EjbReferenceDescriptor is cast to ResourceReferenceDescriptor,
        // so a set must hold only these two kinds.
        if(obj instanceof EjbReferenceDescriptor)  {
          super.addRow(new Object[]
                       {((EjbReferenceDescriptor)obj).getName(),((EjbReferenceDescriptor)obj).getJndiName()});
        }
        else
          super.addRow(new Object[]
                       {((ResourceReferenceDescriptor)obj).getName(),((ResourceReferenceDescriptor)obj).getJndiName()});
      }
    }

    public void setValueAt(Object value, int row, int column)  {
      Iterator iter = data.iterator();
      Object  entry = null;
      // Advances the iterator row+1 times; for row 2, the third entry of the set is the one
      // edited.
      for(int i = 0;i<=row;i++){
        entry = iter.next();
      }
      // value must be a String. An empty string brings up the error dialog and is never stored.
      if (((String)value).equals(""))  {
        JOptionPane.showOptionDialog(panel.getParent(),
                                     "This value must not be null","Error",0,JOptionPane.ERROR_MESSAGE,null,
                                     new Object[]{"OK"},"OK");
        // If the cell was already empty, it is filled with a default built from the EJB name and
        // the row's reference name. For example, EJB name Cart and reference ejb/Item give
        // JNDICartejb/Item. This recursive call passes the empty check and stores normally.
        if(getValueAt(row,column)==null || ((String)getValueAt(row,column)).equals(""))
          setValueAt("JNDI"+panel.descriptor.getEjbName()+getValueAt(row,0),row,column);
        return;
      }
      // The descriptor entry is updated before the visible cell, so the table only shows names the
      // descriptor has already received.
      if(entry instanceof EjbReferenceDescriptor){
        ((EjbReferenceDescriptor)entry).setJndiName((String)value);
        super.setValueAt(value,row,column);
      }
      else {
        ((ResourceReferenceDescriptor)entry).setJndiName((String)value);
        super.setValueAt(value,row,column);
      }
    }

    /**
     * Only the JNDI column is editable; the reference-name column stays read-only.
     */
    public boolean isCellEditable(int row,int col) {
      if(col == 0)  return false;
      else return true;
    }
  }

  public Weblogic51ReferenceConfigPanel() {
    this(null);
  }
  /**
   * A null descriptor is allowed here; the tables stay empty until setDescriptor is given one.
   */
  public Weblogic51ReferenceConfigPanel(Weblogic51EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    ejbRefScrollPane.setBorder(null);
    ejbRefScrollPane.setMinimumSize(new Dimension(250, 80));
    ejbRefScrollPane.setPreferredSize(new Dimension(250, 80));
    resRefScrollPane.setMinimumSize(new Dimension(250, 80));
    resRefScrollPane.setPreferredSize(new Dimension(250, 80));
    ejbRefScrollPane.add(ejbRefTable);
    resRefScrollPane.add(resRefTable);
    this.setLayout(advancedLayout);

    c.anchor = GridBagConstraints.NORTHWEST;

    Insets i = new Insets(5,0,0,0);
    Insets i0 = new Insets(0,0,0,0);
    // gridy starts at 0 and is incremented before each component, so the two label and table pairs
    // occupy grid rows 1 through 4.
    c.gridy=0;
    c.anchor=GridBagConstraints.NORTHWEST;
    c.insets = i;
    c.gridy++;
    // gridwidth 2 applies to the first label, the first table and the second label; the second
    // table is registered after it drops back to 1.
    c.gridwidth=2;
    advancedLayout.setConstraints(ejbRefLabel,c);
    this.add(ejbRefLabel);
    c.gridy++;
    // Labels get a 5-pixel top inset and tables none, which separates each pair from the one above
    // it.
    c.insets = i0;
    advancedLayout.setConstraints(ejbRefScrollPane,c);
    this.add(ejbRefScrollPane);
    c.gridy++;
    c.insets = i;
    advancedLayout.setConstraints(resRefLabel,c);
    this.add(resRefLabel);
    c.gridy++;
    c.gridwidth =1;
    c.insets = i0;
    advancedLayout.setConstraints(resRefScrollPane,c);
    this.add(resRefScrollPane);

    c.gridx=1;
    // Placing the tables in the viewports lets them scroll and shows their column headers in the
    // scroll panes.
    ejbRefScrollPane.getViewport().add(ejbRefTable, null);
    resRefScrollPane.getViewport().add(resRefTable, null);

    // Both name columns are pinned to 90 pixels, leaving the remaining width to the JNDI columns.
    TableColumn resRefColumn = resRefTable.getColumn("Resource Ref");
    resRefColumn.setMinWidth(90);
    resRefColumn.setMaxWidth(90);

    TableColumn ejbRefColumn = ejbRefTable.getColumn("EJB Reference");
    ejbRefColumn.setMinWidth(90);
    ejbRefColumn.setMaxWidth(90);

    // Loading runs last, after both tables and their columns have been set up.
    if (descriptor != null) setDescriptor(descriptor);
}

  void setDescriptorView() {
    ejbRefTableModel.setData(descriptor.getEjbReferences());
    resRefTableModel.setData(descriptor.getResourceReferences());
  }

  /**
   * Needs a non-null descriptor, because setDescriptorView reads both reference sets from it
   * without a check.
   */
  public void setDescriptor(Weblogic51EjbDescriptor ejb) {
    this.descriptor = ejb;
    setDescriptorView();
  }

}
