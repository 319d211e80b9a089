/*
 * Shows two text areas on a null-layout panel, listing the expected entity bean names and session
 * bean names, one per line. The constructor also publishes the session vector through the static
 * field sess, which the extraction wizard reads in its session bean steps. As a result, the last
 * ExpectedUI built decides which session names those steps use.
 */
package extractor.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import ui.ExtractResultsPanel;

public class ExpectedUI extends JPanel {
  JLabel jLabel1 = new JLabel();
  TitledBorder titledBorder1;
  Border border1;
  JTextArea jTextArea1 = new JTextArea();
  JLabel jLabel2 = new JLabel();
  JTextArea jTextArea2 = new JTextArea();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  Vector entity = new Vector();
  /**
   * Static, and overwritten by each three-argument construction; it starts as an empty vector.
   */
  public static Vector sess = new Vector();
  ExtractResultsPanel ejbName = null;

  /**
   * The no-argument constructor builds no components and leaves sess as it is.
   */
  public ExpectedUI() {
  }
  public ExpectedUI(Vector entity,Vector sess,ExtractResultsPanel ejbName) {
    this.entity = entity;
    ExpectedUI.sess = sess;
	this.ejbName = ejbName;
    // Any exception in jbInit, such as an element that is not a String failing the cast, is
    // printed and leaves the panel partly built.
    try {
      jbInit(entity,sess);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit(Vector entity,Vector sess) throws Exception {
    titledBorder1 = new TitledBorder("");
    border1 = BorderFactory.createEtchedBorder(Color.white,Color.black);
    jLabel1.setFont(new Font("Serif", Font.BOLD, 20));
    jLabel1.setText("expected entitybeans");
    jLabel1.setBounds(new Rectangle(19, 9, 225, 33));
    this.setLayout(null);
    this.setBackground(Color.lightGray);
    this.setForeground(Color.cyan);
    jTextArea1.setFont(new Font("SansSerif", Font.BOLD, 15));
	String line = "";
	String aa = "";
	// Each pass rebuilds the whole text and sets it again, so an empty vector leaves the area
	// empty. Example: entries A and B give A, separator, B, separator.
	for(int i = 0;i<entity.size();i++){
		line  = line + (String)entity.get(i) + System.getProperty("line.separator");
		jTextArea1.setText(line);
	}
    jTextArea1.setBounds(new Rectangle(18, 43, 424, 128));
    jLabel2.setFont(new Font("Serif", Font.BOLD, 20));
    jLabel2.setText("expected sessionbeans");
    jLabel2.setBounds(new Rectangle(23, 183, 190, 44));
    jTextArea2.setFont(new Font("SansSerif", Font.BOLD, 15));
	for(int i = 0;i<sess.size();i++){
		System.out.println(sess.get(i));
		// Session names are also printed to standard output as they are added.
		aa  = aa + (String)sess.get(i) + System.getProperty("line.separator");
		jTextArea2.setText(aa);
	}
    jTextArea2.setBounds(new Rectangle(21, 223, 429, 143));
    this.add(jLabel1, null);
    this.add(jTextArea1, null);
    this.add(jTextArea2, null);
    this.add(jLabel2, null);
  }
  void jTextArea1_actionPerformed(ActionEvent e) {

  }
}
