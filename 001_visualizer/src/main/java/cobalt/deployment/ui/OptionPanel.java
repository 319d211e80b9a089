/*
 * Lets the user choose an application server and shows that server's properties in a two-column
 * table. setComboData reloads EnvironmentManager, fills the combo box with display names in the
 * same order as the server names in appServerData, selects the current server and loads its
 * properties into the table model. Choosing an item maps its index back to the server name,
 * records it on the handle if there is one and in EnvironmentManager, and reloads the table.
 * setHandle selects a server by its "Display Name" property.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.util.EnvironmentManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

public class OptionPanel extends JPanel {

	/**
	 * Left true, so info prints every message to standard output, prefixed with the class name.
	 */
	boolean DEBUG = true;

	void info(String msg) {
		if(DEBUG)
			System.out.println(
				this.getClass().getName() + "> " + msg);
	}

	JPanel serverPanel = new JPanel();
	Border border;
	TitledBorder titledBorder;
	JLabel serverLabel = new JLabel();
	JComboBox appServerComboBox = new JComboBox();

	/**
	 * Server names; item i in the combo box is the display name of element i, and the selection
	 * handler depends on that match of positions.
	 */
	Vector appServerData = null;

	JScrollPane serverTableScrollPane = new JScrollPane();

	PropertyListTableModel serverTableModel =
		new PropertyListTableModel();

	JTable serverTable = new JTable(serverTableModel);

	ModuleInfoHandle handle = null;

	/**
	 * Kept in a field so setComboData can remove and add back the same listener object.
	 */
	ItemListener appServerItemListener = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			appServerComboBox_itemStateChanged(e);
		}
	};


	//Construct the panel

	public OptionPanel() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization

	void jbInit() throws Exception {
		// Runs before the table columns are set up, so the model already holds rows for the
		// selected server.
		setComboData();

		border = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
		titledBorder =
			new TitledBorder(border, "Application Server Setting");
		setPreferredSize(new Dimension(380, 350));
		serverTable.sizeColumnsToFit(0);

		// getColumn looks columns up by their header name and throws IllegalArgumentException if
		// the model has no column with that name.
		TableColumn nameColumn = serverTable.getColumn("Parameter");
		// The name column is fixed at 120 pixels, and the value column takes the rest of the
		// 360-pixel scroll pane.
		nameColumn.setMinWidth(120);
		nameColumn.setMaxWidth(120);
		TableColumn valueColumn = serverTable.getColumn("Value");
		PropertyFieldTableCellRenderer valueRenderer = new PropertyFieldTableCellRenderer();
		PropertyFieldCellEditor cellEditor = new PropertyFieldCellEditor();
		valueColumn.setCellRenderer(valueRenderer);
		valueColumn.setCellEditor(cellEditor);

		serverPanel.setBorder(titledBorder);
		serverPanel.setPreferredSize(new Dimension(380, 350));
		serverLabel.setPreferredSize(new Dimension(350, 18));
		serverLabel.setText("choose Application Server");
		serverTableScrollPane.setPreferredSize(new Dimension(360, 270));
		serverPanel.add(serverLabel);
		serverPanel.add(appServerComboBox);
		serverPanel.add(serverTableScrollPane);
		serverTableScrollPane.getViewport().add(serverTable);
		this.add(serverPanel);
	}

	void setComboData() {
		// Removing the listener first also stops reset from adding it twice, which would run the
		// handler twice for each change.
		appServerComboBox.removeItemListener(appServerItemListener);
		appServerComboBox.removeAllItems();
		EnvironmentManager.newInstance();
		appServerData = EnvironmentManager.getServerList();
		EnvironmentManager.getServerDisplayName(
			EnvironmentManager.getSelectedServer());
		for (int i =0;i< appServerData.size();i++)
		{
			info(i+" : "+appServerData.size()+" : "+(String) appServerData.elementAt(i)+","
			+EnvironmentManager.getServerDisplayName((String) appServerData.elementAt(i)));
			appServerComboBox.addItem(
				EnvironmentManager.getServerDisplayName(
					(String) appServerData.elementAt(i)));
			info(i+" : end");
		}
		appServerComboBox.setPreferredSize(new Dimension(360, 22));
		// Adding the listener after the fill loop keeps each build from firing it for each
		// item.
		appServerComboBox.addItemListener(appServerItemListener);
		// The listener is active again here, so a change of selection updates EnvironmentManager
		// and the handle.
		appServerComboBox.setSelectedItem(
			EnvironmentManager.getServerDisplayName(EnvironmentManager.getSelectedServer()));
		// The table is loaded directly as well, because no item event fires when the selected
		// server is already the first item, which is selected automatically.
		setTableData(EnvironmentManager.getSelectedServer());
	}

	void setTableData(String serverName) {
		this.serverTableModel.removeAll();
		this.serverTableModel.setData(
			EnvironmentManager.getServerPropertyList(serverName));
	}

	public void appServerComboBox_itemStateChanged(ItemEvent e) {
		// An index below zero means nothing is selected, such as an empty list, and the handler
		// does nothing.
		if (appServerComboBox.getSelectedIndex() < 0)
			return;
		// The index, not the display name, is mapped back; choosing the third item (index 2) takes
		// appServerData element 2 as the server name.
		String serverName = (String) appServerData.elementAt(
				appServerComboBox.getSelectedIndex());
		info("selected : " + serverName);
		if (handle != null) {
			handle.setSelectedServer(serverName);
		}
		EnvironmentManager.setSelectedServer(serverName);
		setTableData(serverName);
	}

	/**
	 * handle must not be null here, because it is read straight away to find the server's display
	 * name.
	 */
	public void setHandle(ModuleInfoHandle handle) {
		this.handle = handle;
		appServerComboBox.setSelectedItem(EnvironmentManager.getServerPropertyValue(
				handle.getSelectedServer(),
				"Display Name"));
	}

	public void setSelectable(boolean selectable) {
		appServerComboBox.setEnabled(selectable);
	}

	/**
	 * Discards the user's choice by rebuilding the combo box and the table from
	 * EnvironmentManager.
	 */
	public void reset() {
		setComboData();
	}
}
