package visualizer.figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.modeler.Popup;
import visualizer.modeler.SFDController;

/**
 * A vertex drawn as a box with a half-ellipse cap at its top and bottom edges, holding a name text
 * and a dashed life lane that hangs from the centre of its bottom edge.
 */
public final class DBObjectTemplate extends Vertex implements SFDObject {
    	//variables
    	public static final long serialVersionUID = 1666633323421128476L;
    	private int _deltaV;
    	private int _circleHeight;
    	private DBObjectText _objectName;
    	private static int _GapX = 10;	//Gap between window edge and title.
    	private static int _GapY = 6;	//Gap between window edge and title.
    	private transient Figure _focus;	//actuall object which current focus is.
    	private int _slotID;
    	private static int _initWidth = 80;
    	private Line _lifeLane;	
    	private static int LANELENGTH = 1000;	//life lane length
  
    	//methods
    	public void setController(GraphicController c) {
        	super.setController(c);
        	_objectName.setController(c);
        	_lifeLane.setController(c);
    	}

    	public void doSomethingAfterLoad(GraphicController c) {
        	super.doSomethingAfterLoad(c);
        	setPopupPtr(c.objectPopup());
    	}

    	public DBObjectTemplate(GraphicController c, int x, int y, int dv, Popup p) {	
        	// The box is _initWidth + 2*_GapX = 100 wide and 2*dv + 2*_GapY tall, which leaves
        	// room for two text lines. For example, dv = 12 gives a height of 36.
        	super(c, x, y, x + _initWidth + 2*_GapX, y+ 2*dv + 2*_GapY, p);
        	_circleHeight = 10;
       		_deltaV = dv;
        	int w = _initWidth + 2*_GapX;
        	int h = _deltaV + 2*_GapY;
        	_objectName = new DBObjectText(c, this, x + _GapX, y + _GapY, null);
       		// This uses _x1 and _y2 as set by the super constructor. The lane starts at the middle
       		// of the bottom edge, so x = 20 gives a lane at x = 70 running LANELENGTH pixels down.
       		_lifeLane = new Line(c, _x1 + w/2, _y2, _x1 + w/2, _y2+LANELENGTH, null, Const.STRAIGHT);
        	_lifeLane.setOrient(Const.NORTH);
        	_focus= this;
    	}
    		
    	//the constructor for copy constructing 
    	DBObjectTemplate(GraphicController c, int x, int y, int x2, int y2, int dv, Popup p) {
        	super(c, x, y, x2, y2, p);
        	_circleHeight = 10;
        	_focus = this;
        	_deltaV = dv;
    	}
	    	
    	//used as the destructor
    	public void delete () {
        	// After delete the name, lane and focus are null, so any further drawing or moving of
        	// this object cannot be done.
        	_objectName.delete();
        	_objectName = null;
        	_lifeLane.delete();
        	_lifeLane = null;
        	_focus = null;
    	}
    
    	public boolean hasName() {return _objectName.hasContent();}
    	public String getName() {return _objectName.content().getName();}
    	public String getFullName() {return getName();}
    	public void setThisFocus(Figure f) {_focus = f;}
    	public void resetFocus() {_focus = this;	}
    		
    	// methods for vertex super class 
    	public FigureID whoAreYou() {return Const.IAMPACKAGE;}
    		
    	/**
		 * Clear the drawing.
		 * 
		 */
    	public void clear(Graphics g, boolean repaint) {
        	int ch = _circleHeight;
        	int w = _x2-_x1;
        	int h = _y2-_y1;
        
        	// A zero width or height means nothing has been drawn yet, so there is nothing to
        	// clear.
        	if (w == 0 || h == 0)
            	return;
        	// The caps reach ch/2 above _y1 and below _y2, and borders are drawn on the right and
        	// bottom edges. The extra ch and +1 cover both, so nothing is left behind.
        	g.fillRect(_x1, _y1-ch/2, w+1, h+1+ch);
        	_lifeLane.clear(g, repaint);
        	if (repaint)
	          _controller.setRepaint();
    	}
    	
		/** inherited from super class
		 */
    	public void setInCanvas(boolean c) {
       		super.setInCanvas(c);
        	_objectName.setInCanvas(c);
        	_lifeLane.setInCanvas(c);
    	}
		public void moveCoord(int dx, int dy) {
       		super.moveCoord(dx, dy);
        	_objectName.moveCoord(dx, dy);
        	_lifeLane.moveCoord(dx, dy);
    	}
		public void replacePopup(GraphicController c) {
			_popup = c.objectPopup();
    	}
    	public void popup(MouseEvent e) {
        	if (_popup == null) {
            	_controller.beep();
            	return;
        	}
        	_popup.popup(e);
    	}
    	/**
    	 * The width follows the name text but never drops below _initWidth. A 50-pixel name still
    	 * gives _x2 = _x1 + 100.
    	 */
    	public void setX2() {
    		int oldX2 = _x2;
        	int w = _objectName.getRealWidth();
        	if (w < _initWidth)
            	w = _initWidth;
        	_x2 = _x1 + w + 2*_GapX;
        	makeRegion();
    	}
    		 
    	/**
    	 * The box is cleared and redrawn before the focus moves to the text. The editing flag is
    	 * set before startEdit runs.
    	 */
    	public void localStartEdit(int x, int y) {
        	_controller.clear(this, true);
        	_controller.draw(this);
        	DBObjectText t = _objectName;
        	_controller._editingTag = true;
        	_controller.setCurrentFocus(this);
        	t.startEdit();
       		_focus = t;

    	}
	    
		/**
		 * Fill order: the body, then the upper half of the top ellipse (0 to 180 degrees), then
		 * the lower half of the bottom ellipse (180 to 360). After that come the side borders, the
		 * full top outline and the clipped bottom outline.
		 */
		public void myOwnDraw(Graphics g) {
        //x1, y1, x2, y2;
        	int ch = _circleHeight;
        	int a = Math.abs(_x2-_x1);
        	int b = Math.abs(ch);
        	int x = (_x1 > _x2) ? _x2 : _x1;
        	int y = (_y1 > _y2) ? _y2 : _y1;	

        	Color oldColor = g.getColor();
	        // The select colour is used while dotted or while this is the controller's current
	        // focus.
	        if (!_doted && _controller.currentFocus() != this) {
            	g.setColor(_controller.getFillColor());
        	} else {
            	g.setColor(_controller.getSelectColor());
        	}
       	 	g.fillRect(_x1, _y1, _x2-_x1, _y2-_y1);
        	g.fillArc(x, y-ch/2, a, b, 0, 180);
        	g.fillArc(x, _y2-ch/2, a, b, 180, 180);

        	g.setColor(oldColor);
        	g.drawLine(_x1, _y1, _x1, _y2);
        	g.drawLine(_x2, _y1, _x2, _y2);
        	MySys.myDrawOval(g, x, y-ch/2, a, b);

        	Rectangle oldClip = g.getClipBounds();
        	// The clip is a band ch tall starting at _y2, so only the lower half of the bottom
        	// ellipse outline appears.
        	g.setClip(_x1, _y2, _x2-_x1, ch);
        	y = (_y1 < _y2) ? _y2 : _y1;
        	MySys.myDrawOval(g, x, y-ch/2, a, b);
        
        	// The caller's clip is restored so that later drawing is not confined to the band.
        	g.setClip(oldClip);
    	}
    	
    	public void drawDots(Graphics g) { 	/**draw the verticles.*/    		
        	// The first two dots are replaced with the life lane's endpoints after the super call
        	// fills them.
        	super.drawDots(g);
        	_dots[0].x = _lifeLane._x1;
        	_dots[0].y = _lifeLane._y1;
        	_dots[1].x = _lifeLane._x2;
        	_dots[1].y = _lifeLane._y2;
        	MySys.myDrawDots(g, _dots, 2);
    	}
    		   		
		/**
		 * Draw the figure to the specified graphics context.
		 * @param g the graphics context used to draw.
		 * @param sig the highlighting mode, e.g. Const.LOWLIGHTING
		 * @param g2 the graphics context used to draw the dots.
		 */
    	public void draw(Graphics g, int sig, Graphics g2) {
       		if (!_inCanvas)
            	return;
        	// When leaving highlight mode, the lane-end dots are drawn to g2 once more and _doted
        	// is cleared.
        	if (sig == Const.LOWLIGHTING && _doted) {
            	_doted = false;
            	_dots[0].x = _lifeLane._x1;
            	_dots[0].y = _lifeLane._y1;
            	_dots[1].x = _lifeLane._x2;
            	_dots[1].y = _lifeLane._y2;
            	MySys.myDrawDots(g2, _dots, 2);
        	}
        	myOwnDraw(g);
        	Rectangle oldClip = g.getClipBounds(); 
        	// The name is clipped to the box so a long name does not paint outside it.
        	g.setClip(_x1, _y1, _x2-_x1, _y2-_y1);
        	_objectName.draw(g, sig, g2);
        	g.setClip(oldClip);
        	MySys.myDrawDashedLine(g, _lifeLane._x1, _lifeLane._y1, _lifeLane._x2, _lifeLane._y2);
    	}

    		/**
    		 * Copy the figure.
    		 * 
    		 * @param f -- the pointer to the new figure.
    		 * @return the pointer to the new figure.
    		 */
    	public Figure born(Figure f) {
        	DBObjectTemplate v;
        	// With null, a blank zero-size object is made. Otherwise the given object is filled
        	// in.
        	if (f == null)
           		v = new DBObjectTemplate(_controller, 0, 0, 0, 0, 0 ,null);
        	else v = (DBObjectTemplate) f;
			v._popup = _popup;
        	v._controller = _controller;
        	v._focus = v;
        	v._deltaV = _deltaV;
        	// The name copy must point back at the new owner, not at this object.
        	v._objectName = (DBObjectText) _objectName.born(null);
        	v._objectName.setObjectPtr(v);
        	v._lifeLane = (Line) _lifeLane.born(null);

        	return super.born(v);
    	}
    	
    	public Figure focus() {return _focus;}    	
		/**
		 * A hit on either the box or the life lane counts. The focus is reset to this whatever the
		 * result.
		 */
		public boolean onEnter(int x, int y) {
        	if (super.onEnter(x, y)) {
            	_focus = this;
            	return true;
        	}
        	if (_lifeLane.onEnter(x, y)) {
            	_focus = this;
            	return true;
        	}
        	_focus = this;
        	return false;
    	}
    	
		/** setRegion for vertex in which the _frontRect has been defined.
		 */
    	public void makeRegion() {
        	super.makeRegion();
        	_lifeLane.makeRegion();
    	}

		/**
		 * Delete its neighbors and release its slot.
		 * 
		 */
    	public void deleteNeighbors() {
        	super.deleteNeighbors();
        	((SFDController) _controller).resetSlot(_slotID);
    	} 

		/**
		 * Check if the box in Region.
		 * 
		 */

		public boolean checkInRegion(CRgn r) {
        	return true;
    	}

		/**
		 * Redraw the life lane so that it ends at the mouse's y coordinate.
		 * 
		 * @param g the graphics context used to draw.
		 * @param int x, int y mouse coordinate
		 * @param boolean in, if it's in Region
		 */
    	public void drawing (Graphics g, int x, int y, boolean in) {
            MySys.myDrawDashedLine(g, _lifeLane._x1, _lifeLane._y1, _lifeLane._x2, _lifeLane._y2);
            // The end follows the mouse y only. x is ignored, and the region is not recomputed
            // here.
            _lifeLane._y2 = y;
            
        	MySys.myDrawDashedLine(g, _lifeLane._x1, _lifeLane._y1, _lifeLane._x2, _lifeLane._y2);
    	}
    	public void setXY2ForResize(int x, int y) {	
    	}
    		
    	Point getPointOnBoundary(int x, int y) {
	        // onEnter also resets the focus. Inside, the point snaps to the lane's x and keeps the
	        // mouse y; outside, the input point is returned unchanged.
	        if (!onEnter(x, y))
            	return new Point(x, y);
        	return new Point(_lifeLane._x1, y);
    	}	 

    	public Line getLifeLane() {return _lifeLane;}
    	
    	/**
    	 * The last edge must exist and must be a Message for this cast to succeed.
    	 */
    	public Message getLastMessage() {return (Message)_edges.getLast();}
    	public int getY2() {return _y2;}

		/**
		 * Get the object name followed by its class line.
		 * 
		 * @return class information
		 */
        public String getObjectClassFullString() {
        	// At least two lines must exist. A name "orders" with class line ":Database" yields
        	// "orders:Database".
        	TextLine l1 = _objectName.content().lineAt(0);
        	TextLine l2 = _objectName.content().lineAt(1);	
        	return (l1.theLine + l2.theLine);
        }
        
        public void setNameText(TextContent t) {               
       		_objectName.replaceTextContent(t);
    	}

    	public DBObjectText objectName() {return _objectName;}
    	
    	public void constructName() {
	        _objectName.content().lineAt(0).setString("object");
	        _objectName.seeYouLater(true);
    	}
	    
		/**
		 * Called when moved. 
		 * 
		 * @param int x, int y new coordinate.
		 */
    	public void changeOriginPoint(int x, int y) {
       		int x01 = _x1;
        	int y01 = _y1;
        	int dx = x - x01;
        	int dy = y - y01;
        	// The box, name and life lane are shifted together.
        	super.moveCoord(dx, dy);
        	_objectName.moveCoord(dx, dy);
        	_lifeLane.moveCoord(dx, dy);
    	}
    		
		/**
		 * Check if the end of the life lane is near the point.
		 * 
		 */	
    	public boolean wantResize(CPoint p) {
        	// The 8x8 square is centred on p, so for p = (100, 500) the lane end must lie within x
        	// 96..103 and y 496..503.
        	Rectangle r = new Rectangle(p.x-4, p.y-4, 8, 8);
        	if (r.contains(_lifeLane._x2, _lifeLane._y2))
            	return true;
        	else return false;
    	}

		/**
		 * Create a DBObjectTemplate with the given name in the next free slot.
		 * 
		 */
    	public static SFDObject makeDBObjectTemplate(GraphicController c, String name) {        
        	int font = c.fontSizeV();
        	Popup p = c.objectPopup();
        	// The controller must be an SFDController. Slot j places the object at SLOTSTARTX +
        	// j*SLOTSPACE, with every slot on the row SLOTY.
        	int j = ((SFDController) c).getNextSlot(); 
        	int i =  SFDController.SLOTSTARTX + j *  SFDController.SLOTSPACE;// find slot in free slot list
        	int k =  SFDController.SLOTY;    
			DBObjectTemplate v = new DBObjectTemplate(c, i, k, font, p);
        	// The slot id is kept so that deleteNeighbors can release this slot.
        	v._slotID = j;
        		
        	TextLine l = new TextLine();
        	l.setString(name);             
        	v._objectName.insertLineAtLast(l);
        	TextLine l2 = new TextLine();
        	l2.setString(":Database");             
        	v._objectName.insertLineAtLast(l2);

        	// The height is set for two text lines, the name plus ":Database", using the same
        	// formula as the constructor.
        	v._y2 = v._y1 + 2 * v._deltaV + 2 * _GapY;
        	v.makeRegion();
        	// The object is inserted at the front of the controller's reverse figure list.
        	c._figuresReverse.insert(v, 0);
        	return v;
    	}
    	
		/**
		 * Called when create a new DBObjectTemplate, it actually call the constructor.
		 * 
		 */
    	public static void makeNewDBObject(GraphicController c, int font, Popup p) {     
        	// The slot is taken before editing starts, so two new objects never share a position.
        	int j = ((SFDController) c).getNextSlot(); 
        	int i =  SFDController.SLOTSTARTX + j *  SFDController.SLOTSPACE;// find slot in free slot list
        	int k =  SFDController.SLOTY;    
        
        	DBObjectTemplate v = new DBObjectTemplate(c, i, k, font, p);
        	v._slotID = j;        
	        c.startEditableObject(v, v._objectName);
    	}
}
