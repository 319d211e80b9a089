/*
 * Builds the main tree's WebSphere 3.0 branch for an application: each EJB bundle becomes a child
 * of this config's node, and each EJB in that bundle becomes a child of the bundle node. The
 * descriptor comes from a constructor, from setDescriptor, or from setApplicationDescriptor, which
 * wraps a plain application descriptor. buildTreeContent reads that descriptor as a
 * Websphere30ApplicationDescriptor. Removal is left to the model.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Websphere30ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class Websphere30Config extends DeploymentConfig {

    boolean DEBUG = true;

    void info(String s) {
        if (DEBUG) {
            System.out.println(this.getClass().getName() + "> " + s);
        }
    }

    public Websphere30Config() {
        this(null);
    }

    public Websphere30Config(BasicDescriptorIF descriptor) {
        this.descriptor = descriptor;
    }

    public void setApplicationDescriptor(ApplicationDescriptor dd) {
        // Wraps dd in the WebSphere 3.0 view of the application and replaces whatever descriptor
        // was held before.
        descriptor = new Websphere30ApplicationDescriptor(dd);
    }

    public void buildTreeContent(MainTreeModel model, ModuleInfoHandle infoHandle) {
        DefaultMutableTreeNode topNode = model.getNode(this);
        DefaultMutableTreeNode node = null;
        DefaultMutableTreeNode appNode = null;
        // A descriptor of another type set through setDescriptor makes this cast throw a
        // ClassCastException. A null descriptor throws a NullPointerException.
        Vector ejbBundles = ((Websphere30ApplicationDescriptor) this.descriptor).getEjbBundles();
        Vector v = null;

        for (int i = 0; i < ejbBundles.size(); i++) {
            Websphere30EjbBundleDescriptor ejbBundle = (Websphere30EjbBundleDescriptor) ejbBundles.elementAt(i);

            // Each bundle goes after the children already under this config's node, so two bundles
            // under an empty node land at indexes 0 and 1.
            appNode = model.insertNode(topNode, ejbBundle, topNode.getChildCount());
            v = ejbBundle.getEjbs();
            for (int j = 0; j < v.size(); j++) {
                // Each EJB is inserted at its own list index, so the tree keeps the order of the
                // bundle's EJB list.
                model.insertNode(appNode, (Websphere30EjbDescriptor) v.elementAt(j), j);
            }
        }
    }

    public void removeTreeContent(MainTreeModel model, ModuleInfoHandle infoHandle) {
        // Removal is keyed by infoHandle in the model, not done by walking the nodes built above.
        model.removeWasTreeContent(infoHandle);
    }

    public void setDescriptor(BasicDescriptorIF descriptor) {
        this.descriptor = descriptor;
    }

    public ElementNode getXmlDocument() {
        return null;
    }
}
