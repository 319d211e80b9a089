/*
 * Builds a horizontal toolbar of twelve icon buttons and turns each click into a command string
 * sent to an optional AgentObservableT. Button i takes its icon, action command and tooltip from
 * index i of three parallel arrays. All buttons share one ActionHandler, which reads the pressed
 * button's action command and passes it to setAgentCommand. When no agent has been set through
 * setAgentObservable, the command is only printed. Each button also gets its own MouseHandler,
 * which shows an etched border while the pointer is over it.
 */
package visualizer.scd.form.main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import visualizer.scd.data.AgentObservableT;
import visualizer.scd.image.ImageLoader;

public class ToolbarPanel extends JToolBar {

  protected AgentObservableT agent;
  /**
   * The three arrays are parallel. The constructor indexes commandTexts and controlToolTipTexts
   * with the same i as this array, so they need at least as many entries, and this array's length
   * sets how many buttons exist.
   */
  protected String[] controlIconPaths = {
    "toolbar/new.gif", "toolbar/open.gif", "toolbar/save.gif", "toolbar/cut.gif",
    "toolbar/copy.gif", "toolbar/paste.gif", "toolbar/print.gif", "toolbar/undo.gif",
    "toolbar/redo.gif", "toolbar/stop.gif", "toolbar/preview.gif", "toolbar/find.gif"
  };
  protected String[] commandTexts = {
    "new", "open", "save", "cut", "copy", "paste", "print",
      "undo", "redo", "stop", "preview", "find"
  };
  protected String[] controlToolTipTexts = {
    "New", "Open", "Save", "Cut", "copy", "paste", "print",
      "undo", "redo", "stop", "preview", "find"
  };
  /**
   * Sized from controlIconPaths when the field initializers run, which is before the constructor
   * body fills it.
   */
  protected JButton controlButton[] = new JButton[controlIconPaths.length];

  public ToolbarPanel() {
    super();

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    ActionHandler aHandler = new ActionHandler(this);

    for (int i = 0; i < controlIconPaths.length; i++)
      {
	controlButton[i] = new JButton(ImageLoader.getIcon(controlIconPaths[i]));
	controlButton[i].setFocusPainted(false);
	controlButton[i].setActionCommand(commandTexts[i]);
	controlButton[i].setToolTipText(controlToolTipTexts[i]);
	controlButton[i].setHorizontalAlignment(SwingConstants.CENTER);
	controlButton[i].setVerticalAlignment(SwingConstants.CENTER);
	controlButton[i].addActionListener(aHandler);
	// A 2-pixel empty border gives the flat look; MouseHandler.mouseExited restores exactly this
	// border when the pointer leaves.
	controlButton[i].setBorder(
         javax.swing.BorderFactory.createEmptyBorder(2,2,2,2));
	controlButton[i].addMouseListener(new MouseHandler(this, controlButton[i]));
      }
    // Buttons are grouped 0-2, 3-5, 6 and 7-11, with a 10x10 rigid gap between groups.
    add(controlButton[0]);
    add(controlButton[1]);
    add(controlButton[2]);
    add(Box.createRigidArea(new Dimension(10,10)));
    add(controlButton[3]);
    add(controlButton[4]);
    add(controlButton[5]);
    add(Box.createRigidArea(new Dimension(10,10)));
    add(controlButton[6]);
    add(Box.createRigidArea(new Dimension(10,10)));
    add(controlButton[7]);
    add(controlButton[8]);
    add(controlButton[9]);
    add(controlButton[10]);
    add(controlButton[11]);
  }

  public void setAgentObservable(AgentObservableT observable) {
    agent = observable;
  }

  /**
   * Toolbar clicks always arrive with a null arg. With no agent, clicking Save prints "agent
   * command = save,arg = null".
   */
  public void setAgentCommand(String command, Object arg) {
    if (agent != null) {
      agent.set(this, command, arg);
    }
    else {
      System.out.println("agent command = " + command
                         + ",arg = " + arg);
    }
  }

  /**
   * Standalone check: no agent is attached, so every click just prints its command.
   */
  public static void main(String args[]) {
    JFrame frame = new JFrame("ToolbarPanel Test");
    JPanel jp = new JPanel();
    jp.add(new ToolbarPanel());
    frame.getContentPane().add(jp, BorderLayout.CENTER);
    frame.pack();
    frame.show();
  }

  static class ActionHandler extends AbstractAction {
    private final ToolbarPanel editor;
    ActionHandler(ToolbarPanel editor) {
      this.editor = editor;
    }
    public void actionPerformed(ActionEvent evt) {
      JButton b = (JButton)evt.getSource();
      editor.setAgentCommand(b.getActionCommand(), null);
    }
  }

  static class MouseHandler extends MouseAdapter {
    JButton button;
    private final ToolbarPanel editor;
    MouseHandler(ToolbarPanel editor, JButton b) {
      this.editor = editor;
      button = b;
    }
    public void mouseEntered(MouseEvent e) {
      button.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      button.repaint();
    }
    public void mouseExited(MouseEvent e) {
      button.setBorder(javax.swing.BorderFactory.createEmptyBorder(2,2,2,2));
      button.repaint();
    }
  }

}
