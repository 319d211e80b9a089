/*
 * A panel for renaming a servlet class. It holds titled text areas for the class name, the code to
 * delete and the code to add, stacked in a grid, with an OK button below. Pressing OK clears this
 * panel and puts a ServletVariableTFUI in its place, so this step leads straight into the variable
 * step. main shows the panel alone in a frame.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ServletNameTFUI extends JPanel implements ActionListener {
	JPanel textGroupPane;
	JTextArea nameField;
	JScrollPane nameFieldPane;
	JTextArea deleteField;
	JScrollPane deleteFieldPane;
	JTextArea addField;
	JScrollPane addFieldPane;
	JTextArea resultField;
	JScrollPane resultFieldPane;
	JButton okBtn;
	JPanel btnPane;

	public ServletNameTFUI() {
		setLayout(new BorderLayout());
		// GridLayout with 4 rows and 0 columns works out the column count from the number of
		// components. With the three panes added below, that gives (3+4-1)/4 = 1 column, so they
		// stack vertically and the fourth row stays empty, with 10-pixel gaps.
		textGroupPane = new JPanel(new GridLayout(4,0,10,10));
		textGroupPane.setBorder(BorderFactory.createTitledBorder("서블릿 이름을 바꿉니다"));
		
		nameField = new JTextArea();
		nameFieldPane = new JScrollPane(nameField);
		nameFieldPane.setBorder(BorderFactory.createTitledBorder("자바 클래스 이름 : "));

		deleteField = new JTextArea();
		deleteFieldPane = new JScrollPane(deleteField);
		deleteFieldPane.setBorder(BorderFactory.createTitledBorder("삭제할 코드 : "));		
		
		addField = new JTextArea();
		addFieldPane = new JScrollPane(addField);
		addFieldPane.setBorder(BorderFactory.createTitledBorder("추가할 코드 : "));
		
		resultField = new JTextArea();
		resultFieldPane = new JScrollPane(resultField);
		resultFieldPane.setBorder(BorderFactory.createTitledBorder("변환 결과 : "));              
			
		textGroupPane.add(nameFieldPane);
		textGroupPane.add(deleteFieldPane);
		textGroupPane.add(addFieldPane);
		
		btnPane = new JPanel();
		okBtn = new JButton("OK");

		okBtn.addActionListener(this);
		
		btnPane.add(okBtn);
	
		add(textGroupPane, BorderLayout.CENTER);
		add(btnPane, BorderLayout.SOUTH);
		setSize(100,50);        
  }
  
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == okBtn) {
			System.out.println("I'm an ok button.");
			// removeAll drops both the grid and the button row. The new ServletVariableTFUI then
			// fills CENTER, and validate() re-lays out the panel so that the swap appears.
			removeAll();
			add(new ServletVariableTFUI(), BorderLayout.CENTER);
			validate();
		}
 	}

  public static void main(String[] args) {
	JFrame jf = new JFrame();
	
    ServletNameTFUI tf = new ServletNameTFUI();
    jf.getContentPane().add(tf);
    
    jf.setVisible(true);
    jf.pack();
  	}
}
