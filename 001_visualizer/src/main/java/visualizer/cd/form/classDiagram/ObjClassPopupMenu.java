package visualizer.cd.form.classDiagram;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import visualizer.cd.data.object.ObjClassT;
import visualizer.cd.form.dialog.ObjClassDialog;

/**
 * Popup menu of a class on the draw area: opens the class dialog on its attributes or on its
 * operations, or deletes the class.
 */
public class ObjClassPopupMenu extends JPopupMenu implements ActionListener {
    protected ObjDrawArea drawArea;
    protected ObjClassT objClass;
    protected JMenuItem miAttributes;
    protected JMenuItem miOperations;
    protected JMenuItem miDelete;

    public ObjClassPopupMenu(ObjDrawArea drawArea) {
        this.drawArea = drawArea;
        miAttributes = new JMenuItem("Attributes...");
        miOperations = new JMenuItem("Operations...");
        miDelete = new JMenuItem("Delete");
        miAttributes.addActionListener(this);
        miOperations.addActionListener(this);
        miDelete.addActionListener(this);
        add(miAttributes);
        add(miOperations);
        addSeparator();
        add(miDelete);
    }

    public void show(Object target, Component invoker, int x, int y) {
        objClass = (ObjClassT)target;
        show(invoker, x, y);
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == miDelete) {
            objClass.model.deleteClass(objClass);
            drawArea.reconstruct();
            return;
        }
        ObjClassDialog dialog = ObjClassDialog.findDialog(objClass);
        if (dialog == null)
            dialog = new ObjClassDialog((Frame)SwingUtilities.getAncestorOfClass(Frame.class, drawArea),
                                        objClass, event.getSource() == miAttributes);
        dialog.setVisible(true);
    }
}
