/*
 * Opens a single "System Resource Diagram" internal frame on a desktop pane, guarded by a static
 * flag that closing the frame clears. The explorer tree node for "SRD" is reset before the frame
 * is built, and reverse engineering runs when the constructor's flag is true. Class content
 * replacement is forwarded to the explorer under the same "SRD" key.
 */
package ui;

import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import visualizer.figure.GraphicController;
import visualizer.modeler.SRDiagrammer;

public class SRDiagram extends JPanel implements DiagramCommon {

    /**********     Parameter Definitions     ***********/

    public static MainPanel mainPanel;
    protected JDesktopPane pnlDesk;
    protected static JInternalFrame interFrame = null;

    private static boolean isOnlyOne = false;

    /**********     Constructor Functions     ***********/

    public SRDiagram(MainPanel main, JDesktopPane desk, boolean isReverse) {
        super(new BorderLayout());
        // A repeat construction while a frame is open builds nothing; selectedPanel shows the
        // open frame.
        if (isOnlyOne)
            return;
        isOnlyOne = true;

        // Static field: this assignment changes mainPanel for every instance, and init reads it
        // right after.
        this.mainPanel = main;

        this.pnlDesk = desk;

        init(isReverse);
    }

    /**********         Other Functions       ***********/

    public void init(boolean isReverse) {

        // Runs before the new frame is built, each time a diagram opens.
        mainPanel.explore.resetTreeNode(new String("SRD"));

        interFrame = new SRDiagrammer(mainPanel, this,
                                      "System Resource Diagram");

        interFrame.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent e) {
                // Clears the single-instance flag only once the frame is fully closed, letting the
                // next SRDiagram build a new frame.
                Closing();
            }
        });

        pnlDesk.add(interFrame);
        interFrame.setVisible(true);

        if (isReverse) {
            ( (SRDiagrammer) interFrame).doReverseEngineering();
        }
    }

    protected void Closing() {
        isOnlyOne = false;
    }

    protected void selectedPanel() {
        interFrame.show();
    }

    public void replaceClassContentFor(String defMessageTo,
                                       GraphicController compoCont) {
        // Uses the same "SRD" key that init passes to resetTreeNode.
        mainPanel.explore.replaceClassContentFor(new String("SRD"),
                                                 defMessageTo, compoCont);
    }

    public void registerComponent(String moduleName) {}

    public void replaceComponentClassContentFor(String defMessageFrom,
                                                String defMessageTo, GraphicController compoCont) {

    }
}
