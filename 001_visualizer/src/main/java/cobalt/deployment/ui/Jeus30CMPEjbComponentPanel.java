/*
 * Extends the stateless component panel with a nested, bordered panel for container-managed
 * persistence settings: passivation and disconnect timeouts, engine type, fetch size and init
 * caching. jbInit first runs the parent's layout, then builds these widgets and adds the nested
 * panel after the parent's content. setDescriptor hands the descriptor to the parent and then
 * refreshes these fields. Numeric fields write back through CommonUtil.getIntValue when they lose
 * focus; the combo box and check box write when an action fires.
 */
package cobalt.deployment.ui;

import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.dist.Jeus30CMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EntityEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Jeus30CMPEjbComponentPanel extends Jeus30StatelessEjbComponentPanel {

    public Jeus30CMPEjbComponentPanel() {
        this(null);
    }

    /**
     * The constructor assigns each field itself, then runs jbInit once.
     */
    public Jeus30CMPEjbComponentPanel(Jeus30CMPEjbDescriptor descriptor) {
        DEBUG = true;
        entityCfgPanel = new JPanel();
        this.descriptor = null;
        disconTimeout = new JTextField();
        passivTimeoutLabel = new JLabel();
        disconTimeoutLabel = new JLabel();
        passivTimeout = new JTextField();
        engineTypeLabel = new JLabel();
        // The combo box choices come from the static ENGINE_TYPE array, so setDescriptorView can
        // only show an engine type that appears in that list.
        engineType = new JComboBox(Jeus30EntityEjbDescriptor.ENGINE_TYPE);
        fetchSz = new JTextField();
        fetchSzLabel = new JLabel();
        initCaching = new JCheckBox();
        this.descriptor = descriptor;
        try {
            jbInit();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setDescriptor(Jeus30CMPEjbDescriptor descriptor) {
        this.descriptor = descriptor;
        // The field is set before setDescriptorView runs, so the CMP fields are read from the new
        // descriptor rather than the old one.
        super.setDescriptor(descriptor);
        setDescriptorView();
    }

    /**
     * Fills the two timeout fields and the fetch size, turning each int into text by appending it
     * to "", the engine type and the init caching box.
     */
    public void setDescriptorView() {
        passivTimeout.setText((new StringBuffer()).append("").append(descriptor.getPassivationTimeout()).toString());
        disconTimeout.setText((new StringBuffer()).append("").append(descriptor.getDisconnectTimeout()).toString());
        engineType.setSelectedItem(descriptor.getEngineType());
        fetchSz.setText((new StringBuffer()).append("").append(descriptor.getFetchSize()).toString());
        initCaching.setSelected(descriptor.isInitCaching());
    }

    protected void jbInit() throws Exception {
        etchedBorder = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
        cmpTitledBorder = new TitledBorder(new EtchedBorder(0, Color.white, new Color(148, 145, 140)), "Container Managed Persistence Configuration");
        // The parent's widgets are laid out and added before entityCfgPanel, so the CMP section
        // comes after them.
        super.jbInit();
        // If disconTimeout or passivTimeoutLabel is still null when jbInit runs, it is created
        // here so the listener and sizing calls below have an object to work on.
        if(disconTimeout == null)
            disconTimeout = new JTextField();
        disconTimeout.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                disconTimeout_focusLost(event);
            }

        }
);
        disconTimeout.setPreferredSize(new Dimension(160, 22));
        if(passivTimeoutLabel == null)
            passivTimeoutLabel = new JLabel();
        passivTimeoutLabel.setPreferredSize(new Dimension(150, 18));
        passivTimeoutLabel.setText("Passivation timeout: ");
        entityCfgPanel.setBorder(cmpTitledBorder);
        // Each 150-wide label beside a 160-wide field makes a 310-pixel pair, so at the 360 width
        // each pair shares a row. The 310-wide init caching box likewise takes a row of its own.
        entityCfgPanel.setPreferredSize(new Dimension(360, 160));
        disconTimeoutLabel.setPreferredSize(new Dimension(150, 18));
        disconTimeoutLabel.setText("Disconnect timeout: ");
        passivTimeout.setPreferredSize(new Dimension(160, 22));
        passivTimeout.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                passivTimeout_focusLost(event);
            }

        }
);
        engineTypeLabel.setPreferredSize(new Dimension(150, 18));
        engineTypeLabel.setText("Engine type: ");
        engineType.setPreferredSize(new Dimension(160, 22));
        engineType.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                engineType_actionPerformed(event);
            }

        }
);
        fetchSz.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                fetchSz_focusLost(event);
            }

        }
);
        fetchSz.setPreferredSize(new Dimension(160, 22));
        fetchSzLabel.setText("Fetch size: ");
        fetchSzLabel.setPreferredSize(new Dimension(150, 18));
        initCaching.setPreferredSize(new Dimension(310, 24));
        initCaching.setText("Is init caching");
        initCaching.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                initCaching_actionPerformed(event);
            }

        }
);
        // The nested panel is added first and filled afterwards; its children are still shown
        // because Swing lays them out when the panel is displayed.
        add(entityCfgPanel, null);
        entityCfgPanel.add(passivTimeoutLabel, null);
        entityCfgPanel.add(passivTimeout, null);
        entityCfgPanel.add(disconTimeoutLabel, null);
        entityCfgPanel.add(disconTimeout, null);
        entityCfgPanel.add(engineTypeLabel, null);
        entityCfgPanel.add(engineType, null);
        entityCfgPanel.add(fetchSzLabel, null);
        entityCfgPanel.add(fetchSz, null);
        entityCfgPanel.add(initCaching, null);
    }

    void disconTimeout_focusLost(FocusEvent event) {
        // Passes the typed text and the current disconnect timeout to CommonUtil.getIntValue and
        // stores the result.
        descriptor.setDisconnectTimeout(CommonUtil.getIntValue(disconTimeout.getText(), descriptor.getDisconnectTimeout()));
    }

    void passivTimeout_focusLost(FocusEvent event) {
        descriptor.setPassivationTimeout(CommonUtil.getIntValue(passivTimeout.getText(), descriptor.getPassivationTimeout()));
    }

    void engineType_actionPerformed(ActionEvent event) {
        try {
            // getSelectedItem is cast to String, which holds because the choices come from
            // ENGINE_TYPE.
            descriptor.setEngineType((String)engineType.getSelectedItem());
        }
        catch(MustNotNullException exception) {
        }
    }

    void fetchSz_focusLost(FocusEvent event) {
        // Follows the timeout pattern: the current fetch size is passed with the text and the
        // returned int is stored.
        descriptor.setFetchSize(CommonUtil.getIntValue(fetchSz.getText(), descriptor.getFetchSize()));
    }

    void initCaching_actionPerformed(ActionEvent event) {
        descriptor.setInitCaching(initCaching.isSelected());
    }

    boolean DEBUG;
    protected JPanel entityCfgPanel;
    /**
     * Typed as the CMP descriptor so the handlers can reach its persistence setters; it is
     * assigned in the constructor and in setDescriptor.
     */
    Jeus30CMPEjbDescriptor descriptor;
    JTextField disconTimeout;
    JLabel passivTimeoutLabel;
    JLabel disconTimeoutLabel;
    JTextField passivTimeout;
    Border etchedBorder;
    TitledBorder cmpTitledBorder;
    JLabel engineTypeLabel;
    JComboBox engineType;
    JTextField fetchSz;
    JLabel fetchSzLabel;
    JCheckBox initCaching;


}
