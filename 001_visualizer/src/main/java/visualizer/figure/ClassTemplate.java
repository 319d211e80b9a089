/*
 * Draws and edits one UML-style class box on the diagram canvas: a Vertex split by two horizontal
 * Line separators into three ClassText compartments for the name, the data members and the
 * methods, with a folded lower-right corner when the servlet flag is set. Boxes come from the
 * static factories, which fill the compartments from parsed ClassInfoNode or InsideClass data,
 * register the content with the controller's class dictionary and insert the box at the front of a
 * FigureList. reverseEdgesAndFillTemplateInfo then links the box to FileTemplate, DBTemplate and
 * HTMLTemplate figures found by name. Every geometry change (move, changeOriginPoint, moveCoord,
 * modifyHeight) shifts the separators and compartments along with the box, and draw clips them to
 * the box except while the box itself is being edited. _fixedSizeFlag decides whether the width
 * follows the class name and the height follows added lines.
 */
package visualizer.figure;

import extractor.component.InsideClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import parser.ServletParser.library.AttributeInfoNode;
import parser.ServletParser.library.AttributeList;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.MethodList;
import parser.ServletParser.library.SQLInfo;
import parser.ServletParser.library.SQLInfoList;
import parser.ServletParser.library.SQLTableInfo;
import parser.ServletParser.library.SQLTableInfoList;
import parser.ServletParser.library.StringList;

import visualizer.modeler.ClassPopup;
import visualizer.modeler.Modeler;
import visualizer.modeler.Popup;

public final class ClassTemplate extends Vertex {

public static final long serialVersionUID = 1682354401448728381L;

private boolean _servletFlag;      // if this ClassTemplate is a servlet
static private int _vertexGap=12;   // size of the folded corner of a servlet
private int _deltaV;       // Height of the font
/**
 * When true, setX2AndCentering only centers the name and modifyHeight leaves _y2 alone; both
 * factories, stopDraw and the package-private constructor set it.
 */
private boolean _fixedSizeFlag;     // if there are two many data, don't regulate _x2
private int _savedx2;
private int _savedy2;
private Line _separator1;
private Line _separator2;
/**
 * Set by draw and move just before myOwnDraw, which hands them to Vertex.draw; outside draw the
 * style is reset to -1.
 */
private transient int _tmpStyle;       // for myOwnDraw()
private transient Graphics _tmpEraseGC;  // for myOwnDraw()      

/**
 * The three compartments are moved, drawn, put in or out of the canvas and released together with
 * the box.
 */
private ClassText _className;
private ClassText _vars;
private ClassText _methods;

/**
 * _focus is either this box or the compartment being edited; being transient, it is reset to this
 * in the constructors, in born and in onEnter.
 */
private transient Figure _focus;    // current focus
private transient boolean _moveComplexFlag;     // flag is true if two nodes merge;

/**
 * Layout constants in pixels: padding around text, and the minimum and maximum inner width used by
 * setX2AndCentering.
 */
static private int _GapX= 6;
static private int _GapY= 4;
static private int _initWidth = 80;
static private int _defaultMaxWidth = 160;

/**
 * Five polygon corners for the servlet fill, allocated in each constructor and rewritten on every
 * servlet draw.
 */
private CPoint _fillPoints[];    

/**
 * Filled by makeClassFromInfoNode: fileList from the info node's htmlList, dbList with one entry
 * per table of each SQL statement, and htmlList from its htmlOutputFileList.
 */
public StringList fileList;
public StringList dbList;
public StringList htmlList;

private String _packageName;

/**
 * Transient, so after deserialization it is null and reverseEdgesAndFillTemplateInfo does nothing;
 * makeSQLTreeModel needs it non-null. sqlRoot is the tree shown by showSQL, and its child count
 * decides whether the popup's SQL entry is enabled.
 */
transient ClassInfoNode theClassInfoNode = null;
DefaultMutableTreeNode sqlRoot;
     // for the use of jtree

public void setRandom(Random r) {
  rand = r;
}

public String getFullPathName() { return _fullPathName; }
public void setFullPathName(String str) {
  // A null argument throws NullPointerException from the String copy constructor.
  _fullPathName = new String(str);
}
private String _fullPathName = "";

public void setPackageName(String str) {
  _packageName = str;
}

public String getPackageName() {
  return _packageName;
}

public boolean servletFlag() { return _servletFlag; }

/**
 * Only the data-member and method compartments count, so a box holding just a name is reported as
 * empty.
 */
public boolean emptyClass() {
  if (_vars.hasContent())
    return false;
  if (_methods.hasContent())
    return false;
  return true;
}

public void changeOriginPoint(int x, int y) {
  int deltax, deltay;
  // Translates the box and all its parts so the top-left corner lands on (x, y); moving from (10,
  // 20) to (50, 20) shifts every part by (40, 0).
  int x1 = _x1;
  int y1 = _y1;
  deltax = x - x1;
  deltay = y - y1;
  super.moveCoord(deltax, deltay);
  _separator1.moveCoord(deltax, deltay);
  _separator2.moveCoord(deltax, deltay);
  _className.moveCoord(deltax, deltay);
  _vars.moveCoord(deltax, deltay);
  _methods.moveCoord(deltax, deltay);
}

public void setController(GraphicController controller) {
  // Each separator and compartment needs the same controller as the box for its own drawing calls.
  super.setController(controller);
  _separator1.setController(controller);
  _separator2.setController(controller);
  _className.setController(controller);
  _vars.setController(controller);
  _methods.setController(controller);
}

public void doSomethingAfterLoad(GraphicController controller) {
  super.doSomethingAfterLoad(controller);
  // The class popup is reattached after load, then each compartment runs its own post-load step.
  setPopupPtr(controller.classPopup());
  _className.doSomethingAfterLoad(controller);
  _vars.doSomethingAfterLoad(controller);
  _methods.doSomethingAfterLoad(controller);
}

// ****************************************************
// insert component
//     1. content to that components anything
//     2. insert the components to current software

public static 
ClassTemplate makeClassFromInsideClass(GraphicController controller,
	 String componentName, InsideClass inClass, 
	 int x, int y, FigureList figureList)
{
// Builds a non-servlet box from an InsideClass: name first, then attribute strings, then method
// strings. That order matters, because addDataMemberString moves only the second separator and the
// first method positions the method compartment below it. The content is registered, then the
// Modeler's mother is asked to replace the component's class content under the compacted component
// name; the cast requires the controller's frame to be a Modeler. The box is made fixed-size and
// goes to index 0 of figureList.
int fontSizeV = controller.fontSizeV();
Popup pop = controller.classPopup();
ClassTemplate f =  new ClassTemplate(controller, x, y,
	 fontSizeV, pop, false);
f.theClassInfoNode = null;
f.setNameString(inClass.getClassName());
Enumeration enu = inClass.getAttributes().elements();
while (enu.hasMoreElements()) {
  String line = (String)enu.nextElement();
  f.addDataMemberString(line);
  }
enu = inClass.getMethods().elements();
while (enu.hasMoreElements()) {
  String line = (String)enu.nextElement();
  f.addMemberFunctionString(line);
  }
// Registration comes after the fill, so the dictionary entry is built from the filled
// compartments.
f.registerClassContent();
componentName = MySys.compactString(componentName);
((Modeler)controller._frame).mother.replaceComponentClassContentFor(componentName, 
                  f.getName(), controller);
f._fixedSizeFlag = true;
f.makeRegion();
figureList.insert(f, 0);
return f;
}
	
// make new classFrame from ClassInfoNode
public static 
ClassTemplate makeClassFromInfoNode(GraphicController controller, 
	 ClassInfoNode classInfoNode, 
	 int x, int y, boolean servletType,
	 FigureList figureList)
{
// Same pattern as makeClassFromInsideClass, but fed by a parsed ClassInfoNode. The node is kept
// for later edge building and SQL tree building, and the source path, package and three name lists
// are recorded as well.
int fontSizeV = controller.fontSizeV();
Popup pop = controller.classPopup();
ClassTemplate f =  new ClassTemplate(controller, x, y,
	 fontSizeV, pop, servletType);
f.theClassInfoNode = classInfoNode;
f.setNameString(classInfoNode.className());
f.setFullPathName(classInfoNode.fileName());
f.setPackageName(classInfoNode.packageName());

// The info node's htmlList fills fileList, which reverseEdgesAndFillTemplateInfo later matches
// against FileTemplate names.
StringList list = classInfoNode.htmlList;
String s = list.getFirst();
while (s != null) {
  f.fileList.insert(s);
  s = list.getNext();
  }
// Nested walk: each table of each SQL statement is inserted into dbList by name.
SQLInfoList sqlList = classInfoNode.sqlList;
SQLInfo sqlInfo = sqlList.getFirst();
while (sqlInfo != null) {
  SQLTableInfoList tableList = sqlInfo.tableInfos;
  SQLTableInfo theTable = tableList.getFirst();
  while (theTable != null) {
    f.dbList.insert(theTable.tableName);
    theTable = tableList.getNext();
    }
  sqlInfo = sqlList.getNext();
  }
list = classInfoNode.htmlOutputFileList;
s = list.getFirst();
while (s != null) {
  f.htmlList.insert(s);
  s = list.getNext();
  }
AttributeList attributeList = classInfoNode.getAttributes();
AttributeInfoNode attributeInfoNode =
     attributeList.getFirst();
while (attributeInfoNode != null) {
  String  umlString = attributeInfoNode.getUMLString();
  f.addDataMemberString(umlString);
  attributeInfoNode = attributeList.getNext();
  }
MethodList methodList = classInfoNode.getMethods();
MethodInfoNode methodInfoNode = methodList.getFirst();
while (methodInfoNode != null) {
  String vString = methodInfoNode.getUMLString();
  f.addMemberFunctionString(vString);
  methodInfoNode = methodList.getNext();
  }
f.registerClassContent();
    // if I am add it to dictionary
((Modeler)controller._frame).mother.replaceClassContentFor(f.getName(), controller);
 // I allways set _fixedSizeFlag = true;
f._fixedSizeFlag = true;
f.makeRegion();
figureList.insert(f, 0);
return f;
}

// *******************************************
// make edge from this to others

public void drawEdgeDependTo(Vertex to, FigureList figureList) {
  // Each drawEdge...To wrapper passes one Const edge kind to Vertex.drawEdgeTo, with this box as
  // the source.
  drawEdgeTo(to , Const.EDGE_DEPEND, figureList);
}

public void drawEdgeGentionTo(Vertex to, FigureList figureList) {
  drawEdgeTo(to , Const.EDGE_GENTION, figureList);
}

public void drawEdgeAggtionTo(Vertex to, FigureList figureList) {
  drawEdgeTo(to , Const.EDGE_AGGTION, figureList);
}

public void drawEdgeLinkTo(Vertex to, FigureList figureList) {
  drawEdgeTo(to , Const.EDGE_LINK, figureList);
}

public void drawEdgeAssociateTo(Vertex to, FigureList figureList) {
  drawEdgeTo(to , Const.EDGE_ASSOCIATE, figureList);
}

// ******************************************************
// connect this class to its file, table and HTML templates

public void reverseEdgesAndFillTemplateInfo(FigureList figureList, Random rand) {
  // Needs the parsed info node, so boxes built from InsideClass or restored without it get no
  // edges. The random source is stored on the box before any edge is drawn. Targets are looked up
  // by figure type name and figure name, and a name with no matching figure is skipped.
  if (theClassInfoNode == null)
    return;
  this.rand = rand;
  for (String fileName = fileList.getFirst();
       fileName != null; fileName =fileList.getNext()) {
    FileTemplate fileTemplate
        = (FileTemplate)figureList.findFigure("FileTemplate", fileName);
    if (fileTemplate != null)
      drawEdgeAssociateTo(fileTemplate, figureList);
    }


  // Each table that exists as a DBTemplate gets an associate edge and receives every field name
  // this statement used on it.
  SQLInfoList sqlInfoList = theClassInfoNode.sqlList;
  for (SQLInfo sqlInfo = sqlInfoList.getFirst();
       sqlInfo != null; sqlInfo = sqlInfoList.getNext()) {
    SQLTableInfoList tableInfoList = sqlInfo.tableInfos;
    for (SQLTableInfo tableInfo = tableInfoList.getFirst();
           tableInfo != null; tableInfo = tableInfoList.getNext()) {
      String tableName = tableInfo.tableName;
      DBTemplate dbTemplate =
         (DBTemplate)figureList.findFigure("DBTemplate", tableName);
      if (dbTemplate != null) {
        drawEdgeAssociateTo(dbTemplate, figureList);
        StringList fieldNames = tableInfo.fieldNames;
        for (String fieldName = fieldNames.getFirst();
             fieldName != null; fieldName = fieldNames.getNext())
          dbTemplate.addField(fieldName);
        }
      }
    }
  // The short and full HTML output name lists are walked in step, so the n-th full name goes to
  // the n-th short name's template. If the full list runs out first, the remaining templates keep
  // their current path.
  StringList htmlOutputFileList = theClassInfoNode.htmlOutputFileList;
  StringList htmlOutputFullFileNameList =
                theClassInfoNode.htmlOutputFullFileNameList;
  String fileName = htmlOutputFileList.getFirst();
  String fullName = htmlOutputFullFileNameList.getFirst();
  while (fileName != null) {
    HTMLTemplate htmlTemplate
           = (HTMLTemplate)figureList.findFigure("HTMLTemplate",
                  fileName);
    if (htmlTemplate != null) {
      drawEdgeLinkTo(htmlTemplate, figureList);
      if (fullName != null)
        htmlTemplate.setFullPathName(fullName);
      }
    fileName = htmlOutputFileList.getNext();
    fullName = htmlOutputFullFileNameList.getNext();
    }
}

// ******************************************************
// below are static member functions of ClassTemplate

public static 
void makeNewClass(GraphicController controller, 
    int x, int y, int fontSizeV, Popup pointerToPopup) {
  // Interactive creation: the box is neither inserted nor registered here, and the controller
  // starts editing on the name compartment.
  ClassTemplate f =  new ClassTemplate(controller, x, y,
                 fontSizeV, pointerToPopup, false);
  controller.startEditableObject(f, f._className);
}

public static 
void makeNewServlet(GraphicController controller, 
    int x, int y, int fontSizeV, Popup pointerToPopup) {
  ClassTemplate f =  new ClassTemplate(controller, x, y,
                 fontSizeV, pointerToPopup, true);
  controller.startEditableObject(f, f._className);
}

/**
 * The dialog is modal, so setVisible blocks until the user closes it, and the canvas is repainted
 * afterwards. The tree shows whatever makeSQLTreeModel has added under sqlRoot.
 */
public void showSQL(JFrame jFrame) {
JDialog dialog = new JDialog(jFrame);
dialog.setTitle("SQL for " + getName() + " class:");
dialog.setModal(true);
Container pane = dialog.getContentPane();
pane.setLayout(new BorderLayout());
JTree tree = new JTree(sqlRoot);
JScrollPane scroll = new JScrollPane(tree);
pane.add(scroll, BorderLayout.CENTER);
dialog.setLocation(100,100);
dialog.setSize(new Dimension(500, 150));
dialog.setVisible(true);
_controller.repaint();
}

/**
 * Requires theClassInfoNode. Under sqlRoot it adds one node per method that has SQL, labelled with
 * the name plus "()", and one child per query string; a method with two queries becomes a method
 * node with two leaves. Existing children of sqlRoot are not removed first.
 */
public void makeSQLTreeModel() {
sqlRoot.setUserObject(new String(getName()));
DefaultMutableTreeNode parent = sqlRoot;
MethodList methodList = theClassInfoNode.getMethods();
MethodInfoNode methodInfoNode = methodList.getFirst();
while (methodInfoNode != null) {
  SQLInfoList sqlList = methodInfoNode.sqlList;
  if (sqlList.nOfList() > 0) {
    String methodString = methodInfoNode.getName() + "()";
    DefaultMutableTreeNode methodNode =
         new DefaultMutableTreeNode(methodString);
    parent.add(methodNode);
    SQLInfo sqlInfo = sqlList.getFirst();
    while (sqlInfo != null) {
      methodNode.add(new
           DefaultMutableTreeNode(sqlInfo.queryFullString));
      sqlInfo = sqlList.getNext();
      }
    }
  methodInfoNode = methodList.getNext();
  }
 }

// ******************************************************
// below are non-static member functions of ClassTemplate

public 
ClassTemplate(GraphicController controller, 
  int x, int y, int fontSizeV, Popup pp,
  boolean servletFlag) {
  // The box starts 80 + 2*6 = 92 pixels wide and three rows high, each row fontSizeV + 2*4. With
  // fontSizeV 12 the rows are 20 pixels, so the separators sit at y+20 and y+40, the name at y+4,
  // the data members at y+24 and the methods at y+44.
  super(controller, x, y, x + _initWidth + 2*_GapX,
    y + 3 * ( fontSizeV + 2*_GapY ) , pp);
  _servletFlag = servletFlag;

  _packageName = new String("");
  fileList = new StringList();
  dbList = new StringList();
  htmlList = new StringList();
  sqlRoot  = new DefaultMutableTreeNode("");
  _fullPathName = new String("");
 
  _fixedSizeFlag = false;
  _savedx2 = 0;
  _savedy2 = 0;
  _deltaV = fontSizeV;           // _deltaH = _deltaV + 2 * _GapY
  _moveComplexFlag = false;

  // The right edge for the separators is computed locally from the same width as the super call.
  int _x2 = x + _initWidth + 2 * _GapX;
  int _deltaH = _deltaV + 2 * _GapY;
  _separator1 = new Line(controller, x, y + _deltaH, _x2,
                   y + _deltaH, null, Const.STRAIGHT);
  _separator2 = new Line(controller, x, y + 2 * _deltaH, _x2,
                   y + 2 * _deltaH, null, Const.STRAIGHT);
  _className = new ClassText(controller, this, ClassText.NAMEFIELD,
                  x + _GapX, y + _GapY, null);

  _vars = new ClassText(controller, this, ClassText.VARFIELD,
                   x + _GapX, y + 3*_GapY + _deltaV, 
        controller.memberPopup());
  _methods = new ClassText(controller, this, ClassText.METHODFIELD,
                   x + _GapX, y + 5 * _GapY + 2 * _deltaV, 
        controller.memberPopup());
  _focus = this;
  
  _fillPoints = new CPoint[5];
  for (int i=0; i< 5; i++)
    _fillPoints[i] = new CPoint();
}

/**
 * Package-private variant used by born: it takes both corners directly, creates no separators or
 * compartments (born fills them in) and starts fixed-size.
 */
ClassTemplate(GraphicController controller, 
  int x1, int y1, int x2, int y2, int deltaV, Popup pp)  {
  super(controller, x1, y1, x2, y2, pp);

  _servletFlag = false;  
  _packageName = new String("");
  fileList = new StringList();
  dbList = new StringList();
  htmlList = new StringList();
  sqlRoot  = new DefaultMutableTreeNode("");
  _fullPathName = new String("");
  _fixedSizeFlag = true;
  _moveComplexFlag = false;
  _focus = this;

  _savedx2 = 0;
  _savedy2 = 0;
  _deltaV = deltaV;           // _deltaH = _deltaV + 2 * _GapY
  _fillPoints = new CPoint[5];
  for (int i=0; i< 5; i++)
    _fillPoints[i] = new CPoint();
}

// modify height for new content
public void modifyHeight(int flag, int vless) {
  // vless is a count of text lines (negative to shrink), converted to pixels with the font height:
  // vless 2 with _deltaV 12 moves by 24. The bottom edge moves only when the box is not
  // fixed-size. For data-member changes the second separator and the method compartment also move;
  // name or method changes move neither. The old image is cleared first and the box is redrawn
  // afterwards.
  _controller.clear(this, false);
  int vhight = vless * _deltaV;
  if (!_fixedSizeFlag)
    _y2 += vhight;
  if (vless > 0) {
    if (flag == ClassText.VARFIELD) {
       _separator2._y1 += vhight;
       _separator2._y2 += vhight;
       _methods._y1 += vhight;
       _methods._y2 += vhight;
       }
    _controller.draw(this);
  } else {
    if (flag == ClassText.VARFIELD) {
       _separator2._y1 += vhight;
       _separator2._y2 += vhight;
       _methods._y1 += vhight;
       _methods._y2 += vhight;
       }
    _controller.draw(this);
    };
} 

/**
 * Releases the separators and compartments and nulls them, so later calls that touch them, such as
 * draw or moveCoord, fail; the box must not be reused after this.
 */
public void delete() {
  _separator1.delete();
  _separator1 = null;
  _separator2.delete();
  _separator2 = null;
  _className.delete();
  _className = null;
  _vars.delete();
  _vars = null;
  _methods.delete();
  _methods = null;
  _focus = null;
}

// first two is name functions
public boolean hasName() {
  return _className.hasContent();
}

public String getName() { 
  // The name is read from the parsed content of the name compartment.
  return _className.content().getName();
}

public String getFullName() {
  return getName();
}

// when ClassText onEnter(), set _controller._focus
public void setThisFocus(Figure f) {
  _focus = f;
  }

public void resetFocus() {
  _focus = this;
  }

// **************************************************
// if you add a new type, 
//   you must add a new section in FigureID in (Const.java)
public FigureID whoAreYou() { return Const.IAMCLASSTEMPLATE; }

public void clear(Graphics g, boolean diastyle) {
  super.clear(g, diastyle);
  }

public void setInCanvas(boolean b) {
  // This box's draw returns early when it is not in the canvas, and the same flag is passed to
  // each part.
  super.setInCanvas(b);
  _separator1.setInCanvas(b);
  _separator2.setInCanvas(b);
  _className.setInCanvas(b);
  _vars.setInCanvas(b);
  _methods.setInCanvas(b);
  }

public void replacePopup(GraphicController controller) {
  _popup = controller.classPopup();
  }

public void popup(MouseEvent e) {
  // Without a popup the controller beeps. The SQL entry is enabled only when makeSQLTreeModel has
  // added at least one method node to sqlRoot.
  if (_popup == null) {
    _controller.beep();
    return;
    }
  if (sqlRoot.getChildCount() == 0)
    ((ClassPopup)_popup).sqlB.setEnabled(false);
  else
    ((ClassPopup)_popup).sqlB.setEnabled(true);
  _popup.popup(e);
}

public void moveCoord(int deltax, int deltay) {
  // Relative shift applied by the same delta to the box and to each of its five parts.
  super.moveCoord(deltax, deltay);
  _separator1.moveCoord(deltax, deltay);
  _separator2.moveCoord(deltax, deltay);
  _className.moveCoord(deltax, deltay);
  _vars.moveCoord(deltax, deltay);
  _methods.moveCoord(deltax, deltay);
}

// set _x2 from the name width and center the name
public void setX2AndCentering() {
  // A fixed-size box keeps its width and only centers the name: width 92 with a name 40 wide
  // shifts the name by 26. Otherwise the name width is clamped to at most 160 and raised to at
  // least 80, and a short name is centered. A name 50 wide moves 15 and gives _x2 = _x1 + 92; a
  // name 200 wide gives _x2 = _x1 + 172. The separators follow the new right edge.
  int newWith;
  if (_fixedSizeFlag) {
    int tmpWith = _className.getRealWidth();
    int oldWidth = _x2 - _x1;
    if ( tmpWith < oldWidth) {
      int xx = (oldWidth - tmpWith) /2;
      _className.moveCoord(xx, 0);
    }
    return;
    }
  int realW = _className.getRealWidth();
  if (realW > _defaultMaxWidth)
    newWith = _defaultMaxWidth;
  else
    newWith = realW;
  if (newWith < _initWidth) {
    int xx = (_initWidth -newWith)/2;
    _className.moveCoord(xx, 0);
    newWith = _initWidth;
    }
  _x2 = _x1 + newWith + 2 * _GapX;
  _separator1._x2 = _x2;
  _separator2._x2 = _x2;
}

// when Mouse EditableObject edit
// ClassText(property) need EditableObject
public void localStartEdit(int x, int y) {
  // Clears the old image and marks the controller as editing, with this box focused. It then picks
  // the compartment under the point and moves the name back to _x1 + _GapX, undoing any centering,
  // before redrawing and starting the text edit. _focus then points at the edited compartment.
  _controller.clear(this, false);
  _controller._editingTag = true;
  _controller.setCurrentFocus(this);
  ClassText f = _className;
  ClassText pt = whichfield(x, y);
  int deltax = _className._x1 - _x1 - _GapX;
  _className.moveCoord(-deltax, 0);
  _controller.draw(this);
  pt.startEdit();
  _focus = pt;
}

/**
 * The name band runs from the top to the first separator, and the data-member band from there to
 * the second separator. Any other point, including one below the box, selects the method
 * compartment. Each temporary region is destroyed on both branches.
 */
private ClassText whichfield(int x, int y) {
  int tmpx1 = _x1;
  int tmpy1 = _y1;
  int width = _x2 - _x1;
  int height = _separator1._y1 - _y1;
  CRgn rgn = CRgn.makeRectRegion(tmpx1, tmpy1, width, height);
  if (CRgn.myPtInRgn(rgn, x, y)) {
    CRgn.myDestroyRgn(rgn);
    return _className;
  } else {
    CRgn.myDestroyRgn(rgn);
    }

  rgn = CRgn.makeRectRegion(tmpx1, tmpy1 + height, width,
                            _separator2._y1 - _separator1._y1);
  if (CRgn.myPtInRgn(rgn, x, y)) {
    CRgn.myDestroyRgn(rgn);
    return _vars;
  } else {
    CRgn.myDestroyRgn(rgn);
    }
  return _methods;
}

/**
 * Does nothing for this figure; draw still calls it in DRAWING style when not printing.
 */
public void recalcCoordUsingContent(Graphics graphicConstext,
                  Graphics eraseContext) {
}

// ********************************************************
// MOVE: use RUBBERBANDING, don't use recalcCoordUsingContent();

public void move(Graphics g, int x, int y) {
// width and heigh has not changed, but (x1, y1) and (x2, y2) has changed
// x,y may change while user is moving;
  int x3 = _x2 + x;
  // x and y are the drag offset since the last call: the box keeps its size and both corners
  // shift. The outline and parts are drawn in RUBBERBANDING style before the coordinates change
  // and again after, with each part clipped to the box and the previous clip restored. Attached
  // edges are adjusted last.
  int y3 = _y2 + y;

  int oldWidth = Math.abs(_x2 - _x1);
  int oldHeight = Math.abs(_y2 - _y1);

  // (_x1, _y1) is the corner near left up
  int xmin = _x1 < _x2 ? _x1: _x2;
  int ymin = _y1 < _y2 ? _y1: _y2;
  // -1 is the style myOwnDraw passes on to Vertex.draw while rubberbanding.
  _tmpStyle = -1;
  _tmpEraseGC = g;
  myOwnDraw(g);
  Rectangle clipRect = g.getClipBounds();
// erase their components;
    g.setClip(_x1, _y1, _x2 - _x1, _y2 - _y1);
    _separator1.draw(g, Const.RUBBERBANDING, null);
    _separator2.draw(g, Const.RUBBERBANDING, null);
    _className.draw(g, Const.RUBBERBANDING, null);
    _vars.draw(g, Const.RUBBERBANDING, null);
    _methods.draw(g, Const.RUBBERBANDING, null);
    g.setClip(clipRect);

  _x1 = _x1 + x;
  _y1 = _y1 + y;

  xmin = _x1 < x3 ? _x1: x3;
  ymin = _y1 < y3 ? _y1: y3;
  int width = Math.abs(x3 - _x1);
  int height = Math.abs(y3 - _y1);
  _x2 = x3;
  _y2 = y3;

  _tmpStyle = -1;
  _tmpEraseGC = g;
  myOwnDraw(g);

  int deltax = x ;
  int deltay = y;
  _separator1.moveCoord(deltax, deltay);
  _separator2.moveCoord(deltax, deltay);
  _className.moveCoord(deltax, deltay);
  _vars.moveCoord(deltax, deltay);
  _methods.moveCoord(deltax, deltay);

    Rectangle clipRect1 = g.getClipBounds();
    // Component's all area
    g.setClip(_x1, _y1, _x2 - _x1, _y2 - _y1);
    _separator1.draw(g, Const.RUBBERBANDING, null);
    _separator2.draw(g, Const.RUBBERBANDING, null);
    _className.draw(g, Const.RUBBERBANDING, null);
    _vars.draw(g, Const.RUBBERBANDING, null);
    _methods.draw(g, Const.RUBBERBANDING, null);
    g.setClip(clipRect1);

  resizeEdgesForNodeMoving(g, x, y);
}

// ********************************************************
// myOwnDraw is different from draw, because:
//    it is not a part of the container;
//    it uses _tmpStyle and _tmpEraseGC;
//    it doesn't handle subgraphics;
public void myOwnDraw(Graphics g) {
  // Fills with the selection color when the box is dotted or holds the controller focus, otherwise
  // with the fill color, then restores the Graphics color. A servlet is filled as a five-point
  // polygon missing a 12-pixel triangle at the lower right and is outlined by drawAsServlet. Other
  // boxes are outlined by Vertex.draw with the saved style and erase context.
  int tmpHeight = _vertexGap;
  Color holdColor = g.getColor();
  if ( (!_doted) &&
    (_controller.currentFocus() != this)) {
      g.setColor(_controller.getFillColor());
    } else {
      g.setColor(_controller.getSelectColor());
      }
  if (_servletFlag) {
    // five corners of the servlet shape, lower right corner cut off
    _fillPoints[0].x = _x1;
    _fillPoints[0].y = _y1;
    _fillPoints[1].x = _x2;
    _fillPoints[1].y = _y1;
    _fillPoints[2].x = _x2;
    _fillPoints[2].y = _y2 - tmpHeight;
    _fillPoints[3].x = _x2 - tmpHeight;
    _fillPoints[3].y = _y2;
    _fillPoints[4].x = _x1;
    _fillPoints[4].y = _y2;
    MySys.myFillPolygon(g, _fillPoints, 5);
    }  else  {
       g.fillRect(_x1, _y1, _x2 - _x1, _y2 - _y1);
       }
  g.setColor(holdColor);

  if (_servletFlag) {
    if (_inCanvas)  {
      int width = Math.abs(_x2 - _x1);
      int height = Math.abs(_y2 - _y1);
      int xmin = _x1 < _x2? _x1: _x2;
      int ymin = _y1 < _y2? _y1: _y2;
      // In LOWLIGHTING style, a servlet on the canvas drops its dotted state.
      if (_tmpStyle == Const.LOWLIGHTING)  {
        if (_doted)
          _doted = false;
        }
      }
    drawAsServlet(g);
  } else {
      super.draw(g, _tmpStyle, _tmpEraseGC);
      };
}

/**
 * Outlines the servlet shape: the left and top edges, the right edge stopping 12 pixels above the
 * bottom, the bottom edge stopping 12 pixels short of the right, the diagonal cut, and two short
 * lines from (_x2-12, _y2-12) to the cut's ends that form the folded flap.
 */
private void
drawAsServlet(Graphics g) {
int tmpHeight = _vertexGap;
    //I'm not going to put a surrounding rectangle
    g.drawLine(_x1, _y1, _x1, _y2);
    g.drawLine(_x1, _y1, _x2, _y1);
    g.drawLine(_x2, _y1, _x2, _y2 - tmpHeight);
    g.drawLine(_x1, _y2, _x2 - tmpHeight, _y2);
    g.drawLine(  _x2, _y2 - tmpHeight,  _x2 - tmpHeight, _y2);
    g.drawLine( _x2 - tmpHeight, _y2 - tmpHeight,    _x2, _y2 - tmpHeight);
    g.drawLine( _x2 - tmpHeight, _y2 - tmpHeight, _x2 - tmpHeight, _y2);
}

// ********************************************************
// DRAW: use myself to draw image
public void draw(Graphics g, int ds, Graphics eraseGC) {
  // Style and erase context are parked in fields for myOwnDraw, and the style is reset to -1
  // afterwards. While this box is being edited and holds the focus, its parts are drawn without
  // clipping to the box. Otherwise they are clipped to the intersection of the current clip and
  // the box, and the clip is restored afterwards.
  if (!_inCanvas)
    return;
  if (ds == Const.DRAWING) {
    if (!_controller.printFlag)
      recalcCoordUsingContent(g, eraseGC);
    }
  _tmpStyle = ds;
  _tmpEraseGC = eraseGC;
  myOwnDraw(g);
  _tmpStyle = -1;

  if ((_controller._editingTag) &&
     (_controller.currentFocus() == this)) {
    _separator1.draw(g, ds, eraseGC);
    _separator2.draw(g, ds, eraseGC);
    _className.draw(g, ds, eraseGC);
    _vars.draw(g, ds, eraseGC);
    _methods.draw(g, ds, eraseGC);
  }  else {
    Rectangle clipRect1 = g.getClipBounds();
    // Component's all area
    g.setClip(clipRect1.intersection(new Rectangle(_x1, _y1, _x2-_x1,
                    _y2-_y1)));
    _separator1.draw(g, ds, eraseGC);
    _separator2.draw(g, ds, eraseGC);
    _className.draw(g, ds, eraseGC);
    _vars.draw(g, ds, eraseGC);
    _methods.draw(g, ds, eraseGC);
    g.setClip(clipRect1);
    };
}

// ********************************************************
// misc function
public Figure born(Figure born) {    
  // Copy for duplication: uses the given ClassTemplate or a new zero-sized one, and copies the
  // flags, popup and controller. Each compartment and separator is cloned with born(null), and the
  // cloned compartments are pointed at the copy so their edits reach it rather than the source.
  // Vertex.born finishes the base fields.
  ClassTemplate tmp;
  if (born == null) {
    tmp = new ClassTemplate(_controller, 0, 0, 0, 0, 0, null);
  } else {
    tmp = (ClassTemplate)born;
    };
  tmp._popup = _popup;
  tmp._controller = _controller;
  tmp._servletFlag = _servletFlag;
  tmp._focus = tmp;    //because objects have ben re-constructed
  tmp._deltaV = _deltaV;           // _deltaH = _deltaV + 2 * _GapY
  tmp._fixedSizeFlag = _fixedSizeFlag;

// _x1, _y1, left-up; 
// _x2._y2 right-low conner;
  tmp._className = (ClassText)_className.born(null);
  tmp._vars = (ClassText)_vars.born(null);
  tmp._methods = (ClassText)_methods.born(null);
  /* recursive point again for the borned component of classTemplate */
  tmp._className.setClassPtr(tmp);
  tmp._vars.setClassPtr(tmp);
  tmp._methods.setClassPtr(tmp);
// separators
  tmp._separator1 = (Line)_separator1.born(null);
  tmp._separator2 = (Line)_separator2.born(null);
  return super.born(tmp);
}

public Figure focus() {
  return _focus;
  }

public void recalcWidthHeight() {
  }

public ClassText classname() {
  return _className;
  }

public ClassText vars() {
  return _vars;
  }

public ClassText methods() {
  return _methods;
  }

public boolean onEnter(int x, int y) {
  // Focus returns to the box whether or not the point is on it; the result comes from
  // Vertex.onEnter.
  if ( super.onEnter(x, y)) {
    _focus = this;
    return true;
  } else {
    _focus = this;
    return false;
    }
  }

public boolean stopDraw() {
  // After the user finishes drawing the box, the name is centered within the drawn width, the box
  // becomes fixed-size, the separators are stretched to the right edge and the region is rebuilt;
  // the method always returns false.
  super.stopDraw();
  int tmpWith = _className.getRealWidth();
  int oldWidth = _x2 - _x1;
//   set location of className(_x1 is not changing)
  if ( tmpWith < oldWidth )  {
    int xx = (oldWidth - tmpWith) /2;
    _className._x1 = _x1 + xx;
    _className.setX2();
    }
  _fixedSizeFlag = true;
  _separator1._x2 = _x2;
  _separator2._x2 = _x2;
  makeRegion();
  return false;
}
                                
// explicit constant;
public  int whereami(int x, int y, Line l) {
  // Tells which side of the box a point lies on for an edge end. At a corner the line's
  // orientation decides: at the top-left corner a NORTH line gives NORTH and an EAST line gives
  // WEST, and any other orientation gives UNDEFINED. A point on a border gives that side, with
  // west and east checked before north and south. Outside points within the box's column give
  // NORTH or SOUTH, and those within its row give WEST or EAST. Points strictly inside or
  // diagonally outside give UNDEFINED.
  int tmpx1 = _x1;
  int tmpy1 = _y1;
  int tmpx2 = _x2;
  int tmpy2 = _y2;
  if ((x == tmpx1) && (y == tmpy1)) {
    if (l.orient() == Const.NORTH)
      return Const.NORTH;
    else if (l.orient() == Const.EAST)
      return Const.WEST;
    else 
     return Const.UNDEFINED;
  } else if ((x == tmpx2) && (y == tmpy1)) {
    if (l.orient() == Const.NORTH)
      return Const.NORTH;
    else if (l.orient() == Const.EAST)
      return Const.EAST;
    else 
     return Const.UNDEFINED;
  } else if ((x == tmpx2) && (y == tmpy2)) {
    if (l.orient() == Const.NORTH)
      return Const.SOUTH;
    else if (l.orient() == Const.EAST)
      return Const.EAST;
    else 
     return Const.UNDEFINED;
  } else if ((x == tmpx1) && (y == tmpy2)) {
    if (l.orient() == Const.NORTH)
      return Const.SOUTH;
    else if (l.orient() == Const.EAST)
      return Const.WEST;
    else 
     return Const.UNDEFINED;
    };

  if (x == tmpx1)
    return  Const.WEST;
  if (x == tmpx2)
    return  Const.EAST;
  if (y == tmpy1)
    return Const.NORTH;
  if (y == tmpy2)
    return Const.SOUTH;

  if ((x >= tmpx1) && (x <= tmpx2))  {
    if (y <= tmpy1)
      return Const.NORTH;
    else if (y >= tmpy2)
      return Const.SOUTH;
    };
  if ((y >= tmpy1) && (y <= tmpy2))  {
    if (x <= tmpx1)
      return Const.WEST;
    else if (x >= tmpx2)
      return Const.EAST;
    };
  return Const.UNDEFINED;
}

// **********************************************************
// USING compositon, using Delegation Model
 
// remove the at from the field
public TextLine removeLineAt(int field, int at) {
  // Only the data-member and method fields hold removable lines; the name field and unknown values
  // give null.
  if (field == ClassText.VARFIELD)
    return _vars.removeLineAt(at);
  if (field == ClassText.METHODFIELD)
    return _methods.removeLineAt(at);
  return null;
}

//*******************************************
// given the _classText and the index, insert a line to component (ClassText)
public void insertLineAt(TextLine line, int field,
         CPoint point) {
  // Places a dropped line by its position. The band between the separators is tested first: a data
  // member goes to the row under the point, and any other line is appended to the methods. The
  // band from the second separator to the bottom works the same way for methods. A point in
  // neither band appends the line to its own field.
  int sep1_x = _separator1._x1;  
  int sep1_y = _separator1._y1;  
  int sep1_deltax = _separator1._x2 - _separator1._x1;  
  int sep1_deltay = _separator2._y1 - _separator1._y1;  

  java.awt.Rectangle sep1_rect 
       = new java.awt.Rectangle(sep1_x, sep1_y, sep1_deltax, sep1_deltay);
  if (sep1_rect.contains(point.x, point.y)) {
    if (field == ClassText.VARFIELD) {
      // The row index counts row boundaries above the point, the first lying _deltaV + _GapY below
      // the separator. With the separator at 100, _deltaV 12 and _GapY 4, y 110 gives 0, y 120
      // gives 1 and y 130 gives 2. An index past the last existing line appends instead.
      int yy = sep1_y + _deltaV + _GapY;
      int line_position = 0;
      while ( (yy < sep1_y + sep1_deltay) &&
              (point.y >= yy) ) {
        line_position++;
        yy = yy + _deltaV;
        }
      if (line_position > _vars.height() - 1) {
        _vars.insertLineAtLast(line);
        } else {
        _vars.insertLineAt(line_position, line);
        };
      return;
    } else {
      _methods.insertLineAtLast(line);
      return;
      }
    }

  int sep2_x = _separator2._x1;
  int sep2_y = _separator2._y1;
  int sep2_deltax = _separator2._x2 - _separator2._x1;
  int sep2_deltay = _y2 - _separator2._y1;
  sep1_rect 
      = new java.awt.Rectangle(sep2_x, sep2_y, sep2_deltax, sep2_deltay);
  if (sep1_rect.contains(point.x, point.y)) {
    if (field == ClassText.METHODFIELD) {
      int yy = sep2_y + _deltaV + _GapY;
      int line_position = 0;
      while ( (yy < sep2_y + sep2_deltay) &&
              (point.y >= yy) ) {
        line_position++;
        yy = yy + _deltaV;
        }
      if (line_position > _methods.height() - 1) {
        _methods.insertLineAtLast(line);
        } else {
        _methods.insertLineAt(line_position, line);
        };
      return;
    } else {
      _vars.insertLineAtLast(line);
      return;
      }
    }
  if (field == ClassText.VARFIELD)
    _vars.insertLineAtLast(line);
  else
    _methods.insertLineAtLast(line);
}

// basic method for classTemplate;
public void setNameString(String st) {
  // Appends a line that is not a data member to the name compartment and reparses it, so calling
  // this twice leaves two name lines.
  TextLine lll = new TextLine();
  lll.setString(st);
  lll.dataMemberFlag = false;
  _className.insertLineAtLast(lll);
  _className.content().doParse(ClassText.NAMEFIELD);
}

public void addMemberFunctionString(String st) {
  // For the first method, the compartment is placed one _GapY below the second separator and made
  // one font height tall; later methods just append.
  if (!_methods.hasContent()) {
    _methods._y1 = _separator2._y1 + _GapY;
    _methods._y2 = _separator2._y1 + _deltaV + _GapY;
    }
  TextLine ll = new TextLine();
  ll.setString(st);
  ll.dataMemberFlag = false;
  _methods.insertLineAtLast(ll);
  _methods.content().doParse(ClassText.METHODFIELD);
}

public void addDataMemberString(String st) {
  // The first data member uses the empty row reserved by the constructor, and each later one
  // pushes the second separator down by one font height. The method compartment is not moved here,
  // which is why the factories add all data members before any method.
  if (_vars.hasContent()) {
    _separator2._y1 += _deltaV;
    _separator2._y2 = _separator2._y1;
    }
  TextLine ll = new TextLine();
  ll.setString(st);
  ll.dataMemberFlag = true;
  _vars.insertLineAtLast(ll);
  _vars.content().doParse(ClassText.VARFIELD);
}

public void setDummyName() {
  _className.setDummyName();
}

// register, ...., put into ClassContent Dictionary
public void registerClassContentWhenLoading(String pkg) {
  // Registers in the controller's shadow class dictionary at load time, unless content with this
  // name is already there. The entry combines the three compartments' TextContent with the given
  // package.
  String name = getName();
  ClassContent oldContent
       = _controller.getShadowClasses().classContentFor(name);
  if (oldContent != null)
    return;
  TextContent nameContent = _className.content();
  TextContent varContent = _vars.content();
  TextContent methodContent = _methods.content();
  ClassContent content = new ClassContent(nameContent, 
                    varContent, methodContent);
  content.setPackageName(pkg);
  _controller.getShadowClasses().insert(content);
}

// register the content of a newly added ClassTemplate
public void registerClassContent() {
  // Registers in the controller's main dictionary unless the name is already present. The entry is
  // created only when the controller's frame is a Modeler, and that Modeler's packageName is used
  // rather than this box's own package.
  String name = getName();
  ClassContent oldContent
       = _controller.classContentFor(name);
  String packageName = new String("");
  if (oldContent != null)
    return;
  if (_controller.frame() instanceof Modeler)  {
    Modeler mother = (Modeler)_controller.frame();
    packageName = mother.packageName;

  TextContent nameContent = _className.content();
  TextContent varContent = _vars.content();
  TextContent methodContent = _methods.content();
  ClassContent content = new ClassContent(nameContent, 
                    varContent, methodContent);
  content.setPackageName(packageName);
  _controller.insertClassContent(content);
    };
}

// if it is old, return true;
public boolean setClassContentFromShadow() {
  // Looks the name up in the controller's dictionary. If it is found, the text of all three
  // compartments is swapped for the stored content and true is returned; otherwise nothing changes
  // and false is returned.
  String name = getName();
  ClassContent content
       = _controller.classContentFor(name);
  if (content == null)
    return false;    // not found in dictory
  TextContent nameContent = content.nameContent;
  TextContent varContent = content.varContent;
  TextContent methodContent = content.methodContent;
  _className.replaceTextContent(nameContent);
  _vars.replaceTextContent(varContent);
  _methods.replaceTextContent(methodContent);
  return true;
}

public void setNameText(TextContent content) {
  // Replaces only the name compartment's text.
  _className.replaceTextContent(content);
}

        }
