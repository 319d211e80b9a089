/*
 * Drives a sequence-style diagram canvas: it owns that view's popups and turns mouse events into
 * draw, move, resize, select and edit steps on the shared GraphicController state. It can also
 * build a diagram from parsed code. That path needs setClassNameAndMethodNameToReverse first; it
 * then reads the parser's static class table, places an anonymous caller and the target object,
 * and lets the method node draw its cascade of messages. Mouse handling splits on _enable: false
 * means a draw started from a menu waits for a press and a release, true means normal editing.
 * Event coordinates are divided by _shrinkRatio before any hit test.
 */
package visualizer.modeler;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import parser.ServletParser.ServletParser;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.StringList;

import visualizer.figure.CPoint;
import visualizer.figure.Const;
import visualizer.figure.Edge;
import visualizer.figure.Figure;
import visualizer.figure.GraphicController;
import visualizer.figure.Message;
import visualizer.figure.ObjectTemplate;
import visualizer.figure.SFDObject;
import visualizer.figure.SFDObjectList;

public class SFDController extends GraphicController {

	/*
	 * Popups
	 */

	private Popup _mainPopup;
	/**
	 * The object and message menus are two separate SimpleEDPopup instances, so each kind of
	 * figure keeps its own menu object.
	 */
	private Popup _objectPopup;
	private Popup _messagePopup;

	
	/*
	 * Reverse Engineering variables
	 */	
	
	private String _classNameToReverse;
	/**
	 * The class and method the next doReverseEngineering call looks up; both stay null until
	 * setClassNameAndMethodNameToReverse is called.
	 */
	private String _methodNameToReverse;
	
	/*
	 * Slot allocation
	 * for reverse engineering
	 */

	private boolean[] slots = new boolean[NSLOTS];
	/**
	 * slots holds one flag per slot index, true when taken; nOccupied counts the taken ones,
	 * raised by getNextSlot and lowered by resetSlot.
	 */
	private int nOccupied;
	private static int NSLOTS = 100000;

	public static int SLOTSTARTX = 20;
	public static int SLOTY = 20;
	public static int SLOTSPACE = 160;
	
	
	public Popup mainPopup () {
		return _mainPopup;
	}
	public Popup objectPopup () {
		return _objectPopup;
	}	
	public Popup messagePopup() {
		return _messagePopup;
	}
	

	public SFDController(JFrame gParent, JInternalFrame window) {

		super(gParent, window);
		
		// initialize slots
		for (int i = 0; i < NSLOTS; i++)
			slots[i] = false;
		this.nOccupied = 0;

		// popups
		_mainPopup = new SFDMainPopup(this);
		// The main popup is given this controller, so its menu actions and zoom items act on this
		// canvas.
		_objectPopup = new SimpleEDPopup(this);
		_messagePopup = new SimpleEDPopup(this);
	}

	/**
	 * Hands out the lowest free index and marks it taken; e.g. with slots 0, 1 and 2 taken and
	 * resetSlot(1) called, the next call returns 1 again.
	 */
	public int getNextSlot() {
		if (nOccupied == NSLOTS - 1) {
			System.err.println("Insufficient space to make a object.");
			return nOccupied;
		}
		for (int i = 0; i < NSLOTS; i++) {
			if (!slots[i]) {
				slots[i] = true;
				nOccupied++;
				return i;
			}
		}
		
		return nOccupied;
	}

	/**
	 * Marks slot i free so a later getNextSlot can return it.
	 */
	public void resetSlot(int i) {
		slots[i] = false;
		nOccupied--;
	}
	
	/**
	 * Must be called before doReverseEngineering, which reads only these two fields to choose what
	 * to draw.
	 */
	public void setClassNameAndMethodNameToReverse(String className, String methodName) {
		_classNameToReverse = className;
		_methodNameToReverse = methodName;
	}

	
	/*
	 * Reverse Engineering
	 */
	
	public void doReverseEngineering() {
		
		ClassInfoNodeList allClassInfo = ServletParser.AllClassInfo;
		String className = _classNameToReverse;
		String methodName = _methodNameToReverse;
		ClassInfoNode clsNode;
		
		// The lookup runs against the parser's static AllClassInfo; null means the parser has not
		// run yet.
		if (allClassInfo == null) {
			JOptionPane.showMessageDialog(this, "Please execute reverse engineering.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The class is resolved by name; a miss shows an error dialog and nothing is drawn.
		clsNode = allClassInfo.getClassInfoNode(className);
		
		if (clsNode == null) {
			JOptionPane.showMessageDialog(this, new StringBuffer().append("Can't find class definition for: ").append(className).toString(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// The method is looked up only among the found class's own methods; a miss again shows an
		// error and stops before any figure is made.
		MethodInfoNode methodInfo = clsNode.getMethods().findMethodInfo(methodName);
		
		if (methodInfo == null) {
			JOptionPane.showMessageDialog(this, new StringBuffer().append("Can't find function definition for: ").append(methodName).toString(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// start to draw
		
		if (_fontSizeV == 0) _fontSizeV = 16;
		
		// create the "anonymous" object
		
		SFDObject anonymousObject = ObjectTemplate.makeObjectTemplate(this, "Anonymous", "Object");
		// dY is the vertical step: the first message sits 40 below the anonymous object's bottom
		// edge, e.g. a bottom at 60 puts it at 100, and the same step is passed on to the cascade.
		int dY = 40;
		
		// create the first object
		
		SFDObject firstObject = ObjectTemplate.makeObjectTemplate(this, "initial", className);
		
		// create the "message" from anonymous to the first object
		
		Message.makeNewMessage(this, anonymousObject, firstObject, methodName, anonymousObject.getY2()+dY, dY);
		
		// create all cascading objects
		
		SFDObjectList SFDObjects = new SFDObjectList (); 
		// returnMessages starts empty and is handed to drawCascadeMessages together with the
		// object list.
		StringList returnMessages = new StringList ();
		
		// The first object goes into the list before the cascade so that the loop below also
		// extends its lifelane.
		SFDObjects.insert(firstObject);
		
		// drawCascadeMessages returns a y value, and every lifelane is then made to end 100 below
		// it, e.g. a return of 520 gives lanes ending at 620.
		int Y = methodInfo.drawCascadeMessages (this, firstObject, SFDObjects, returnMessages, anonymousObject.getY2()+dY, dY);
		
		anonymousObject.getLifeLane().setY2(Y+100); 	// increase the height of the anonymous object's lifelane
		
		// increase the heights of the rest of the lifelanes
		
		for ( SFDObject so = SFDObjects.getFirst(); so != null; so = SFDObjects.getNext()) {
			// The anonymous object is not in this list, which is why its lane is extended
			// separately above.
			so.getLifeLane().setY2(Y+100);
		}
 	
	}
	
	/*
	 * Event Handlers
	 */
	
	public void localProcessMouseEvent(MouseEvent evt) {
		
		// _enable is false while a menu item has armed drawing mode through setEnable(false) and
		// readyDraw, as SFDMainPopup does for Message and Anchor.
		if (!_enable) {
			
			_popupflag = false;

			CPoint loc = new CPoint();
			// Screen points become model points by dividing by _shrinkRatio, e.g. a click at x=100
			// with a ratio of 0.5 maps to 200; the int cast truncates.
			loc.x = (int) (evt.getX() / _shrinkRatio);
			loc.y = (int) (evt.getY() / _shrinkRatio);

			switch (evt.getID()) {
			
			case MouseEvent.MOUSE_PRESSED:
				// Event Handler for pressed event in enable=0: Drawing mode

				if (_currentDrawingType == Const.EDGE_MESSAGE
						|| _currentDrawingType == Const.EDGE_ANCHOR) {

					// Only message and anchor drawings start here, and each needs a figure under
					// the press, found by localTraceEnterForVertex.
					localTraceEnterForVertex(loc);

					if (_currentFocus == null) {
						// With no figure at the press, drawing mode is dropped by re-enabling, and
						// the user is told to pick an object.
						_enable = true;
						beep();
						JOptionPane.showMessageDialog(this,
								"Please select an object.", "Warning",
								JOptionPane.ERROR_MESSAGE);
					} else {

						setCurrentXY(loc.x, loc.y);

						if ( _currentDrawingType == Const.EDGE_ANCHOR ) Edge.startDraw(this, loc, _currentDrawingType);
						else Message.startDraw(this, loc, _currentDrawingType);

						if (_currentFocus != null) {
							// Clearing the drawing type stops a second press from starting another
							// edge; FStopDraw marks that the coming release must finish this one.
							_currentDrawingType = 0;
							setCrossHairCursor();
							_isGrabbed = true;

							FDrawingHandler = true;
							FStopDraw = true;
						}
					}
				}
				break;

			case MouseEvent.MOUSE_RELEASED:
				// Event Handler for released event in enable = 0

				if (FStopDraw) {

					// The release point, in model coordinates, becomes the drawing's end;
					// localStopDraw completes it and _enable returns to true so normal editing
					// resumes.
					_currentX = (int) (evt.getX() / _shrinkRatio);
					_currentY = (int) (evt.getY() / _shrinkRatio);

					FStopDraw = false;
					FDrawingHandler = false;

					xUngrabPointer();
					_isGrabbed = false;
					localStopDraw();

					flushPaintEvent();

					_isGrabbed = false;
					_enable = true;
				}

				break;
			}

			Object o = null;
			// The base handler still receives every drawing-mode event after the local handling.
			super.superProcessMouseEvent(evt);

		} else
			// enable = 1
			if (evt.isPopupTrigger()) {
	
			// Event Handler for popup
	
			if (_editingTag)
				editorFinished(true);
	
			CPoint loc = new CPoint();
			loc.x = (int) (evt.getX() / _shrinkRatio);
			loc.y = (int) (evt.getY() / _shrinkRatio);
	
			// Any open text edit is closed first; the hit test then picks the focused figure's own
			// menu, or the main menu when the point is empty.
			localTraceEnter(loc);

			// The popup point is kept in model coordinates for the menu actions that place new
			// figures there.
			_popupX = loc.x;
			_popupY = loc.y;
	
			if (_currentFocus != null) {
	
				_popupflag = true;
				_currentFocus.popup(evt);
	
			} else {
	
				if (mainPopup() == null)
					beep("main popup pointer is null");
				else
					mainPopup().popup(evt);
			}
	
			super.superProcessMouseEvent(evt); // move the owner focus for
			// keyboard event
	
			this.repaint();
	
		} else if (evt.getModifiers() == InputEvent.BUTTON1_MASK
				&& evt.getID() == MouseEvent.MOUSE_CLICKED
				&& evt.getClickCount() == 2) {

			// Event Handler for Double Click of Button 1
	
			_popupflag = false;
	
			if (_editingTag)
				editorFinished(true);
	
			if (_isGrabbed) {
			} else {
	
				CPoint loc = new CPoint();
				loc.x = (int) (evt.getX() / _shrinkRatio);
				loc.y = (int) (evt.getY() / _shrinkRatio);
	
				// A left double-click while nothing is grabbed marks the diagram changed and opens
				// the text editor at the clicked model point.
				setDirtyFlag();
				startEditor(loc);
	
				super.superProcessMouseEvent(evt); // move the owner focus
	
			}
	
		} else {
			// The modifier test is exact equality, so a left press with Shift or Ctrl held also
			// takes this pass-through path.
			if (evt.getModifiers() != InputEvent.BUTTON1_MASK) {
				/* ignore events under the non-left buttons */
				super.superProcessMouseEvent(evt);
			} else {
				switch (evt.getID()) {
	
				case MouseEvent.MOUSE_PRESSED:
					
					// Event Handler for pressed event in enable = 1
	
					_reallyMovedFlag = false;
					_popupflag = false;
					setDirtyFlag();
	
					if (_editingTag)
						editorFinished(true);
	
					_currentX = (int) (evt.getX() / _shrinkRatio);
					_currentY = (int) (evt.getY() / _shrinkRatio);
	
					if (_currentFocus != null && _enable == true
							&& _editingTag == false) {
	
							CPoint point = new CPoint();
							point.x = (int) (evt.getX() / _shrinkRatio);
							point.y = (int) (evt.getY() / _shrinkRatio);
			
							// The focused figure is asked in a fixed order, resize, then move
							// focus, then move; the first that claims the point handles the press
							// and the method returns.
							if (_currentFocus.wantResize(point)) {
			
							resizeCurrentFigure();
							super.superProcessMouseEvent(evt);
							return;
			
						} else if (_currentFocus.wantMoveFocus(point)) {
			
							moveCurrentFocus();
							super.superProcessMouseEvent(evt);
							return;
			
						} else if (_currentFocus.wantMove(point)) {
			
							moveCurrentFigure();
							super.superProcessMouseEvent(evt);
							return;
			
						} else {
			
							Figure current = _currentFocus;
							// Otherwise the hit test is rerun; if it lands on the same vertex,
							// object templates only repaint while other vertices start a move, and
							// a Text figure also starts a move.
							localTraceEnter(point);
			
							if (current == _currentFocus
									&& _currentFocus.isSubclassOf("Vertex")) {
										
										if (_currentFocus.isClass("ObjectTemplate") || _currentFocus.isClass("DBObjectTemplate")) {
											repaint();
										}
										else {
											moveCurrentFigure();
											super.superProcessMouseEvent(evt);
										}
										return;
									} 
							else if (current == _currentFocus
											&& _currentFocus.isClass("Text")) {
								moveCurrentFigure();
								super.superProcessMouseEvent(evt);							
								return;
							}
			
							repaint();
						}
					}

					// A press that started nothing hit-tests again and marks any figure found as
					// dotted.
					if (_enable && !_editingTag) {

						CPoint point = new CPoint();
						point.x = (int) (evt.getX() / _shrinkRatio);
						point.y = (int) (evt.getY() / _shrinkRatio);
		
						localTraceEnter(point);
				
						if (_currentFocus != null) {
							_currentFocus.setDoted();
							super.superProcessMouseEvent(evt);
							repaint();
							return;
						}
					}
					break;
	
				// Event Handler for released event in enable = 1
	
				case MouseEvent.MOUSE_RELEASED:
					
					_popupflag = false;
	
					// A release ends whichever gesture is pending: a draw, through localStopDraw,
					// or a simple move, through localStopMove.
					if (FStopDraw) {
	
						_currentX = (int) (evt.getX() / _shrinkRatio);
						_currentY = (int) (evt.getY() / _shrinkRatio);
	
						FStopDraw = false;
						FDrawingHandler = false;
	
						xUngrabPointer();
						_isGrabbed = false;
						localStopDraw();
	
						flushPaintEvent();
	
					} else if (FStopSimpleMove) {
	
						_currentX = (int) (evt.getX() / _shrinkRatio);
						_currentY = (int) (evt.getY() / _shrinkRatio);
	
						FStopSimpleMove = false;
						FMovingHandler = false;
	
						xUngrabPointer();
						_isGrabbed = false;
	
						localStopMove();
	
						// After a move, the paint flush happens only if the figure actually moved.
						if (_reallyMovedFlag)
							flushPaintEvent();
					}
	
					// The moved flag is cleared after every release as well as on every press, so
					// each gesture starts fresh.
					_reallyMovedFlag = false;
	
					break;
	
				} // end of switch
	
				// process the rest of the event for the popup-menu
	
				super.superProcessMouseEvent(evt);
				
			}
		}
	}

}
