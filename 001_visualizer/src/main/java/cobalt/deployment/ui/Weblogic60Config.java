/*
 * Deployment configuration that holds a BasicDescriptorIF. setApplicationDescriptor wraps an
 * application descriptor as a Weblogic60ApplicationDescriptor, and buildTreeContent shows its EJB
 * bundles and their EJBs as tree nodes under this config's node. Tree removal is handed to the
 * model by module handle, and no XML document is produced.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Weblogic60ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class Weblogic60Config extends DeploymentConfig 
{
  boolean DEBUG = true;
  

  public Weblogic60Config() {
      this(null);
  }
    
  public Weblogic60Config(BasicDescriptorIF d) {
      descriptor = d;
  }

  
  //---- Implementation ----
  
  public void setApplicationDescriptor(ApplicationDescriptor d) {
      descriptor = new Weblogic60ApplicationDescriptor(d);
  }

  public void buildTreeContent(MainTreeModel model, ModuleInfoHandle mhlHandle) {
      DefaultMutableTreeNode roleNodeAnchor = 
          model.getNode(this);

      DefaultMutableTreeNode currentNode = null;
      int j = 0;
      // The cast requires the descriptor to be a Weblogic60ApplicationDescriptor, as
      // setApplicationDescriptor provides; any other type throws ClassCastException.
      Vector b = ((Weblogic60ApplicationDescriptor)descriptor).getEjbBundles();
      Weblogic60EjbBundleDescriptor bd = null;
      DefaultMutableTreeNode bundleAnchor = null;
      for (int i=0;i<b.size();i++) {
          bd = (Weblogic60EjbBundleDescriptor)b.elementAt(i);
          // Each bundle is appended after the anchor's existing children, while its EJBs are
          // inserted at 0, 1, 2 and so on in vector order, because j restarts for every bundle.
          bundleAnchor = model.insertNode(roleNodeAnchor,bd,roleNodeAnchor.getChildCount());
          
          Vector ejbs = bd.getEjbs();
          j = 0;
          for (int k=0; k<ejbs.size();k++) {
              model.insertNode(bundleAnchor,(Weblogic60EjbDescriptor)ejbs.elementAt(k),j++);
          }
      }
      
  }
  
  public void removeTreeContent(MainTreeModel model, ModuleInfoHandle mhlHandle) {

      model.removeWasTreeContent(mhlHandle);
  }
  
  public void setDescriptor(BasicDescriptorIF d) {
      descriptor = d;

  }

  public ElementNode getXmlDocument() {
      return null;
  }


}
