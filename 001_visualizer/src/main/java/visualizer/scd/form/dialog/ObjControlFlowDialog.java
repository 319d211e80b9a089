/*
 * Shows a control-flow editing panel in a dialog and keeps a registry, shared by all instances, of
 * open dialogs and the control flows they edit. The constructor adds the dialog and its control
 * flow at the same index of two parallel static vectors, which findDialog uses to return the
 * dialog for a given control flow. windowClosing removes both entries before disposing.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.scd.data.object.ObjControlFlowT;

public class ObjControlFlowDialog extends DefaultDialog implements WindowListener {
    protected ObjControlFlowPanel controlflowPanel;
    protected ObjControlFlowT controlflow;
    
    protected static Vector controlflowDialogs = new Vector();
    protected static Vector controlflows = new Vector();
    

    public ObjControlFlowDialog(Frame owner, ObjControlFlowT controlflow) {
        super(owner);
        this.controlflow = controlflow;
        controlflowDialogs.addElement(this);
        controlflows.addElement(controlflow);
        controlflowPanel = new ObjControlFlowPanel(this, controlflow);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(BorderLayout.CENTER, controlflowPanel);
        setRelativeLocation();
    }
    
    public static ObjControlFlowDialog findDialog(ObjControlFlowT controlflow) {
        int index = controlflows.indexOf(controlflow);
        // A control flow with no registered dialog gives index -1 and a null result, never an
        // exception.
        if(index == -1) {
            return null;
        } else {
            return (ObjControlFlowDialog)controlflowDialogs.elementAt(index);
        }
    }
    
    public static boolean contains(ObjControlFlowT controlflow) {
        return controlflows.contains(controlflow);
    }

    /**
     * The event is not read, so callers may pass null. Removing from both vectors first means
     * contains returns false for this control flow once the dialog has closed.
     */
    public void windowClosing(WindowEvent e) {
        controlflowDialogs.removeElement(this);
        controlflows.removeElement(controlflow);
        dispose();
    }
}
