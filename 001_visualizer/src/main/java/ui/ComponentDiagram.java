/*
 * Hosts at most one component-diagram internal frame at a time. The first instance creates the
 * diagrammer frame on the desktop, reverse-engineers a model into it when one is given, and
 * registers a close listener that frees the slot. The guard flag, the main panel and the frame are
 * static, so later instances share the open frame, and selectedPanel brings it forward. Component
 * registrations go to the explore tree under the CD branch, and class content under SCD.
 */
package ui;

import extractor.component.CompModel;

import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import visualizer.figure.GraphicController;
import visualizer.modeler.CDiagrammer;

public class ComponentDiagram extends JPanel implements DiagramCommon {

  public static MainPanel mainPanel;
	protected JDesktopPane pnlDesk;

  protected static JInternalFrame interFrame = null;

	private static boolean isOnlyOne = false;

  public ComponentDiagram(MainPanel pMainPanel, JDesktopPane pDesk, CompModel model) {

    super(new BorderLayout());
		// While one diagram is open, a new instance stays empty; selectedPanel shows the open
		// diagram.
		if(!isOnlyOne) {

			isOnlyOne			= true;
			mainPanel 		= pMainPanel;
      pnlDesk 			= pDesk;

			init(model);
		}
  }

	/**
	 * Clears the CD branch of the explore tree first, so nodes from an earlier diagram don't
	 * remain. A null model leaves the new frame empty.
	 */
	public void init(Object model) {

		// reset new diagram
		mainPanel.explore.resetTreeNode(new String("CD"));

    interFrame = new CDiagrammer(mainPanel, this, "Component Diagram");
		interFrame.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosed(InternalFrameEvent e) {
				Closing();
			}
		});
		
		pnlDesk.add(interFrame);

		interFrame.setVisible(true);
	
		if(model != null)
			((CDiagrammer)interFrame).doReverseEngineering(model);
	}

	protected void Closing() {
		isOnlyOne = false;
	}

  protected void selectedPanel() {
			interFrame.show();
	}

	public void replaceClassContentFor(String component, GraphicController gEditor) {
	}

	public void replaceComponentClassContentFor(String component, String cls, GraphicController gEditor) {
		// insert graph node in explore panel
		mainPanel.explore.replaceComponentClassContentFor(new String("SCD"), component, cls, gEditor);
	}

	public void registerComponent(String component) {
		// insert graph node in explore panel
		mainPanel.explore.registerComponent(new String("CD"), component);
	}

}
