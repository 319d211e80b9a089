/*
 * Builds and edits the SQL that a container-managed entity bean needs, and stores it in the bean
 * descriptor's CMP settings. The constructor calls jbInit, which lays out the controls and calls
 * setDescriptorView. That fills the data source fields, missing values getting defaults, and lists
 * the two table-SQL entries followed by the bean's other container-managed methods. Generate SQL
 * builds an SQLCreate from the bean's fields and primary key, then setSql writes one statement per
 * list entry. Focus-loss and checkbox handlers write each edit straight back to the same CMP
 * object, and Close only disposes once its verify() passes.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.J2eeEjbDescriptor;
import cobalt.deployment.util.SQLCreate;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class BuildSQLDlg extends JDialog {
	JLabel listLabel = new JLabel("Container Managed Methods :");
	JLabel sqlLabel = new JLabel("SQL Statement :");
	JLabel userLabel = new JLabel("User Name :   ");
	JLabel passwordLabel = new JLabel("Password :");
	JLabel jndiLabel = new JLabel("  JDBC DataSource JNDI Name :");
	JScrollPane listScrollPane = new JScrollPane();

	JPanel authPanel = new JPanel();
	JPanel tablePanel = new JPanel();
	DefaultListModel model = new DefaultListModel();
	JList methodList = new JList(model);
	JTextArea sqlContent = new JTextArea();
	JTextField dsJndiName = new JTextField();
	JTextField userName = new JTextField();
	JTextField password = new JTextField();

	JCheckBox createOnDeploy = new JCheckBox("Create  table  on  deploy");
	JCheckBox deleteOnUndeploy = new JCheckBox("Delete table on undeploy");

	JButton genSqlBtn = new JButton("Generate SQL");
	JButton okBtn = new JButton("Close");
	boolean isok = false;

	J2eeEjbDescriptor descriptor;
	Border etchedBorder;
	TitledBorder authTitledBorder;
	Border emptyBorder;
	TitledBorder tableTitledBorder;
	JScrollPane sqlScrollPane = new JScrollPane();

	/**
	 * Draws each list entry: MethodDescriptor entries show their method signature, and anything
	 * else, such as the two fixed table-SQL strings, shows its toString text. Selection colours
	 * come from the system palette.
	 */
	static class CellRenderer extends DefaultListCellRenderer {
		final private BuildSQLDlg dialog;

		public CellRenderer(BuildSQLDlg dlg) {
			dialog = dlg;
			// Opaque so that the background set for each cell is actually painted.
			setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			if (value instanceof MethodDescriptor) {
				this.setText(((MethodDescriptor) value).methodString());
			} else {
				this.setText(value.toString());
			}
			this.setBackground(isSelected ? SystemColor.activeCaption
					: SystemColor.window);
			this.setForeground(isSelected ? SystemColor.window
					: SystemColor.windowText);
			return this;
		}

	}

	//Construct the dialog
	public BuildSQLDlg(J2eeEjbDescriptor descriptor) {
		// A failure inside jbInit is printed and swallowed, so the dialog can still be constructed
		// with only part of its layout in place.
		super();
		this.descriptor = descriptor;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		etchedBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white,
				new Color(148, 145, 140));
		authTitledBorder = new TitledBorder(etchedBorder,
				"DataSource Authentication");
		emptyBorder = BorderFactory.createEmptyBorder();
		tableTitledBorder = new TitledBorder(new EtchedBorder(
				EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)),
				"Create and Drop Table facility");

		setTitle("SQL Building for Container Managed Entity Bean");
		methodList.setCellRenderer(new CellRenderer(this));
		methodList
				.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
					public void valueChanged(
							javax.swing.event.ListSelectionEvent e) {
						methodList_valueChanged(e);
					}
				});
		listScrollPane.setMinimumSize(new Dimension(180, 120));
		listScrollPane.setPreferredSize(new Dimension(180, 120));
		authPanel.setBorder(authTitledBorder);
		authPanel.setMinimumSize(new Dimension(200, 90));
		authPanel.setPreferredSize(new Dimension(190, 90));
		tablePanel.setBorder(tableTitledBorder);
		tablePanel.setMinimumSize(new Dimension(180, 90));
		tablePanel.setPreferredSize(new Dimension(180, 90));
		okBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				okBtn_actionPerformed(e);
			}
		});
		genSqlBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				genSqlBtn_actionPerformed(e);
			}
		});
		createOnDeploy.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				createOnDeploy_itemStateChanged(e);
			}
		});
		deleteOnUndeploy.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				deleteOnUndeploy_itemStateChanged(e);
			}
		});

		// FlowLayout places components in the order they are added and wraps them by width, so the
		// preferred sizes below decide which controls end up on the same row.
		FlowLayout layout = new FlowLayout();
		this.getContentPane().setLayout(layout);
		dsJndiName.setMinimumSize(new Dimension(150, 22));
		dsJndiName.setPreferredSize(new Dimension(190, 22));
		dsJndiName.addFocusListener(new FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				dsJndiName_focusLost(e);
			}
		});
		userName.setMinimumSize(new Dimension(80, 22));
		userName.setPreferredSize(new Dimension(80, 22));
		userName.addFocusListener(new FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				userName_focusLost(e);
			}
		});
		password.setMinimumSize(new Dimension(80, 22));
		password.setPreferredSize(new Dimension(80, 22));
		password.addFocusListener(new FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				password_focusLost(e);
			}
		});
		userLabel.setMaximumSize(new Dimension(100, 18));
		userLabel.setMinimumSize(new Dimension(100, 18));
		sqlContent.addFocusListener(new FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent e) {
				sqlContent_focusLost(e);
			}
		});
		okBtn.setPreferredSize(new Dimension(113, 29));
		listLabel.setPreferredSize(new Dimension(180, 18));
		sqlLabel.setPreferredSize(new Dimension(170, 18));
		sqlContent.setLineWrap(true);
		sqlScrollPane.setPreferredSize(new Dimension(180, 120));
		this.getContentPane().add(jndiLabel, null);
		this.getContentPane().add(dsJndiName, null);
		this.getContentPane().add(authPanel, null);
		authPanel.add(userLabel, null);
		authPanel.add(passwordLabel, null);
		authPanel.add(userName, null);
		authPanel.add(password, null);
		this.getContentPane().add(tablePanel, null);
		tablePanel.add(createOnDeploy, null);
		tablePanel.add(deleteOnUndeploy, null);
		this.getContentPane().add(listLabel, null);
		this.getContentPane().add(sqlLabel, null);
		listScrollPane.add(methodList, null);
		listScrollPane.getViewport().add(methodList, null);
		this.getContentPane().add(listScrollPane, null);
		sqlScrollPane.getViewport().add(sqlContent, null);
		this.getContentPane().add(sqlScrollPane, null);
		this.getContentPane().add(genSqlBtn, null);
		this.getContentPane().add(okBtn, null);
		// Runs last so that every control already exists before it is filled from the descriptor.
		setDescriptorView();
	}

	void setDescriptorView() {
		setData();
		createOnDeploy.setSelected(descriptor.getCmp()
				.isTableCreateOnDeploy());
		deleteOnUndeploy.setSelected(descriptor.getCmp()
				.isTableDeleteOnUndeploy());
		setMethodList();
	}

	/**
	 * A null JNDI name, user or password gets a default that is also written back to the
	 * descriptor, so the fields and the descriptor agree before any edit.
	 */
	void setData() {
		if (descriptor.getCmp().getJndiName() != null) {
			dsJndiName.setText(descriptor.getCmp().getJndiName());
		} else {
			dsJndiName.setText("jdbcDataSource");
			descriptor.getCmp().setJndiName("jdbcDataSource");
		}
		if (descriptor.getCmp().getName() != null) {
			userName.setText(descriptor.getCmp().getName());
		} else {
			userName.setText("guest");
			descriptor.getCmp().setName("guest");
		}
		if (descriptor.getCmp().getPassword() != null) {
			password.setText(descriptor.getCmp().getPassword());
		} else {
			password.setText("guest123");
			descriptor.getCmp().setPassword("guest123");
		}
	}

	/**
	 * The model always starts with the two fixed string entries at indexes 0 and 1, and setSql
	 * depends on that when it begins at index 2. Methods come from the CMP settings, or from the
	 * bundle when that list is empty. Names starting with "get" or "set" and entries already in
	 * the model are skipped.
	 */
	void setMethodList() {
		model.clear();
		model.addElement("table-create-sql");
		model.addElement("table-remove-sql");
		Object[] methods = descriptor.getCmp().getMethods().toArray();
		if (methods == null || methods.length == 0) {
			try {
				methods = descriptor.getDescriptor().getBundleDescriptor()
						.getCmpMethods(descriptor.getEjbName()).toArray();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (methods == null) {
			return;
		}
		for (int i = 0; i < methods.length; i++) {
			String methodName = ((MethodDescriptor) (methods[i]))
					.getMethodName();
			if ((methodName.startsWith("get"))
					|| methodName.startsWith("set")
					|| model.contains((MethodDescriptor) methods[i]))
				continue;

			model.addElement((MethodDescriptor) methods[i]);
		}
	}

	/**
	 * The local descriptor hides the dialog's field and refers to the entity bean descriptor that
	 * it wraps.
	 */
	void genSqlBtn_actionPerformed(ActionEvent e) {
		SQLCreate create = new SQLCreate();
		EntityEjbDescriptor descriptor = (EntityEjbDescriptor) this.descriptor
				.getDescriptor();
		String remoteInterface = descriptor.getRemoteInterface();
		try {
			// The table name is the simple name of the remote interface, for example "a.b.Account"
			// becomes "Account". If that fails, an error is shown and no SQL is generated.
			create.setTableName(remoteInterface.substring(remoteInterface
					.lastIndexOf('.') + 1));
		} catch (Exception ex) {
			UiUtil.getErrorMessageBox(this,
					"A remote interface name is needed for the table name");
			return;
		}
		// Each field name is added together with its type, looked up on the bean class, so
		// SQLCreate gets the two lists in matching order.
		ArrayList fieldNames = descriptor.getAllContainerManagedFieldNames();
		for (int i = 0; i < fieldNames.size(); i++) {
			String fieldName = (String) fieldNames.get(i);
			create.addFieldName(fieldName);
			create.addFieldType(descriptor.getBundleDescriptor().getFieldType(
					descriptor.getBeanClass(), fieldName));
		}
		// A primary key class without a primary-key field supplies a list of key fields; otherwise
		// the single primary-key field is used.
		if (descriptor.getPrimaryKeyClassName() != null
				&& (descriptor.getPrimaryKeyField() == null || descriptor.getPrimaryKeyField().equals(""))) {
			create.setPKList(descriptor.getBundleDescriptor().getFieldList(
					descriptor.getPrimaryKeyClassName()));
		} else {
			create.addPKFieldName(descriptor.getPrimaryKeyField());
		}

		setSql(create);
	}

	/**
	 * Stores the table create and drop SQL first, then walks the model from index 2, past the two
	 * fixed strings. Each method is matched case-insensitively, so "ejbLoad" takes the load SQL,
	 * and any name with no match is treated as a finder.
	 */
	void setSql(SQLCreate create) {
		String loadSql = null;
		ArrayList params = null;
		String method = null;
		String methodName = null;

		descriptor.getCmp().setTableCreateSql(create.getTableCreateSql());
		descriptor.getCmp().setTableRemoveSql(create.getTableDropSql());
		int index = 2;
		while (index < model.size()) {
			MethodDescriptor md = (MethodDescriptor) model.elementAt(index);
			if (md.getMethodName().equalsIgnoreCase("ejbload")) {
				loadSql = create.getLoadSql();
			} else if (md.getMethodName().equalsIgnoreCase("ejbcreate")) {
				loadSql = create.getCreateSql();
			} else if (md.getMethodName().equalsIgnoreCase("ejbstore")) {
				loadSql = create.getStoreSql();
			} else if (md.getMethodName().equalsIgnoreCase("ejbremove")) {
				loadSql = create.getRemoveSql();
			} else if (md.getMethodName().equalsIgnoreCase("findbyprimarykey")) {
				loadSql = create.getLoadSql_findby();
			} else if (md.getMethodName().equalsIgnoreCase("ejbcreate")) {
				loadSql = create.getTableCreateSql();
			} else {
				// The finder's parameters make up a fresh WHERE list of the same SQLCreate before
				// its SQL is read, so no finder takes another's conditions.
				params = md.getParams();
				create.setWhereList(new Vector());
				if (params != null) {
					int i = 0;
					for (; i < params.size(); i++) {
						create.addWhereList((String) params.get(i));
					}
				}
				loadSql = create.getLoadSql_finder();
			}
			// The statement is stored under the MethodDescriptor itself, the same key that
			// methodList_valueChanged reads back.
			descriptor.getCmp().setSql(md, loadSql);
			index++;
		}
	}

	//OK button press
	void okBtn_actionPerformed(ActionEvent e) {
		// isok becomes true on every press, even when verification fails and the dialog stays
		// open.
		isok = true;
		if (descriptor.getCmp().verify() == false) {
			UiUtil.getErrorMessageBox(this,
					"All method must have SQL statement");
			return;
		}
		dispose();
	}

	/**
	 * Each checkbox change is copied to the descriptor at once, so nothing is saved when the
	 * dialog closes.
	 */
	void createOnDeploy_itemStateChanged(ItemEvent e) {
		descriptor.getCmp().setTableCreateOnDeploy(createOnDeploy.isSelected());
	}

	void deleteOnUndeploy_itemStateChanged(ItemEvent e) {
		descriptor.getCmp().setTableDeleteOnUndeploy(
				deleteOnUndeploy.isSelected());
	}

	/**
	 * Assumes a row is selected, since index -1 is not a valid model index.
	 */
	Object getSelectedMethod() {
		return model.getElementAt(methodList.getSelectedIndex());
	}

	/**
	 * Shows whatever SQL is stored for the selected entry, whether it is a method or one of the
	 * table-SQL strings.
	 */
	void methodList_valueChanged(javax.swing.event.ListSelectionEvent e) {
		sqlContent.setText(descriptor.getCmp().getSql(getSelectedMethod()));
	}

	void dsJndiName_focusLost(java.awt.event.FocusEvent e) {
		// An emptied JNDI name is replaced with "jndiDS" after the error box, so the descriptor
		// never receives an empty value from this field.
		if (dsJndiName.getText().equals("")) {
			UiUtil.getErrorMessageBox(this.getParent(),
					"This value must not be null");
			dsJndiName.setText("jndiDS");
		}
		descriptor.getCmp().setJndiName(dsJndiName.getText());
	}

	void userName_focusLost(java.awt.event.FocusEvent e) {
		// An empty user name is passed to removeMethod("name") rather than stored as an empty
		// string. The password field below follows the same pattern.
		if (!userName.getText().equals("")) {
			descriptor.getCmp().setName(userName.getText());
		} else {
			descriptor.getCmp().removeMethod("name");
		}
	}

	void password_focusLost(java.awt.event.FocusEvent e) {
		if (!password.getText().equals("")) {
			descriptor.getCmp().setPassword(password.getText());
		} else {
			descriptor.getCmp().removeMethod("password");
		}
	}

	/**
	 * Does nothing while no row is selected. Clearing the text removes the selected entry's SQL
	 * instead of storing an empty statement.
	 */
	void sqlContent_focusLost(java.awt.event.FocusEvent e) {
		if (methodList.getSelectedIndex() == -1) {
			return;
		}
		if (!sqlContent.getText().equals("")) {
			descriptor.getCmp()
					.setSql(getSelectedMethod(), sqlContent.getText());
		} else {
			descriptor.getCmp().removeMethod(getSelectedMethod());
		}
	}
}
