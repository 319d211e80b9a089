/*
 * Models a horizontal message arrow between two objects' lifelines, with a MessageText label above
 * its start. A message is made either in one step by makeNewMessage or interactively: startDraw
 * anchors it on the focused object and starts rubber-banding, drawing moves the free end with the
 * mouse, and stopDraw attaches that end to the object under the cursor. Only the x coordinates of
 * the ends change, and move and moveCoord drop horizontal motion, so the arrow stays at its
 * starting height.
 */
package visualizer.figure;

import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JOptionPane;

import visualizer.modeler.Popup;

public final class Message extends Edge{
	public static final long serialVersionUID = -3824448108013171056L;
	/**
	 * Label; the file-reading constructor leaves it null, so it has to be assigned before draw,
	 * makeRegion, move or moveCoord run.
	 */
	MessageText _messageText;
	private transient Figure _focus;
	//arrow -> object ->
	public Message(GraphicController controller, 
			int r, int f, 
			Popup popup, int type){//constructor for reading from file
		super(controller, r, f, popup, type);
		setOrient(Const.EAST);
		_type = Const.STRAIGHT;
	}

	public Message(GraphicController controller, 
			int r, int f, int a, int b,
			Popup popup, int type){
		super(controller, r, f, a, b, popup, type);
		setOrient(Const.EAST);
		_type = Const.STRAIGHT;
		int off = 10;
		// The label starts 10 pixels right of and 20 pixels above the first end.
		_messageText = new MessageText(controller, r + off, f - 20);
	}

	public static void makeNewMessage(GraphicController controller, SFDObject from, 
							SFDObject to, String str, int f, int a){
		Line l1 = from.getLifeLane();
		Line l2 = to.getLifeLane();
		from.getLastMessage();
		int x1 = l1.getX1();//x1 is in a lifeline
		int x2 = l2.getX1();

		Message message = new Message(controller, x1 , f, x2, f, 
							controller.messagePopup(), Const.EDGE_MESSAGE);
		message.setDir(Const.NORMALDIR, 
							Const.HEADARROW);

		message._whichPoint = 2;//'1' is from
		message._resizeFlag = false;

		TextLine l = new TextLine();
		l.setString(str);
		message._messageText.insertLineAtLast(l);
		// For a leftward arrow the label is moved to the left end: x1 = 300 and x2 = 100 move it
		// from 310 to 110.
		if(x1 > x2){
		    message._messageText.moveCoord(x2 - x1, 0);
		}
		message._messageText.makeRegion();

		// The message is registered with both end nodes and put at index 0 of the controller's
		// reverse figure list.
		message.setFromNode((Vertex)from);
        ((Vertex)from).insertEdge(message);
		message.setToNode((Vertex)to);
        ((Vertex)to).insertEdge(message);

		message.makeRegion();
		controller._figuresReverse.insert(message, 0);
	}
	
	
	/**
	 * Only EDGE_MESSAGE starts a drag; it needs a focused ObjectTemplate or DBObjectTemplate,
	 * otherwise a warning is shown and focus is cleared.
	 */
	public static void startDraw(GraphicController controller, CPoint p, int type){
		controller.lowlight(controller.currentFocus());//take via focus
		int lx = p.x; int ly = p.y;
		if(type != Const.EDGE_MESSAGE){
			controller.setEnable(true);
			return;
		}
		Figure nF = controller.currentFocus();
		if(!(nF.isClass("ObjectTemplate") || nF.isClass("DBObjectTemplate"))){
			controller.beep();
			JOptionPane.showMessageDialog(controller,
					"Please select an object.",
					"Warning", 
					JOptionPane.ERROR_MESSAGE);
			controller.setEnable(true);
			controller.setCurrentFocus(null);
			controller.repaint();
			return;
		}
		// The arrow starts on the object's boundary toward the press point; end 2 follows the
		// mouse.
		Point p1 = ((Vertex)nF).getPointOnBoundary(lx, ly);
		Message message = new Message(controller, p1.x, p1.y, lx, ly,
						controller.messagePopup(), type);
		message.setDir(Const.NORMALDIR, 
						Const.HEADARROW);

		message._whichPoint = 2;//'1' is from
		message._resizeFlag = false;

		message.setFromNode((Vertex)nF);
		((Vertex)nF).insertEdge(message);
		controller.rubberbanding(message);
		controller.setCurrentFocus(message);//take via focus
	}//startDraw
	public void delete(){
      super.delete();
	}//delete

	/**
	 * localTraceEnterForVertex picks the figure under the cursor; if there is none or it is not an
	 * object, a warning is shown, the message keeps focus and true is returned.
	 */
	public boolean stopDraw(){//return 'false' if arrow is drawn
		int lx = _controller.currentX(); int ly = _controller.currentY();
		Message message = this;
		CPoint cp = new CPoint(lx, ly);
		_controller.localTraceEnterForVertex(cp);
		Figure toFig = _controller.currentFocus();//id is maybe new
		if(toFig == null){
			_controller.beep();
			JOptionPane.showMessageDialog(_controller,
					"Please select an object.",
					"Warning",
					JOptionPane.ERROR_MESSAGE);
			_controller.setEnable(true);
			_controller.setCurrentFocus(message);
			return true;
		}
        if(!(toFig.isClass("ObjectTemplate") || toFig.isClass("DBObjectTemplate"))){
			_controller.beep();
			JOptionPane.showMessageDialog(_controller,
					"Please select an object.",
					"Warning",
					JOptionPane.ERROR_MESSAGE);
			_controller.setEnable(true);
			_controller.setCurrentFocus(message);
			return true;
        }
		// Only the moving end's x is taken from the boundary point, so the arrow keeps its height;
		// the target node also records the edge.
		Point p1 = ((Vertex)toFig).getPointOnBoundary(lx, ly);
		_controller.rubberbanding(message);// eliminate
		if(_whichPoint == 1){
			_x1 = p1.x;
			setFromNode((Vertex)toFig);
		}else{
			_x2 = p1.x;
			setToNode((Vertex)toFig);
		}
		_resizeFlag = false;
		((Vertex)toFig).insertEdge(this);
		_controller.setCurrentFocus(message);//take via focus

		makeRegion();
		return false;
	}//stopDraw

	/**
	 * Draws the line at its old position, moves the free end's x to lx and draws it again; ly is
	 * not used.
	 */
	public void drawing(Graphics g, int lx, int ly, boolean flag){
		MySys.myDrawLine(g, _x1, _y1, _x2, _y2);
		drawHead(g);
		drawTail(g);
		if(_whichPoint == 1){
			_x1 = lx;
		}else{
			_x2 = lx;
		}

		MySys.myDrawLine(g, _x1, _y1, _x2, _y2);
		drawHead(g);
		drawTail(g);
	}

	public boolean wantMove(CPoint q){
	  return true;
	}

	public boolean wantResize(CPoint q){
        return false;
	}
	
	/**
	 * Only x of the end being dragged changes; y is ignored.
	 */
	public void setXY2ForResize(int x, int y){
		if(_whichPoint == 1){
			_x1 = x;
		}else{
			_x2 = x;
		}
	}

    public void localStartEdit(int x, int y){
		_controller.clear(this, true); //erase doted line
		_controller.draw(this);
        MessageText  messagePto = _messageText;
		_controller._editingTag = true;
		_controller.setCurrentFocus(this);
        messagePto.startEdit();//for mouse event
        _focus = messagePto;
    }//startEdit

    public void draw(Graphics g, int mode, Graphics bg){
        super.draw(g, mode, bg);
        _messageText.draw(g, mode, bg);
    }

	public Figure focus(){//current focus node ptr under the mouse
		return _focus;
	}
	public boolean onEnter(int x, int y){//(int, int)
		if(super.onEnter(x, y)){
		 	_focus = this;
			return true;
		}
		_focus = this;
		return false;

	} 

	public void makeRegion(){
		super.makeRegion();
		_messageText.makeRegion();
	}
	/**
	 * Horizontal change is discarded, so move(g, 15, 8) shifts arrow and label by 0 and 8.
	 */
	public void move(Graphics g, int xChange, int yChange){
		super.move(g, 0, yChange);
		 _messageText.move(g, 0, yChange);
	}
	public void moveCoord(int xChange, int yChange){
		super.moveCoord(0, yChange);
		 _messageText.moveCoord(0, yChange);
	}
}//Message
