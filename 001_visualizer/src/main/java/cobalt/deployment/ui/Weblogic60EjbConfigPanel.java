/*
 * Edits the JNDI names of an EJB bundle in three tables (beans, EJB references and resource
 * references), each backed by the shared TableModel class, which writes an accepted edit into the
 * matching descriptor. Selecting a resource reference row pushes that descriptor into a resource
 * configuration panel beside the tables. Selecting the name cell of an entity bean enables a Build
 * SQL button, which opens a modal dialog for the bean in the selected row. setDescriptor refills
 * all three tables from the bundle.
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
import java.awt.event.ActionListener;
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

public class Weblogic60EjbConfigPanel extends JPanel {
    boolean DEBUG = true;
    void info(String msg) {
        if (DEBUG) System.out.println(getClass().getName()+"> "+msg);
    }


    GridBagLayout advancedLayout = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();

    /**
     * The same model class serves all three tables; which cells it fills and which it lets the
     * user edit depends on the element type held in its data vector.
     */
    TableModel ejbTableModel = new TableModel(this,
            new Object[] {"EJB Name", "JNDI"}, 0);
    TableModel ejbRefTableModel = new TableModel(this,
            new Object[] {"EJB Name","EJB Reference", "JNDI"}, 0);
    TableModel resRefTableModel = new TableModel(this,
            new Object[] {"EJB Name","Resource Ref"}, 0);

    JScrollPane ejbScrollPane = new JScrollPane();
    JScrollPane ejbRefScrollPane = new JScrollPane();
    JScrollPane resRefScrollPane = new JScrollPane();
    JScrollPane resDetailScrollPane = new JScrollPane();

    J2eeEjbBundleDescriptor descriptor;

    JTable ejbTable = new JTable(ejbTableModel);
    JTable ejbRefTable = new JTable(ejbRefTableModel);
    JTable resRefTable = new JTable(resRefTableModel);
    JLabel ejbLabel = new JLabel("EJB JNDI names :");
    JLabel ejbRefLabel = new JLabel("EJB Reference JNDI names :");
    JLabel resRefLabel = new JLabel("Resource Reference JNDI names :");
    JButton cmpBtn    = new JButton("Build SQL");
    J2eeResourceConfigPanel resPanel=new J2eeResourceConfigPanel();
    Border border;
    TitledBorder titledBorder;

    /**
     * Row n of the table always shows element n of data, because setData adds exactly one row per
     * element in order; getDescriptor, getResourceDescriptor and setValueAt all use the row number
     * as the vector index.
     */
    static class TableModel extends DefaultTableModel {
      Vector data;
      private final Weblogic60EjbConfigPanel owner;
      public TableModel(Weblogic60EjbConfigPanel owner,Object[] o, int rows) {
         super(o, rows);
         this.owner=owner;
      };
      public void removeAll() {
          // Removes from the last row down so the indices of rows not yet removed stay unchanged.
          for(int i= getRowCount()-1;i>=0;i--) {
              super.removeRow(i);
          };
      };
      public void setData(Vector v) {
          removeAll();
          data=v;
          for(int i=0;i<v.size();i++) {
            Object o=v.elementAt(i);
            // EJB descriptors give name and JNDI name; EJB references put the reference name
            // between those two; any other element is cast as a resource reference and gives EJB
            // name and resource name.
            if(o instanceof J2eeEjbDescriptor) {
              super.addRow(new Object[] { ((J2eeEjbDescriptor)o).getEjbName(), ((J2eeEjbDescriptor)o).getJndiName()});
            } else
            if(o instanceof J2eeEjbReferenceDescriptor) {
              super.addRow(new Object[] {
                ((J2eeEjbReferenceDescriptor)o).getEjbName(),
                ((J2eeEjbReferenceDescriptor)o).getName(),
                ((J2eeEjbReferenceDescriptor)o).getJndiName()
                });
            } else   {
              super.addRow(new Object[] {
                ((J2eeResourceReferenceDescriptor)o).getEjbName(),
                ((J2eeResourceReferenceDescriptor)o).getResourceName()
                });

            }

          };
      };
      public J2eeEjbDescriptor getDescriptor(int n) {
        return (J2eeEjbDescriptor)data.elementAt(n);

      };
      public J2eeResourceReferenceDescriptor getResourceDescriptor(int n) {
        return (J2eeResourceReferenceDescriptor)data.elementAt(n);
      };
     /**
      * Empty input is refused with a dialog. If the cell is empty as well, it is filled with
      * "JNDI" followed by the column 0 value, e.g. "JNDIAccount" for bean Account; that nested
      * call passes a non-empty value, so it takes the normal path. Otherwise the old value stays.
      */
     public void setValueAt(Object value, int row, int col) {
          Object o=data.elementAt(row);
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
              if(((String)getValueAt(row,col)).equals("")) {
                    setValueAt("JNDI"+getValueAt(row,0), row, col);
              }
              return;
          }
          // The descriptor is updated before the cell, so both hold the same JNDI name; rows of
          // any other type change neither.
          if(o instanceof J2eeEjbDescriptor) {
              ((J2eeEjbDescriptor)o).setJndiName((String)value);

              super.setValueAt(value, row, col);
          } else
          if(o instanceof J2eeEjbReferenceDescriptor) {
              ((J2eeEjbReferenceDescriptor)o).setJndiName((String)value);
              super.setValueAt(value, row, col);
          };


      };
      /**
       * Column 0 is never editable. When the data does not hold EJB descriptors, column 1 is
       * locked too, so in the reference table only the JNDI column (2) can be edited, and in the
       * two-column resource table no cell can.
       */
      public boolean isCellEditable(int row, int col) {
          if(col==0)return false;
          if((data.firstElement() instanceof J2eeEjbDescriptor)==false && col==1)return false;
        return true;
      };
    };


    public Weblogic60EjbConfigPanel() {
        this(null);
    };

    public Weblogic60EjbConfigPanel(J2eeEjbBundleDescriptor descriptor) {
        this.descriptor=descriptor;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder = new TitledBorder(border,"Resource Configuration");

        ejbScrollPane.setMinimumSize(new Dimension(180, 80));
        ejbScrollPane.setPreferredSize(new Dimension(180, 80));
        ejbRefScrollPane.setMinimumSize(new Dimension(250, 80));
        ejbRefScrollPane.setPreferredSize(new Dimension(250, 80));
        resRefScrollPane.setMinimumSize(new Dimension(160, 80));
        resRefScrollPane.setPreferredSize(new Dimension(160, 80));

        // Listens on the column selection model as well as the row one, because enabling the
        // button depends on the selected column and moving within one row fires only column
        // events.
        ejbTable.getSelectionModel().addListSelectionListener(
              new ListSelectionListener() {
                  public void valueChanged(ListSelectionEvent e) {
                      ejbTable_valueChanged(e);
                  };
              }
        );
        ejbTable.getColumnModel().getSelectionModel().addListSelectionListener(
              new ListSelectionListener() {
                  public void valueChanged(ListSelectionEvent e) {
                      ejbTable_valueChanged(e);
                  };
              }
        );
        // Only row changes matter here; the resource panel follows the selected reference.
        resRefTable.getSelectionModel().addListSelectionListener(
              new ListSelectionListener() {
                  public void valueChanged(ListSelectionEvent e) {
                      resRefTable_valueChanged(e);
                  };
              }
        );

        // Stays disabled until ejbTable_valueChanged sees an entity bean's name cell selected.
        cmpBtn.setEnabled(false);
        cmpBtn.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  cmpBtn_actionPerformed(e);
              };
          }
        );
        this.resPanel.setBorder(titledBorder);
        ejbScrollPane.add(ejbTable, null);
        ejbRefScrollPane.add(ejbRefTable, null);
        resRefScrollPane.add(resRefTable, null);

        // Grid rows, top to bottom: EJB label; EJB table with the Build SQL button to its right;
        // reference label and reference table, each two columns wide; resource label; then the
        // resource table with the resource configuration panel to its right.
        this.setLayout(advancedLayout);
        c.anchor = GridBagConstraints.NORTHWEST;
        Insets inst=new Insets(5,0,0,0);
        Insets noinst=new Insets(0,0,0,0);
        c.gridy=0;
        advancedLayout.setConstraints(ejbLabel, c);

        this.add(ejbLabel, null);
        c.insets=noinst;
        c.gridy++;
        advancedLayout.setConstraints(ejbScrollPane, c);
        this.add(ejbScrollPane,null);
        c.anchor = GridBagConstraints.CENTER;
        advancedLayout.setConstraints(cmpBtn,c);
        this.add(cmpBtn, null);




        c.anchor = GridBagConstraints.NORTHWEST;
        // Each label after the first gets a 5 pixel gap above it, while tables sit directly under
        // their labels.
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
        advancedLayout.setConstraints(resPanel,c);
        this.add(resPanel,null);
        ejbScrollPane.getViewport().add(ejbTable, null);
        ejbRefScrollPane.getViewport().add(ejbRefTable, null);
        resRefScrollPane.getViewport().add(resRefTable, null);

        // The name columns are fixed at 65 pixels and the reference column at 90, leaving the
        // remaining width to the JNDI columns.
        TableColumn tc=ejbTable.getColumn("EJB Name");
        tc.setMinWidth(65);
        tc.setMaxWidth(65);

        tc=ejbRefTable.getColumn("EJB Name");
        tc.setMinWidth(65);
        tc.setMaxWidth(65);
        tc=resRefTable.getColumn("EJB Name");
        tc.setMinWidth(65);
        tc.setMaxWidth(65);

        tc=ejbRefTable.getColumn("EJB Reference");
        tc.setMinWidth(90);
        tc.setMaxWidth(90);
        // A descriptor passed to the constructor fills the tables at once.
        if(descriptor!=null) {setDescriptor(descriptor);};
    }
    /**
     * Needs a non-null descriptor; each call replaces the rows of all three tables.
     */
    void setDescriptorView() {
        ejbTableModel.setData(descriptor.getEjbs());
        ejbRefTableModel.setData(descriptor.getEjbRefs());
        resRefTableModel.setData(descriptor.getResRefs());
    };

    public void setDescriptor(J2eeEjbBundleDescriptor descr) {
        descriptor=descr;
        setDescriptorView();

    };

	void cmpBtn_actionPerformed(ActionEvent e) {
        // The selected row is used as the index into the EJB model's data vector; the button can
        // only be clicked while an entity row is selected.
        BuildSQLDlg bsd=new BuildSQLDlg(ejbTableModel.getDescriptor(ejbTable.getSelectedRow()));
        bsd.setSize(400,350);
        bsd.setModal(true);
        bsd.setVisible(true);
	};


	/**
	 * The row and column tests run first, so getDescriptor is never
	 * called with row -1. Entity is matched ignoring case.
	 */
	void ejbTable_valueChanged(ListSelectionEvent e) {
        if(
        ejbTable.getSelectedRow()>=0 &&
        ejbTable.getSelectedColumn()==0 &&
        ejbTableModel.getDescriptor(ejbTable.getSelectedRow()).getEjbType().equalsIgnoreCase("Entity")==true
        ) {
            cmpBtn.setEnabled(true);
        } else {
            cmpBtn.setEnabled(false);
        };

	}
    /**
     * A cleared selection (row -1) is ignored. Otherwise the selected reference goes to the
     * resource panel, which is then revalidated so its layout is redone for the new content.
     */
    void resRefTable_valueChanged(ListSelectionEvent e) {
        if(resRefTable.getSelectedRow()<0) return;
        resPanel.setDescriptor(
            resRefTableModel.getResourceDescriptor(resRefTable.getSelectedRow())
        );
        resPanel.revalidate();

    }

}
