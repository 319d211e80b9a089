/*
 * Shows, for one bean descriptor and one role, a table of the bean's methods with a Permission
 * column that the user can toggle. setDescriptor loads the descriptor and clears the role, so the
 * table stays empty until changePermission or changePermissionRole names a role. Each of those
 * calls then refills the table and retitles the border. Edits in the Permission column are written
 * straight back into the descriptor by the nested table model.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class AssemblyAttrPanel extends JPanel {
	boolean DEBUG = false;

	JScrollPane roleScrollPane = new JScrollPane();
	GridBagLayout secLayout = new GridBagLayout();

	TableModel secTableModel =
		new TableModel(this, new String[] { "Interface", "Method", "Permission" }, 0);

	JTable roleTable = new JTable(secTableModel);
	Border border1;
	TitledBorder titledBorder1;

	String roleName = null;
	String ejbName;
	EjbDescriptor descriptor;

	/**
	 * Holds the panel as its owner so it can read the current role name and debug flag at call
	 * time, and keeps the descriptor last passed to setData so edits can be written back to it.
	 */
	static class TableModel extends DefaultTableModel {
		EjbDescriptor descriptor;

		private final AssemblyAttrPanel owner;

		public TableModel(AssemblyAttrPanel sa, Object[] columns, int i) {
			super(columns, i);
			this.owner = sa;
		}

		public void initialize() {
			// Rows are removed from last to first so each index stays valid while the table
			// shrinks.
			for (int i = getRowCount() - 1; i >= 0; --i)
				super.removeRow(i);
		}

		public void setData(EjbDescriptor descriptor) {

			this.descriptor = descriptor;
			initialize();

			MethodDescriptor mds = null;
			Iterator itr = descriptor.getMethodDescriptorIterator();

			System.out.println(
				"size :: "
					+ descriptor.getEjbName()
					+ ","
					+ descriptor.getAllMethods().size());
			while (itr.hasNext()) {
				mds = (MethodDescriptor) itr.next();

				Object[] data = mds.toArray();
				// A row's Permission cell is set to true only when the role already holds that
				// method; otherwise it keeps whatever toArray put there.
				if (descriptor.getPermission(owner.roleName, mds)) {
					if (owner.DEBUG)
						System.out.println("Method : " + mds.toString());
					data[2] = new Boolean(true);
				}
				super.addRow(data);
			}
		}

		/**
		 * The class of row 0's value decides each column's type, which lets JTable draw a Boolean
		 * Permission column as check boxes.
		 */
		public Class getColumnClass(int col) {
			return getValueAt(0, col).getClass();
		}

		public boolean isCellEditable(int row, int col) {
			if (col < 2)
				return false;

			return true;
		}

		/**
		 * Row indexes must match the order used by descriptor.getMethod, since the edited row is
		 * mapped back to a method by its index; the permission is updated before the cell value is
		 * stored.
		 */
		public void setValueAt(Object obj, int row, int col) {
			if (((Boolean) obj).booleanValue())
				descriptor.addPermission(owner.roleName, descriptor.getMethod(row));
			else
				descriptor.removePermission(owner.roleName, descriptor.getMethod(row));

			super.setValueAt(obj, row, col);
		}
	}

	public AssemblyAttrPanel() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		border1 =
			new EtchedBorder(
				EtchedBorder.RAISED,
				Color.white,
				new Color(148, 145, 140));
		titledBorder1 =
			new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
						Color.white,
						new Color(148, 145, 140)),
					"EJB Method Permission for Roles");
		roleScrollPane.setPreferredSize(new Dimension(350, 100));
		roleScrollPane.setMinimumSize(new Dimension(350, 100));
		this.setLayout(secLayout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.CENTER;

		this.setBorder(titledBorder1);
		this.setMinimumSize(new Dimension(380, 130));
		this.setPreferredSize(new Dimension(380, 130));
		c.gridwidth = 2;
		secLayout.setConstraints(roleScrollPane, c);
		add(roleScrollPane);


		roleScrollPane.getViewport().add(roleTable, null);

	}

	void setDescriptorView() {

		if (DEBUG)
			System.out.println(
				"Value :: " + descriptor + "," + ejbName);

		if (roleName != null) {
			secTableModel.setData(descriptor);

		} else {
			secTableModel.initialize();
		}

		setTitle();

		this.repaint();
	}

	public void setTitle() {

		titledBorder1.setTitle(
			"EJB "
				+ ejbName
				+ "'s Method Permission for Role : "
				+ ((roleName == null) ? "no role" : roleName));

	}

	public void setDescriptor(EjbDescriptor descriptor) {
		this.descriptor = descriptor;
		ejbName = this.descriptor.getName();
		roleName = null;

		setDescriptorView();

	}

	public void changePermission(Object newRole) {

		this.roleName = (String) newRole;
		setDescriptorView();
	}

	public void changePermissionRole(Object newRole) {

		// The old role name must be passed before roleName is replaced; for example, with roleName
		// admin and newRole manager, the descriptor is called with admin and manager, and only
		// then does roleName become manager.
		descriptor.changePermissionRole(roleName, (String) newRole);
		this.roleName = (String) newRole;
		setDescriptorView();
	}

}
