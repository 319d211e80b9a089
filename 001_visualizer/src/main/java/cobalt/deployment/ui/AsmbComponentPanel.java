/*
 * Shows a titled group of three buttons for adding an enterprise bean, a web component or an
 * application client to the module behind a ModuleInfoHandle, and enables only the buttons that
 * fit the module's package type. setHandle stores the handle and sets the buttons from the
 * handle's type, while setPanel sets them from a bare type code. The client button adds a new
 * empty client descriptor to the handle's application. The bean button runs a modal three-step
 * dialog and then copies the chosen bean methods into the selected bundle descriptor.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.ModuleInfo;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class AsmbComponentPanel extends JPanel {

	/**
	 * While this is true, info prints each message to standard output, prefixed with the runtime
	 * class name.
	 */
	boolean DEBUG = true;

	void info(String message) {
		if (DEBUG)
			System.out
				.println(
					new StringBuffer()
						.append(this.getClass().getName())
						.append("> ")
						.append(message)
						.toString());
	}
	JPanel jPanel1 = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	Border border2;
	JButton addEjbBtn = new JButton();
	JButton addWebBtn = new JButton();
	JButton addClientBtn = new JButton();
	ModuleInfoHandle handle;

	public AsmbComponentPanel() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Layouts are null, so every component is placed by the absolute bounds set here; border2
	 * wraps the titled line border with two pixels of padding on the left and right.
	 */
	private void jbInit() throws Exception {
		border1 = BorderFactory.createLineBorder(Color.lightGray, 1);
		titledBorder1 = new TitledBorder(border1, "Add Components");
		border2 =
			BorderFactory.createCompoundBorder(
				titledBorder1,
				BorderFactory.createEmptyBorder(0, 2, 0, 2));
		this.setPreferredSize(new Dimension(100, 100));
		this.setLayout(null);
		jPanel1.setBorder(border2);
		jPanel1.setBounds(new Rectangle(18, 24, 355, 205));
		jPanel1.setLayout(null);
		addClientBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addClientBtn_actionPerformed(e);
			}
		});
		addEjbBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addEjbBtn_actionPerformed(e);
			}
		});
		this.add(jPanel1, null);
		addEjbBtn.setText("Add Enterprise Bean..");
		addEjbBtn.setBounds(new Rectangle(10, 27, 225, 29));
		addWebBtn.setText("Add Web Component..");
		addWebBtn.setBounds(new Rectangle(10, 60, 225, 29));
		addClientBtn.setText("Add J2EE Application Component..");
		addClientBtn.setBounds(new Rectangle(10, 93, 225, 29));
		jPanel1.add(addEjbBtn, null);
		jPanel1.add(addWebBtn, null);
		jPanel1.add(addClientBtn, null);
	}

	public void setPanel(int type) {
		info("selected package : " + type);
		// Both EJB jar versions enable only the bean button, an EAR enables all three, and any
		// unknown code disables all of them.
		switch (type) {
			case CommonUtil.EJB_JAR_11 :
				addEjbBtn.setEnabled(true);
				addWebBtn.setEnabled(false);
				addClientBtn.setEnabled(false);
				break;
			case CommonUtil.EJB_JAR_20 :
				addEjbBtn.setEnabled(true);
				addWebBtn.setEnabled(false);
				addClientBtn.setEnabled(false);
				break;
			case CommonUtil.CLIENT_JAR :
				addEjbBtn.setEnabled(false);
				addWebBtn.setEnabled(false);
				addClientBtn.setEnabled(true);
				break;
			case CommonUtil.WAR :
				addEjbBtn.setEnabled(false);
				addWebBtn.setEnabled(true);
				addClientBtn.setEnabled(false);
				break;
			case CommonUtil.EAR :
				addEjbBtn.setEnabled(true);
				addWebBtn.setEnabled(true);
				addClientBtn.setEnabled(true);
				break;

			default :
				addEjbBtn.setEnabled(false);
				addWebBtn.setEnabled(false);
				addClientBtn.setEnabled(false);
		}
	}

	public void setHandle(ModuleInfoHandle handle) {
		this.handle = handle;
		// A null handle is stored but leaves the buttons in their current state.
		if (handle != null)
			setDescriptorView(handle);
	}

	void setDescriptorView(ModuleInfoHandle handle) {
		if (handle.getType() == CommonUtil.EAR) {
			addEjbBtn.setEnabled(true);
			addWebBtn.setEnabled(true);
			addClientBtn.setEnabled(true);
		} else if (
			handle.getType() == CommonUtil.EJB_JAR_11
				|| handle.getType() == CommonUtil.EJB_JAR_20) {
			addEjbBtn.setEnabled(true);
			addWebBtn.setEnabled(false);
			addClientBtn.setEnabled(false);
		} else if (handle.getType() == CommonUtil.WAR) {
			addEjbBtn.setEnabled(false);
			addWebBtn.setEnabled(true);
			addClientBtn.setEnabled(false);
		} else if (handle.getType() == CommonUtil.CLIENT_JAR) {
			addEjbBtn.setEnabled(false);
			addWebBtn.setEnabled(false);
			addClientBtn.setEnabled(true);
		} else {
			addEjbBtn.setEnabled(false);
			addWebBtn.setEnabled(false);
			addClientBtn.setEnabled(false);
		}
	}

	/**
	 * Does nothing without a handle; otherwise the handle's application gains a fresh
	 * ApplicationClientDescriptor directly, with no dialog.
	 */
	void addClientBtn_actionPerformed(ActionEvent e) {
		if (handle == null)
			return;
		handle.getApplication().addClientDescriptor(new ApplicationClientDescriptor());
	}

	void addEjbBtn_actionPerformed(ActionEvent e) {
		ModuleInfoHandle src = this.handle;
		NewEJBPanel panel1 = new NewEJBPanel();
		GetFilesPanel ejbNames = new GetFilesPanel();
		EjbBasicInfoPanel basicInfo = new EjbBasicInfoPanel();
		ProcessDlg procDlg = new ProcessDlg();
		procDlg.setTitle("New Enterprise JavaBeans");
		procDlg.setModal(true);
		procDlg.setSize(480, 400);
		procDlg.setLocationRelativeTo(this);
		try {
			panel1.setDescriptor(handle.getApplication(), handle.getType());
			ProcessPanel[] procPanels =
				new ProcessPanel[] { panel1, ejbNames, basicInfo };
			procDlg.setPanels(procPanels);

			// The dialog is modal, so this call blocks until it closes; only then are the selected
			// bundle and the collected bean names read and the bundle told about the change.
			procDlg.setVisible(true);

			panel1.getSelectedBundleDescriptor().setEjbMethods(ejbNames.getEjbDescriptor());

			panel1.getSelectedBundleDescriptor().changed("New EJB Added");

		} catch (ClassNotFoundException cnfe) {
			System.out.println(cnfe.getMessage());
		} catch (Exception e1) {
			UiUtil.getErrorMessageBox(this, "Process Incompleted");
			handle = src;
			if (handle == null)
				handle = new ModuleInfo();
		}

	}

}
