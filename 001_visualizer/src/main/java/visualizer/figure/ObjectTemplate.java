/*
 * Draws a diagram object as a filled rectangle holding a two-line name text (the object name, then
 * ":" plus the class name), with a vertical dashed life lane hanging from the middle of the box's
 * bottom edge. The factory methods take a slot number from the SFDController, which fixes the
 * box's x position; y is the same for every slot, and deleteNeighbors hands the slot back. Moving,
 * canvas visibility and controller assignment are passed on to both the name text and the life
 * lane so all three parts stay together. _focus records which figure receives input: the template
 * itself normally, or its name text while that text is being edited.
 */
package visualizer.figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.modeler.Popup;
import visualizer.modeler.SFDController;

public final class ObjectTemplate extends Vertex implements SFDObject
{
	/**
	 * Fixed serialization id; changing it makes previously serialized templates unreadable by Java
	 * serialization.
	 */
	public static final long     serialVersionUID = 1666669223421128476L;

	/**
	 * Height of one text line, taken from controller.fontSizeV(); the box height is derived from
	 * it as two lines plus two vertical gaps.
	 */
	private int                  _deltaV;  /* delta vertical */
	private ObjectText           _objectName; /* object name */
	/**
	 * Padding between the box edge and the name text; static, so shared by every template.
	 */
	private static int           _GapX  = 10; /* horizontal gap */
	private static int           _GapY  =  6 ; /* vertical gap */

	/**
	 * Transient, so it is not saved with the figure; each constructor and born() set it back to
	 * the template.
	 */
	private transient Figure    _focus;
	/**
	 * Minimum inner width of the box; setX2 never narrows the box below this plus the two
	 * horizontal gaps.
	 */
	private static int           _initWidth   = 80;

	/**
	 * Slot number obtained from the controller; it fixes the x position and is returned to the
	 * controller in deleteNeighbors.
	 */
	private int _slotID;
	private Line _lifeLane;
	/**
	 * Length in pixels of the life lane below the box's bottom edge when the template is
	 * constructed.
	 */
	private static int LANELENGTH = 1000;

	/*******************************************************************************
	 * public void setController(GraphicController controller)
	 *******************************************************************************/
	public void setController(GraphicController controller)
	{
		// The base class gets the controller first, then both child figures get the same one.
		super.setController(controller);
		_objectName.setController(controller);
		_lifeLane.setController(controller);
	}

	/*******************************************************************************
	 * doSomethingAfterLoad(GraphicController)
	 * this is called to reset the popup pointer in _popup.
	 *******************************************************************************/
	public void doSomethingAfterLoad(GraphicController controller)
	{
		super.doSomethingAfterLoad(controller);
		setPopupPtr(controller.objectPopup());
	}//doSomethingAfterLoad()

	/*******************************************************************************
	 * public static SFDObject makeObjectTemplate(GraphicController, String, String)
	 *******************************************************************************/
	public static SFDObject makeObjectTemplate(GraphicController controller, String objectName, String className)
	{
		int deltaV = controller.fontSizeV();
		Popup popup = controller.objectPopup();

		// The cast means the controller must be an SFDController, or this throws
		// ClassCastException.
		int slotID = ((SFDController)controller).getNextSlot();
		// Each slot is a fixed column: slot 2 gives x1 = SLOTSTARTX + 2 * SLOTSPACE, while y1 is
		// SLOTY for every slot.
		int x1 = SFDController.SLOTSTARTX + (slotID * SFDController.SLOTSPACE);
		int y1 = SFDController.SLOTY;

		ObjectTemplate ot = new ObjectTemplate(controller,x1,y1,deltaV,popup);
		ot._slotID = slotID;

		// Two lines are added: for object "order" of class "Order" the text holds "order" then
		// ":Order".
		TextLine textLine = new TextLine();
		textLine.setString(objectName);
		ot._objectName.insertLineAtLast(textLine);

		textLine = new TextLine();
		String text = ":" + className;
		textLine.setString(text);
		ot._objectName.insertLineAtLast(textLine);

		// Bottom edge set for two text lines: with deltaV 12 it is y1 + 24 + 12 = y1 + 36.
		ot._y2 = ot._y1 + (2 * ot._deltaV) + (2 * _GapY);
		ot.makeRegion();

		// Registers the finished template with the controller at index 0 of its _figuresReverse
		// list.
		controller._figuresReverse.insert(ot, 0);

		return ot;
	}

	/*******************************************************************************
	 * public static void makeNewObject(GraphicController , int, Popup )
	 *******************************************************************************/
	public static void makeNewObject(GraphicController controller, int deltaV, Popup popup)
	{
		// Builds an empty template in the next slot and passes it with its name text to
		// startEditableObject, so the user types the name; unlike makeObjectTemplate it adds
		// nothing to _figuresReverse here.
		int slotID = ((SFDController)controller).getNextSlot();
		int x1 = SFDController.SLOTSTARTX + (slotID * SFDController.SLOTSPACE);
		int y1 = SFDController.SLOTY;
		ObjectTemplate ot = new ObjectTemplate(controller,x1,y1  ,deltaV,popup);
		ot._slotID = slotID;
		controller.startEditableObject(ot, ot._objectName);
	}/* makeNewObject() */

	/*******************************************************************************
	 * ObjectTemplate()
	 *******************************************************************************/
	public ObjectTemplate(GraphicController controller, int x1, int y1, 
										 int deltaV, Popup popup)
	{
		// Initial box is _initWidth + 20 = 100 pixels wide and two lines plus 12 pixels tall, e.g.
		// 36 pixels for deltaV 12.
		super(controller, x1, y1, x1 + _initWidth + (2*_GapX), 
					y1 + (2 * deltaV) + (2 * _GapY), popup);

		this._deltaV = deltaV;

		int width = _initWidth + (2 * _GapX);
		int height = deltaV + (2 * _GapY);


		// Name text starts one gap in from the top-left corner, owned by this template.
		_objectName = new ObjectText(controller, this, x1+_GapX, y1+_GapY, null);

		// Lane is centred on the box (x1 + 50 for the initial width) and runs from the bottom edge
		// set by super down 1000 pixels.
		int x1_LifeLane = _x1 + width/2;
		int y1_LifeLane = _y2;
		int x2_LifeLane = _x1 + width/2;
		int y2_LifeLane = _y2 + LANELENGTH;
		_lifeLane = new Line(controller, x1_LifeLane, y1_LifeLane, x2_LifeLane, y2_LifeLane,null, Const.STRAIGHT);
		_lifeLane.setOrient(Const.NORTH);

		// The template starts as its own focus until editing moves focus to the name text.
		_focus = this;
	} //ObjectTemplate()

	/*******************************************************************************
	 * ObjectTemplate(GraphicController ,int ,int, int,int , int, Popup p)
	 *******************************************************************************/
	ObjectTemplate(GraphicController controller, int x1, int y1, int x2, int y2,
							 int deltaV, Popup popup)
	{
		// Leaves _objectName and _lifeLane null; born() fills them in right after, and most
		// methods here need both before use.
		super(controller, x1,y1, x2,y2, popup);
		_focus = this;
		this._deltaV = deltaV;
	}

	/*******************************************************************************
	 * public void delete()
	 *******************************************************************************/
	public void delete()
	{
		// Deletes and drops both child figures; afterwards any method that uses them throws
		// NullPointerException.
		_objectName.delete();
		_objectName = null;
		_lifeLane.delete();
		_lifeLane = null;
		_focus = null;
	} //delete()

	/*******************************************************************************
	 * public boolean hasName()
	 *******************************************************************************/
	public boolean hasName()
	{
		// True when the name text has any content.
		return _objectName.hasContent();
	} //hasName()

	/*******************************************************************************
	 * public String getName()
	 *******************************************************************************/
	public String getName()
	{
		// Returns the name parsed from the text content, not the raw line.
		return _objectName.content().getName();
	}

	/*******************************************************************************
	 * public String getFullName()
	 *******************************************************************************/
	public String getFullName()
	{
		return getName();
	}	

	/*******************************************************************************
	 * public void setThisFocus(Figure f)
	 *******************************************************************************/
	public void setThisFocus(Figure f)
	{
		_focus = f;
	} //setThisFocus()

	/*******************************************************************************
	 * public void resetFocus()
	 *******************************************************************************/
	public void resetFocus()
	{
		_focus = this;
	} //resetFocus()

	/*******************************************************************************
	 * public FigureID whoAreYou()
	 *******************************************************************************/
	public FigureID whoAreYou()
	{
		return Const.IAMPACKAGE;
	} //whoAreYou()

	/*******************************************************************************
	 * clear(Graphics g, boolean deleted)
	 *******************************************************************************/
	public void clear(Graphics g, boolean deleted)
	{
		// Clears the box through the base class, then the life lane; the lane lies outside the box
		// area.
		super.clear(g, deleted);
		_lifeLane.clear(g, deleted);	
	}	
	/*******************************************************************************
	 * public void setInCanvas(boolean temp)
	 *******************************************************************************/
	public void setInCanvas(boolean temp)
	{
		super.setInCanvas(temp);
		_objectName.setInCanvas(temp);
		_lifeLane.setInCanvas(temp);
	} //setInCanvas()

	/*******************************************************************************
	 * moveCoord(int deltaX, int deltaY)
	 *******************************************************************************/
	public void moveCoord(int deltaX, int deltaY)
	{
		// The same offset goes to all three parts, so the lane stays centred under the box.
		super.moveCoord(deltaX, deltaY);
		_objectName.moveCoord(deltaX, deltaY);
		_lifeLane.moveCoord(deltaX, deltaY);
	} //moveCoord()

	/*******************************************************************************
	 * public void replacePopup(GraphicController controller) 
	 *******************************************************************************/
	public void replacePopup(GraphicController controller) 
	{
	    _popup = controller.objectPopup();
	}

	/*******************************************************************************
	 * public void popup(MouseEvent e)
	 *******************************************************************************/
	public void popup(MouseEvent e)
	{
		// A template without a popup menu answers a right click with a beep.
		if (_popup == null)
		{
			_controller.beep();
			return;
		}
		_popup.popup(e);
	} //popup()

	/*******************************************************************************
	 * setX2()
	 *******************************************************************************/
	public void setX2()
	{
		int oldX2 = _x2;
		// Width follows the text: a real width of 130 gives _x2 = _x1 + 150, while 40 is raised to
		// 80 and gives _x1 + 100.
		int w = _objectName.getRealWidth();
		if (w < _initWidth)
			w = _initWidth;
		_x2 = _x1 + w + (2 * _GapX);

		// Rebuilds the hit regions for the new width.
		makeRegion();
	}//setX2()

	/*******************************************************************************
	 * Vertex::localStartEdit
	 *******************************************************************************/
	public void localStartEdit(int x, int y) 
	{
		// Repaints the box before editing starts.
		_controller.clear(this, true);
		_controller.draw(this);
		
		ObjectText it = _objectName;
		// Marks the controller as editing with this template as current focus, then starts text
		// editing; _focus goes to the text last so further input reaches it.
		_controller._editingTag = true;
		_controller.setCurrentFocus(this);			
		it.startEdit();
		_focus = it; //set the innermost figure.
	}

	/*******************************************************************************
	 * void myOwnDraw(Graphics g)
	 *******************************************************************************/
	public void myOwnDraw(Graphics g)
	{
		// Saved so the outline is drawn in the caller's colour after the fill.
		Color currentColor = g.getColor();

		// Selected (dotted) or focused templates are filled with the select colour, others with
		// the fill colour.
		if (_doted || _controller.currentFocus()==this) 
		{
			g.setColor(_controller.getSelectColor());
		}
		else
		{
			g.setColor(_controller.getFillColor());
		}

		g.fillRect(_x1,_y1,_x2-_x1,_y2-_y1);
		g.setColor(currentColor);
		g.drawRect(_x1,_y1,_x2-_x1,_y2-_y1);
	}

	/*******************************************************************************
	 * void drawDots()
	 *******************************************************************************/
	public void drawDots(Graphics g) 
	{
		// Adds dots at both ends of the life lane after the base class's dots, reusing the first
		// two entries of _dots.
		super.drawDots(g);
		_dots[0].x = _lifeLane._x1;
		_dots[0].y = _lifeLane._y1;
		_dots[1].x = _lifeLane._x2;
		_dots[1].y = _lifeLane._y2;
		MySys.myDrawDots(g,_dots,2);
	}	
	/*******************************************************************************
	 * draw(Graphics g, int mode, Graphics backG)
	 *******************************************************************************/
	public void draw(Graphics g, int mode, Graphics backG)
	{
		// Figures not in the canvas are skipped completely.
		if (_inCanvas == false) return;

		// In LOWLIGHTING mode a dotted template clears its _doted flag and draws the two lane-end
		// dots onto backG.
		if (mode==Const.LOWLIGHTING && _doted)
		{ 
			_doted = false;
			_dots[0].x = _lifeLane._x1;
			_dots[0].y = _lifeLane._y1;
			_dots[1].x = _lifeLane._x2;
			_dots[1].y = _lifeLane._y2;
			MySys.myDrawDots(backG, _dots,2);
		}

		this.myOwnDraw(g);

		// The old clip is saved; the name is drawn clipped to the box so long text does not spill
		// outside, then the clip is restored.
		Rectangle r = g.getClipBounds();

		g.setClip(_x1, _y1, _x2-_x1, _y2-_y1);
		_objectName.draw(g, mode, backG);

		g.setClip(r);

		// The life lane is always drawn dashed, after the box and name.
		MySys.myDrawDashedLine(g, _lifeLane._x1,_lifeLane._y1,_lifeLane._x2,_lifeLane._y2);


	}// draw()

	/*****************************************************************
	 * born()
	 *****************************************************************/
	public Figure born(Figure aFigure)
	{
		// Without a target figure, a zero-sized template without children is made to be filled in.
		ObjectTemplate nf;
		if (aFigure == null)
			nf = new ObjectTemplate(_controller, 0,0,0,0,0,null);
		else
			nf = (ObjectTemplate) aFigure;

		/* set popup */
		nf._popup = this._popup;
		nf._controller = _controller;
		nf._focus = nf;

		/* set texts */
		nf._deltaV = _deltaV;
		// ObjectText.born copies the owner pointer from the source, so setObjectPtr must repoint
		// the clone's name text at the new template.
		nf._objectName = (ObjectText)_objectName.born(null); nf._objectName.setObjectPtr(nf);
		nf._lifeLane = (Line)_lifeLane.born(null);

		// The base class born finishes the copy on the filled-in template.
		return super.born(nf);
	}

	/*******************************************************************************
	 * focus()
	 *******************************************************************************/
	public Figure focus() { return _focus; }

	/*******************************************************************************
	 * onEnter(int x, int y)
	 *******************************************************************************/
	public boolean onEnter(int x, int y) 
	{
		// A hit on the box wins first, then a hit on the life lane; in every case, including a
		// miss, _focus is reset to the template.
		if (super.onEnter(x,y)) //set the outermost figure.
		{
			_focus = this;
			return true;
		}

		if (_lifeLane.onEnter(x,y)) 
		{
			_focus = this;
			return true;
		}

		_focus = this; //set the itself figure.
		return false;
	}
	/*******************************************************************************
	 * void makeRegion()
	 *******************************************************************************/
	public void makeRegion()
	{
		// Regions of the box and then the life lane are rebuilt.
		super.makeRegion();
		_lifeLane.makeRegion();
	}
	/*******************************************************************************
	 * setNameText(TextContent tc)
	 *******************************************************************************/
	public void setNameText(TextContent tc)
	{
		_objectName.replaceTextContent(tc);
	}

	/*******************************************************************************
	 * objectName()
	 *******************************************************************************/
	public ObjectText objectName() { return _objectName; }

	/*******************************************************************************
	 * void constructName()
	 *******************************************************************************/
	public void constructName()
	{
	  _objectName.content().lineAt(0).setString("object"); 
		_objectName.seeYouLater(true);
	}

	/*******************************************************************************
	 * void changeOriginPoint(int newX1, int newY1)
	 *******************************************************************************/
	public void changeOriginPoint(int newX1, int newY1) 
	{
	  // Moves the box, name and life lane together, as moveCoord does.
	  int oldX1 = _x1;
	  int oldY1 = _y1;
	  // Moving the origin from (100,40) to (130,40) gives deltaX 30 and deltaY 0, applied to the
	  // box, name and lane alike.
	  int deltaX = newX1 - oldX1;
	  int deltaY = newY1 - oldY1;
	  super.moveCoord(deltaX, deltaY);
		_objectName.moveCoord(deltaX, deltaY);
		_lifeLane.moveCoord(deltaX, deltaY);
	}

	/*******************************************************************************
	 * boolean wantResize(CPoint p)
	 * true when p is near the lower end of the life lane.
	 *******************************************************************************/

	public boolean wantResize(CPoint p) 
	{
		// An 8 by 8 square around p: with p at (200,1040) a lane end at (200,1042) counts, but
		// (200,1044) does not, since Rectangle.contains excludes the right and bottom edges.
		Rectangle r = new Rectangle(p.x-4,p.y-4,8,8);
		
		if (r.contains(_lifeLane._x2, _lifeLane._y2))
			return true;
		return false;
	}	

	/**
	 * After the base class removes neighbours, the slot goes back to the controller through
	 * resetSlot.
	 */
	public void deleteNeighbors()
	{
    super.deleteNeighbors();
		((SFDController)_controller).resetSlot(_slotID);
	}

/**
 * Any region counts as containing this template.
 */
public boolean checkInRegion(CRgn region)
{
	return true;
}

/**************************************************************************
 *
 * public void drawing(Graphics g, int sX1, int sY1, boolean resize) 
 *
 **************************************************************************/
public void drawing(Graphics g, int sX1, int sY1, boolean resize) 
{
	    // Draws the lane at its current end, moves only the lower end to sY1, then draws it again,
	    // so dragging stretches or shortens the lane vertically.
	    MySys.myDrawDashedLine(g, _lifeLane._x1,_lifeLane._y1,_lifeLane._x2,_lifeLane._y2);
			_lifeLane._y2 = sY1;
	    MySys.myDrawDashedLine(g, _lifeLane._x1,_lifeLane._y1,_lifeLane._x2,_lifeLane._y2);
}

/**
 * Does nothing; a resize changes only the lane end in drawing().
 */
public void setXY2ForResize(int x2, int y2) { }

//Point on the life lane at the given height, or the point itself if outside the object.
Point getPointOnBoundary(int x2, int y2)
{
	// A point on the box or lane maps to the lane's x at the same height, e.g. (215,300) becomes
	// (laneX,300); onEnter also resets _focus.
	if (!onEnter(x2,y2)) return new Point(x2,y2);
	return new Point(_lifeLane._x1,y2);
}

public Line getLifeLane() { return _lifeLane; }
/**
 * Always null for a template.
 */
public Message getLastMessage() { return null; }
/**
 * Bottom edge of the box, not of the life lane.
 */
public int getY2() { return _y2; }

public String getObjectClassFullString() 
{
	// Joins both name lines with no separator, e.g. "order" and ":Order" give "order:Order", the
	// key that SFDObjectList.findObject compares; it also prints that string to standard output.
	TextLine line0 = _objectName.content().lineAt(0);
	TextLine line1 = _objectName.content().lineAt(1);
	String objectName =  line0.theLine + line1.theLine;
	System.out.println(objectName);
	return objectName;
}

} /* class ObjectTemplate */
