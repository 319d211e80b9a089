/*
 * Shows generated class text in an editable area and compiles it on request. setClassCode stores
 * the class name and fills the area. The Compile button compiles the area's current text, so edits
 * made here are included. It shows the messages in a dialog over the owning wizard, as information
 * on success and as an error otherwise.
 */
package extractor.ui.servletUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ServletResultUI extends JPanel implements ActionListener{
	JTextArea classField;
	JScrollPane classFieldPane;
	JButton okBtn;
	JButton compileBtn;
	JPanel btnPane;
	
	/**
	 * The wizard dialog that shows this panel; compile messages are shown over it.
	 */
	JDialog jd;
	/**
	 * Names the source file to write; setClassCode sets it and must run before compile.
	 */
	String className;
	String compileMessages;
	
	public ServletResultUI(JDialog jd) {
		this.jd = jd;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder("변환된 자바 클래스 : "));
		
		classField = new JTextArea();
		classFieldPane = new JScrollPane(classField);
		
		btnPane = new JPanel();
		okBtn = new JButton("Next Servlet");
		okBtn.addActionListener(this);
		compileBtn = new JButton("Compile");
		compileBtn.addActionListener(this);
		btnPane.add(compileBtn);

		add(classFieldPane, BorderLayout.CENTER);
		add(btnPane, BorderLayout.SOUTH);
		
		setSize(100, 50);
	}

	public void setClassCode(String className, String code) {
		this.className = className;
		classField.setText(code);
	}

	/**
	 * Writes the class text to <className>.java in a fresh temporary folder and compiles it there
	 * with the JDK's compiler, on this program's class path. Returns whether it compiled and keeps
	 * the compiler's messages.
	 */
	public boolean compile() {
		StringWriter messages = new StringWriter();
		boolean compiled = false;
		try {
			// Each compile gets a new folder, which keeps its source and class files apart from
			// earlier runs.
			File dir = Files.createTempDirectory("servlet").toFile();
			// The file is named after the class, since the generated text declares that class
			// public.
			File source = new File(dir, className + ".java");
			FileWriter out = new FileWriter(source);
			out.write(classField.getText());
			out.close();
			JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
			// No file manager or diagnostic listener is passed, so the compiler writes its
			// diagnostics to the messages writer; class files go to the same temporary folder.
			compiled = javac.getTask(messages, null, null,
				java.util.Arrays.asList("-d", dir.getPath(), "-classpath", System.getProperty("java.class.path")),
				null, javac.getStandardFileManager(null, null, null).getJavaFileObjects(source)).call();
		} catch (IOException ioe) {
			// An I/O failure leaves compiled false, and its text becomes the message.
			messages.write(ioe.toString());
		}
		// On success a one-line note replaces the compiler output.
		compileMessages = compiled ? className + ".java compiled." : messages.toString();
		return compiled;
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == compileBtn) {
			boolean compiled = compile();
			JOptionPane.showMessageDialog(jd, compileMessages, "Compile",
				compiled ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
		}

	}

}
