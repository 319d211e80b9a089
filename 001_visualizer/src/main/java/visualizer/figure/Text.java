package visualizer.figure;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

import visualizer.modeler.Popup;

/**
 * Multi-line text figure. Lines are _deltaV apart from _y1 down. It is edited one line at a time
 * in the controller's activeTextField, which lies over the line being edited; moving to another
 * line copies the field's text back into the line.
 */
public class Text extends Figure {

	public static final long serialVersionUID = 6130592846751630947L;

	protected TextContent _content;
	protected int _deltaV;          // line height
	protected transient int _curLine; // the line being edited

	public Text(GraphicController controller, int x, int y, Popup popup) {
		super(controller, popup);
		_content = new TextContent();
		_deltaV = (controller == null) ? 0 : controller.fontSizeV();
		if (_deltaV == 0)
			_deltaV = GraphicController.MyFontSize + 4;
		_x1 = x; _y1 = y;
		_x2 = x; _y2 = y + _deltaV;
		_curLine = 0;
	}

	public static int getStringWidth(Graphics g, Font font, String s) {
		FontMetrics fm;
		if (g != null)
			fm = g.getFontMetrics(font);
		else
			fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		return fm.stringWidth(s);
	}

	public TextContent content() { return _content; }

	public boolean hasContent() {
		for (TextLine l = _content.getFirst(); l != null; l = _content.getNext())
			if (l.theLine.trim().length() > 0)
				return true;
		return false;
	}

	/** the number of lines */
	public int height() { return _content.nOfList(); }

	public int nOfLines() { return _content.nOfList(); }

	/** the width of the widest line */
	public int getRealWidth() {
		Font font = (_controller == null) ? new Font("Dialog", Font.PLAIN, GraphicController.MyFontSize)
				: _controller.font();
		FontMetrics fm = (_controller == null) ? Toolkit.getDefaultToolkit().getFontMetrics(font)
				: _controller.getFontMetrics(font);
		int w = 0;
		for (int i = 0; i < _content.nOfList(); i++) {
			int lw = fm.stringWidth(_content.lineAt(i).theLine);
			if (lw > w) w = lw;
		}
		return w;
	}

	/** fits _x2 and _y2 to the lines */
	public void setX2() {
		_x2 = _x1 + getRealWidth();
		_y2 = _y1 + _deltaV * Math.max(1, height());
	}

	public void insertLineAt(int i, TextLine l) {
		_content.insertLineAt(i, l);
		setX2();
	}

	public void insertLineAtLast(TextLine l) {
		_content.insertLineAtLast(l);
		setX2();
	}

	public TextLine removeLineAt(int i) {
		TextLine l = _content.removeLineAt(i);
		setX2();
		return l;
	}

	public void replaceTextContent(TextContent c) {
		_content = c;
		setX2();
	}

	public void setDummyName() {
	}

	/** picks the line under (x, y) as the one to edit */
	public void setXY(int x, int y) {
		int i = (y - _y1) / _deltaV;
		if (i < 0) i = 0;
		if (i >= height()) i = height() - 1;
		_curLine = Math.max(i, 0);
	}

	// ------------------------------------------------------------------
	// editing

	public void startEdit() {
		if (height() == 0)
			insertLineAtLast(new TextLine());
		if (_curLine >= height())
			_curLine = height() - 1;
		activate();
	}

	/** puts the controller's text field over the line being edited */
	protected void activate() {
		_controller.activateTextField(_x1, _y1 + _curLine * _deltaV,
				_content.lineAt(_curLine).theLine, false);
	}

	/** copies the text field back into the line being edited */
	protected void saveField() {
		if (_controller.activeTextField == null)
			return;
		TextLine l = _content.lineAt(_curLine);
		if (l != null)
			l.setString(_controller.activeTextField.getText());
	}

	/** splits the line at the caret; the rest goes to a new line below, which is edited next */
	public void gonextline() {
		String s = _controller.activeTextField.getText();
		int caret = _controller.activeTextField.getCaretPosition();
		_content.lineAt(_curLine).setString(s.substring(0, caret));
		TextLine l = new TextLine();
		l.setString(s.substring(caret));
		insertLineAt(_curLine + 1, l);
		_curLine++;
		_controller.repaint();
		activate();
	}

	public void godown() {
		if (_curLine >= height() - 1)
			return;
		saveField();
		_curLine++;
		_controller.repaint();
		activate();
	}

	public void goup() {
		if (_curLine <= 0)
			return;
		saveField();
		_curLine--;
		_controller.repaint();
		activate();
	}

	/**
	 * Removes the line being edited and returns false. The only line is emptied instead, and
	 * true is returned.
	 */
	public boolean delLine() {
		if (height() <= 1) {
			_content.lineAt(0).clear();
			_controller.activeTextField.setText("");
			return true;
		}
		removeLineAt(_curLine);
		if (_curLine >= height())
			_curLine = height() - 1;
		_controller.repaint();
		activate();
		return false;
	}

	/** ends the editing: the field's text goes back into the line and the field goes away */
	public void bye() {
		if (_controller.activeTextField == null)
			return;
		saveField();
		_controller.deactivateTextField();
		setX2();
	}

	public void seeYouLater(boolean editAgain) {
		bye();
	}

	/** a text without any non-blank line */
	public boolean isObsolete() {
		return !hasContent();
	}

	public boolean shouldBeDeleted() {
		return isObsolete();
	}

	// ------------------------------------------------------------------
	// drawing

	public void draw(Graphics g, int mode, Graphics erase) {
		if (!_inCanvas)
			return;
		eraseDots(mode, erase);
		Font font = (_controller == null) ? g.getFont() : _controller.font();
		g.setFont(font);
		int ascent = g.getFontMetrics(font).getAscent();
		for (int i = 0; i < _content.nOfList(); i++)
			g.drawString(_content.lineAt(i).theLine, _x1, _y1 + i * _deltaV + ascent);
	}

	public void makeRegion() {
		_region = CRgn.makeRectRegion(_x1, _y1, Math.max(_x2 - _x1, 4), _deltaV * Math.max(1, height()));
	}

	public Figure born(Figure f) {
		Text t;
		if (f == null)
			t = new Text(_controller, _x1, _y1, _popup);
		else
			t = (Text) f;
		t._content = _content.copyLines();
		t._deltaV = _deltaV;
		return super.born(t);
	}

	public FigureID whoAreYou() {
		return Const.IAMTEXT;
	}
}
