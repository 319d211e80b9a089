package visualizer.figure;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.io.Serializable;

import visualizer.modeler.Popup;

/**
 * Base of every drawable figure: the bounding coordinates (_x1,_y1)-(_x2,_y2), the hit region,
 * the selection dots, the popup and the focus handling of compound figures.
 */
public abstract class Figure implements Serializable {

	public static final long serialVersionUID = -4708612932105872201L;

	protected transient GraphicController _controller;
	protected int _x1, _y1, _x2, _y2;
	protected transient Popup _popup;
	protected boolean _inCanvas;
	protected boolean _doted;
	protected CPoint _dots[];
	protected transient CRgn _region;
	public boolean visited;

	public Figure(GraphicController controller, Popup popup) {
		_controller = controller;
		_popup = popup;
		_inCanvas = true;
		_doted = false;
		_region = null;
		visited = false;
	}

	/**
	 * Copies this figure's coordinates, popup and controller into f and returns it.
	 */
	public Figure born(Figure f) {
		f._controller = _controller;
		f._x1 = _x1; f._y1 = _y1;
		f._x2 = _x2; f._y2 = _y2;
		f._popup = _popup;
		f._inCanvas = _inCanvas;
		f._doted = false;
		f._region = null;
		return f;
	}

	/** moves the figure so that its top-left corner lands on (x, y) */
	public void changeOriginPoint(int x, int y) {
		moveCoord(x - _x1, y - _y1);
	}

	/** true when the figure's bounds touch the region */
	public boolean checkInRegion(CRgn region) {
		if (region == null)
			return false;
		return region.intersects(minX(), minY(), maxX() - minX(), maxY() - minY());
	}

	/**
	 * Fills the bounds and the room of the dots with the colour of g (the controller sets it to
	 * the background).
	 */
	public void clear(Graphics g, boolean rgn) {
		int r = Const.POINTRADIUS + 1;
		g.fillRect(minX() - r, minY() - r, maxX() - minX() + 2 * r + 1, maxY() - minY() + 2 * r + 1);
		_doted = false;
	}

	public void clearLists() {
	}

	/** the figure that holds this one in the controller's list */
	public Figure container() {
		return this;
	}

	public void delete() {
		_region = null;
	}

	public void deleteNeighbors() {
	}

	public abstract void draw(Graphics g, int mode, Graphics erase);

	public void drawDots(Graphics g) {
		makeDots();
		MySys.myDrawDots(g, _dots, _dots.length);
		_doted = true;
	}

	/** in low light the selection dots are erased with the colour of erase */
	protected void eraseDots(int mode, Graphics erase) {
		if (mode != Const.LOWLIGHTING || !_doted)
			return;
		if (erase != null) {
			makeDots();
			MySys.myDrawDots(erase, _dots, _dots.length);
		}
		_doted = false;
	}

	/** the corner dots of the bounds; a line has its two ends */
	protected void makeDots() {
		_dots = new CPoint[4];
		_dots[0] = new CPoint(_x1, _y1);
		_dots[1] = new CPoint(_x2, _y1);
		_dots[2] = new CPoint(_x2, _y2);
		_dots[3] = new CPoint(_x1, _y2);
	}

	/** rubber-band drawing while the second corner follows the mouse */
	public void drawing(Graphics g, int x, int y, boolean flag) {
		draw(g, Const.RUBBERBANDING, null);
		setXY2ForResize(x, y);
		draw(g, Const.RUBBERBANDING, null);
	}

	public void ensureConsistencyBeforeDelete() {
	}

	public boolean epilog(boolean ok) {
		return false;
	}

	/** the part under the mouse; a simple figure is its own focus */
	public Figure focus() {
		return this;
	}

	public boolean inCanvas() { return _inCanvas; }

	public void setInCanvas(boolean b) { _inCanvas = b; }

	/** true when the figure's class has exactly this simple name */
	public boolean isClass(String name) {
		return getClass().getSimpleName().equals(name);
	}

	/** true when the figure's class or one of its superclasses has this simple name */
	public boolean isSubclassOf(String name) {
		for (Class c = getClass(); c != null; c = c.getSuperclass()) {
			if (c.getSimpleName().equals(name))
				return true;
		}
		return false;
	}

	public void makeRegion() {
		_region = CRgn.makeRectRegion(minX(), minY(), maxX() - minX(), maxY() - minY());
	}

	public void resetRegion() {
		_region = null;
	}

	/** rubber-band move by (dx, dy) */
	public void move(Graphics g, int dx, int dy) {
		draw(g, Const.RUBBERBANDING, null);
		moveCoord(dx, dy);
		draw(g, Const.RUBBERBANDING, null);
	}

	public void moveCoord(int dx, int dy) {
		_x1 += dx; _y1 += dy;
		_x2 += dx; _y2 += dy;
	}

	public boolean moveProlog() {
		return true;
	}

	public boolean onEnter(int x, int y) {
		if (_region == null && _inCanvas)
			makeRegion();
		return CRgn.myPtInRgn(_region, x, y);
	}

	public void popup(MouseEvent e) {
		if (_popup == null) {
			_controller.beep();
			return;
		}
		_popup.popup(e);
	}

	public void recalcWidthHeight() {
	}

	public void registerClassContentWhenLoading(String pkg) {
	}

	public void replacePopup(GraphicController controller) {
	}

	public void resetFocus() {
	}

	public void resizeProlog() {
	}

	public void setController(GraphicController controller) {
		_controller = controller;
	}

	public void doSomethingAfterLoad(GraphicController controller) {
		setController(controller);
	}

	public void setPopupPtr(Popup popup) {
		_popup = popup;
	}

	public void setDoted() {
		_doted = true;
	}

	public void setThisFocus(Figure f) {
	}

	public void setXY2ForResize(int x, int y) {
		_x2 = x;
		_y2 = y;
	}

	/** ends a draw or resize; true means nothing was drawn and the figure is to be deleted */
	public boolean stopDraw() {
		return false;
	}

	public boolean wantMove(CPoint p) {
		return onEnter(p.x, p.y);
	}

	public boolean wantMoveFocus(CPoint p) {
		return false;
	}

	public boolean wantResize(CPoint p) {
		return false;
	}

	public abstract FigureID whoAreYou();

	protected int minX() { return Math.min(_x1, _x2); }
	protected int minY() { return Math.min(_y1, _y2); }
	protected int maxX() { return Math.max(_x1, _x2); }
	protected int maxY() { return Math.max(_y1, _y2); }

	/** true when p lies on the dot at (x, y) */
	protected static boolean nearPoint(CPoint p, int x, int y) {
		int r = Const.POINTRADIUS + 2;
		return Math.abs(p.x - x) <= r && Math.abs(p.y - y) <= r;
	}
}
