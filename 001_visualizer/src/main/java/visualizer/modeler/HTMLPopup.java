/*
 * Popup menu for an HTML figure. Open File, Set Path and Delete go straight to the controller,
 * which tells them apart by action command. Edit is handled here and opens the controller's editor
 * at the popup point.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.GraphicController;

public final class HTMLPopup extends Popup implements ActionListener {

  public HTMLPopup(GraphicController pcController) {
    super("HTML Popup", pcController);
    JMenuItem mitem_openfile = new JMenuItem("Open File");
    mitem_openfile.addActionListener(pcController);
    mitem_openfile.setActionCommand("OpenFile");
    _popupPtr.add(mitem_openfile);
    JMenuItem mitem_setpath = new JMenuItem("Set Path");
    mitem_setpath.addActionListener(pcController);
    mitem_setpath.setActionCommand("SetPath");
    _popupPtr.add(mitem_setpath);
    JMenuItem mitem2 = new JMenuItem("Edit");
    // Edit has no explicit action command, so its command is its label text "Edit", which
    // actionPerformed tests for.
    mitem2.addActionListener(this);
    _popupPtr.add(mitem2);
    JMenuItem mitem_delete = new JMenuItem("Delete");
    mitem_delete.addActionListener(pcController);
    _popupPtr.add(mitem_delete);
  }

  public void actionPerformed(ActionEvent pcEvent) {
    String comm;
    // Every item routed here clears the popup flag and marks the diagram dirty before its command
    // is checked.
    _controller._popupflag = false;
    _controller.setDirtyFlag();
    comm = pcEvent.getActionCommand();
    if (comm.equals("Edit")) {
      CPoint tmp = new CPoint();
      tmp.x = _controller.popupX(); tmp.y = _controller.popupY();
      _controller.startEditor(tmp);
    }
  }
}
