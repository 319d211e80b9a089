/*
 * Shows an OptionPanel with OK and Cancel buttons. OK saves the environment settings through
 * EnvironmentManager and closes; Cancel has the panel rebuild its server list and table from
 * EnvironmentManager and then closes. The selectable flag turns the panel's server choice on or
 * off.
 */
package cobalt.deployment.ui;

import cobalt.deployment.util.EnvironmentManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

public class OptionDialog extends JDialog {
	OptionPanel op = new OptionPanel();
	JButton okBtn = new JButton();
	JButton cancelBtn = new JButton();

	public OptionDialog() {
		this(true);
	}
	public OptionDialog(boolean selectable) {
		// This can run before jbInit because op is created by its field initialiser before the
		// constructor body starts.
		setSelectable(selectable);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {

		setSize(350, 450);
		getContentPane().setLayout(new FlowLayout());
		okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okBtn_actionPerformed(e);

			}
		});
		cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelBtn_actionPerformed(e);
			}
		});

		op.setPreferredSize(new Dimension(340, 350));
		okBtn.setPreferredSize(new Dimension(73, 29));
		getContentPane().add(op);
		okBtn.setText("OK");
		getContentPane().add(okBtn);
		cancelBtn.setText("Cancel");
		getContentPane().add(cancelBtn);
	}

	void close() {
		this.dispose();
	}

	void okBtn_actionPerformed(ActionEvent e) {
		EnvironmentManager.save();
		close();
	}

	void cancelBtn_actionPerformed(ActionEvent e) {
		// reset rebuilds the combo box and the property table from EnvironmentManager before the
		// dialog closes.
		op.reset();
		close();
	}

	public void setSelectable(boolean selectable) {
		op.setSelectable(selectable);
	}

}
