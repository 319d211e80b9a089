/*
 * Opens the System Class Diagram as an SCDiagrammer internal frame on the desktop, allowing one
 * such frame at a time. The static flag isOnlyOne is set by the first construction and cleared by
 * Closing when the frame closes, so constructions in between build nothing. mainPanel and
 * interFrame are static, so every instance reaches the same explorer and frame.
 */
package ui;

import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import visualizer.figure.GraphicController;
import visualizer.modeler.SCDiagrammer;

public class SystemDiagram extends JPanel implements DiagramCommon {
    public static MainPanel mainPanel;
    protected JDesktopPane pnlDesk;
    protected static JInternalFrame interFrame;

    private static boolean	isOnlyOne = false;

    public SystemDiagram(MainPanel mainPanel, JDesktopPane pnlDesk, boolean isReverse) {
	super(new BorderLayout());

	if (!isOnlyOne) {
	    isOnlyOne = true;
	    SystemDiagram.mainPanel = mainPanel;
	    this.pnlDesk = pnlDesk;

	    init(isReverse);
	} else {
	    // A second instance builds nothing; selectedPanel shows the open frame.
	    return;
	}
    }

    public void init(boolean isReverse) {
	// Resets the explorer's SCD tree node before the new diagram is built.
	mainPanel.explore.resetTreeNode(new String("SCD"));

	interFrame = new SCDiagrammer(mainPanel, this, "System Class Diagram");
	interFrame.addInternalFrameListener(new InternalFrameAdapter() {
		public void internalFrameClosed(InternalFrameEvent ife) {
		    Closing();
		}
	    });

	pnlDesk.add(interFrame);
	interFrame.setVisible(true);

	// Reverse engineering runs only after the frame is on the desktop and visible.
	if (isReverse == true) {
	    ((SCDiagrammer)interFrame).doReverseEngineering();
	}
    }

    protected void Closing() {
	isOnlyOne = false;
    }

    protected void selectedPanel() {
	interFrame.show();
    }

    /**
     * Forwards to the explorer under the SCD key.
     */
    public void replaceClassContentFor(String classKey, GraphicController cls) {
	mainPanel.explore.replaceClassContentFor(new String("SCD"), classKey, cls);
    }


    // no implementation
    public void registerComponent(String classKey) {
    }

    public void replaceComponentClassContentFor(String componetName, String classKey, GraphicController cls) {
    }
}
