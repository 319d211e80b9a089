/*
 * Swing tabbed editor for a J2EE application descriptor, with tabs for roles and the client jar,
 * EJB mapping, web mapping and a read-only XML view. setApplicationDescriptor wraps the descriptor
 * and calls jbInit, which builds and wires the components and then calls setDescriptor to fill the
 * role table, the checkbox and the EJB panel. The secTableModel calls back into the editor when
 * the selected role cell is read, and this refreshes the user and group tables for that role. The
 * add and remove buttons, the checkbox and the jar-name field write straight into the shared
 * descriptor field, which every handler casts to J2eeApplicationDescriptor. Each time the XML tab
 * is selected, its text is rebuilt from that descriptor.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.J2eeApplicationDescriptor;
import cobalt.deployment.descriptor.dist.J2eeRoleMap;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.J2eeApplicationNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.J2eeXmlUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

public class J2eeConfig extends DeploymentConfig {
  boolean DEBUG = true;
  /**
   * Prints the class name, "> " and the message to standard output, but only while DEBUG is true.
   */
  void info(String s) {
	if (DEBUG)
		System.out.println(getClass().getName() + "> " + s);
  }
  GridBagConstraints c = new GridBagConstraints();
  /**
   * Built with a reference to this editor so that reads of the selected role row can trigger
   * onChangeSelection.
   */
  TableModel secTableModel = new TableModel(this, new String [] {"Role Name"}, 0);
  /**
   * The user and group models start with no rows and are refilled by showUserList and
   * showGroupList whenever the role changes.
   */
  DefaultTableModel userTableModel = new DefaultTableModel(new String [] {"User"}, 0);
  DefaultTableModel groupTableModel = new DefaultTableModel(new String [] {"Group"}, 0);
  J2eeEjbConfigPanel ejbPanel = new J2eeEjbConfigPanel();
  JScrollPane ejbConfigScrollPane = new JScrollPane();
  /**
   * Cached by getXmlDocument and replaced each time setXmlDocument runs.
   */
  J2eeApplicationNode xmlDocument;
  JPanel webPanel = new JPanel();
  JTextArea xmlViewer = new JTextArea();
  JScrollPane xmlViewerScrollPane = new JScrollPane();
  JPanel xmlPanel = new JPanel();
  JScrollPane userTableScrollPane = new JScrollPane();
  JButton rmGroupBtn = new JButton();
  JButton addBtn = new JButton("Add...");
  JTable groupTable = new JTable(groupTableModel);
  JTable secTable = new JTable(secTableModel);
  JScrollPane groupTableScrollPane = new JScrollPane();
  JTable userTable = new JTable(userTableModel);
  JScrollPane secTableScrollPane = new JScrollPane();
  JPanel clientPanel = new JPanel();
  JPanel btnPanel = new JPanel();
  JButton rmUserBtn = new JButton("Remove");
  JPanel roleMapPanel = new JPanel();
  Border clientBorder;
  TitledBorder clientTitledBorder;
  JCheckBox returnClient = new JCheckBox();
  JTextField clientJarName = new JTextField();
  JButton browseBtn = new JButton();
  JPanel rolePanel = new JPanel();
  Border roleBorder;
  TitledBorder roleTitledBorder;
  /**
   * Starts with no descriptor; the components are built later, by setApplicationDescriptor.
   */
  public J2eeConfig() {
	this(null);
  }
  /**
   * Only stores the descriptor and builds no components; jbInit is called from
   * setApplicationDescriptor.
   */
  public J2eeConfig(BasicDescriptorIF descriptor) {
    this.descriptor = descriptor;
  }
  /**
   * Any exception from the wrapping or from jbInit is printed and swallowed, so the caller gets no
   * signal that it failed.
   */
  public void setApplicationDescriptor(ApplicationDescriptor descriptor) {
    try {
      this.descriptor = new J2eeApplicationDescriptor(descriptor);
      jbInit();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

	protected void jbInit() throws Exception {
        clientBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
     clientTitledBorder  = new TitledBorder(clientBorder,"Application roles");
     clientBorder = BorderFactory.createEmptyBorder();
     // These assignments replace the two made just above, so clientPanel gets the "Returning
     // Client Jar" etched title border.
     clientTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Returning Client Jar");
     roleBorder = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	roleTitledBorder = new TitledBorder(roleBorder,"Role mapping");
	setTabPlacement(JTabbedPane.BOTTOM);
        // Besides sizing this component, this 400x350 value sizes the XML viewer below (385x335)
        // and the EJB panel in setDescriptorView.
        setPreferredSize( new Dimension(400, 350));
        ((FlowLayout)roleMapPanel.getLayout()).setHgap(1);
        // A tab switch runs this_stateChanged, which rebuilds the XML text when the XML tab
        // becomes selected.
        addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				this_stateChanged(e);
			}
		});
		xmlViewer.setForeground(Color.blue);
		xmlViewer.setEditable(false);
		xmlViewerScrollPane.setPreferredSize(new Dimension((int)this.getPreferredSize().getWidth()-15, (int)this.getPreferredSize().getHeight()-15));
		userTableScrollPane.setMinimumSize(new Dimension(180, 80));
		userTableScrollPane.setPreferredSize(new Dimension(180, 80));
		rmGroupBtn.setText("Remove Group");
		rmGroupBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rmGroupBtn_actionPerformed(e);
			}
		});
		rmGroupBtn.setMaximumSize(new Dimension(117, 29));
		rmGroupBtn.setMinimumSize(new Dimension(117, 29));
		rmGroupBtn.setPreferredSize(new Dimension(117, 29));
		addBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addBtn_actionPerformed(e);
			}
		});
		addBtn.setMaximumSize(new Dimension(117, 29));
		addBtn.setMinimumSize(new Dimension(117, 29));
		addBtn.setPreferredSize(new Dimension(117, 29));
		groupTableScrollPane.setMinimumSize(new Dimension(180, 80));
		groupTableScrollPane.setPreferredSize(new Dimension(180, 80));
		secTableScrollPane.setMinimumSize(new Dimension(180, 80));
		secTableScrollPane.setPreferredSize(new Dimension(180, 80));
		clientPanel.setBorder(clientTitledBorder);
		clientPanel.setMinimumSize(new Dimension(384, 60));
		clientPanel.setPreferredSize(new Dimension(384, 60));
		btnPanel.setMinimumSize(new Dimension(180, 104));
		btnPanel.setPreferredSize(new Dimension(180, 104));
		rmUserBtn.setMaximumSize(new Dimension(117, 29));
		rmUserBtn.setMinimumSize(new Dimension(117, 29));
		rmUserBtn.setPreferredSize(new Dimension(117, 29));
		rmUserBtn.setText("Remove User");
		rmUserBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rmUserBtn_actionPerformed(e);
			}
		});
				returnClient.setText("Return client");
				returnClient.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				returnClient_itemStateChanged(e);
			}
		});
		// Stays disabled until returnClient is checked; returnClient_itemStateChanged then keeps
		// it in step with the checkbox.
		clientJarName.setEnabled(false);
		clientJarName.setMinimumSize(new Dimension(180, 22));
		clientJarName.setPreferredSize(new Dimension(180, 22));
		// Typed text reaches the descriptor only when the field loses focus.
		clientJarName.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent e) {
				clientJarName_focusLost(e);
			}
		});
				browseBtn.setText("Browse..");
				browseBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browseBtn_actionPerformed(e);
			}
		});
		rolePanel.setBorder(roleTitledBorder);
		rolePanel.setMinimumSize(new Dimension(384, 220));
		rolePanel.setPreferredSize(new Dimension(384, 220));
        roleMapPanel.setMinimumSize(new Dimension(389, 80));
		roleMapPanel.setPreferredSize(new Dimension(389, 80));
		ejbConfigScrollPane.add(ejbPanel);
		ejbPanel.setPreferredSize(new Dimension(384, 220));
		// Setting ejbPanel as the viewport view is what makes it scroll inside
		// ejbConfigScrollPane.
		ejbConfigScrollPane.getViewport().add(ejbPanel);
		// Tab order gives index 0 to Roles & Client, 1 to EJB Mapping, 2 to WEB Mapping and 3 to
		// XML Viewer.
		add(roleMapPanel, "Roles & Client");
		add(ejbConfigScrollPane,  "EJB Mapping");
		add(webPanel,  "WEB Mapping");
		add(xmlPanel,  "XML Viewer");
		xmlPanel.add(xmlViewerScrollPane, null);
        roleMapPanel.add(clientPanel, null);
        clientPanel.add(returnClient, null);
        clientPanel.add(clientJarName, null);
        clientPanel.add(browseBtn, null);
        roleMapPanel.add(rolePanel, null);
        rolePanel.add(secTableScrollPane, null);
        rolePanel.add(btnPanel, null);
        btnPanel.add(addBtn, null);
        btnPanel.add(rmUserBtn, null);
        btnPanel.add(rmGroupBtn, null);
        rolePanel.add(userTableScrollPane, null);
        rolePanel.add(groupTableScrollPane, null);
        groupTableScrollPane.getViewport().add(groupTable, null);
        userTableScrollPane.getViewport().add(userTable, null);
        secTableScrollPane.getViewport().add(secTable, null);
        xmlViewerScrollPane.getViewport().add(xmlViewer,null);
	if (descriptor!= null)
	    setDescriptor(descriptor);
	}
	/** Role table model; reading the selected role's cell refreshes the user and group lists for that role. */
	static class TableModel extends DefaultTableModel {
		/**
		 * Back-reference used to read secTable's selection and to call onChangeSelection.
		 */
		private final J2eeConfig config;
		public TableModel(final J2eeConfig config, Object[] colName, int i){
			super(colName, i);
			this.config = config;
		}
		/**
		 * Every read of the selected row through this method, including reads made by the table
		 * while painting, repopulates the user and group tables for the role in that cell.
		 */
		public Object getValueAt(int row, int col){
			// getSelectedRow returns -1 when no role is selected, so no row matches and nothing is
			// refreshed.
			if (row == config.secTable.getSelectedRow())
				config.onChangeSelection((String)super.getValueAt(row, col));
			return super.getValueAt(row, col);
		}
		/**
		 * Reads the cell without the refresh side effect; getSelectedRole relies on it.
		 */
		public Object getSelectedValueAt(int row, int col) {
		    return super.getValueAt(row, col);
		}
	    /**
	     * Role names cannot be edited in the table; they come only from the descriptor.
	     */
	    public boolean isCellEditable(int row, int column) {
	        return false;
	    }
	};
	void setDescriptorView() {
		// If this changes the checkbox state, Swing notifies item listeners, so
		// returnClient_itemStateChanged also runs and may write a default jar name into the
		// descriptor.
		returnClient.setSelected(((J2eeApplicationDescriptor)descriptor).isReturnClientJar());
		Object[] role = ((J2eeApplicationDescriptor)descriptor).getApplicationRoles().toArray();
		for(int i = 0; i < role.length; i++)
			secTableModel.addRow(new Object[] {role[i]});
		// Makes the EJB panel as large as this editor's preferred size, 400x350.
		ejbPanel.setPreferredSize(this.getPreferredSize());
	}
	public void buildTreeContent(MainTreeModel model, ModuleInfoHandle handle) {
		// Adds the node only when the handle's type is not CommonUtil.EAR; removeTreeContent
		// applies the same test.
		if (handle.getType()!= CommonUtil.EAR)
			model.addEarNode(handle);
	};
	public void removeTreeContent(MainTreeModel model, ModuleInfoHandle handle) {
		if (handle.getType()!= CommonUtil.EAR)
			model.removeNodeFromParent(model.getNode(handle.getApplication()));
	}
	/**
	 * The argument must be a J2eeApplicationDescriptor, because every later access casts it to
	 * one.
	 */
	public void setDescriptor(BasicDescriptorIF descriptor) {
		this.descriptor = descriptor;
		// The EJB panel is left unchanged when the descriptor has no EJB bundles.
		if (((J2eeApplicationDescriptor)descriptor).getEjbBundles()!= null)
			ejbPanel.setDescriptor(((J2eeApplicationDescriptor)descriptor).getEjbBundles());
		setDescriptorView();
	}
    /**
     * Rebuilds the XML node from the current descriptor, so the viewer shows edits made in the
     * other tabs.
     */
    void setXmlDocument() {
		xmlDocument = J2eeXmlUtil.getJ2eeApplicationNode((J2eeApplicationDescriptor)descriptor);

		xmlViewer.setText(xmlDocument.getXmlString());
    }
    /**
     * Builds the document lazily on first use; later calls return the cached node until the XML
     * tab rebuilds it.
     */
    public ElementNode getXmlDocument() {
		if (xmlDocument == null)
			setXmlDocument();
		return xmlDocument;
    }
	/**
	 * A role must be selected. The dialog is made modal before it is shown, so its fields are read
	 * after the user closes it.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		if (secTable.getSelectedRow() < 0)
			return;
		AuthenticationDlg dlg = new AuthenticationDlg();
		dlg.setSize(200, 180);
		dlg.setModal(true);
		dlg.setVisible(true);
		if (dlg.isOk() && dlg.isFilled())
			addUserGroup(getSelectedRole(), dlg.getUserName(), dlg.getGroupName());
	}
	void addUserGroup(String roleName, String userName, String groupName) {
		Object o = null;
		J2eeRoleMap role;
		// addRole is called for an existing role as well as for a new one. The user and the group
		// are then both added to that role, e.g. role "admin" with user "u1" and group "g1".
		if (((J2eeApplicationDescriptor)descriptor).containsRole(roleName))
			role = ((J2eeApplicationDescriptor)descriptor).getRole(roleName);
		else
			role = new J2eeRoleMap(roleName);
		((J2eeApplicationDescriptor)descriptor).addRole(role);
		role.addPrincipal(userName);
		role.addGroup(groupName);
	}
	/**
	 * An unknown role leaves the user table empty.
	 */
	void showUserList(String roleName) {
		J2eeRoleMap role = ((J2eeApplicationDescriptor)descriptor).getRole(roleName);
		// The table is cleared before the null check, so the previous role's users never remain on
		// screen.
		clear(userTableModel);
		if (role == null)
			return;
		Object[] o = role.getPrincipals().toArray();
		for(int i = 0; i < o.length; i++)
			userTableModel.addRow(new Object[] {o[i]});
	}
	/**
	 * Same rule as showUserList: an unknown role leaves the group table empty.
	 */
	void showGroupList(String roleName) {
		J2eeRoleMap role = ((J2eeApplicationDescriptor)descriptor).getRole(roleName);
		clear(groupTableModel);
		if (role == null)
			return;
		Object[] o = role.getGroups().toArray();
		for(int i = 0; i < o.length; i++)
			groupTableModel.addRow(new Object[] {o[i]});
	}
	/**
	 * Removes row 0 repeatedly until the model is empty; an empty model is left as it is.
	 */
	void clear(DefaultTableModel model) {
		while (model.getRowCount()>0)
			model.removeRow(0);
	}
	/**
	 * Uses getSelectedValueAt so that reading the role does not call onChangeSelection again.
	 */
	String getSelectedRole() {
		return (String)secTableModel.getSelectedValueAt(secTable.getSelectedRow(), secTable.getSelectedColumn());
	}
	String getSelectedUser(int row, int col) {
		return (String)userTableModel.getValueAt(row, col);
	}
	String getSelectedGroup(int row, int col) {
		return (String)groupTableModel.getValueAt(row, col);
	}
	/**
	 * Called from TableModel.getValueAt for the selected row, and refreshes both lists together.
	 */
	void onChangeSelection(String roleName) {
		showUserList(roleName);
		showGroupList(roleName);
	}
	void rmUserBtn_actionPerformed(ActionEvent e) {
		int row = userTable.getSelectedRow();
		int col = userTable.getSelectedColumn();
		// Both a user row and a role row must be selected; otherwise the click does nothing.
		if (row < 0 || secTable.getSelectedRow() < 0)
			return;
		((J2eeApplicationDescriptor)descriptor).getRole(getSelectedRole()).removePrincipal(getSelectedUser(row, col));
		userTableModel.removeRow(row);
	}
	void rmGroupBtn_actionPerformed(ActionEvent e) {
		int row = groupTable.getSelectedRow();
		int col = groupTable.getSelectedColumn();
		// Same rule as for users: both a group row and a role row must be selected.
		if (row < 0 || secTable.getSelectedRow() < 0)
			return;
		((J2eeApplicationDescriptor)descriptor).getRole(getSelectedRole()).removeGroup(getSelectedGroup(row, col));
		groupTableModel.removeRow(row);
	}
	void this_stateChanged(ChangeEvent e) {
		if (getSelectedComponent() == xmlPanel)
			setXmlDocument();
	}
	void returnClient_itemStateChanged(ItemEvent e) {
		// Also runs when the box is cleared. An empty field then gets the default name too, for
		// example the temp dir followed by "shopClient.jar" for a descriptor named "shop".
		clientJarName.setEnabled(returnClient.isSelected());
		((J2eeApplicationDescriptor)descriptor).setReturnClientJar(returnClient.isSelected());
		if (clientJarName.getText() == null || clientJarName.getText().equals("")) {
			String clientJarFileName = CommonUtil.getTempDir() + descriptor.getName() + "Client.jar";
			((J2eeApplicationDescriptor)descriptor).setReturnClientJarFileName(clientJarFileName);
			clientJarName.setText(clientJarFileName);;
	   	}
	}
	void clientJarName_focusLost(FocusEvent e) {
		File clientJarFile = new File(clientJarName.getText());
		// A directory path is rejected by restoring the stored jar name. Any other text, including
		// a path that does not exist, is saved.
		if (clientJarFile.isDirectory())
			clientJarName.setText(((J2eeApplicationDescriptor)descriptor).getReturnClientJarFileName());
		else
			((J2eeApplicationDescriptor)descriptor).setReturnClientJarFileName(clientJarName.getText());
	}
	void browseBtn_actionPerformed(ActionEvent e) {
		// Only the text field changes here; the descriptor is updated when clientJarName_focusLost
		// next runs.
		String fileName = UiUtil.getJarFileName(this);
		if(fileName != null)
			clientJarName.setText(fileName);
	}
}
