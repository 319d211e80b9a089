/*
 * Shows a class-editing panel in a dialog and keeps two parallel static vectors that map each open
 * dialog to the class it edits. The constructor registers both at the same index, findDialog and
 * contains look a class up by equals, and windowClosing removes both entries and disposes the
 * dialog.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.scd.data.object.ObjClassT;

public class ObjClassDialog extends DefaultDialog {
    protected ObjClassPanel classPanel;
    protected ObjClassT objClass;
    
    /**
     * Index i here belongs with index i of objClasses; the constructor and windowClosing always
     * change both together.
     */
    protected static Vector classDialogs = new Vector();
    protected static Vector objClasses = new Vector();
    
    
    
    public ObjClassDialog(Frame owner, ObjClassT objClass) {
        super(owner);
        this.objClass = objClass;
        classDialogs.addElement(this);
        objClasses.addElement(objClass);
        classPanel = new ObjClassPanel(this, objClass);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(BorderLayout.CENTER, classPanel);
        setRelativeLocation();
    }
    
    public static ObjClassDialog findDialog(ObjClassT objClass) {
        int index = objClasses.indexOf(objClass);
        if(index == -1) {
            return null;
        } else {
            return (ObjClassDialog)classDialogs.elementAt(index);
        }
    }
    
    public static boolean contains(ObjClassT objClass) {
        return objClasses.contains(objClass);
    }

    public void windowClosing(WindowEvent e) {
        classDialogs.removeElement(this);
        objClasses.removeElement(objClass);
        dispose();
    }
}
