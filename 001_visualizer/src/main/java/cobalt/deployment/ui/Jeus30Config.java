/*
 * Holds an application descriptor in the descriptor field inherited from DeploymentConfig and
 * turns it into tree nodes: one node per EJB bundle under this config's node, each with one child
 * per EJB. setApplicationDescriptor wraps a plain ApplicationDescriptor in the
 * Jeus30ApplicationDescriptor that buildTreeContent requires.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Jeus30ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * It is a root of buildtree between user tree and configuration panel and has
 * own internal descriptor.
 */
public class Jeus30Config extends DeploymentConfig
{
    public Jeus30Config()
    {
    }

    public Jeus30Config(BasicDescriptorIF descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Wraps appDesc instead of storing it, because buildTreeContent casts the descriptor to
     * Jeus30ApplicationDescriptor.
     */
    public void setApplicationDescriptor(ApplicationDescriptor appDesc)
    {
        this.descriptor = new Jeus30ApplicationDescriptor(appDesc);
    }

    /**
     * Bundle nodes are appended after this node's existing children, and EJBs are inserted at
     * index j under their new bundle node. Example: bundles with 3 and 1 EJBs add 2 bundle nodes
     * and 4 EJB nodes.
     */
    public void buildTreeContent(MainTreeModel treeModel, ModuleInfoHandle infoHandle)
    {
        DefaultMutableTreeNode node = treeModel.getNode(this);
        DefaultMutableTreeNode child = null;
        Vector children = ((Jeus30ApplicationDescriptor)descriptor).getEjbBundles();
        for(int i = 0; i<children.size(); i++) {
            Jeus30EjbBundleDescriptor bunDd = (Jeus30EjbBundleDescriptor)children.elementAt(i);
            child = treeModel.insertNode(node, bunDd, node.getChildCount());
            Vector ejbs = bunDd.getEjbs();
            for(int j=0; j<ejbs.size(); j++) {
                treeModel.insertNode(child, (Jeus30EjbDescriptor)ejbs.elementAt(j), j);
            }
        }
    }

    /**
     * Accepts any BasicDescriptorIF, but buildTreeContent works only when it is a
     * Jeus30ApplicationDescriptor.
     */
    public void setDescriptor(BasicDescriptorIF descriptor)
    {
        this.descriptor = descriptor;
    }
    
    public ElementNode getXmlDocument()
    {
        return null;
    }

    /**
     * Hands removal to the tree model with the module handle; this config's descriptor is not
     * used.
     */
    public void removeTreeContent(MainTreeModel treeModel, ModuleInfoHandle handle)
    {
        treeModel.removeWasTreeContent(handle);
    }
}
