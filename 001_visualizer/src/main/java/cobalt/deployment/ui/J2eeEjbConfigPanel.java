/*
 * Shows an EJB bundle descriptor as three tables and writes JNDI edits back into the descriptor
 * objects behind the rows. setDescriptor hands the bundle's EJB, EJB-reference and
 * resource-reference vectors to one shared TableModel class. Each model keeps its vector and
 * builds one row per element, so a row index is also the vector index. Selecting a row in the
 * resource table loads that reference into an embedded J2eeResourceConfigPanel. Selecting the name
 * cell of an entity bean enables the Build SQL button, which opens a modal dialog for that bean.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.J2eeEjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.J2eeEjbDescriptor;
import cobalt.deployment.descriptor.dist.J2eeEjbReferenceDescriptor;
import cobalt.deployment.descriptor.dist.J2eeResourceReferenceDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

public class J2eeEjbConfigPanel extends JPanel {

    /**
     * info prints only while DEBUG is true; because it is an instance field, each panel can be
     * silenced on its own.
     */
    boolean DEBUG = true;

    void info(String s) {
	if (DEBUG)
	    System.out.println(this.getClass().getName() + "> " + s);
    }

    J2eeEjbBundleDescriptor descriptor;

    GridBagLayout advancedLayout = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    /**
     * The three models share one class, and setData picks the row layout from the element type.
     * The column names here must match the getColumn lookups in jbInit, because JTable.getColumn
     * throws when no column has that identifier.
     */
    TableModel ejbTableModel = new TableModel(this, new Object[] { "EJB Name", "JNDI" }, 0);
    TableModel ejbRefTableModel = new TableModel(this, new Object[] { "EJB Name", "EJB Reference", "JNDI" }, 0);
    TableModel resRefTableModel = new TableModel(this, new Object[] { "EJB Name", "Resource Ref" }, 0);
    JScrollPane ejbScrollPane = new JScrollPane();
    JScrollPane ejbRefScrollPane = new JScrollPane();
    JScrollPane resRefScrollPane = new JScrollPane();
    JScrollPane resDetailScrollPane = new JScrollPane();

    JTable ejbTable = new JTable(ejbTableModel);
    JTable ejbRefTable = new JTable(ejbRefTableModel);
    JTable resRefTable = new JTable(resRefTableModel);

    JLabel ejbLabel = new JLabel("EJB JNDI names :");
    JLabel ejbRefLabel = new JLabel("EJB Reference JNDI names :");

    JButton cmpBtn = new JButton("Build SQL");
    J2eeResourceConfigPanel resPanel = new J2eeResourceConfigPanel();
    Border border1;
    TitledBorder titledBorder1;
    JPanel rscConfigPanel = new JPanel();
    Border border2;
    TitledBorder titledBorder2;

    /**
     * Keeps the source vector in data alongside the rows it renders. getDescriptor, setValueAt and
     * isCellEditable index data with the table row, so rows and vector stay aligned only while
     * rows are added through setData.
     */
    static class TableModel extends DefaultTableModel {

	Vector data;
	private final J2eeEjbConfigPanel panel;

	public TableModel(J2eeEjbConfigPanel panel, Object[] columnNames, int rowCount) {
	    super(columnNames, rowCount);
	    this.panel = panel;
	}

	/**
	 * Removes rows from the last one down, so the indexes still to be visited never shift;
	 * DefaultTableModel fires a separate row-removed event for each row.
	 */
	public void removeAll() {
	    for (int i = getRowCount() - 1; i >= 0; i--) {
		super.removeRow(i);
	    }
	}

	/**
	 * Clears the old rows first, then adds one row per element in vector order. Any element that
	 * is neither an EJB nor an EJB reference is treated as a resource reference and gets the
	 * two-column layout.
	 */
	public void setData(Vector data) {
	    removeAll();

	    this.data = data;
	    for (int i = 0; i < data.size(); i++) {
		Object o = data.elementAt(i);

		if (o instanceof J2eeEjbDescriptor) {
		    super.addRow(new Object[]{((J2eeEjbDescriptor) o).getEjbName(), ((J2eeEjbDescriptor) o).getJndiName()});
		} else if (o instanceof J2eeEjbReferenceDescriptor) {
		    super.addRow(new Object[]{((J2eeEjbReferenceDescriptor) o).getEjbName(), ((J2eeEjbReferenceDescriptor) o).getName(), ((J2eeEjbReferenceDescriptor) o).getJndiName()});
		} else {
		    super.addRow(new Object[]{((J2eeResourceReferenceDescriptor) o).getEjbName(), ((J2eeResourceReferenceDescriptor) o).getResourceName()});
		}
	    }
	}

	public J2eeEjbDescriptor getDescriptor(int row) {
	    return (J2eeEjbDescriptor) data.elementAt(row);
	}

	public J2eeResourceReferenceDescriptor getResourceDescriptor(int row) {
	    return (J2eeResourceReferenceDescriptor) data.elementAt(row);
	}

	/**
	 * JTable calls this after an edit. An empty string is refused with a dialog. If the cell is
	 * still empty, it is filled with a generated name by calling this method again with a
	 * non-empty value: EJB 'Cart' with an empty JNDI cell gives 'JNDI' + 'Cart' + '' = 'JNDICart'.
	 * Otherwise the old value stays. A non-empty value goes to the descriptor's JNDI name before
	 * the cell changes. Resource-reference rows take neither branch.
	 */
	public void setValueAt(Object value, int row, int column) {

	    Object current = data.elementAt(row);
	    if (((String) value).equals("")) {
		JOptionPane.showOptionDialog(panel.getParent(), "This value must not be null", "Error", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"OK"},
			"OK");
		if (getValueAt(row, column) == null || ((String) getValueAt(row, column)).equals(""))
		{
		    setValueAt("JNDI" + getValueAt(row, 0) + getValueAt(row, 1), row, column);
		}
		return;
	    }
	    if (current instanceof J2eeEjbDescriptor) {
		((J2eeEjbDescriptor) current).setJndiName((String) value);
		super.setValueAt(value, row, column);
	    } else if (current instanceof J2eeEjbReferenceDescriptor) {
		((J2eeEjbReferenceDescriptor) current).setJndiName((String) value);
		super.setValueAt(value, row, column);
	    }
	}

	/**
	 * Column 0, the EJB name, is never editable. Column 1 depends on the first element of data. In
	 * the EJB table it is the JNDI column and stays editable. In the other tables it holds a
	 * reference or resource name and is locked. So in the reference table only column 2 is
	 * editable, and in the resource table nothing is.
	 */
	public boolean isCellEditable(int row, int column) {
	    if (column == 0) {
		return false;
	    }
	    if (!(this.data.firstElement() instanceof J2eeEjbDescriptor)) {
		if (column == 1) {// reference name column
		    return false;
		}
	    }
	    return true;
	}
    }

    /**
     * Builds the layout with no descriptor, so the tables stay empty until setDescriptor is
     * called.
     */
    public J2eeEjbConfigPanel() {
	this(null);
    }

    public J2eeEjbConfigPanel(J2eeEjbBundleDescriptor descriptor) {

	this.descriptor = descriptor;
	// Layout errors are printed and swallowed, so a partly built panel is still returned.
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private void jbInit() throws Exception {
	border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	titledBorder1 = new TitledBorder(border1, "Resource Configuration");
	border2 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	titledBorder2 = new TitledBorder(border2, "Resource Reference JNDI names and Resource Configuration");

	ejbScrollPane.setMinimumSize(new Dimension(180, 80));
	ejbScrollPane.setPreferredSize(new Dimension(315, 80));
	ejbRefScrollPane.setMinimumSize(new Dimension(250, 80));
	ejbRefScrollPane.setPreferredSize(new Dimension(400, 80));
	resRefScrollPane.setMinimumSize(new Dimension(160, 80));
	resRefScrollPane.setPreferredSize(new Dimension(380, 80));
	// A column listener is needed as well as the row one. Moving to another cell in the same row
	// changes only the column selection, and the button state depends on column 0 being selected.
	ejbTable.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {

	    public void valueChanged(ListSelectionEvent e) {
		ejbTable_valueChanged(e);
	    }
	});
	ejbTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

	    public void valueChanged(ListSelectionEvent e) {
		ejbTable_valueChanged(e);
	    }
	});
	resRefTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

	    public void valueChanged(ListSelectionEvent e) {
		resRefTable_valueChanged(e);
	    }
	});
	// Stays disabled until ejbTable_valueChanged finds an entity bean selected in the name column.
	cmpBtn.setEnabled(false);
	cmpBtn.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent e) {
		cmpBtn_actionPerformed(e);
	    }
	});
	resPanel.setBorder(titledBorder1);
	resPanel.setPreferredSize(new Dimension(385, 120));

	ejbLabel.setPreferredSize(new Dimension(300, 18));
	ejbRefLabel.setPreferredSize(new Dimension(300, 18));

	rscConfigPanel.setBorder(titledBorder2);
	rscConfigPanel.setPreferredSize(new Dimension(410, 240));
	ejbScrollPane.add(ejbTable);
	ejbRefScrollPane.add(ejbRefTable);

	((FlowLayout) this.getLayout()).setAlignment(FlowLayout.LEFT);
	((FlowLayout) this.getLayout()).setHgap(5);
	// The casts above rely on JPanel's default FlowLayout. Components flow in the order they are
	// added and wrap according to their preferred sizes.
	this.add(ejbLabel);
	this.add(ejbScrollPane);
	this.add(cmpBtn);
	this.add(ejbRefLabel);
	this.add(ejbRefScrollPane);
	this.add(rscConfigPanel, null);
	rscConfigPanel.add(resRefScrollPane, null);
	rscConfigPanel.add(resPanel, null);

	resRefScrollPane.getViewport().add(resRefTable);
	ejbScrollPane.getViewport().add(ejbTable, null);
	ejbRefScrollPane.getViewport().add(ejbRefTable, null);
	resRefScrollPane.getViewport().add(resRefTable, null);

	// Each name column gets a fixed width by setting min and max to the same value, for example
	// 110 in the EJB table. The remaining width goes to the other columns.
	TableColumn ejbName = ejbTable.getColumn("EJB Name");

	ejbName.setMinWidth(110);
	ejbName.setMaxWidth(110);

	TableColumn ejbRefEjbName = ejbRefTable.getColumn("EJB Name");

	ejbRefEjbName.setMinWidth(130);
	ejbRefEjbName.setMaxWidth(130);

	TableColumn ejbRefRefName = ejbRefTable.getColumn("EJB Reference");

	ejbRefRefName.setMinWidth(130);
	ejbRefRefName.setMaxWidth(130);

	TableColumn resRefEjbName = resRefTable.getColumn("EJB Name");

	resRefEjbName.setMinWidth(130);
	resRefEjbName.setMaxWidth(130);

	// The tables are filled last, after the listeners and column widths are in place.
	if (descriptor != null) {
	    setDescriptor(descriptor);
	}
    }

    /**
     * Assumes descriptor is non-null. Each setData call replaces all the rows of its table.
     */
    void setDescriptorView() {
	ejbTableModel.setData(descriptor.getEjbs());
	ejbRefTableModel.setData(descriptor.getEjbRefs());
	resRefTableModel.setData(descriptor.getResRefs());
    }

    public void setDescriptor(J2eeEjbBundleDescriptor descriptor) {
	this.descriptor = descriptor;
	setDescriptorView();
    }

    /**
     * Uses the EJB table's selected row, which ejbTable_valueChanged checked was an entity bean
     * before it enabled the button. Calling setModal before setVisible makes the show call wait
     * until the dialog closes.
     */
    void cmpBtn_actionPerformed(ActionEvent e) {
	BuildSQLDlg frm = new BuildSQLDlg(ejbTableModel.getDescriptor(ejbTable.getSelectedRow()));
	frm.setSize(400, 350);
	frm.setResizable(false);
	frm.setModal(true);
	frm.setVisible(true);
    }

    /**
     * Enables the button only for column 0, a row index of 0 or more, and an EJB type equal to
     * 'Entity' ignoring case; 'ENTITY' enables it and 'Session' does not. The row check comes
     * first, so getDescriptor is never asked for row -1.
     */
    void ejbTable_valueChanged(ListSelectionEvent e) {
	// the selection is empty while the rows are being replaced
	if (ejbTable.getSelectedColumn() == 0 && ejbTable.getSelectedRow() >= 0
		&& ejbTableModel.getDescriptor(ejbTable.getSelectedRow()).getEjbType().equalsIgnoreCase("Entity"))
	{
	    cmpBtn.setEnabled(true);
	} else {
	    cmpBtn.setEnabled(false);
	}
    }

    /**
     * Returns early on the -1 row reported while the selection is cleared. Otherwise it shows the
     * selected reference and revalidates, because the resource panel swaps its child components.
     */
    void resRefTable_valueChanged(ListSelectionEvent e) {
	if (resRefTable.getSelectedRow() < 0) {
	    return;
	}
	resPanel.setDescriptor(resRefTableModel.getResourceDescriptor(resRefTable.getSelectedRow()));
	resPanel.revalidate();
    }
}
