/*
 * Collects a user name and a group name in a dialog laid out with one GridBagLayout. OK records
 * acceptance and closes the dialog; Cancel only closes it. The getters read the text fields
 * directly, so they still return what was typed after disposal.
 */
package cobalt.deployment.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AuthenticationDlg extends JDialog {
  JLabel userLabel = new JLabel();
  JTextField userName = new JTextField();
  JLabel groupLabel = new JLabel();
  JTextField groupName = new JTextField();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();

  GridBagConstraints constraints = new GridBagConstraints();
  GridBagLayout layout = new GridBagLayout();

  public AuthenticationDlg() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
		setTitle("Getting User Authentication");
    userLabel.setText("User Name :");
    userName.setMinimumSize(new Dimension(100, 22));
    userName.setPreferredSize(new Dimension(100, 22));
    groupLabel.setText("Group Name :");
    groupName.setMinimumSize(new Dimension(100, 22));
    groupName.setPreferredSize(new Dimension(100, 22));
    okBtn.setText("OK");
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });
		constraints.anchor = GridBagConstraints.NORTHWEST;
    getContentPane().setLayout(layout);

    // gridx stays RELATIVE throughout; only gridy advances, stacking label, field, label, field in
    // rows 0 to 3.
    constraints.gridwidth = 2;
		layout.setConstraints(userLabel,constraints);
    getContentPane().add(userLabel);
    constraints.gridy = 1;
		layout.setConstraints(userName,constraints);
    getContentPane().add(userName);
    constraints.gridy = 2;
		layout.setConstraints(groupLabel,constraints);
    getContentPane().add(groupLabel);
    constraints.gridy = 3;
		layout.setConstraints(groupName,constraints);
    getContentPane().add(groupName);

    // The button row takes all extra vertical space because it alone has weighty 1.
    constraints.weighty = 1.0;
    constraints.gridy = 4;
		layout.setConstraints(okBtn,constraints);
    getContentPane().add(okBtn);
		// Same constraints as OK: with gridx RELATIVE, Cancel lands right after OK in row 4.
		layout.setConstraints(cancelBtn,constraints);
    getContentPane().add(cancelBtn);
  }

	/**
	 * False until OK is pressed; Cancel or closing the window leaves it false.
	 */
	boolean isok = false;	
  void okBtn_actionPerformed(ActionEvent e) {
		isok = true;
    dispose();
  }

  void cancelBtn_actionPerformed(ActionEvent e) {
    dispose();
  }

	public boolean isOk() {return isok;}
	public String getUserName(){return userName.getText();}
	public String getGroupName(){return groupName.getText();}

	/**
	 * True only when both fields are non-empty; text of spaces alone counts as filled.
	 */
	public boolean isFilled(){
		if(!userName.getText().equals("") &&
			 !groupName.getText().equals("")) return true;
		else return false;
	}

}
