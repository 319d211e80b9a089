/*
 * Shows a small browser window: a location field above a read-only HTML pane. The pane starts at
 * the given URL, follows activated links, and loads whatever is typed into the field when Enter is
 * pressed. Load failures only print to standard error.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class JWebBrowser extends JFrame {
	JTextField tfLocation;
	JEditorPane epBrowse;
	
	String localURL;
	String fileURL;
	
	public JWebBrowser(String frameTitle, String localURL) {
		super(frameTitle);
		this.localURL = localURL;

		// Keeps the text after "file:/", so "file:/C:/docs/a.html" gives "C:/docs/a.html". Without
		// that prefix indexOf returns -1, so the first five characters are dropped, and a string
		// shorter than five throws.
		this.fileURL = localURL.substring(localURL.indexOf("file:/")+6,localURL.length());
		System.out.println("fileURL : "+this.fileURL);
		
		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());

		JPanel urlPane = new JPanel(new BorderLayout());
		// The field starts with the full URL; pressing Enter passes its text to new URL, so text
		// without a scheme ends in the IOException handler (MalformedURLException is one).
		tfLocation = new JTextField(localURL); // 처음에 넣기 
		urlPane.add(new Label(" URL: "), "West");
		urlPane.add(tfLocation, "Center");
		pane.add(urlPane, "North");
		
		epBrowse = new JEditorPane();
		epBrowse.setEditable(false);
		pane.add(new JScrollPane(epBrowse), "Center");
		
		epBrowse.addHyperlinkListener(new URLListener());

		// The first page loads here. A bad URL or unreadable file only logs, and the pane stays
		// empty.
		try {
			URL url = new URL(localURL);
			epBrowse.setPage(url);
		} catch(IOException e) {
			System.err.println("URL Error");
		}
		
		tfLocation.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
					URL url = new URL(ae.getActionCommand());
					epBrowse.setPage(url);
				} catch(IOException e) {
					System.err.println("IOException Error");
				}
			}
		});
	}
	
	class URLListener implements HyperlinkListener  {
		public void hyperlinkUpdate(HyperlinkEvent he) {
			// Only clicks count; hover enter and exit events are ignored.
			if (he.getEventType() ==
				HyperlinkEvent. EventType.ACTIVATED) {
				JEditorPane pane = (JEditorPane)he.getSource();
				// Frame links are handed to the document, so the target frame reloads inside the
				// frameset instead of replacing the whole page.
				if (he instanceof HTMLFrameHyperlinkEvent )   {
					HTMLFrameHyperlinkEvent huhe = (HTMLFrameHyperlinkEvent)he;
					HTMLDocument doc = (HTMLDocument)pane.getDocument();
					doc.processHTMLFrameHyperlinkEvent(huhe);
				}
				else {
					try {
						// The field is updated before loading, so it shows the link even if the
						// load then fails.
						tfLocation.setText(he.getURL().
										   toExternalForm());
						pane.setPage(he.getURL());
					} catch(IOException e) {
						System.err.println("IOException Error");
					}
				}
			}
		}
	}

	public static void main(String[] args) {
		String localURL = "file:/E:/tempwork/Servlet2EJB-020911/parser/mainParser/html/BoardChange_db.html";
		String frameTitle = "JWebBrowser Example";
		JWebBrowser frame = new JWebBrowser(frameTitle, localURL);
		frame.pack();
		// Calling setSize after pack replaces the packed size with a fixed 600 by 400 window.
		frame.setSize(600,400);
		frame.setVisible(true);
	}
}
