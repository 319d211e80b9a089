/*
 * Builds a note from a Vertex box and an inner Text, so it keeps two coordinate sets in step.
 * makeNewNote creates the note and hands it with its text to the controller for editing. _focus
 * switches between the note and its text, so controller calls reach whichever part is active.
 * Drawing fills the box minus the cut corner and then outlines it with the fold. Moving, deleting,
 * copying and controller changes all pass on to the inner text.
 */
package visualizer.figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.modeler.Popup;

/**
 * UML note: a box with a folded upper right corner around a free text. Anchor edges start from
 * it; no other edge may end on it.
 */
public final class Note extends Vertex {

	public static final long serialVersionUID = 3320598716620455719L;

	private static int _GapX = 8;
	private static int _GapY = 6;
	private static int _corner = 10;
	private static int _initWidth = 60;

	private Text _text;
	private transient Figure _focus;
	private CPoint _fillPoints[];

	public static void makeNewNote(GraphicController controller, int x, int y,
			int fontH, int fontV, Popup popup) {
		Note note = new Note(controller, x, y, fontV, popup);
		controller.startEditableObject(note, note._text);
	}

	public Note(GraphicController controller, int x, int y, int fontV, Popup popup) {
		// The starting box is the minimum width plus a gap on each side, and one font line plus
		// vertical gaps: with fontV 14 it spans (x,y)-(x+76,y+26).
		super(controller, x, y, x + _initWidth + 2 * _GapX, y + fontV + 2 * _GapY, popup);
		// The text sits inset by the gaps and has no popup of its own.
		_text = new Text(controller, x + _GapX, y + _GapY, null);
		_focus = this;
		makeFillPoints();
	}

	private void makeFillPoints() {
		_fillPoints = new CPoint[5];
		for (int i = 0; i < 5; i++)
			_fillPoints[i] = new CPoint();
	}

	public void localStartEdit(int x, int y) {
		_controller.clear(this, true);
		_controller.draw(this);
		_controller._editingTag = true;
		_controller.setCurrentFocus(this);
		_text.setXY(x, y);
		_text.startEdit();
		// While editing, focus() returns the text, so the controller's calls reach it; onEnter
		// later sets the focus back to the note.
		_focus = _text;
	}

	/** fits the box around the text */
	public void recalcWidthHeight() {
		_text.setX2();
		// The box never gets narrower than _initWidth: text 40 wide gives a box 76 wide, and text
		// 100 wide gives 116.
		int w = Math.max(_text.getRealWidth(), _initWidth);
		_x2 = _x1 + w + 2 * _GapX;
		_y2 = _text._y2 + _GapY;
	}

	public void draw(Graphics g, int mode, Graphics erase) {
		if (!_inCanvas)
			return;
		eraseDots(mode, erase);
		Color holdColor = g.getColor();
		if (mode != Const.RUBBERBANDING) {
			// A note that is selected or holds the controller's focus is filled with the select
			// colour.
			if (_doted || _controller.currentFocus() == this)
				g.setColor(_controller.getSelectColor());
			else
				g.setColor(_controller.getFillColor());
			setFillPoints();
			// The fill comes before the outline so the lines drawn next stay visible on top of it.
			MySys.myFillPolygon(g, _fillPoints, 5);
			g.setColor(holdColor);
		}
		g.drawLine(_x1, _y1, _x2 - _corner, _y1);
		g.drawLine(_x2 - _corner, _y1, _x2, _y1 + _corner);
		g.drawLine(_x2, _y1 + _corner, _x2, _y2);
		g.drawLine(_x2, _y2, _x1, _y2);
		g.drawLine(_x1, _y2, _x1, _y1);
		// These two lines draw the fold of the corner inside the box.
		g.drawLine(_x2 - _corner, _y1, _x2 - _corner, _y1 + _corner);
		g.drawLine(_x2 - _corner, _y1 + _corner, _x2, _y1 + _corner);
		Rectangle clip = g.getClipBounds();
		// Outside editing, the text is clipped to the box; while this note is edited it may
		// overflow so the typed text stays visible.
		if (clip != null && !(_controller._editingTag && _controller.currentFocus() == this))
			g.setClip(clip.intersection(new Rectangle(_x1, _y1, _x2 - _x1, _y2 - _y1)));
		_text.draw(g, mode, erase);
		g.setClip(clip);
	}

	private void setFillPoints() {
		_fillPoints[0].x = _x1; _fillPoints[0].y = _y1;
		_fillPoints[1].x = _x2 - _corner; _fillPoints[1].y = _y1;
		_fillPoints[2].x = _x2; _fillPoints[2].y = _y1 + _corner;
		_fillPoints[3].x = _x2; _fillPoints[3].y = _y2;
		_fillPoints[4].x = _x1; _fillPoints[4].y = _y2;
	}

	public void move(Graphics g, int dx, int dy) {
		draw(g, Const.RUBBERBANDING, null);
		moveCoord(dx, dy);
		draw(g, Const.RUBBERBANDING, null);
		// Edges attached to the note follow after the box has moved.
		resizeEdgesForNodeMoving(g, dx, dy);
	}

	public void moveCoord(int dx, int dy) {
		super.moveCoord(dx, dy);
		_text.moveCoord(dx, dy);
	}

	public void setController(GraphicController controller) {
		super.setController(controller);
		_text.setController(controller);
	}

	public void setInCanvas(boolean b) {
		super.setInCanvas(b);
		_text.setInCanvas(b);
	}

	public void replacePopup(GraphicController controller) {
		_popup = controller.simpleEDCPopup();
	}

	public void popup(MouseEvent e) {
		if (_popup == null) {
			_controller.beep();
			return;
		}
		_popup.popup(e);
	}

	public Figure focus() { return _focus; }

	public void setThisFocus(Figure f) { _focus = f; }

	public void resetFocus() { _focus = this; }

	public boolean onEnter(int x, int y) {
		_focus = this;
		return super.onEnter(x, y);
	}

	public void delete() {
		super.delete();
		_text.delete();
		_focus = null;
	}

	public FigureID whoAreYou() {
		return Const.IAMNOTE;
	}

	public Figure born(Figure f) {
		Note n;
		if (f == null) {
			n = new Note(_controller, _x1, _y1, _text._deltaV, _popup);
		} else
			n = (Note) f;
		// The copy gets a copy of the text of its own instead of sharing this one.
		n._text = (Text) _text.born(null);
		n._focus = n;
		return super.born(n);
	}
}
