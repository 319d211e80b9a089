/*
 * Sequence-diagram Modeler that builds an SFDController and forwards tree-panel and
 * reverse-engineering requests to it.
 */
package visualizer.modeler;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ui.DiagramCommon;

public class SFDiagrammer extends Modeler {

	public SFDiagrammer(JFrame gParent, DiagramCommon dp, String windowTitle) {

		super(windowTitle, dp);
		
		controller = new SFDController(gParent, this);
	}
	
	public void setTreePanel (JPanel jp) {
		controller.setTreePanel (jp);	
	}
	
	public void doReverseEngineering (String className, String methodName) {
		((SFDController)controller).setClassNameAndMethodNameToReverse(className, methodName);
		// The class and method are stored on the controller first, because doReverseEngineering
		// reads only those fields.
		controller.doReverseEngineering();
	}
}
