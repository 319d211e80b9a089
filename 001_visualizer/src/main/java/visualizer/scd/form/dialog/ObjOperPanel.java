/*
 * Edits one operation in a two-tab form: General holds name, stereotype, return type, visibility
 * and documentation, and Parameter holds a table of parameters. The nested GeneralPanel and
 * ParameterPanel create the widgets and store them in this panel's fields, so they must be built
 * inside initializeControls before anything reads those fields. Parameters are edited on clones
 * held in parameterVector, shared by the table model and the parameter buttons. Ok copies the
 * widgets and that vector into the operation, resolving typed type names through the model, though
 * new type names reach the model as soon as they are entered; Cancel just closes the dialog.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import visualizer.scd.data.object.ObjNameTypeT;
import visualizer.scd.data.object.ObjOperationT;
import visualizer.scd.data.object.ObjParameterT;
import visualizer.scd.data.object.ObjTypeT;

public class ObjOperPanel extends DefaultDialogPanel implements ActionListener {
    protected ObjOperDialog operDialog;

    protected ObjOperationT operation;

    protected JTabbedPane tabbedPane;

    protected JTextField nameField;

    protected JTextField stereotypeField;

    protected JComboBox visibilityField;

    protected JComboBox returnTypeField;

    protected JTextField initialValueField;

    protected JTextArea documentTextArea;

    protected JTable parameterTable;

    protected ParameterTableModel parameterTableModel;

    protected JButton okButton;

    protected JButton cancelButton;

    /**
     * Index into parameterVector of the selected table row, refreshed from the table on each
     * selection change and before Apply; -1 means no row is selected.
     */
    private int curParam = -1; // Geselecteerde parameter

    /**
     * Working copies of the operation's parameters, filled by ParameterPanel's constructor; the
     * table model reads its rows from here, and Ok installs this same vector as the operation's
     * parameter list.
     */
    protected Vector parameterVector;

    public ObjOperPanel(ObjOperDialog d, ObjOperationT obj) {
        operDialog = d;
        operation = obj;
        initializeControls();
        registerListeners();
    }

    protected void initializeControls() {
        JPanel buttonPanel;

        // Creating tabbed pane
        setLayout(new BorderLayout());
        // The title is set here from the stored name; Ok sets it again after writing the edited
        // name.
        operDialog.setTitle("Edit Operation : " + operation.name);
        tabbedPane = new JTabbedPane();
        tabbedPane.addChangeListener(new ChangeHandler());
        tabbedPane.setBorder(new EmptyBorder(0, 0, 10, 0));
        // Each tab's constructor assigns widget fields on this panel, so both tabs must be built
        // before any handler or the Ok code reads those fields.
        tabbedPane.addTab("General", new GeneralPanel(this));
        tabbedPane.addTab("Parameter", new ParameterPanel(this));

        // Creating button panel
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        buttonPanel.add(cancelButton);

        // Adding components
        add(tabbedPane, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }

    /**
     * Parses "name:type" into a name/type pair. A missing type defaults to
     * "void"; unknown types are added to the model. Returns null for empty input.
     */
    protected ObjNameTypeT parseNameType(String str) {
        ObjNameTypeT t = new ObjNameTypeT();
        String typestr = null;

        if (str.length() == 0) {
            return null;
        }
        // Only the first two tokens are used: "x : int" gives name "x" and type "int", "a:b:c"
        // gives name "a" and type "b", and "x" alone gets type "void".
        StringTokenizer stringTokenizer = new StringTokenizer(str, ":");
        if (stringTokenizer.hasMoreTokens()) {
            t.name = stringTokenizer.nextToken().trim();
            if (stringTokenizer.hasMoreTokens()) {
                typestr = stringTokenizer.nextToken().trim();
                typestr.substring(1, typestr.length());
            } else
                typestr = "void"; // Default type
        }
        else {
            // Reached when the input holds only colons, such as ":", which yields no tokens; the
            // whole string then becomes the name.
            t.name = str;
            typestr = "void"; // Default type
        }
        // findType is tried first; on a miss the name is passed to addType and looked up again,
        // and nothing undoes that addition if the dialog is later cancelled.
        t.type = operation.model.findType(typestr);
        if (t.type == null) {
            // Add type.
            operation.model.addType(typestr);
            t.type = operation.model.findType(typestr);
        }
        return t;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            operation.model.setUpdate(false); // block updates

            // All fields are written between setUpdate(false) and setUpdate(true), and updateViews
            // is called only after that, once every field holds its new value.
            operation.name = nameField.getText();
            operation.visibility = (String) visibilityField.getSelectedItem();
            operation.stereotype = stereotypeField.getText();
            operation.document = documentTextArea.getText();
            operDialog.setTitle("Edit Operation : " + operation.name);

            // The return-type combo is editable, so this may be text the user typed; a name not
            // yet in the model, such as "Foo", is added and then looked up so returnType is set to
            // the model's own type object.
            String returnstr = (String) returnTypeField.getSelectedItem();
            ObjTypeT tt = operation.model.findType(returnstr);
            if (tt == null) {
                operation.model.addType(returnstr);
                tt = operation.model.findType(returnstr);
            }
            operation.returnType = tt;
            // The working vector itself, not a copy, becomes the operation's parameter list.
            operation.parameters = parameterVector;

            operation.model.setUpdate(true); // unblock updates
            operation.model.startObserver = null;
            operation.model.updateViews();
            // Registered listeners get the Ok button's event after the views are updated and
            // before the dialog leaves the registry.
            operDialog.actionDispatch(e);
            operDialog.windowClosing(null);
        }
        if (e.getSource() == cancelButton) {
            operDialog.windowClosing(null);
        }
    }

    /**
     * On every tab switch, turns double buffering on for this panel's repaint manager if it is
     * off, then revalidates the tabbed pane so the newly shown tab is laid out.
     */
    class ChangeHandler implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            JTabbedPane p = (JTabbedPane) e.getSource();
            RepaintManager currentManager;

            currentManager = RepaintManager.currentManager(ObjOperPanel.this);
            if (!currentManager.isDoubleBufferingEnabled()) {
                currentManager.setDoubleBufferingEnabled(true);
            }
            tabbedPane.validate();
        }
    }

    /**
     * Builds the General tab and fills each widget straight from the operation as it is created,
     * so there is no separate load step; the widgets are stored on the owner for the Ok handler to
     * read.
     */
    static class GeneralPanel extends JPanel {
        private final ObjOperPanel owner;
        public GeneralPanel(final ObjOperPanel owner) {
            JPanel typePanel;
            JPanel nameLabelPanel;
            JPanel visibilityLabelPanel;
            JPanel docLabelPanel;

            this.owner = owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));

            // Creating panels
            nameLabelPanel = new JPanel();
            typePanel = new JPanel();
            visibilityLabelPanel = new JPanel();
            docLabelPanel = new JPanel(new BorderLayout());

            // Layout for panels
            nameLabelPanel.setLayout(new BoxLayout(nameLabelPanel,
                    BoxLayout.X_AXIS));
            typePanel.setLayout(new BoxLayout(typePanel, BoxLayout.X_AXIS));
            visibilityLabelPanel.setLayout(new BoxLayout(visibilityLabelPanel,
                    BoxLayout.X_AXIS));

            // Creating elements
            JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.nameField = new JTextField(20);
            owner.nameField.setText(owner.operation.name);
            namePanel.add(owner.nameField);
            nameLabelPanel.add(new JLabel("Name : "));
            nameLabelPanel.add(namePanel);

            JPanel stereotypePanel = new JPanel(new FlowLayout(
                    FlowLayout.LEFT));
            owner.stereotypeField = new JTextField(10);
            owner.stereotypeField.setText(owner.operation.stereotype);
            stereotypePanel.add(owner.stereotypeField);

            // The combo lists the names of the model's types as they stand when the dialog opens;
            // types added later do not appear in this list.
            Vector returntypevec = new Vector();
            for (Enumeration e = owner.operation.model.types.elements(); e
                    .hasMoreElements();)
                returntypevec.add(((ObjTypeT) e.nextElement()).name);
            JPanel returnTypePanel = new JPanel(new FlowLayout(
                    FlowLayout.LEFT));
            owner.returnTypeField = new JComboBox(returntypevec);
            returnTypePanel.add(owner.returnTypeField);
            // Make editable
            owner.returnTypeField.setEditable(true);
            // Because the combo is editable, the current return type's name is shown even if it is
            // missing from the list.
            owner.returnTypeField
                    .setSelectedItem(owner.operation.returnType.name);

            typePanel.add(new JLabel("Stereo Type : "));
            typePanel.add(stereotypePanel);
            typePanel.add(new JLabel("Return Type : "));
            typePanel.add(returnTypePanel);

            JPanel visibilityPanel = new JPanel(new FlowLayout(
                    FlowLayout.LEFT));
            // The visibility combo is not editable; if operation.visibility is none of the four
            // strings, setSelectedItem leaves the first item selected, so Ok would write "public".
            owner.visibilityField = new JComboBox();
            owner.visibilityField.addItem("public");
            owner.visibilityField.addItem("protected");
            owner.visibilityField.addItem("private");
            owner.visibilityField.addItem("implementation");

            owner.visibilityField.setSelectedItem(owner.operation.visibility);
            visibilityPanel.add(owner.visibilityField);
            visibilityLabelPanel.add(new JLabel("Visibility : "));
            visibilityLabelPanel.add(visibilityPanel);

            docLabelPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);

            owner.documentTextArea = new JTextArea();
            owner.documentTextArea.setText(owner.operation.document);

            JPanel labelPanel = new JPanel();
            labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
            labelPanel.add(nameLabelPanel);
            labelPanel.add(typePanel);
            labelPanel.add(visibilityLabelPanel);
            labelPanel.add(Box.createVerticalStrut(10));
            labelPanel.add(docLabelPanel);

            // Adding panels
            add(labelPanel, BorderLayout.NORTH);
            add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
        }
    }

    /**
     * Presents parameterVector as a two-column table, name in column 0 and type name in column 1;
     * it holds no rows of its own, so every change to the vector must be followed by
     * fireTableDataChanged for the table to show it.
     */
    static class ParameterTableModel extends AbstractTableModel {
        final String names[];

        private final ObjOperPanel owner;
        ParameterTableModel(final ObjOperPanel owner) {
            this.owner = owner;
            names = new String[]{"Name", "Type",};
        }

        public int getColumnCount() {
            return names.length;
        }

        public int getRowCount() {
            return owner.parameterVector.size();
        }

        public Object getValueAt(int row, int col) {
            ObjParameterT t = (ObjParameterT) owner.parameterVector.elementAt(row);

            if (col == 0)
                return t.name;
            else
                return t.type.name;
        }

        public String getColumnName(int col) {
            return names[col];
        }

        public Class getColumnClass(int col) {
            return getValueAt(0, col).getClass();
        }

        /**
         * Both columns are editable; any other index is refused, though the model only ever
         * reports two.
         */
        public boolean isCellEditable(int row, int col) {
            if (col == 0)
                return true;
            if (col == 1)
                return true;
            return false;
        }

        /**
         * Column 0 stores the edited text as the name; column 1 turns the chosen or typed text
         * into a model type, adding it when findType misses, so typing "Foo" calls addType("Foo")
         * and then assigns the type found.
         */
        public void setValueAt(Object obj, int row, int col) {
            if (col == 0) {
                ((ObjParameterT) owner.parameterVector.elementAt(row)).name = (String) obj;
            }
            if (col == 1) {
                String typeName = obj.toString();
                ObjParameterT t = (ObjParameterT) owner.parameterVector
                        .elementAt(row);
                ObjTypeT tt = owner.operation.model.findType(typeName);
                if (tt != null) {
                    t.type = tt;
                } else {
                    // Add type.
                    owner.operation.model.addType(typeName);
                    t.type = owner.operation.model.findType(typeName);
                }
            }
        }
    }

    /**
     * Builds the Parameter tab: the table, a text field that holds one parameter as "name:type",
     * and New, Delete and Apply buttons that edit parameterVector and then refresh and reselect
     * table rows.
     */
    static class ParameterPanel extends JPanel implements ActionListener,
            ListSelectionListener {
        protected JTextField parameterField;

        protected JButton paramNew;

        protected JButton paramDel;

        protected JButton paramMod;

        private final ObjOperPanel owner;
        public ParameterPanel(final ObjOperPanel owner) {
            this.owner = owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(10, 10, 10, 10));

            // Work on copies so that Cancel leaves the operation untouched
            owner.parameterVector = new Vector();
            for (Enumeration e = owner.operation.parameters.elements(); e
                    .hasMoreElements();) {
                ObjParameterT t = (ObjParameterT) e.nextElement();
                owner.parameterVector.addElement(t.Clone());
            }

            // The table model reads parameterVector for its row count, so the copies must be in
            // place before the model and table are created.
            owner.parameterTableModel = new ParameterTableModel(owner);
            owner.parameterTable = new JTable(owner.parameterTableModel);

            owner.parameterTable
                    .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            owner.parameterTable
                    .setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
            owner.parameterTable.getSelectionModel()
                    .addListSelectionListener(this);

            Vector returntypevec = new Vector();
            for (Enumeration e = owner.operation.model.types.elements(); e
                    .hasMoreElements();) {
                returntypevec.add(((ObjTypeT) e.nextElement()).name);
            }
            // This editable combo is the cell editor for the type column, letting a cell take
            // either a listed type name or new text, which setValueAt then resolves.
            final JComboBox operationTableTypeComboBoxRenderer = new JComboBox(
                    returntypevec);
            operationTableTypeComboBoxRenderer.setEditable(true);

            TableColumnModel columnModel = owner.parameterTable
                    .getColumnModel();
            columnModel.getColumn(0).setCellEditor(
                    new DefaultCellEditor(new JTextField()));
            columnModel.getColumn(1).setCellEditor(
                    new DefaultCellEditor(operationTableTypeComboBoxRenderer));

            add(new JScrollPane(owner.parameterTable), BorderLayout.CENTER);

            JPanel textPane = new JPanel();
            // Two rows: the parameter text field above the button row.
            textPane.setLayout(new GridLayout(2, 1));
            parameterField = new JTextField(30);
            textPane.add(parameterField);

            JPanel buttonPane = new JPanel();
            buttonPane.setLayout(new GridLayout(1, 3));
            paramNew = new JButton("New");
            paramNew.addActionListener(this);

            paramDel = new JButton("Delete");
            paramDel.addActionListener(this);

            paramMod = new JButton("Apply");
            paramMod.addActionListener(this);

            buttonPane.add(paramNew);
            buttonPane.add(paramDel);
            buttonPane.add(paramMod);

            textPane.add(buttonPane);
            add(textPane, BorderLayout.SOUTH);
        }

        /**
         * Mirrors the selected row into the text field as "name:type", the form Apply parses back;
         * a parameter x of type int shows as "x:int". When the selection clears to -1 the field
         * keeps its old text.
         */
        public void valueChanged(ListSelectionEvent e) {
            ObjParameterT t;

            owner.curParam = owner.parameterTable.getSelectedRow();
            if (owner.curParam != -1) {
                t = (ObjParameterT) owner.parameterVector
                        .elementAt(owner.curParam);
                parameterField.setText(t.name + ":" + t.type.name);
            }
        }

        public void actionPerformed(ActionEvent e) {
            // An empty field gets the "parameter:type" hint, but the new parameter is built with
            // the name argument "parameter" whatever the field holds; selecting it then fires
            // valueChanged, which replaces the field text with that row's name and type.
            if (e.getSource() == paramNew) {
                String tt;

                tt = parameterField.getText();
                if (tt == null || tt.equals(""))
                    parameterField.setText("parameter:type");

                // Create new parameter
                ObjParameterT t = new ObjParameterT(owner.operation.model,
                        owner.operation, "parameter");
                owner.parameterVector.addElement(t);

                // fireTableDataChanged makes the table drop its selection, so the new last row is
                // selected again explicitly.
                owner.parameterTableModel.fireTableDataChanged();
                owner.curParam = owner.parameterVector.size() - 1;
                owner.parameterTable.setRowSelectionInterval(owner.curParam,
                        owner.curParam);
            }
            // Deletes the selected row and moves the selection up one: with rows 0 to 3 and row 2
            // deleted, row 1 is selected; deleting row 0, or pressing Delete with nothing
            // selected, leaves no selection.
            if (e.getSource() == paramDel) {
                int row = owner.parameterTable.getSelectedRow();

                if (row != -1) {
                    owner.parameterVector.removeElementAt(row);
                    parameterField.setText("");
                }
                owner.parameterTableModel.fireTableDataChanged();
                if (--row >= 0)
                    owner.parameterTable
                            .setRowSelectionInterval(row, row);
            }
            if (e.getSource() == paramMod) {
                ObjParameterT t;
                ObjNameTypeT nt;

                // Apply parses the field into the selected parameter: with "count:int" the row's
                // name becomes "count" and its type the model's int type, added if missing. Blank
                // text changes nothing, and the same object is stored back at its index.
                owner.curParam = owner.parameterTable.getSelectedRow();
                if (owner.curParam != -1) {
                    int row = owner.curParam;
                    String tt;

                    tt = parameterField.getText();
                    if (tt != null && !tt.trim().equals("")) {
                        t = (ObjParameterT) owner.parameterVector
                                .elementAt(owner.curParam);
                        nt = owner.parseNameType(tt);
                        if (nt != null) {
                            t.name = nt.name;
                            t.type = nt.type;
                        }
                        owner.parameterVector.setElementAt(t, owner.curParam);
                    }
                    // Refreshing clears the table selection, so the edited row is selected again,
                    // which also rewrites the field from the stored values.
                    owner.parameterTableModel.fireTableDataChanged();
                    owner.parameterTable.setRowSelectionInterval(
                            row, row);
                }
                else {
                    // With no row selected the field is cleared and nothing is parsed.
                    parameterField.setText("");
                    owner.parameterTableModel.fireTableDataChanged();
                }
            }
        }
    }
}
