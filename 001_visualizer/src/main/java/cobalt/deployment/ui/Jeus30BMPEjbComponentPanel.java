/*
 * Extends the stateless component panel with a bean-managed-persistence section for passivation
 * timeout, disconnect timeout and engine type. jbInit builds the inherited layout first and then
 * appends that section. setDescriptor keeps the descriptor, passes it to the superclass and then
 * fills the three controls. Focus loss on the timeout fields and selection in the combo box write
 * the values back to the descriptor.
 */
package cobalt.deployment.ui;

import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.dist.Jeus30BMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EntityEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Jeus30BMPEjbComponentPanel extends Jeus30StatelessEjbComponentPanel {

    boolean DEBUG = true;

    protected JPanel entityCfgPanel = new JPanel();

    /**
     * A typed reference to the same object that is passed to super.setDescriptor, so the
     * BMP-specific getters and setters can be called here.
     */
    Jeus30BMPEjbDescriptor descriptor;
    JTextField disconTimeout = new JTextField();
    JLabel passivTimeoutLabel = new JLabel();
    JLabel disconTimeoutLabel = new JLabel();
    JTextField passivTimeout = new JTextField();
    Border border1;
    TitledBorder titledBorder1;
    JLabel engineTypeLabel = new JLabel();
    JComboBox engineType = new JComboBox(Jeus30EntityEjbDescriptor.ENGINE_TYPE);

    public Jeus30BMPEjbComponentPanel() {
	this(null);
    }

    /**
     * Stores the descriptor before jbInit but does not fill the controls; setDescriptor must be
     * called to show values.
     */
    public Jeus30BMPEjbComponentPanel(Jeus30BMPEjbDescriptor descriptor) {

	this.descriptor = descriptor;
	try {
	    jbInit();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public void setDescriptor(Jeus30BMPEjbDescriptor descriptor) {
	this.descriptor = descriptor;
	super.setDescriptor(descriptor);
	setDescriptorView();
    }

    /**
     * The timeouts are shown as text through string concatenation. setSelectedItem on a JComboBox
     * also fires its action listener, so loading a descriptor passes its engine type back through
     * setEngineType.
     */
    public void setDescriptorView() {
	passivTimeout.setText("" + descriptor.getPassivationTimeout());
	disconTimeout.setText("" + descriptor.getDisconnectTimeout());
	engineType.setSelectedItem(descriptor.getEngineType());
    }

    /**
     * super.jbInit runs before this section is added, so entityCfgPanel follows the inherited
     * components in the panel's layout.
     */
    protected void jbInit() throws Exception {
	border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
	titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Bean Managed Persistence Configuration");

	super.jbInit();

	disconTimeout.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		disconTimeout_focusLost(e);
	    }
	});
	disconTimeout.setPreferredSize(new Dimension(160, 22));
	passivTimeoutLabel.setPreferredSize(new Dimension(150, 18));
	passivTimeoutLabel.setText("Passivation timeout: ");
	entityCfgPanel.setBorder(titledBorder1);
	entityCfgPanel.setPreferredSize(new Dimension(360, 160));
	disconTimeoutLabel.setPreferredSize(new Dimension(150, 18));
	disconTimeoutLabel.setText("Disconnect timeout: ");
	passivTimeout.setPreferredSize(new Dimension(160, 22));
	passivTimeout.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		passivTimeout_focusLost(e);
	    }
	});
	engineTypeLabel.setPreferredSize(new Dimension(150, 18));
	engineTypeLabel.setText("Engine type: ");
	engineType.setPreferredSize(new Dimension(160, 22));
	engineType.addActionListener(new ActionListener() {

	    public void actionPerformed(ActionEvent e) {
		engineType_actionPerformed(e);
	    }
	});
	this.add(entityCfgPanel, null);
	entityCfgPanel.add(passivTimeoutLabel, null);
	entityCfgPanel.add(passivTimeout, null);
	entityCfgPanel.add(disconTimeoutLabel, null);
	entityCfgPanel.add(disconTimeout, null);
	entityCfgPanel.add(engineTypeLabel, null);
	entityCfgPanel.add(engineType, null);
    }

    void disconTimeout_focusLost(FocusEvent e) {
	// The typed text and the descriptor's current timeout are both passed to
	// CommonUtil.getIntValue, and its result becomes the new disconnect timeout; passivTimeout
	// works the same way.
	descriptor.setDisconnectTimeout(CommonUtil.getIntValue(disconTimeout.getText(), descriptor.getDisconnectTimeout()));
    }

    void passivTimeout_focusLost(FocusEvent e) {
	descriptor.setPassivationTimeout(CommonUtil.getIntValue(passivTimeout.getText(), descriptor.getPassivationTimeout()));
    }

    /**
     * A MustNotNullException from setEngineType is caught and dropped, so a rejected selection
     * shows no message.
     */
    void engineType_actionPerformed(ActionEvent e) {
	try {
	    descriptor.setEngineType((String) engineType.getSelectedItem());
	} catch (MustNotNullException ex) {
	}
    }
}
