/*
 * Builds the popup menu for a component node. Show Classes, Home Name, Remote Name and Delete go
 * to the controller as its action listener, while Component Name is handled here and opens the
 * controller's editor at the stored popup point. The Edit entry is a submenu that only groups the
 * three name items.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.GraphicController;

/**
 * <p>Title: ComponentPopup</p>
 * <p>Description: This class creates a popup menu
 * for a component node in a diagram.</p>
 *
 */

public class ComponentPopup extends Popup implements ActionListener {
  public JMenuItem sqlB;
  public ComponentPopup(GraphicController controller) {
    super("Class Popup", controller);

    JMenuItem showClassesB = new JMenuItem("Show Classes");
    showClassesB.addActionListener(controller);
    showClassesB.setActionCommand("ShowClasses");
    _popupPtr.add(showClassesB);

    JMenu editM = new JMenu("Edit");
    _popupPtr.add(editM);

    // The command is set to "Edit" instead of the label so that actionPerformed below can match
    // it.
    JMenuItem compNameB = new JMenuItem("Component Name");
    compNameB.addActionListener(this);
    compNameB.setActionCommand("Edit");
    editM.add(compNameB);

    // Home Name and Remote Name send their commands to the controller, not to this menu.
    JMenuItem homeNameB = new JMenuItem("Home Name");
    homeNameB.addActionListener(controller);
    homeNameB.setActionCommand("HomeName");
    editM.add(homeNameB);

    JMenuItem remoteNameB = new JMenuItem("Remote Name");
    remoteNameB.addActionListener(controller);
    remoteNameB.setActionCommand("RemoteName");
    editM.add(remoteNameB);


    // Without an explicit command, the controller receives the label "Delete".
    JMenuItem deleteB = new JMenuItem("Delete");
    deleteB.addActionListener(controller);
    _popupPtr.add(deleteB);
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
