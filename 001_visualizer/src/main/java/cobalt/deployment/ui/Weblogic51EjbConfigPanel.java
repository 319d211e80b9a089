/*
 * Shows an EJB bundle descriptor's beans, EJB references and resource references in three tables,
 * and writes edited JNDI names back into the descriptor objects. One nested table model class
 * serves all three tables: it builds each row from a Vector of descriptors, choosing the columns
 * by each element's type, and keeps that Vector so a row index leads back to its descriptor.
 * Selecting the name cell of an entity bean enables a button that opens a modal SQL dialog for
 * that bean. Selecting a resource reference row hands its descriptor to a side panel. The bundle
 * can be given to the constructor or later to setDescriptor, and either way all three tables are
 * refilled.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.J2eeEjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.J2eeEjbDescriptor;
import cobalt.deployment.descriptor.dist.J2eeEjbReferenceDescriptor;
import cobalt.deployment.descriptor.dist.J2eeResourceReferenceDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class Weblogic51EjbConfigPanel extends JPanel
{
    boolean DEBUG = true;
    /**
     * Prints the message to standard output, prefixed with the runtime class name, but only while
     * DEBUG is true.
     */
    void info(String s)
    {
        if(DEBUG)
            System.out.println(getClass().getName() + "> " + s);
    }

    /**
     * After setData, table row i mirrors element i of data, and getDescriptor,
     * getResourceDescriptor and setValueAt all depend on that index match.
     */
    static class TableModel extends DefaultTableModel {
        Vector data;
        /**
         * Used only as the parent of the empty-value error dialog.
         */
        private final Weblogic51EjbConfigPanel panel;

        public TableModel(Weblogic51EjbConfigPanel panel,Object[] columnNames, int row) {
            super(columnNames,row);
            this.panel = panel;
        }

        public void removeAll(){
            // Removes rows from the last to the first, so the indexes of the rows still to be
            // removed do not shift.
            for(int i = getRowCount()-1; i>=0; i--) // remove all rows.
                super.removeRow(i);
        }


        public void setData(Vector data)
        {
            // Clears the old rows first, so rows from a previously shown bundle do not stay behind
            // the new ones.
            removeAll();
            this.data = data;
            for(int i=0; i<data.size(); i++)
            {
                Object obj = data.elementAt(i);
                // The shape of each row depends on the element's type: a bean gives name and JNDI,
                // a reference gives name, reference name and JNDI, and any other element is cast
                // to a resource reference and gives name and resource name. The Vector passed in
                // must therefore match the model's column set.
                if(obj instanceof J2eeEjbDescriptor) {
                    super.addRow(new Object [] {((J2eeEjbDescriptor)obj).getEjbName(),((J2eeEjbDescriptor)obj).getJndiName()});
                } else if(obj instanceof J2eeEjbReferenceDescriptor) {
                    super.addRow(new Object [] {((J2eeEjbReferenceDescriptor)obj).getEjbName(),((J2eeEjbReferenceDescriptor)obj).getName(),((J2eeEjbReferenceDescriptor)obj).getJndiName()});
                } else {
                    super.addRow(new Object [] {((J2eeResourceReferenceDescriptor)obj).getEjbName(),((J2eeResourceReferenceDescriptor)obj).getResourceName()});
                }
            }
        }

        public J2eeEjbDescriptor getDescriptor(int row)
        {
            return (J2eeEjbDescriptor) data.elementAt(row);
        }

        public J2eeResourceReferenceDescriptor getResourceDescriptor(int row)
        {
            return (J2eeResourceReferenceDescriptor) data.elementAt(row);
        }

        public void setValueAt(Object aValue,int row,int column)
        {
            Object obj = data.elementAt(row);

            // An empty entry is refused with a single-button error dialog, and neither the
            // descriptor nor the cell is changed.
            if (((String)aValue).equals("")) {
              JOptionPane.showOptionDialog(panel.getParent(),"This value must not be null","Error",
              JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE, null, new Object [] {"OK"}, "OK");

              // If the cell is already empty, it is filled with "JNDI" plus the EJB name from
              // column 0. For example, bean "Account" gets "JNDIAccount". This recursive call
              // passes a non-empty value, so it takes the normal path below.
              if (((String)getValueAt(row,column)).equals(""))
                setValueAt("JNDI" + getValueAt(row,0), row, column);
              return;
            }

            // Only bean and EJB reference rows store the value as the descriptor's JNDI name and
            // in the cell. For any other row the edit is not applied.
            if(obj instanceof J2eeEjbDescriptor)
            {
                ((J2eeEjbDescriptor)obj).setJndiName((String)aValue);
                super.setValueAt(aValue,row,column);
            } else if (obj instanceof J2eeEjbReferenceDescriptor)
            {
                ((J2eeEjbReferenceDescriptor)obj).setJndiName((String)aValue);
                super.setValueAt(aValue,row,column);
            }
        }

        /**
         * Column 0 is never editable. Column 1 is editable only when the first element of data is
         * a bean, which is the bean table's JNDI column. As a result, only the reference table's
         * JNDI column is editable there, and the resource table accepts no edits.
         */
        public boolean isCellEditable(int row, int column)
        {
            if (column == 0) return false;

            if(!(data.firstElement() instanceof J2eeEjbDescriptor) && column==1) return false;

            return true;
        }
    }

    /**
     * Stays null until a bundle is passed to the constructor or to setDescriptor.
     */
    J2eeEjbBundleDescriptor descriptor;

    GridBagLayout advancedLayout = new GridBagLayout();
    /**
     * One constraints object is changed step by step in jbInit. Each component takes the values
     * current at its setConstraints call, so the order of those changes decides the layout.
     */
    GridBagConstraints c = new GridBagConstraints();

    // Table model
    TableModel ejbTableModel = new TableModel(this,new Object [] {"EJB Name","JNDI"},0);
    TableModel ejbRefTableModel = new TableModel(this,new Object [] {"EJB Name","EJB Reference","JNDI"},0);
    TableModel resRefTableModel = new TableModel(this,new Object [] {"EJB Name","Resource Ref"},0);

    JScrollPane ejbScrollPane = new JScrollPane();
    JScrollPane ejbRefScrollPane = new JScrollPane();
    JScrollPane resRefScrollPane = new JScrollPane();
    JScrollPane resDetailScrollPane = new JScrollPane();

    JTable ejbTable = new JTable(ejbTableModel);
    JTable ejbRefTable = new JTable(ejbRefTableModel);
    JTable resRefTable = new JTable(resRefTableModel);

    JLabel ejbLabel = new JLabel("EJB JNDI names :");
    JLabel ejbRefLabel = new JLabel("EJB Reference JNDI names :");
    JLabel resRefLabel = new JLabel("Resource Reference JNDI names :");

    /**
     * Enabled only by ejbTable_valueChanged.
     */
    JButton cmpBtn = new JButton("Build SQL");

    /**
     * Shows the resource reference last selected in resRefTable.
     */
    J2eeResourceConfigPanel resPanel = new J2eeResourceConfigPanel();

    public Weblogic51EjbConfigPanel()
    {
        // Leaves the tables empty until setDescriptor is called.
        this(null);
    }
    public Weblogic51EjbConfigPanel(J2eeEjbBundleDescriptor ejbd)
    {
        descriptor = ejbd;
        // Exceptions from initialisation are printed and swallowed, so the panel may be only
        // partly built.
        try {
            jbInit();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception  {

	  border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	  titledBorder1 = new TitledBorder(border1,"Resource Configuration");

      ejbScrollPane.setMinimumSize(new Dimension(180, 80));
      ejbScrollPane.setPreferredSize(new Dimension(180, 80));
      ejbRefScrollPane.setMinimumSize(new Dimension(250, 80));
      ejbRefScrollPane.setPreferredSize(new Dimension(250, 80));
      resRefScrollPane.setMinimumSize(new Dimension(160, 80));
      resRefScrollPane.setPreferredSize(new Dimension(160, 80));

      ejbTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            ejbTable_valueChanged(e);
          }
        } );

      // The same handler also listens to column selection, because the button's state depends on
      // the selected column. A move to another cell in the same row fires only this listener.
      ejbTable.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            ejbTable_valueChanged(e);
          }
        } );

      resRefTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

          public void valueChanged(ListSelectionEvent e) {
            resRefTable_valueChanged(e);
          }
        } );

      cmpBtn.setEnabled(false);
      cmpBtn.addActionListener(new java.awt.event.ActionListener() {

          public void actionPerformed(ActionEvent e) {
            cmpBtn_actionPerformed(e);
          }
        } );
      resPanel.setBorder(titledBorder1);

      ejbScrollPane.add(ejbTable);
      ejbRefScrollPane.add(ejbRefTable);
      resRefScrollPane.add(resRefTable);

      this.setLayout(advancedLayout);
      // Grid rows: 0 holds the bean label; 1 holds the bean table with the button beside it; 2 and
      // 3 hold the reference label and table; 4 holds the resource label; 5 holds the resource
      // table, with resPanel in column 1.
      c.anchor = GridBagConstraints.NORTHWEST;

      // Insets.
      Insets topOneInset = new Insets(5,0,0,0);
      Insets noInset = new Insets(0,0,0,0);

      c.gridy = 0;
      advancedLayout.setConstraints(ejbLabel,c);
      add(ejbLabel);
      c.insets = noInset;
      c.gridy++;
      advancedLayout.setConstraints(ejbScrollPane,c);
      add(ejbScrollPane);
      c.anchor = GridBagConstraints.CENTER;
      advancedLayout.setConstraints(cmpBtn,c);
      add(cmpBtn);
      c.anchor = GridBagConstraints.NORTHWEST;

      c.insets = topOneInset;
      c.gridy ++;
      // A width of two cells lets the reference label and table span both the bean table column
      // and the button column.
      c.gridwidth = 2;
      advancedLayout.setConstraints(ejbRefLabel,c);
      add(ejbRefLabel);

      c.gridy ++;
      c.insets = noInset;
      advancedLayout.setConstraints(ejbRefScrollPane,c);
      add(ejbRefScrollPane);

      c.gridy ++;
      c.insets = topOneInset;
      advancedLayout.setConstraints(resRefLabel,c);
      add(resRefLabel);

      c.gridy ++;
      // Goes back to single cells, so the resource table and resPanel sit side by side in row 5.
      c.gridwidth = 1;
      c.insets = noInset;
      advancedLayout.setConstraints(resRefScrollPane,c);
      add(resRefScrollPane);

      c.gridx = 1;
      advancedLayout.setConstraints(resPanel,c);
      add(resPanel);

      // Adding the table to the viewport is what displays it inside the scroll pane.
      ejbScrollPane.getViewport().add(ejbTable,null);
      ejbRefScrollPane.getViewport().add(ejbRefTable,null);
      resRefScrollPane.getViewport().add(resRefTable,null);

      TableColumn col;
      // Columns are looked up by header value, so these strings must match the column names given
      // to the models. The name columns are held at a fixed 65 pixels.
      col = ejbTable.getColumn("EJB Name");
      col.setMinWidth(65);
      col.setMaxWidth(65);

      col = ejbRefTable.getColumn("EJB Name");
      col.setMinWidth(65);
      col.setMaxWidth(65);

      col = resRefTable.getColumn("EJB Name");
      col.setMinWidth(65);
      col.setMaxWidth(65);

      col = ejbRefTable.getColumn("EJB Reference");
      col.setMinWidth(90);
      col.setMaxWidth(90);

      // A bundle given at construction is loaded only here, after the tables exist.
      if (descriptor != null)
        setDescriptor(descriptor);
    }

    void setDescriptorView()
    {
        // Needs a non-null descriptor, and each getter must return a Vector of the type that its
        // table expects.
        ejbTableModel.setData(descriptor.getEjbs());
        ejbRefTableModel.setData(descriptor.getEjbRefs());
        resRefTableModel.setData(descriptor.getResRefs());
    }

    public void setDescriptor(J2eeEjbBundleDescriptor descriptor)
    {
        this.descriptor = descriptor;
        setDescriptorView();
    }

    // for change value & event handling
    // for SQL dialog

    void cmpBtn_actionPerformed(ActionEvent e) {
      // Uses the selected row, which ejbTable_valueChanged has already checked to be a valid
      // entity bean row before enabling the button.
      BuildSQLDlg sqldlg = new BuildSQLDlg(ejbTableModel.getDescriptor(ejbTable.getSelectedRow()));
      sqldlg.setSize(400,350);
      sqldlg.setModal(true);
      sqldlg.setVisible(true);
    }

    //
    //  For button activation

    void ejbTable_valueChanged(ListSelectionEvent e) {
        // The button is enabled only when column 0 is selected, some row is selected, and the bean
        // type equals "Entity" ignoring case. Selecting the JNDI cell of an entity bean disables
        // it again.
        if (ejbTable.getSelectedColumn() == 0 && ejbTable.getSelectedRow() != -1 && ejbTableModel.getDescriptor(ejbTable.getSelectedRow()).getEjbType().equalsIgnoreCase("Entity")) {
            cmpBtn.setEnabled(true);
        }
        else {
            cmpBtn.setEnabled(false);
        }
    }

    //
    // for resource panel

    void resRefTable_valueChanged(ListSelectionEvent e)
    {
        // The row is -1 when the selection is cleared, for example when setData removes rows.
        // resPanel then keeps showing its previous descriptor.
        if (resRefTable.getSelectedRow() == -1)
            return;
        resPanel.setDescriptor(resRefTableModel.getResourceDescriptor(resRefTable.getSelectedRow()));
        // Forces a new layout so that resPanel's changed content is laid out again.
        resPanel.revalidate();
    }
	/**
	 * Both borders are created in jbInit before resPanel uses them.
	 */
	TitledBorder titledBorder1;
	Border border1;
}
