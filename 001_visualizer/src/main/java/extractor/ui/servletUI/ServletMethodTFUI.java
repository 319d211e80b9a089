package extractor.ui.servletUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Panel for rewriting one servlet method. Choosing an entry in methodCombo copies it into both the
 * name field and the body area.
 */
public class ServletMethodTFUI extends JPanel implements ActionListener{
	JPanel textGroupPane;
	
	JComboBox methodCombo;
	JTextField nameField;
	JScrollPane nameFieldPane;
	JTextArea methodBody;
	JScrollPane methodBodyPane;
	JTextArea paraField;
	JScrollPane paraFieldPane;
	JTextArea returnField;
	JScrollPane returnFieldPane;
	JTextArea resultField;
	JScrollPane resultFieldPane;
	JPanel btnPane;
	JButton nextBtn;
	JButton doneBtn;
	
	public ServletMethodTFUI() {
		setLayout(new BorderLayout());
		textGroupPane = new JPanel();
		textGroupPane.setLayout(new BoxLayout(textGroupPane, BoxLayout.Y_AXIS));
		textGroupPane.setBorder(BorderFactory.createTitledBorder("서블릿 메소드를 바꿉니다"));
		
		Vector vec = new Vector();
		vec.add("value 1");
		vec.add("value 2");
		vec.add("value 3");
		vec.add("value 4");
		vec.add("value 5");
		vec.add("value 6");
		vec.add("value 7");
		vec.add("value 8");
		methodCombo = new JComboBox(vec);
		// The listener is attached after the combo is filled and its first item is preselected. No
		// event fires for that initial selection, so both fields start empty.
		methodCombo.addActionListener(this);
		
		nameField = new JTextField();
		nameFieldPane = new JScrollPane(nameField);
		nameFieldPane.setPreferredSize(new Dimension(200, 60));
		nameFieldPane.setBorder(BorderFactory.createTitledBorder("메소드 이름 : "));
		
		methodBody = new JTextArea();
		methodBodyPane = new JScrollPane(methodBody);
		methodBodyPane.setPreferredSize(new Dimension(200, 500));
		methodBodyPane.setBorder(BorderFactory.createTitledBorder("메소드 구현 : "));
		
		paraField = new JTextArea();
		paraFieldPane = new JScrollPane(paraField);
		paraFieldPane.setBorder(BorderFactory.createTitledBorder("패러미터 : "));
		returnField = new JTextArea();
		returnFieldPane = new JScrollPane(returnField);
		returnFieldPane.setBorder(BorderFactory.createTitledBorder("리턴 변수 : "));
		resultField = new JTextArea();
		resultFieldPane = new JScrollPane(resultField);
		resultFieldPane.setBorder(BorderFactory.createTitledBorder("변환 결과 : "));
		
		textGroupPane.add(methodCombo);
		textGroupPane.add(nameFieldPane);
		// Fixed 5-pixel vertical gap between the name box and the body box in the Y_AXIS box
		// layout.
		textGroupPane.add(Box.createRigidArea(new Dimension(0,5)));
		textGroupPane.add(methodBodyPane);
		
		btnPane = new JPanel();
		nextBtn = new JButton("Next method");
		doneBtn = new JButton("Done");
		nextBtn.addActionListener(this);
		doneBtn.addActionListener(this);
		btnPane.add(nextBtn);
		btnPane.add(doneBtn);
		
		add(textGroupPane, BorderLayout.CENTER);
		
		setSize(100, 50);
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == nextBtn) {
			
		}
		else if(e.getSource() == methodCombo) {
			// The cast holds because every combo item is a String. The same text overwrites both
			// name and body, discarding any edits.
			String item = (String)methodCombo.getSelectedItem();
			nameField.setText(item);
			methodBody.setText(item);
		}
	}
	
	/**
	 * Standalone preview. pack() after setVisible resizes the already shown frame to the preferred
	 * sizes, for example 200x500 for the body pane.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		ServletMethodTFUI tfui = new ServletMethodTFUI();
		jf.getContentPane().add(tfui);
		jf.setVisible(true);
		jf.pack();
	}
}
