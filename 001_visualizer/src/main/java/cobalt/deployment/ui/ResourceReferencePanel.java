/*
 * Shows a set of resource reference descriptors as an editable four-column table (name, type,
 * auth, description), with Add and Del buttons beneath it. The nested TableModel keeps the rows
 * and the descriptor set in step. Each cell edit, add or remove made through the model is written
 * into the same set object that setDescriptor handed over, so the caller sees changes without
 * copying anything back. Rows are matched to descriptors by the name in column 0. setDescriptor
 * must be given a non-null set before Add or Del are used, because the model's set starts out
 * null.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ResourceReferenceDescriptor;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class ResourceReferencePanel extends JPanel
{
    JScrollPane roleScrollPane = new JScrollPane();

    static class TableModel extends DefaultTableModel
    {
        Set data;
        private final ResourceReferencePanel panel;

        public TableModel(ResourceReferencePanel panel, Object columns[],int row) {
            super(columns,row);
            this.panel = panel;
        }

        /**
         * Searches the set linearly by name. If nothing matches, the loop ends holding the last
         * element iterated; on an empty set the result is null.
         */
        ResourceReferenceDescriptor getTheEntry(Object value) {
            Iterator i = data.iterator();
            ResourceReferenceDescriptor ret = null;
            while(i.hasNext()) {
                ret = (ResourceReferenceDescriptor)i.next();
                if(ret.getName().equals((String)value)) break;
            }
            return ret;
        }

        public void setData(Set d) {
            // Rows are cleared from the end through super.removeRow, which bypasses the overriding
            // removeRow that would also delete from a set, so the old set is left untouched.
            for(int i=getRowCount()-1;i>=0;i--) {
                super.removeRow(i);
            }
            data = d;
            // Row order follows the set's iteration order. super.addRow skips the overriding
            // addRow, so loaded names are not replaced and entries are not added to the set a
            // second time.
            Object[] set = data.toArray();
            for(int i=0;i<set.length;i++) {
                super.addRow(((ResourceReferenceDescriptor)set[i]).toArray());
            }
        }

        public void setValueAt(Object aValue, int row, int column) {
            // The descriptor is looked up by the name still in the cell, so this must run before
            // super.setValueAt; after a column 0 edit the lookup would search for the new name.
            // Any column past 2 falls to the description case.
            ResourceReferenceDescriptor entry=getTheEntry(getValueAt(row,0));
            switch(column) {
            case 0 :
                entry.setName((String)aValue);
                break;
            case 1 :
                entry.setType((String)aValue);
                break;
            case 2 :
                entry.setAuth((String)aValue);
                break;
            default:
                entry.setDescription((String)aValue);
                break;
            }
            super.setValueAt(aValue,row,column);
        }

        public void removeRow(int row) {
            Object value=getValueAt(row,0);
            // The name is read while the row still exists, so the set entry goes before the row
            // does.
            data.remove(getTheEntry(value));
            super.removeRow(row);
        }

        public void addRow(Object[] value) {
            // The caller's first cell is always overwritten, in place, with the name
            // getUniqueNameString builds from the "res" prefix and the current set, so the "res1"
            // passed by the Add button never reaches the table.
            value[0] = ResourceReferenceDescriptor.getUniqueNameString("res",data);
            ResourceReferenceDescriptor entry=new ResourceReferenceDescriptor();
            entry.setName((String)value[0]);
            entry.setType((String)value[1]);
            entry.setAuth((String)value[2]);
            entry.setDescription((String)value[3]);
            data.add(entry);
            super.addRow(value);
        }
    }

    GridBagLayout secLayout = new GridBagLayout();
    JButton roleRemoveBtn = new JButton();
    JButton roleAddBtn = new JButton();

    TableModel secTableModel = new TableModel(this,new String[]{"Name","Type","Auth","Description"},0);
    /**
     * Combo box editors restrict the Type and Auth columns to the lists the descriptor class
     * returns when this panel is built.
     */
    DefaultCellEditor cbEditor = new DefaultCellEditor(new JComboBox(ResourceReferenceDescriptor.getResourceTypes()));
    DefaultCellEditor cbEditor2 = new DefaultCellEditor(new JComboBox(ResourceReferenceDescriptor.getAvailableAuthTypes()));

    JTable roleTable = new JTable(secTableModel);

    Border border1;
    TitledBorder titledBorder1;

    public ResourceReferencePanel() {
        this(null);
    }

    public ResourceReferencePanel(Set set) {
        try {
            jbInit(set);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit(Set set) throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Resource Reference");
        roleScrollPane.setMinimumSize(new Dimension(340, 100));
        roleScrollPane.setPreferredSize(new Dimension(340, 100));
        this.setLayout(secLayout);
        // Columns are found by header identifier, so these strings must match the names given to
        // secTableModel; JTable.getColumn throws IllegalArgumentException otherwise.
        roleTable.getColumn("Type").setCellEditor(cbEditor);
        roleTable.getColumn("Auth").setCellEditor(cbEditor2);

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

    public void actionPerformed(ActionEvent e){
        roleAddBtn_actionPerformed(e);
    }
    });
    // GridBagLayout.setConstraints stores a copy, so one gc can be changed and reused. Row 0 holds
    // the scroll pane spanning two columns; row 1 holds Add under the left column and Del under
    // the right.
    GridBagConstraints gc = new GridBagConstraints();
    gc.anchor = GridBagConstraints.NORTHWEST;
    this.setBorder(titledBorder1);
    this.setMinimumSize(new Dimension(350, 140));
    this.setPreferredSize(new Dimension(350, 140));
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
        // Only the type, auth and description defaults survive, since addRow replaces the name.
        Object[] obj = {"res1","javax.sql.DataSource","Container","no description"};
        secTableModel.addRow(obj);
    }

    void roleRemoveBtn_actionPerformed(ActionEvent e) {
        // getSelectedRow gives -1 when nothing is selected, so Del then does nothing.
        int idx = roleTable.getSelectedRow();
        if(idx>-1)
        secTableModel.removeRow(idx);
    }

    void setDescriptorView() {
    }

    /**
     * set must not be null, because setData calls toArray on it.
     */
    public void setDescriptor(Set set) {
        secTableModel.setData(set);
    setDescriptorView();
    }
}
