/*
 * Lays out and edits a server-side diagram. doReverseEngineering reads the classes collected by
 * ServletParser and scatters them on a square grid. It then puts the file, database and HTML
 * figures each class refers to on free cells near that class, and builds templates, edges and
 * table models in _figuresReverse. Grid cell (gx, gy) maps to pixel position (40 + 140*gx, 40 +
 * 140*gy). localProcessMouseEvent drives interactive editing, with a separate edge-drawing mode
 * while _enable is false, and hands each event on to superProcessMouseEvent.
 */
package visualizer.modeler;

import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import parser.ServletParser.ServletParser;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.StrRelItem;
import parser.ServletParser.library.StrRelation;
import parser.ServletParser.library.StringList;

import visualizer.figure.CPoint;
import visualizer.figure.ClassTemplate;
import visualizer.figure.Const;
import visualizer.figure.DBTemplate;
import visualizer.figure.Edge;
import visualizer.figure.Figure;
import visualizer.figure.FigureList;
import visualizer.figure.FileTemplate;
import visualizer.figure.GraphicController;
import visualizer.figure.HTMLTemplate;
import visualizer.figure.MySys;

public class SRDController extends GraphicController {
	/**
	 * Each popup is built with this controller as its owner; the accessors below hand them to new
	 * figures, for example SRDMainPopup passes classPopup() to every new class or servlet.
	 */
	private Popup _mainPopup    = new SRDMainPopup(this);
	private Popup _classPopup   = new ClassPopup(this);
	private Popup _filePopup    = new FilePopup(this);
	private Popup _dbPopup      = new DBPopup(this);
	private Popup _htmlPopup    = new HTMLPopup(this);
	
	public Popup mainPopup() { return _mainPopup; }
	public Popup classPopup() { return _classPopup; }
	public Popup filePopup() { return _filePopup; }
	public Popup dbPopup() { return _dbPopup; }
	public Popup htmlPopup() { return _htmlPopup; }

	public SRDController (JFrame parentView, JInternalFrame frame) {
		super (parentView, frame);
	}

	/**
	 * Null until doReverseEngineering creates and seeds it, so setPosForTemplate and
	 * reverseEdgesAndFillTemplateInfo depend on being called from there.
	 */
	Random rand;

	// Places each new name in gridTemplate on a free cell near (gx, gy),
	// widening the search area and finally trying anywhere on the grid.
	private void setPosForTemplate(int size, String[][] gridTemplate, String[][] gridClass,
			String[][] gridFile, String[][] gridDB, String[][] gridHTML, int gx, int gy, StringList names, StringList fileNames) {
		boolean flag;
		String tmpName;
		for (tmpName = names.getFirst(); tmpName != null; tmpName = names.getNext()) {
			// fileNames is shared by all classes for one kind of figure, so a name referenced by
			// several classes gets a single cell, next to the first class that names it; the name
			// is recorded before any cell is found.
			if (fileNames.inList(tmpName)) continue;
			fileNames.insert(tmpName);
			flag = false;
			// First pass: 100 random picks in the window gx-1..gx+1, gy-1..gy+1 as bounded by
			// MySys.random; picks off the grid are skipped but still use up a try, so a class at
			// an edge or corner has fewer usable cells.
			for (int i = 0; i < 100; i++) {
				int xpos1 = gx - 1;
				int xpos2 = gx + 1;
				int ypos1 = gy - 1;
				int ypos2 = gy + 1;
				int xpos = MySys.random(rand, xpos1, xpos2); 
				int ypos = MySys.random(rand, ypos1, ypos2);
				if (xpos < 0 || xpos >= size) continue;
				if (ypos < 0 || ypos >= size) continue;
				// A cell counts as free only when it is empty in all four grids, so classes,
				// files, databases and HTML pages never share a cell; gridTemplate is itself one
				// of those four grids.
				if (gridFile[xpos][ypos].equals("") &&
						gridDB[xpos][ypos].equals("") &&
						gridHTML[xpos][ypos].equals("") &&
						gridClass[xpos][ypos].equals("")) {
					gridTemplate[ xpos ][ ypos ] = new String(tmpName);
					flag = true;
					break;
				}
			}
			if (flag == false) {
				// Second pass widens the window to two cells on each side of (gx, gy), again with
				// 100 tries.
				for (int i = 0; i < 100; i++) {
					int xpos1 = gx - 2;
					int xpos2 = gx + 2;
					int ypos1 = gy - 2;
					int ypos2 = gy + 2;
					int xpos = MySys.random(rand, xpos1, xpos2); 
					int ypos = MySys.random(rand, ypos1, ypos2);
					if (xpos < 0 || xpos >= size) continue;
					if (ypos < 0 || ypos >= size) continue;
					if (gridFile[xpos][ypos].equals("") &&
							gridDB[xpos][ypos].equals("") &&
							gridHTML[xpos][ypos].equals("") &&
							gridClass[xpos][ypos].equals("")) {
						gridTemplate[ xpos ][ ypos ] = new String(tmpName);
						flag = true;
						break;
					}
				}
			}
			// Last resort: any cell of the grid. If this also finds nothing, the name stays in
			// fileNames without a cell, and the later lookup in doReverseEngineering leaves gx =
			// gy = 0 for it.
			if (flag == false) {
				for (int i = 0; i < 1000000; i++) {
					int xpos = MySys.random(rand, 0, size); 
					int ypos = MySys.random(rand, 0, size);
					if (gridFile[xpos][ypos].equals("") &&
						gridDB[xpos][ypos].equals("") &&
						gridHTML[xpos][ypos].equals("") &&
						gridClass[xpos][ypos].equals("")) {
						gridTemplate[ xpos ][ ypos ] = new String(tmpName);
						flag = true;
						break;
					}
				}
			}
		}
	}

	public void doReverseEngineering () {
		ClassInfoNodeList allClassInfo = ServletParser.AllClassInfo;
		// A null ServletParser.AllClassInfo is reported as reverse engineering not having been
		// run; an empty list means there are no classes to draw.
		if (allClassInfo == null) {
			JOptionPane.showMessageDialog(this,
					"Please execute reverse engineering.", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		} else {
			if (allClassInfo.nOfList() == 0) {
				JOptionPane.showMessageDialog(this,
					"There is nothing to draw.", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
		}
		// 0 means no vertical font size has been set yet; 16 is used then.
		if (_fontSizeV == 0) _fontSizeV = 16;
		int size;
		rand = new Random();
		// A fixed seed gives the same layout each time the same class list is drawn.
		rand.setSeed(9);
		double tmp = allClassInfo.nOfList();
		// Grid side is twice the rounded square root of the class count, about four cells per
		// class: 10 classes give sqrt 3.16, rounded 3, size 6 and 36 cells; 1 class gives size 2.
		size = (int)(2L * Math.round(Math.sqrt(tmp)));
		String[][] gridClass = new String[size][size];
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				gridClass[i][j] = new String("");
			}
		}
		String[][] gridFile = new String[size][size];
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				gridFile[i][j] = new String("");
			}
		}
		String[][] gridDB = new String[size][size];
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				gridDB[i][j] = new String("");
			}
		}
		String[][] gridHTML = new String[size][size];
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < size; j++) {
				gridHTML[i][j] = new String("");
			}
		}
		Object o;
		for (o = allClassInfo.getFirst(); o != null; o = allClassInfo.getNext()) {
			// The class name is compared exactly, so only plain ClassInfoNode entries are placed,
			// not subclasses or other objects in the list.
			if (o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode")) {
				ClassInfoNode classInfo = (ClassInfoNode) o;
				// Classes are placed before anything else, by random picks over the whole grid, so
				// only gridClass needs checking; the other grids are still empty here.
				for (int i = 0; i < 1000000; i++) {
					int xpos = MySys.random(rand, 0, size); 
					int ypos = MySys.random(rand, 0, size);
					if (gridClass[xpos][ypos].equals("")) {
						gridClass[xpos][ypos] = new String(classInfo.className());
						break;
					}
				}
			}
		}
		StringList filesList = new StringList();
		StringList dbList = new StringList();
		StringList htmlList = new StringList();
		for (o = allClassInfo.getFirst(); o != null; o = allClassInfo.getNext()) {
			if (o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode")) {
				ClassInfoNode classInfo = (ClassInfoNode) o;
				int gx = 0;
				int gy = 0;
				boolean flag = false;
				// Finds the cell just given to this class by scanning for its name; if two classes
				// share a name, both get the first matching cell.
				for (int i = 0; i < size; i++) {
					for (int j = 0; j < size; j++) {
						if (gridClass[i][j].equals(classInfo.className())) {
							flag = true;
							gx = i;
							gy = j;
							break;
						}
					}
					if (flag) break;
				}
				// The new template's fileList, dbList and htmlList are read right after and placed
				// around its cell; a class at cell (2, 1) is drawn at (320, 180).
				ClassTemplate classTemplate = 
					ClassTemplate.makeClassFromInfoNode(this,
						classInfo, 40 + 140 * gx, 40 + 140 * gy, classInfo.servletFlag(), _figuresReverse);
				StringList file_s = classTemplate.fileList;
				StringList db_s = classTemplate.dbList;
				StringList html_s = classTemplate.htmlList;
				if (file_s.nOfList() > 0) {
					// gridFile appears twice: as the grid written to and as one of the four grids
					// checked for a free cell.
					setPosForTemplate(size, gridFile, gridClass, gridFile, gridDB, gridHTML, gx, gy, file_s, filesList);
				}
				if (db_s.nOfList() > 0) {
					setPosForTemplate(size, gridDB, gridClass, gridFile, gridDB, gridHTML, gx, gy, db_s, dbList);
				}
				if (html_s.nOfList() > 0) {
					setPosForTemplate(size, gridHTML, gridClass, gridFile, gridDB, gridHTML, gx, gy, html_s, htmlList);
				}
			}
		}
		// Files, databases and HTML pages are created only after every class has been handled,
		// each at the cell holding its name; a name with no cell falls back to (40, 40).
		for (String tmp2 = filesList.getFirst(); tmp2 != null; tmp2 = filesList.getNext()) {
			int gx = 0;
			int gy = 0;
			boolean flag = false;
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size; j++) {
					if (gridFile[i][j].equals(tmp2)) {
						flag = true;
						gx = i;
						gy = j;
						break;
					}
				}
				if (flag) break;
			}
			FileTemplate.makeFileTemplate(this, tmp2,
				40 + 140 * gx, 40 + 140 * gy,
					_figuresReverse);
		}
		for (String tmp2 = dbList.getFirst(); tmp2 != null; tmp2 = dbList.getNext()) {
			int gx = 0;
			int gy = 0;
			boolean flag = false;
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size; j++) {
					if (gridDB[i][j].equals(tmp2)) {
						flag = true;
						gx = i;
						gy = j;
						break;
					}
				}
				if (flag) break;
			}
			DBTemplate.makeDBTemplate(this, tmp2,
				40 + 140 * gx, 40 + 140 * gy,
					_figuresReverse);
		}
		for (String tmp2 = htmlList.getFirst(); tmp2 != null; tmp2 = htmlList.getNext()) {
			int gx = 0;
			int gy = 0;
			boolean flag = false;
			for (int i = 0; i < size; i++) {
				for (int j = 0; j < size; j++) {
					if (gridHTML[i][j].equals(tmp2)) {
						flag = true;
						gx = i;
						gy = j;
						break;
					}
				}
				if (flag) break;
			}

			HTMLTemplate.makeHTMLTemplate(this, tmp2,
				40 + 140 * gx, 40 + 140 * gy,
					_figuresReverse);
		}
		// Edge reversal and template info come before the SQL tree and table models, which are
		// then built in two separate passes over _figuresReverse.
		reverseEdgesAndFillTemplateInfo();
		Figure fig;
		for (fig = _figuresReverse.getFirst(); fig != null; fig = _figuresReverse.getNext()) {
			if (fig.isClass("ClassTemplate")) {
				ClassTemplate ct = (ClassTemplate) fig;
				ct.makeSQLTreeModel();
			}
		}
		for (fig = _figuresReverse.getFirst(); fig != null; fig = _figuresReverse.getNext()) {
			if (fig.isClass("DBTemplate")) {
				DBTemplate d = (DBTemplate) fig;
				d.makeTableModel();
			}
		}
		// Dependency edges are drawn last, from a copy of the parser's relation thinned by
		// removeCongestion(5); a pair is skipped unless both names have a ClassTemplate.
		StrRelation dep = ServletParser.getDependencies();
		if (dep == null) return;
		StrRelation cpRelation = new StrRelation();
		cpRelation.copy(dep);
		StrRelation newRelation = cpRelation.removeCongestion(5);
		StrRelItem rel;
		for (rel = newRelation.getFirst(); rel != null; rel = newRelation.getNext()) {
			String first = rel.first();
			String second = rel.second();
			ClassTemplate ct1 = (ClassTemplate) _figuresReverse.findFigure("ClassTemplate", first);
			ClassTemplate ct2 = (ClassTemplate) _figuresReverse.findFigure("ClassTemplate", second);
			if (ct1 != null && ct2 != null) {
				ct1.drawEdgeLinkTo(ct2, _figuresReverse);	
			}
		}
	}

	/**
	 * Collects the class templates into a separate list first, because each call receives
	 * _figuresReverse itself and could move its getFirst/getNext cursor or add figures to it while
	 * it is being walked.
	 */
	private void reverseEdgesAndFillTemplateInfo() {
		FigureList classTemplates = new FigureList();
		for (Figure f = _figuresReverse.getFirst(); f != null; f = _figuresReverse.getNext()) {
			if (f.isClass("ClassTemplate")) {
				classTemplates.insert(f);
			}
		}
		
		for (Figure f = classTemplates.getFirst(); f != null; f = classTemplates.getNext()) {
			ClassTemplate ct = (ClassTemplate) f;
			ct.reverseEdgesAndFillTemplateInfo(_figuresReverse, rand);
		}
	}

	/**
	 * When _enable is false an edge is being drawn, as set up by SRDMainPopup's Link, Associate
	 * and Anchor items; otherwise presses select, move, resize or open editors.
	 */
	public void localProcessMouseEvent(MouseEvent e) {
		if (!_enable) {
			_popupflag = false;
			CPoint abs;
			abs = new CPoint();
			// Screen coordinates are divided by _shrinkRatio to get diagram coordinates; at a
			// ratio of 0.5 a click at x = 100 maps to x = 200.
			abs.x = (int)(e.getX() / _shrinkRatio);
			abs.y = (int)(e.getY() / _shrinkRatio);
			switch (e.getID()) {
				case MouseEvent.MOUSE_PRESSED:
						if (_currentDrawingType == Const.EDGE_LINK ||
							_currentDrawingType == Const.EDGE_GENTION ||
							_currentDrawingType == Const.EDGE_AGGTION ||
							_currentDrawingType == Const.EDGE_DEPEND ||
							_currentDrawingType == Const.EDGE_ASSTION ||
							_currentDrawingType == Const.EDGE_ASSOCIATE ||
							_currentDrawingType == Const.EDGE_ANCHOR) {
							localTraceEnterForVertex(abs);
							// No vertex under the pointer: normal mode is restored, so the edge
							// type has to be chosen again from the popup.
							if (_currentFocus == null) {
								_enable = true;
								beep();
								JOptionPane.showMessageDialog(this,
									"Please select a class or a servlet.", "Warning", JOptionPane.ERROR_MESSAGE);
								break;
							}
							setCurrentXY (abs.x, abs.y);
							Edge.startDraw(this, abs, _currentDrawingType);
							// If no focus remains after startDraw, _enable and the drawing type
							// stay unchanged and the next press tries again.
							if (_currentFocus == null) break;
							// Clearing the drawing type stops a second press from starting another
							// edge; FStopDraw tells the release handler that an edge is in
							// progress.
							_currentDrawingType = 0;
							setCrossHairCursor();
							_isGrabbed = true;
							GraphicController.FDrawingHandler = true;
							GraphicController.FStopDraw = true;
						}
						break;

				case MouseEvent.MOUSE_RELEASED:
						// The release ends the edge and is the only place this mode returns to
						// normal by setting _enable.
						if (GraphicController.FStopDraw) {
							_currentX = (int)(e.getX() / _shrinkRatio);
							_currentY = (int)(e.getY() / _shrinkRatio);
							GraphicController.FStopDraw = false;
							GraphicController.FDrawingHandler = false;
							xUngrabPointer();
							_isGrabbed = false;
							localStopDraw();
							flushPaintEvent();
							_isGrabbed = false;
							_enable = true;
						}
						break;

				default:	break;
			}
			CPoint abs2 = null;
			super.superProcessMouseEvent(e);
			return;
		}
		// The popup position is saved in _popupX/_popupY so menu actions create figures where the
		// menu was opened; a figure under the pointer shows its own popup, empty space shows
		// mainPopup().
		if (e.isPopupTrigger()) {
			if (_editingTag) editorFinished(true);
			CPoint abs;
			abs = new CPoint();
			abs.x = (int)(e.getX() / _shrinkRatio);
			abs.y = (int)(e.getY() / _shrinkRatio);
			localTraceEnter (abs);
			_popupX = abs.x;
			_popupY = abs.y;
			if (_currentFocus != null) {
				_popupflag = true;
				_currentFocus.popup(e);
			} else {
				if (mainPopup() == null) {
					beep("main popup pointer is null");
				} else {
					mainPopup().popup(e);
				}
			}
			super.superProcessMouseEvent(e);
			repaint();
			return;
		}
		// A plain left double-click opens the text editor at the point, unless a drag currently
		// holds the pointer.
		if (e.getModifiers() == MouseEvent.BUTTON1_MASK &&
			e.getID() == MouseEvent.MOUSE_CLICKED &&
			e.getClickCount() == 2) {
			_popupflag = false;
			if (_editingTag) editorFinished(true);
			if (_isGrabbed) return;
			CPoint abs2;
			abs2 = new CPoint();
			abs2.x = (int)(e.getX() / _shrinkRatio);
			abs2.y = (int)(e.getY() / _shrinkRatio);
			setDirtyFlag();
			startEditor(abs2);
			super.superProcessMouseEvent(e);
			return ;
		}
		// getModifiers must equal BUTTON1_MASK exactly, so any other button or a left click with
		// extra modifiers is only forwarded.
		if (e.getModifiers() != MouseEvent.BUTTON1_MASK) {
			super.superProcessMouseEvent(e);
			return ;
		}
		CPoint abs;
		switch (e.getID()) {
			case MouseEvent.MOUSE_PRESSED:
					// Reset so the release can tell a plain click from a drag that moved
					// something.
					_reallyMovedFlag = false;
					_popupflag = false;
					setDirtyFlag();
					if (_editingTag) editorFinished(true);
					_currentX = (int)(e.getX() / _shrinkRatio);
					_currentY = (int)(e.getY() / _shrinkRatio);
					if( (_currentFocus != null) && _enable && !_editingTag) {
						abs = new CPoint();
						abs.x = (int)(e.getX() / _shrinkRatio);
						abs.y = (int)(e.getY() / _shrinkRatio);
						// Handles of the focused figure are tried in order: resize, move of the
						// focus, move of the figure; the first that accepts the point starts the
						// drag.
						if (_currentFocus.wantResize(abs)) {
							resizeCurrentFigure();
							super.superProcessMouseEvent(e);
							return;
						} else if (_currentFocus.wantMoveFocus(abs)) {
							moveCurrentFocus();
							super.superProcessMouseEvent(e);
							return;
						} else if (_currentFocus.wantMove(abs)) {
							moveCurrentFigure();
							super.superProcessMouseEvent(e);
							return;
						} else {
							Figure f = _currentFocus;
							// Otherwise the figure under the point is looked up again; if focus
							// stays on the same vertex or text it is dragged, else the new focus
							// is handled below.
							localTraceEnter(abs);
							if (f == _currentFocus && _currentFocus.isSubclassOf("Vertex")) {
								moveCurrentFigure();
								super.superProcessMouseEvent(e);
								return;
							}
							if (f == _currentFocus && _currentFocus.isClass("Text")) {
								moveCurrentFigure();
								super.superProcessMouseEvent(e);
								return;
							}
							repaint(); 
						}
					}
					// Selects whatever lies under the point and marks it dotted; vertices and text
					// start a move at once, other figures only repaint.
					if( _enable && !_editingTag) {
						abs = new CPoint();
						abs.x = (int)(e.getX() / _shrinkRatio);
						abs.y = (int)(e.getY() / _shrinkRatio);
						localTraceEnter (abs);
						if( _currentFocus != null) {
							_currentFocus.setDoted();
							super.superProcessMouseEvent(e);
							if (_currentFocus.isSubclassOf("Vertex")) {
								moveCurrentFigure();
								super.superProcessMouseEvent(e);
								return;
							} else if (_currentFocus.isClass("Text")) {
								moveCurrentFigure();
								super.superProcessMouseEvent(e);
								return;
							} else {
								repaint();
								return;
							}
						}
					}
					break;

			case MouseEvent.MOUSE_RELEASED:
					_popupflag = false;
					// A release finishes either an edge drag or a simple move, whichever flag the
					// press set; a move repaints only when the figure actually changed position.
					if (GraphicController.FStopDraw) {
						_currentX = (int)(e.getX() / _shrinkRatio);
						_currentY = (int)(e.getY() / _shrinkRatio);
						GraphicController.FStopDraw = false;
						GraphicController.FDrawingHandler = false;
						xUngrabPointer();
						_isGrabbed = false;
						localStopDraw();
						flushPaintEvent();
					} else if (GraphicController.FStopSimpleMove) {
						_currentX = (int)(e.getX() / _shrinkRatio);
						_currentY = (int)(e.getY() / _shrinkRatio);
						GraphicController.FStopSimpleMove = false;
						GraphicController.FMovingHandler = false;
						xUngrabPointer();
						_isGrabbed = false;
						localStopMove();
						if (_reallyMovedFlag) {
							flushPaintEvent();
						}
					}
					_reallyMovedFlag = false;
					break;

			default:  break;
		}
		super.superProcessMouseEvent(e);
	}	

}
