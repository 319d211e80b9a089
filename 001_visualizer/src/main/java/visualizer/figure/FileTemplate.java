/*
 * Draws a slanted parallelogram figure that carries an editable FileText name. Creation, moving,
 * canvas state and controller changes on the frame are passed on to the name. The focus field
 * tracks whether input goes to the frame itself or to the name while it is being edited. The
 * right-click menu is the controller's file popup.
 */
package visualizer.figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import visualizer.modeler.Popup;

public final class FileTemplate extends Vertex {

	public static final long serialVersionUID = 1604569989804128476L;

	/**
	 * Line height taken from the controller's font size; it sets the initial height and the step
	 * used by modifyHeight.
	 */
	private int _deltaV;
	/**
	 * Horizontal slant of the parallelogram in pixels; the top edge ends this far right of x2, and
	 * the bottom edge starts this far left of x1.
	 */
	private int _extension = 14;
	private FileText _fileName;
	private static int _GapX = 6;
	private static int _GapY = 10;
	/**
	 * Figure that receives input: this frame, or the name text while it is edited.
	 */
	private transient Figure _focus;
	private transient boolean _moveComplexFlag;
	/**
	 * Four corners reused on every draw instead of being allocated each time.
	 */
	private CPoint _fillPoints[];
	private static int _initWidth = 60;
	
	private String _fullPathName="";
	
	public String getFullPathName()
	{
		return _fullPathName;
	}
	
	public void setFullPathName(String fn)
	{
		_fullPathName = new String(fn);
	}
	
	public void setDummyName()
	{
		_fileName.setDummyName();
	}
	
	public void setController(GraphicController controller) {
		super.setController(controller);
		_fileName.setController(controller);
	}

	public void doSomethingAfterLoad(GraphicController controller) {
		super.doSomethingAfterLoad(controller);
		setPopupPtr(controller.filePopup());
	}

	/**
	 * Clears the old outline, moves the bottom edge by m line heights (m = 2, deltaV = 12 gives 24
	 * px taller, negative m shrinks), redraws and rebuilds the region.
	 */
	public void modifyHeight(int m) {
		_controller.clear(this, false);
		int delta = m * _deltaV;
		if (m > 0) {
			_y2 += delta;
			_controller.draw(this);
		} else {
			_y2 += delta;
			_controller.draw(this);
		}
		makeRegion();
	}

	/**
	 * Builds a template with the controller's font height and file popup, puts s as its single
	 * name line, and inserts it at position 0 of the list.
	 */
	static public FileTemplate makeFileTemplate(GraphicController controller,
			String s, int x, int y, FigureList figureList) {
		FileTemplate t;
		int deltaV;
		Popup popup;

		deltaV = controller.fontSizeV();

		popup = controller.filePopup();

		t = new FileTemplate(controller, x, y, deltaV, popup);
		TextLine tl = new TextLine();
		tl.setString(s);
		t._fileName.insertLineAtLast(tl);
		t.makeRegion();
		figureList.insert(t, 0);
		return t;
	}

	/**
	 * Hands the new template and its name to the controller for interactive editing; it is not
	 * added to any list here.
	 */
	static public void makeNewFile(GraphicController controller, int x, int y,
			int deltaV, Popup popup) {
		FileTemplate tempF = new FileTemplate(controller, x, y, deltaV, popup);
		controller.startEditableObject(tempF, tempF._fileName);
	}

	
	public FileTemplate(GraphicController controller, int x, int y, int deltaV,
			Popup popup) {
		// Initial box is 72 px wide (60 + 2*6) and deltaV + 20 px high, so deltaV 12 gives 32.
		super(controller, x, y, x + _initWidth + 2 * _GapX, y + deltaV + 2
				* _GapY, popup);
		int w, h;

		_deltaV = deltaV;
		_moveComplexFlag = false;
		w = _initWidth + 2 * _GapX;
		h = _deltaV + 2 * _GapY;
		_fileName = new FileText(controller, this, x + _GapX, y + _GapY, null);
		_focus = this;
		_fillPoints = new CPoint[4];
		for (int i = 0; i < 4; i++) {
			_fillPoints[i] = new CPoint();
		}
	}

	/**
	 * Leaves _fileName unset; born fills it with a copy of the source's name.
	 */
	FileTemplate(GraphicController controller, int x1, int y1, int x2, int y2,
			int dV, Popup p) {
		super(controller, x1, y1, x2, y2, p);
		_moveComplexFlag = false;
		_focus = this;
		_deltaV = dV;
		_fillPoints = new CPoint[4];
		for (int i = 0; i < 4; i++) {
			_fillPoints[i] = new CPoint();
		}
	}

	
	/**
	 * After this the name is gone, so methods that touch _fileName must not be called.
	 */
	public void delete()
	{
		
		_fileName.delete();
		_fileName=null;
		_focus=null;
	}
	
	public boolean hasName() {
		return (_fileName.hasContent());
	}

	public String getName() {

		return _fileName.content().getName();
	}

    public String getFullName()
    {
    	return getName();
    }
    
	public void setThisFocus(Figure f) {
		_focus = f;
	}

	public void resetFocus() {
		_focus = this;
	}

	public FigureID whoAreYou() {
		return Const.IAMPACKAGE;
	}

	public void setInCanvas(boolean inCanvas) {
		super.setInCanvas(inCanvas);
		_fileName.setInCanvas(inCanvas);
	}

	public void moveCoord(int dx, int dy) {
		super.moveCoord(dx, dy);
		_fileName.moveCoord(dx, dy);
	}

	
	public void replacePopup(GraphicController controller)
	{
		_popup=controller.filePopup();
	}
	
	public void popup(MouseEvent event) {

		if (_popup == null) {
			_controller.beep();
			return;
		}
		_popup.popup(event);
	}

	/**
	 * Draws the outline at the old and then at the new corners, then moves the name and resizes
	 * attached edges.
	 */
	public void move(Graphics g, int dx, int dy) {
		int newX2, newY2, w, h, minX, minY;

		newX2 = _x2 + dx;
		newY2 = _y2 + dy;
		w = Math.abs(_x2 - _x1);
		h = Math.abs(_y2 - _y1);
		minX = (_x1 > _x2 ? _x2 : _x1);
		minY = (_y1 > _y2 ? _y2 : _y1);
		myOwnDraw(g);
		_x1 += dx;
		_y1 += dy;
		minX = (_x1 > newX2 ? newX2 : _x1);
		minY = (_y1 > newY2 ? newY2 : _y1);
		w = Math.abs(newX2 - _x1);
		h = Math.abs(newY2 - _y1);
		_x2 = newX2;
		_y2 = newY2;
		myOwnDraw(g);
		_fileName.move(g, dx, dy);
		resizeEdgesForNodeMoving(g, dx, dy);
	}

	/**
	 * Width follows the name but never drops below the initial width: a 100 px name gives x2 = x1
	 * + 112, a 40 px name gives x1 + 72.
	 */
	public void setX2() {
		int oldX2, nameW;

		oldX2 = _x2;
		nameW = _fileName.getRealWidth();
		if (nameW < _initWidth)
			nameW = _initWidth;
		_x2 = _x1 + nameW + 2 * _GapX;
		makeRegion();
		nameW = _x2 - oldX2;
	}

	/**
	 * Redraws, marks the controller as editing with this as current focus, starts name editing and
	 * routes input to the text.
	 */
	public void localStartEdit(int x, int y) {
		_controller.clear(this, true);
		_controller.draw(this);
		FileText tempT;
		tempT = _fileName;
		_controller._editingTag = true;
		_controller.setCurrentFocus(this);
		tempT.startEdit();
		_focus = tempT;
	}

	public void clear(Graphics g, boolean endTag) {
		int tempExtension, clearX, clearY, clearWidth, clearHeight;

		tempExtension = _extension;
		clearWidth = (_x2 - _x1);
		clearHeight = (_y2 - _y1);
		if ((clearWidth == 0) || (clearHeight == 0))
			return;
		// Widened by the slant on both sides so the slanted corners are covered too.
		g.fillRect(_x1 - tempExtension, _y1, clearWidth + 1 + 2 * tempExtension,
				clearHeight + 1);
		// Only when endTag is set does the controller get a repaint request.
		if (endTag)
			_controller.setRepaint();
		return;
	}

	public void myOwnDraw(Graphics drawingGC) {
		int tempExtension;
		Color oldColor = drawingGC.getColor();
		tempExtension = _extension;

		// Highlighted while dotted or while it is the controller's current focus.
		if ((_doted) || (_controller.currentFocus() == this))
			drawingGC.setColor(_controller.getSelectColor());
		else
			drawingGC.setColor(_controller.getFillColor());
		_fillPoints[0].x = _x1;
		_fillPoints[0].y = _y1;
		_fillPoints[1].x = _x2 + tempExtension;
		_fillPoints[1].y = _y1;
		_fillPoints[2].x = _x2;
		_fillPoints[2].y = _y2;
		_fillPoints[3].x = _x1 - tempExtension;
		_fillPoints[3].y = _y2;
		MySys.myFillPolygon(drawingGC, _fillPoints, 4);
		drawingGC.setColor(oldColor);

		drawingGC.drawLine(_x1, _y1, _x2 + tempExtension, _y1);
		drawingGC.drawLine(_x2 + tempExtension, _y1, _x2, _y2);
		drawingGC.drawLine(_x1, _y1, _x1 - tempExtension, _y2);
		drawingGC.drawLine(_x1 - tempExtension, _y2, _x2, _y2);
	}

	public void draw(Graphics drawingGC, int lightingType, Graphics textCanvas) {
		if (!_inCanvas) {
			return;
		}
		// Low lighting also clears the dotted mark before drawing.
		if((lightingType==Const.LOWLIGHTING)&&(_doted==true))this._doted=false;
		myOwnDraw(drawingGC);
		_fileName.draw(drawingGC, lightingType, textCanvas);
	}

	/**
	 * Copies into the given template or a fresh one, clones the name and points it back at the
	 * copy, then lets the superclass copy the rest.
	 */
	public Figure born(Figure fileTX) {

		FileTemplate fileTempX;
		if (fileTX == null) {
			fileTempX = new FileTemplate(_controller, 0, 0, 0, 0, 0, null);
		} else {
			fileTempX = (FileTemplate) fileTX;
		}
		fileTempX._popup = _popup;
		fileTempX._controller = _controller;
		fileTempX._focus = fileTempX;
		fileTempX._deltaV = _deltaV;
		fileTempX._fileName = (FileText) _fileName.born(null);
		fileTempX._fileName.setFilePtr(fileTempX);
		return (super.born(fileTempX));
	}

	public Figure focus() {
		return _focus;
	}

	/**
	 * Focus returns to the frame whether or not the point hits.
	 */
	public boolean onEnter(int x, int y) {
		if (super.onEnter(x, y)) {
			_focus = this;

			return (true);
		} else {
			_focus = this;
			return (false);
		}

	}

	public void makeRegion() {
		super.makeRegion();
	}

	public void setNameText(TextContent tc) {

		_fileName.replaceTextContent(tc);

	}

	public FileText fileName() {
		return _fileName;
	}

	public void constructName() {
		// Replaces only the first name line.
		_fileName.content().lineAt(0).setString("file");
		_fileName.seeYouLater(true);

	}

	/**
	 * Moves the figure so its x1, y1 corner lands at (x, y): x1 = 10 and x = 50 moves it, and the
	 * name, right by 40.
	 */
	public void changeOriginPoint(int x, int y) {
		int oldX, oldY, moveX, moveY;

		oldX = _x1;
		oldY = _y1;

		moveX = x - oldX;
		moveY = y - oldY;
		super.moveCoord(moveX, moveY);
		_fileName.moveCoord(moveX, moveY);

	}

}
