/*
 * Chooses the EJB bundle descriptor that the next step fills with files: either a new, empty
 * EjbBundleDescriptor or an existing bundle named in the application descriptor. setDescriptor
 * stores the application descriptor and a type, and setDescriptorView then fills the bundle combo
 * box and decides which radio buttons may be used. Radio-button and combo-box events keep
 * bundleDescriptor in step with the choice. When moving on to a GetFilesPanel, goNext adds a new
 * bundle to the application descriptor if it is not already there, reports the change, and passes
 * the bundle on.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class NewEJBPanel extends ProcessPanel {

	public NewEJBPanel() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	JRadioButton newEjbBundle = new JRadioButton();
	JRadioButton newEjb = new JRadioButton();
	JComboBox ejbBundles = new JComboBox();

	ButtonGroup ejbsGrp = new ButtonGroup();

	ApplicationDescriptor descriptor;
	EjbBundleDescriptor bundleDescriptor;
	/**
	 * Compared with CommonUtil.EAR to decide whether a new package may be started when bundles
	 * already exist.
	 */
	int type;

	private void jbInit() throws Exception {

		newEjbBundle.setPreferredSize(new Dimension(281, 26));
		newEjbBundle.setText("New Enterprise JavaBeans package");
		newEjbBundle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newEjbBundle_actionPerformed(e);
			}
		});
		newEjb.setText("New Enterprise JavaBean into current package");
		newEjb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newEjb_actionPerformed(e);
			}
		});
		ejbBundles.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				ejbBundles_itemStateChanged(e);
			}
		});
		add(newEjbBundle,null);
		add(newEjb,null);
		add(ejbBundles,null);

		ejbsGrp.add(newEjbBundle);
		ejbsGrp.add(newEjb);

	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public EjbBundleDescriptor getSelectedBundleDescriptor() {
		return bundleDescriptor;
	}

	public void setDescriptor(ApplicationDescriptor desc,int type) {
		this.descriptor = desc;
		setType(type);
		if (descriptor != null) setDescriptorView();
	}

	void setDescriptorView() {

		// Everything is cleared and disabled first, and each branch below enables only what fits
		// its case.
		ejbBundles.removeAllItems();

		ejbBundles.setEnabled(false);
		newEjb.setEnabled(false);
		newEjbBundle.setEnabled(false);

		Iterator iterator = descriptor.getEjbBundleNames().iterator();
		// No bundles yet: the only choice is a new package, so it is selected and a fresh
		// descriptor is created straight away.
		if(!iterator.hasNext()){
			newEjbBundle.setEnabled(true);
			newEjbBundle.setSelected(true);
			newEjbBundleSelected();
			return;
		}

		while(iterator.hasNext()) {
			ejbBundles.addItem(iterator.next());
		}

		newEjb.setEnabled(true);
		newEjbBundle.setEnabled(true);
		ejbBundles.setEnabled(true);

		// Otherwise the first bundle name is picked by default, together with the option to add a
		// bean to the current package.
		ejbBundles.setSelectedIndex(0);
		newEjb.setSelected(true);
		// only type 4 may also start a new package
		if (type != CommonUtil.EAR) {
			newEjbSelected();
			newEjbBundle.setEnabled(false);
		} else {
			newEjbBundle.setEnabled(true);
		}

	}

	void newEjbBundle_actionPerformed(ActionEvent e) {
		newEjbBundleSelected();
	}

	void newEjb_actionPerformed(ActionEvent e) {
		newEjbSelected();
	}

	/**
	 * Throws away any bundle chosen earlier and starts a fresh descriptor; the combo box is
	 * disabled because its selection no longer matters.
	 */
	void newEjbBundleSelected() {
		bundleDescriptor = new EjbBundleDescriptor();
		ejbBundles.setEnabled(false);
		info("NEWEJBBUNDLE : " + bundleDescriptor);
	}

	/**
	 * Passing null calls the handler directly, so bundleDescriptor follows the current combo
	 * selection even when the selection itself has not changed.
	 */
	void newEjbSelected() {
		ejbBundles.setEnabled(true);
		ejbBundles_itemStateChanged(null);
	}

	/**
	 * The event argument is never read, so callers may pass null; the bundle is looked up by the
	 * name selected in the combo box.
	 */
	void ejbBundles_itemStateChanged(ItemEvent e) {
		bundleDescriptor =
			descriptor.getEjbBundleDescriptor((String)ejbBundles.getSelectedItem());
	}

	/**
	 * No check is made here; the panel always lets the wizard continue.
	 */
	public boolean setValues(ProcessPanel panel) {
		return true;
	}

	public void goNext(ProcessPanel panel) {
		if (panel instanceof GetFilesPanel) {
			// Only a bundle the application does not yet hold is added and reported as changed, so
			// picking an existing bundle never adds it a second time.
			if(!descriptor.hasEjbBundleDescriptor(bundleDescriptor)){
				descriptor.addEjbBundleDescriptor(bundleDescriptor);
				descriptor.changed("New Component Added");
			}
			((GetFilesPanel)panel).setDescriptor(bundleDescriptor);
		}
	}

}
