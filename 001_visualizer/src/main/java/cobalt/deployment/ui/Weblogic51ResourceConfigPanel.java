/*
 * Edits one resource reference descriptor in a left-aligned flow layout whose contents depend on
 * the reference's type. setDescriptor stores the descriptor and rebuilds the panel. Data resources
 * show JNDI name, user name and password; mail resources show JNDI name, user name, sender and
 * host; URL resources show a single field under a URL label. Every text field copies its text into
 * the descriptor when it loses focus, and the JNDI field also rejects empty input and reports
 * through DeployFrm.sendMessage. Labels and fields are created once and re-added on each rebuild,
 * so they keep their listeners across descriptors.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.J2eeResourceReferenceDescriptor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>Title: Weblogic51 Resource Reference Config Panel </p>
 *
 */

public class Weblogic51ResourceConfigPanel extends JPanel {

 boolean DEBUG = true;
 void info(String s) {
   if(DEBUG)  System.out.println(getClass().getName() + "> " + s);
 }
  JLabel jndiLabel=new JLabel("JNDI :");
  JLabel urlLabel = new JLabel("URL :");
  JLabel userLabel = new JLabel("Name :");
  JLabel passwordLabel = new JLabel("password :");
  JLabel fromLabel = new JLabel("From :");
  JLabel hostLabel = new JLabel("Host :");
  JTextField jndiName = new JTextField();
  JTextField userName = new JTextField();
  JTextField password = new JTextField();
  JTextField fromName = new JTextField();
  JTextField hostName = new JTextField();
  /**
   * Set by setDescriptor. The focus handlers write to it directly, so it must be non-null before
   * any field can lose focus.
   */
  J2eeResourceReferenceDescriptor descriptor;
  FlowLayout layout = new FlowLayout();

  public Weblogic51ResourceConfigPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Only sizes, listeners and the layout are set here; the type-specific views add the components
   * later, so the panel starts empty.
   */
  void jbInit() throws Exception {
    hostLabel.setPreferredSize(new Dimension(61, 18));
    hostLabel.setMinimumSize(new Dimension(61, 18));
    fromLabel.setPreferredSize(new Dimension(61, 18));
    fromLabel.setMinimumSize(new Dimension(61, 18));
    userLabel.setPreferredSize(new Dimension(61, 18));
    userLabel.setMinimumSize(new Dimension(61, 18));
    urlLabel.setPreferredSize(new Dimension(61, 18));
    urlLabel.setMinimumSize(new Dimension(61, 18));
    jndiLabel.setPreferredSize(new Dimension(61, 18));

    jndiLabel.setMinimumSize(new Dimension(61, 18));
    jndiName.setPreferredSize(new Dimension(160, 22));
    jndiName.addFocusListener(new java.awt.event.FocusAdapter() {

      public void focusLost(FocusEvent e) {
        jndiName_focusLost(e);
      }
    });
    userName.setPreferredSize(new Dimension(120, 22));
    userName.addFocusListener(new java.awt.event.FocusAdapter() {

      public void focusLost(FocusEvent e) {
        userName_focusLost(e);
      }
    });
    password.setPreferredSize(new Dimension(120, 22));
    password.addFocusListener(new java.awt.event.FocusAdapter() {

      public void focusLost(FocusEvent e) {
        password_focusLost(e);
      }
    });
    fromName.setPreferredSize(new Dimension(120, 22));
    fromName.addFocusListener(new java.awt.event.FocusAdapter() {

      public void focusLost(FocusEvent e) {
        fromName_focusLost(e);
      }
    });
    hostName.setPreferredSize(new Dimension(120, 22));
    hostName.addFocusListener(new java.awt.event.FocusAdapter() {

      public void focusLost(FocusEvent e) {
        hostName_focusLost(e);
      }
    });
    // This is only a starting preferred size; each view replaces it with a height that matches its
    // number of rows.
    this.setPreferredSize(new Dimension(250, 100));
    this.setPreferredSize(new Dimension(250, 100));
    this.setLayout(layout);
    layout.setAlignment(FlowLayout.LEFT);

  }

  public void setDescriptor(J2eeResourceReferenceDescriptor desc) {
    this.descriptor = desc;
    setDescriptorView();
  }
 void setDescriptorView() {
        // Compares the type against the three ResourceReferenceDescriptor constants in turn, so
        // getResourceType must not return null. Any other type leaves the panel's current contents
        // in place.
        if (descriptor.getResourceType().equals(ResourceReferenceDescriptor.DATARESOURCE))
            setDataResourceView();
        else if (descriptor.getResourceType().equals(ResourceReferenceDescriptor.MAILRESOURCE))
            setMailResourceView();
        else if (descriptor.getResourceType().equals(ResourceReferenceDescriptor.URLRESOURCE))
          setUrlResourceView();
  }

  /**
   * At a width of 250, a 61-pixel label and a 160- or 120-pixel field with FlowLayout's 5-pixel
   * gaps fit on one row (5+61+5+160+5 = 236), but the next label does not, so each pair wraps onto
   * its own line. A height of 110 covers three rows.
   */
  void setDataResourceView() {
    initialize();
    this.setPreferredSize(new Dimension(250,110));
    this.add(jndiLabel);
    jndiName.setText(descriptor.getJndiName());
    this.add(jndiName);
    this.add(userLabel);
    userName.setText(descriptor.getName());
    this.add(userName);
    this.add(passwordLabel);
    password.setText(descriptor.getPassword());
    this.add(password);

  }
  /**
   * Four label and field pairs need four rows, hence the taller 140-pixel height. The user field
   * shows the descriptor's name.
   */
  void setMailResourceView() {
    initialize();
    this.setPreferredSize(new Dimension(250,140));
    this.add(jndiLabel);
    jndiName.setText(descriptor.getJndiName());
    this.add(jndiName);
    this.add(userLabel);
    userName.setText(descriptor.getName());
    this.add(userName);
    this.add(fromLabel);
    fromName.setText(descriptor.getMailFrom());
    this.add(fromName);
    this.add(hostLabel);
    hostName.setText(descriptor.getMailHost());
    this.add(hostName);
  }
  /**
   * The URL is edited in the jndiName field, so it is read from and written to the descriptor's
   * JNDI name, and the empty check in jndiName_focusLost applies to it.
   */
  void setUrlResourceView() {
    initialize();
    this.setPreferredSize(new Dimension(250,60));
    this.add(urlLabel);
    jndiName.setText(descriptor.getJndiName());
    this.add(jndiName);

  }

  /**
   * Clearing every component first lets a view replace the layout of a previous type without
   * leaving its fields behind.
   */
  void initialize() {
    this.removeAll();
  }

  void jndiName_focusLost(FocusEvent e) {
    // Non-empty text is stored and a single-space message is sent for the field. Empty text is
    // rejected with a message and the field is restored from the descriptor, so this handler never
    // passes an empty JNDI name to the descriptor.
    if (!jndiName.getText().equals("")) {
      descriptor.setJndiName(jndiName.getText());
      DeployFrm.sendMessage(jndiName," ");
    }
    else {
      DeployFrm.sendMessage(jndiName,"JNDI value cannot be null");
      jndiName.setText(descriptor.getJndiName());
    }
  }
  /**
   * The remaining handlers store text as typed, empty values included.
   */
  void userName_focusLost(FocusEvent e) {
    descriptor.setName(userName.getText());
  }
  void password_focusLost(FocusEvent e) {
    descriptor.setPassword(password.getText());
  }
  void fromName_focusLost(FocusEvent e) {
    descriptor.setMailFrom(fromName.getText());
  }
  void hostName_focusLost(FocusEvent e) {
    descriptor.setMailHost(hostName.getText());
  }
}
