/*
 * Builds an EJB settings panel from a basic-config subpanel and a titled run-as group holding a
 * checkbox and two text fields for role and principal names. setDescriptor passes the descriptor
 * to the subpanel, copies the run-as values into the controls, then calls the setDescriptorView
 * hook, which is empty here and overridden by the stateful subclass. Edits flow back to the
 * descriptor when a text field loses focus or the checkbox fires its action.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Jeus30StatelessEjbComponentPanel extends JPanel {
  boolean DEBUG = true;
  /**
   * Prints the message prefixed with the runtime class name, only while DEBUG is true.
   */
  void info(String str) {
    if (DEBUG) {
      System.out.println(this.getClass().getName()+"> "+str);
    }
  }
  Jeus30BasicConfigPanel basicCfgPanel = new Jeus30BasicConfigPanel();
  Jeus30EjbDescriptor descriptor;
  JPanel secCfgPanel = new JPanel();
  Border border;
  TitledBorder titledBorder;
  JLabel roletNameLabel = new JLabel();
  JCheckBox runAsId = new JCheckBox();
  JTextField roleName = new JTextField();
  JTextField principal = new JTextField();
  JLabel principalLabel = new JLabel();

  public Jeus30StatelessEjbComponentPanel() {
    this(null);
  }

  public Jeus30StatelessEjbComponentPanel(Jeus30EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    try{
      // subclasses build their panel (this part through super.jbInit) in their own constructors
      if (getClass() == Jeus30StatelessEjbComponentPanel.class) jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Overridable. The constructor calls it only for this class, so a subclass override runs once,
   * from the subclass constructor, after that subclass's field initializers.
   */
  protected void jbInit() throws Exception {
    ((FlowLayout)this.getLayout()).setVgap(1);
    border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder = new TitledBorder(border,"Run As Identity Configuration");

    // A subclass that calls this through super.jbInit can set its own size afterward to replace
    // these.
    this.setMinimumSize(new Dimension(380,233));
    this.setPreferredSize(new Dimension(380, 233));
    basicCfgPanel.setPreferredSize(new Dimension(360, 120));
    secCfgPanel.setBorder(titledBorder);
    secCfgPanel.setPreferredSize(new Dimension(360, 110));
    roletNameLabel.setPreferredSize(new Dimension(150, 18));
    roletNameLabel.setText("Run-as role name: ");
    runAsId.setPreferredSize(new Dimension(310,24));
    runAsId.setText("Run as identity");
    runAsId.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        runAsId_actionPerformed(e);
      }
    });
    roleName.setPreferredSize(new Dimension(160, 22));
    roleName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        roleName_focusLost(e);
      }
    });
    principal.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        principal_focusLost(e);
      }
    });
    principal.setPreferredSize(new Dimension(160, 22));
    principalLabel.setText("Run-as principal name: ");
    principalLabel.setPreferredSize(new Dimension(150, 18));

    this.add(basicCfgPanel, null);
    this.add(secCfgPanel, null);
    secCfgPanel.add(runAsId, null);
    secCfgPanel.add(roletNameLabel, null);
    secCfgPanel.add(roleName, null);
    secCfgPanel.add(principalLabel, null);
    secCfgPanel.add(principal, null);
    // Reached with a non-null descriptor only when this class was constructed directly. When
    // jbInit runs through a subclass, this class's descriptor is still the null from the
    // no-argument constructor, so the subclass fills the views itself.
    if (descriptor != null) setDescriptor(descriptor);
  }

  /**
   * Hook run at the end of setDescriptor, after the shared controls are filled; it is empty here.
   */
  protected void setDescriptorView() {
  }

  /**
   * descriptor must be non-null, since its run-as values are read directly.
   */
  public void setDescriptor(Jeus30EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    basicCfgPanel.setDescriptor(descriptor);
    runAsId.setSelected(descriptor.isRunAsId());
    roleName.setText(descriptor.getRunAsRoleName());
    principal.setText(descriptor.getRunAsPrincipalName());
    setDescriptorView();
  }

  void runAsId_actionPerformed(ActionEvent e) {
    setRunAsId(runAsId.isSelected());
  }

  /**
   * On any exception from the setter, the field is reset to the stored role name, or to the
   * literal "role" when that is null. The literal is only shown, and it reaches the descriptor
   * only when the field next loses focus.
   */
  void roleName_focusLost(FocusEvent e) {
    try {
      descriptor.setRunAsRoleName(roleName.getText());
    }
    catch (Exception ex){
      roleName.setText(descriptor.getRunAsRoleName() == null ? "role" : descriptor.getRunAsRoleName());
    }
  }

  void principal_focusLost(FocusEvent e) {
    try {
      descriptor.setRunAsPrincipalName(principal.getText());
    }
    catch (Exception ex){
      principal.setText(descriptor.getRunAsPrincipalName() == null ? "principal" : descriptor.getRunAsPrincipalName());
    }
  }

  /**
   * Keeps the flag and the editability of both name fields in step: unchecking the box disables
   * role and principal entry.
   */
  void setRunAsId(boolean b) {
    descriptor.setRunAsId(b);
    roleName.setEnabled(b);
    principal.setEnabled(b);
  }
}
