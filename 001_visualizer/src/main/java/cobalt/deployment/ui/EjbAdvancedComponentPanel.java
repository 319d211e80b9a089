/*
 * Lays out the advanced view of an EJB descriptor as a vertical stack of sub-panels: EJB
 * references, environment entries and resource references are always present, and a
 * container-managed-field panel is added only for entity beans. setDescriptor pushes each list
 * from the descriptor into its sub-panel and then calls setDescriptorView, which adds or removes
 * the extra row.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class EjbAdvancedComponentPanel extends JPanel {
  // panels to be added in this panel
  EjbDescriptor descriptor;
  GridBagLayout advancedLayout = new GridBagLayout();
  /**
   * One constraints object is shared for every child; GridBagLayout.setConstraints stores a copy,
   * so changing gridy after each call does not move the children already placed.
   */
  GridBagConstraints c = new GridBagConstraints();
  EjbReferencePanel ejbRefPanel = new EjbReferencePanel();
  EnvEntryPanel envPanel = new EnvEntryPanel();
  ResourceReferencePanel resRefPanel = new ResourceReferencePanel();
  ContainerManagedFieldPanel cmPanel = new ContainerManagedFieldPanel();

  //Construct the panel
  public EjbAdvancedComponentPanel() {
    this(null);
  }

  public EjbAdvancedComponentPanel(EjbDescriptor desc) {
    this.descriptor = desc;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }


  //Component initialization
  private void jbInit() throws Exception  {
    setLayout(advancedLayout);
    // place panels in GridBagLayout
    c.anchor = GridBagConstraints.NORTHWEST;
    advancedLayout.setConstraints(ejbRefPanel, c);
    ejbRefPanel.setPreferredSize(new Dimension(350, 160));
    envPanel.setPreferredSize(new Dimension(350, 160));
    resRefPanel.setPreferredSize(new Dimension(350, 160));
    add(ejbRefPanel);
    c.gridy = 1;
    advancedLayout.setConstraints(envPanel, c);
    add(envPanel);
    c.gridy = 2;
    advancedLayout.setConstraints(resRefPanel, c);
    add(resRefPanel);
    // Without a descriptor (the no-argument constructor) the sub-panels stay empty until
    // setDescriptor is called.
    if(descriptor != null) {
      setDescriptor(descriptor);
    }
  }

  /**
  * resets panels based on descriptors
  */
  void setDescriptorView() {
    // Removing first means that switching from an entity to a session descriptor drops the field
    // panel; removing a component that is not a child has no effect.
    remove(cmPanel);
    if(descriptor instanceof EntityEjbDescriptor) {
      System.out.println("EjbAdvancedComponentPanel's descriptor : " + descriptor);
      // Row 3 places the field panel directly under the resource reference panel at row 2.
      c.gridy = 3;
      cmPanel.setPreferredSize(new Dimension(350, 160));
      advancedLayout.setConstraints(cmPanel, c);
      add(cmPanel);
      cmPanel.setDescriptor(((EntityEjbDescriptor)descriptor).getFields());
    }
  }

  /**
   * The argument must be non-null because its reference, env and resource lists are read at once.
   */
  public void setDescriptor(EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    ejbRefPanel.setDescriptor(descriptor.getEjbReferences());
    envPanel.setDescriptor(descriptor.getEnvs());
    resRefPanel.setDescriptor(descriptor.getResources());
    setDescriptorView();
  }
}
