/*
 * An internal frame for one diagram. It keeps a back reference to its owning DiagramCommon and a
 * package name that starts as "default". The four true flags make it resizable, closable,
 * maximizable and iconifiable. getGraphicController returns null until the controller field is
 * assigned.
 */
package visualizer.modeler;

import java.awt.Color;

import javax.swing.JInternalFrame;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

import ui.DiagramCommon;

import visualizer.figure.GraphicController;

public class Modeler extends JInternalFrame {

  GraphicController controller;
  public String packageName;
  public DiagramCommon mother;

  public Modeler(String title, DiagramCommon mother) {
    super(title, true, true, true, true);
    this.mother = mother;
    packageName = "default";
    setBackground(Color.lightGray);
    setBorder(new CompoundBorder(new EtchedBorder(),new LineBorder(new Color(100,0,200),2)));
    controller = null;
  }

  public GraphicController getGraphicController() { return controller; }

}
