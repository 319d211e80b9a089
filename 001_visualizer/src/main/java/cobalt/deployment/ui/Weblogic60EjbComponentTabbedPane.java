/*
 * Shows one WebLogic 6.0 EJB descriptor as three tabs along the bottom: a bean-specific panel, a
 * references panel and a transaction panel. setDescriptor hands the descriptor to the reference
 * and transaction panels first, then picks the bean panel from the descriptor's runtime type and
 * shows it in the first tab under a matching title. The three bean panels are created on first use
 * and kept for later descriptors.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatelessEjbDescriptor;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class Weblogic60EjbComponentTabbedPane extends JTabbedPane {
    boolean DEBUG = true;
    void info(String msg) {
        if (DEBUG) System.out.println(getClass().getName()+"> "+msg);
    }


    /**
     * Each of these three stays null until addEjbPanel first needs it and is then reused, so
     * switching between descriptors of the same kind keeps one panel.
     */
    Weblogic60StatelessEjbComponentPanel stlEjbPanel=null;
    Weblogic60StatefulEjbComponentPanel stfEjbPanel=null;
    Weblogic60EntityEjbComponentPanel entityEjbPanel=null;

    Weblogic60ReferenceConfigPanel refPanel=new Weblogic60ReferenceConfigPanel();
    Weblogic60TransactionPanel ctPanel=new Weblogic60TransactionPanel();

    Weblogic60EjbDescriptor descriptor;

    JScrollPane ejbPane=new JScrollPane();

  public Weblogic60EjbComponentTabbedPane() {
      this(null);
  }
  /**
   * Only stores the descriptor; no tab is filled until setDescriptor is called.
   */
  public Weblogic60EjbComponentTabbedPane(Weblogic60EjbDescriptor descriptor) {
      this.descriptor=descriptor;
      jbInit();
  };
  void jbInit() {
      setTabPlacement(JTabbedPane.BOTTOM);
      // Tab index 0 is the one whose title addEjbPanel replaces with the bean kind.
      this.add(ejbPane,"EJB");

      JScrollPane spref=new JScrollPane();
      spref.getViewport().add(refPanel);
      this.add(spref, "References");

      JScrollPane spct=new JScrollPane();
      spct.getViewport().add(ctPanel);
      this.add(spct, "Transaction");
  };
  /**
   * Tests stateless, then entity, then stateful; when the descriptor matches none of them, or is
   * null, the first tab keeps whatever view and title it had before.
   */
  void addEjbPanel() {
      if(descriptor instanceof Weblogic60StatelessEjbDescriptor) {
          if(stlEjbPanel ==null) {
              stlEjbPanel =new Weblogic60StatelessEjbComponentPanel();
          }
         stlEjbPanel.setDescriptor((Weblogic60StatelessEjbDescriptor)descriptor);
         ejbPane.getViewport().setView(stlEjbPanel);
         this.setTitleAt(0,"Stateless");
      } else

      if(descriptor instanceof Weblogic60EntityEjbDescriptor) {
          if(entityEjbPanel ==null) {
              entityEjbPanel =new Weblogic60EntityEjbComponentPanel();

          }
         entityEjbPanel.setDescriptor((Weblogic60EntityEjbDescriptor)descriptor);
         ejbPane.getViewport().setView(entityEjbPanel);
         this.setTitleAt(0,"Entity");
      } else

      if(descriptor instanceof Weblogic60StatefulEjbDescriptor) {
          if(stfEjbPanel ==null) {
              stfEjbPanel = new Weblogic60StatefulEjbComponentPanel();

          }
        stfEjbPanel.setDescriptor((Weblogic60StatefulEjbDescriptor)descriptor);
         ejbPane.getViewport().setView(stfEjbPanel);
         this.setTitleAt(0,"Stateful");
      };

  };
  void setDescriptorView() {
      addEjbPanel();
  };

  /**
   * The reference and transaction panels receive the new descriptor before the bean tab is
   * rebuilt.
   */
  public void setDescriptor(Weblogic60EjbDescriptor descr) {
      descriptor=descr;
      refPanel.setDescriptor(descriptor);
      ctPanel.setDescriptor(descriptor);
      setDescriptorView();
  };

}
