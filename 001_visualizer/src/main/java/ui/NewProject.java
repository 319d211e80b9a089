/*
 * Modal dialog that asks for a project name through a ProjectName panel. On Ok with a non-empty
 * name, it stores the name, closes itself and opens an Inventory frame on the given desktop pane.
 * Because the dialog is modal and shown from the constructor, construction returns only after the
 * dialog is disposed, so isNormalExit can be read right after it to learn whether Ok succeeded.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class NewProject extends JDialog implements ActionListener {

	boolean normalExitFlag = false;
	JButton btnOk = new JButton("Ok");
	JButton btnCancel = new JButton("Cancel");
	ProjectName prjName = new ProjectName();
	MainPanel mainPanel;
	JDesktopPane pnlDesk;
	JInternalFrame interFrameInventory;
	TreePanel treePanel;
	TreeEJBName ejbNameTree;
	
	public NewProject(
		JFrame mainFrame,
		JDesktopPane pnlDesk,
		String flag,
		TreePanel treePanel,
		TreeEJBName ejbNameTree) {

		super(mainFrame, "New", true);
		
		// The frame passed in must be a MainPanel, or this cast throws ClassCastException.
		this.mainPanel = (MainPanel)mainFrame;
		this.pnlDesk = pnlDesk;
		this.treePanel = treePanel;
		this.ejbNameTree = ejbNameTree;

		btnOk.setFont(new Font("SansSerif", Font.PLAIN, 11));
		btnCancel.setFont(new Font("SansSerif", Font.PLAIN, 11));

		getContentPane().setLayout(new BorderLayout());
		btnOk.addActionListener(this);
		btnCancel.addActionListener(this);
		JPanel pnlButton = new JPanel();
		pnlButton.setLayout(new FlowLayout());
		pnlButton.add(btnOk);
		pnlButton.add(btnCancel);
		getContentPane().add(pnlButton, BorderLayout.SOUTH);
		getContentPane().add(prjName, BorderLayout.CENTER);

		setSize(600,445);
		setLocation(mainFrame.getX() + 200, mainFrame.getY() + 150);
		
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnOk) {
			// An empty name only shows a warning; the dialog stays open for another try.
			if (prjName.getProjectInputName().length() < 1)
				JOptionPane.showMessageDialog(
					null,
					"Warning!   Project name and Package Name is not defined");
			else {
				
				if (prjName.getProjectInputName().length() < 1) {
					JOptionPane.showMessageDialog(null, "Warning!   Project name is not defined");
				}
				else {
					prjName.setProjectName(prjName.getProjectInputName());
					normalExitFlag = true;
					
					this.dispose();
					// The desktop gets a BorderLayout before the Inventory is built on it, and is
					// repainted afterwards so the new frame appears.
					pnlDesk.setLayout(new BorderLayout());
					
					new Inventory(
						mainPanel,
						pnlDesk,
						0,
						treePanel,
						ejbNameTree);
						
					pnlDesk.repaint();
				}
			}

		} else
			if (e.getSource() == btnCancel) {
				// Cancel clears the flag. Closing the window by other means also leaves it false.
				normalExitFlag = false;
				this.dispose();
			}
	}

	public boolean isNormalExit() {
		return normalExitFlag;
	}
}
