package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.GraphicController;

/**
 * <p>Title: DBPopup</p>
 * <p>Description: This class creates a popup menu
 * for a database node in a diagram.</p>
 *
 */
public final class DBPopup extends Popup implements ActionListener {

  /**
   * Popup for a database node. Schema and Delete are handled by the controller.
   */
  public DBPopup(GraphicController controller) {

    super("DB Popup", controller);

    JMenuItem schemaB = new JMenuItem("Schema");
    schemaB.addActionListener(controller);
    schemaB.setActionCommand("Schema");
    _popupPtr.add(schemaB);

    // No command is set, so the label "Edit" is the command matched in actionPerformed.
    JMenuItem editB = new JMenuItem("Edit");
    editB.addActionListener(this);
    _popupPtr.add(editB);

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
    // The editor opens at the position saved when the popup opened.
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
