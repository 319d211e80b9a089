/*
 * Edits the CMP settings of a Jeus30CMPEjbDescriptor in three stacked sections: a method table
 * whose checkboxes mark finder and non-modifying methods, a field map table for mapped names,
 * types and primary keys, and a DB section with vendor, datasource, table name, isolation level
 * and table create/delete flags. setDescriptor copies the descriptor's values into the widgets.
 * After that, each listener writes its widget's value straight back to the descriptor: combo boxes
 * and checkboxes on action, text fields on focus loss. Both tables use the nested TableModel,
 * whose kind field tells it whether its rows are fields or methods, so cell edits reach the right
 * sets. Table rows match the elements of the backing sets by iteration position.
 */
package cobalt.deployment.ui;

import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.Field;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30CMPEjbDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class Jeus30CMPMethodConfigPanel extends JPanel
{   
    /**
     * Turns the console trace from info on or off; it starts on, so each row built by
     * organizeMethods or organizeFields is printed.
     */
    boolean DEBUG = true;
    /**
     * Prints msg to standard output, prefixed with the runtime class name and "> ".
     */
    void info(String msg)
    {
        if(DEBUG) {
            System.out.println( getClass().getName() + "> " + msg);
        }
    }
    
    Border border1;
    TitledBorder titledBorder1;
    JScrollPane methodScrollPane = new JScrollPane();
    /**
     * Holds the finder flag in column 1 and the non-modifying flag in column 2 as Booleans; rows
     * follow the iteration order of the finder method set given to setAllMethods.
     */
    TableModel methodModel = new TableModel(this, new Object[] {"Method Name", "Is finder?", "Is non-modifying?"}, 0);
    JTable methodTable = new JTable(methodModel);

    /**
     * Stays null until a descriptor is passed in; the listeners and the table models dereference
     * it, so it must be set before the user edits anything.
     */
    Jeus30CMPEjbDescriptor descriptor = null;
    JPanel cmCfgPanel = new JPanel();
    Border border3;
    TitledBorder titledBorder3;
    JPanel dbCfgPanel = new JPanel();
    Border border4;
    TitledBorder titledBorder4;
    JLabel dbVendorLabel = new JLabel();
    JComboBox dbVendor = new JComboBox(Jeus30CMPEjbDescriptor.availableDbVendor);
    JLabel dsNameLabel = new JLabel();
    JTextField dsName = new JTextField();
    JLabel tableNameLabel = new JLabel();
    JTextField tableName = new JTextField();
    JLabel isolationLabel = new JLabel();
    JComboBox isolation = new JComboBox(Jeus30CMPEjbDescriptor.availableIsolationLevel);
    JCheckBox createTable = new JCheckBox();
    JCheckBox deleteTable = new JCheckBox();
    /**
     * Editor for the field table's Type column, offering the types that EnvEntry.getAvailableTypes
     * returns.
     */
    DefaultCellEditor cbEditor = new DefaultCellEditor(new JComboBox(EnvEntry.getAvailableTypes()));
    /**
     * Columns 0 to 3 match the field branches of TableModel.setValueAt: name, mapped name, type
     * and primary-key flag.
     */
    TableModel fieldModel = new TableModel(this, new Object[] {"Field Name", "Mapped Field Name", "Type", "is PK?"}, 0);
    JTable fieldTable = new JTable(fieldModel);
    JScrollPane fieldScrollPane = new JScrollPane();
    Border border6;
    TitledBorder titledBorder6;

    /**
     * Values for TableModel.kind; a model whose kind is neither, as before setAllMethods or
     * setFields, only updates its cells on edit.
     */
    static int FIELD = 0;
    static int METHOD = 1;

    public Jeus30CMPMethodConfigPanel() {
        this(null);
    }

    /**
     * Stores the descriptor but does not fill the widgets; only setDescriptor loads its values
     * into the view. Exceptions from jbInit are printed and not rethrown.
     */
    public Jeus30CMPMethodConfigPanel(Jeus30CMPEjbDescriptor descriptor)
    {
        this.descriptor = descriptor;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Method Control Configuration");
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)),"Container Managed Configuration");
        border4 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border4,"DB Configuration");
        border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder6 = new TitledBorder(border6,"Field Map");
        // getColumn finds the column by its identifier, which here is the "Type" header passed to
        // fieldModel.
        fieldTable.getColumn("Type").setCellEditor(cbEditor);
        methodScrollPane.setBorder(titledBorder1);
        methodScrollPane.setPreferredSize(new Dimension(320, 120));
        cmCfgPanel.setBorder(titledBorder3);
        cmCfgPanel.setPreferredSize(new Dimension(320, 200));
        dbCfgPanel.setBorder(titledBorder4);
        dbCfgPanel.setPreferredSize(new Dimension(320, 180));
        dbVendorLabel.setPreferredSize(new Dimension(120, 18));
        dbVendorLabel.setText("DB vendor name:");
        dbVendor.setPreferredSize(new Dimension(180, 22));
        dsNameLabel.setText("Datasource name:");
        dsNameLabel.setPreferredSize(new Dimension(120, 18));
        dsName.setPreferredSize(new Dimension(180, 22));
        tableNameLabel.setPreferredSize(new Dimension(120, 18));
        tableNameLabel.setText("Table name:");
        tableName.setPreferredSize(new Dimension(180, 22));
        isolationLabel.setText("Isolation level:");
        isolationLabel.setPreferredSize(new Dimension(120, 18));
        isolation.setPreferredSize(new Dimension(180, 22));
        createTable.setPreferredSize(new Dimension(120, 26));
        createTable.setText("Creating table?");
        deleteTable.setPreferredSize(new Dimension(180, 26));
        deleteTable.setText("Deleting table?");
        dbVendor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dbVendor_actionPerformed(e);
            }
        });
        dsName.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                dsName_focusLost(e);
            }
        });
        tableName.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                tableName_focusLost(e);
            }
        });
        isolation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                isolation_actionPerformed(e);
            }
        });
        createTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createTable_actionPerformed(e);
            }
        });
        deleteTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteTable_actionPerformed(e);
            }
        });
        fieldScrollPane.setPreferredSize(new Dimension(300, 180));
        fieldScrollPane.setBorder(titledBorder6);
        // Places the three sections in one column by reusing a single GridBagConstraints and
        // changing only gridy from 0 to 2; setConstraints stores a copy, so later changes do not
        // move components already placed.
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);
        gbl.setConstraints(methodScrollPane,gbc);
        this.add(methodScrollPane, null);
        gbc.gridy = 1;
        gbl.setConstraints(cmCfgPanel,gbc);
        this.add(cmCfgPanel, null);
        cmCfgPanel.add(fieldScrollPane, null);
        fieldScrollPane.getViewport().add(fieldTable, null);
        gbc.gridy = 2;
        gbl.setConstraints(dbCfgPanel,gbc);
        this.add(dbCfgPanel, null);
        // dbCfgPanel keeps JPanel's default FlowLayout, which the casts that set its gaps rely on.
        dbCfgPanel.add(dbVendorLabel, null);
        dbCfgPanel.add(dbVendor, null);
        dbCfgPanel.add(dsNameLabel, null);
        dbCfgPanel.add(dsName, null);
        dbCfgPanel.add(tableNameLabel, null);
        dbCfgPanel.add(tableName, null);
        dbCfgPanel.add(isolationLabel, null);
        dbCfgPanel.add(isolation, null);
        dbCfgPanel.add(createTable, null);
        dbCfgPanel.add(deleteTable, null);
        ((FlowLayout)dbCfgPanel.getLayout()).setVgap(1);
        ((FlowLayout)dbCfgPanel.getLayout()).setHgap(1);
        methodScrollPane.getViewport().add(methodTable, null);
    }

    /**
     * Replaces the edited descriptor and reloads every widget from it; descriptor must not be
     * null.
     */
    public void setDescriptor(Jeus30CMPEjbDescriptor descriptor)
    {
        this.descriptor =  descriptor;
        setDescriptorView();
    }

    /**
     * Method rows come from the wrapped descriptor's finder methods. Column 1 is checked for keys
     * of the finder map and column 2 for the non-modifying set. JComboBox.setSelectedItem fires an
     * action event, so setting vendor and isolation also runs their listeners, which write the
     * combo box's selection back to the descriptor.
     */
    void setDescriptorView()
    {
        methodModel.setAllMethods(descriptor.getDescriptor().getFinderMethods(),
            descriptor.getFindMtds().keySet(), descriptor.getNonModifyingMtds());
        fieldModel.setFields(descriptor.getFields(), descriptor.getPrimKeys());
        dsName.setText(descriptor.getDsName());
        dbVendor.setSelectedItem(descriptor.getDbVendor());
        tableName.setText(descriptor.getTableName());
        isolation.setSelectedItem(descriptor.getIsolationLevel());
        createTable.setSelected(descriptor.isCreateTable());
        deleteTable.setSelected(descriptor.isDeleteTable());
    }

    /**
     * Selecting no vendor (a bean without one) leaves the stored vendor as it is.
     */
    void dbVendor_actionPerformed(ActionEvent e)
    {
        try {
            descriptor.setDbVendor((String)dbVendor.getSelectedItem());
        } catch(MustNotNullException ex) {
        }
    }

    /**
     * Empty text is ignored, so the descriptor keeps its previous datasource name.
     */
    void dsName_focusLost(FocusEvent e)
    {
        try {
            if(!dsName.getText().equals(""))
                descriptor.setDsName(dsName.getText());
        } catch(MustNotNullException ex) {
        }
    }

    /**
     * Writes the text on every focus loss, including empty text, unlike dsName_focusLost.
     */
    void tableName_focusLost(FocusEvent e)
    {
        descriptor.setTableName(tableName.getText());
    }

    /**
     * Selection changes are written at once, with the selected item cast to String.
     */
    void isolation_actionPerformed(ActionEvent e)
    {
        descriptor.setIsolationLevel((String)isolation.getSelectedItem());
    }

    /**
     * Each checkbox click is written to the descriptor at once; there is no separate save step for
     * this or deleteTable.
     */
    void createTable_actionPerformed(ActionEvent e)
    {
        descriptor.setCreateTable(createTable.isSelected());
    }

    void deleteTable_actionPerformed(ActionEvent e)
    {
        descriptor.setDeleteTable(deleteTable.isSelected());
    }

    /**
     * Serves both tables of the panel. kind, set by setAllMethods or setFields, decides which sets
     * an edit changes. Edits go to the sets passed in, and through the owner's descriptor for
     * mapped names and newly ticked finders.
     */
    public static class TableModel extends DefaultTableModel
    {
        Set methods, selectedMethods, nonModMethods;
        Set fields;
        Set pkFields;
        int kind;

        /**
         * Panel whose descriptor receives mapped names and new finders, and whose info method logs
         * each row built.
         */
        private final Jeus30CMPMethodConfigPanel owner;

        public TableModel(Jeus30CMPMethodConfigPanel parent, Object[] colNames, int rowCount) {
            super(colNames, rowCount);
            this.owner = parent;
            methods = null;
            selectedMethods = null;
            nonModMethods = null;
            kind = -1;
        }

        /**
         * Removes rows from the last to the first, so the indexes of rows not yet removed stay
         * valid.
         */
        public void removeAll()
        {
            for(int i= getRowCount()-1; i>=0 ; i--)
                removeRow(i);
        }

        /**
         * Unchecks column 2 only. Calls super.setValueAt so unchecking cells does not go back
         * through the descriptor-updating override, and the descriptor's sets are left as they are.
         */
        public void removeAllChecked()
        {
            if(selectedMethods==null)
                return;
            for(int i = 0; i<getRowCount(); i++)
            {
                super.setValueAt(new Boolean(false), i, 2);
            }
        }

        /**
         * Cached String class shared by all models of this type, loaded on first need.
         */
        static Class stringClass;
        /**
         * Reports each column's class from its row-0 value, so Boolean columns render and edit as
         * checkboxes; a null value in row 0 falls back to String.
         */
        public Class getColumnClass(int columnIndex)
        {
            return getValueAt(0, columnIndex)==null?(stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass):getValueAt(0, columnIndex).getClass();
        }


        /**
         * Column 0 holds the field or method name and is read-only, so for fields the user reaches
         * the column<2 branch of setValueAt only through column 1.
         */
        public boolean isCellEditable(int row, int column)
        {
            if(column<1)
                return false;
            else
                return true;
        }

        /**
         * Updates the backing data first, then the cell. For fields, columns below 2 rename the
         * mapping through the descriptor, column 2 sets the field's type, and column 3 adds the
         * field name to pkFields or removes it. For methods, column 1 adds the row's method to the
         * finders or removes it, and column 2 to the non-modifying methods.
         */
        public void setValueAt(Object aValue, int row, int column)
        {
            if(kind == Jeus30CMPMethodConfigPanel.FIELD) {
                // Positional lookup: it relies on fields iterating in the same order as when
                // organizeFields built the rows.
                Field field = getField(row);
                if(column<2) {
                    owner.descriptor.setField(field, aValue.toString());
                } else if(column==2) {
                    field.setType(aValue.toString());
                } else if(column==3) {
                    // Example: ticking the PK cell of a field named id adds "id" to pkFields, and
                    // unticking removes it; the Boolean cast matches the class column 3 reports.
                    if(((Boolean)aValue).booleanValue())
                        pkFields.add(field.getName());
                    else
                        pkFields.remove(field.getName());
                }
            } else if(kind == Jeus30CMPMethodConfigPanel.METHOD && aValue instanceof Boolean) {
                // Non-Boolean values skip the method sets and only change the cell below.
                MethodDescriptor method = getMethod(row);
                if(column == 2) {
                    if(((Boolean)aValue).booleanValue())
                        addNonModMethod(method);
                    else
                        removeNonModMethod(method);
                } else if(((Boolean)aValue).booleanValue())
                    addSelectedMethod(method);
                else
                    removeSelectedMethod(method);
            }
            // Runs for every kind and column, so the cell always shows the new value, even when no
            // set changed, e.g. while kind is still -1.
            super.setValueAt(aValue, row, column);
        }

        /**
         * Sets kind before building rows, and builds rows before checking them, because both check
         * methods write into existing rows by position.
         */
        public void setAllMethods(Set methods, Set selectedMethods, Set nonModMethods)
        {
            kind = Jeus30CMPMethodConfigPanel.METHOD;
            setMethods(methods);
            setSelectedMethods(selectedMethods);
            setNonModMethods(nonModMethods);
        }

        public void setMethods(Set methods)
        {
            this.methods = methods;
            organizeMethods();
        }

        /**
         * With methods still null the set is only stored, because there are no rows to tick yet.
         */
        public void setSelectedMethods(Set selectedMethods)
        {
            this.selectedMethods = selectedMethods;
            if(methods!=null) checkSelectedMethods();
        }

        public void setNonModMethods(Set nonModMethods)
        {
            this.nonModMethods = nonModMethods;
            if(methods!=null) checkNonModMethods();
        }

        /**
         * Rebuilds one row per method with both flags unchecked; the check methods tick them
         * afterwards.
         */
        void organizeMethods()
        {
            removeAll();
            Object[] row;
            for(Iterator i = methods.iterator(); i.hasNext();) {
                MethodDescriptor md = (MethodDescriptor)i.next();
                owner.info("Method : "+ md.toString());
                row = new Object[3];
                row[0] = md.getMethodName();
                row[1] = new Boolean(false);
                row[2] = new Boolean(false);
                addRow(row);
            }
        }

        /**
         * Example: if methods iterate as findAll then findByName, and only findByName is selected,
         * row 1 column 1 becomes true. Uses super.setValueAt so loading the view writes nothing
         * back. Column 1 starts unticked because organizeMethods built it that way.
         */
        void checkSelectedMethods()
        {
            removeAllChecked();
            Object md = null;
            int i = 0;
            for(Iterator itr = methods.iterator(); itr.hasNext();) {
                md = itr.next();
                if(selectedMethods.contains(md))
                    super.setValueAt(new Boolean(true), i, 1);
                i++;
            }
        }

        /**
         * Ticks column 2 for members of nonModMethods, again through super.setValueAt so nothing
         * is written back. The preceding clear is skipped while selectedMethods is null.
         */
        void checkNonModMethods()
        {
            removeAllChecked();
            Object md = null;
            int i = 0;
            for(Iterator itr = methods.iterator(); itr.hasNext();) {
                md = itr.next();
                if(nonModMethods.contains(md))
                    super.setValueAt(new Boolean(true), i, 2);
                i++;
            }
        }

        /**
         * Walks methods up to the row's position, linear in the set size; a row past the end gives
         * null.
         */
        MethodDescriptor getMethod(int row)
        {
            int i = 0;
            MethodDescriptor md = null;
            for(Iterator itr = methods.iterator(); itr.hasNext();) {
                md = (MethodDescriptor)itr.next();
                if(i==row)
                    return md;
                i++;
            }
            return null;
        }

        /**
         * selectedMethods is the finder map's key set, so removing a method here also drops that
         * finder's query from the map.
         */
        void removeSelectedMethod(MethodDescriptor md)
        {
            selectedMethods.remove(md);
        }

        void addSelectedMethod(MethodDescriptor md)
        {
            // selectedMethods is the key set of the descriptor's finder map, which takes no
            // additions; the finder goes into the map with an empty query, as at the start.
            owner.descriptor.addFindMtd(md, "");
        }
        
        void removeNonModMethod(MethodDescriptor md)
        {
            nonModMethods.remove(md);
        }
        
        /**
         * Adds to the set passed in as nonModMethods, which for this panel comes from
         * getNonModifyingMtds.
         */
        void addNonModMethod(MethodDescriptor md)
        {
            nonModMethods.add(md);
        }
        
        /**
         * Switches the model to FIELD and keeps pkeys, so column 3 edits add names to it and
         * remove them.
         */
        public void setFields(Set fields, Set pkeys)
        {
            kind = Jeus30CMPMethodConfigPanel.FIELD;
            this.fields = fields;
            this.pkFields = pkeys;
            organizeFields();
        }

        /**
         * Builds one row per field: name, mapped name from the descriptor, type, and whether the
         * name is in pkFields. A field with no type gets java.lang.String set on the Field object
         * itself, not only in the cell.
         */
        void organizeFields()
        {
            removeAll();
            Object[] row;
            for(Iterator i = fields.iterator(); i.hasNext();) {
                Field field = (Field)i.next();
                owner.info("Field : "+ field.toString());
                row = new Object[4];
                row[0] = field.getName();
                row[1] = owner.descriptor.getField(field);
                if (field.getType()==null)
                    field.setType("java.lang.String");
                row[2] = field.getType();
                row[3] = new Boolean(pkFields.contains(field.getName()));
                addRow(row);
            }
        }

        /**
         * Same positional walk as getMethod, over fields; null for a row past the end.
         */
        Field getField(int row)
        {
            int i = 0;
            Field field = null;
            for(Iterator itr = fields.iterator(); itr.hasNext();) {
                field = (Field)itr.next();
                if(i==row)
                    return field;
                i++;
            }
            return null;
        }

        /**
         * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked error, so
         * getColumnClass needs no throws clause.
         */
        static Class loadClass(String clsName)
        {
            try {
                return Class.forName(clsName);
            } catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }
}
