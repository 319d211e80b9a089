/*
 * Shows text areas for a Java class name, code to delete and code to add. Its OK button replaces
 * everything in the panel with a variable panel built for a new class node named by the class name
 * text, so that area is the only one the button reads.
 */
package extractor.ui.servletUI;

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

import parser.ServletParser.library.ClassInfoNode;

public class ServletNameTFUI  extends JPanel implements ActionListener{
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
		// Four rows with the column count left to the layout; each area gets a cell of equal size
		// with 10-pixel gaps.
		textGroupPane = new JPanel(new GridLayout(4,0,10, 10));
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
		
		setSize(100, 50);

	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == okBtn) {
			System.out.println("I'm an ok button.");
			// Removing everything first leaves the new variable panel as the only child, and
			// validate lays it out. The node is made from the raw, untrimmed text.
			removeAll();
			add(new ServletVariableTFUI(new ClassInfoNode(nameField.getText())), BorderLayout.CENTER);
			validate();
		}
	}

	/**
	 * Shows the panel alone in a frame.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		ServletNameTFUI tfui = new ServletNameTFUI();
		
		jf.getContentPane().add(tfui);
		jf.setVisible(true);
		jf.pack();
	}

}
