/*
 * Shows text in a scrollable area set in bold Courier, a monospaced font that keeps columns
 * aligned; setText replaces whatever is shown with the given string.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ObjSourceDialog extends DefaultDialog {
  JTextArea textArea;
  
  public ObjSourceDialog(Frame frame) {
    super(frame);
    
    textArea = new JTextArea();
    textArea.setFont(new Font("Courier", Font.BOLD, 13));
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(BorderLayout.CENTER, new JScrollPane(textArea));
    
    setRelativeLocation();
  }
  
  public void setText(String s) {
    textArea.setText(s);
  }
}
