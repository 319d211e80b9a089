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
 * The panel that is displayed when the type
 * of resource target reference is cobalt.deployment.descriptor.ResourceReferenceDescriptor.DATARESOURCE
 * cobalt.deployment.descriptor.ResourceReferenceDescriptor.MAILRESOURCE
 * cobalt.deployment.descriptor.ResourceReferenceDescriptor.URLRESOURCE
 */
public class Weblogic60ResourceConfigPanel extends JPanel {
    //To get debugging printout set DEBUG to true.
    boolean DEBUG = true;
    void info(String s) {
        if ( DEBUG ) {
            System.out.println(this.getClass().getName() + "> " + s);
        }
    }
    /**
     * jndi label.
     */
    JLabel jndiLabel = new JLabel("JNDI :");
    /**
     * url label.
     */
    JLabel urlLabel = new JLabel("URL :");
    /**
     * user name.
     */
    JLabel userLabel = new JLabel("Name :");
    /**
     * user password.
     */
    JLabel passwordLabel = new JLabel("password :");
    /**
     * from label.
     */
    JLabel fromLabel = new JLabel("From :");
    /**
     * host label.
     */
    JLabel hostLabel = new JLabel("Host :");
    /**
     * jndi text box.
     */
    JTextField jndiName = new JTextField();
    /**
     * user name text box.
     */
    JTextField userName = new JTextField();
    /**
     * passwordl text box.
     */
    JTextField password = new JTextField();
    /**
     * from text box.
     */
    JTextField fromName = new JTextField();
    /**
     * host name text box.
     */
    JTextField hostName = new JTextField();
    /**
     * get the respective fields that contain values.
     */
    J2eeResourceReferenceDescriptor descriptor;
    /**
     * layout of the panel.
     */
    FlowLayout layout = new FlowLayout();
    /**
     * Creates the Weblogic60ResourceConfigPanel object.
     */
    public Weblogic60ResourceConfigPanel() {
        // Setup errors are printed rather than thrown, so construction always returns a panel.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Panel initialization.
     * @throws Exception throws a exception is there is any error in the construction.
     */
    void jbInit() throws Exception {
        // Every label gets the same 61-pixel width so the text fields line up in one column. With
        // FlowLayout's 5-pixel gaps, a label and the 160-wide JNDI field take 5+61+5+160+5 = 236
        // pixels. That fits the 250-pixel width, and a second pair would not, so each pair sits on
        // its own row.
        hostLabel.setPreferredSize(new Dimension(61,18));
        hostLabel.setMinimumSize(new Dimension(61,18));
        fromLabel.setPreferredSize(new Dimension(61,18));
        fromLabel.setMinimumSize(new Dimension(61,18));
        userLabel.setPreferredSize(new Dimension(61,18));
        userLabel.setMinimumSize(new Dimension(61,18));
        urlLabel.setPreferredSize(new Dimension(61,18));
        urlLabel.setMinimumSize(new Dimension(61,18));
        jndiLabel.setPreferredSize(new Dimension(61,18));
        jndiLabel.setMinimumSize(new Dimension(61,18));
        jndiName.setPreferredSize(new Dimension(160, 22));
        jndiName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent event) {
                jndiName_focusLost(event);
            }
        });
        userName.setPreferredSize(new Dimension(120, 22));
        userName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent event) {
                userName_focusLost(event);
            }
        });
        password.setPreferredSize(new Dimension(120, 22));
        password.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent event) {
                password_focusLost(event);
            }
        });
        fromName.setPreferredSize(new Dimension(120, 22));
        fromName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent event) {
                fromName_focusLost(event);
            }
        });
        hostName.setPreferredSize(new Dimension(120, 22));
        hostName.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent event) {
                hostName_focusLost(event);
            }
        });
        // This is the size used until a descriptor selects a view.
        this.setPreferredSize(new Dimension(250, 100));
        this.setPreferredSize(new Dimension(250, 100));
        this.setLayout(layout);
        // Rows start at the left edge, keeping the labels flush.
        layout.setAlignment(FlowLayout.LEFT);
     }
    /**
     * set the descriptor object in order to get the corresponding values.
     * @param descriptor target refernce descriptor type dist.
     * @see cobalt.deployment.descriptor.dist.J2eeResourceReferenceDescriptor
     */
    public void setDescriptor(J2eeResourceReferenceDescriptor descriptor) {
        // The focus handlers write straight into this descriptor, so it must be set before any
        // field can receive focus.
        this.descriptor = descriptor;
        setDescriptorView();
    }
    /**
     * based on the type of the descriptor , the corresponding panel view is set.
     */
    void setDescriptorView() {
        // A resource type matching none of the three constants leaves the panel as it was. A null
        // descriptor or null type throws here.
        if ( descriptor.getResourceType().
                 equals(ResourceReferenceDescriptor.DATARESOURCE))
            setDataResourceView();
        else if ( descriptor.getResourceType().
                 equals(ResourceReferenceDescriptor.MAILRESOURCE))
            setMailResourceView();
        else if ( descriptor.getResourceType().
                 equals(ResourceReferenceDescriptor.URLRESOURCE))
            setUrlResourceView();
    }

    /**
     * sets the datasource panel view.
     */
    void setDataResourceView() {
        initialize();
        // Height grows with the number of rows: 60 for one, 110 for three, 140 for four.
        setPreferredSize(new Dimension(250, 110));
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
     * sets the mail panel view.
     */
    void setMailResourceView() {
        initialize();
        setPreferredSize(new Dimension(250, 140));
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
     * sets the url panel view.
     */
    void setUrlResourceView() {
        initialize();
        setPreferredSize(new Dimension(250, 60));
        add(urlLabel);
        // The URL view reuses the JNDI text field under the URL label, so edits here are stored
        // through setJndiName.
        jndiName.setText(descriptor.getJndiName());
        add(jndiName);
     }
    /**
     * remove all the panel components.
     */
    void initialize() {
        // Every view adds labels and fields to this one panel, so the previous view's components
        // must be cleared first; otherwise switching from the mail view to the URL view would
        // leave the From and Host rows on screen.
        this.removeAll();
     }
     /**
     * get the focus out event for jndiname.
     */
    void jndiName_focusLost(FocusEvent event) {
        // Only the JNDI name is required. An empty entry is rejected and the field reverts to the
        // descriptor's stored value. Whitespace-only text is not empty and is accepted.
        if (!jndiName.getText().equals("")) {
            descriptor.setJndiName(jndiName.getText());
            // Sending a blank message clears any earlier JNDI error.
            DeployFrm.sendMessage(jndiName, " ");
        }
        else {
            DeployFrm.sendMessage(jndiName, "JNDI value cannot be null");
            jndiName.setText(descriptor.getJndiName());
        }

     }
    /**
     * get the focus out event for user.
     */
    void userName_focusLost(FocusEvent event) {
        // Unlike the JNDI name, empty values are stored as given.
        descriptor.setName(userName.getText());
    }
    /**
     * get the focus out event for password.
     */
    void password_focusLost(FocusEvent event) {
        descriptor.setPassword(password.getText());
    }
    /**
     * get the focus out event for FromName.
     */
    void fromName_focusLost(FocusEvent event) {
        descriptor.setMailFrom(fromName.getText());
    }
    /**
     * get the focus out event for HostName.
     */
    void hostName_focusLost(FocusEvent event) {
        descriptor.setMailHost(hostName.getText());
    }
}
