/*
 * Class-diagram Modeler that builds its own SCDController and forwards tree-panel and
 * reverse-engineering calls to it.
 */
package visualizer.modeler;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ui.DiagramCommon;

public class SCDiagrammer extends Modeler {

	public SCDiagrammer(JFrame gParent, DiagramCommon dp, String windowTitle) {

		super(windowTitle, dp);
		
		controller = new SCDController(gParent, this);
	}
	
	public void setTreePanel (JPanel jp) {
		controller.setTreePanel (jp);		
	}
	
	public void doReverseEngineering () {
		controller.doReverseEngineering();		
	}
}
