/*
 * Rectangle figure kept as two corners (_x1,_y1) and (_x2,_y2) in any order; it is drawn from
 * their minimum and maximum, resized by dragging the second corner, and copied through born.
 */
package visualizer.figure;

import java.awt.Graphics;

import visualizer.modeler.Popup;

/**
 * Rectangle figure; it is resized by the dot at its lower right corner.
 */
public class Box extends Figure {

	public static final long serialVersionUID = 2306487731862147920L;

	/**
	 * Both corners start on the press point, and the second one then follows the mouse while
	 * drawing.
	 */
	public Box(GraphicController controller, int x, int y, Popup popup) {
		super(controller, popup);
		_x1 = x; _y1 = y;
		_x2 = x; _y2 = y;
	}

	public Box(GraphicController controller, int x1, int y1, int x2, int y2, Popup popup) {
		super(controller, popup);
		_x1 = x1; _y1 = y1;
		_x2 = x2; _y2 = y2;
	}

	public int getX1() { return _x1; }
	public int getY1() { return _y1; }
	public int getX2() { return _x2; }
	public int getY2() { return _y2; }

	public void draw(Graphics g, int mode, Graphics erase) {
		if (!_inCanvas)
			return;
		eraseDots(mode, erase);
		// Corners (50,40) and (10,20) give drawRect(10, 20, 40, 20), so a box dragged up and left
		// keeps a non-negative width and height.
		g.drawRect(minX(), minY(), maxX() - minX(), maxY() - minY());
	}

	public boolean wantResize(CPoint p) {
		return nearPoint(p, _x2, _y2);
	}

	public Figure born(Figure f) {
		if (f == null)
			f = new Box(_controller, _x1, _y1, _x2, _y2, _popup);
		return super.born(f);
	}

	public FigureID whoAreYou() {
		return Const.IAMBOX;
	}
}
