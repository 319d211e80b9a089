/*
 * Edits how an EJB bundle descriptor maps security roles to principals, and shows its XML, in two
 * tabs placed at the bottom. Selecting a role in the role table reloads the principal table from
 * the descriptor. The Add and Remove Principal buttons change both the descriptor and that table,
 * and the description area writes back when it loses focus. The handlers read the shared
 * descriptor field, so a descriptor should be given through the constructor or setDescriptor
 * before the user works with the pane. Switching to the XML tab rebuilds the viewer text from the
 * descriptor's document, which getXmlDocument also caches.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60RoleEntry;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Weblogic51EjbBundleNode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class Weblogic51EjbAssemblyComponentTabbedPane extends JTabbedPane {
	boolean DEBUG = true;
	/**
	 * Prints to standard output, prefixed with the runtime class name, only while DEBUG is true.
	 */
	void info(String s) {
		if(DEBUG) {
			System.out.println(this.getClass().getName() + "> " + s);
		}
	}

	/**
	 * One constraints object is reused for every component; GridBagLayout.setConstraints stores a
	 * copy, so each later change to c affects only components constrained after that change.
	 */
	GridBagConstraints c = new GridBagConstraints();
	TableModel secTableModel = new TableModel(new String[] {"Role Name"}, 0);
	/**
	 * A plain DefaultTableModel, so unlike the role table its cells stay editable.
	 */
	DefaultTableModel userTableModel = new DefaultTableModel(new String[] {"Principals"}, 0);
	GridBagLayout advancedLayout = new GridBagLayout();
	JPanel roleMapPanel = new JPanel();
	JLabel descLabel = new JLabel("Description : ");
	JScrollPane secTableScrollPane = new JScrollPane();
	JScrollPane userTableScrollPane = new JScrollPane();
	JScrollPane descScrollPane = new JScrollPane();
	JTextArea desc = new JTextArea();
	JTable secTable = new JTable(
		secTableModel
	);
	JTable userTable = new JTable(
		userTableModel
	);
	JPanel btnPanel = new JPanel();
	JButton addBtn = new JButton();
	JTextField newPrincipal = new JTextField();
	JButton rmUserBtn = new JButton();

	/**
	 * Null until a descriptor is passed in; the handlers dereference it without checking.
	 */
	Weblogic51EjbBundleDescriptor descriptor = null;
	/**
	 * Cached document node, written by setXmlDocument and returned by getXmlDocument.
	 */
	Weblogic51EjbBundleNode xmlDocument = null;

	JTextArea xmlViewer = new JTextArea();
	JScrollPane xmlViewerScrollPane = new JScrollPane();
	JPanel xmlPanel = new JPanel();

	public Weblogic51EjbAssemblyComponentTabbedPane() {
		this(null);
	}

	public Weblogic51EjbAssemblyComponentTabbedPane(Weblogic51EjbBundleDescriptor descriptor) {
		super();
		try {
			this.descriptor = descriptor;

			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	protected void jbInit() throws Exception {
		this.setTabPlacement(SwingConstants.BOTTOM);
		this.addChangeListener(
			new ChangeListener(){
				public void stateChanged(ChangeEvent e) {
					Weblogic51EjbAssemblyComponentTabbedPane.this.this_stateChanged(e);
				}
			}
		);
		// Grid rows: 0 holds the description label, 1 the description area, 2 the role table, and
		// 3 the principal table in column 0 with the button panel in column 1.
		roleMapPanel.setLayout(advancedLayout);
		c.anchor = GridBagConstraints.CENTER;
		advancedLayout.setConstraints(descLabel, c);
		descLabel.setPreferredSize(new Dimension(180, 20));
		newPrincipal.setPreferredSize(new Dimension(100, 22));
		desc.addFocusListener(
			new FocusAdapter(){
				public void focusLost(FocusEvent e) {
					Weblogic51EjbAssemblyComponentTabbedPane.this.desc_focusLost(e);
				}
			}
		);

		roleMapPanel.add(descLabel);
		c.gridy = 1;
		advancedLayout.setConstraints(descScrollPane, c);
		descScrollPane.setPreferredSize(new Dimension(180, 50));
		roleMapPanel.add(descScrollPane);
		descScrollPane.getViewport().add(desc);
		c.gridy = 2;
		// These weights stay in c, so the row 3 components get them as well.
		c.weightx = 0.3;
		c.weighty = 0.01;
		advancedLayout.setConstraints(secTableScrollPane, c);
		roleMapPanel.add(secTableScrollPane);
		secTableScrollPane.setMinimumSize(new Dimension(180, 80));
		secTableScrollPane.setPreferredSize(new Dimension(180, 80));
		c.gridy = 3;
		c.gridx = 0;
		advancedLayout.setConstraints(userTableScrollPane, c);
		userTableScrollPane.setMinimumSize(new Dimension(180, 80));
		userTableScrollPane.setPreferredSize(new Dimension(180, 80));

		// btnPanel is added before its constraints are set; that works because GridBagLayout looks
		// constraints up when it lays out, not when a component is added without them.
		roleMapPanel.add(btnPanel);
		c.gridx = 1;
		advancedLayout.setConstraints(btnPanel, c);
		roleMapPanel.add(userTableScrollPane);
		btnPanel.setMinimumSize(new Dimension(180, 106));
		btnPanel.setPreferredSize(new Dimension(180, 106));

		addBtn.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					Weblogic51EjbAssemblyComponentTabbedPane.this.addBtn_actionPerformed(e);
				}
			}
		);
		rmUserBtn.setMaximumSize(new Dimension(117, 29));
		rmUserBtn.setMinimumSize(new Dimension(117, 29));
		rmUserBtn.setPreferredSize(new Dimension(162, 29));
		rmUserBtn.setMargin(new Insets(2, 2, 2, 2));
		rmUserBtn.setText("Remove Principal");
		rmUserBtn.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					Weblogic51EjbAssemblyComponentTabbedPane.this.rmUserBtn_actionPerformed(e);
				}
			}
		);
		addBtn.setMaximumSize(new Dimension(117, 29));
		addBtn.setMinimumSize(new Dimension(117, 29));
		addBtn.setPreferredSize(new Dimension(60, 29));
		addBtn.setText("Add");
		JLabel newPrincipalLabel;
		btnPanel.add(newPrincipalLabel = new JLabel("Add New Principal:"));
		newPrincipalLabel.setPreferredSize(new Dimension(162, 18));
		btnPanel.add(newPrincipal, null);
		btnPanel.add(addBtn, null);
		btnPanel.add(rmUserBtn, null);
		secTableScrollPane.getViewport().add(secTable, null);
		secTable.getSelectionModel().addListSelectionListener(
			new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent e) {
					// This fires on every selection change, including a cleared selection where
					// the row is -1, which the guard skips.
					int row = secTable.getSelectedRow();
					if(row >= 0) onChangeSelection((String)secTableModel.getSelectedValueAt(row, 0));
				}
			}
		);
		userTableScrollPane.getViewport().add(userTable, null);
		this.add(roleMapPanel, "Role Mapping");

		xmlViewer.setForeground(Color.blue);
		xmlViewer.setEditable(false);
		// Sized from this pane's preferred size at construction time, 15 pixels smaller in each
		// dimension, and not recomputed later.
		xmlViewerScrollPane.setPreferredSize(new Dimension((int)this.getPreferredSize().getWidth() - 15, (int)this.getPreferredSize().getHeight() - 15));
		
		this.add(xmlPanel, "weblogic-ejb-jar");
		xmlPanel.add(xmlViewerScrollPane, null);
		xmlViewerScrollPane.getViewport().setView(xmlViewer);
		
		// Reads the field set by the constructor, so a pane built with a descriptor is filled only
		// after every widget exists.
		if(descriptor != null) setDescriptor(descriptor);
	}
	/**
	 * Reloads the description and the role list and empties the principal table, which is refilled
	 * whenever a role is selected.
	 */
	void setDescriptorView() {
		desc.setText(descriptor.getDescription());
		clear(secTableModel);
		clear(userTableModel);

		// Role names come from the nested descriptor, one table row per name, in array order.
		Object[] roles = descriptor.getDescriptor().getRoleNames();
		for(int i = 0; i < roles.length; i++)
			secTableModel.addRow(new Object[] {roles[i]});
	}
	public void setDescriptor(Weblogic51EjbBundleDescriptor descriptor) {
		this.descriptor = descriptor;

		setDescriptorView();
	}
	/**
	 * Checks only the principals now listed, which belong to the selected role; the match is exact
	 * and case-sensitive.
	 */
	boolean hasPrincipal(String user) {
		for(int i = 0; i < userTableModel.getRowCount(); i++) {
			if(user.equals(userTableModel.getValueAt(i, 0))) return true;
		}

		return false;
	}
	/**
	 * Needs a selected role and a non-empty name that is not already listed. The name is added to
	 * the selected role of the descriptor and to the table.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		if(secTable.getSelectedRow() < 0) {
			DeployFrm.sendMessage(this, Message.getProperty("SELECT_ROLE_FIRST"));
			return;
		}

		String newUser = newPrincipal.getText();
		if(newUser.equals("")) {
			DeployFrm.sendMessage(this, "principal " + Message.getProperty("NULL_VALUE"));
			return;
		}

		// Reject duplicate principals
		if(hasPrincipal(newUser)) {
			DeployFrm.sendMessage(this, newUser + " " + Message.getProperty("ALREADY_EXISTS"));
			return;
		}

		// The role name is read from column 0 of the selected row; the text field keeps its text
		// after the add.
		descriptor.addRole((String)secTableModel.getSelectedValueAt(secTable.getSelectedRow(), 0), newUser);
		userTableModel.addRow(new Object[] {newUser});
	}
	/**
	 * An unknown role leaves the list empty.
	 */
	void showUserList(String role) {
		Weblogic60RoleEntry roleEntry = descriptor.getRole(role);
		clear(userTableModel);
		if(roleEntry == null) return;

		// The principals are copied to an array and added in the collection's iteration order.
		Object[] user = roleEntry.getPrincipals().toArray();

		for(int i = 0; i < user.length; i++)
			userTableModel.addRow(new Object[] {user[i]});
	}
	/**
	 * Removes row 0 until none remain; an empty model is left as it is.
	 */
	void clear(DefaultTableModel model) {
		while(model.getRowCount() > 0)
			model.removeRow(0);
	}
	String getSelectedRole() {
		// Reads the role table at its selected row and column; the model has one column, so a
		// valid selection reads column 0.
		return (String)secTableModel.getSelectedValueAt(secTable.getSelectedRow(), secTable.getSelectedColumn());
	}
	String getSelectedUser(int row, int column) {
		return (String)userTableModel.getValueAt(row, column);
	}
	void onChangeSelection(String role) {
		showUserList(role);
	}
	/**
	 * The descriptor is updated before the row is removed, because getSelectedUser reads that row.
	 * A role left without principals is dropped.
	 */
	void rmUserBtn_actionPerformed(ActionEvent e) {
		int row = userTable.getSelectedRow();
		int column = userTable.getSelectedColumn();

		// Both a principal row and a role row must be selected, otherwise nothing changes.
		if(row < 0 || secTable.getSelectedRow() < 0) return;
		Weblogic60RoleEntry role = descriptor.getRole(getSelectedRole());
		// With no descriptor entry for the role, the table row also stays.
		if(role == null) return;

		descriptor.removeRole(getSelectedRole(), getSelectedUser(row, column));
		userTableModel.removeRow(row);
	}

	/**
	 * Role-name table model with read-only cells. The principal table is reloaded when a role is
	 * selected, not when a cell is read. getSelectedValueAt reads a cell like getValueAt.
	 */
	static class TableModel extends DefaultTableModel {
		public TableModel(Object[] cols, int rows) {
			super(cols, rows);
		}
		public Object getSelectedValueAt(int row, int column) {
			return super.getValueAt(row, column);
		}
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}

	void setXmlDocument() {
		// Re-read from the descriptor on every call, replacing both the cached node and the viewer
		// text.
		xmlDocument = (Weblogic51EjbBundleNode)descriptor.getDocument();
		xmlViewer.setText(((ElementNode)xmlDocument).getXmlString());
	}
	void setCMPXmlDocument() {
	}
	/**
	 * Loads the node on first use only; later calls return the cached node, which changes only
	 * when the XML tab is selected again.
	 */
	public ElementNode getXmlDocument() {
		if(xmlDocument == null) setXmlDocument();
		return xmlDocument;
	}
	void this_stateChanged(ChangeEvent e) {
		// Compares the component rather than an index, so this does not depend on tab order.
		if(this.getSelectedComponent() == xmlPanel) setXmlDocument();
	}
	void desc_focusLost(FocusEvent e) {
		// Empty text is ignored, so clearing the area leaves the descriptor's previous description
		// in place.
		if(!desc.getText().equals(""))
			descriptor.setDescription(desc.getText());
	}
}
