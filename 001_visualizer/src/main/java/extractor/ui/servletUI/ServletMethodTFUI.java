/*
 * Lets the user rewrite a servlet's methods one at a time and keeps the rewritten text. The combo
 * lists the parsed methods, and choosing one fills the name field with its heading and throws
 * clause and the body area with its body lines. Next method and Done store the shown text at the
 * combo's index in keptMethods. That vector runs parallel to methods and the combo items, and
 * getResultMethods hands the stored texts, in combo order, to the class being built.
 */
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

import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.StringList;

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
	
	/**
	 * The servlet's parsed methods, in combo order, and the text kept for each (null until kept).
	 */
	Vector methods = new Vector();
	/**
	 * The two vectors and the combo items share indexes, so the combo's selected index finds both
	 * the parsed method and its slot.
	 */
	Vector keptMethods = new Vector();
	
	public ServletMethodTFUI(ClassInfoNode servlet) {
		setLayout(new BorderLayout());
		textGroupPane = new JPanel();
		textGroupPane.setLayout(new BoxLayout(textGroupPane, BoxLayout.Y_AXIS));
		textGroupPane.setBorder(BorderFactory.createTitledBorder("서블릿 메소드를 바꿉니다"));
		
		Vector vec = new Vector();
		// Each method adds one entry to all three lists at once, which keeps their indexes
		// aligned; the combo shows each method's Java string.
		for (MethodInfoNode m = servlet.getMethods().getFirst(); m != null; m = servlet.getMethods().getNext()) {
			methods.add(m);
			keptMethods.add(null);
			vec.add(m.getJavaString());
		}
		methodCombo = new JComboBox(vec);
		// The listener is added after the combo is filled, so its initial selection fires no event
		// and the fields start empty until a method is picked.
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
		add(btnPane, BorderLayout.SOUTH);
		
		setSize(100, 50);
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == nextBtn) {
			// keeps the method shown and shows the next one
			keepMethod();
			// On the last method the selection stays put and the text is only stored again;
			// otherwise the new selection fires the combo branch below, which refills the fields.
			if(methodCombo.getSelectedIndex() + 1 < methodCombo.getItemCount())
				methodCombo.setSelectedIndex(methodCombo.getSelectedIndex() + 1);
		}
		else if(e.getSource() == doneBtn) {
			keepMethod();
		}
		else if(e.getSource() == methodCombo) {
			// The name field gets the method's heading and the body area the body the parser
			// holds, discarding any edits.
			MethodInfoNode m = (MethodInfoNode)methods.get(methodCombo.getSelectedIndex());
			String heading = m.getJavaString();
			String throwsWord = " throws ";
			StringList exceptions = m.getExceptions();
			// Exceptions join after a single " throws ": IOException then ServletException give
			// "... throws IOException, ServletException".
			for (String ex = exceptions.getFirst(); ex != null; ex = exceptions.getNext()) {
				heading += throwsWord + ex;
				throwsWord = ", ";
			}
			nameField.setText(heading);
			String body = "";
			// Each body line ends with a newline, and the caret goes to 0 so the area shows the
			// body from its top.
			for (String line = m.methodBody.getFirst(); line != null; line = m.methodBody.getNext())
				body += line + "\n";
			methodBody.setText(body);
			methodBody.setCaretPosition(0);
		}
	}
	
	/**
	 * Keeps the heading and body shown as the text of the method chosen in the combo. Nothing is
	 * kept while the name field is empty.
	 */
	private void keepMethod() {
		String heading = nameField.getText().trim();
		if (heading.length() == 0 || methodCombo.getSelectedIndex() < 0)
			return;
		String body = methodBody.getText();
		// The parser drops the closing brace of the body; the opening one may lead it.
		String code = "\t" + heading + (body.trim().startsWith("{") ? "\n" : " {\n") + body;
		if (!body.endsWith("\n"))
			code += "\n";
		// Keeping again overwrites the slot, so the last text kept for each method wins.
		keptMethods.set(methodCombo.getSelectedIndex(), code + "\t}\n");
	}
	
	/**
	 * The text of every kept method, in the servlet's order.
	 */
	public Vector getResultMethods() {
		Vector result = new Vector();
		for (int i = 0; i < keptMethods.size(); i++) {
			// Methods that were never kept leave null slots and are left out of the class.
			if (keptMethods.get(i) != null)
				result.add(keptMethods.get(i));
		}
		return result;
	}
	
	/**
	 * Shows the panel alone in a frame, for a node made from the name "Servlet".
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		ServletMethodTFUI tfui = new ServletMethodTFUI(new ClassInfoNode("Servlet"));
		jf.getContentPane().add(tfui);
		jf.setVisible(true);
		jf.pack();
	}
}
