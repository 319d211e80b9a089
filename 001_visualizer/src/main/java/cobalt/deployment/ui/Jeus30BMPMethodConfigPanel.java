/*
 * Shows a panel with a three-column table (interface, method, non-modifying check box) listing the
 * remote methods of a bean's descriptor. setDescriptor passes two sets to the nested table model:
 * the descriptor's remote methods become the rows, and the non-modifying methods decide which
 * boxes start ticked. Ticking or unticking a box maps the row back to its method by position in
 * the method set's iteration order, then adds that method to or removes it from the selection set.
 * Row indexes and iteration order must stay in step, so the method set must keep its order while
 * the table is shown.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30BMPEjbDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class Jeus30BMPMethodConfigPanel extends JPanel {

    Border emptyBorder;
    TitledBorder nonModifyTitledBorder;

    JScrollPane nonModifyMtdScrollPane;
    Border etchedBorder;
    TitledBorder methodControlTitledBorder;
    Jeus30MethodTableModel nonModifyMtdModel;
    JTable nonModifyMtdTable;
    Jeus30BMPEjbDescriptor descriptor;

    /**
     * Table model whose first two columns are read-only and whose third column holds a Boolean per
     * row. Edits to that column are mirrored into the selectedMethods set.
     */
    static class Jeus30MethodTableModel extends DefaultTableModel {

        void info(String s) {
            // DEBUG is set to true in the constructor, so every message is printed with the class
            // name as a prefix.
            if(DEBUG)
                System.out.println((new StringBuffer()).append(getClass().getName()).append('>').append(s).toString());
        }

        public Jeus30MethodTableModel(Jeus30BMPMethodConfigPanel panel, Object columnNames[], int rowCount) {
            super(columnNames, rowCount);
            this.panel = panel;
            DEBUG = true;
            methods = null;
            selectedMethods = null;
        }

        public void removeAll() {
            // Walks from the last row down so that removing a row never shifts the index of a row
            // still to be removed.
            for(int i = getRowCount() - 1; i >= 0; i--)
                removeRow(i);

        }

        public void removeAllChecked() {
            if(selectedMethods == null)
                return;
            MethodDescriptor method;
            // Iterator.remove empties selectedMethods one element at a time, leaving the set
            // object in place but empty.
            for(Iterator iterator = selectedMethods.iterator(); iterator.hasNext(); iterator.remove())
                method = (MethodDescriptor)iterator.next();

            // Calls super.setValueAt so the override does not look each row's method up again in a
            // set that is already empty.
            for(int i = 0; i < getRowCount(); i++)
                super.setValueAt(new Boolean(false), i, 2);

        }

        public Class getColumnClass(int i) {
            // Takes the column's class from row 0, so column 2 reports Boolean and JTable draws it
            // as a check box; this relies on the table having at least one row.
            return getValueAt(0, i).getClass();
        }

        public boolean isCellEditable(int i, int j) {
            if(j < 2)
                return false;
            else
                return true;
        }

        public void setValueAt(Object obj, int i, int j) {
            // The model changes the set object it was given in setSelectedMethods, not a copy of
            // its own. For example, ticking row 3 adds the fourth method in iteration order.
            if(obj instanceof Boolean) {
                MethodDescriptor method = getMethod(i);
                if(((Boolean)obj).booleanValue())
                    addSelectedMethod(method);
                else
                    removeSelectedMethod(method);
            }
            super.setValueAt(obj, i, j);
        }

        public void setAllMethods(Set set, Set set1) {
            // Methods must come first: setSelectedMethods only ticks boxes when methods is already
            // non-null.
            setMethods(set);
            setSelectedMethods(set1);
        }

        public void setMethods(Set set) {
            methods = set;
            organizeMethods();
        }

        public void setSelectedMethods(Set set) {
            selectedMethods = set;
            if(methods != null)
                checkMethods();
        }

        /**
         * Rebuilds one row per method in the iteration order of methods. Each row holds the method's
         * interface, its name and an unchecked Boolean.
         */
        void organizeMethods() {
            removeAll();
            MethodDescriptor method;
            for(Iterator iterator = methods.iterator(); iterator.hasNext(); addRow(method.toArray()))
                       {
                method = (MethodDescriptor)iterator.next();
                info((new StringBuffer()).append("Method : ").append(method.toString()).toString());
            }

        }

        void checkMethods() {
            // Unticks every row through super.setValueAt; going through the override would instead
            // remove every method from selectedMethods and wipe the selection.
            for(int j = 0; j < getRowCount(); j++)
                super.setValueAt(new Boolean(false), j, 2);
            Iterator iterator = methods.iterator();
            int i = 0;
            // Row i matches the i-th method because organizeMethods added the rows in this same
            // iteration order.
            while(iterator.hasNext()) {
                if(selectedMethods.contains(iterator.next()))
                    super.setValueAt(new Boolean(true), i, 2);
                i++;
            }

        }

        /**
         * Returns the i-th element of methods in iteration order, or null when i is at or
         * past its size.
         */
        MethodDescriptor getMethod(int i) {
            int j = 0;
            // This is a linear scan, so each box toggle costs time in proportion to the number of
            // methods.
            for(Iterator iterator = methods.iterator(); iterator.hasNext(); j++) {
                MethodDescriptor method = (MethodDescriptor)iterator.next();
                if(j == i)
                    return method;
            }

            return null;
        }

        void removeSelectedMethod(MethodDescriptor method) {
            selectedMethods.remove(method);
        }

        void addSelectedMethod(MethodDescriptor method) {
            selectedMethods.add(method);
        }

        boolean DEBUG;
        Set methods;
        Set selectedMethods;
        private final Jeus30BMPMethodConfigPanel panel;

    }


    public Jeus30BMPMethodConfigPanel() {
        this(null);
    }

    /**
     * Only stores the descriptor; the table stays empty until setDescriptor fills it.
     */
    public Jeus30BMPMethodConfigPanel(Jeus30BMPEjbDescriptor descriptor) {
        nonModifyMtdScrollPane = new JScrollPane();
        nonModifyMtdModel = new Jeus30MethodTableModel(this, new Object[] {
			"Interface", "Method", "Non-Modifying"
		}, 0);
        nonModifyMtdTable = new JTable(nonModifyMtdModel);
        this.descriptor = null;
        this.descriptor = descriptor;
        try {
            jbInit();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        emptyBorder = BorderFactory.createEmptyBorder();
        nonModifyTitledBorder = new TitledBorder(new EtchedBorder(0, Color.white, new Color(148, 145, 140)), "Non-modifying Methods Configuration");
        etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        methodControlTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Method Control Configuration");
        nonModifyMtdScrollPane.setBorder(methodControlTitledBorder);
        nonModifyMtdScrollPane.setPreferredSize(new Dimension(320, 120));
        add(nonModifyMtdScrollPane, null);
        // Adding the table to the viewport makes it the scroll pane's view, so it scrolls inside
        // the 320x120 area.
        nonModifyMtdScrollPane.getViewport().add(nonModifyMtdTable, null);
    }

    public void setDescriptor(Jeus30BMPEjbDescriptor descriptor) {
        this.descriptor = descriptor;
        setDescriptorView();
    }

    void setDescriptorView() {
        // Dereferences descriptor, so setDescriptor must be given a non-null one.
        nonModifyMtdModel.setAllMethods(descriptor.getDescriptor().getRemoteMethods(), descriptor.getNonModifyingMtds());
    }
}
