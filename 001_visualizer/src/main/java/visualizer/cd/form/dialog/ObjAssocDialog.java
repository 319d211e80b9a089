/*
 * Edit window for one ObjAssociationT, holding an ObjAssocPanel. The static Vectors assocDialogs
 * and associations form a registry of open dialogs: the constructor appends both at matching
 * positions and windowClosing removes both. findDialog uses that pairing to map an association to
 * its window.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.cd.data.object.ObjAssociationT;

/**
 * 
 * "ObjAssociationT" 객체의 데이터를 모델링하기 위해 필요한 Dialog 창 객체 클래스.
 * 
 *
 */
public class ObjAssocDialog extends DefaultDialog implements WindowListener {

    protected ObjAssocPanel assocPanel;

    protected ObjAssociationT association;

    protected static Vector assocDialogs = new Vector();

    protected static Vector associations = new Vector();

    public ObjAssocDialog(Frame parent, ObjAssociationT association) {
        super(parent);
        this.association = association;
        assocDialogs.addElement(this);
        associations.addElement(association);
        assocPanel = new ObjAssocPanel(this, association);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", assocPanel);
        setRelativeLocation();
    }

    /**
     * indexOf compares with equals. Returns null when no registered dialog edits this association.
     */
    public static ObjAssocDialog findDialog(ObjAssociationT association) {
        int index = associations.indexOf(association);
        if (index == -1)
            return null;
        else
            return (ObjAssocDialog) assocDialogs.elementAt(index);
    }

    public static boolean contains(ObjAssociationT association) {
        return associations.contains(association);
    }

    /**
     * Drops both registry entries before disposing, so contains reports false for this association
     * afterwards.
     */
    public void windowClosing(WindowEvent e) {
        assocDialogs.removeElement(this);
        associations.removeElement(association);
        dispose();
    }
}
