/*
 * Lays out a component model as a diagram and handles mouse input on its canvas. setComponentModel
 * must come before doReverseEngineering, which places each component on a random grid cell,
 * creates a ComponentTemplate figure there, then draws an edge for each caller/callee pair whose
 * two templates are found by name in _figuresReverse. localProcessMouseEvent has two modes: while
 * _enable is false it runs edge drawing, armed by the main popup's Relation and Anchor items;
 * otherwise it handles popups, double-click editing and left-button selection, move and resize.
 * The static GraphicController flags carry a drag from press to release.
 */
package visualizer.modeler;

import extractor.component.Comp;
import extractor.component.CompModel;
import extractor.component.CompRelation;

import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import parser.ServletParser.library.StrRelItem;
import parser.ServletParser.library.StrRelation;

import visualizer.figure.CPoint;
import visualizer.figure.ComponentTemplate;
import visualizer.figure.Const;
import visualizer.figure.Edge;
import visualizer.figure.Figure;
import visualizer.figure.GraphicController;
import visualizer.figure.MySys;

public class CDController extends GraphicController {
  // Component Model
  CompModel _componentModel;


  /**
   * Menu shown when a popup trigger lands on no figure; it acts on this controller at the stored
   * popup position.
   */
  private Popup _mainPopup = new CDMainPopup(this);

  /**
   * Handed by CDMainPopup to each new component template created from its Component item.
   */
  private Popup _componentPopup = new ComponentPopup(this);

  public Popup mainPopup(){
    return _mainPopup;
  }

  public Popup componentPopup(){
    return _componentPopup;
  }

  /**
   * Recreated and seeded with 5 on every layout, so the same model always gives the same
   * placement; the same instance is then shared with each template.
   */
  Random rand;
  public CDController(JFrame f, JInternalFrame jf) {
    super(f, jf);
    _componentModel = null;
  }

  // ----------------------------------------------------------------------
  /**
   * setComponentModel
   *
   * @param cm CompModel
   */
  public void setComponentModel(CompModel cm){
    // Only stored; nothing is drawn until doReverseEngineering runs.
    _componentModel = cm;
  }
// ----------------------------------------------------------------------
// Methods override super class
// ----------------------------------------------------------------------
  public void doReverseEngineering() {
    // check if the component model is empty
    if( _componentModel == null ){
      return;
    }

    // An empty model warns the user instead of producing a blank canvas.
    if( _componentModel.getComps().size() == 0 ){
      JOptionPane.showMessageDialog(this, "There is nothing to draw.",
                                    "Warning",JOptionPane.WARNING_MESSAGE);
      return;
    }

    // A vertical font size of 0 means unset, so 16 is used.
    if( _fontSizeV == 0 ){
      _fontSizeV = 16;
    }
    rand = new Random();
    rand.setSeed(5);

    // The grid side is 4 times the rounded square root of the count, so cells far outnumber
    // components: 10 components give sqrt 3.16, rounded to 3, and a 12 by 12 grid of 144 cells.
    long sqrSize = Math.round(Math.sqrt(_componentModel.getComps().size()));

    int len = (int)(4 * sqrSize);

    int existed;
    int row = 0;
    int col = 0;
    // Each cell holds the name of the component placed in it; an empty string marks a free cell.
    String[][] names = new String[len][len];

    for( int i = 0; i < len; i++ ){
      for( int j = 0; j < len; j++ ){
        names[i][j] = new String("");
      }
    }

    // place each component name on a free random grid cell
    Enumeration comps;
    comps = _componentModel.getComps().elements();
    while( comps.hasMoreElements()){
      Object obj = comps.nextElement();
      // Compares the exact class name, so subclasses of Comp and any other element types are
      // skipped.
      if( obj.getClass().getName().equals("extractor.component.Comp")){
        Comp defComp = (Comp)obj;

        // Retries random cells until a free one is found; if all 1,000,000 tries hit taken cells,
        // the component gets no cell.
        for( int k = 0; k < 1000000; k++ ){
          row = MySys.random(rand, 0, len);
          col = MySys.random(rand, 0, len);
          if( names[row][col].equals("") ){
            names[row][col] = new String(defComp.getCompName());
            break;
          }
        }
      }
    }
    // Second pass turns each component's cell back into drawing coordinates by searching the grid
    // for its name.
    comps = _componentModel.getComps().elements();
    while( comps.hasMoreElements()){
      Object obj = comps.nextElement();
      if( obj.getClass().getName().equals("extractor.component.Comp")){
        Comp defComp = (Comp)obj;
        // find the grid cell assigned to the component
        existed = 0;
        row = 0;
        col = 0;
        for( int i = 0; i < len; i++ ){
          for( int j = 0; j < len; j++ ){
            if( names[i][j].equals(defComp.getCompName())){
              existed = 1;
              row = i;
              col = j;
              break;
            }
          }
          // The break above leaves only the inner loop; this flag ends the outer one.
          if( existed == 1 ){
            break;
          }
        }

        // make ComponentTemplate to draw defComp
        ComponentTemplate tplate = ComponentTemplate.makeComponentFromCompModel(
            this, defComp, 40+180*row, 40+160*col, _figuresReverse);
        // The generator is set before deployInsideClasses is called.
        tplate.setRandom(rand);
        tplate.deployInsideClasses();
      }
    }
    // Make the component relation
    StrRelation compRelation = new StrRelation();
    Enumeration relations = _componentModel.getCompRelations().elements();
    while (relations.hasMoreElements()) {
      CompRelation cr = (CompRelation) relations.nextElement();
      String caller = MySys.compactString(cr.getCallerComp());
      String callee = MySys.compactString(cr.getCalleeComp());

      compRelation.insert(new StrRelItem(caller, callee));
    }

    for (StrRelItem ri = compRelation.getFirst(); ri != null;
         ri = compRelation.getNext()) {
      String cm1 = ri.first(); // caller
      String cm2 = ri.second(); // callee
      ComponentTemplate componentT1 = (ComponentTemplate) _figuresReverse.
                                      findFigure("ComponentTemplate",
          cm1);
      ComponentTemplate componentT2 = (ComponentTemplate) _figuresReverse.
                                      findFigure("ComponentTemplate",
          cm2);
      // A relation whose caller or callee has no template on the canvas is skipped without a
      // message.
      if (componentT1 != null && componentT2 != null) {
        componentT1.drawEdgeRelationTo(componentT2, _figuresReverse);
      }
    }
  }
// ----------------------------------------------------------------------
// methods override super class
// ----------------------------------------------------------------------
  /**
   * local processMouseEvent
   *
   * @param event MouseEvent
   */
  public void localProcessMouseEvent(MouseEvent event){
    // Edge-drawing mode: a press on a figure starts the armed edge and the matching release
    // finishes it.
    if( _enable == false ){
      // an edge is being drawn
      _popupflag = false;
      CPoint lastPosition= new CPoint();
      // Event pixels are divided by _shrinkRatio to get diagram coordinates; with a ratio of 0.5,
      // x = 100 becomes 200.
      lastPosition.x = (int)(event.getX() / _shrinkRatio);
      lastPosition.y = (int)(event.getY() / _shrinkRatio);
      switch (event.getID()) {
        case MouseEvent.MOUSE_PRESSED:
          // A press starts drawing only when an edge type is armed.
          if( (_currentDrawingType == Const.EDGE_LINK) ||
            (_currentDrawingType == Const.EDGE_AGGTION) ||
            (_currentDrawingType == Const.EDGE_GENTION) ||
            (_currentDrawingType == Const.EDGE_DEPEND) ||
            (_currentDrawingType == Const.EDGE_ASSTION) ||
            (_currentDrawingType == Const.EDGE_ASSOCIATE)||
            (_currentDrawingType == Const.EDGE_RELATION) ||
            (_currentDrawingType == Const.EDGE_ANCHOR )
          ){
            localTraceEnterForVertex(lastPosition);

            // No figure under the point cancels the mode by re-enabling normal editing, so the
            // user must arm the edge again.
            if( _currentFocus == null ){
              _enable = true;
              beep();
              JOptionPane.showMessageDialog(this,
                                            "Please select a class or a servlet.",
                                            "Warning",
                                            JOptionPane.ERROR_MESSAGE);
            }
            else{
              setCurrentXY(lastPosition.x, lastPosition.y);
              Edge.startDraw(this, lastPosition, _currentDrawingType);
              if( _currentFocus != null ){
                // The drawing type is cleared so a later press cannot start a second edge; the
                // static flags mark the drag until release.
                _currentDrawingType = 0;
                setCrossHairCursor();
                _isGrabbed = true;
                GraphicController.FDrawingHandler = true;
                GraphicController.FStopDraw = true;
              }
            }
          }
          break;

        case MouseEvent.MOUSE_RELEASED:
          // drop the edge and re-enable normal editing
          if( GraphicController.FStopDraw ){
            _currentX=(int)(event.getX() / _shrinkRatio);
            _currentY=(int)(event.getY() / _shrinkRatio);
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

        default:
          break;
      }
      // Every path through this method passes the event to the superclass before returning.
      superProcessMouseEvent(event);
      return;
    }

    // Any open text editor is closed first, and the point is stored for menu items that read
    // popupX and popupY.
    if( event.isPopupTrigger() ){
      // If a grabbing flag(_editingTag) is on then force to stop it
      if( _editingTag ){
        this.editorFinished(true);
      }

      CPoint savePosition= new CPoint();
      savePosition.x = (int)(event.getX() / _shrinkRatio);
      savePosition.y = (int)(event.getY() / _shrinkRatio);

      localTraceEnter(savePosition);
      _popupX = savePosition.x;
      _popupY = savePosition.y;

      // A focused figure shows its own popup; otherwise the diagram's main popup is used.
      if( _currentFocus != null ){
        _popupflag = true;
        _currentFocus.popup(event);
      }
      else{
        if( mainPopup() == null ){
          beep("main popup pointer is null");
        }
        else{
          mainPopup().popup(event);
        }
      }
      superProcessMouseEvent(event);
      repaint();
      return;
    }

    // A left double-click with no other modifier opens the editor at the point, unless a drag
    // holds the pointer.
    if( (event.getModifiers() == MouseEvent.BUTTON1_MASK) &&
        (event.getID() == MouseEvent.MOUSE_CLICKED)
        && (event.getClickCount() == 2) ) {
      _popupflag = false;
      // If a grabbing flag(_editingTag) is on then force to stop it
      if( _editingTag ){
        editorFinished(true);
      }
      if( _isGrabbed ) return;
      CPoint savePosition= new CPoint();
      savePosition.x = (int)(event.getX() / _shrinkRatio);
      savePosition.y = (int)(event.getY() / _shrinkRatio);

      setDirtyFlag();
      startEditor(savePosition);
      superProcessMouseEvent(event);
      return;
    }

    // 16 is the value of BUTTON1_MASK; any other combination, such as another button or a held
    // modifier key, goes straight to the superclass.
    if( event.getModifiers() != 16 ){
      superProcessMouseEvent(event);
      return;
    }

    switch (event.getID()) {
      case MouseEvent.MOUSE_PRESSED:
        _reallyMovedFlag = false;
        _popupflag = false;
        setDirtyFlag();
        // If a grabbing flag(_editingTag) is on then force to stop it
        if( _editingTag ){
          this.editorFinished(true);
        }
        _currentX=(int)(event.getX() / _shrinkRatio);
        _currentY=(int)(event.getY() / _shrinkRatio);
        if( _currentFocus != null && _enable == true
            && _editingTag == false ){
          CPoint c = new CPoint();
          c.x=(int)(event.getX() / _shrinkRatio);
          c.y=(int)(event.getY() / _shrinkRatio);

          // Checked in order: resize handle, then focus move, then move; the first match starts
          // its drag and ends handling.
          if( _currentFocus.wantResize(c) ){
            resizeCurrentFigure();
            superProcessMouseEvent(event);
            return;
          }
          else if( _currentFocus.wantMoveFocus(c) ){
            moveCurrentFocus();
            superProcessMouseEvent(event);
            return;
          }
          else if( _currentFocus.wantMove(c) ){
            moveCurrentFigure();
            superProcessMouseEvent(event);
            return;
          }

          // If re-picking at the point keeps the same focus and it is a Vertex or Text, it is
          // dragged at once.
          Figure before = _currentFocus;
          localTraceEnter(c);
          if( (before == _currentFocus) && _currentFocus.
              isSubclassOf("Vertex") ){
            moveCurrentFigure();
            superProcessMouseEvent(event);
            return;
          }
          else if( (before == _currentFocus) &&
                   _currentFocus.isClass("Text") ){
            moveCurrentFigure();
            superProcessMouseEvent(event);
            return;
          }

          repaint();

        }
        // Otherwise the figure under the point is selected and drawn dotted; Vertex and Text
        // figures also start a drag, others only repaint.
        if( _enable == true && _editingTag == false) {
          CPoint d = new CPoint();
          d.x=(int)(event.getX() / _shrinkRatio);
          d.y=(int)(event.getY() / _shrinkRatio);
          localTraceEnter(d);
          if( _currentFocus != null ){
            _currentFocus.setDoted();
            superProcessMouseEvent(event);
            if( _currentFocus.isSubclassOf("Vertex") ) {
              moveCurrentFigure();
              superProcessMouseEvent(event);
              return;
            }
            else if( _currentFocus.isClass("Text") ) {
              moveCurrentFigure();
              superProcessMouseEvent(event);
              return;
            }
            repaint();
            return;
          }
        }
        break;

      case MouseEvent.MOUSE_RELEASED:
        _popupflag = false;
        // drop figure or halt resize or move
        if( GraphicController.FStopDraw ){
          _currentX=(int)(event.getX() / _shrinkRatio);
          _currentY=(int)(event.getY() / _shrinkRatio);
          GraphicController.FStopDraw = false;
          GraphicController.FDrawingHandler = false;
          xUngrabPointer();
          _isGrabbed = false;
          localStopDraw();
          flushPaintEvent();
        }
        else if( GraphicController.FStopSimpleMove ){
          _currentX=(int)(event.getX() / _shrinkRatio);
          _currentY=(int)(event.getY() / _shrinkRatio);
          GraphicController.FStopSimpleMove = false;
          GraphicController.FMovingHandler = false;
          xUngrabPointer();
          _isGrabbed = false;
          localStopMove();
          if (this._reallyMovedFlag)
            flushPaintEvent();
        }
        // Cleared on every release so the next press starts from "not moved".
        _reallyMovedFlag = false;
        break;

      default:
        break;
    }

    superProcessMouseEvent(event);
  }

}
