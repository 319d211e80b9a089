/*
 * Drives a diagram canvas of class figures: it builds a class diagram from the parser's collected
 * class information and handles mouse input for drawing edges, moving, resizing, editing and popup
 * menus. doReverseEngineering lays the classes out on a random grid and creates their templates in
 * _figuresReverse. It then adds dependency, generalization and aggregation edges between templates
 * found by class name. localProcessMouseEvent keeps its state in inherited flags such as _enable,
 * FStopDraw, FStopSimpleMove and _isGrabbed, so a press starts a draw or move and the matching
 * release finishes it. It hands each event on to superProcessMouseEvent, except a double-click
 * while the pointer is grabbed.
 */
package visualizer.modeler;

import java.awt.event.InputEvent;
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

import visualizer.figure.CPoint;
import visualizer.figure.ClassTemplate;
import visualizer.figure.ComponentDialog;
import visualizer.figure.Const;
import visualizer.figure.Edge;
import visualizer.figure.Figure;
import visualizer.figure.GraphicController;
import visualizer.figure.MySys;

public class SCDController extends GraphicController {

  /**
   * Both popups are created during construction, after the superclass constructor returns, and
   * each receives this controller.
   */
  private Popup _mainPopup = new SCDMainPopup(this);
  private Popup _classPopup = new ClassPopup(this);
  /**
   * Recreated with a fixed seed on each reverse-engineering run and passed to each created
   * template through setRandom.
   */
  Random rand;

  public Popup mainPopup() {
    return _mainPopup;
  }

  public Popup classPopup() {
    return _classPopup;
  }

  public SCDController(JFrame frame1, JInternalFrame frame2) {
    super(frame1, frame2);
  }

  public SCDController(ComponentDialog dialog, 
                                JFrame frame1, JInternalFrame frame2) {
    super(dialog, frame1, frame2);
  }

  public void doReverseEngineering() {
    ClassInfoNodeList list = ServletParser.AllClassInfo;
    // A null list means the parser has produced no class information yet, so nothing is drawn.
    if (list == null) {
      JOptionPane.showMessageDialog(this,
          "Please execute reverse engineering.",
          "Error",
          JOptionPane.ERROR_MESSAGE);
      return;
    }
    if (list.nOfList()==0) {
      JOptionPane.showMessageDialog(this,
          "There is nothing to draw.",
          "Warning",
          JOptionPane.WARNING_MESSAGE);
      return;
    }
    // A zero font size is replaced by 16 before any template is created.
    if (_fontSizeV==0) _fontSizeV = 16;
    ClassInfoNode node;
    rand = new Random();
    // A fixed seed makes rand yield the same sequence on every run.
    rand.setSeed(5);
    // The grid side is twice the rounded square root of the list entry count. For 5 entries the
    // square root is about 2.24, which rounds to 2, giving a 4 by 4 grid of 16 cells. Empty
    // strings mark free cells.
    int size = (int)(2 * Math.round(Math.sqrt(list.nOfList())));
    String[][] table;
    table = new String[size][size];
    for (int i=0; i<size; i++)
      for (int j=0; j<size; j++)
        table[i][j] = new String("");

    // place each class name on a random free grid cell
    Object cia = list.getFirst();
    int x, y;
    while (cia != null) {
      // Only entries whose runtime class is exactly ClassInfoNode are placed. Other entries,
      // subclasses included, are skipped in this pass and the next.
      if (cia.getClass().getName().equals(
          "parser.ServletParser.library.ClassInfoNode")) {
        node = (ClassInfoNode)cia;
        // A random cell is tried up to 1,000,000 times. If no free cell turns up, the name is not
        // written to the table.
        for (int i=0; i<1000000; i++) {
          x = MySys.random(rand, 0, size);
          y = MySys.random(rand, 0, size);
          if (table[x][y].equals("")) {
            table[x][y] = new String(node.className());
            break;
          }
        }
      }
      cia = list.getNext();
    }
    // The second pass finds each class's cell by name and turns it into canvas coordinates.
    cia = list.getFirst();
    while (cia != null) {
      if (cia.getClass().getName().equals(
          "parser.ServletParser.library.ClassInfoNode")) {
        node = (ClassInfoNode)cia;
        boolean flag = false;
        int X=0, Y=0;
        for (x=0; x<size; x++) {
          for (y=0; y<size; y++) {
            // The search stops at the first cell holding the name. If no cell holds it, X and Y
            // stay 0.
            if (table[x][y].equals(node.className())) {
              flag = true;
              X = x;
              Y = y;
              break;
            }
          }
          if (flag) break;
        }
        // Cells are 140 pixels apart with a 40-pixel margin, so cell (2, 3) is placed at (320,
        // 460).
        ClassTemplate ctt = ClassTemplate.makeClassFromInfoNode(this, node,
              40 + X*140, 40 + Y*140, false, _figuresReverse);
        ctt.setRandom(rand);
      }
      cia = list.getNext();
    }
    // All templates exist before this loop starts, so makeSQLTreeModel runs only once the whole
    // layout is built.
    Figure fig = _figuresReverse.getFirst();
    while (fig != null) {
      if (fig.isClass("ClassTemplate")) {
        (((ClassTemplate)fig)).makeSQLTreeModel();
      }
      fig = _figuresReverse.getNext();
    }
    // dependency
    StrRelation dep = ServletParser.getDependencies();
    if (dep != null) {
      StrRelation newdep;
      newdep = new StrRelation();
      newdep.copy(dep);
      // The edges come from the list that removeCongestion returns, not from the copied list.
      newdep = newdep.removeCongestion(15);  //removing congestion
      StrRelItem si = newdep.getFirst();
      while (si != null) {
        String frm = si.first(), tt = si.second();
        // Both ends are looked up by class name among the ClassTemplate figures. A pair is skipped
        // when either name has no template.
        ClassTemplate adep = (ClassTemplate)_figuresReverse.findFigure(
                                                "ClassTemplate", frm),
                      atext = (ClassTemplate)_figuresReverse.findFigure(
                                                "ClassTemplate", tt);
        if (adep != null && atext != null) {
          adep.drawEdgeDependTo(atext, _figuresReverse);
        }
        si = newdep.getNext();
      }
    }
    // generalization
    StrRelation gen = ServletParser.getGeneralizations();
    if (gen != null) {
      StrRelItem si = gen.getFirst();
      while (si != null) {
        String frm = si.first(), tt = si.second();
        // Here the template named by the second element draws the generalization edge toward the
        // one named by the first.
        ClassTemplate afrm = (ClassTemplate)_figuresReverse.findFigure(
                                                "ClassTemplate", tt), // reversed
                      atext = (ClassTemplate)_figuresReverse.findFigure(
                                                "ClassTemplate", frm);
        if (afrm != null && atext != null) {
          afrm.drawEdgeGentionTo(atext, _figuresReverse);
        }
        si = gen.getNext();
      }
    }
    // aggregation
    StrRelation aggtion = ServletParser.getAggregations();
    if (aggtion != null) {
      StrRelItem si = aggtion.getFirst();
      while (si != null) {
        String frm = si.first(), tt = si.second();
        // Aggregation edges run from the first name's template to the second's, in the same
        // direction as dependencies.
        ClassTemplate adepart = (ClassTemplate)_figuresReverse.findFigure(
                                                "ClassTemplate", frm),
                      atext = (ClassTemplate)_figuresReverse.findFigure(
                                                "ClassTemplate", tt);
        if (adepart != null && atext != null) {
          adepart.drawEdgeAggtionTo(atext, _figuresReverse);
        }
        si = aggtion.getNext();
      }
    }
  }

  /**
   * Mouse coordinates are divided by _shrinkRatio and truncated to model coordinates; with a ratio
   * of 0.5, a click at x 100 maps to 200.
   */
  public void localProcessMouseEvent(java.awt.event.MouseEvent pcE) {
    CPoint tmp1;
    // While _enable is false the canvas is in drawing mode. Only edge-drawing presses and the
    // release that ends a draw are handled, and the method returns before the popup, double-click
    // and move handling below.
    if ( _enable == false ) {
      _popupflag = false;
      tmp1 = new CPoint();
      tmp1.x = (int)( pcE.getX() / _shrinkRatio ); tmp1.y = (int)( pcE.getY() / _shrinkRatio );
      switch ( pcE.getID() ) {
      case MouseEvent.MOUSE_PRESSED :
        // for draw
        if (_currentDrawingType == Const.EDGE_LINK ||
            _currentDrawingType == Const.EDGE_AGGTION ||
            _currentDrawingType == Const.EDGE_GENTION ||
            _currentDrawingType == Const.EDGE_DEPEND ||
            _currentDrawingType == Const.EDGE_ASSTION ||
            _currentDrawingType == Const.EDGE_ASSOCIATE ||
            _currentDrawingType == Const.EDGE_ANCHOR
        ) {
          // The vertex under the pointer becomes the edge's source. With no vertex there, drawing
          // mode ends and a warning is shown.
          localTraceEnterForVertex(tmp1);
          if (_currentFocus == null) {
            _enable = true;
            beep();
            JOptionPane.showMessageDialog(this,
                "Please select a class or a servlet.",
                "Warning",
                JOptionPane.ERROR_MESSAGE);
            break;
          }
          setCurrentXY(tmp1.x, tmp1.y);
          Edge.startDraw(this, tmp1, _currentDrawingType);
          if (_currentFocus == null) break;
          // Clearing the drawing type keeps a later press from starting a second edge. The flags
          // set next make the matching release finish this one.
          _currentDrawingType = 0;
          setCrossHairCursor();
          _isGrabbed = true;
          FDrawingHandler = true;
          FStopDraw = true;
        }
        break;
      case MouseEvent.MOUSE_RELEASED :
        // Ends the edge started on press and returns to normal mode by setting _enable.
        if (FStopDraw) {
          _currentX = (int)(pcE.getX() / _shrinkRatio);
          _currentY = (int)(pcE.getY() / _shrinkRatio);
          FStopDraw = false ;
          FDrawingHandler = false ;
          xUngrabPointer();
          _isGrabbed = false;
          localStopDraw();
          flushPaintEvent();
          _isGrabbed = false;
          _enable = true;
        }
        break;
      }
      superProcessMouseEvent(pcE);
      return;
    }
    // A popup trigger first ends any open editor and records the point in model coordinates. The
    // focused figure then shows its own popup; with no focus, the main popup is shown.
    if ( pcE.isPopupTrigger() == true ) {
      if (_editingTag) { // fig is in editing
        editorFinished(true);
      }
      CPoint tmp2 = new CPoint();
      tmp2.x = (int)( pcE.getX() / _shrinkRatio );
      tmp2.y = (int)( pcE.getY() / _shrinkRatio );
      localTraceEnter(tmp2);
      _popupX = tmp2.x;
      _popupY = tmp2.y;
      if (_currentFocus != null) {
        _popupflag = true;
        _currentFocus.popup(pcE);
      }
      else if (mainPopup() == null) {
        beep("main popup pointer is null");
      }
      else mainPopup().popup(pcE);
      superProcessMouseEvent(pcE);
      repaint();
      return;
    }
    // The test compares the modifiers to BUTTON1_MASK exactly, so a double-click with Shift, Ctrl
    // or another button held falls through and the next check only passes it to the superclass.
    if ( pcE.getModifiers() == InputEvent.BUTTON1_MASK &&
         pcE.getID() == MouseEvent.MOUSE_CLICKED &&
         pcE.getClickCount() == 2 ) {
      _popupflag = false;
      if (_editingTag) { // fig is in editing
        editorFinished(true);
      }
      // A double-click while the pointer is grabbed is dropped without reaching
      // superProcessMouseEvent.
      if (_isGrabbed) {
        return;
      }
      tmp1 = new CPoint();
      tmp1.x = (int)(pcE.getX() / _shrinkRatio);
      tmp1.y = (int)(pcE.getY() / _shrinkRatio);
      // Marks the diagram dirty and opens the editor at the clicked point.
      setDirtyFlag();
      startEditor(tmp1);
      superProcessMouseEvent(pcE);
      return;
    }
    if ( pcE.getModifiers() != InputEvent.BUTTON1_MASK ) {
      superProcessMouseEvent(pcE);
      return;
    }
    switch ( pcE.getID() ) {

    // for start of move of current focus
    case MouseEvent.MOUSE_PRESSED:
      // _reallyMovedFlag is cleared on each press and each release, and the release repaints only
      // if it was set in between.
      _reallyMovedFlag = false;
      _popupflag = false;
      setDirtyFlag();
      if (_editingTag) { // fig is in editing
        editorFinished(true);
      }
      _currentX = (int)(pcE.getX() / _shrinkRatio);
      _currentY = (int)(pcE.getY() / _shrinkRatio);
      // The focused figure is checked in a fixed order: its resize handle first, then moving its
      // focus, then moving the whole figure.
      if ( _currentFocus != null && _enable == true && !_editingTag ) {
        tmp1 = new CPoint();
        tmp1.x = (int)(pcE.getX() / _shrinkRatio);
        tmp1.y = (int)(pcE.getY() / _shrinkRatio);
        if (_currentFocus.wantResize(tmp1)) {
          resizeCurrentFigure();
          superProcessMouseEvent(pcE);
          return;
        }
        if (_currentFocus.wantMoveFocus(tmp1)) {
          moveCurrentFocus();
          superProcessMouseEvent(pcE);
          return;
        }
        if (_currentFocus.wantMove(tmp1)) {
          moveCurrentFigure();
          superProcessMouseEvent(pcE);
          return;
        }
        Figure cmpfig;
        cmpfig = _currentFocus;
        // The focus is traced again at the press point. If it is still the same figure and is a
        // Vertex subclass or a Text, the press starts moving it.
        localTraceEnter(tmp1);
        if (cmpfig == _currentFocus && _currentFocus.isSubclassOf("Vertex")) {
          moveCurrentFigure();
          superProcessMouseEvent(pcE);
          return;
        }
        if (cmpfig == _currentFocus && _currentFocus.isClass("Text")) {
          moveCurrentFigure();
          superProcessMouseEvent(pcE);
          return;
        }
        repaint();
      }
      // Reached when nothing was focused or the checks above started no action. The focus is
      // traced again and marked dotted, and a Vertex or Text figure starts moving at once.
      if ( _enable == true && _editingTag == false ) {
        tmp1 = new CPoint();
        tmp1.x = (int)( pcE.getX() / _shrinkRatio );
        tmp1.y = (int)( pcE.getY() / _shrinkRatio );
        localTraceEnter(tmp1); //for restoring _currentFocus
        if (_currentFocus != null) {
          _currentFocus.setDoted();
          superProcessMouseEvent(pcE);
          if (_currentFocus.isSubclassOf("Vertex")) {
            moveCurrentFigure();
            superProcessMouseEvent(pcE);
            return;
          }
          if (_currentFocus.isClass("Text")) {
            moveCurrentFigure();
            superProcessMouseEvent(pcE);
            return;
          }
          repaint();
          return;
        }
      }
      break;
    case MouseEvent.MOUSE_RELEASED:
      _popupflag = false;
      // A release ends whichever operation the press started, a draw or a simple move; any other
      // release only resets _popupflag and _reallyMovedFlag.
      if (FStopDraw) {
        _currentX = (int)(pcE.getX() / _shrinkRatio);
        _currentY = (int)(pcE.getY() / _shrinkRatio);
        FStopDraw = false ;
        FDrawingHandler = false ;
        xUngrabPointer();
        _isGrabbed = false;
        localStopDraw();
        flushPaintEvent();
      }
      else
      if (FStopSimpleMove) {
        _currentX = (int)( pcE.getX() / _shrinkRatio );
        _currentY = (int)( pcE.getY() / _shrinkRatio );
        FStopSimpleMove = false ;
        FMovingHandler = false ;
        xUngrabPointer();
        _isGrabbed = false;
        localStopMove();
        // Repaints only if the figure actually moved during the drag.
        if (_reallyMovedFlag) {
          flushPaintEvent();
        }
      }
      _reallyMovedFlag = false;
      break;
    }
    superProcessMouseEvent(pcE);
  }
}
