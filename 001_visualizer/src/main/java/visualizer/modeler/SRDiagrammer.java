/*
 * Wraps an SRDController in a Modeler window, passing tree-panel setup and reverse-engineered
 * diagram layout straight to that controller.
 */
package visualizer.modeler;

import javax.swing.JFrame;
import javax.swing.JPanel;

import ui.DiagramCommon;

public class SRDiagrammer extends Modeler {
	public SRDiagrammer(JFrame f, DiagramCommon dc, String s) {
		super(s, dc);
        controller = new SRDController(f, this);
    }    

	public void setTreePanel(JPanel tp) {
		controller.setTreePanel(tp);
	}

	public void doReverseEngineering () {
		controller.doReverseEngineering();
	}

}
