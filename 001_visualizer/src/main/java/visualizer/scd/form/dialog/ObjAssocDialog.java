/*
 * Edit window for one association, holding an ObjAssocPanel. The window is registered in two
 * static vectors kept in step by index: the dialog in one and its association in the other.
 * findDialog and contains let callers reuse an open window for an association, and windowClosing
 * removes both entries and disposes the window.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import visualizer.scd.data.object.ObjAssociationT;

/*
 *関連　ダイアログ
 */

public class ObjAssocDialog extends DefaultDialog implements WindowListener {
    /*
     * Variables
     */
    protected ObjAssocPanel assocPanel;
    protected ObjAssociationT association;

    // 各属性ウィンドウの参照
    protected static Vector assocDialogs = new Vector(); // of ObjAssocDialog
    // それぞれの属性ウィンドウに対応するモデルデータ
    protected static Vector associations = new Vector(); // of ObjAssociationT

    /*
     * Methods
     */

    public ObjAssocDialog(Frame parent, ObjAssociationT association) {
        super(parent);
        this.association = association;
        // The two vectors are appended together, so index i in each refers to the same window.
        assocDialogs.addElement(this);
        associations.addElement(association);

        assocPanel = new ObjAssocPanel(this, association);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", assocPanel);

        setRelativeLocation();
    }

    /*
     * static methods
     */

    // 関連の属性ウィンドウが存在していればそれを返すメソッド

    public static ObjAssocDialog findDialog(ObjAssociationT association) {
        // If one association is registered more than once, indexOf finds the first entry, so the
        // earliest window is returned.
        int index = associations.indexOf(association);
        if (index == -1) {
            return null;
        } else {
            return (ObjAssocDialog)assocDialogs.elementAt(index);
        }
    }

    public static boolean contains(ObjAssociationT association) {
        return associations.contains(association);
    }

    /*
     * WindowListener interface methods
     */

    /**
     * Window クローズ 時に呼び出される
     */

    public void windowClosing(WindowEvent e) {
        // Removes the first matching entry from each vector, which keeps the two vectors aligned
        // by index.
        assocDialogs.removeElement(this);
        associations.removeElement(association);
        dispose(); // close
    }
}
