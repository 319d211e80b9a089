/*
 * Provides an abstract Swing canvas that keeps a list of figures, paints them inside a scroll
 * pane, and carries out editing actions (copy, paste, move, resize, delete, text editing, zoom) on
 * one current-focus figure. Mouse presses go to the subclass through localProcessMouseEvent; drags
 * are routed by the static FDrawingHandler and FMovingHandler flags to localDrawing or
 * localMoving; popup commands arrive as strings in actionPerformed. Figures work in model
 * coordinates, which are device pixels divided by _shrinkRatio, while originX/originY follow the
 * scroll bars and _canvasRgn holds the visible rectangle in model units. The first paintComponent
 * call must run initAfterRealize before font metrics and the canvas region exist. The static flags
 * and the CopiedFigure clipboard are shared by every controller instance.
 */
package visualizer.figure;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;

import visualizer.modeler.FileViewer;
import visualizer.modeler.Modeler;
import visualizer.modeler.Popup;
import visualizer.modeler.SimpleDCPopup;
import visualizer.modeler.SimpleEDCPopup;
import visualizer.modeler.SimplePopup;

/**
 * Acts as its own listener for popup actions, scroll bar adjustments, keys, mouse motion and drag
 * gestures, and as a Printable; both constructors register these hooks on the component and its
 * scroll bars.
 */
public abstract class GraphicController
	extends JComponent
	implements ActionListener, MouseMotionListener, AdjustmentListener,
						KeyListener, DragGestureListener, Printable
{
	private static Color fillColor;
	private static Color selectColor;
	static {
		// Runs once when the class loads, so the Const values read by both constructors (region
		// length, point radius, round box gap) are ready before any instance exists.
		Const.initialize();
		fillColor = new Color(0xff, 0xff, 0xcc);
		selectColor = new Color(0xcc, 0xff, 0xff);
	}
	
	/**
	 * Stays true until the first paintComponent call, because initAfterRealize needs a Graphics
	 * from the displayed component to measure the font.
	 */
	boolean initAfterRealizeFlag;
	protected JInternalFrame _frame;
	protected ComponentDialog _componentDlg;
	protected JFrame _mainFrame;
	JPanel _treePanel;
	public DragSource dragSource;
	/**
	 * Cleared by moveCurrentFigure and set by dragGestureRecognized during a move; localMoving
	 * ignores drag events until it is true.
	 */
	public boolean dragGestureRecognizedFlag;
	/**
	 * Class contents keyed by class name; classContentFor and insertClassContent both go through
	 * this list.
	 */
	public ClassContentList ShadowClasses = new ClassContentList();
	
	/* function filters */
	public static boolean FTraceEnterForList = false;
	/**
	 * Static, so a flag set through one controller is seen by every other controller in the
	 * program.
	 */
	public static boolean FAnyTionEditNameText = false;
	public static boolean FAnyTionEditCardinalText = false;
	public static boolean FAnyTionEditRoleNameText = false;
	public static boolean FAnyTionContinueDraw = false;	
	public static boolean FAnyTionStopDraw = false;	
	public static boolean FAnyTionStartDraw = false;	
	public static boolean FAnyTionDrawingHandler = false;	
	public static boolean FAnyTionWalkCorridor = false;
	public static boolean FAnyTionStartForkForTernary = false;
	public static boolean FAssTionSetLinkSymbol = false;
	
	/**
	 * FDrawingHandler sends drags to localDrawing and FMovingHandler sends them to localMoving;
	 * when both are set, drawing wins because mouseDragged tests it first. Either flag also makes
	 * OnKeyDown ignore the Delete key.
	 */
	protected static boolean FDrawingHandler = false;
	protected static boolean FStopDraw = false;
	protected static boolean FStartDraw = false;
	protected static boolean FMovingHandler = false;
	protected static boolean FStopSimpleMove = false;
	/* end of function filters */
	
	protected static int VERTICALINCREMENT = 550;
	/**
	 * Step by which maxBoundaryCheck grows the canvas; the start size is four steps (3200 by
	 * 2200), a scroll unit is a quarter step (200 and 137) and a scroll block half a step (400 and
	 * 275).
	 */
	protected static int HORIZONTALINCREMENT = 800;

	/**
	 * Set by a Control key press and cleared by its release, both only while text is being edited;
	 * while set, Backspace deletes the whole line.
	 */
	protected static boolean _ctrlKeyPressed = false;
	
    /**
     * Set to true by both mouseMoved and mouseDragged.
     */
    protected boolean _reallyMovedFlag;

	/**
	 * Clipboard shared by all controllers; pasting always clones it again, so one copy can be
	 * pasted any number of times and into another controller.
	 */
	public static Figure CopiedFigure = null;

	/**
	 * Zoom factor set by doZoom, from 0.1 to 1.0; a device coordinate divided by it gives the
	 * model coordinate, so at 0.5 a click at x=100 addresses model x=200.
	 */
	protected double _shrinkRatio;
	public static int MyFontSize = 12;

	// widgetValue main Attributes
	protected int _shrinkMargin;
	/**
	 * True while a figure follows the pointer; paintComponent then shifts the focus by any pending
	 * scroll offset and draws it in XOR mode instead of drawing its dots.
	 */
	protected boolean _isGrabbed;
	/**
	 * When true, the next paint skips the focus decoration once and clears the flag;
	 * actionPerformed also clears it.
	 */
	public boolean _popupflag;
	protected int _currentDrawingType;
	/**
	 * True while a text is being edited; it changes how keys are handled and is the only state in
	 * which checkLimitForFigure scrolls the view.
	 */
	public boolean _editingTag;
	protected boolean _enable;

	private boolean _paintFlag;

	private int _regionLength;
	private int _pointRadius;
	private int _roundBoxGap; // margin for round box boundary

	protected Popup _simplePopup;
	protected Popup _simpleDCPopup;
	protected Popup _simpleEDCPopup;

	/**
	 * Scroll offset recorded by localMoving when auto-scrolling; the next paint moves the grabbed
	 * focus by it and then resets both to zero.
	 */
	protected int _movedX;
	protected int _movedY;

	/**
	 * Bounding box collected by minmaxXY; it starts inverted (min at the canvas size, max below
	 * zero or at zero) so the first point sets both ends.
	 */
	protected int _minX, _minY;
	protected int _maxX, _maxY;

	/**
	 * Size of the visible rectangle in device pixels, refreshed by makeCanvasRegion; zero until
	 * the component is first painted.
	 */
	private int _width, _height;
	/**
	 * Full scrollable canvas size in device pixels; only grows, one increment per axis per
	 * maxBoundaryCheck call.
	 */
	protected int _maxWidth, _maxHeight;

	private int _dxForGroupResize, _dyForGroupResize;

	/**
	 * Inline editor added as a child component; the null layout keeps it where activateTextField
	 * places it.
	 */
	public SingleTextField activeTextField;

	/**
	 * Set by editing commands and name editors, cleared by clearAll.
	 */
	public boolean _dirtyFlag;
	/**
	 * Last pointer position in model coordinates; localMoving, localDrawing and
	 * dragGestureRecognized compute deltas from it and then overwrite it.
	 */
	protected int _currentX;
	protected int _currentY;
	/**
	 * Model point where pasteFigureFromMemory places the pasted figure.
	 */
	protected int _popupX, _popupY;

	/**
	 * Front of the list (position 0) holds the most recently touched figure; highlight, drawDots
	 * and setSelectFigure move a figure there, and localTraceEnter tests figures from the front.
	 */
	public FigureList _figures;
	/**
	 * Figures waiting to be added; after each paint they are bound to this controller, appended to
	 * _figures and the list is emptied.
	 */
	public FigureList _figuresReverse;
	/**
	 * The figure that operations act on; it is removed from _figures while it is moved, resized or
	 * edited and reinserted at the front when that ends.
	 */
	public Figure _currentFocus;
	protected Figure _savedFocus;
	/**
	 * Visible area as a rectangle region in model coordinates, rebuilt by makeCanvasRegion.
	 */
	protected CRgn _canvasRgn;
	protected JScrollPane scroller;
	protected JScrollBar hScrollBar;
	protected JScrollBar vScrollBar;

	protected Font _font;
	protected int _fontAscent;
	protected int _fontDescent;
	protected int _fontSizeH;
	protected int _fontSizeV = 0;
	
	public boolean isFixed;
	/**
	 * Scroll bar values in device pixels; makeCanvasRegion and adjustmentValueChanged re-read
	 * them.
	 */
	public int originX; //origin of the scrollpane
	public int originY; 
	public boolean forkFlag = false;
	public int currentOrient;
	/**
	 * Non-null only while paintComponent runs, so graphics fetched by getgraphics during a paint
	 * clip to the repaint area instead of the whole view.
	 */
	public Rectangle paintClipBound = null;
	
	/**
	 * While true, getBackground reports white.
	 */
	public boolean printFlag = false;
	
    private int physicalPaperWidth;
    private int physicalPaperHeight;
    private int paperWidth;
    private int paperHeight;
    private int nOfRowOfPages;
    private int nOfColumnOfPages;
    private int totalPages;
    private int paperOX;
    private int paperOY;

	/**
	 * Hosts the canvas in the internal frame's content pane and leaves _componentDlg null, which
	 * editorFinished uses to pick the top-level class registry.
	 */
	public GraphicController(JFrame parent, JInternalFrame iframe) {
		this._frame = iframe;
		this._componentDlg = null;
		this._mainFrame = parent;
		this._treePanel = null;
		
		this.dragSource = new DragSource();
		// The default recognizer calls dragGestureRecognized when a move drag starts on this
		// component.
		dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);

		this.initAfterRealizeFlag = true;
		this._width = 0;
		this._height = 0;

		// Start size of four increments each way, 3200 by 2200 device pixels.
		this._maxWidth = GraphicController.HORIZONTALINCREMENT * 4;
		this._maxHeight = GraphicController.VERTICALINCREMENT * 4;

		this._font = new Font("Dialog", Font.PLAIN, MyFontSize);

		this._shrinkRatio = 1.0;
		this._paintFlag = false;
		this._isGrabbed = false;
		this._popupflag = false;
		this._currentDrawingType = 0;
		this._canvasRgn = null;
		this.activeTextField = null;
		this._editingTag = false;
		this._enable = true;
		this._figures = new FigureList();
		this._figuresReverse = new FigureList();
		this.originX = 0;
		this.originY = 0;
		this._movedX = 0;
		this._movedY = 0;
		// Inverted bounds, so the first minmaxXY call sets both minimum and maximum.
		this._minX = this._maxWidth;
		this._minY = this._maxHeight;
		this._maxX = 0;
		this._maxY = 0;
		this._dxForGroupResize = 0;
		this._dyForGroupResize = 0;
		this._dirtyFlag = false;
		this._regionLength = Const.REGIONLENGTH;
		this._pointRadius = Const.POINTRADIUS;
		this._roundBoxGap = Const.ROUNDBOXBGAB;

		this._popupX = 0;
		this._popupY = 0;
		this._currentX = 0;
		this._currentY = 0;

		this.isFixed = false;
		this._currentFocus = null;
		this._savedFocus = null;
		this.currentOrient = Const.UNDEFINED;
		// Enabling these masks lets processMouseEvent and processComponentEvent receive events
		// even with no listener added.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | 
					 AWTEvent.WINDOW_EVENT_MASK |
					 AWTEvent.COMPONENT_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
		
		_simplePopup = new SimplePopup(this);
		_simpleDCPopup = new SimpleDCPopup(this);
		_simpleEDCPopup = new SimpleEDCPopup(this);
		
		// The scroll pane sizes its scrollable area from the preferred size, so both are set
		// together here and in maxBoundaryCheck.
		this.setSize(new Dimension(this._maxWidth, this._maxHeight));
		this.setPreferredSize(new Dimension(this._maxWidth, this._maxHeight));
		_frame.getContentPane().setLayout(new BorderLayout());
		scroller = new JScrollPane();
		scroller.setViewportView(this);
		_frame.getContentPane().add("Center", scroller);
		this.hScrollBar = scroller.getHorizontalScrollBar();
		this.hScrollBar.setUnitIncrement(GraphicController.HORIZONTALINCREMENT / 4);
		this.hScrollBar.setBlockIncrement(GraphicController.HORIZONTALINCREMENT / 2);
		// Scroll bars stay disabled until initAfterRealize runs on the first paint.
		this.hScrollBar.setEnabled(false);
		this.vScrollBar = scroller.getVerticalScrollBar();
		this.vScrollBar.setUnitIncrement(GraphicController.VERTICALINCREMENT / 4);
		this.vScrollBar.setBlockIncrement(GraphicController.VERTICALINCREMENT / 2);
		this.vScrollBar.setEnabled(false);
		
		this.hScrollBar.addAdjustmentListener(this);
		this.vScrollBar.addAdjustmentListener(this);
		this.addKeyListener(this);
		this.addMouseMotionListener(this);
		// Null layout so the inline text field keeps the bounds set in activateTextField.
		this.setLayout(null);
	}
	
	/**
	 * Same setup as the first constructor, but the scroll pane goes into the component dialog's
	 * content pane; a non-null _componentDlg sends class updates from editorFinished to the
	 * component-specific registry.
	 */
	public GraphicController(ComponentDialog parent, JFrame parent1, JInternalFrame iframe) {
		this._frame = iframe;
		this._componentDlg = parent;
		this._mainFrame = parent1;
		this._treePanel = null;
		
		this.dragSource = new DragSource();
		dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);

		this.initAfterRealizeFlag = true;
		this._width = 0;
		this._height = 0;

		this._maxWidth = GraphicController.HORIZONTALINCREMENT * 4;
		this._maxHeight = GraphicController.VERTICALINCREMENT * 4;

		this._font = new Font("Dialog", Font.PLAIN, MyFontSize);

		this._shrinkRatio = 1.0;
		this._paintFlag = false;
		this._isGrabbed = false;
		this._popupflag = false;
		this._currentDrawingType = 0;
		this._canvasRgn = null;
		this.activeTextField = null;
		this._editingTag = false;
		this._enable = true;
		this._figures = new FigureList();
		this._figuresReverse = new FigureList();
		this.originX = 0;
		this.originY = 0;
		this._movedX = 0;
		this._movedY = 0;
		this._minX = this._maxWidth;
		this._minY = this._maxHeight;
		this._maxX = 0;
		this._maxY = 0;
		this._dxForGroupResize = 0;
		this._dyForGroupResize = 0;
		this._dirtyFlag = false;
		this._regionLength = Const.REGIONLENGTH;
		this._pointRadius = Const.POINTRADIUS;
		this._roundBoxGap = Const.ROUNDBOXBGAB;

		this._popupX = 0;
		this._popupY = 0;
		this._currentX = 0;
		this._currentY = 0;

		this.isFixed = false;
		this._currentFocus = null;
		this._savedFocus = null;
		this.currentOrient = Const.UNDEFINED;
		enableEvents(AWTEvent.MOUSE_EVENT_MASK | 
					 AWTEvent.WINDOW_EVENT_MASK |
					 AWTEvent.COMPONENT_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
		
		_simplePopup = new SimplePopup(this);
		_simpleDCPopup = new SimpleDCPopup(this);
		_simpleEDCPopup = new SimpleEDCPopup(this);

		this.setSize(new Dimension(this._maxWidth, this._maxHeight));
		this.setPreferredSize(new Dimension(this._maxWidth, this._maxHeight));
		_componentDlg.getContentPane().setLayout(new BorderLayout());
		scroller = new JScrollPane();
		scroller.setViewportView(this);
		_componentDlg.getContentPane().add("Center", scroller);
		this.hScrollBar = scroller.getHorizontalScrollBar();
		this.hScrollBar.setUnitIncrement(GraphicController.HORIZONTALINCREMENT / 4);
		this.hScrollBar.setBlockIncrement(GraphicController.HORIZONTALINCREMENT / 2);
		this.hScrollBar.setEnabled(false);
		this.vScrollBar = scroller.getVerticalScrollBar();
		this.vScrollBar.setUnitIncrement(GraphicController.VERTICALINCREMENT / 4);
		this.vScrollBar.setBlockIncrement(GraphicController.VERTICALINCREMENT / 2);
		this.vScrollBar.setEnabled(false);
		
		this.hScrollBar.addAdjustmentListener(this);
		this.vScrollBar.addAdjustmentListener(this);
		this.addKeyListener(this);
		this.addMouseMotionListener(this);
		this.setLayout(null);
	}

	/**
	 * Opens a dialog with its own nested controller, fills it from the focused component, and
	 * after setVisible returns writes whatever the nested controller holds back into the
	 * component.
	 */
	void showClassesForComponent() {
		if (_currentFocus == null)
			return;
			
		if (!_currentFocus.isClass("ComponentTemplate"))
			return;
		
		ComponentTemplate obj = (ComponentTemplate)_currentFocus;
		ComponentDialog classDlg = new ComponentDialog(this, _mainFrame, _frame, obj.getName());
		obj.loadContent(classDlg.getGraphicController());
	
		classDlg.setVisible(true);

		obj.saveFromController(classDlg.getGraphicController());
	}
	
	/**
	 * Measures the font on a live Graphics: fontSizeH is the width of 'A', used as a fixed width
	 * per character, and fontSizeV is ascent plus descent, used as the text field height.
	 */
	public void initAfterRealize() {
		FontMetrics fontMetrics = super.getGraphics().getFontMetrics(_font);
		_fontAscent = fontMetrics.getAscent();
		_fontDescent = fontMetrics.getDescent();

		_fontSizeH = fontMetrics.charWidth('A');
		this._fontSizeV = this._fontAscent + this._fontDescent;

		// Builds the first visible region now that the component has a visible rectangle.
		this.makeCanvasRegion();
		
		this.hScrollBar.setEnabled(true);
		this.vScrollBar.setEnabled(true);
		setBackground(Color.white);
	}
	
	public Color getFillColor() { return fillColor; }
	public Color getSelectColor() { return selectColor; }
	
	public void setTreePanel(JPanel panel) { this._treePanel = panel; }
	public JPanel getTreePanel() { return this._treePanel; }
	
	public ClassContentList getShadowClasses() { return this.ShadowClasses; }
	
	/**
	 * Looks the name up in this controller's shadow class list.
	 */
	public ClassContent classContentFor(String className) {
		return getShadowClasses().classContentFor(className);
	}
	
	public void insertClassContent(ClassContent classContent) {
		getShadowClasses().insert(classContent);
	}
	
	public void setDirtyFlag() { this._dirtyFlag = true; }
	
	public void readyDraw(int value) {
		this._currentDrawingType = value;
	}
	
	public void setEnable(boolean value) { this._enable = value; }
	public FigureList figures() { return this._figures; }
	public int regionLength() { return this._regionLength; }
	public int pointRadius() { return this._pointRadius; }
	public int roundBoxGap() { return this._roundBoxGap; }
	public int currentX() { return this._currentX; }
	public int currentY() { return this._currentY; }
	public int popupX() { return this._popupX; }
	public int popupY() { return this._popupY; }
	public void setCurrentXY(int x, int y) {
		this._currentX = x;
		this._currentY = y;
	}
	public Figure currentFocus() { return this._currentFocus; }
		
	/**
	 * Widens the bounding box to include one point; after resetMinMaxXY, minmaxXY(10, 20) sets min
	 * and max to (10, 20).
	 */
	public void minmaxXY(int x, int y) {
		if (this._minX > x) this._minX = x;
		if (this._maxX < x) this._maxX = x;
		if (this._minY > y) this._minY = y;
		if (this._maxY < y) this._maxY = y;
	}
	/**
	 * Same as the one-point form, applied to both corners in turn.
	 */
	public void minmaxXY(int x1, int y1, int x2, int y2) {
		if (this._minX > x1) this._minX = x1;
		if (this._maxX < x1) this._maxX = x1;
		if (this._minY > y1) this._minY = y1;
		if (this._maxY < y1) this._maxY = y1;
		if (this._minX > x2) this._minX = x2;
		if (this._maxX < x2) this._maxX = x2;
		if (this._minY > y2) this._minY = y2;
		if (this._maxY < y2) this._maxY = y2;
	}
	public boolean dirtyFlag() { return this._dirtyFlag; }
	public int width() { return this._width; }
	public int height() { return this._height; }
	
	public void beep() { getToolkit().beep(); }
	public JInternalFrame frame() { return this._frame; }

	/**
	 * Return null in this base class; memberPopup shares the same popup instance as
	 * simpleEDCPopup.
	 */
	public Popup objectPopup() { return null; }
	public Popup messagePopup() { return null; }
	public Popup mainPopup() { return null; }
	public Popup filePopup() { return null; }
	public Popup dbPopup() { return null; }
	public Popup htmlPopup() { return null; }
	public Popup classPopup() { return null; }
	public Popup componentPopup() { return null; }
	public Popup packagePopup() { return null; }
	public Popup gentionPopup() { return null; }
	public Popup aggtionPopup() { return null; }
	public Popup asstionPopup() { return null; }
	public Popup coltionPopup() { return null; }
	public Popup simplePopup() { return _simplePopup; }
	public Popup simpleDCPopup() { return _simpleDCPopup; }
	public Popup simpleEDCPopup() { return _simpleEDCPopup; }

	public Popup memberPopup() { return _simpleEDCPopup; }
	
	public Font font() {
		return this._font;
	}

	public int fontSizeH() {
		return this._fontSizeH;
	}

	public int fontSizeV() {
		return this._fontSizeV;
	}

	public int fontAscent() {
		return this._fontAscent;
	}
	
	/**
	 * Stores a clone of the focus without touching the canvas; lowlight first removes the
	 * selection marks from the screen.
	 */
	public void copyCurrentFigureInMemory() {
		if (_currentFocus == null) {
			beep();
			return;
		}
		
		this.lowlight(this._currentFocus);
		GraphicController.CopiedFigure = _currentFocus.born(null);
	}
	
	/**
	 * Picks a random point in the middle band of the visible area, from one fifth to three fifths
	 * of its width and height; with width 500 and originX 0, popupX lies in 100 to 299.
	 */
	public void pasteFigureAtRandomPosFromMemory() {
		if (GraphicController.CopiedFigure == null) {
			beep();
			return;
		}
		
		double kx = Math.random();
		double ky = Math.random();
		int xGap = this._width / 5;
		int yGap = this._height / 5;
		int xWidth = this._width * 2 / 5;
		int yHeight = this._height * 2 / 5;
		this._popupX = this.originX + xGap + (int) (kx * xWidth);
		this._popupY = this.originY + yGap + (int) (ky * yHeight);
		this.pasteFigureFromMemory();
	}

	/**
	 * Makes a clone offset by COPYDELTA on both axes and puts it on the canvas as the new focus;
	 * figures whose kind is in WEARETION only beep.
	 */
	public void copyCurrentFigure() {
		if (_currentFocus == null) {
			beep();
			return;
		}
		
		if (_currentFocus.whoAreYou().isIn(Const.WEARETION)) {
			beep();	
			return;
		}

		this.lowlight(this._currentFocus);
		Figure obj = _currentFocus;
		this._currentFocus = _currentFocus.born(null);
		this._currentFocus.moveCoord(Const.COPYDELTA, Const.COPYDELTA);
		// The clone starts with no inner focus and a fresh region at its new place before it is
		// drawn and put at the front.
		this._currentFocus.resetFocus();
		this._currentFocus.makeRegion();
		this.clear(this._currentFocus, true);
		this._figures.insert(this._currentFocus, 0);
		this.draw(this._currentFocus);
		this.drawDots(this._currentFocus);
		flushPaintEvent();
	}
	
	/**
	 * Moves the figure to the front and draws it in blue, passing a second graphics context in the
	 * foreground color.
	 */
	public void setSelectFigure(Figure obj) {
		this._figures.remove(obj);
		this._figures.insert(obj, 0);
		Graphics ngc = this.getgraphics();
		Graphics ngc1 = this.getgraphics();
		ngc.setColor(this.getForeground());
		ngc1.setColor(Color.blue);
		obj.draw(ngc1, Const.DRAWING, ngc);
		ngc1.dispose();
		ngc.dispose();
	}

	/**
	 * Rebuilds the visible region and then, for each figure, records whether it lies in that
	 * region, rebuilding its region if so and resetting it if not.
	 */
	private void doCanvasResize() {
		this.makeCanvasRegion();
		
		Figure obj = this._figures.getFirst();
		while (obj != null) {
			obj.setInCanvas(obj.checkInRegion(this._canvasRgn));

			if (obj.inCanvas()) {
				obj.makeRegion();
			} else
				obj.resetRegion();
			obj = this._figures.getNext();
		}
	}
	
	/**
	 * Pastes a new clone of the clipboard at the popup point; setController and replacePopup bind
	 * the clone to this controller, since the static clipboard may come from another one.
	 */
	public void pasteFigureFromMemory() {
		if (GraphicController.CopiedFigure == null) {
			beep();
			return;
		}
		
		int px = this._popupX;
		int py = this._popupY;
		this._currentFocus = GraphicController.CopiedFigure.born(null);
		this._currentFocus.setController(this);
		this._currentFocus.replacePopup(this);
		this._currentFocus.changeOriginPoint(this._popupX, this._popupY);
		this._currentFocus.resetFocus();
		this._currentFocus.makeRegion();
		this.clear(this._currentFocus, true);
		this._figures.insert(this._currentFocus, 0);
		this.draw(this._currentFocus);
		this.drawDots(this._currentFocus);
	}
	
    /**
     * Paints in model coordinates: vertices first, then the other figures on top, then the focus
     * state, and afterwards adds any figures waiting in _figuresReverse.
     */
    public void paintComponent(Graphics graph) {       
		super.paintComponent(graph); 

		// First paint is the earliest point where a Graphics is available, so the deferred setup
		// runs here and only once.
		if (initAfterRealizeFlag) {
			this.initAfterRealize();
			initAfterRealizeFlag = false;
		}
		
		Graphics2D g2 = (Graphics2D) graph;
		// Scaling this context lets figures draw in model coordinates at the current zoom.
		g2.scale(this._shrinkRatio, this._shrinkRatio);
		
		// Saved so getgraphics calls made by figures during this paint clip to the same area.
		this.paintClipBound = new Rectangle(graph.getClipBounds());
		graph.setColor(this.getForeground());
		// Second context in the background color, handed to each figure's draw together with the
		// main one.
		Graphics pcgc = graph.create();
		
		Rectangle box = graph.getClipBounds();
		pcgc.setClip(new Rectangle(box));
		pcgc.setColor(this.getBackground());
		
		// Builds a region from the clip rectangle so only figures touching the repaint area are
		// drawn.
		CPoint[] array = new CPoint[4];
		for (int i=0; i<4; ++i) {
			array[i] = new CPoint();
		}
		array[0].x = box.x; array[0].y = box.y;
		array[1].x = box.x+box.width; array[1].y = box.y;
		array[2].x = box.x+box.width; array[2].y = box.y+box.height;
		array[3].x = box.x; array[3].y = box.y+box.height;
		CRgn rgn = CRgn.myPolygonRgn(array, 4);

		Figure obj;
		// Iterates a FigureList filled by copy() rather than walking _figures directly.
		FigureList figures = new FigureList();
		figures.copy(this._figures);
		obj = figures.getFirst();
		while (obj != null) {
			if (obj.checkInRegion(rgn) && obj.isSubclassOf("Vertex")) {
				obj.draw(graph, Const.DRAWING, pcgc);
			}
			obj = figures.getNext();
		}
		
		obj = figures.getFirst();
		while (obj != null) {
			if (obj.checkInRegion(rgn) && !obj.isSubclassOf("Vertex")) {
				obj.draw(graph, Const.DRAWING, pcgc);
			}
			obj = figures.getNext();
		}

		// Focus state: while editing it is redrawn in full; a pending popup flag is consumed once;
		// while grabbed it is moved by the pending scroll offset and drawn in XOR; otherwise its
		// selection dots are drawn.
		if (this._currentFocus != null) {
			if (this._editingTag)
				this._currentFocus.draw(graph, Const.DRAWING, pcgc);
			else if (this._popupflag)
				this._popupflag = false;
			else {
				if (this._isGrabbed) {
					// The view was scrolled by this offset, so shifting the focus and the stored
					// pointer position by it keeps the figure under the pointer.
					this._currentFocus.moveCoord(this._movedX, this._movedY);
					this._currentX += this._movedX;
					this._currentY += this._movedY;
					graph.setXORMode(this.getBackground());
					this._currentFocus.draw(graph, Const.RUBBERBANDING, pcgc);
					graph.setPaintMode();
				} else {
					this._currentFocus.drawDots(graph);
				}
			}
		}
		
		// Per-paint state is reset here so the next paint starts with no scroll offset and
		// getgraphics falls back to the visible-area clip.
		pcgc.dispose();
		this._paintFlag = false;
		this._movedX = 0;
		this._movedY = 0;
		this.paintClipBound = null;

    	// Pending figures are bound and added after the paint; repaint then schedules another
    	// paint that draws them.
    	if (this._figuresReverse.nOfList() > 0) {
    		Figure fig = this._figuresReverse.getFirst();
    		while (fig != null) {
                fig.setController(this);
                fig.makeRegion();
                this._figures.insert(fig);
                fig = this._figuresReverse.getNext();
        	}
            this._figuresReverse.clear();
            this.requestFocus();
            this.repaint();
    	}
    }

	/**
	 * Sends every mouse event to the subclass; superProcessMouseEvent lets the subclass still
	 * reach the default dispatch to mouse listeners.
	 */
	public void processMouseEvent(MouseEvent e) {
		localProcessMouseEvent(e);
	}

	public abstract void localProcessMouseEvent(MouseEvent e);
	
	public void superProcessMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
	}
	
	/**
	 * Detaches the focused sub-part from its container and makes it the grabbed focus; only
	 * sub-parts whose kind is in WEAREEDITABLECOMPONENT qualify, any other case beeps.
	 * localStopMove later puts the container back.
	 */
	public void moveCurrentFocus() {
		if (this._currentFocus == null) {
			beep();
			return;
		}
		
		this.lowlight(this._currentFocus);
		Figure sub = this._currentFocus.focus();
		if (sub == null) {
			beep();
			return;
		}
		
		if (!sub.whoAreYou().isIn(
			  Const.WEAREEDITABLECOMPONENT)) {
			beep();
			return;
		}
		
		// The container leaves the list while its sub-part moves, so it is neither drawn nor
		// hit-tested during the move.
		this.remove(this._currentFocus);
		this._currentFocus = sub;
		this.clear(this._currentFocus, true);
		this.rubberbanding(this._currentFocus);
		setCrossHairCursor();
		this._isGrabbed = true;
		GraphicController.FMovingHandler = true;
		GraphicController.FStopSimpleMove = true;
	}
	
	/**
	 * Grabs the focus for moving; when its focused sub-part is an editable component, that
	 * sub-part is moved instead through moveCurrentFocus.
	 */
	public void moveCurrentFigure() {
		if (this._currentFocus == null) {
			beep();
			return;
		}
		
		Figure sub = this._currentFocus.focus();
		if (sub != null && sub.whoAreYou().isIn(
			  Const.WEAREEDITABLECOMPONENT)) {
			this.moveCurrentFocus();
			return;
		}
		
		this.lowlight(this._currentFocus);
		this._currentFocus.moveProlog();
		// The figure leaves the list while it follows the pointer and is reinserted at the front
		// by localStopMove.
		this._figures.remove(this._currentFocus);
		setCrossHairCursor();
		this._isGrabbed = true;
		GraphicController.FMovingHandler = true;
		GraphicController.FStopSimpleMove = true;
		// Until dragGestureRecognized sets this again, localMoving ignores drag events.
		this.dragGestureRecognizedFlag = false;
	}
	
	/**
	 * Clears the focus before showing the schema dialog for a DB template; other kinds are
	 * ignored.
	 */
	private void setSchemaForDB () {
		if (_currentFocus == null)
			return;
		
		if (!_currentFocus.isClass("DBTemplate"))
			return;
		
		DBTemplate obj = (DBTemplate)_currentFocus;
		this._currentFocus = null;
		obj.showSchema(this._mainFrame);
	}
	
	private void showSQLForClassTemplate () {
		if (_currentFocus == null)
			return;
		
		if (!_currentFocus.isClass("ClassTemplate"))
			return;
		
		ClassTemplate obj = (ClassTemplate)_currentFocus;
		this._currentFocus = null;
		obj.showSQL(this._mainFrame);
	}
	
	/**
	 * Asks for a new path for file, class or HTML templates; an empty answer keeps the old path
	 * and returns with the focus still set, otherwise the focus is cleared at the end.
	 */
	private void setPathForVertex() {
		if (this._currentFocus == null)
			return;
		
		if (this._currentFocus.isClass("FileTemplate")) {
			FileTemplate obj = (FileTemplate)this._currentFocus;
			String fullPathName = obj.getFullPathName();
			InputDlg dlg = new InputDlg(this._mainFrame,
										"Type path for this file:",
										fullPathName);
			String newPathName = dlg.getAnswer(); 
			if (newPathName.length() == 0)
				return;
			
			obj.setFullPathName(newPathName);
		}
		else if (this._currentFocus.isClass("ClassTemplate")) {
			ClassTemplate obj = (ClassTemplate)this._currentFocus;
			String fullPathName = obj.getFullPathName();
			InputDlg dlg = new InputDlg(this._mainFrame,
										"Type path for this file:",
										fullPathName);
			String newPathName = dlg.getAnswer(); 
			if (newPathName.length() == 0)
				return;
			
			obj.setFullPathName(newPathName);
		}
		else if (this._currentFocus.isClass("HTMLTemplate")) {
			HTMLTemplate obj = (HTMLTemplate)this._currentFocus;
			String fullPathName = obj.getFullPathName();
			InputDlg dlg = new InputDlg(this._mainFrame,
										"Type path for this file:",
										fullPathName);
			String newPathName = dlg.getAnswer(); 
			if (newPathName.length() == 0)
				return;
			
			obj.setFullPathName(newPathName);
		} 
		
		this._currentFocus = null;
	}
	
	/**
	 * Opens a viewer on the path of a file, HTML or class template; an empty path shows a warning
	 * and keeps the focus.
	 */
	private void openFileOfVertex() {
		if (this._currentFocus == null)
			return;
		
		String fullPathName = "";
		if (this._currentFocus.isClass("FileTemplate")) {
			FileTemplate obj = (FileTemplate)this._currentFocus;
			fullPathName = obj.getFullPathName();
		}
		else if (this._currentFocus.isClass("HTMLTemplate")) {
			HTMLTemplate obj = (HTMLTemplate)this._currentFocus;
			fullPathName = obj.getFullPathName();
		}
		else if (this._currentFocus.isClass("ClassTemplate")) {
			ClassTemplate obj = (ClassTemplate)this._currentFocus;
			fullPathName = obj.getFullPathName();
		} else
			return;
			
		if (fullPathName.length() == 0) {
			JOptionPane.showMessageDialog(this,
										  "Path name is empty", 
										  "Warning",
											JOptionPane.ERROR_MESSAGE);
			return;						
		}
		
		FileViewer viewer = new FileViewer(fullPathName);
		viewer.setVisible(true);
		this._currentFocus = null;
	}
	
	/**
	 * Ends a move: the moved part is settled, the focus becomes its container, which is redrawn
	 * and put back at the front; an edge drops the focus afterwards.
	 */
	protected void localStopMove() {
		this._currentFocus.resetFocus();
		this._currentFocus.epilog(false);
		this._currentFocus = this._currentFocus.container();
		this._currentFocus.makeRegion();
		this.clear(this._currentFocus, true);
		this._figures.insert(this._currentFocus, 0);
		this.draw(this._currentFocus);
		if (this._currentFocus.isSubclassOf("Edge"))
			this._currentFocus = null;
	}
	
	/**
	 * Moves the grabbed focus by the pointer delta in model units. When the point is near the view
	 * edge and the view scrolls, the scroll offset is left for the next paint and only the
	 * coordinates change; otherwise the figure is moved in XOR mode on screen.
	 */
	private void localMoving(CPoint p) {
		if (this.dragGestureRecognizedFlag == false) return;
		int px = p.x;
		int py = p.y;
		// A drag event at the stored position brings no change, so it is skipped.
		if (this._currentX == px && this._currentY == py) {
			return;
		}
	
		int dx = px - this._currentX;
		int dy = py - this._currentY;
		this._currentX = px;
		this._currentY = py;
		CPoint moved = new CPoint();

		if (this.checkLimitForFigure(px, py, moved)) {
			this._movedX = moved.x;
			this._movedY = moved.y;
			this._currentFocus.moveCoord(dx, dy);
			return;
		}

		Graphics ngc = this.getgraphics();
		ngc.setXORMode(this.getBackground());
		this._currentFocus.move(ngc, dx, dy);
		ngc.dispose();
	}
	
	/**
	 * Feeds the new pointer point to the figure being drawn or resized; if the view scrolls near
	 * its edge the resize corner is set directly and the outline redrawn in XOR.
	 */
	private void localDrawing(CPoint p) {
		int px = p.x;
		int py = p.y;
		if (this._currentX == px && this._currentY == py) {
			return;
		}

		this._currentX = px;
		this._currentY = py;
		
		boolean resetFlag = false;
		
		if (this.checkLimitForFigure(px, py, null)) {
			this._currentFocus.setXY2ForResize(px, py);
			this.rubberbanding(this._currentFocus);
			return;
		}

		Graphics ngc = this.getgraphics();
		ngc.setXORMode(this.getBackground());
		this._currentFocus.drawing(ngc, px, py, resetFlag);
		ngc.dispose();
	}
	
	/**
	 * Settles a finished drawing and puts the figure at the front of the list; an edge drops the
	 * focus afterwards.
	 */
	protected void localStopDraw() {
		if (this._currentFocus.stopDraw() == true) { 
			/* This happens when no drawing-action has been done. */
			this.deleteCurrentFigure();
			return;
		}
		
		this._currentFocus.resetFocus();
		this._currentFocus.epilog(false);
		this._currentFocus.makeRegion();
		this.clear(this._currentFocus, true);
		this._figures.insert(this._currentFocus, 0);
		if (this._currentFocus.isSubclassOf("Edge")) {
			this._currentFocus = null;
		}
	}
	
	/**
	 * Grabs the focus for resizing: it leaves the list, is erased and redrawn as an XOR outline,
	 * and the drawing flags route later drags to localDrawing.
	 */
	public void resizeCurrentFigure() {
		if (this._currentFocus == null) {
			beep();
			return;
		}
		
		this.lowlight(this._currentFocus);
		this._figures.remove(this._currentFocus);
		this.clear(this._currentFocus, true);
		this._currentFocus.resizeProlog();
		this.rubberbanding(this._currentFocus);
		this._currentDrawingType = 0;
		setCrossHairCursor();
		this._isGrabbed = true;
		GraphicController.FDrawingHandler = true;
		GraphicController.FStopDraw = true;
	}
	
	/**
	 * Moves the figure to the front and draws it in red in HIGHLIGHTING mode, with a
	 * background-colored second context.
	 */
	public void highlight(Figure obj) {
		this._figures.remove(obj);
		this._figures.insert(obj, 0);

		Graphics ngc = this.getgraphics();
		Graphics ngc1 = this.getgraphics();
		ngc.setColor(this.getBackground());
		ngc1.setColor(Color.red);
		obj.draw(ngc1, Const.HIGHLIGHTING, ngc);
		ngc1.dispose();
		ngc.dispose();
	}
	
	/**
	 * Redraws the figure in LOWLIGHTING mode with a background-colored second context.
	 */
	public void lowlight(Figure obj) {
		Graphics ngc = this.getgraphics();
		Graphics ngc1 = this.getgraphics();
		ngc1.setColor(this.getBackground());
		obj.draw(ngc, Const.LOWLIGHTING, ngc1);
		ngc1.dispose();
		ngc.dispose();
	}
	
	/**
	 * Rebuilds the region first so it matches where the figure is drawn.
	 */
	public void draw(Figure obj) {
		obj.makeRegion();
		Graphics ngc = this.getgraphics();
		Graphics ngc1 = this.getgraphics();
		ngc1.setColor(this.getBackground());
		obj.draw(ngc, Const.DRAWING, ngc1);
		ngc1.dispose();
		ngc.dispose();
	}
	
	public void clear(Figure obj, boolean rgn) {
		Graphics ngc = this.getgraphics();
		ngc.setColor(this.getBackground());
		obj.clear(ngc, rgn);
		ngc.dispose();
	}
	
	/**
	 * Drawing the same outline twice in XOR mode restores the pixels, so calling this before and
	 * after a change erases the old outline and shows the new one.
	 */
	public void rubberbanding(Figure obj) {
		Graphics ngc = this.getgraphics();
		Graphics clipGC = this.getgraphics();
		clipGC.setColor(this.getBackground());
		ngc.setXORMode(this.getBackground());
		obj.draw(ngc, Const.RUBBERBANDING, clipGC);
		ngc.dispose();
		clipGC.dispose();
	}
	
	/**
	 * Updates only the stored pointer position; the system pointer is not moved.
	 */
	public void warpPointer(int dx, int dy) {
		this._currentX = dx;
		this._currentY = dy;
	}
	
	public void beep(String str) {
		System.out.println(str);
		getToolkit().beep();
	}
	
	public void setRepaint() {
		this._paintFlag = true;
	}
	
	public void resetRepaint() {
		this._paintFlag = false;
	}

	/**
	 * Returns a new context scaled to the zoom and clipped to the visible area in model units, or
	 * to the current repaint area during a paint; with originX 400, ratio 0.5 and width 600 the
	 * clip runs from x=800 over 1200 units. Callers dispose it.
	 */
	public Graphics getgraphics() {
		Graphics2D g2 = (Graphics2D) super.getGraphics();
        g2.scale(this._shrinkRatio, this._shrinkRatio);
		// The created copy keeps the scale, so the scaled original can be disposed at once.
		Graphics ngc = g2.create();
		g2.dispose();
		if (this.paintClipBound == null)
			ngc.setClip((int)(this.originX / this._shrinkRatio),
					   (int)(this.originY / this._shrinkRatio),
					   (int)(this._width / this._shrinkRatio),
					   (int)(this._height / this._shrinkRatio));
		else
			ngc.setClip(new Rectangle(this.paintClipBound));
		ngc.setPaintMode();
		ngc.setFont(this._font);
		ngc.setColor(this.getForeground());
		return ngc;
	}

	/**
	 * Draws the figure with both contexts in the background color, painting over it.
	 */
	public void erase(Figure obj) {
		Graphics ngc = this.getgraphics();
		ngc.setColor(this.getBackground());
		obj.draw(ngc, Const.DRAWING, ngc);
		ngc.dispose();
	}
	
	public void insert(Figure obj) {
		this._figures.insert(obj, 0);
	}
	
	public void remove(Figure obj) {
		this._figures.remove(obj);
	}
	
	/**
	 * Moves the figure to the front, removes any highlight and draws its selection dots.
	 */
	public void drawDots(Figure obj) {
		this._figures.remove(obj);
		this._figures.insert(obj, 0);
		this.lowlight(obj);
		Graphics ngc = this.getgraphics();
		obj.drawDots(ngc);
		ngc.dispose();
	}
	
	/**
	 * Draws n characters from index ths, clipped to n fixed-width character cells; with n=5 and
	 * fontSizeH 7 the clip is 35 units wide. Nothing is drawn when the first character is NUL or a
	 * newline, and the caller's clip is restored afterwards.
	 */
	public void drawString(Graphics ngc, int x, int y, 
			 			   char[] text, int ths, int n) {
		if (text[ths] == 0 || text[ths] == '\n') return;
		
		Rectangle saveRect = new Rectangle(ngc.getClipBounds());
		ngc.setClip(saveRect.intersection(new Rectangle(x, 
												   		y-_fontAscent, 
												   		n*_fontSizeH, 
												   		_fontSizeV)));
		ngc.setFont(this._font);
		ngc.drawChars(text, ths, n, x, y);
		ngc.setClip(saveRect);
	}
	
	/**
	 * Same as the form above, on a temporary context from getgraphics.
	 */
	public void drawString(int x, int y, 
						   char[] text, int ths, int n) {
		if (text[ths] == 0 || text[ths] == '\n') return;
		
		Graphics ngc = this.getgraphics();
		drawString(ngc, x, y, 
				   text, ths, n);
		ngc.dispose();
	}
	
	public void clearArea(Graphics ngc, int startx, int starty, 
						  int xoffset, int yoffset) {
		ngc.fillRect(startx, starty, xoffset, yoffset);
	}

	/**
	 * Rebuilds the region on each call, so the result follows the latest scroll position and zoom.
	 */
	public CRgn canvasRgn() {
		this.makeCanvasRegion();
		return this._canvasRgn;
	}

	/**
	 * Rebuilds the region of each figure in the list.
	 */
	public void makeRegion() {
		Figure obj = this._figures.getFirst();
		while (obj != null) {
			obj.makeRegion();
			obj = this._figures.getNext();
		}
	}

	public void makeRegion(Figure obj) {
		obj.makeRegion();
	}

	public void resetCurrentFocus() {
		this._currentFocus = null;
	}

	public void setCurrentFocus(Figure obj) {
		this._currentFocus = obj;
	}

	/**
	 * While editing, scrolls the view when the model point comes within 10 units of an edge, and
	 * grows the canvas near its far edge. Returns true only if it scrolled, writing the scroll
	 * amount to deltap when given; outside editing it does nothing and returns false.
	 */
	public boolean checkLimitForFigure(int px, int py, CPoint deltap) {
		if (this._editingTag == false)
			return false;

		int boundary = 10; 
		
		int Xo = (int)(this.originX / this._shrinkRatio),
				Yo = (int)(this.originY / this._shrinkRatio); 
		int width = (int)(this._width / this._shrinkRatio),
				height = (int)(this._height / this._shrinkRatio);
		
		int realx = px - Xo,
			 realy = py - Yo;
		
		// Xo plus realx is px itself, so a point at or left of or above the canvas origin only
		// beeps.
		if (Xo + realx <= 0 || Yo + realy <= 0) {
			this.beep();
			return false;
		}
		
		this.maxBoundaryCheck(Xo + realx + boundary,
										Yo + realy + boundary);

		int retx = 0, rety = 0;
		// Near the left edge with gap 6, retx is -(6 + SCROLLBARDELTA) when 6 exceeds
		// SCROLLBARDELTA, and -SCROLLBARDELTA otherwise; the top edge works the same way.
		if (realx < boundary) {
			int gap2 = boundary - realx;
			if (gap2 > Const.SCROLLBARDELTA)
				retx = -(gap2 + Const.SCROLLBARDELTA);
			else
				retx = -Const.SCROLLBARDELTA;
		}
		if (realy < boundary) {
			int gap = boundary - realy;
			if (gap > Const.SCROLLBARDELTA)
				rety = -(gap + Const.SCROLLBARDELTA);
			else
				rety = -Const.SCROLLBARDELTA;
		}

		// The right edge is only tested when no left scroll was chosen; gap1 is negative for
		// points just inside the edge, which then scroll by SCROLLBARDELTA.
		if (realx > width - boundary && retx == 0) {
			int gap1 = realx - width;
			if (gap1 > Const.SCROLLBARDELTA)
				retx = gap1 + Const.SCROLLBARDELTA;
			else
				retx = Const.SCROLLBARDELTA;
		}
		if (realy > height - boundary && rety == 0) {
			int gap = realy - height;
			if (gap > Const.SCROLLBARDELTA)
				rety = gap + Const.SCROLLBARDELTA;
			else
				rety = Const.SCROLLBARDELTA;
		}
		if ((retx != 0 || rety != 0) && !this._editingTag && this._currentFocus != null) {
			this.rubberbanding(this._currentFocus);
		}

		// Called with zero offsets too; moveScrollB returns at once in that case.
		this.moveScrollB(retx, rety);
		
		if (retx == 0 && rety == 0)
			return false;

		// The view moved under the focus, so it is drawn again at its place.
		if (this._editingTag) {
			this.draw(this._currentFocus);
		}
		
		if (deltap != null) {
			deltap.x = retx;
			deltap.y = rety;
		}

		return true;
	}

	/**
	 * Grows the canvas by one increment on each axis the point reaches; px 3300 with a 3200 width
	 * gives 4000. Only a value equal to Integer.MAX_VALUE meets the first test.
	 */
	public void maxBoundaryCheck(int px, int py) {
		if (px >= Integer.MAX_VALUE || py >= Integer.MAX_VALUE) {
			beep();
			return;
		}
		
		int flag = 0;
        if (px >= this._maxWidth) {
			flag = 1;
			this._maxWidth += GraphicController.HORIZONTALINCREMENT;
		}
		if (py >= this._maxHeight) {
        	flag = 1;
			this._maxHeight += GraphicController.VERTICALINCREMENT;
		}
        if (flag == 1) {
        	this.setSize(new Dimension(this._maxWidth, this._maxHeight));
    	  this.setPreferredSize(new Dimension(this._maxWidth, this._maxHeight));
        }
	}

	/**
	 * Scrolls by the difference between the two points only when the first one lies outside the
	 * visible region.
	 */
	public void checkToGo(int px1, int py1, int realx, int realy) {
		if (CRgn.myPtInRgn(this._canvasRgn, px1, py1))
			return;
		
		int delx = px1 - realx;
		int dely = py1 - realy;
		this.moveScrollB(delx, dely);
	}

	/**
	 * Adds the offsets to the origin and sets the scroll bars; setting a value fires
	 * adjustmentValueChanged, which re-reads the origin and rebuilds the regions.
	 */
	private void moveScrollB(int dx, int dy) {
		if (dx == 0 && dy == 0)
			return;

		if (dx != 0 && dy == 0) {
		    this.originX += dx;
		    this.hScrollBar.setValue(this.originX);
		}
		else if (dx == 0 && dy != 0) {
		    this.originY += dy;
		    this.vScrollBar.setValue(this.originY);
		}
		else {
			this.originX += dx;
			this.originY += dy;
			this.hScrollBar.setValue(this.originX);
		    this.vScrollBar.setValue(this.originY);
		}
	}

	/**
	 * Recomputes which figures lie in the visible region and clears the focus; with drawFlag it
	 * first blanks the visible area and afterwards redraws each figure.
	 */
	public void localMakeClear(boolean drawFlag) {
		if (drawFlag)
			this.clearArea(this.originX, this.originY, 
					 	   this._width, this._height, false);

		FigureList figures = new FigureList();
		figures.copy(this._figures);
		Figure obj = figures.getFirst();
		while (obj != null) {
			obj.setInCanvas(obj.checkInRegion(this._canvasRgn));
			if (obj.inCanvas()) { 
				obj.makeRegion();
			} else
				obj.resetRegion();
			obj = figures.getNext();
		}

		this._currentFocus = null;
		if (drawFlag == false)
			return;
		
		figures = new FigureList();
		figures.copy(this._figures);
		obj = figures.getFirst();
		while (obj != null) {
			this.draw(obj);
			obj = figures.getNext();
		}
	}

	/**
	 * Clears each figure's lists, deletes it and empties the list; with cursFlag the visible area
	 * is repainted at once.
	 */
	public void clearAll(boolean cursFlag) {
		this._currentFocus = null;
		this._savedFocus = null;
		this._dirtyFlag = false;

		Figure obj = this._figures.getFirst();
		while (obj != null) {
			obj.clearLists();
			obj.delete();
			obj = this._figures.getNext();
		}
		this._figures.clear();

		if (cursFlag) {
			super.paintImmediately(this.originX, this.originY,
					 			   this._width, this._height);
		}
	}

	/**
	 * Enters edit mode on a figure: it becomes the focus, is redrawn in place and the given text
	 * becomes its inner focus.
	 */
	public void startEditableObject(Figure obj, Text text) {
		this._editingTag = true;
		this.setCurrentFocus(obj);
		obj.makeRegion();
		this.clear(obj, false);
		this.draw(obj);
		text.startEdit();
		obj.setThisFocus(text);
	}

	/**
	 * Leaves edit mode and settles the edited text: an obsolete plain text is removed; otherwise
	 * the owner is resized, put back at the front, and class or component names are registered
	 * with the modeler.
	 */
	public void editorFinished(boolean process) {
		this._editingTag = false;
		// Assumes a focus whose inner focus is a Text; the cast fails otherwise.
		Text text = (Text) this._currentFocus.focus();
		text.seeYouLater(process);
		FigureID id = text.whoAreYou();
		if (id.isEqual(Const.IAMTEXT) && text.isObsolete()) {
			this.clear(this._currentFocus, true);
			this._currentFocus = null;
			return;
		}

		this._currentFocus.recalcWidthHeight();
		this._currentFocus.makeRegion();
		this.clear(this._currentFocus, true);
		this._figures.insert(this._currentFocus, 0);
		if (id.isIn(Const.WEAREEDITABLECOMPONENT)) {
			if (text.shouldBeDeleted()) {
				text.delete();
			}
		}

		// Class names: an empty one gets a dummy name and "Undefined" is left alone; any other
		// name takes shadow content when the class is empty, else registers its own, then the
		// modeler updates the class contents, per package inside a component dialog.
		if (this._currentFocus.isClass("ClassTemplate")) {
			ClassTemplate obj = (ClassTemplate)this._currentFocus;
			String className = obj.getName();
			if (className.length() == 0)
				obj.setDummyName();
			else if (!className.equals("Undefined")) {
				boolean found = false;
				if (obj.emptyClass())
					found = obj.setClassContentFromShadow();
				if (!found)
					obj.registerClassContent();
				
				if (this._componentDlg == null)
					((Modeler)this._frame).mother.replaceClassContentFor(obj.getName(), this);
				else {
					String packageName = this._componentDlg.packageName;
					((Modeler)this._frame).mother.replaceComponentClassContentFor(packageName, 
																				  obj.getName(), 
																				  this);
				}
			}
		} else if (this._currentFocus.isClass("ComponentTemplate")) {
			ComponentTemplate obj = (ComponentTemplate)this._currentFocus;
			String componentName = obj.getName();
			// Component names are registered with the modeler only at top level, not inside a
			// component dialog.
			if (componentName.length() != 0) {
				boolean found = false;
				if (this._componentDlg == null)
					((Modeler)this._frame).mother.registerComponent(componentName);
			}
		}
		
		this._currentFocus = null;
		flushPaintEvent();
	}

	/**
	 * Inverts the bounds so the next minmaxXY call sets both ends.
	 */
	public void resetMinMaxXY() {
		this._maxX = -1;
		this._maxY = -1;
		this._minX = this._maxWidth;
		this._minY = this._maxHeight;
	}

	/**
	 * Hides and removes the inline editor, then returns key focus to the canvas.
	 */
	public void deactivateTextField() {
		this.activeTextField.setVisible(false);
		this.remove(this.activeTextField);
		this.activeTextField = null;
		this.requestFocus();
	}

	/**
	 * Places the inline editor at a model point: the point is multiplied by the zoom to get device
	 * pixels, since the child component is not scaled, and the field is the string width plus 10
	 * pixels wide.
	 */
	public void activateTextField(int px, int py, 
								  String textnode, boolean selFlag) {
		int tx = (int)(px * this._shrinkRatio);
		int ty = (int)(py * this._shrinkRatio);
		// May scroll the view first so the field lands inside it.
		this.checkLimitForFigure(tx, ty, null);

		Graphics mgc = this.getgraphics();
		int widthForTextField = Text.getStringWidth(mgc, 
													this._font, textnode) + 10;
		mgc.dispose();
		// Any existing field is removed and a new one created, so no old text or bounds carry
		// over.
		if (this.activeTextField != null) {
			this.activeTextField.setVisible(false);
			this.remove(this.activeTextField);
			this.activeTextField = null;
		}
		
		if (this.activeTextField == null) {
			this.activeTextField = new SingleTextField(textnode, this);
			this.add(this.activeTextField);
			this.activeTextField.setCaretPosition(0);
			this.activeTextField.setBounds(tx - 2, ty + 1,
					widthForTextField, this._fontSizeV); 
			this.activeTextField.requestFocus();
		} else {
			this.activeTextField.setText(textnode);
			this.activeTextField.setCaretPosition(0);
			this.activeTextField.setBounds(tx - 2, ty + 1,
					widthForTextField, this._fontSizeV);
			this.activeTextField.requestFocus();
		}
		
		// Selected text gets the select color as background and border; otherwise the border
		// blends with the canvas background.
		if (selFlag) {
			this.activeTextField.setBackground(selectColor);
			this.activeTextField.setBorder(new BevelBorder(
				BevelBorder.LOWERED, selectColor, selectColor, selectColor, selectColor));
		} else {
			this.activeTextField.setBorder(new BevelBorder(
				BevelBorder.LOWERED, this.getBackground(), this.getBackground()));
		}
	}

	/**
	 * Widens the field to fit its current text, but stops once its right edge is within 2 pixels
	 * of the visible right edge.
	 */
	public void changeActiveTextFieldSize() {
		if (this.activeTextField == null)
			return;

		int x = this.activeTextField.getX();
		int y = this.activeTextField.getY();
		int height = this.activeTextField.getHeight();
		int width = this.activeTextField.getWidth();

		if (this.originX + this._width - 2 < x + width)
			return;

		String str = this.activeTextField.getText();
		Graphics mgc = this.getGraphics();
		int widthForTextField = Text.getStringWidth(mgc, 
													this._font, str) + 10;
		mgc.dispose();
		this.activeTextField.setBounds(x, y, widthForTextField, height);
	}
	
	/**
	 * Rebuilds the visible region in model units from the scroll bar values and the visible
	 * rectangle; with originX 200, ratio 0.5 and width 600 the region spans x=400 to 1600.
	 */
	private void makeCanvasRegion() {
		if (this._canvasRgn != null) {
			// The old region is destroyed before it is replaced.
			CRgn.myDestroyRgn(this._canvasRgn);
			this._canvasRgn = null;
		}
		this.originX = this.hScrollBar.getValue();
		this.originY = this.vScrollBar.getValue();

		int canvasX = (int)(this.originX / this._shrinkRatio);
		int canvasY = (int)(this.originY / this._shrinkRatio);
		
		Rectangle box = this.getVisibleRect();
		this._width = box.width;
		this._height = box.height;
		
		int viewWidth = (int)(this._width / this._shrinkRatio);
		int viewHeight = (int)(this._height / this._shrinkRatio);

		CPoint[] array = new CPoint[4];
		for (int i=0; i<4; ++i) {
			array[i] = new CPoint();
		}
		
		array[0].x = canvasX;				array[0].y = canvasY;
		array[1].x = canvasX + viewWidth; 	array[1].y = canvasY;
		array[2].x = canvasX + viewWidth; 	array[2].y = canvasY + viewHeight;
		array[3].x = canvasX; 				array[3].y = canvasY + viewHeight;
		
		this._canvasRgn = CRgn.myPolygonRgn(array, 4);
	}

	/**
	 * Also marks the pointer as grabbed, which paintComponent checks.
	 */
	public void setCrossHairCursor() {
		this._isGrabbed = true;
		this.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
	}

	public void xUngrabPointer() {
		this._isGrabbed = false;
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void setForeground(Color color) {
		super.setForeground(color);
	}

	/**
	 * The viewport gets the same color so any area the component does not cover matches it.
	 */
	public void setBackground(Color color) {
		super.setBackground(color);
		this.scroller.getViewport().setBackground(color);
	}
	
	/**
	 * Schedules a repaint and clears the paint flag.
	 */
	public void flushPaintEvent() {
		this.repaint();
		this._paintFlag = false;
	}
	
	/**
	 * With paintFlag the area is repainted through update on a context clipped to it, with the
	 * size divided by the zoom; without it the area is filled with the background color.
	 */
	public void clearArea(int startx, int starty, 
						  int xoffset, int yoffset,
						  boolean paintFlag) {
		if (paintFlag) {
			Graphics ngc = this.getgraphics();
			this._paintFlag = false;
			ngc.setClip(startx, starty, 
						(int)(xoffset / this._shrinkRatio), 
						(int)(yoffset / this._shrinkRatio));
			update(ngc);
		} else {
			Graphics ngc = this.getgraphics();
			ngc.setColor(this.getBackground());
			ngc.fillRect(startx, starty, xoffset, yoffset);
			ngc.dispose();
		}
	}
	
	/**
	 * While printing the background is always white.
	 */
	public Color getBackground() {
		if (printFlag) return Color.white;
		else return super.getBackground();
	}
	
	/**
	 * Deletes only the focused sub-part, and only one whose kind is in WEAREEDITABLECOMPONENT; the
	 * containing figure stays and other cases beep.
	 */
	public void deleteCurrentFocus() {
		if (this._currentFocus == null) {
			beep();
			return;
		}
		
		this.lowlight(this._currentFocus);		
		Figure sub = this._currentFocus.focus();
		if (sub == null) {
			beep();
			return;
		}
		
		if (!sub.whoAreYou().isIn(
			  Const.WEAREEDITABLECOMPONENT)) {
			beep();
			return;
		}
		
		this.clear(sub, true);
		sub.ensureConsistencyBeforeDelete();
		sub.delete();
		this._currentFocus = null;
		flushPaintEvent();
	}
	
	/**
	 * Takes the component out of the list while its home name is edited, in edit mode with the
	 * dirty flag set.
	 */
	private void startComponentHomeNameEditor() {
		if (this._currentFocus == null)
			return;
		
		if (!this._currentFocus.isClass("ComponentTemplate"))
			return;
		
		this.setDirtyFlag();
		ComponentTemplate obj = (ComponentTemplate)this._currentFocus;
		this._editingTag = true;
		this._figures.remove(this._currentFocus);
		obj.startEditHomeName();
	}

	/**
	 * Same as the home name editor, but edits the remote name.
	 */
	private void startComponentRemoteNameEditor () {
		if (this._currentFocus == null)
			return;
		
		if (!this._currentFocus.isClass("ComponentTemplate"))
			return;
		
		this.setDirtyFlag();
		ComponentTemplate obj = (ComponentTemplate)this._currentFocus;
		this._editingTag = true;
		this._figures.remove(this._currentFocus);
		obj.startEditRemoteName();
	}
	
	/**
	 * Starts editing at a model point on whatever figure lies there: a new Text on empty space or
	 * on an unhandled kind, the existing Text moved to the point, or the vertex, message or note's
	 * own editor.
	 */
	public void startEditor(CPoint mp) {
		this._editingTag = true;
		// Picks the figure under the point as the focus before deciding what to edit.
		this.localTraceEnter(mp);
		
		int px = mp.x;
		int py = mp.y;

		if (this._currentFocus == null) {
			this._currentFocus = new Text(this, px, py, 
					   					  this._simpleEDCPopup);
			((Text) this._currentFocus).startEdit();
		} else if (this._currentFocus.whoAreYou().isEqual(Const.IAMTEXT)) {
			this.lowlight(this._currentFocus);
			this._figures.remove(this._currentFocus);
			this.clear(this._currentFocus, true);
			this.draw(this._currentFocus);
			((Text) this._currentFocus).setXY(px, py);
			((Text) this._currentFocus).startEdit();
		} else if (this._currentFocus.isSubclassOf("Vertex")) {
			Vertex obj = (Vertex)this._currentFocus;
			this._figures.remove(this._currentFocus);
			obj.localStartEdit(px, py);
		} else if (this._currentFocus.isClass("Message")) {
			Message obj = (Message)this._currentFocus;
			this._figures.remove(this._currentFocus);
			obj.localStartEdit(px, py);
		} else if (this._currentFocus.whoAreYou().isEqual(Const.IAMNOTE)) {
			((Note)this._currentFocus).localStartEdit(px, py);
		} else {
			this._currentFocus = new Text(this, px, py, 
										  this._simpleEDCPopup);
			((Text) this._currentFocus).startEdit();
		}
	}

	/**
	 * Motion without a button only records that the pointer moved.
	 */
	public void mouseMoved(MouseEvent event) {		
		this._reallyMovedFlag = true;
	}
	
	/**
	 * Converts the drag point to model units and hands it to drawing or moving, whichever flag is
	 * set, drawing first.
	 */
	public void mouseDragged(MouseEvent event) {
		this._reallyMovedFlag = true;
		
		CPoint mp = new CPoint();
		mp.x = (int)(event.getX() / this._shrinkRatio);
		mp.y = (int)(event.getY() / this._shrinkRatio);
		if (GraphicController.FDrawingHandler) {
			this.localDrawing(mp);
			return;
		}
		if (GraphicController.FMovingHandler) {
			this.localMoving(mp);
			return;
		}
	}

	/**
	 * Deletes the focused figure after deleting its neighbors, erasing it and taking it out of the
	 * list, then repaints.
	 */
	public void deleteCurrentFigure() {
		if (this._currentFocus == null) {
			beep();
			return;
		}
		
		this._currentFocus.deleteNeighbors();
		this.lowlight(this._currentFocus);

		this._figures.remove(this._currentFocus);
		this.clear(this._currentFocus, true);
		this._currentFocus.delete();
		this._currentFocus = null;
		flushPaintEvent();
	}

	/**
	 * Makes the first figure in list order whose onEnter accepts the point the focus, so the most
	 * recently touched figure wins; a focus left behind is lowlighted, and with no hit the focus
	 * becomes null.
	 */
	public void localTraceEnter(CPoint mp) {
		Figure obj = null;
		FigureList figures = new FigureList();
		figures.copy(this._figures);
		int px = mp.x;
		int py = mp.y;
		obj = figures.getFirst();
		while (obj != null) {
			if (obj.onEnter(px, py)) {
				break;
			}
			obj = figures.getNext();
		}

		if (this._currentFocus != null) {
			if (obj == null) {
				this.lowlight(this._currentFocus);
				this._currentFocus = null;
			} else if (this._currentFocus != obj) {
				this.lowlight(this._currentFocus);
				this._currentFocus = obj;
			}
		} else {
			if (obj != null)
				this._currentFocus = obj;
		}
	}
	
	/**
	 * Same as localTraceEnter, but only vertices are tested.
	 */
	public void localTraceEnterForVertex(CPoint mp) {
		Figure obj = null;
		FigureList figures = new FigureList();
		figures.copy(this._figures);
		int px = mp.x;
		int py = mp.y;
		obj = figures.getFirst();
		while (obj != null) {
			if (obj.isSubclassOf("Vertex")) {
				if (obj.onEnter(px, py)) {
					break;
				}
			}
			obj = figures.getNext();
		}

		if (this._currentFocus != null) {
			if (obj == null) {
				this.lowlight(this._currentFocus);
				this._currentFocus = null;
			} else if (this._currentFocus != obj) {
				this.lowlight(this._currentFocus);
				this._currentFocus = obj;
			}
		} else {
			if (obj != null)
				this._currentFocus = obj;
		}
	}

	/* ActionListener interface */
	public void actionPerformed(ActionEvent event) {
		// Popup commands arrive here, so the popup flag is cleared for the next paint.
		this._popupflag = false;
		String command = event.getActionCommand();

		// Commands that change figures set the dirty flag; CopyMemory, Refresh and the viewing
		// commands do not.
		if (command.equals("Delete")) {
			this.setDirtyFlag();
			this.deleteCurrentFigure();
		} else if (command.equals("Copy")) {
			this.setDirtyFlag();
			this.copyCurrentFigure();
		} else if (command.equals("Paste")) {
			this.setDirtyFlag();
			this.pasteFigureFromMemory();
		} else if (command.equals("EditPaste")) {
			this.setDirtyFlag();
			this.pasteFigureAtRandomPosFromMemory();
		} else if (command.equals("CopyMemory")) {
			this.copyCurrentFigureInMemory();
		} else if (command.equals("Refresh")) {
			this.localMakeClear(true);
		} else if (command.equals("OpenFile")) {
			this.openFileOfVertex();
		} else if (command.equals("SetPath")) {
			this.setPathForVertex();
		} else if (command.equals("ShowSQL")) {
			this.showSQLForClassTemplate();
		} else if (command.equals("Schema")) {
			this.setSchemaForDB();
		} else if (command.equals("HomeName")) {
			this.startComponentHomeNameEditor();
		} else if (command.equals("RemoteName")) {
			this.startComponentRemoteNameEditor();
		} else if (command.equals("ShowClasses")) {
			this.showClassesForComponent();
		} else if (command.equals("100")) {
			this.doZoom(100);
		} else if (command.equals("90")) {
			this.doZoom(90);
		} else if (command.equals("80")) {
			this.doZoom(80);
		} else if (command.equals("70")) {
			this.doZoom(70);
		} else if (command.equals("60")) {
			this.doZoom(60);
		} else if (command.equals("50")) {
			this.doZoom(50);
		} else if (command.equals("40")) {
			this.doZoom(40);
		} else if (command.equals("30")) {
			this.doZoom(30);
		} else if (command.equals("20")) {
			this.doZoom(20);
		} else if (command.equals("10")) {
			this.doZoom(10);
		} else if (command.equals("Print")) {
			this.print();
		}
	}
	
    public void print() {
    }

    /**
     * Maps a percentage to the zoom factor; an unlisted value keeps the current factor. In every
     * case the view scrolls back to the top left, the regions are rebuilt and true is returned.
     */
    public boolean doZoom(int ratio) {
    	switch (ratio) {
			case 100:
				this._shrinkRatio = 1.0;
				break;
			case 90:
				this._shrinkRatio = 0.9;
				break;
			case 80:
				this._shrinkRatio = 0.8;
				break;
			case 70:
				this._shrinkRatio = 0.7;
				break;
			case 60:
				this._shrinkRatio = 0.6;
				break;
			case 50:
				this._shrinkRatio = 0.5;
				break;
			case 40:
				this._shrinkRatio = 0.4;
				break;
			case 30:
				this._shrinkRatio = 0.3;
				break;
			case 20:
				this._shrinkRatio = 0.2;
				break;
			case 10:
				this._shrinkRatio = 0.1;
				break;
	    }
    	this.hScrollBar.setValue(0);
    	this.vScrollBar.setValue(0);
    	this.doCanvasResize();
    	
    	this.repaint();
    	return true;
    }

	protected void processEvent(AWTEvent e) {
		super.processEvent (e);
	}

	/**
	 * A resize changes the visible rectangle, so the canvas region and figure regions are rebuilt
	 * before normal dispatch.
	 */
	protected void processComponentEvent (ComponentEvent e) {
		switch (e.getID ()) {
			case ComponentEvent.COMPONENT_RESIZED:
				this.doCanvasResize();
				break;
			default:
				break;
		}

		super.processComponentEvent (e);
		
	}

	/* AdjustmentListener interface */
	public void adjustmentValueChanged (AdjustmentEvent e) {
		// Follows a scroll bar change: the origin is re-read, the visible region rebuilt, and each
		// figure marked in or out of view; the focus region is rebuilt as well, since the focus
		// may be out of the list during a move.
		int newHSb = this.hScrollBar.getValue();
		int newVSb = this.vScrollBar.getValue();

		this.originX = newHSb;
		this.originY = newVSb;

		this.makeCanvasRegion();

		if (this._currentFocus != null)
			this._currentFocus.makeRegion();
		Figure obj = this._figures.getFirst();
		while (obj != null) {
			obj.setInCanvas(obj.checkInRegion(this._canvasRgn));

			if (obj.inCanvas()) {
				obj.makeRegion();
			} else
				obj.resetRegion();
			obj = this._figures.getNext();
		}
	}

	/**
	 * Each change to a document resizes the active text field.
	 */
	public void insertUpdate(DocumentEvent e) {
		this.changeActiveTextFieldSize();
	}

	public void removeUpdate(DocumentEvent e) {
		this.changeActiveTextFieldSize();
	}

	public void changedUpdate (DocumentEvent e) {
		this.changeActiveTextFieldSize();
	}
	
	/* KeyListener interface */
	public void keyPressed(KeyEvent event) {
		// Hands the key code to OnKeyDown.
		OnKeyDown(event.getKeyCode());
	}
	
	public void keyReleased(KeyEvent event) {
		OnKeyUp(event.getKeyCode());
	}
	
	public void keyTyped(KeyEvent event) {
	}
	
	/**
	 * While editing, keys act on the focused text: Escape finishes, Enter finishes a single-line
	 * text or else starts a new line, arrows move between lines, Ctrl+Backspace deletes a line.
	 * Otherwise only Delete acts, and only when enabled with no drawing or moving in progress.
	 */
	public void OnKeyDown(int c) {
		Text text;
		int _keyCode;

		_keyCode = c;
		if (this._editingTag && this._currentFocus != null) {
			// Assumes the focus's inner focus is a Text while editing.
			text = (Text)this._currentFocus.focus();
			switch (_keyCode) {
			case KeyEvent.VK_ESCAPE:
				this.editorFinished(true);
				break;
			case KeyEvent.VK_DOWN:
				text.godown();
				break;

			case KeyEvent.VK_UP:
				text.goup();
				break;

			case KeyEvent.VK_BACK_SPACE:
				if (GraphicController._ctrlKeyPressed)
					text.delLine();
				break;

			case KeyEvent.VK_ENTER:
				if (text.focus().whoAreYou().isEqual(Const.IAMSINGLELINETEXT)) {
					text.bye();
					this.editorFinished(true);
				} else
					text.gonextline();
				break;

			case KeyEvent.VK_CONTROL:
				GraphicController._ctrlKeyPressed = true;
				break;
			}
		} else {
			if (this._currentFocus != null) {
				if (this._enable == false)
					return;
				if (GraphicController.FDrawingHandler)
					return;
				if (GraphicController.FMovingHandler)
					return;
				switch (_keyCode) {
				case KeyEvent.VK_DELETE:
					this.deleteCurrentFigure();
					break;
				}
			}
		}
	}
	
	public void OnKeyUp(int c) {
		int _keyCode = c;
		// The Control flag is cleared only in edit mode.
		if (this._editingTag) {
			if (_keyCode == KeyEvent.VK_CONTROL) {
				GraphicController._ctrlKeyPressed = false;
			}
		}
	}

	/* DragGestureListener interface */
	public void dragGestureRecognized (DragGestureEvent dge) {
		// Begins the real move once a drag is recognized: the focus is erased, a vertex also
		// clears its edges, and the figure is shifted to the drag origin and drawn as an XOR
		// outline with its edges.
		if (this._currentFocus == null) return;
		if (GraphicController.FMovingHandler) {
			this.dragGestureRecognizedFlag = true;
			this.clear(this._currentFocus, true);
			if (this._currentFocus.isSubclassOf("Vertex")) {
				Vertex obj = (Vertex)this._currentFocus;
				obj.clearEdges(this);
			}
			Point pp = dge.getDragOrigin();
			CPoint p = new CPoint();
			p.x = (int)(pp.x / this._shrinkRatio);
			p.y = (int)(pp.y / this._shrinkRatio);

			// The shift is the distance from the last stored pointer position to the drag origin,
			// in model units.
			int dx = p.x - this._currentX;
			int dy = p.y - this._currentY;
			this._currentX = p.x;
			this._currentY = p.y;
			this._currentFocus.moveCoord(dx, dy);
			this.rubberbanding(this._currentFocus);
			if (this._currentFocus.isSubclassOf("Vertex")) {
				Vertex obj = (Vertex)this._currentFocus;
				obj.rubberbandingEdges(this);
			}
		}
	}
	
	/* Printable interface */   
	public int print(Graphics g, PageFormat pf, int nPageIndex) throws PrinterException {
		// Returns NO_SUCH_PAGE for every page index.
		return Printable.NO_SUCH_PAGE;
	}

	/**
	 * Supplied by each concrete subclass.
	 */
	public abstract void doReverseEngineering();
}
