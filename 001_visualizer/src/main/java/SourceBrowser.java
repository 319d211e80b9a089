/*
 * Provides a panel that shows the text of the file named by the constructor argument plus ".java".
 * The text sits read-only and word-wrapped in a titled 600 by 400 scroll pane, and main opens the
 * panel on SourceBrowser.java.
 */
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

/**
 * 소스가 있는 경우 이를 읽어서 출력해 준다.
 */
public class SourceBrowser extends JPanel {
    
    private JScrollPane textScrollPane;
    private JTextArea textArea;

    /**
     * 생성자에서 소스 코드를 읽어들인다.
     */
    public SourceBrowser(String c) {
	setLayout(new BorderLayout());
	textArea = new JTextArea();
	textArea.setFont(new Font("Serif", Font.PLAIN, 12));
	textArea.setLineWrap(true);
	textArea.setWrapStyleWord(true);

	textArea.setEditable(false);

	setLeftText(c);

	textScrollPane = new JScrollPane(textArea);
	textScrollPane.setBorder(BorderFactory.createTitledBorder("서블릿 소스코드 : " + c + ".java"));
	textScrollPane.setPreferredSize(new Dimension(600, 400));

	add(textScrollPane);

	setVisible(true);
    }

    private void setLeftText(String c) {
	try {
	    // The file is resolved against the working directory and read with the platform default
	    // charset. On a missing or unreadable file the error goes to stderr and the area stays
	    // empty.
	    File f = new File(c + ".java");
	    InputStreamReader in = new FileReader(f);

	    int i;
	    String content = "";
	    // Builds the text one character at a time by string concatenation until read returns -1.
	    while ((i = in.read()) != -1) {
		content = content + ((char)i);
	    }
	    in.close();
	    textArea.setText(content);
	} catch (FileNotFoundException e) {
	    System.err.println(e);
	} catch(IOException e) {
	    System.err.println(e);
	}
    }

    public static void main(String args[]) {
	JFrame frame = new JFrame();
        SourceBrowser textDemo = new SourceBrowser("SourceBrowser");
        frame.getContentPane().add(textDemo);
	frame.setVisible(true);
        frame.pack();
    }
}
