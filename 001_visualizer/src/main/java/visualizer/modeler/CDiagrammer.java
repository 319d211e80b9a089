package visualizer.modeler;

import extractor.component.CompModel;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ui.DiagramCommon;

/**
 * Modeler for component diagrams, backed by a CDController.
 */
public class CDiagrammer extends Modeler {

  public CDiagrammer(JFrame f, DiagramCommon rsgui,
                      String s) {
    super(s, rsgui);
    this.controller = new CDController(f, this);
  }

  public void setTreePanel(JPanel treePanel){
    controller.setTreePanel(treePanel);
  }

  /**
   * Diagram controller call doReverseEngineering with Object obj
   * If obj is ComponentModel instance
   * Set component model and call doReverseEngineering
   * @param obj Object
   */
  public void doReverseEngineering(Object obj) {
    // The class name must match exactly, so subclasses are ignored. A null obj throws
    // NullPointerException.
    if ( !(obj.getClass().getName().equals(
        "extractor.component.CompModel") ) )
      return;

    CompModel cm = (CompModel) obj;
    ( (CDController) controller).setComponentModel(cm);
    // The model has to be set before this call, or nothing is drawn.
    controller.doReverseEngineering();
  }

}
