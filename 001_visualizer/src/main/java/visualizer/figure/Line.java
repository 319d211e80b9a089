package visualizer.figure;

import java.awt.Graphics;

import visualizer.modeler.Popup;

/**
 * Straight line from (_x1,_y1) to (_x2,_y2) with an optional head: an open arrow, a
 * generalization triangle or an aggregation diamond. Its ends are moved by their dots.
 */
public class Line extends Figure {

	public static final long serialVersionUID = 8730160244178524553L;

	static private int _headLength = 10;
	static private int _headWidth = 5;

	protected int _type;      // Const.ORDINARY or Const.STRAIGHT
	protected int _whichPoint; // the end that follows the mouse: 1 or 2
	protected int _oldX, _oldY; // that end before the resize started
	protected int _dir;       // Const.NORMALDIR: head at (_x2,_y2); INVERTDIR: at (_x1,_y1)
	protected int _head;      // Const.HEADNONE, HEADARROW, HEADGENTION or HEADAGGTION
	protected int _orient;

	public Line(GraphicController controller, int x, int y, Popup popup, int type) {
		this(controller, x, y, x, y, popup, type);
	}

	public Line(GraphicController controller, int x1, int y1, int x2, int y2,
			Popup popup, int type) {
		super(controller, popup);
		_x1 = x1; _y1 = y1;
		_x2 = x2; _y2 = y2;
		_type = type;
		_whichPoint = 2;
		_dir = Const.NORMALDIR;
		_head = Const.HEADNONE;
		_orient = Const.UNDEFINED;
	}

	public int getX1() { return _x1; }

	public void setY2(int y) { _y2 = y; }

	public void setDir(int dir, int head) {
		_dir = dir;
		_head = head;
	}

	public void setOrient(int orient) { _orient = orient; }

	public int orient() { return _orient; }

	public void draw(Graphics g, int mode, Graphics erase) {
		if (!_inCanvas)
			return;
		eraseDots(mode, erase);
		MySys.myDrawLine(g, _x1, _y1, _x2, _y2);
		drawHead(g);
		drawTail(g);
	}

	/** the head at the end chosen by the direction */
	public void drawHead(Graphics g) {
		if (_head == Const.HEADNONE)
			return;
		int tx, ty, fx, fy;
		if (_dir == Const.INVERTDIR) {
			tx = _x1; ty = _y1; fx = _x2; fy = _y2;
		} else {
			tx = _x2; ty = _y2; fx = _x1; fy = _y1;
		}
		double len = Math.sqrt((double) (tx - fx) * (tx - fx) + (double) (ty - fy) * (ty - fy));
		if (len < 1)
			return;
		double ux = (tx - fx) / len, uy = (ty - fy) / len;   // along the line
		double nx = -uy, ny = ux;                          // across the line
		int bx = (int) Math.round(tx - ux * _headLength);
		int by = (int) Math.round(ty - uy * _headLength);
		int lx = (int) Math.round(bx + nx * _headWidth);
		int ly = (int) Math.round(by + ny * _headWidth);
		int rx = (int) Math.round(bx - nx * _headWidth);
		int ry = (int) Math.round(by - ny * _headWidth);
		if (_head == Const.HEADARROW) {
			g.drawLine(tx, ty, lx, ly);
			g.drawLine(tx, ty, rx, ry);
		} else if (_head == Const.HEADGENTION) {
			g.drawLine(tx, ty, lx, ly);
			g.drawLine(tx, ty, rx, ry);
			g.drawLine(lx, ly, rx, ry);
		} else if (_head == Const.HEADAGGTION) {
			int ex = (int) Math.round(tx - ux * 2 * _headLength);
			int ey = (int) Math.round(ty - uy * 2 * _headLength);
			g.drawLine(tx, ty, lx, ly);
			g.drawLine(tx, ty, rx, ry);
			g.drawLine(lx, ly, ex, ey);
			g.drawLine(rx, ry, ex, ey);
		}
	}

	/** the end opposite the head; the kinds drawn here carry no mark there */
	public void drawTail(Graphics g) {
	}

	protected void makeDots() {
		_dots = new CPoint[2];
		_dots[0] = new CPoint(_x1, _y1);
		_dots[1] = new CPoint(_x2, _y2);
	}

	/** a band of Const.REGIONLENGTH on each side of the line */
	public void makeRegion() {
		int w = Const.REGIONLENGTH;
		double len = Math.sqrt((double) (_x2 - _x1) * (_x2 - _x1) + (double) (_y2 - _y1) * (_y2 - _y1));
		if (len < 1) {
			_region = CRgn.makeRectRegion(_x1 - w, _y1 - w, 2 * w, 2 * w);
			return;
		}
		int nx = (int) Math.round(-(_y2 - _y1) / len * w);
		int ny = (int) Math.round((_x2 - _x1) / len * w);
		if (nx == 0 && ny == 0) nx = 1;
		CPoint[] p = new CPoint[4];
		p[0] = new CPoint(_x1 + nx, _y1 + ny);
		p[1] = new CPoint(_x2 + nx, _y2 + ny);
		p[2] = new CPoint(_x2 - nx, _y2 - ny);
		p[3] = new CPoint(_x1 - nx, _y1 - ny);
		_region = CRgn.myPolygonRgn(p, 4);
	}

	/** true on either end's dot; that end then follows the mouse */
	public boolean wantResize(CPoint p) {
		if (nearPoint(p, _x1, _y1)) {
			_whichPoint = 1;
			_oldX = _x1; _oldY = _y1;
			return true;
		}
		if (nearPoint(p, _x2, _y2)) {
			_whichPoint = 2;
			_oldX = _x2; _oldY = _y2;
			return true;
		}
		return false;
	}

	public void setXY2ForResize(int x, int y) {
		if (_whichPoint == 1) { _x1 = x; _y1 = y; }
		else { _x2 = x; _y2 = y; }
	}

	public Figure born(Figure f) {
		Line l;
		if (f == null)
			l = new Line(_controller, _x1, _y1, _x2, _y2, _popup, _type);
		else
			l = (Line) f;
		l._type = _type;
		l._dir = _dir;
		l._head = _head;
		l._orient = _orient;
		l._whichPoint = _whichPoint;
		return super.born(l);
	}

	public FigureID whoAreYou() {
		return Const.IAMLINE;
	}
}
