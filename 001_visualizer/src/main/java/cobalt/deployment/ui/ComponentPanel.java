/*
 * Panel that carries a text label and has a 1x1 preferred size. The no-argument constructor chains
 * with null, then sets the label to "Component" after initialisation.
 */
package cobalt.deployment.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

public class ComponentPanel extends JPanel {
    String label;
    public ComponentPanel() {
        this(null);
        label = "Component";
    }
    public ComponentPanel(String label) {
        this.label = label;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception  {
        this.setPreferredSize(new Dimension(1, 1));
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
