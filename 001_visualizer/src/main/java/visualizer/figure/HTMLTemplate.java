/*
 * Builds and draws a rounded-rectangle node whose body is an editable HTMLText holding a file
 * name, laid out with fixed padding around the text. Height is counted in lines of _deltaV pixels:
 * the text calls modifyHeight when lines are added or removed, and setX2 fits the width to the
 * text, never below a 70-pixel minimum. Movement, canvas membership, controller and coordinate
 * changes are passed on to the name text so both stay aligned. _focus tells the controller whether
 * input goes to the node itself or, while editing, to the name text.
 */
package visualizer.figure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.modeler.Popup;

public final class HTMLTemplate extends Vertex {

	public static final long serialVersionUID = 1604569223421128476L;

	private int _deltaV; //line space

	/**
	 * Corner radius; myOwnDraw needs the box to be at least twice this, 20 pixels, in each
	 * direction.
	 */
	private int _circleRadius = 10;

	private HTMLText _htmlName;
    /**
     * Padding between box edge and name text; both sides are padded, so the box adds 2*_GapX in
     * width and 2*_GapY in height.
     */
    private static int _GapX = 10;
    private static int _GapY = 14;

	/**
	 * Figure that receives input: this node normally, the name text while it is being edited.
	 */
	private transient Figure _focus;

	private transient boolean _moveComplexFlag;
	/**
	 * Minimum text-area width; the default box is 70+2*10 = 90 pixels wide.
	 */
	private static int _initWidth = 70;

	private String _fullPathName = "";

	public String getFullPathName(){
		return _fullPathName;
	}
    /**
     * Stores a copy of the name; a null argument throws NullPointerException.
     */
    public void setFullPathName(String name){
		_fullPathName = new String(name);
	} 

	public void setDummyName(){
		_htmlName.setDummyName();
	}

	public void setController(GraphicController c){
	  super.setController(c);
	  _htmlName.setController(c);
	}


	/**
	 * Reattaches the controller's HTML popup after the node has been loaded.
	 */
	public void doSomethingAfterLoad(GraphicController c){
	  super.doSomethingAfterLoad(c);
	  setPopupPtr(c.htmlPopup());
	}

	/**
	 * Grows or shrinks the box by n lines of _deltaV pixels, moving only the bottom edge, and
	 * redraws it before rebuilding the hit region; for example n = -2 with _deltaV 16 raises _y2
	 * by 32.
	 */
	public void modifyHeight(int n){
		_controller.clear(this, false);
		int modifyGap = n*_deltaV;
		if(n>0){
		   _y2 += modifyGap;
		   _controller.draw(this);
		}else{ //n < 0
		   _y2 += modifyGap;
		   _controller.draw(this);
        }
		makeRegion();
	}
 
    public static HTMLTemplate makeHTMLTemplate(GraphicController c, String fileName, int x, int y, FigureList fl){
          	int tfsv = c.fontSizeV();
		Popup popup = c.htmlPopup(); 
		HTMLTemplate htmlTemplate = new HTMLTemplate(c, x, y, tfsv, popup);
		int len = fileName.length();
		// the file name is split into lines of 10 characters
		int nLines = (len - 1)/10;
		// nLines is the index of the last chunk: a 23-character name gives 22/10 = 2, so chunks
		// 0-9, 10-19 and 20-22; an empty name gives 0 and a single empty line.
		for(int i=0; i<=nLines; i++){
			TextLine l1 = new TextLine();
			String aString;
			if(i==nLines){
				aString = fileName.substring(10*i, len);
			}else{
				aString = fileName.substring(10*i, 10*(i+1));
			}
			l1.setString(aString);
			htmlTemplate._htmlName.insertLineAtLast(l1);
		}
		// A single line keeps the constructor's height; otherwise the box grows to hold every
		// line, e.g. three lines with _deltaV 16 give 3*16+28 = 76 pixels.
		if(nLines>0){
		htmlTemplate._y2 = htmlTemplate._y1
						+ (nLines+1)*htmlTemplate._deltaV+2*_GapY;
		}
		htmlTemplate.makeRegion(); 
		fl.insert(htmlTemplate, 0);

		return htmlTemplate;
	}

	/**
	 * Creates a node with an empty name and hands it to the controller to be edited at once; it is
	 * not inserted into any figure list here.
	 */
	public static void makeNewHTML(GraphicController c, int x, int y, int dV, Popup popup){
		HTMLTemplate htmlTemplate = new HTMLTemplate(c, x, y, dV, popup);
		c.startEditableObject(htmlTemplate, htmlTemplate._htmlName); 
	}

	/**
	 * Sets the box to 90 pixels wide and one line plus padding high, and places the name text at
	 * the padded top-left corner.
	 */
	public HTMLTemplate(GraphicController controller, int x, int y, int dV, 
			Popup popup){//dV = default vertical space 1 line
		
		super(controller, x, y, x+_initWidth+2*_GapX, y+dV+2*_GapY, popup);

		_deltaV = dV; 
		_moveComplexFlag = false;

		int deltaX = _initWidth+2*_GapX;
		int deltaY = _deltaV+2*_GapY;

		_htmlName = new HTMLText(controller, this, x+_GapX, y+_GapY, null);//path name
		_focus = this;
	}

	/**
	 * Takes explicit corners and creates no name text; born calls it with zeros and a null popup
	 * and then fills _htmlName itself.
	 */
	HTMLTemplate(GraphicController controller, int x1, int y1, int x2, int y2, int dV, Popup p){//unreal constructor
	  super(controller, x1, y1, x2, y2, p);
		_moveComplexFlag = false;

		_focus = this;
		_deltaV = dV;
	}

    /**
     * After this _htmlName is null, so methods that use it must not be called on this node.
     */
    public void delete(){
        _htmlName.delete(); _htmlName = null;
		_focus = null;
    }

    public boolean hasName(){
		return _htmlName.hasContent();
	}

    public String getName(){
		return _htmlName.content().getName();
	}

	public String getFullName(){
       return getName();
    }


	public void setThisFocus(Figure g){
		_focus = g;
	}

	public void resetFocus(){
		_focus = this;
	}

	public FigureID whoAreYou(){
		return Const.IAMPACKAGE;
	}
	
	public void clear(Graphics g, boolean color){ // color is TRUE/FALSE
		super.clear(g, color);
	}

    public void setInCanvas(boolean tag){
        super.setInCanvas(tag);
		_htmlName.setInCanvas(tag);
    }

    public void moveCoord(int x, int y){
        super.moveCoord(x, y);
        _htmlName.moveCoord(x, y);
    }

	public void replacePopup(GraphicController c){
		_popup = c.htmlPopup(); 
	}
	
 	/**
 	 * Beeps when no popup is set.
 	 */
 	public void popup(MouseEvent evt){
		if (_popup == null){
			_controller.beep();
		}else{
			_popup.popup(evt);
		}
	}
 
	/**
	 * Both corners shift by the same delta, so the size is kept; the shape is drawn once at the
	 * old corners and once at the new ones, then the name text and attached edges follow.
	 */
	public void move(Graphics _graphics, int deltaX, int deltaY){
		int _realX2 = _x2+deltaX;
		int _realY2 = _y2+deltaY;
		int oldWidth = Math.abs(_x2-_x1);
		int oldHeight = Math.abs(_y2-_y1);
		int oldX1;
		if(_x1 > _x2) oldX1 = _x2;
		else oldX1 = _x1;
		int oldY1;
		if(_y1 > _y2) oldY1 = _y2;
		else oldY1 = _y1;

		myOwnDraw(_graphics);

		_x1 += deltaX; _y1 += deltaY;
		int oldX2;
		if(_x1 > _realX2) oldX2 = _realX2;
		else oldX2 = _x1;
		int oldY2;
		if(_y1 > _realY2) oldY2 = _realY2;
		else oldY2 = _y1;
		int rubberBandWidth = Math.abs(_realX2-_x1);  
		int rubberBandHeight = Math.abs(_realY2-_y1);  

        _x2 = _realX2; _y2 = _realY2;

		myOwnDraw(_graphics);

		_htmlName.move(_graphics, deltaX, deltaY);

		resizeEdgesForNodeMoving(_graphics, deltaX, deltaY);
	}//move

	/**
	 * Width is the text's real width, at least 70, plus padding: text 120 wide gives _x2 =
	 * _x1+140, text 40 wide gives _x1+90.
	 */
	public void setX2(){
		int oldX2 = _x2;
		int wi = _htmlName.getRealWidth();
		if(wi < _initWidth) wi = _initWidth;
			_x2 = _x1 + wi + 2*_GapX;
		makeRegion();
	}

    /**
     * Marks the controller as editing with this node focused, starts editing the name, and points
     * _focus at the text so focus() returns it.
     */
    public void localStartEdit(int x, int y){
		_controller.clear(this, true); //erase doted line
		_controller.draw(this);
        HTMLText  focusToRename = _htmlName;
		_controller._editingTag = true;
		_controller.setCurrentFocus(this);
        focusToRename.startEdit();//for mouse event
        _focus = focusToRename;
    }//startEdit

    /**
     * Fills the rounded body with the select color when dotted or focused, otherwise with the fill
     * color, then outlines it in the caller's color.
     */
    public void myOwnDraw(Graphics g){ //draw by Graphics g
		int r = _circleRadius;//circle's radius
		int d = 2*_circleRadius; //circle's diameter
		Color oldColor = g.getColor();
		if(_doted || _controller.currentFocus() == this){
			g.setColor(_controller.getSelectColor());
		}else{
			g.setColor(_controller.getFillColor());
		}
		// Three rectangles cover the body between the corners; quarter arcs fill the four corners.
		g.fillRect(_x1+r, _y1, _x2-_x1-d, _y2-_y1);
		g.fillRect(_x1, _y1+r, r, _y2-_y1-d);
		g.fillRect(_x2-r, _y1+r, r, _y2-_y1-d);

		g.fillArc(_x1, _y1, d, d, 90, 90);
		g.fillArc(_x2-d, _y1, d, d, 0, 90);
		g.fillArc(_x1, _y2-d, d, d, 180, 90);
		g.fillArc(_x2-d, _y2-d, d, d, 270, 90);

		g.setColor(oldColor);

		g.drawLine(_x1+r, _y1, _x2-r, _y1);
		g.drawLine(_x1, _y1+r, _x1, _y2-r);
		g.drawLine(_x2, _y1+r, _x2, _y2-r);
		g.drawLine(_x1+r, _y2, _x2-r, _y2);
                                                                                                                                                                                 
        // Each corner outline is a full oval clipped to its corner square; the original clip is
        // put back at the end.
        Rectangle oldArea = g.getClipBounds();
		g.setClip(_x1, _y1, r, r );
		MySys.myDrawOval(g, _x1, _y1, d, d);

		g.setClip(_x2-r, _y1, r+2, r+2);
		MySys.myDrawOval(g, _x2-d, _y1, d, d);

		g.setClip(_x1, _y2-r, r+2, r+2);
		MySys.myDrawOval(g, _x1, _y2-d, d, d);

		g.setClip(_x2-r, _y2-r, r+2, r+2);
		MySys.myDrawOval(g, _x2-d, _y2-d, d, d);

        g.setClip(oldArea);
    }

	/**
	 * @brief draw myself. the parameter mode is for its lines drawing
	 */
    public void draw(Graphics g, int mode, Graphics bg){
        // Low-lighting clears the dotted mark first, so myOwnDraw uses the fill color unless the
        // node has the controller's focus.
        if(_inCanvas == false) return;
        if(mode == Const.LOWLIGHTING){
            if(_doted) _doted = false;
        }
        myOwnDraw(g);
        _htmlName.draw(g, mode, bg);
    }

    /**
     * Clones by copying popup, controller, line height and a clone of the name text, which is
     * pointed back to the new node before the superclass born finishes it.
     */
    public Figure born(Figure f){ //f = null -> new
        HTMLTemplate childClone;
        if(f == null){
			childClone = new HTMLTemplate(_controller, 0, 0, 0, 0, 0, null);
		}else{
			childClone = (HTMLTemplate)f;
		}
		childClone._popup = _popup;
		childClone._controller = _controller;
		childClone._focus = childClone;
		childClone._deltaV = _deltaV;
		
		childClone._htmlName = (HTMLText)_htmlName.born(null); //name
		childClone._htmlName.setHTMLPtr(childClone);

        return super.born(childClone);
    }

	
	public Figure focus(){
		return _focus;
	}
	
	/**
	 * Resets _focus to this node whether or not the point hits, ending any redirection to the name
	 * text.
	 */
	public boolean onEnter(int x, int y){
		if(super.onEnter(x, y)){ 
			_focus = this;
			return true; //ok, this is my figure
		}
		_focus = this;
		return false;
	}

	public void makeRegion(){
		super.makeRegion();
	}
	
	public void setNameText(TextContent nf){
		_htmlName.replaceTextContent(nf);
	}
	
	public HTMLText fileName(){
		return _htmlName;
	}
	
	/**
	 * Sets the first name line to "file" and ends editing, which parses the text and drops empty
	 * lines.
	 */
	public void constructName(){
		_htmlName.content().lineAt(0).setString("file");
		_htmlName.seeYouLater(true);
	}

	/**
	 * Shifts node and name text so the top-left corner lands on (x, y); _x1 = 50 and x = 80 give a
	 * shift of 30.
	 */
	public void changeOriginPoint(int x, int y){
		int xNew = x;
		int yNew = y;

		int xOld = _x1;
		int yOld = _y1;

		int xChange = xNew-xOld;
		int yChange = yNew-yOld;
		super.moveCoord(xChange, yChange);
		_htmlName.moveCoord(xChange, yChange);
	}
}//HTMLTemplate
