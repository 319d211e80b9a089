/*
 * Lists the methods of an EJB descriptor in a table with a check box column, so the user can
 * assign methods to the transaction isolation level chosen in the combo box. Choosing a level
 * makes the table model tick exactly the rows whose methods the descriptor's isolation object
 * holds under that level. Ticking or unticking a row adds the method to that level or removes it.
 * Rows are matched to methods by their position in the descriptor's method iterator, so setData
 * and the index-based lookups depend on that order. setDescriptor must run before the level
 * changes, because the model reads its descriptor on every change.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60TransactionIsolation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class Weblogic60TransactionPanel extends JPanel
{

    /**
     * Off here, so info calls from the table model print nothing.
     */
    boolean DEBUG = false;

    void info(String s)
    {
        if (DEBUG)
            System.out.println(this.getClass().toString() + "> " + s);
    }




    JScrollPane methodScrollPane = new JScrollPane();
    GridBagLayout secLayout = new GridBagLayout();
    /**
     * Three columns; column 2 holds a Boolean that is shown as a check box.
     */
    TableModel secTableModel = new TableModel(this,
                                              new String[] {"Interface",
                                              "Method", "Transaction"}, 0);
    JTable methodTable = new JTable(secTableModel);

    /**
     * Static nested class with an explicit back reference in panel. It uses that reference to
     * reach the panel's logging and the selected isolation level.
     */
    static class TableModel extends DefaultTableModel
    {

        /**
         * Set by setData; changeItem and setValueAt read it, so both require setData to have run.
         */
        Weblogic60EjbDescriptor descriptor;

        private final Weblogic60TransactionPanel panel;

        public TableModel(Weblogic60TransactionPanel wltp, Object aobj[], int i)
        {
            super(aobj, i);
            panel = wltp;
        }

        public void removeAll()
        {
            // Removes rows from the last one down so the indices of rows still to be removed do
            // not shift.
            for (int i = getRowCount() - 1; i >= 0; i--)
                super.removeRow(i);

        }

        public void setData(Weblogic60EjbDescriptor dd)
        {
            descriptor = dd;
            removeAll();
            for (Iterator iter = dd.getMethodDescriptorIterator(); iter.hasNext();)
            {
                MethodDescriptor mDD = (MethodDescriptor)iter.next();
                Object oa[] = mDD.toArray();
                panel.info("Method : " + mDD.toString());
                // The third element is replaced by false whatever toArray put there; the real tick
                // state is set afterwards by changeItem.
                oa[2] = new Boolean(false);
                super.addRow(oa);
            }

        }

        public Class getColumnClass(int i)
        {
            // The column class comes from the first row's value, so column 2 reports Boolean and
            // JTable draws it as a check box.
            return getValueAt(0, i).getClass();
        }

        public boolean isCellEditable(int i, int j)
        {
            // Only column 2, the check box, is editable; the interface and method names are read
            // only.
            return j > 1;
        }

        // checks the rows whose methods use the given isolation level
        public void changeItem(String s)
        {
            // Row index i advances with this iterator, matching the row order that setData
            // created.
            Iterator iterator = descriptor.getMethodDescriptorIterator();
            Iterator ite = null;
MethodDescriptor methodDescriptor;
            int i = 0;
            while (iterator.hasNext())
            {
                methodDescriptor = (MethodDescriptor)iterator.next();
                // Uses super.setValueAt to bypass this class's override, so refreshing the ticks
                // leaves the isolation settings unchanged.
                if (descriptor.getTransactionIsolation().containsMethod(s, methodDescriptor))
                    super.setValueAt(new Boolean(true), i, 2);
                else
                    super.setValueAt(new Boolean(false), i, 2);
                i++;
            }
        }
        /**
         * JTable calls this when the user toggles a check box, and obj must be a Boolean. Ticking
         * moves the row's method into the currently selected level through changeMethod; unticking
         * removes it from that level.
         */
        public void setValueAt(Object obj, int row, int col)
        {
            panel.info("ti value : " + obj.toString());
            MethodDescriptor md = this.descriptor.getMethod(row);
            Weblogic60TransactionIsolation ti = descriptor.getTransactionIsolation();
            if (((Boolean)obj).booleanValue())
            {
                ti.changeMethod((String)panel.isolationLevel.getSelectedItem(), md);
                panel.info("TRYE");
            }
            else
                ti.removeMethod((String)panel.isolationLevel.getSelectedItem(), md);
            // Stores the value in the model after updating the descriptor so the table shows the
            // new tick.
            super.setValueAt(obj, row, col);
        }

    }

    JComboBox isolationLevel = new JComboBox(Weblogic60TransactionIsolation.ISOLATION_LEVEL);
    Border containerBorder;
    TitledBorder containerTitledBorder;
    Weblogic60EjbDescriptor descriptor;

    public Weblogic60TransactionPanel()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        containerBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        containerTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Container Transactions");
        methodScrollPane.setPreferredSize(new Dimension(350, 100));
        methodScrollPane.setMinimumSize(new Dimension(350, 100));
        this.setLayout(secLayout);
        GridBagConstraints cons = new GridBagConstraints();
        cons.anchor = 18;
        cons.gridy = 0;
        secLayout.setConstraints(isolationLevel, cons);
        isolationLevel.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e)
            {
                isolationLevel_itemStateChanged(e);
            }
        });
        this.add(isolationLevel);
        cons.gridy = 1;

        this.setBorder(containerTitledBorder);
        this.setMinimumSize(new Dimension(380, 130));
        this.setPreferredSize(new Dimension(380, 130));
        cons.gridy = 2;
        cons.gridwidth = 2;
        secLayout.setConstraints(methodScrollPane, cons);
        this.add(methodScrollPane);
        methodScrollPane.getViewport().add(methodTable, null);
    }
    void setDescriptorView()
    {
        secTableModel.setData(descriptor);
        // The handler ignores its event, so null is accepted; this ticks the rows for whichever
        // level is currently selected.
        isolationLevel_itemStateChanged(null);
    }
    public void setDescriptor(Weblogic60EjbDescriptor descriptor)
    {
        this.descriptor = descriptor;
        setDescriptorView();
    }
    void isolationLevel_itemStateChanged(ItemEvent e)
    {
        // Runs for both the deselect and the select event of one change; each run re-ticks the
        // table for the current selection.
        secTableModel.changeItem((String)isolationLevel.getSelectedItem());
    }

}
