/*
 * Edits one resource reference in a small form whose fields depend on the reference type.
 * setDescriptor stores the reference and rebuilds the panel: each view first removes all children,
 * then adds label and field pairs filled from the descriptor. Each field writes its text back to
 * the descriptor when it loses focus. The descriptor therefore holds the values and must be set
 * before any field is shown.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.J2eeResourceReferenceDescriptor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class J2eeResourceConfigPanel extends JPanel {

    boolean DEBUG = true;

    void info(String s) {
	if (DEBUG)
	    System.out.println(this.getClass().getName() + "> " + s);
    }

    JLabel jndiLabel = new JLabel("JNDI :");
    JLabel urlLabel = new JLabel("URL :");
    JLabel userLabel = new JLabel("Name :");
    JLabel passwordLabel = new JLabel("password :");
    JLabel fromLabel = new JLabel("From :");
    JLabel hostLabel = new JLabel("Host :");

    /**
     * The same text fields are reused across views and refilled on each setDescriptor. In the URL
     * view, jndiName holds the URL.
     */
    JTextField jndiName = new JTextField();
    JTextField userName = new JTextField();
    JTextField password = new JTextField();
    JTextField fromName = new JTextField();
    JTextField hostName = new JTextField();

    J2eeResourceReferenceDescriptor descriptor;
    FlowLayout layout = new FlowLayout();

    public J2eeResourceConfigPanel() {
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Only sizes and listeners are set here; no field is added until a descriptor is set. With
     * FlowLayout's default 5-pixel gaps, a label and field take 5 + 61 + 5 + 270 + 5 = 346 pixels.
     * Inside the 365-pixel widths the views set, each pair therefore sits on its own row.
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
	jndiName.setPreferredSize(new Dimension(270, 22));
	jndiName.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		jndiName_focusLost(e);
	    }
	});
	userName.setPreferredSize(new Dimension(270, 22));
	userName.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		userName_focusLost(e);
	    }
	});
	password.setPreferredSize(new Dimension(270, 22));
	password.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		password_focusLost(e);
	    }
	});
	fromName.setPreferredSize(new Dimension(270, 22));
	fromName.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		fromName_focusLost(e);
	    }
	});
	hostName.setPreferredSize(new Dimension(270, 22));
	hostName.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		hostName_focusLost(e);
	    }
	});
	this.setLayout(layout);
	layout.setAlignment(FlowLayout.LEFT);
    }

    public void setDescriptor(J2eeResourceReferenceDescriptor descriptor) {

	this.descriptor = descriptor;
	setDescriptorView();
    }

    /**
     * Compares the type with the three constants in turn. Any other type leaves the previous view
     * and its field values in place, while descriptor already points at the new reference, so the
     * focus handlers then write into that reference.
     */
    void setDescriptorView() {
	if (descriptor.getResourceType().equals(ResourceReferenceDescriptor.DATARESOURCE)) {
	    setDataResourceView();
	} else if (descriptor.getResourceType().equals(ResourceReferenceDescriptor.MAILRESOURCE)) {
	    setMailResourceView();
	} else if (descriptor.getResourceType().equals(ResourceReferenceDescriptor.URLRESOURCE)) {
	    setUrlResourceView();
	}
    }

    /**
     * Shows three rows: JNDI name, user name and password. The password is visible as plain text
     * because its field is a JTextField.
     */
    void setDataResourceView() {
	initialize();
	this.setPreferredSize(new Dimension(365, 110));
	add(jndiLabel);
	jndiName.setText(descriptor.getJndiName());
	add(jndiName);

	add(userLabel);
	userName.setText(descriptor.getName());
	add(userName);

	add(passwordLabel);
	password.setText(descriptor.getPassword());
	add(password);
    }

    /**
     * Shows four rows; the 140-pixel height leaves room for one more row than the data view's 110.
     */
    void setMailResourceView() {
	initialize();
	this.setPreferredSize(new Dimension(365, 140));
	add(jndiLabel);
	jndiName.setText(descriptor.getJndiName());
	add(jndiName);

	add(userLabel);
	userName.setText(descriptor.getName());
	add(userName);

	add(fromLabel);
	fromName.setText(descriptor.getMailFrom());
	add(fromName);

	add(hostLabel);
	hostName.setText(descriptor.getMailHost());
	add(hostName);
    }

    /**
     * Labels the jndiName field 'URL :' and fills it from getJndiName, so the URL is read and
     * written through the descriptor's JNDI name.
     */
    void setUrlResourceView() {

	initialize();
	this.setPreferredSize(new Dimension(365, 60));
	add(urlLabel);
	jndiName.setText(descriptor.getJndiName());
	add(jndiName);
    }

    void initialize() {
	this.removeAll();
    }

    /**
     * An empty field is not stored: a message goes out through DeployFrm and the field is reset to
     * the descriptor's value. A non-empty value is stored and the message is cleared to a single
     * space.
     */
    void jndiName_focusLost(FocusEvent e) {

	if (!jndiName.getText().equals("")) {
	    descriptor.setJndiName(jndiName.getText());
	    DeployFrm.sendMessage(jndiName, " ");
	} else {
	    DeployFrm.sendMessage(jndiName, "JNDI value cannot be null");
	    jndiName.setText(descriptor.getJndiName());
	}
    }

    /**
     * Unlike the JNDI field, the other fields are stored exactly as typed, empty text included.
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
