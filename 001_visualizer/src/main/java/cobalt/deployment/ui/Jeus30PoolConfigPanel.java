/*
 * A panel showing the pool settings of an EJB descriptor. The bean pool panel is always shown, and
 * stateful and entity descriptors also get thread-pool and connection-pool panels. setDescriptor
 * first hands each pool to its sub-panel and then calls setDescriptorView to add or remove the
 * extra panels.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30StatefulEjbDescriptor;

import java.awt.Dimension;

import javax.swing.JPanel;

public class Jeus30PoolConfigPanel extends JPanel {
  boolean DEBUG = true;
  void info(String s){ if(DEBUG) System.out.println(getClass().getName()+"> "+s); }

  // common components
  Jeus30PoolPanel beanCfgPanel = new Jeus30PoolPanel();
  // Stateful and entity related components
  Jeus30PoolPanel threadCfgPanel = new Jeus30PoolPanel();
  Jeus30PoolPanel conCfgPanel = new Jeus30PoolPanel();
  Jeus30EjbDescriptor descriptor;

  public Jeus30PoolConfigPanel() {
    this(null);
  }
  
  public Jeus30PoolConfigPanel(Jeus30EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }
  protected void jbInit() throws Exception {
    this.setMinimumSize(new Dimension(380, 200));
    this.setPreferredSize(new Dimension(380, 200));
    beanCfgPanel.setPreferredSize(new Dimension(360, 110));
    threadCfgPanel.setPreferredSize(new Dimension(360, 110));
    conCfgPanel.setPreferredSize(new Dimension(360, 110));
    // The bean pool panel is added before anything else, so it stays the first child.
    this.add(beanCfgPanel, null);
    // setDescriptor calls getBeanPool, so it is only called here with a non-null descriptor.
    if(descriptor != null){
      setDescriptor(descriptor);
    }
  }
  /**
   * Container.add takes a component out of its current parent first, so repeated calls keep a
   * single copy of each panel. Removing a panel that is not a child has no effect.
   */
  protected void setDescriptorView(){
    if((descriptor instanceof Jeus30StatefulEjbDescriptor) || (descriptor instanceof Jeus30EntityEjbDescriptor)) {
      this.add(threadCfgPanel);
      this.add(conCfgPanel);
    }
    else {
      this.remove(threadCfgPanel);
      this.remove(conCfgPanel);
    }
  }

  public void setDescriptor(Jeus30EjbDescriptor descriptor){
    this.descriptor = descriptor;
    beanCfgPanel.setDescriptor(descriptor.getBeanPool());
    // Stateful is checked before entity. Both types supply a thread pool and a connection pool,
    // and other types leave these two sub-panels as they were.
    if(descriptor instanceof Jeus30StatefulEjbDescriptor){
      threadCfgPanel.setDescriptor(((Jeus30StatefulEjbDescriptor)descriptor).getThreadPool());
      conCfgPanel.setDescriptor(((Jeus30StatefulEjbDescriptor)descriptor).getConPool());
    }
    else if(descriptor instanceof Jeus30EntityEjbDescriptor){
      threadCfgPanel.setDescriptor(((Jeus30EntityEjbDescriptor)descriptor).getThreadPool());
      conCfgPanel.setDescriptor(((Jeus30EntityEjbDescriptor)descriptor).getConPool());
    }
    setDescriptorView();
  }

}
