/*
 * Edits the JNDI names of one WebLogic 6.0 bean's EJB references and resource references in two
 * tables. Each table's model keeps the Set its rows came from and writes an accepted edit to the
 * matching descriptor. An empty entry is refused and, if the cell has no value yet, replaced by a
 * name built from the bean's EJB name and the reference name. setDescriptor refills both tables
 * from the bean's descriptor.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;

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

public class Weblogic60ReferenceConfigPanel extends JPanel {
    boolean DEBUG = false;
    void info(String msg) {
        if (DEBUG) System.out.println(getClass().getName()+"> "+msg);
    }

    GridBagLayout advancedLayout = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();

    TableModel ejbRefTableModel = new TableModel(this,
            new Object[] {"EJB Reference", "JNDI"}, 0);
    TableModel resRefTableModel = new TableModel(this,
            new Object[] {"Resource Ref", "JNDI"}, 0);


    JScrollPane ejbRefScrollPane = new JScrollPane();
    JScrollPane resRefScrollPane = new JScrollPane();

    Weblogic60EjbDescriptor descriptor;

    JTable ejbRefTable = new JTable(ejbRefTableModel);
    JTable resRefTable = new JTable(resRefTableModel);

    JLabel ejbRefLabel = new JLabel("EJB Reference JNDI names :");
    JLabel resRefLabel = new JLabel("Resource Reference JNDI names :");


    /**
     * data is the Set the rows were built from. setValueAt finds a row's descriptor by walking its
     * iterator, so edits depend on the set iterating in the same order it had when setData added
     * the rows.
     */
    static class TableModel extends DefaultTableModel {
      Set data;
      private final Weblogic60ReferenceConfigPanel owner;
      public TableModel(Weblogic60ReferenceConfigPanel owner,Object[] o, int rows) {
         super(o, rows);
         this.owner=owner;
      };
      public void removeAll() {
          for(int i= getRowCount()-1;i>=0;i--) {
              super.removeRow(i);
          };
      };
      public void setData(Set v) {
          removeAll();
          data=v;

          for(Object o:v) {
            // Logs each element's class through owner.info, which prints only when DEBUG is true.
            owner.info(o.getClass().toString());
            // Any element that is not an EJB reference is cast as a resource reference; both kinds
            // give name and JNDI name.
            if(o instanceof EjbReferenceDescriptor) {
              super.addRow(new Object[] {
                ((EjbReferenceDescriptor)o).getName(),
                ((EjbReferenceDescriptor)o).getJndiName()
                });
            } else  {
                super.addRow(new Object[] {
                  ((ResourceReferenceDescriptor)o).getName(),
                  ((ResourceReferenceDescriptor)o).getJndiName()
                  });
            }
          }
      };
     public void setValueAt(Object value, int row, int col) {
          Object o=null;
          Iterator i=data.iterator();
          // Calls next() row+1 times, so o ends on the element at position row; row 0 takes one
          // call.
          for(int n=0;n<=row;n++)o=i.next();
          // Empty input is refused with a dialog. If the cell has no value, it gets "JNDI" plus
          // the bean's EJB name plus the reference name; bean Account with reference ejb/Customer
          // gives "JNDIAccountejb/Customer". That nested call is non-empty, so it takes the normal
          // path; otherwise the old value stays.
          if(((String)value).equals("")) {
              JOptionPane.showOptionDialog(owner.getParent(),
                                            "This value must not be null",
                                            "Error",
                                            JOptionPane.YES_NO_OPTION,
                                            JOptionPane.ERROR_MESSAGE,
                                            null,
                                            new Object[]{"OK"},
                                            "OK"
                                            );
              if(getValueAt(row,col)==null || ((String)getValueAt(row,col)).equals("")) {
                    setValueAt("JNDI"+owner.descriptor.getEjbName()+getValueAt(row,0), row, col);
              }
              return;
          }
          // The descriptor is updated before the cell, so both hold the same JNDI name.
          if(o instanceof EjbReferenceDescriptor) {
              ((EjbReferenceDescriptor)o).setJndiName((String)value);
              super.setValueAt(value, row, col);
          } else
          {
              ((ResourceReferenceDescriptor)o).setJndiName((String)value);
              super.setValueAt(value, row, col);
          };


      };
      /**
       * Only the JNDI column can be edited; reference names stay fixed.
       */
      public boolean isCellEditable(int row, int col) {
          if(col==0)return false;
          return true;
      };
    };


    public Weblogic60ReferenceConfigPanel() {
        this(null);
    };

    public Weblogic60ReferenceConfigPanel(Weblogic60EjbDescriptor descriptor) {
        this.descriptor=descriptor;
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

        ejbRefScrollPane.add(ejbRefTable, null);
        resRefScrollPane.add(resRefTable, null);

        // Label and table pairs stack in grid rows 1 to 4; labels span two columns and get a 5
        // pixel gap above, while tables sit directly under them.
        this.setLayout(advancedLayout);
        c.anchor = GridBagConstraints.NORTHWEST;
        Insets inst=new Insets(5,0,0,0);
        Insets noinst=new Insets(0,0,0,0);
        c.gridy=0;


        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets=inst;
        c.gridy++;
        c.gridwidth=2;
        advancedLayout.setConstraints(ejbRefLabel, c);
        this.add(ejbRefLabel, null);
        c.gridy++;
        c.insets=noinst;
        advancedLayout.setConstraints(ejbRefScrollPane, c);
        this.add(ejbRefScrollPane, null);

        c.gridy++;
        c.insets=inst;
        advancedLayout.setConstraints(resRefLabel, c);
        this.add(resRefLabel, null);
        c.gridy++;
        c.gridwidth=1;
        c.insets=noinst;
        advancedLayout.setConstraints(resRefScrollPane, c);
        this.add(resRefScrollPane,null);
        c.gridx=1;
        ejbRefScrollPane.getViewport().add(ejbRefTable, null);
        resRefScrollPane.getViewport().add(resRefTable, null);
        // Both name columns are fixed at 90 pixels, leaving the remaining width to the JNDI
        // columns.
        TableColumn tc=resRefTable.getColumn("Resource Ref");
        tc.setMinWidth(90);
        tc.setMaxWidth(90);
        tc=ejbRefTable.getColumn("EJB Reference");
        tc.setMinWidth(90);
        tc.setMaxWidth(90);
        // A descriptor passed to the constructor fills the tables at once.
        if(descriptor!=null) {setDescriptor(descriptor);};
    };
    /**
     * Needs a non-null descriptor; each call replaces all rows of both tables with the bean's
     * current reference sets.
     */
    void setDescriptorView() {
        ejbRefTableModel.setData(descriptor.getEjbReferences());
        resRefTableModel.setData(descriptor.getResourceReferences());
    };

  public void setDescriptor(Weblogic60EjbDescriptor descr) {
        descriptor=descr;
        setDescriptorView();
  };

}
