/*
 * Builds a modal, card-based wizard: a disabled logo button on the left, a CardPanel of three step
 * panels in the centre, and Previous, Next, Cancel and Finish buttons along the bottom. Previous
 * and Next only move the card panel, and setBtns then works out which buttons are enabled from
 * whether the card shown is the first or the last. setHandle must be called to give the module
 * handle to the card panel and the files panel and to go back to the first card. Cancel and the
 * window's close button clear the handle before disposing, while Finish disposes and leaves it as
 * it was.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ModuleInfoHandle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal wizard that walks through the cards in contentPanel. After it closes, getHandle returns
 * the handle after Finish and null after Cancel or the window's close button.
 */
public class NewDeploymentDlg extends JDialog {

	BorderLayout borderLayout = new BorderLayout();
	JButton logoBtn = new JButton();
	CardPanel contentPanel = new CardPanel();
	JPanel btnPanel = new JPanel();
	JButton prevBtn = new JButton("<< Previous");
	JButton nextBtn = new JButton("Next >>");
	JButton cancelBtn = new JButton("Cancel");
	JButton finishBtn = new JButton("Finish");

	AsmbComponentPanel asmbPanel = new AsmbComponentPanel();
	EjbBasicComponentPanel ejbBasicPanel = new EjbBasicComponentPanel();
	EjbAdvancedComponentPanel ejbAdvancedPanel = new EjbAdvancedComponentPanel();
	EjbSecurityComponentPanel attrPanel = new EjbSecurityComponentPanel();
	ContainerTransactionPanel ctPanel = new ContainerTransactionPanel();
	FilesPanel filesPanel = new FilesPanel();
	GetFilesPanel getfilePanel = new GetFilesPanel();

	/**
	 * Module being assembled; null until setHandle is given one, and set back to null by Cancel or
	 * by closing the window.
	 */
	ModuleInfoHandle handle;

	public NewDeploymentDlg() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		getContentPane().setLayout(borderLayout);
		setTitle("Deployment Wizard");
		setModal(true);

		prevBtn.setPreferredSize(new Dimension(100, 29));
		prevBtn.setText("<< Previous");

		nextBtn.setPreferredSize(new Dimension(100, 29));
		nextBtn.setText("Next >>");

		cancelBtn.setPreferredSize(new Dimension(100, 29));
		cancelBtn.setText("Cancel");

		finishBtn.setPreferredSize(new Dimension(100, 29));
		finishBtn.setText("Finish");

		ImageIcon icon = new ImageIcon(
				this.getClass().getResource("/images/deployStep.gif"));
		// The button is disabled so it shows the picture but cannot be clicked; setting the
		// disabled icon to the same image keeps Swing from drawing a greyed-out copy.
		logoBtn.setEnabled(false);
		logoBtn.setDisabledIcon(icon);
		logoBtn.setIcon(icon);

		getContentPane().add(logoBtn, BorderLayout.WEST);
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		getContentPane().add(btnPanel, BorderLayout.SOUTH);
		btnPanel.add(prevBtn, null);
		btnPanel.add(nextBtn, null);
		btnPanel.add(cancelBtn, null);
		btnPanel.add(finishBtn, null);

		// setAction replaces each button's label with the action's name; Previous and Next call
		// setBtns right after moving so the enabled states match the new card.
		prevBtn.setAction(new AbstractAction("<< Previous") {
			public void actionPerformed(ActionEvent e) {
				contentPanel.showPrevious();
				setBtns();
			}
		});
		nextBtn.setAction(new AbstractAction("Next >>") {
			public void actionPerformed(ActionEvent e) {
				contentPanel.showNext();
				setBtns();
			}
		});
		cancelBtn.setAction(new AbstractAction("Cancel") {
			public void actionPerformed(ActionEvent e) {
				handle = null;
				dispose();
			}
		});
		finishBtn.setAction(new AbstractAction("Finish") {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		// The window's close button cancels the wizard, as Cancel does.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				handle = null;
				dispose();
			}
		});

		// The cards have to be added before setBtns runs, because setBtns asks the card panel
		// whether it is on its first or last card.
		initializeContent();
		setBtns();
	}

	/**
	 * Only disposes and does not touch handle, which is why Finish keeps the handle while Cancel
	 * does not.
	 */
	public void close() {
		dispose();
	}
	/**
	 * A null handle is stored but skips the view update, so the panels keep whatever handle they
	 * were given before.
	 */
	public void setHandle(ModuleInfoHandle handle) {
		this.handle = handle;
		if (handle != null) {
			setDescriptorView();
		}
	}

	/**
	 * Both the card container and the files panel get the same handle, and then the wizard goes
	 * back to the first card.
	 */
	void setDescriptorView() {
		contentPanel.setHandle(handle);
		filesPanel.setHandle(handle);
		contentPanel.showFirst();
	}
	public ModuleInfoHandle getHandle() {
		return handle;
	}
	/**
	 * With three cards, the first card enables only Next, the middle one enables Previous and
	 * Next, and the last enables Previous and Finish, so Finish can only be pressed on the last
	 * step.
	 */
	void setBtns() {
		finishBtn.setEnabled(contentPanel.isLast());
		prevBtn.setEnabled(!contentPanel.isFirst());
		nextBtn.setEnabled(!contentPanel.isLast());
	}

	/**
	 * Cards are shown in the order they are added, so this order is the order of the wizard's
	 * steps.
	 */
	void initializeContent() {
		contentPanel.add(filesPanel, "Module Type");
		contentPanel.add(asmbPanel, "Module Content");
		contentPanel.add(getfilePanel, "Get File List");
	}
}
