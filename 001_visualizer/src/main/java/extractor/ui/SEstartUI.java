/*
 * A frame that announces the start of session-bean extraction with a bold label and an OK button,
 * and hides itself on OK or on closing. It stores the session Vector and results panel it is
 * given. jbInit builds the fixed layout, and its exceptions are printed rather than rethrown, so
 * construction always returns a frame.
 */
package extractor.ui;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import ui.ExtractResultsPanel;

public class SEstartUI extends JFrame {
  JPanel contentPane;
  JLabel jLabel1 = new JLabel();
  JButton jButton1 = new JButton();
  TitledBorder titledBorder1;
  
  ExtractResultsPanel ejbName = null;
  Vector session = new Vector();
  
  //Construct the frame
  public SEstartUI(Vector session, ExtractResultsPanel ejbName) {
	  this.ejbName =  ejbName;
	  this.session = session;
    // Without this mask processWindowEvent would not get window events, because no WindowListener
    // is added.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    titledBorder1 = new TitledBorder("Sesson Bean Extraction");
    jLabel1.setFont(new java.awt.Font("Dialog", Font.BOLD, 20));
    jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
    jLabel1.setText("Session bean 추출을 시작합니다 !!");
    jLabel1.setBounds(new Rectangle(91, 51, 360, 39));
    contentPane = (JPanel) this.getContentPane();
    // Absolute positioning: the label spans x 91 to 451 and the button y 133 to 167, both inside
    // the 509x210 frame.
    contentPane.setLayout(null);
    this.setSize(new Dimension(509, 210));
    this.setTitle("Frame Title");
    jButton1.setText("OK");
    jButton1.setBounds(new Rectangle(209, 133, 76, 34));
    jButton1.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButton1_actionPerformed(e);
      }
    });
    contentPane.add(jLabel1, null);
    contentPane.add(jButton1, null);
  }
 
  //Overridden so the window is hidden when it is closed
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // The superclass runs first so any registered listeners still see the event, then the frame is
    // hidden, not exited.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
		setVisible(false);
    }
  }

  void jButton1_actionPerformed(ActionEvent e) {
	  setVisible(false);
  }
}
