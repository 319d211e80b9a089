/*
 * Builds a horizontal split pane for the first of the selected servlet names. The left side shows
 * its source text through SourceBrowser. The right side is a ServletPkgTFUI built from the parsed
 * class that ServletParser.AllClassInfo returns for that name. The constructor removes that first
 * name from the vector it is given, so the caller's vector shrinks by one, and an empty vector
 * makes remove(0) throw.
 */
package extractor.ui.servletUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import parser.ServletParser.ServletParser;
import parser.ServletParser.library.ClassInfoNode;

public class ServletSplitPaneUI extends JPanel {
	private JSplitPane splitPane;
	private JPanel rightPane;
	private int currentPane;
	private JDialog jd;
	Vector selected = new Vector();
    Dimension dim;
	private ClassInfoNode servlet;
	
	public ServletSplitPaneUI(Vector selected) {
		this.selected = selected;		
		dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		String firstItem = (String)selected.remove(0);
		
		servlet = ServletParser.AllClassInfo.getClassInfoNode(firstItem);
		rightPane = new ServletPkgTFUI(servlet);
		
		this.splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			new SourceBrowser(firstItem), rightPane);
		splitPane.setOneTouchExpandable(true);
		// The cast applies to the width alone, and the integer math then runs left to right: a
		// 1920-pixel screen gives 1920*2/3 = 1280, then 1280*2/3 = 853.
		splitPane.setDividerLocation((int)dim.getWidth() * 2/3 * 2/3);
		
		this.currentPane = 0;
		
		setLayout(new BorderLayout(30, 10));
		add(splitPane, BorderLayout.CENTER);
		setVisible(true);
	} // ServletSplitPaneUI
	
	public JPanel getRightPane() {
		return rightPane;
	}

	/**
	 * The parsed class of the servlet this pane shows.
	 */
	public ClassInfoNode getServlet() {
		return servlet;
	}
}
