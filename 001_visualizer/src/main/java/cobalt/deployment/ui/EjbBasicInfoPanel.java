/*
 * Edits the basic settings of one EJB descriptor as a step of a process panel flow. setValues
 * takes the bundle and descriptor from a GetFilesPanel; setDescriptor registers the descriptor
 * with the bundle and fills the view; setData loads every class file of the bundle into the bean,
 * home, remote and, for entity descriptors, primary key combo boxes. Each combo's item listener
 * writes the chosen name straight into the shared descriptor, and the display name is written when
 * its field loses focus. For entity descriptors an extra panel holds the primary key choice and a
 * table whose model mirrors its rows into the descriptor's container managed fields.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.BundleDescriptor;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * <p>Description: EjbDescriptor의 속성을 보여줌</p>
 * <pre>
 * [EjbBasicInfoPanel]
 *  [display name]
 *  [bean class name]
 *  [home interface name]
 *  [remote interface name]
 *  [entity]
 *    [pk class name]
 *    [cmp table]
 * </pre>
 */
public class EjbBasicInfoPanel extends ProcessPanel {
	/**
	 * When true, info prints each message to standard output, prefixed with the class name.
	 */
	boolean DEBUG = true;
	void info(String s) {
		if (DEBUG) System.out.println(getClass().getName() + "> " + s);
	}

	JLabel displayLabel = new JLabel();
	JTextField displayName = new JTextField();

	JLabel beanLabel = new JLabel();
	JComboBox beanClass = new JComboBox();

	JLabel homeLabel = new JLabel();
	JComboBox homeClass = new JComboBox();

	JComboBox remoteClass = new JComboBox();
	JLabel remoteLabel = new JLabel();

	EjbDescriptor descriptor;

	JLabel pkLabel = new JLabel();
	JComboBox pkClass = new JComboBox();
	Border border1;
	TitledBorder titledBorder1;
	JPanel entityPanel = new JPanel();
	JButton addBtn = new JButton();
	JButton rmBtn = new JButton();

	// Keeps the container managed fields of the entity descriptor in sync with the table rows
	static class TableModel extends DefaultTableModel {
		/**
		 * Owning panel; its current descriptor receives every row change and must be an
		 * EntityEjbDescriptor whenever a row is added, edited or removed.
		 */
		private final EjbBasicInfoPanel panel;
		public TableModel(EjbBasicInfoPanel panel, Object [] obj) {
			super(obj, 0);
			this.panel = panel;
		}

		public void setValueAt(Object value, int row, int column) {
			// Column 0 holds the field name that keys the descriptor entry, so it is read before
			// the cell changes.
			Object oldValue = getValueAt(row, 0);
			// A rename removes the old key and stores the new name with the row's current
			// description; an edit to column 1 overwrites the description under the unchanged
			// name, e.g. row (field1, "") edited to "id" puts field1 with "id".
			if (column == 0) {
				((EntityEjbDescriptor)panel.descriptor).removeContainerManagedField((String)oldValue);
				((EntityEjbDescriptor)panel.descriptor).putContainerManagedField((String)value, (String)getValueAt(row, 1));
			} else {
				((EntityEjbDescriptor)panel.descriptor).putContainerManagedField((String)oldValue, (String)value);
			}
			super.setValueAt(value, row, column);
		}

		public void clear() {
			// Goes through super.removeRow, so rows leave the view only and the descriptor keeps
			// its fields; removing from the last row down keeps the remaining indices unchanged.
			for (int i = getRowCount() - 1; i >= 0; i--) super.removeRow(i);
		}
		public void addRow(Object [] row) {
			((EntityEjbDescriptor)panel.descriptor).putContainerManagedField((String)row[0], (String)row[1]);
			super.addRow(row);
		}
		public void removeRow(int row) {
			((EntityEjbDescriptor)panel.descriptor).removeContainerManagedField((String)getValueAt(row, 0));
			super.removeRow(row);
		}
	}

	/**
	 * Starts with no rows; rows come from the Add button, and setDescriptorView clears the view
	 * again.
	 */
	TableModel cmpTableModel = new TableModel(this, new Object[] { "Field", "Description" });
	JTable cmpTable = new JTable(cmpTableModel);
	JScrollPane cmpScrollPane = new JScrollPane();

	/**
	 * Wrapper class names offered as primary key types after the bundle's own classes.
	 */
	Object [] types = new Object[] {
		"java.lang.String",
		"java.lang.Boolean",
		"java.lang.Integer",
		"java.lang.Double",
		"java.lang.Float",
		"java.lang.Short",
		"java.lang.Long"
	};
	public EjbBasicInfoPanel() {
		// Exceptions while building the components are printed and not rethrown, so the panel can
		// come out partly built.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDescriptor(EjbBundleDescriptor parent, EjbDescriptor d) {
		descriptor = d;
		parent.addEjbDescriptor(descriptor);
		if (descriptor != null) setDescriptorView();
	}

	public void setDescriptorView() {
		info("DESCRIPTOR : " + descriptor.toString());
		displayName.setText(descriptor.getName());
		// The entity panel is removed and re-added only for entity descriptors, so it is shown
		// just when primary key and CMP fields apply.
		remove(entityPanel);
		if (descriptor instanceof EntityEjbDescriptor) {
			add(entityPanel);
		}
		setData();
		// Clears only the table view; the descriptor's container managed fields stay.
		cmpTableModel.clear();
		// With no bundle classes the combos are empty and setSelectedIndex(0) would throw, so the
		// method stops here.
		if (beanClass.getModel().getSize() == 0) return;
		// Selecting the first class in each combo, where that changes the selection, fires the
		// item listeners that copy the name into the descriptor.
		beanClass.setSelectedIndex(0);
		homeClass.setSelectedIndex(0);
		remoteClass.setSelectedIndex(0);
		if (descriptor instanceof EntityEjbDescriptor) {
			pkClass.setSelectedIndex(0);
		}
	}

	private void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,"Container Managed Field");
		displayLabel.setPreferredSize(new Dimension(144, 18));
		displayLabel.setText("Display Name :");
		displayName.setPreferredSize(new Dimension(300, 22));
		displayName.addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent e) {
				displayName_focusLost(e);
			}
		});
		beanLabel.setPreferredSize(new Dimension(144, 18));
		beanLabel.setText("Bean Class Name :");
		homeLabel.setPreferredSize(new Dimension(144, 18));
		homeLabel.setText("Home Interface Name :");
		remoteLabel.setPreferredSize(new Dimension(144, 18));
		remoteLabel.setText("Remote Interface Name :");
		beanClass.setMinimumSize(new Dimension(200, 22));
		beanClass.setPreferredSize(new Dimension(300, 22));
		// Editable, so a class name not in the list can be typed in.
		beanClass.setEditable(true);
		beanClass.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				beanClass_itemStateChanged(e);
			}
		});
		homeClass.setPreferredSize(new Dimension(300, 22));
		homeClass.setEditable(true);
		homeClass.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				homeClass_itemStateChanged(e);
			}
		});
		remoteClass.setPreferredSize(new Dimension(300, 22));
		remoteClass.setEditable(true);
		remoteClass.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				remoteClass_itemStateChanged(e);
			}
		});
		pkLabel.setText("Primary Key Class Name :");
		pkClass.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				pkClass_itemStateChanged(e);
			}
		});
		pkClass.setPreferredSize(new Dimension(300, 22));
		pkClass.setEditable(true);
		entityPanel.setPreferredSize(new Dimension(455, 200));
		addBtn.setPreferredSize(new Dimension(81, 29));
		addBtn.setText("Add");
		addBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				addBtn_actionPerformed(e);
			}
		});
		rmBtn.setText("Remove");
		rmBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				rmBtn_actionPerformed(e);
			}
		});
		cmpScrollPane.setBorder(titledBorder1);
		cmpScrollPane.setPreferredSize(new Dimension(370, 130));
		this.add(displayLabel, null);
		this.add(displayName, null);
		this.add(beanLabel, null);
		this.add(beanClass, null);
		this.add(homeLabel, null);
		this.add(homeClass, null);
		this.add(remoteLabel, null);
		this.add(remoteClass, null);
		this.add(entityPanel, null);
		entityPanel.add(pkLabel, null);
		entityPanel.add(pkClass, null);
		entityPanel.add(cmpScrollPane, null);
		cmpScrollPane.getViewport().add(cmpTable, null);
		entityPanel.add(addBtn, null);
		entityPanel.add(rmBtn, null);
	}

	void clearAllComboBox() {
		beanClass.removeAllItems();
		homeClass.removeAllItems();
		remoteClass.removeAllItems();
		// The primary key combo is cleared only for entity descriptors, matching setData, which
		// fills it only for them.
		if (descriptor instanceof EntityEjbDescriptor) pkClass.removeAllItems();
	}

	void setData() {
		BundleDescriptor bundle = descriptor.getBundleDescriptor();
		Iterator it = bundle.getClassFiles().iterator();
		clearAllComboBox();
		String item;
		while (it.hasNext()) {
			String className = (String)it.next();
			String base = bundle.getContents().getBaseDir(className);
			info("base : " + base + "," + className);
			// class file path without extension, turned into a dotted class name
			item = className.substring(0, className.indexOf('.')).replace(CommonUtil.getDirSepChar(), '.');
			// With '/' as separator, com/acme/OrderBean.class becomes com.acme.OrderBean; the cut
			// is at the first dot anywhere in the path.
			beanClass.addItem(item);
			homeClass.addItem(item);
			remoteClass.addItem(item);
			if (descriptor instanceof EntityEjbDescriptor)
			{
				pkClass.addItem(item);
			}
		}
		if (descriptor instanceof EntityEjbDescriptor) {
			int length = types.length;
			// The wrapper types follow the bundle classes in the primary key list.
			for (int i = 0; i < length; i++) pkClass.addItem(types[i]);
		}
		else return;
	}

	void beanClass_itemStateChanged(ItemEvent itemEvent) {
		String className = (String)beanClass.getSelectedItem();
		descriptor.setBeanClass(className);
	}

	void homeClass_itemStateChanged(ItemEvent itemEvent) {
		String homeClassName = (String)homeClass.getSelectedItem();
		descriptor.setHomeInterface(homeClassName);
		// The home interface name is also stored as the JNDI name, so each home change updates
		// both.
		descriptor.setJndiName(homeClassName);
	}

	void remoteClass_itemStateChanged(ItemEvent itemEvent) {
		String remoteClassName = (String)remoteClass.getSelectedItem();
		descriptor.setRemoteInterface(remoteClassName);
	}

	void displayName_focusLost(FocusEvent focusEvent) {
		String text = displayName.getText();
		// An empty name is refused by restoring the EJB name; otherwise both the EJB name and the
		// display name take the text.
		if (text == null || text.equals("")) {
			displayName.setText(descriptor.getEjbName());
			return;
		}
		descriptor.changeEjbName(text);
		descriptor.setName(text);
	}

	void pkClass_itemStateChanged(ItemEvent itemEvent) {
		// Assumes an entity descriptor; the cast below fails for any other kind.
		String pkClassName = (String)pkClass.getSelectedItem();
		((EntityEjbDescriptor)descriptor).setPrimaryKeyClassName(pkClassName);
	}

	void addBtn_actionPerformed(ActionEvent actionEvent) {
		// Every new row gets the first name "fieldN" not shown in the table and goes straight
		// into the descriptor.
		String name;
		boolean used;
		int n = 0;
		// Tries field1, field2 and so on and stops at the first name no row uses: with rows field1
		// and field3 it picks field2.
		do {
			name = "field" + (++n);
			used = false;
			for (int i = 0; i < cmpTableModel.getRowCount(); i++)
				if (name.equals(cmpTableModel.getValueAt(i, 0))) used = true;
		} while (used);
		// The model's addRow records the new field in the descriptor with an empty description.
		cmpTableModel.addRow(new Object[] { name, "" });
	}

	void rmBtn_actionPerformed(ActionEvent actionEvent) {
		int row = cmpTable.getSelectedRow();
		// A row of -1 means nothing is selected; otherwise the model also drops the field from the
		// descriptor.
		if (row > -1) cmpTableModel.removeRow(row);
	}

	public void goNext(ProcessPanel cd) {
		// An entity descriptor left with no container managed fields gets transaction type "Bean";
		// other descriptors are left as they are.
		if (descriptor instanceof EntityEjbDescriptor && cmpTableModel.getRowCount() == 0)
			descriptor.setTransactionType("Bean");
	}

	public boolean setValues(ProcessPanel ba) {
		GetFilesPanel panel = (GetFilesPanel)ba;
		EjbBundleDescriptor bundle = panel.getEjbBundleDescriptor();
		// Fewer than three class files makes the step refuse, returning false with the descriptor
		// untouched.
		if (bundle.getClassFiles().size() < 3) return false;
		setDescriptor(panel.getEjbBundleDescriptor(), panel.getEjbDescriptor());
		return true;
	}
}
