/*
 * Shows a fixed-layout frame with a message that entity bean extraction is starting, plus an OK
 * button. OK and closing the window both only hide the frame and trigger nothing else.
 */
package extractor.ui;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import ui.ExtractResultsPanel;

public class EstartUI extends JFrame {
  JPanel contentPane;
  JLabel jLabel1 = new JLabel();
  JButton jButton1 = new JButton();
  TitledBorder titledBorder1;
  ExtractResultsPanel ejbName = null;

  /**Construct the frame*/
  public EstartUI(ExtractResultsPanel ejbName) {
	this.ejbName = ejbName;
    // Needed so processWindowEvent is called for window events even though no listener is
    // registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**Component initialization*/
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("Entity Bean Extraction");
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 20));
    jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
    jLabel1.setText("Entity bean 추출을 시작합니다 !!");
    jLabel1.setBounds(new Rectangle(91, 51, 322, 39));
    contentPane = (JPanel) this.getContentPane();
    // Null layout: the label and button keep the absolute rectangles set here inside the 509 by
    // 210 frame.
    contentPane.setLayout(null);
    this.setSize(new Dimension(509, 210));
    this.setTitle("Frame Title");
    jButton1.setText("OK");
    jButton1.setBounds(new Rectangle(209, 133, 76, 34));
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton1_actionPerformed(e);
      }
    });
    contentPane.add(jLabel1, null);
    contentPane.add(jButton1, null);
  }
  /**Overridden so we can hide the frame when the window is closed*/
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Hiding instead of disposing keeps the frame's components alive.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      setVisible(false);
    }
  }
  void jButton1_actionPerformed(ActionEvent e) {
	// Unlike EendUI, OK opens no further screen.
	setVisible(false);
  }
}
