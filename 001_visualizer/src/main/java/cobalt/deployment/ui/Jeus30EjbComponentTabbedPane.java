/*
 * A tabbed pane that shows the panel for an EJB descriptor's bean type in the first tab and a
 * cluster panel in the "Cluster" tab. Entity descriptors also get a third "Method Config" tab.
 * setDescriptor picks the panels from the descriptor's runtime type, creating each panel the first
 * time it is needed and reusing it after that. Tab 0 is retitled to name the bean type.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Jeus30BMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30CMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30StatelessEjbDescriptor;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class Jeus30EjbComponentTabbedPane extends JTabbedPane {
  boolean DEBUG = true;
  void info(String s){ if(DEBUG) System.out.println(getClass().getName()+"> "+s); }

  Jeus30EjbDescriptor descriptor;
  Jeus30StatelessEjbComponentPanel stlEjbPanel = null;
  Jeus30StatefulEjbComponentPanel stfEjbPanel = null;
  Jeus30BMPEjbComponentPanel bmpEjbPanel = null;
  Jeus30CMPEjbComponentPanel cmpEjbPanel = null;
  Jeus30ClusterConfigPanel clusterPanel = new Jeus30ClusterConfigPanel();
  Jeus30BMPMethodConfigPanel bmpMtdPanel = null;
  Jeus30CMPMethodConfigPanel cmpMtdPanel = null;
  JScrollPane ejbPane = new JScrollPane();
  JScrollPane methodPane = new JScrollPane();
  JScrollPane clusterPane = new JScrollPane();
  
  public Jeus30EjbComponentTabbedPane() {
    this(null);
  }
  public Jeus30EjbComponentTabbedPane(Jeus30EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    jbInit();
  }
  
  /**
   * Tabs 0 ("EJB") and 1 ("Cluster") are always present, and anything that depends on the
   * descriptor goes after them.
   */
  void jbInit(){
    this.setTabPlacement(JTabbedPane.BOTTOM);
    this.setPreferredSize(new Dimension(390, 350));
    this.add(ejbPane, "EJB");
    this.add(clusterPane, "Cluster");
    clusterPanel = new Jeus30ClusterConfigPanel();
    clusterPane.getViewport().setView(clusterPanel);
    if(descriptor != null)setDescriptorView();
  }

  void addEjbPanel(){
    // The method tab at index 2 is removed first. This way switching to a session bean drops it,
    // and loading one entity descriptor after another does not stack duplicate tabs.
    if(getTabCount() > 2) removeTabAt(2);
    // If the descriptor matches none of these types, or is null, tab 0 keeps its previous view and
    // title.
    if(descriptor instanceof Jeus30StatelessEjbDescriptor) {
      if(stlEjbPanel == null) stlEjbPanel = new Jeus30StatelessEjbComponentPanel();
      stlEjbPanel.setDescriptor((Jeus30StatelessEjbDescriptor)descriptor);
      ejbPane.getViewport().setView(stlEjbPanel);
      setTitleAt(0, "Stateless");
    }
    else if(descriptor instanceof Jeus30StatefulEjbDescriptor) {
      if(stfEjbPanel == null) stfEjbPanel = new Jeus30StatefulEjbComponentPanel();
      stfEjbPanel.setDescriptor((Jeus30StatefulEjbDescriptor)descriptor);
      ejbPane.getViewport().setView(stfEjbPanel);
      setTitleAt(0, "Stateful");
    }
    else if(descriptor instanceof Jeus30EntityEjbDescriptor) {
      // Inserting at index 2 puts the method pane after "Cluster", and setTitleAt(2, ...) below
      // relies on that position.
      this.add(methodPane, 2);
      if(descriptor instanceof Jeus30CMPEjbDescriptor) {
        if(cmpEjbPanel == null) cmpEjbPanel = new Jeus30CMPEjbComponentPanel();
        if(cmpMtdPanel == null) cmpMtdPanel = new Jeus30CMPMethodConfigPanel();
        cmpEjbPanel.setDescriptor((Jeus30CMPEjbDescriptor)descriptor);
        ejbPane.getViewport().setView(cmpEjbPanel);
        setTitleAt(0, "ContainerManaged");
        cmpMtdPanel.setDescriptor((Jeus30CMPEjbDescriptor)descriptor);
        methodPane.getViewport().setView(cmpMtdPanel);
        setTitleAt(2, "Method Config");
      }
      else {
        if(bmpEjbPanel == null) bmpEjbPanel = new Jeus30BMPEjbComponentPanel();
        if(bmpMtdPanel == null) bmpMtdPanel = new Jeus30BMPMethodConfigPanel();
        bmpEjbPanel.setDescriptor((Jeus30BMPEjbDescriptor)descriptor);
        ejbPane.getViewport().setView(bmpEjbPanel);
        setTitleAt(0, "BeanManaged");
        bmpMtdPanel.setDescriptor((Jeus30BMPEjbDescriptor)descriptor);
        methodPane.getViewport().setView(bmpMtdPanel);
        setTitleAt(2, "Method Config");
      }
    }
  }

  public void setDescriptor(Jeus30EjbDescriptor descriptor){
    this.descriptor = descriptor;
    setDescriptorView();
  }
  void setDescriptorView(){
      addEjbPanel();
  }
}
