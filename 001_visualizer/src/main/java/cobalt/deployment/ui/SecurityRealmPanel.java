/*
 * Edits a map from role name to description as a two-column table with Add and Del buttons. The
 * nested TableModel mirrors each table change into the HashMap passed to setDescriptor, using the
 * column 0 value as the map key, so the caller's map holds the edits directly. setDescriptor must
 * receive a non-null map before the buttons are used, since Add reads the map's keys and the
 * model's map starts null.
 */
package cobalt.deployment.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class SecurityRealmPanel extends JPanel
{
    boolean DEBUG=false;
    JScrollPane roleScrollPane = new JScrollPane();
    static class TableModel extends DefaultTableModel
    {
        HashMap data;
        private final SecurityRealmPanel panel;

        public TableModel(SecurityRealmPanel panel, Object columns[],int row) {
            super(columns,row);
            this.panel = panel;
        }

        public void setData(HashMap d) {
            for(int i=getRowCount()-1;i>=0;i--) {
                super.removeRow(i);
            }
            data = d;
            // Rows appear in HashMap iteration order, not insertion order. One obj array can be
            // reused for every row because DefaultTableModel.addRow copies its contents into a new
            // row vector. super.addRow skips the override, which would put each pair into the map
            // again.
            Iterator it = data.keySet().iterator();
            Object[] obj = new Object[2];
            while(it.hasNext()) {
                obj[0] = it.next();
                obj[1] = data.get(obj[0]);
                super.addRow(obj);
            }
        }

        public void setValueAt(Object aValue, int row, int column) {
            // Both the key and its description are read before super.setValueAt changes the cell.
            Object name=getValueAt(row,0);
            Object oldvalue=data.get(name);
            // A name edit moves the description to the new key. If the new name is already a key,
            // put overwrites that key's description. Any other column replaces the description
            // under the current name.
            if(column==0) {
                data.remove(name);
                data.put(aValue,oldvalue);
            } else {
                data.put(name,aValue);
            }
            super.setValueAt(aValue,row,column);
        }

        public void removeRow(int row) {
            Object name=getValueAt(row,0);
            data.remove(name);
            super.removeRow(row);
        }

        public void addRow(Object[] value) {
            data.put(value[0],value[1]);
            super.addRow(value);
        }
    }

    GridBagLayout secLayout = new GridBagLayout();
    JButton roleRemoveBtn = new JButton();
    JButton roleAddBtn = new JButton();

    /**
     * Column 0 is the map key and column 1 its value; the model's methods rely on exactly this
     * order.
     */
    TableModel secTableModel = new TableModel(this,new String[]{"Role Name","description"},0);

     JTable roleTable = new JTable(secTableModel);

    Border border1;
    TitledBorder titledBorder1;

    public SecurityRealmPanel() {
        this(null);
    }

    public SecurityRealmPanel(HashMap set) {
        try {
            jbInit(set);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit(HashMap set) throws Exception {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"Security Role");
        roleScrollPane.setPreferredSize(new Dimension(230, 100));
        roleScrollPane.setMinimumSize(new Dimension(230, 80));
        this.setLayout(secLayout);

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
        // Each add uses the first "roleN" name that is not already in the map.
        int n = 1;
        while(secTableModel.data.containsKey("role"+n)) n++;
        // With role1 and role3 in the map, n stops at 2 and the new row is role2 with "no
        // description".
        Object[] obj = {"role"+n,"no description"};
        secTableModel.addRow(obj);
    }

    void roleRemoveBtn_actionPerformed(ActionEvent e) {
        int idx = roleTable.getSelectedRow();
        // -1 means nothing is selected, so Del then does nothing.
        if(idx>-1) secTableModel.removeRow(idx);
    }

    void setDescriptorView() {
    }

    public void setDescriptor(HashMap set) {
        secTableModel.setData(set);
        // set must not be null, since setData reads its keySet and this debug line reads its size.
        if(DEBUG) System.out.println("role entries size : "+set.size());
        setDescriptorView();
    }
}
