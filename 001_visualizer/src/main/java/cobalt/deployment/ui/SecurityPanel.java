/*
 * Edits a set of security role reference descriptors in a three-column table (role name,
 * description, link), with Add and Del buttons. The nested TableModel writes each edit, add and
 * remove into the set that setDescriptor supplied, matching rows to descriptors by the role name
 * in column 0. The panel also reports to its direct parent, which must be an
 * EjbSecurityComponentPanel: selecting a row passes that row's role name to changeRoleItem, or
 * null when the selection empties, and renaming a role calls changeRoleName. Adding a row and the
 * Link editor both depend on the role names SecurityRoleReferenceDescriptor makes available.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.SecurityRoleReferenceDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class SecurityPanel extends JPanel
{
    boolean DEBUG=false;
    JScrollPane roleScrollPane = new JScrollPane();
    static class TableModel extends DefaultTableModel
    {
        Set data;
        private final SecurityPanel panel;

        public TableModel(SecurityPanel panel, Object columns[],int row) {
            super(columns,row);
            this.panel = panel;
        }

        /**
         * Returns the descriptor whose role name equals value. When none does, the last element
         * iterated is returned, and on an empty set the result is null.
         */
        SecurityRoleReferenceDescriptor getTheEntry(Object value) {
            Iterator i = data.iterator();
            SecurityRoleReferenceDescriptor ret = null;
            while(i.hasNext()) {
                ret = (SecurityRoleReferenceDescriptor)i.next();
                if(ret.getRoleName().equals((String)value)) break;
            }
            return ret;
        }

        /**
         * super.removeRow and super.addRow bypass this model's overrides, so reloading neither
         * deletes from the old set nor adds the loaded descriptors a second time.
         */
        public void setData(Set d) {
            for(int i=getRowCount()-1;i>=0;i--) {
                super.removeRow(i);
            }
            data = d;
            Object[] set = data.toArray();
            for(int i=0;i<set.length;i++) {
                super.addRow(((SecurityRoleReferenceDescriptor)set[i]).toArray());
            }
        }

        /**
         * Scans the table cells, not the set, and treats a null name as matching a null cell.
         */
        public boolean hasRoleNameEntry(String rn) {
            for(int i=0;i<getRowCount();i++) {
                Object name = getValueAt(i,0);
                if(rn==null ? name==null : rn.equals(name)) return true;
            }
            return false;
        }

        public void setValueAt(Object aValue, int row, int column) {
            // The lookup uses the name still in the cell, so it must happen before
            // super.setValueAt replaces it.
            SecurityRoleReferenceDescriptor entry=getTheEntry(getValueAt(row,0));
            switch(column) {
            case 0 :
                entry.setRoleName((String)aValue);
                // The parent is told of the rename after the descriptor changes but before the
                // table cell does, so at that moment the table still shows the old name. The cast
                // throws ClassCastException if this panel sits in any other kind of container.
                EjbSecurityComponentPanel p = (EjbSecurityComponentPanel)(this.panel.getParent());
                p.changeRoleName(aValue);
                break;
            case 1 :
                entry.setDescription((String)aValue);
                break;
            // Column 2, and any column beyond it, sets the role link.
            default:
                entry.setRoleLink((String)aValue);
                break;
            }
            super.setValueAt(aValue,row,column);
        }

        public void removeRow(int row) {
            Object value=getValueAt(row,0);
            // The set entry has to go first, while the row still carries its name.
            data.remove(getTheEntry(value));
            super.removeRow(row);
        }

        public void addRow(Object[] value) {
            SecurityRoleReferenceDescriptor entry=new SecurityRoleReferenceDescriptor();
            entry.setRoleName((String)value[0]);
            entry.setDescription((String)value[1]);
            entry.setRoleLink((String)value[2]);
            // The name passed in is used as given; the Add button chooses it with getNextRoleName
            // so it differs from the names already in column 0.
            data.add(entry);
            super.addRow(value);
        }
    }

    GridBagLayout secLayout = new GridBagLayout();
    JButton roleRemoveBtn = new JButton();
    JButton roleAddBtn = new JButton();

    TableModel secTableModel = new TableModel(this,new String[]{"Role Name","description","Link"},0);
    DefaultCellEditor cbEditor;

     JTable roleTable = new JTable(secTableModel);

    Border border1;
    TitledBorder titledBorder1;

    public SecurityPanel() {
        this(null);
    }

    public SecurityPanel(Set set) {
        try {
            jbInit(set);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit(Set set) throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"Security Role");
        roleScrollPane.setPreferredSize(new Dimension(350, 100));
        roleScrollPane.setMinimumSize(new Dimension(350, 80));
        this.setLayout(secLayout);
        roleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
             public void valueChanged(ListSelectionEvent e) {
                 //Ignore extra messages.
                 if (e.getValueIsAdjusting()) return;

                 ListSelectionModel lsm =
                     (ListSelectionModel)e.getSource();
                 if (lsm.isSelectionEmpty()) {
                         if(DEBUG) System.out.println("No rows are selected.");
                     // getParent is read on every event, so the panel must already be inside an
                     // EjbSecurityComponentPanel when the selection changes, including when Del
                     // removes a selected row.
                     EjbSecurityComponentPanel p = (EjbSecurityComponentPanel)getParent();
                     p.changeRoleItem(null);
                 } else {
                     // When several rows are selected, only the lowest index is reported.
                     int selectedRow = lsm.getMinSelectionIndex();
                     if(DEBUG) System.out.println("Row " + selectedRow
                                        + " is now selected.");
                     EjbSecurityComponentPanel p = (EjbSecurityComponentPanel)getParent();
                     p.changeRoleItem(secTableModel.getValueAt(selectedRow,0));
                 }
             }
         });

    roleRemoveBtn.setText("Del");
    roleRemoveBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            roleRemoveBtn_actionPerformed(e);
        }
    });
    roleRemoveBtn.setMaximumSize(new Dimension(37, 29));
    roleRemoveBtn.setMinimumSize(new Dimension(37, 29));
    roleRemoveBtn.setPreferredSize(new Dimension(37, 29));
    roleRemoveBtn.setMargin(new Insets(2, 5, 2, 5));
    roleAddBtn.setMargin(new Insets(2, 5, 2, 5));
    roleAddBtn.setText("Add");
    roleAddBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            roleAddBtn_actionPerformed(e);
        }
    });
    GridBagConstraints gc = new GridBagConstraints();
    gc.anchor = GridBagConstraints.NORTHWEST;
    this.setBorder(titledBorder1);
    this.setMinimumSize(new Dimension(250, 140));
    this.setPreferredSize(new Dimension(250, 140));
    gc.gridwidth = 2;
    secLayout.setConstraints(roleScrollPane,gc);
    this.add(roleScrollPane);

    Insets insets = new Insets(0,5,5,0);
    gc.gridwidth = 1;
    gc.gridy = 1;
    gc.insets = insets;
    secLayout.setConstraints(roleAddBtn,gc);
    this.add(roleAddBtn);
    gc.gridx = 1;
    secLayout.setConstraints(roleRemoveBtn,gc);
    this.add(roleRemoveBtn);

    roleScrollPane.getViewport().add(roleTable, null);
    if(set!=null) {
        setDescriptor(set);
    }
    }

    void roleAddBtn_actionPerformed(ActionEvent e) {
        if(DEBUG) System.out.println("secpanel - role entry size : "+SecurityRoleReferenceDescriptor.getAvailableRoles().size());
        // Without registered role names a row would have no link, so an error dialog is shown and
        // no row is added.
        if(SecurityRoleReferenceDescriptor.getAvailableRoleNames()==null) {
            Object[] options = { "OK" };
            JOptionPane.showOptionDialog(this, "Register roles first.",
                                   "Role Error",
                                   JOptionPane.YES_NO_OPTION,
                                   JOptionPane.ERROR_MESSAGE,
                                   null,
                                   options,
                                   options[0]);
            return;
        }
        // A new row links to the first available role name by default.
        Object[] obj = {getNextRoleName(),"no description",SecurityRoleReferenceDescriptor.getAvailableRoleNames()[0]};
        secTableModel.addRow(obj);
    }

    void roleRemoveBtn_actionPerformed(ActionEvent e) {
        int idx = roleTable.getSelectedRow();
        if(idx>-1) secTableModel.removeRow(idx);
    }

    /**
     * Starts at the row count and counts up past names already in column 0. With rows role0 and
     * role2 the count 2 is taken, so role3 is returned.
     */
    String getNextRoleName() {
        int rowCount = secTableModel.getRowCount();
        while(secTableModel.hasRoleNameEntry("role"+rowCount)) {
            rowCount++;
        }
        return "role"+rowCount;
    }

    void setDescriptorView() {
        // The Link editor is rebuilt on every setDescriptor, so it lists the role names available
        // at that time. When there are none, the column keeps the table's default text editor.
        if(SecurityRoleReferenceDescriptor.getAvailableRoleNames()!=null) {
            TableColumn col = roleTable.getColumn("Link");
            cbEditor = new DefaultCellEditor(new JComboBox(SecurityRoleReferenceDescriptor.getAvailableRoleNames()));
            col.setCellEditor(cbEditor);
        }
    }

    /**
     * set must not be null, as setData calls toArray on it.
     */
    public void setDescriptor(Set set) {
        secTableModel.setData(set);
        setDescriptorView();
    }
}
