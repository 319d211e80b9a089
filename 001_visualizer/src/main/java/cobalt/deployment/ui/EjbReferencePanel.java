/*
 * Edits EJB references held in a HashMap of EjbReferenceDescriptor objects keyed by reference
 * name, one table row per entry. setDescriptor hands the map to the table model, which keeps that
 * same map, so every add, edit and removal in the table changes the caller's map directly. Add
 * creates a row with a generated unique name and Del removes the selected row.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.Descriptor;
import cobalt.deployment.descriptor.EjbReferenceDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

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

public class EjbReferencePanel extends JPanel {
	/**
	 * When true, info prints each message to standard output, prefixed with the class name.
	 */
	boolean DEBUG = true;

	void info(String s) {
		if (DEBUG) System.out.println(getClass().getName() + "> " + s);
	}

	JScrollPane roleScrollPane = new JScrollPane();
	GridBagLayout secLayout = new GridBagLayout();
	JButton roleRemoveBtn = new JButton();
	JButton roleAddBtn = new JButton();

	// Table rows mirror the EjbReferenceDescriptor entries of the map, keyed by reference name
	static class TableModel extends DefaultTableModel {
		/**
		 * Must be set through setData before any row is added, edited or removed.
		 */
		HashMap data;
		private final EjbReferencePanel panel;
		public TableModel(EjbReferencePanel panel, Object [] obj, int row) {
			super(obj, row);
			this.panel = panel;
		}

		/**
		 * Uses super.removeRow so only the rows go; the map keeps its entries.
		 */
		public void removeAll() {
			for (int i = getRowCount() - 1; i >= 0; i--) super.removeRow(i);
		}

		public void setData(HashMap data) {
			removeAll();
			this.data = data;
			// Rows follow the map's value order, which a HashMap does not fix.
			Object [] arr = data.values().toArray();
			for (int i = 0; i < arr.length; i++) {
				super.addRow(((EjbReferenceDescriptor)arr[i]).toArray());
			}
		}

		public void setValueAt(Object value, int row, int column) {
			// Column 0 is the name, which is the map key, so it is read before the cell changes.
			Object oldValue = getValueAt(row, 0);
			EjbReferenceDescriptor d = (EjbReferenceDescriptor)data.get(oldValue);
			switch (column) {
				case 0:
					// A rename to a name another entry already uses is ignored and the cell keeps
					// its text; renaming ejbref1 to ejbref2 while ejbref2 exists changes nothing.
					if (!value.equals(oldValue) && data.containsKey(value)) return;
					// The entry moves: it is removed under the old name here and put back under
					// the new one below.
					data.remove(oldValue);
					d.setName((String)value);
					oldValue = value;
					break;
				case 1:
					d.setType((String)value);
					break;
				case 2:
					d.setHomeInterface((String)value);
					break;
				case 3:
					d.setRemoteInterface((String)value);
					break;
				case 4:
					d.setEjbLink((String)value);
					break;
				// Column 5, the description, and any higher index land here.
				default:
					d.setDescription((String)value);
					break;
			}
			// For columns other than 0 this puts the same descriptor back under its unchanged
			// name.
			data.put(oldValue, d);
			super.setValueAt(value, row, column);
		}

		public void removeRow(int row) {
			Object oldValue = getValueAt(row, 0);
			data.remove(oldValue);
			super.removeRow(row);
		}

		public void addRow(Object [] row) {
			// The incoming name is replaced by one built from "ejbref" and the current keys, so it
			// never clashes with an existing entry.
			row[0] = Descriptor.getUniqueNameStringFromKey("ejbref", data.keySet());
			EjbReferenceDescriptor d = new EjbReferenceDescriptor();
			d.setName((String)row[0]);
			d.setType((String)row[1]);
			d.setHomeInterface((String)row[2]);
			d.setRemoteInterface((String)row[3]);
			d.setEjbLink((String)row[4]);
			// Expects six string values in table order: name, type, home, remote, ejb-link,
			// description.
			d.setDescription((String)row[5]);
			data.put((String)row[0], d);
			super.addRow(row);
		}
	}

	TableModel secTableModel = new TableModel(this, new String[] { "Name", "Type", "home", "remote", "ejb-link", "description" }, 0);
	/**
	 * Type cells are edited through a combo box listing EjbReferenceDescriptor.getAvailableTypes.
	 */
	DefaultCellEditor cbEditor = new DefaultCellEditor(new JComboBox(EjbReferenceDescriptor.getAvailableTypes()));
	JTable roleTable = new JTable(secTableModel);
	Border border1;
	TitledBorder titledBorder1;

	public EjbReferencePanel() {
		this(null);
	}

	public EjbReferencePanel(HashMap d) {
		try {
			jbInit(d);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit(HashMap d) throws Exception {
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"EJB Reference");
		roleScrollPane.setPreferredSize(new Dimension(340, 100));
		roleScrollPane.setMinimumSize(new Dimension(340, 80));
		this.setLayout(secLayout);
		roleTable.getColumn("Type").setCellEditor(cbEditor);
		roleRemoveBtn.setText("Del");
		roleRemoveBtn.addActionListener(new ActionListener() {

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
		roleAddBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				roleAddBtn_actionPerformed(e);
			}
		});
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTHWEST;
		this.setBorder(titledBorder1);
		this.setMinimumSize(new Dimension(350, 140));
		this.setPreferredSize(new Dimension(350, 140));
		c.gridwidth = 2;
		// The scroll pane spans two columns of row 0; the Add and Del buttons share the row below.
		secLayout.setConstraints(roleScrollPane, c);
		this.add(roleScrollPane);
		Insets ins = new Insets(0, 5, 5, 0);
		c.gridwidth = 1;
		c.gridy = 1;
		c.insets = ins;
		secLayout.setConstraints(roleAddBtn, c);
		this.add(roleAddBtn);
		c.gridx = 1;
		secLayout.setConstraints(roleRemoveBtn, c);
		this.add(roleRemoveBtn);
		roleScrollPane.getViewport().add(roleTable, null);
		// A null map leaves the table empty and the model without data until setDescriptor is
		// called.
		if (d != null) {
			setDescriptor(d);
		}
	}

	void roleAddBtn_actionPerformed(ActionEvent e) {
		// The "ejb1" name is replaced by the model's addRow with a generated unique name.
		Object [] arr = { "ejb1", "Session", "", "", "", "no description" };
		secTableModel.addRow(arr);
	}

	void roleRemoveBtn_actionPerformed(ActionEvent e) {
		int row = roleTable.getSelectedRow();
		// -1 means no row is selected.
		if (row > -1) secTableModel.removeRow(row);
	}

	void setDescriptorView() {
	}

	public void setDescriptor(HashMap d) {
		secTableModel.setData(d);
		setDescriptorView();
	}


}
