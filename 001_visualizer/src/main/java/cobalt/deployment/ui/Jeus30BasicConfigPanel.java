/*
 * Builds a left-aligned form for an EJB descriptor with three labeled text fields (export name,
 * export port, capacity) and two check boxes (IIOP export, local invocation). Each text field
 * writes its value to the descriptor when it loses focus, and each check box writes when clicked.
 * setDescriptor loads the export port, export name and IIOP flag into the form. Every handler
 * reads descriptor, so a descriptor must be set before the user edits.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Jeus30BasicConfigPanel extends JPanel {

    void info(String s) {
        if(DEBUG)
            System.out.println((new StringBuffer()).append(getClass().getName()).append("> ").append(s).toString());
    }

    public Jeus30BasicConfigPanel() {
        this(null);
    }

    /**
     * When a descriptor is passed here, jbInit loads it into the fields at the end of layout.
     */
    public Jeus30BasicConfigPanel(Jeus30EjbDescriptor descriptor) {
        DEBUG = true;
        this.descriptor = null;
        exportNameLabel = new JLabel();
        exportName = new JTextField();
        exportIiop = new JCheckBox();
        exportPortLabel = new JLabel();
        exportPort = new JTextField();
        capacityLabel = new JLabel();
        capacity = new JTextField();
        localInvoc = new JCheckBox();
        this.descriptor = descriptor;
        try {
            jbInit();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    protected void jbInit() throws Exception {
        etchedBorder = new EtchedBorder(0, Color.white, new Color(148, 145, 140));
        // EtchedBorder type 0 is EtchedBorder.RAISED, drawn with a white highlight and a grey
        // shadow.
        basicTitledBorder = new TitledBorder(new EtchedBorder(0, Color.white, new Color(148, 145, 140)), "Basic Configuration");
        ((FlowLayout)getLayout()).setAlignment(0);
        ((FlowLayout)getLayout()).setHgap(1);
        setMinimumSize(new Dimension(380, 200));
        setPreferredSize(new Dimension(380, 200));
        // The later call wins, so the preferred size is 360x110 while the minimum stays 380x200.
        setPreferredSize(new Dimension(360, 110));
        setBorder(basicTitledBorder);
        exportNameLabel.setPreferredSize(new Dimension(150, 18));
        exportNameLabel.setText("Export name: ");
        exportName.setPreferredSize(new Dimension(160, 22));
        exportName.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                exportName_focusLost(event);
            }

        }
);
        exportIiop.setPreferredSize(new Dimension(155, 24));
        exportIiop.setText("Export IIOP");
        exportIiop.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                exportIiop_actionPerformed(event);
            }

        }
);
        exportPortLabel.setPreferredSize(new Dimension(150, 18));
        exportPortLabel.setText("Export port: ");
        exportPort.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                exportPort_focusLost(event);
            }

        }
);
        exportPort.setPreferredSize(new Dimension(160, 22));
        capacityLabel.setText("Capacity: ");
        capacityLabel.setPreferredSize(new Dimension(150, 18));
        capacity.setPreferredSize(new Dimension(160, 22));
        capacity.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent event) {
                capacity_focusLost(event);
            }

        }
);
        localInvoc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                localInvoc_actionPerformed(event);
            }

        }
);
        localInvoc.setText("Local invocation");
        localInvoc.setPreferredSize(new Dimension(160, 24));
        add(exportNameLabel, null);
        add(exportName, null);
        add(exportPortLabel, null);
        add(exportPort, null);
        add(capacityLabel, null);
        add(capacity, null);
        add(exportIiop, null);
        add(localInvoc, null);
        // This check reads the field assigned in the constructor, so the form is only filled when
        // a descriptor was supplied there.
        if(descriptor != null)
            setDescriptor(descriptor);
    }

    protected void setDescriptorView() {
        // The int port becomes text by appending it to an empty string.
        exportPort.setText((new StringBuffer()).append("").append(descriptor.getExportPort()).toString());
        exportName.setText(descriptor.getExportName());
        exportIiop.setSelected(descriptor.isExportIIOP());
    }

    public void setDescriptor(Jeus30EjbDescriptor descriptor) {
        this.descriptor = descriptor;
        setDescriptorView();
    }

    void exportIiop_actionPerformed(ActionEvent event) {
        descriptor.setExportIIOP(exportIiop.isSelected());
    }

    void exportName_focusLost(FocusEvent event) {
        // An empty name is ignored and the descriptor keeps its current JNDI name. Any other text,
        // including spaces, is stored as typed.
        if(!exportName.getText().equals(""))
            descriptor.setJndiName(exportName.getText());
    }

    void exportPort_focusLost(FocusEvent event) {
        // Passes the field's text and the current port to CommonUtil.getIntValue and stores
        // whatever it returns as the new port.
        descriptor.setExportPort(CommonUtil.getIntValue(exportPort.getText(), descriptor.getExportPort()));
    }

    void capacity_focusLost(FocusEvent event) {
        // Follows the same pattern as the port: the current capacity goes in as the second
        // argument and the result is written back.
        descriptor.setCapacity(CommonUtil.getIntValue(capacity.getText(), descriptor.getCapacity()));
    }

    void localInvoc_actionPerformed(ActionEvent event) {
        descriptor.setLocalInvocOptimized(localInvoc.isSelected());
    }

    boolean DEBUG;
    Jeus30EjbDescriptor descriptor;
    Border etchedBorder;
    TitledBorder basicTitledBorder;
    JLabel exportNameLabel;
    JTextField exportName;
    JCheckBox exportIiop;
    JLabel exportPortLabel;
    JTextField exportPort;
    JLabel capacityLabel;
    JTextField capacity;
    JCheckBox localInvoc;


}
