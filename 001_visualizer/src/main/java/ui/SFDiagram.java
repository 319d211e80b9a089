/*
 * Opens a single "Servlet Flow Diagram" internal frame on a desktop pane, using a static flag so
 * that only one exists until it is closed. Construction sets the shared main panel and desktop,
 * builds the frame and may reverse-engineer a given class and method. The DiagramCommon callbacks
 * here do nothing.
 */
package ui;

import java.awt.BorderLayout;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import visualizer.figure.GraphicController;
import visualizer.modeler.SFDiagrammer;

public class SFDiagram extends JPanel implements DiagramCommon {

    /**********     Parameter Definitions     ***********/

    public static MainPanel mainPanel;
    protected JDesktopPane pnlDesk;
    protected static JInternalFrame interFrame = null;

    /**
     * Shared by all instances: true from a successful construction until the frame's closed event
     * runs Closing.
     */
    private static boolean isOnlyOne = false;

    /**********     Constructor Functions     ***********/

    public SFDiagram(MainPanel main, JDesktopPane desk, String className,
                     String methodName) {
        super(new BorderLayout());
        // A second construction while a frame is open returns an empty panel; selectedPanel shows
        // the open frame.
        if (isOnlyOne)
            return;
        isOnlyOne = true;

        // mainPanel is static, so this assignment changes it for every instance.
        this.mainPanel = main;
        this.pnlDesk = desk;

        init(className, methodName);
    }

    /**********         Other Functions       ***********/

    public void init(String className, String methodName) {
        // interFrame is static and is replaced on each init; selectedPanel shows whichever frame
        // was built last.
        interFrame = new SFDiagrammer(mainPanel, this,
                                      "Servlet Flow Diagram");

        interFrame.addInternalFrameListener(new InternalFrameAdapter() {
            // Fires only after the frame is closed, so a new SFDiagram can build a fresh frame
            // from then on.
            public void internalFrameClosed(InternalFrameEvent e) {
                Closing();
            }
        });

        pnlDesk.add(interFrame);
        interFrame.setVisible(true);

        // Reverse engineering runs only when both the class and the method name are given.
        if (className != null && methodName != null)
            ( (SFDiagrammer) interFrame).doReverseEngineering(className,
                methodName);
    }

    protected void Closing() {
        isOnlyOne = false;
    }

    protected void selectedPanel() {
        interFrame.show();
    }

    public void registerComponent(String moduleName) {}

    public void replaceClassContentFor(String defMessageTo,
                                       GraphicController figCont) {

    }

    public void replaceComponentClassContentFor(String defMessageFrom,
                                                String defMessageTo, GraphicController compoCont) {
    }

}
