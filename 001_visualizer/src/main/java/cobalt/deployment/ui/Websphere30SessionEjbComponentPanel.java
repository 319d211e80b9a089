/*
 * Shows one session bean descriptor for editing and writes changed values back into it. A
 * constructor stores the descriptor and runs jbInit, which lays out the name, timeout and state
 * management controls, then fills them through setDescriptor and setDescriptorView. Leaving the
 * timeout, JNDI name or ser name field fires the matching focus listener, which calls back into
 * the panel to update the descriptor. The state management combo box is disabled, so it only
 * displays the stored value.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Websphere30SessionEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for SessionEjb Component
 */
public class Websphere30SessionEjbComponentPanel extends JPanel{
  boolean DEBUG = true;
  void info(String msg) {
    if (DEBUG) System.out.println(this.getClass().getName()+"> "+msg);
  }

	JPanel sessionCfgPanel = new JPanel();
	JLabel timeoutLabel = new JLabel();
	JTextField timeout = new JTextField();
  Border sessionBorder;
  TitledBorder sessionTitledBorder;
  Websphere30SessionEjbDescriptor descriptor;

  public Websphere30SessionEjbComponentPanel() {
    this(null);
  }
  /**
   * With a null descriptor the controls stay empty, since jbInit only fills them when one is
   * given; errors while building the GUI are printed, not thrown.
   */
  public Websphere30SessionEjbComponentPanel(Websphere30SessionEjbDescriptor descriptor) {
    this.descriptor = descriptor;
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Its choices are the descriptor class's STATE_MGT entries; like the other fields declared here,
   * it is created before the constructor body calls jbInit.
   */
  JComboBox stateMgt = new JComboBox(Websphere30SessionEjbDescriptor.STATE_MGT);
	JLabel stateMgtLabel = new JLabel();
  JScrollPane globalScrollPane = new JScrollPane();
	JTextField jndiName = new JTextField();
	JLabel jndiLabel = new JLabel();
	JLabel serLabel = new JLabel();
	JTextField serName = new JTextField();


  private void jbInit() throws Exception{
    sessionBorder = new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(148, 145, 140));
    sessionTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(148, 145, 140)),"Session Configuration");

    sessionCfgPanel.setBorder(sessionTitledBorder);
    sessionCfgPanel.setMinimumSize(new Dimension(360, 165));
    sessionCfgPanel.setPreferredSize(new Dimension(360, 130));

		timeoutLabel.setBounds(new Rectangle(10, 59, 150, 25));
		timeoutLabel.setText("Timeout seconds:");
		timeoutLabel.setMinimumSize(new Dimension(160, 18));
		timeoutLabel.setPreferredSize(new Dimension(160, 18));
		timeout.setPreferredSize(new Dimension(160, 22));
		timeout.setBounds(new Rectangle(10, 82, 171, 22));
		// Each of the three text fields gets its own listener object, which forwards focus loss to
		// the matching handler below.
		timeout.addFocusListener(new SessionTimeoutFocusListener(this));
		stateMgtLabel.setPreferredSize(new Dimension(160, 18));
		stateMgtLabel.setMinimumSize(new Dimension(160, 18));
		stateMgtLabel.setText("State Management:");

    globalScrollPane.setPreferredSize(new Dimension(370, 175));
    this.setPreferredSize(new Dimension(380, 180));

		stateMgt.setEnabled(false);
		stateMgt.setPreferredSize(new Dimension(160, 22));
		jndiName.addFocusListener(new SessionJndiNameFocusListener(this));
		jndiName.setPreferredSize(new Dimension(160, 22));
		jndiLabel.setPreferredSize(new Dimension(160, 18));
		jndiLabel.setMinimumSize(new Dimension(160, 18));
		jndiLabel.setText("JNDI name:");
		serLabel.setText("Ser name:");
		serLabel.setMinimumSize(new Dimension(160, 18));
		serLabel.setPreferredSize(new Dimension(160, 18));
		serName.setPreferredSize(new Dimension(160, 22));
		serName.addFocusListener(new SessionSerNameFocusListener(this));

    this.add(sessionCfgPanel, null);

    sessionCfgPanel.add(serLabel, null);
		sessionCfgPanel.add(serName, null);
		sessionCfgPanel.add(jndiLabel, null);
		sessionCfgPanel.add(jndiName, null);

    sessionCfgPanel.add(timeoutLabel, null);
		sessionCfgPanel.add(timeout, null);
		sessionCfgPanel.add(stateMgtLabel, null);
		sessionCfgPanel.add(stateMgt, null);

    // Filled only after every control has been added, since setDescriptorView writes into them.
    if (descriptor != null) {
      setDescriptor(descriptor);
    }
  }

  void setDescriptorView() {
    UiUtil.setComboBoxValue(stateMgt, descriptor.getStateMgt());
    // Concatenating with an empty string converts the stored timeout into text for the field.
    timeout.setText(descriptor.getTimeOut()+"");
		serName.setText(descriptor.getSerName());
		jndiName.setText(descriptor.getJndiName());
  }

  public void setDescriptor(Websphere30SessionEjbDescriptor descriptor) {
    this.descriptor = descriptor;
    setDescriptorView();
  }

  void timeout_focusLost(FocusEvent e) {
    // Stores whatever CommonUtil.getIntValue returns for the typed text, passing the descriptor's
    // current timeout as the second argument; unlike the name handlers, this one does not reset
    // the text box.
    descriptor.setTimeOut(CommonUtil.getIntValue(timeout.getText(), descriptor.getTimeOut()));
  }


  /**
   * Non-empty text is saved; an emptied field is refilled with the descriptor's JNDI name, so a
   * blank value is never stored.
   */
  void jndiName_focusLost(FocusEvent e) {
    if (!jndiName.getText().equals("")) {
      descriptor.setJndiName(jndiName.getText());
    } else {
      jndiName.setText(descriptor.getJndiName());
    }
  }

  /**
   * Same rule for the ser name: blank input restores the stored value rather than saving it.
   */
  void serName_focusLost(FocusEvent e) {
    if (!serName.getText().equals("")) {
      descriptor.setSerName(serName.getText());
    } else {
      serName.setText(descriptor.getSerName());
    }
  }
}
