package visualizer.cd.form.classDiagram;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Popup menu of a relation on the draw area: opens its specification or deletes it. show takes
 * the relation or its position, whichever the view controller has at hand.
 */
public class ObjPopupMenu extends JPopupMenu implements ActionListener {
    protected ObjDrawArea drawArea;
    protected ObjEntityVC entity;
    protected JMenuItem miSpec;
    protected JMenuItem miDelete;

    public ObjPopupMenu(ObjDrawArea drawArea) {
        this.drawArea = drawArea;
        miSpec = new JMenuItem("Specification...");
        miDelete = new JMenuItem("Delete");
        miSpec.addActionListener(this);
        miDelete.addActionListener(this);
        add(miSpec);
        add(miDelete);
    }

    public void show(Object target, Component invoker, int x, int y) {
        entity = null;
        for (Enumeration e = drawArea.entities.elements(); e.hasMoreElements();) {
            ObjEntityVC vc = (ObjEntityVC)e.nextElement();
            if (drawArea.positionOf(vc) == target || drawArea.entityOf(vc) == target)
                entity = vc;
        }
        if (entity != null)
            show(invoker, x, y);
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == miSpec) {
            drawArea.editor.openSpec(drawArea.entityOf(entity));
        } else if (event.getSource() == miDelete) {
            entity.delete();
            drawArea.reconstruct();
        }
    }
}
