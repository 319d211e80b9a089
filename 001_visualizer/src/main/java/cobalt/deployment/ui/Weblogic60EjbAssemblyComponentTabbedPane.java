/*
 * Shows a three-tab editor for an EJB bundle descriptor, with tabs at the bottom. The first tab
 * maps security roles to principals: selecting a role row reloads the principal table from the
 * descriptor, and the Add and Remove buttons change the descriptor and then the table. The second
 * tab shows the weblogic-ejb-jar XML, and the third shows the DBMS config XML. Both are
 * regenerated from the descriptor each time their tab is selected. A descriptor passed to the
 * constructor is applied only at the end of jbInit, after all tables and panels exist.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60RoleEntry;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Weblogic60ContainerManagedNode;
import cobalt.deployment.descriptor.xml.Weblogic60EjbBundleNode;
import cobalt.deployment.util.EnvironmentManager;
import cobalt.deployment.util.Weblogic60XmlUtil;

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
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class Weblogic60EjbAssemblyComponentTabbedPane extends JTabbedPane {
    /**
     * When true, info prints each message to standard output, prefixed with the runtime class
     * name.
     */
    boolean DEBUG = true;

    void info(String str) {
        if (DEBUG) {
            System.out.println(this.getClass().getName() + "> "
                    + str);
        }
    }

    /**
     * One constraints object is changed between setConstraints calls. GridBagLayout copies it on
     * each call, so each component keeps the values set at that moment, and settings such as
     * weightx 0.3 carry on to later components.
     */
    GridBagConstraints constraints = new GridBagConstraints();
    TableModel secTableModel = new TableModel(new String[]{"Role Name"}, 0);
    DefaultTableModel userTableModel = new DefaultTableModel(new String[]{"Principals"}, 0);
    GridBagLayout advancedLayout = new GridBagLayout();
    JPanel roleMapPanel = new JPanel();
    JLabel descLabel = new JLabel("Description : ");
    JScrollPane secTableScrollPane = new JScrollPane();
    JScrollPane userTableScrollPane = new JScrollPane();
    JScrollPane descScrollPane = new JScrollPane();
    JTextArea desc = new JTextArea();
    JTable secTable = new JTable(secTableModel);
    JTable userTable = new JTable(userTableModel);
    JPanel btnPanel = new JPanel();
    JButton addBtn = new JButton();
    JTextField newPrincipal = new JTextField();
    JButton rmUserBtn = new JButton();
    /**
     * Null until set. Nearly every handler below dereferences it.
     */
    Weblogic60EjbBundleDescriptor descriptor = null;
    /**
     * Cached result for getXmlDocument. It is rebuilt each time the weblogic-ejb-jar tab is
     * selected.
     */
    Weblogic60EjbBundleNode xmlDocument = null;
    Weblogic60ContainerManagedNode xmlCMPDocument = null;
    JTextArea xmlViewer = new JTextArea();
    JScrollPane xmlViewerScrollPane = new JScrollPane();
    JPanel xmlPanel = new JPanel();
    JTextArea xmlCMPViewer = new JTextArea();
    JScrollPane xmlCMPViewerScrollPane = new JScrollPane();
    JPanel xmlCMPPanel = new JPanel();

    /**
     * Role list model. The principal table is reloaded when a role is selected, not when a cell is
     * read. getSelectedValueAt reads a cell like getValueAt.
     */
    static class TableModel extends DefaultTableModel {
        public TableModel(Object[] columns, int rows) {
            super(columns, rows);
        }

        public Object getSelectedValueAt(int i, int j) {
            return super.getValueAt(i, j);
        }

        public boolean isCellEditable(int i, int j) {
            return false;
        }
    }

    public Weblogic60EjbAssemblyComponentTabbedPane() {
        // A null descriptor makes jbInit skip setDescriptor, so the tables start empty.
        this(null);
    }

    public Weblogic60EjbAssemblyComponentTabbedPane(Weblogic60EjbBundleDescriptor desc) {
        try {
            this.descriptor = desc;
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    protected void jbInit() throws Exception {
        setTabPlacement(JTabbedPane.BOTTOM);
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ev) {
                Weblogic60EjbAssemblyComponentTabbedPane.this.this_stateChanged(ev);
            }
        });
        roleMapPanel.setLayout(advancedLayout);
        constraints.anchor = GridBagConstraints.CENTER;
        advancedLayout.setConstraints(descLabel, constraints);
        descLabel.setPreferredSize(new Dimension(180, 20));
        newPrincipal.setPreferredSize(new Dimension(100, 22));
        desc.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent ev) {
                desc_focusLost(ev);
            }
        });
        xmlCMPViewer.setEditable(false);
        xmlCMPViewer.setForeground(Color.blue);
        // The size is computed from the pane's preferred size at this moment, minus 15 in each
        // direction, and is not recomputed later.
        xmlCMPViewerScrollPane.setPreferredSize(new Dimension((int) getPreferredSize().getWidth() - 15, (int) getPreferredSize().getHeight() - 15));
        roleMapPanel.add(descLabel);
        constraints.gridy = 1;
        advancedLayout.setConstraints(descScrollPane, constraints);
        descScrollPane.setPreferredSize(new Dimension(180, 50));
        roleMapPanel.add(descScrollPane);
        descScrollPane.getViewport().add(desc);
        constraints.gridy = 2;
        constraints.weightx = 0.3;
        constraints.weighty = 0.01;
        advancedLayout.setConstraints(secTableScrollPane, constraints);
        roleMapPanel.add(secTableScrollPane);
        secTableScrollPane.setMinimumSize(new Dimension(180, 80));
        secTableScrollPane.setPreferredSize(new Dimension(180, 80));
        constraints.gridy = 3;
        // This gives the principal table cell (0, 3). The button panel below then gets cell (1, 3)
        // in the same row, with the earlier weights carried over.
        constraints.gridx = 0;
        advancedLayout.setConstraints(userTableScrollPane, constraints);
        userTableScrollPane.setMinimumSize(new Dimension(180, 80));
        userTableScrollPane.setPreferredSize(new Dimension(180, 80));
        // The grid cell comes from setConstraints, not from the order of add calls, so adding the
        // button panel before the principal table does not change their positions.
        roleMapPanel.add(btnPanel);
        constraints.gridx = 1;
        advancedLayout.setConstraints(btnPanel, constraints);
        roleMapPanel.add(userTableScrollPane);
        btnPanel.setMinimumSize(new Dimension(180, 106));
        btnPanel.setPreferredSize(new Dimension(180, 106));
        addBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                addBtn_actionPerformed(ev);
            }
        });
        rmUserBtn.setMaximumSize(new Dimension(117, 29));
        rmUserBtn.setMinimumSize(new Dimension(117, 29));
        rmUserBtn.setPreferredSize(new Dimension(162, 29));
        rmUserBtn.setMargin(new Insets(2, 2, 2, 2));
        rmUserBtn.setText("Remove Principal");
        rmUserBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                rmUserBtn_actionPerformed(ev);
            }
        });
        addBtn.setMaximumSize(new Dimension(117, 29));
        addBtn.setMinimumSize(new Dimension(117, 29));
        addBtn.setPreferredSize(new Dimension(60, 29));
        addBtn.setText("Add");
        JComponent jLabel2 = new JLabel("Add New Principal:");
        jLabel2.setPreferredSize(new Dimension(162, 18));
        btnPanel.add(jLabel2, null);
        btnPanel.add(newPrincipal, null);
        btnPanel.add(addBtn, null);
        btnPanel.add(rmUserBtn, null);
        secTableScrollPane.getViewport().add(secTable, null);
        secTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Clearing or deselecting the role table fires this with row -1. That event is
                // ignored, so the principal list keeps its rows.
                if (secTable.getSelectedRow() >= 0) {
                    onChangeSelection((String) secTableModel.getSelectedValueAt(secTable.getSelectedRow(), 0));
                }
            }
        });
        userTableScrollPane.getViewport().add(userTable, null);
        add(roleMapPanel, "Role Mapping");
        xmlViewer.setForeground(Color.blue);
        xmlViewer.setEditable(false);
        xmlViewerScrollPane.setPreferredSize(new Dimension((int) getPreferredSize().getWidth() - 15, (int) getPreferredSize().getHeight() - 15));
        add(xmlPanel, "weblogic-ejb-jar");
        xmlPanel.add(xmlViewerScrollPane, null);
        xmlCMPViewer.setForeground(Color.blue);
        xmlCMPViewer.setEditable(false);
        xmlCMPViewerScrollPane.setPreferredSize(new Dimension((int) getPreferredSize().getWidth() - 15, (int) getPreferredSize().getHeight() - 15));
        add(xmlCMPPanel, "DBMS Config XML Viewer");
        xmlCMPPanel.add(xmlCMPViewerScrollPane, null);
        xmlCMPViewerScrollPane.getViewport().add(xmlCMPViewer, null);
        xmlViewerScrollPane.getViewport().add(xmlViewer, null);
        // Applied last, after every table model and viewer has been built.
        if (descriptor != null) {
            setDescriptor(descriptor);
        }
    }

    /**
     * Dereferences descriptor, so it must be non-null. The role and principal tables are cleared
     * first so roles and principals from an earlier descriptor do not remain.
     */
    void setDescriptorView() {
        desc.setText(descriptor.getDescription());
        clear(secTableModel);
        clear(userTableModel);
        Object[] roles = descriptor.getDescriptor().getRoleNames();
        for (int i = 0; i < roles.length; i++) {
            secTableModel.addRow(new Object[]{roles[i]});
        }
    }

    public void setDescriptor(Weblogic60EjbBundleDescriptor descriptor) {
        this.descriptor = descriptor;
        setDescriptorView();
    }

    /**
     * Checks only the rows now shown, which are the principals of the selected role. The match is
     * exact and case-sensitive.
     */
    boolean hasPrincipal(String str) {
        for (int i = 0; i < userTableModel.getRowCount(); i++) {
            if (str.equals(userTableModel.getValueAt(i, 0))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in order: a role must be selected, the text must be non-empty, and the principal
     * must not already be listed. Only the first failure is reported. A new principal is added to
     * the selected role of the descriptor and to the table.
     */
    void addBtn_actionPerformed(ActionEvent e) {
        int idx = secTable.getSelectedRow();
        if (idx < 0) {
            DeployFrm.sendMessage(this, Message.getProperty("SELECT_ROLE_FIRST"));
            return;
        }
        String str = newPrincipal.getText();
        if (str.equals("")) {
            DeployFrm.sendMessage(this, "principal " + Message.getProperty("NULL_VALUE"));
            return;
        }
        if (hasPrincipal(str)) {
            DeployFrm.sendMessage(this, str + " " + Message.getProperty("ALREADY_EXISTS"));
            return;
        }
        descriptor.addRole((String) secTableModel.getSelectedValueAt(idx, 0), str);
        userTableModel.addRow(new Object[]{str});
    }

    /**
     * An unknown role returns early and leaves the principal list empty.
     */
    void showUserList(String roleName) {
        Weblogic60RoleEntry role = descriptor.getRole(roleName);
        clear(userTableModel);
        if (role == null) {
            return;
        }
        Object[] users = role.getPrincipals().toArray();
        for (int j = 0; j < users.length; j++) {
            userTableModel.addRow(new Object[]{users[j]});
        }
    }

    /**
     * Repeatedly removes row 0 until the model is empty.
     */
    void clear(DefaultTableModel model) {
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
    }

    /**
     * Reads the role cell at the selected row and the selected column of the role table.
     */
    String getSelectedRole() {
        return (String) secTableModel.getSelectedValueAt(secTable.getSelectedRow(), secTable.getSelectedColumn());
    }

    String getSelectedUser(int row, int col) {
        return (String) userTableModel.getValueAt(row, col);
    }

    void onChangeSelection(String role) {
        showUserList(role);
    }

    void rmUserBtn_actionPerformed(ActionEvent e) {
        // The selected column of the principal table is passed to getSelectedUser as the column to
        // read.
        int userIndex = userTable.getSelectedRow();
        int roleIndex = userTable.getSelectedColumn();
        if (userIndex < 0 || secTable.getSelectedRow() < 0) {
            return;
        }
        // The principal is removed from the descriptor's role first, then its row is removed from
        // the table. A role left without principals is dropped.
        Weblogic60RoleEntry role = descriptor.getRole(getSelectedRole());
        if (role == null) {
            return;
        }
        descriptor.removeRole(getSelectedRole(), getSelectedUser(userIndex, roleIndex));
        userTableModel.removeRow(userIndex);
    }

    /**
     * Rebuilds the document from the current descriptor and the server chosen in
     * EnvironmentManager, then replaces the cached node and the viewer text.
     */
    void setXmlDocument() {
        xmlDocument = Weblogic60XmlUtil.getNewWeblogicEjbBundleNode(descriptor, EnvironmentManager.getSelectedServer());
        xmlViewer.setText(((ElementNode) xmlDocument).getXmlString());
    }

    /**
     * If the descriptor has no CMP part, the DBMS viewer keeps its previous text.
     */
    void setCMPXmlDocument() {
        if (descriptor.getCmp() != null) {
            xmlCMPDocument = Weblogic60XmlUtil.getNewWeblogicCMPNode(descriptor.getCmp());
            xmlCMPViewer.setText(((ElementNode) xmlCMPDocument).getXmlString());
        }
    }

    /**
     * Builds the document on first use only. Later calls return the cached node, which is
     * refreshed whenever the XML tab is selected.
     */
    public ElementNode getXmlDocument() {
        if (xmlDocument == null) {
            setXmlDocument();
        }
        return xmlDocument;
    }

    /**
     * Only the newly selected tab's XML is regenerated, so each view reflects the descriptor at
     * the moment its tab opens.
     */
    void this_stateChanged(ChangeEvent e) {
        if (getSelectedComponent() == xmlPanel) {
            setXmlDocument();
        }
        if (getSelectedComponent() == xmlCMPPanel) {
            setCMPXmlDocument();
        }
    }
    /**
     * Empty text is ignored, so an existing description cannot be cleared from this field.
     */
    void desc_focusLost(FocusEvent e) {
        if(!desc.getText().equals("")) {
            descriptor.setDescription(desc.getText());   
        }
    }
}
