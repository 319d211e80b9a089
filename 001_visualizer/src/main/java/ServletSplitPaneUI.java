/*
 * A panel that splits horizontally, with a SourceBrowser built from the first element of the given
 * Vector on the left and a new ServletPkgTFUI on the right. getRightPane returns that right-hand
 * panel.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

//서블릿 파일과 변환 과정을 표시하는 Pane
public class ServletSplitPaneUI extends JPanel {
	private JSplitPane splitPane;
	private JPanel rightPane;
	private int currentPane;
	private JDialog jd;
	Vector selected = new Vector();
    Dimension dim;
	
	public ServletSplitPaneUI(Vector selected) {
		this.selected = selected;
        dim = Toolkit.getDefaultToolkit().getScreenSize();

		// remove(0) changes the caller's Vector, which loses its first element. An empty Vector
		// makes this call throw.
		String txt = (String) selected.remove(0);
		rightPane = new ServletPkgTFUI();
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				new SourceBrowser(txt), rightPane);
		splitPane.setOneTouchExpandable(true);
		// The cast applies only to getWidth(), and the rest is integer math from left to right. A
		// width of 1920 gives 3840/3 = 1280, then 2560/3 = 853, roughly 4/9 of the screen.
		splitPane.setDividerLocation((int)dim.getWidth() * 2/3 * 2/3);

		currentPane = 0;
		
		setLayout(new BorderLayout(30, 10));
		add(splitPane, BorderLayout.CENTER);        
		setVisible(true);
	}
	
	public JPanel getRightPane() {
		return rightPane;
	}
}
