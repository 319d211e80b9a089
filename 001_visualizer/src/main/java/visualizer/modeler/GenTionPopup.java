/*
 * Popup menu for a generalization figure with Name and Delete items: Delete goes straight to the
 * controller, while Name comes back to this popup's actionPerformed.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.GraphicController;

public final class GenTionPopup extends Popup implements ActionListener {

  public GenTionPopup(GraphicController pcController) {
    super("GenTion Popup", pcController);
    JMenuItem mitem2 = new JMenuItem("Name");
    mitem2.addActionListener(this);
    _popupPtr.add(mitem2);
    JMenuItem mitem_delete = new JMenuItem("Delete");
    mitem_delete.addActionListener(pcController);
    _popupPtr.add(mitem_delete);
  }

  /**
   * Any item routed here clears the controller's popup flag and marks the diagram dirty.
   */
  public void actionPerformed(ActionEvent pcEvent) {
    String comm;
    _controller._popupflag = false;
    _controller.setDirtyFlag();
    comm = pcEvent.getActionCommand();
  }
}
