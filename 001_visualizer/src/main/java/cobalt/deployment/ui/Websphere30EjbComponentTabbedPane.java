/*
 * Two-tab editor for a single EJB. The first tab shows a session or an entity panel, chosen by the
 * descriptor's runtime type. The second tab wraps a Websphere30EjbBasicInfoPanel for transaction
 * and security settings. setDescriptor updates the basic panel first and then swaps the first
 * tab's view. Session and entity panels are created on first need and reused for later descriptors
 * of the same kind.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30SessionEjbDescriptor;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class Websphere30EjbComponentTabbedPane extends JTabbedPane {

    boolean DEBUG = true;

    void info(String s) {
        if (DEBUG) {
            System.out.println(this.getClass().getName() + "> " + s);
        }
    }

    Websphere30EjbDescriptor descriptor;

    Websphere30SessionEjbComponentPanel sessionEjbPanel = null;
    Websphere30EntityEjbComponentPanel entityEjbPanel = null;
    /**
     * Created eagerly with no descriptor; it is filled each time setDescriptor runs.
     */
    Websphere30EjbBasicInfoPanel basicEjbPanel = new Websphere30EjbBasicInfoPanel();

    JScrollPane ejbPane = new JScrollPane();

    public Websphere30EjbComponentTabbedPane() {
        this(null);
    }

    public Websphere30EjbComponentTabbedPane(Websphere30EjbDescriptor descriptor) {
        this.descriptor = descriptor;
        // Unlike the other panels, this constructor only stores the descriptor, so the tabs stay
        // empty until setDescriptor is called.
        jbInit();
    }

    void jbInit() {
        setTabPlacement(SwingConstants.BOTTOM);
        setPreferredSize(new Dimension(390, 350));
        // This tab must stay at index 0, because addEjbPanel renames it by that index.
        add(ejbPane, "EJB");
        
        JScrollPane sp = new JScrollPane();
        sp.getViewport().add(basicEjbPanel);
        add(sp, "Transaction & Security");
    }

    void addEjbPanel() {
        // For any other descriptor type, the first tab keeps its previous view and title.
        if (descriptor instanceof Websphere30SessionEjbDescriptor) {
            if (sessionEjbPanel == null) {
                sessionEjbPanel = new Websphere30SessionEjbComponentPanel();
            }

            sessionEjbPanel.setDescriptor((Websphere30SessionEjbDescriptor) descriptor);
            // setView replaces the viewport's previous child, so moving from a session bean to an
            // entity bean swaps panels in place.
            ejbPane.getViewport().setView(sessionEjbPanel);
            this.setTitleAt(0, "Session");
        } else if (descriptor instanceof Websphere30EntityEjbDescriptor) {
            if (entityEjbPanel == null) {
                entityEjbPanel = new Websphere30EntityEjbComponentPanel();
            }

            entityEjbPanel.setDescriptor((Websphere30EntityEjbDescriptor) descriptor);
            ejbPane.getViewport().setView(entityEjbPanel);
            this.setTitleAt(0, "Entity");
        }
    }

    void setDescriptorView() {
        addEjbPanel();
    }

    public void setDescriptor(Websphere30EjbDescriptor descriptor) {
        this.descriptor = descriptor;
        // The basic panel receives the descriptor before the first tab is rebuilt.
        basicEjbPanel.setDescriptor(descriptor);
        setDescriptorView();
    }
}
