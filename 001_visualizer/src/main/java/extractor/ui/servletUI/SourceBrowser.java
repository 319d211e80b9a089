package extractor.ui.servletUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import parser.ServletParser.ServletParser;

/**
 * Read-only text view of one .java source file, named by the servlet.
 */
public class SourceBrowser extends JPanel {
	private JScrollPane textScrollPane;
	private JTextArea textArea;
	
	public SourceBrowser(String servletName) {	
		this.setLayout(new BorderLayout());	
		
		textArea = new JTextArea();
		textArea.setFont(new Font("Serif", Font.PLAIN, 12));
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setEditable(false);
		setLeftText(servletName);
		
		textScrollPane = new JScrollPane(textArea);
		textScrollPane.setBorder(BorderFactory.createTitledBorder("서블릿 소스코드 : " + servletName + ".java"));
		textScrollPane.setPreferredSize(new Dimension(600, 400));
		
		add(textScrollPane);
		
		setVisible(true);
	}
	
	/**
	 * Reads the file the parser read for the class servletName, from the source folder registered
	 * for parsing. If the file is missing or unreadable, the error is printed and the text area
	 * stays empty.
	 */
	private void setLeftText(String servletName) {
		try {
			File fileClass = new File(ServletParser.AllClassInfo.getClassInfoNode(servletName).fileName());
			// FileReader decodes with the platform default charset.
			InputStreamReader input = new FileReader(fileClass);
			String temp = "";
			int content = 0;
			// Reads one char at a time until read returns -1 at end of file.
			while ((content = input.read()) != -1) {
				temp += (char)content;
			}
			input.close();
			textArea.setText(temp);
		} catch (FileNotFoundException fne) {
			System.err.println(fne);
		} catch (IOException ioe) {
			System.err.println(ioe);
		}		
	}
	
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		// Shows the source of the parsed class named SourceBrowser.
		SourceBrowser sp = new SourceBrowser("SourceBrowser");
		frame.getContentPane().add(sp);
		frame.setVisible(true);
		frame.pack();
	}	
}
