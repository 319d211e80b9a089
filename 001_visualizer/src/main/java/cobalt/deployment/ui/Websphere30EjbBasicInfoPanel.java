/*
 * Edits one EJB descriptor's transaction and security settings: bean-level isolation level, run
 * mode and run ID at the top, and a per-method table below. Combo box item events and the run ID
 * field's focus loss write straight back to the descriptor. The inner table model reloads its rows
 * from the descriptor's method control and pushes cell edits back into it. Both the table model
 * and the selection handler look up a method by its row index through descriptor.getMethod. Every
 * handler dereferences descriptor, so a descriptor must be set before the user interacts with the
 * panel.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30MethodControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class Websphere30EjbBasicInfoPanel extends JPanel {

    boolean DEBUG = false;

    Websphere30EjbDescriptor descriptor;

    void info(String s) {
        if (DEBUG) {
            System.out.println(this.getClass().getName() + "> " + s);
        }
    }

    JPanel basicCfgPanel = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JComboBox runMode = new JComboBox(Websphere30EjbDescriptor.RUN_MODE);
    JLabel runModeLabel = new JLabel();
    JScrollPane globalScrollPane = new JScrollPane();
    JComboBox isolation = new JComboBox(Websphere30MethodControl.ISOLATION_LEVEL);
    JLabel isolationLabel = new JLabel();
    JPanel methodCfgPanel = new JPanel();
    Border border2;
    TitledBorder titledBorder2;
    JLabel runIdLabel = new JLabel();
    JTextField runId = new JTextField();

    /**
     * Column 0 holds the method name; columns 1 to 3 hold the settings that setValueAt writes back
     * by index.
     */
    TableModel methodTableModel = new TableModel(this, new String[]{"Method Name", "Isolation", "Run Mode", "Run ID"}, 0);

    /**
     * Static nested model that keeps a back-reference to its panel so it always reads the panel's
     * current descriptor.
     */
    static class TableModel extends DefaultTableModel {

        /**
         * Cached by setData and used by setValueAt, so rows must be loaded before any cell edit
         * arrives.
         */
        Websphere30MethodControl mc;
        private final Websphere30EjbBasicInfoPanel basicInfoPanel;

        public TableModel(Websphere30EjbBasicInfoPanel websphere30EjbBasicInfoPanel, String[] methodName, int i) {super(methodName, i);
            basicInfoPanel = websphere30EjbBasicInfoPanel;
        }

        public void removeAll() {
            // Removing from the last row down keeps the indexes of the rows still to be removed
            // from shifting during the loop.
            for (int i = getRowCount() - 1; i >= 0; i--) {
                removeRow(i);
            }
        }

        public boolean isCellEditable(int row, int col) {
            // Only column 0, the method name, is locked; the three setting columns are editable.
            return col > 0;
        }

        public void setData() {
            removeAll();

            mc = basicInfoPanel.descriptor.getMethodControl();
            Iterator methods = basicInfoPanel.descriptor.getMethodDescriptorIterator();
            MethodDescriptor md = null;
            // One array is reused for every row; DefaultTableModel.addRow copies an Object[] into
            // a new Vector, so earlier rows are not overwritten.
            Object[] rowData = new Object[4];

            while (methods.hasNext()) {
                md = (MethodDescriptor) methods.next();
                rowData[0] = md.getMethodName();
                rowData[1] = mc.getMethodIsolationLevel(md);
                rowData[2] = mc.getMethodRunMode(md);
                rowData[3] = mc.getMethodRunId(md);

                // Rows are appended in iterator order, and row n is later treated as
                // descriptor.getMethod(n), so both must list methods in the same order.
                addRow(rowData);
            }
        }

        public void setValueAt(Object value, int row, int col) {
            getValueAt(row, 0);
            // The edited row index selects the method directly, using the same mapping as the
            // selection handler.
            MethodDescriptor md = basicInfoPanel.descriptor.getMethod(row);

            // Column 1 sets isolation, column 2 sets run mode and column 3 sets run ID; column 0
            // cannot be edited, so it falls to the default case.
            switch (col) {
                case 1:
                    mc.setMethodIsolationLevel(md, (String) value);
                    break;

                case 2:
                    mc.setMethodRunMode(md, (String) value);
                    break;

                case 3:
                    mc.setMethodRunId(md, (String) value);
                    break;

                default:
                    break;
            }
            // The descriptor is updated first, then the cell is stored so the table shows the same
            // value.
            super.setValueAt(value, row, col);
        }
    }

    /**
     * These editors offer the same choices as the bean-level combo boxes; the Run ID column keeps
     * the table's default text editor.
     */
    DefaultCellEditor cbIsolEditor = new DefaultCellEditor(new JComboBox(Websphere30MethodControl.ISOLATION_LEVEL));
    DefaultCellEditor cbRunmodeEditor = new DefaultCellEditor(new JComboBox(Websphere30EjbDescriptor.RUN_MODE));

    JTextField methodName = new JTextField();
    JScrollPane methodTableScrollPane = new JScrollPane();
    JTable methodTable = new JTable(methodTableModel);
    JLabel methodIntfLabel = new JLabel();

    public Websphere30EjbBasicInfoPanel() {
        this(null);
    }

    public Websphere30EjbBasicInfoPanel(Websphere30EjbDescriptor descriptor) {
        this.descriptor = descriptor;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        border1 = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(new EtchedBorder(0, Color.white, new Color(148, 145, 140)), "Basic Configuration");
        border2 = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2, "Method Configuration");

        basicCfgPanel.setBorder(titledBorder1);
        basicCfgPanel.setPreferredSize(new Dimension(360, 120));

        runModeLabel.setPreferredSize(new Dimension(120, 18));
        runModeLabel.setText("Run mode:");
        globalScrollPane.setPreferredSize(new Dimension(370, 175));
        this.setPreferredSize(new Dimension(380, 180));

        runMode.setPreferredSize(new Dimension(200, 22));
        // The selected item is written to the descriptor as the bean's run-as mode.
        runMode.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                runMode_itemStateChanged(e);
            }
        });
        isolation.setPreferredSize(new Dimension(200, 22));
        isolation.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                isolation_itemStateChanged(e);
            }
        });
        isolationLabel.setText("Isolation level:");
        isolationLabel.setPreferredSize(new Dimension(120, 18));
        methodCfgPanel.setBorder(titledBorder2);
        methodCfgPanel.setPreferredSize(new Dimension(360, 180));
        runIdLabel.setText("Run ID:");
        runIdLabel.setPreferredSize(new Dimension(120, 18));

        runId.setPreferredSize(new Dimension(200, 22));
        // The run ID is saved only when the field loses focus, not on each keystroke.
        runId.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {
                runId_focusLost(e);
            }
        });
        methodTableScrollPane.setPreferredSize(new Dimension(320, 80));
        methodName.setPreferredSize(new Dimension(320, 22));
        methodName.setEditable(false);
        methodIntfLabel.setPreferredSize(new Dimension(320, 18));
        methodIntfLabel.setText("Method:");

        this.add(basicCfgPanel);
        basicCfgPanel.add(isolationLabel, null);
        basicCfgPanel.add(isolation, null);
        basicCfgPanel.add(runModeLabel);
        basicCfgPanel.add(runMode);
        basicCfgPanel.add(runIdLabel, null);
        basicCfgPanel.add(runId, null);


        this.add(methodCfgPanel, null);
        methodCfgPanel.add(methodIntfLabel, null);
        methodCfgPanel.add(methodName, null);
        methodCfgPanel.add(methodTableScrollPane, null);
        methodTableScrollPane.getViewport().add(methodTable, null);

        // Columns are found by header text, so these names must match the headers given to
        // methodTableModel.
        methodTable.getColumn("Isolation").setCellEditor(cbIsolEditor);
        methodTable.getColumn("Run Mode").setCellEditor(cbRunmodeEditor);
        methodTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                methodTable_valueChanged(e);
            }
        });

        // Without a descriptor, the fields and table stay empty until setDescriptor is called.
        if (descriptor != null) {
            setDescriptor(descriptor);
        }
    }

    void setDescriptorView() {
        UiUtil.setComboBoxValue(runMode, descriptor.getRunAsMode());
        UiUtil.setComboBoxValue(isolation, descriptor.getIsolationLevel());

        runId.setText(descriptor.getRunAsId());

        // The table is reloaded after the bean-level fields, replacing all of its rows.
        methodTableModel.setData();
    }

    public void setDescriptor(Websphere30EjbDescriptor descriptor) {
        this.descriptor = descriptor;
        setDescriptorView();
    }

    void methodTable_valueChanged(ListSelectionEvent e) {
        int row = methodTable.getSelectedRow();
        // selection is cleared when the table rows are reloaded
        if (row < 0) {
            return;
        }
        // The selected row is used as the method index; the label shows the method's interface,
        // and the read-only field shows its methodString text.
        MethodDescriptor md = descriptor.getMethod(row);
        methodIntfLabel.setText("Method : in " + md.getMethodIntf());
        methodName.setText(md.methodString());
    }

    void runId_focusLost(FocusEvent e) {
        // The field text is stored as it stands, including an empty string.
        descriptor.setRunAsId(runId.getText());
    }

    void isolation_itemStateChanged(ItemEvent e) {
        // A JComboBox fires an item event both for the deselected and for the selected item, and
        // each writes the current selection, so the final value is the new choice.
        descriptor.setIsolationLevel((String) isolation.getSelectedItem());
    }

    void runMode_itemStateChanged(ItemEvent e) {
        descriptor.setRunAsMode((String) runMode.getSelectedItem());
    }
}
