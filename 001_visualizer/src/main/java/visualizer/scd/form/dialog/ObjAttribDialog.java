/*
 * Shows an attribute-editing panel in a dialog and keeps a registry, shared by all instances, of
 * which attributes have an open dialog. The constructor adds the dialog and its attribute at the
 * same index of two parallel static vectors, and windowClosing removes both entries before
 * disposing. Action listeners added here receive the OK event, which the panel passes on through
 * actionDispatch.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.scd.data.object.ObjAttributeT;

/**
 * The frame widget that displays the modifying GUI Panel.
 */
public class ObjAttribDialog extends DefaultDialog {
    protected Vector listeners = new Vector();
    protected ObjAttribPanel attribPanel;
    protected ObjAttributeT attribute;
    
    /**
     * Parallel to attribPositions: the dialog at index i edits the attribute at index i, so
     * entries must always be added and removed in pairs.
     */
    protected static Vector attribDialogs = new Vector();
    protected static Vector attribPositions = new Vector();

    public ObjAttribDialog(Frame owner, ObjAttributeT attribute) {
        super(owner);
        this.attribute = attribute;
        attribDialogs.addElement(this);
        attribPositions.addElement(attribute);
        attribPanel = new ObjAttribPanel(this, attribute);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(BorderLayout.CENTER, attribPanel);
        setRelativeLocation();        
    }
    
    public static ObjAttribDialog findDialog(ObjAttributeT attribute) {
        // Vector.indexOf matches by equals; an attribute registered second gives index 1 and so
        // selects the second dialog.
        int index = attribPositions.indexOf(attribute);
        if(index == -1) {
            return null;
        } else {
            return (ObjAttribDialog)attribDialogs.elementAt(index);
        }
    }
    
    public static boolean contains(ObjAttributeT attribute) {
        return attribPositions.contains(attribute);
    }
    
    /**
     * The event argument is never read, which lets the panel close the dialog by passing null.
     */
    public void windowClosing(WindowEvent e) {
        attribDialogs.removeElement(this);
        attribPositions.removeElement(attribute);
        dispose();
    }
    
    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }
    
    public void removeActionListener(ActionListener l) {
        listeners.removeElement(l);
    }
    
    public void actionDispatch(ActionEvent ae) {
        Vector targets;
        synchronized (this) {
            // Only the copy is taken under the lock, and the loop walks that copy, so a listener
            // that adds or removes listeners during actionPerformed does not disturb this
            // dispatch.
            targets = (Vector)listeners.clone();
        }
        for(int i = 0; i < targets.size(); i++) {
            ((ActionListener)targets.elementAt(i)).actionPerformed(ae);
        }
    }
}
