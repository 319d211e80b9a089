package ui;

import javax.swing.JTextPane;

/**
 * The text pane of the source editor. Source lines are not wrapped: the pane keeps its own
 * width, so the scroll pane around it scrolls long lines sideways.
 */
public class UserJTextPane extends JTextPane {

	public boolean getScrollableTracksViewportWidth() {
		// Fills the viewport while the text is narrower than it, and grows past it otherwise.
		return getParent() == null
				|| getUI().getPreferredSize(this).width <= getParent().getSize().width;
	}
}
