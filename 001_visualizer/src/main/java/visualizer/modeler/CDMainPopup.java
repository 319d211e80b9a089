/*
 * Builds the right-click menu for the diagram background and runs its drawing commands. Component,
 * Relation, Text, Note and Anchor reach actionPerformed here, which acts at the position the
 * controller stored when the menu opened. The Zoom items go straight to the controller, whose
 * listener receives the bare percentage as the command. Relation and Anchor draw nothing at once:
 * they turn off normal editing and arm an edge type, so the next press on a figure in CDController
 * starts that edge.
 */
package visualizer.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import visualizer.figure.CPoint;
import visualizer.figure.ComponentTemplate;
import visualizer.figure.Const;
import visualizer.figure.GraphicController;
import visualizer.figure.Note;

public final class CDMainPopup extends Popup implements ActionListener {

  public CDMainPopup(GraphicController controller) {
    super("Main Popup", controller);

    // No action command is set, so Swing uses the label "Component" as the command matched in
    // actionPerformed; the same holds for Relation.
    JMenuItem componentB = new JMenuItem("Component");
    componentB.addActionListener(this);
    _popupPtr.add(componentB);


    JMenuItem relationB = new JMenuItem("Relation");
    relationB.addActionListener(this);
    _popupPtr.add(relationB);

    JMenu etcM = new JMenu("Etc");
    _popupPtr.add(etcM);

    // The commands set here equal the labels and are the strings compared in actionPerformed.
    JMenuItem textB = new JMenuItem("Text");
    textB.addActionListener(this);
    textB.setActionCommand("Text");
    etcM.add(textB);

    JMenuItem noteB = new JMenuItem("Note");
    noteB.addActionListener(this);
    noteB.setActionCommand("Note");
    etcM.add(noteB);

    JMenuItem anchorB = new JMenuItem("Anchor");
    anchorB.addActionListener(this);
    anchorB.setActionCommand("Anchor");
    etcM.add(anchorB);

    JMenu sysM =  new JMenu("System");
    _popupPtr.add(sysM);

    JMenu changeRatio = new JMenu("Zoom");
    sysM.add(changeRatio);
    // Zoom items send the bare number, "100" down to "10", to the controller rather than to this
    // menu.
    JMenuItem ratio1nb = new JMenuItem("100 %");
    ratio1nb.setActionCommand("100");
    ratio1nb.addActionListener(_controller);
    changeRatio.add(ratio1nb);

    JMenuItem ratio2nb = new JMenuItem("90 %");
    ratio2nb.setActionCommand("90");
    ratio2nb.addActionListener(_controller);
    changeRatio.add(ratio2nb);

    JMenuItem ratio3nb = new JMenuItem("80 %");
    ratio3nb.setActionCommand("80");
    ratio3nb.addActionListener(_controller);
    changeRatio.add(ratio3nb);

    JMenuItem ratio4nb = new JMenuItem("70 %");
    ratio4nb.setActionCommand("70");
    ratio4nb.addActionListener(_controller);
    changeRatio.add(ratio4nb);

    JMenuItem ratio5nb = new JMenuItem("60 %");
    ratio5nb.setActionCommand("60");
    ratio5nb.addActionListener(_controller);
    changeRatio.add(ratio5nb);

    JMenuItem ratio6nb = new JMenuItem("50 %");
    ratio6nb.setActionCommand("50");
    ratio6nb.addActionListener(_controller);
    changeRatio.add(ratio6nb);

    JMenuItem ratio7nb = new JMenuItem("40 %");
    ratio7nb.setActionCommand("40");
    ratio7nb.addActionListener(_controller);
    changeRatio.add(ratio7nb);

    JMenuItem ratio8nb = new JMenuItem("30 %");
    ratio8nb.setActionCommand("30");
    ratio8nb.addActionListener(_controller);
    changeRatio.add(ratio8nb);

    JMenuItem ratio9nb = new JMenuItem("20 %");
    ratio9nb.setActionCommand("20");
    ratio9nb.addActionListener(_controller);
    changeRatio.add(ratio9nb);

    JMenuItem ratio10nb = new JMenuItem("10 %");
    ratio10nb.setActionCommand("10");
    ratio10nb.addActionListener(_controller);
    changeRatio.add(ratio10nb);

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
    // The popup flag is cleared and the diagram marked dirty for every command, including ones
    // matched by no branch.
    _controller._popupflag = false;
    _controller.setDirtyFlag();
    String activity = event.getActionCommand();
    if (activity.equals("Component")) {
      // The new component is placed at the stored popup point and given the controller's component
      // popup as its menu.
      ComponentTemplate.makeNewComponent(_controller,
                                _controller.popupX(), _controller.popupY(),
                                _controller.fontSizeV(),
                                _controller.componentPopup());
    }
    else if (activity.equals("Relation")) {
      // Disabling first puts CDController in edge-drawing mode; readyDraw arms the type that its
      // next press checks.
      _controller.setEnable(false);
      _controller.readyDraw(Const.EDGE_RELATION);
    }
    else if (activity.equals("Note")) {
      Note.makeNewNote(_controller, _controller.popupX(), _controller.popupY(),
                       _controller.fontSizeH(), _controller.fontSizeV(),
                       _controller.simpleEDCPopup());
    }
    else if (activity.equals("Text")) {
      // Text opens the free-text editor at the point where the menu was opened.
      CPoint p = new CPoint();
      p.x=_controller.popupX();
      p.y=_controller.popupY();
      _controller.startEditor(p);
    }
    else if(activity.equals("Anchor")){
      // Anchor uses the same two-step arming as Relation, with EDGE_ANCHOR as the edge type.
      _controller.setEnable(false);
      _controller.readyDraw(Const.EDGE_ANCHOR);
    }

  }

}
