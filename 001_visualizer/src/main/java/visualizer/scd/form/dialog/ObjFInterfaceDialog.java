/*
 * Opens a dialog for a class object edited as a framework interface. It tracks open dialogs in two
 * static lists: each dialog and its object are added together in the constructor and removed
 * together in windowClosing, so equal positions always pair up. findDialog and contains let
 * callers look up an open dialog by its object.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.scd.data.object.ObjClassT;

public class ObjFInterfaceDialog extends DefaultDialog {
    protected ObjFInterfacePanel  fInterfacePanel;
    protected ObjClassT      objClass;
    protected static Vector classDialogs = new Vector();
    protected static Vector objClasses   = new Vector();
    public ObjFInterfaceDialog(Frame frame, ObjClassT _objClass) {
        super(frame);
        this.objClass = _objClass;
        classDialogs.addElement(this);
        objClasses.addElement(_objClass);
        fInterfacePanel   = new ObjFInterfacePanel(this, _objClass);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", fInterfacePanel);
        setRelativeLocation();
    }
    public static ObjFInterfaceDialog findDialog(ObjClassT classT) {
        // indexOf compares with equals and returns the first match. It returns -1 when no dialog
        // is open for the object.
        int index = objClasses.indexOf(classT);
        if (index == -1) return null;
        return (ObjFInterfaceDialog)classDialogs.elementAt(index);
    }
    public static boolean contains(ObjClassT classT) {
        return objClasses.contains(classT);
    }
    public void windowClosing(WindowEvent e) {
        // Removing from both lists keeps the remaining entries paired by position.
        classDialogs.removeElement(this);
        objClasses.removeElement(objClass);
        dispose();
    }
}
