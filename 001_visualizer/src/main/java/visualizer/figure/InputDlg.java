/*
 * Shows a modal dialog with a question, a text field prefilled with an initial answer, and OK and
 * CANCEL buttons. Because the dialog is modal, the setVisible(true) call at the end of init blocks
 * until a button hides it, so the constructor returns only after the user answers; getAnswer then
 * yields the typed text after OK, or the initial answer otherwise.
 */
package visualizer.figure;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InputDlg extends JDialog implements ActionListener{
  private JLabel _label;
  private JTextField _textOutput;
  private JButton _okButton, _cancelButton;
  private String _answer;

  public InputDlg(JFrame frame, String q, String iniAns){
	super(frame);
	// Set before init because init blocks until the dialog closes; a null iniAns throws here.
	_answer = new String(iniAns);
	init(q, iniAns);
  }

  private void init(String q, String iniAns){
	super.setTitle("Question");
	setModal(true);
	_label = new JLabel(q);
	_textOutput = new JTextField(20);
	_textOutput.setEditable(true);
	_textOutput.setText(iniAns);

	JPanel labelPanel = new JPanel(new BorderLayout());
	labelPanel.add(_label, "Center");

	JPanel midPanel = new JPanel (new FlowLayout());
	midPanel.add(_textOutput);

	JPanel buttonPanel = new JPanel ();
	_okButton = new JButton("OK");
	_okButton.addActionListener(this);
	buttonPanel.add(_okButton);

	_cancelButton = new JButton("CANCEL");
	_cancelButton.addActionListener(this);
	buttonPanel.add(_cancelButton);

	Container content = this.getContentPane();
	content.setLayout(new BorderLayout());
	content.add(labelPanel, "North");
	content.add(midPanel, "Center");
	content.add(buttonPanel, "South");
	
	setSize(250, 120);
	setLocation(100, 100);
	this.setVisible(true);
  }//init

  public String getAnswer(){
	return _answer;
  }

  public void actionPerformed(ActionEvent a){
	if(a.getSource()==_okButton){
		_answer = _textOutput.getText();
	}
	this.setVisible(false);
  }//actionPer
}
