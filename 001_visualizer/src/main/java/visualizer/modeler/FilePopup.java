/*
 * Builds the popup menu for a file node. Open File, Set Path and Delete are sent to the controller
 * as its action listener; only Edit is handled here, by opening the controller's editor at the
 * point where the popup was opened.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.GraphicController;

/**
 * <p>Title: FilePopup</p>
 * <p>Description: This class creates a popup menu
 * for a file node in a diagram.</p>
 *
 */

public final class FilePopup extends Popup implements ActionListener {

  public FilePopup(GraphicController controller) {

    super("File Popup", controller);
    JMenuItem openFileB = new JMenuItem("Open File");
    openFileB.addActionListener(controller);
    openFileB.setActionCommand("OpenFile");
    _popupPtr.add(openFileB);

    JMenuItem setPathB = new JMenuItem("Set Path");
    setPathB.addActionListener(controller);
    setPathB.setActionCommand("SetPath");
    _popupPtr.add(setPathB);

    // No command is set, so Swing uses the label "Edit", which actionPerformed matches.
    JMenuItem editB = new JMenuItem("Edit");
    editB.addActionListener(this);
    _popupPtr.add(editB);

    // Also relies on its label, so the controller receives the command "Delete".
    JMenuItem _deleteB = new JMenuItem("Delete");
    _deleteB.addActionListener(controller);
    _popupPtr.add(_deleteB);

  }


  // ----------------------------------------------------------------------
  // Eventhandlers
  // ----------------------------------------------------------------------
  /**
   * action method called from the selected menu item process
   *
   * @param event ActionEvent
   */
  public void actionPerformed(ActionEvent event){
    // Every command resets the popup flag and marks the diagram dirty before the Edit check.
    _controller._popupflag = false;
    _controller.setDirtyFlag();
    String activity = event.getActionCommand();
    if(activity.equals("Edit")) {
      CPoint p = new CPoint();
      p.x=_controller.popupX();
      p.y=_controller.popupY();
      _controller.startEditor(p);
    }
  }

}
