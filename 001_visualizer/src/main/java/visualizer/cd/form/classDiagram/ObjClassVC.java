package visualizer.cd.form.classDiagram;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;

import visualizer.cd.data.object.ObjAttributeT;
import visualizer.cd.data.object.ObjClassPositionT;
import visualizer.cd.data.object.ObjClassT;
import visualizer.cd.data.object.ObjEditorSettings;
import visualizer.cd.data.object.ObjModelSettings;
import visualizer.cd.data.object.ObjOperationT;
import visualizer.cd.data.object.ObjParameterT;
import visualizer.cd.image.ImageLoader;

/** The class of the visual component of a class position.
 *  This class overloads the ObjEntityVC class. 
 */

public class ObjClassVC extends ObjEntityVC {

  /** This class deals with user actions performed on a class :
   * dragging,resizing and mouse events. */
  
  protected int dragX, dragY;
  protected int orgX, orgY;
  protected boolean resizeOn;
  protected int resizeDirection;

  /** A reference to the editor */
  protected ObjEditor editor;

  /** The class position the VC is associated to.  */
  protected ObjClassPositionT classPosition;

  /** The class the class position is associated to. */
  protected ObjClassT objClass;

  /** Images to display different visibilities of attributes. */
  protected static Image[] attributeImages;

  /** Images to display different visibilities of operations. */
  protected static Image[] operationImages;

  // Loading of the images, indexed as by visibilityToIndex
  static {

    // The index must match visibilityToIndex: 0 public, 1 protected, 2 private, 3 any other value.
    attributeImages = new Image[4];
    attributeImages[0] = ImageLoader.getImage("object/attribute_public.gif");
    attributeImages[1]  = ImageLoader.getImage("object/attribute_protected.gif");
    attributeImages[2] = ImageLoader.getImage("object/attribute_private.gif");
    attributeImages[3] = ImageLoader.getImage("object/attribute_implementation.gif");

    operationImages = new Image[4];
    operationImages[0] = ImageLoader.getImage("object/operation_public.gif");
    operationImages[1] = ImageLoader.getImage("object/operation_protected.gif");
    operationImages[2] = ImageLoader.getImage("object/operation_private.gif");
    operationImages[3] = ImageLoader.getImage("object/operation_implementation.gif");

  }

  /** Constructor for the visual component. */
  ObjClassVC(ObjDrawArea drawArea, ObjClassPositionT classPosition) {
    super(drawArea);
    editor = drawArea.editor;
    this.classPosition = classPosition;
    this.objClass = classPosition.objClass;
    resizeOn = false;
    resizeDirection = -1;
  }

  /** Returns a reference to the class position the VC is associated to. */
  public ObjClassPositionT getClassPositionT() {
    return classPosition;
  }

  /** Returns a reference to the class the class position is associated to. */
  public ObjClassT getObjectClassT() {
    return objClass;
  }

  /** Deletes an object class.
      Performes the deletion under the model. */
  public void delete() {
    objClass.model.deleteClass(objClass);
  }

  /** Hides an object class by telling the VC data counterpart. */
  public void hide() {
    classPosition.hide();
  }

  /** Copies an object class by telling the VC data counterpart. */
  public void copy() {
    classPosition.copy();
  }

  public void selectVisited(){
    if (objClass.visited == true)
      setSelected(true);
 }

  /** Checks if the VC is contained into a given rectangle. */
  public boolean isInRectangle(Rectangle rectangle) {
    // Only the top-left corner is tested, so a class counts as inside the rectangle when that
    // corner is inside, even if the rest of the box extends past it.
    return rectangle.contains(classPosition.x, classPosition.y);
  }

  /** Checks if the VC belongs to the current module. */
  public boolean isInCurrentModule() {
    return (classPosition.module).equals(drawArea.getModule());
  }

  /** Returns the smallest rectangle that is bounding the VC. */
  public Rectangle boundingBox() {
    return new Rectangle(classPosition.x, classPosition.y, classPosition.width, classPosition.height);
  }

  /** Adjusts the size of the VC to the content. */
  public void optimize(Graphics graphics) {

    // Initialization to the size of the name
    int width = graphics.getFontMetrics(ObjEditorSettings.BOLD_FONT).stringWidth(objClass.name);

    FontMetrics fm = graphics.getFontMetrics(ObjEditorSettings.NORMAL_FONT);
    Enumeration enumeration;
    int numRows = 0;
    
    // Size of attributes
    for (enumeration = objClass.attributes.elements();enumeration.hasMoreElements();){
      ObjAttributeT attribute = (ObjAttributeT)enumeration.nextElement();
      // The name and type are measured joined with no separator, so the width ignores any text
      // drawn between them.
      String attrString = attribute.name + attribute.type.name;
      if (fm.stringWidth(attrString) > width)
        width = fm.stringWidth(attrString);
      numRows++;
    }

    // Size of operations
    for (enumeration = objClass.operations.elements();enumeration.hasMoreElements();){
      ObjOperationT operation = (ObjOperationT)enumeration.nextElement();
      String opString = operation.name + "(";
      ObjParameterT parameter;
      // An operation f with parameters a:int and b:int and return type void is measured as
      // "f(a:int,b:int):void". The comma goes only between parameters.
      for (Enumeration pLst = operation.parameters.elements();pLst.hasMoreElements();) {
	parameter = (ObjParameterT)pLst.nextElement();
	opString = opString + parameter.name + ":" + parameter.type.name;
	if (pLst.hasMoreElements())
	  opString = opString + ",";
      }
      opString = opString + "):" + operation.returnType.name;
      if (fm.stringWidth(opString) > width)
        width = fm.stringWidth(opString);
      numRows++;
    }

    classPosition.width = width + 20;
    // There is one row per attribute and operation plus two more. With 3 attributes, 2 operations
    // and a font height of 12, the height is (5+2)*12 = 84. An empty class is 2 rows high.
    classPosition.height = (numRows+2) * (fm.getHeight());
  }

  /** Collapses the VC. */
  public void collapse(Graphics graphics) {
    FontMetrics fm = graphics.getFontMetrics(ObjEditorSettings.BOLD_FONT);

    int width = fm.stringWidth(objClass.name);

    classPosition.width = width + 20;
    // The collapsed box is one bold text line plus 3 px high, with 20 px of horizontal padding.
    classPosition.height = fm.getHeight() + 3 ;
  }

  /** Checks if the mouse is over a resize area (corner or side).
      The resize areas are the corners, the middle of each sides and 
      a few pixels border inside the class position.
      Resize directions: 1 top left, 2 top right, 3 bottom left, 4 bottom right,
      5 top side, 6 right side, 7 bottom side, 8 left side. */
  public int getResizePointer(int x,int y) {

    // Besides returning the cursor, this sets resizeOn and resizeDirection, which mouseDrag reads.
    // It must run before a drag starts, or the drag uses the previous hover state. It returns -1,
    // which is not a Cursor constant, when the point is on no resize area.
    int cursor = 0;

    int cpX = classPosition.x;
    int cpY = classPosition.y;
    int cpW = classPosition.width;
    int cpH = classPosition.height;
    // Each hot zone is 7 px. For a class at (100,50) sized 120x80, the top-left corner covers x
    // 100..106 and y 50..56, and the top side covers x 107..212. Sides get a negative extent, so
    // they never match, when the box is under 14 px in that direction.
    int size = 7;

    Rectangle topLeft = new Rectangle(cpX , cpY , size, size);
    Rectangle topRight = new Rectangle(cpX + cpW - size, cpY , size , size);
    Rectangle bottomLeft = new Rectangle(cpX , cpY + cpH - size, size, size);
    Rectangle bottomRight = new Rectangle(cpX + cpW - size, cpY + cpH - size, size, size);
    Rectangle topSide = new Rectangle(cpX + size, cpY, cpW - 2 * size, size);
    Rectangle rightSide = new Rectangle(cpX + cpW - size , cpY + size, size , cpH - 2 * size);
    Rectangle bottomSide = new Rectangle(cpX + size , cpY + cpH - size, cpW - 2 * size, size);
    Rectangle leftSide = new Rectangle(cpX , cpY + size, size , cpH - 2 * size);

    if (topLeft.contains(x,y)) {
      cursor = Cursor.NW_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 1;
    } else if (topRight.contains(x, y)){
      cursor = Cursor.NE_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 2;  
    } else if (bottomLeft.contains(x, y)){
      cursor = Cursor.SW_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 3;  
    } else if (bottomRight.contains(x, y)){
      cursor = Cursor.SE_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 4;
    } else if (topSide.contains(x, y)){
      cursor = Cursor.N_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 5;
    } else if (rightSide.contains(x, y)){
      cursor = Cursor.E_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 6;
    } else if (bottomSide.contains(x, y)){
      cursor = Cursor.S_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 7;
    } else if (leftSide.contains(x, y)){
      cursor = Cursor.W_RESIZE_CURSOR;
      resizeOn = true;
      resizeDirection = 8;
    } else {
      cursor = -1;
      resizeOn = false;
      resizeDirection = -1;
    }

    return cursor;

  }

  /** Converts a string visibility into an appropriate constant integer. */
  protected int visibilityToIndex(String visibility) {
    // Any string that is not exactly one of the three names, case included, maps to 3.
    if (visibility.equals("public")) {
      return 0;
    } else if (visibility.equals("protected")) {
      return 1;
    } else if (visibility.equals("private")) {
      return 2;
    } else {
      return 3;
    }
  }

  /**
   * Depending on the type, paints the ClassView as a class or an Frameworkwork Interface
   */
  public void paint(Graphics g) {
	  // Only the exact type "FrameworkInterface" gets the interface look, and a null type is
	  // painted as a class here.
	  if ("FrameworkInterface".equals(objClass.type))
		  paintFrameworkInterface(g);
	  else paintClass(g);
  }
  
 /** 
  * Paints an OCI Class View
  */
public void paintFrameworkInterface(Graphics g) {
    int x = classPosition.x;
    int y = classPosition.y;   
    int w = classPosition.width;
    int h = classPosition.height;
    int rowSize = 16; 
    int colSize = 16;
    ObjClassT objClass = classPosition.objClass;

    // create() clips to the class box and moves the origin to (x,y). Translating back by (-x,-y)
    // lets the code draw in diagram coordinates while keeping the clip.
    Graphics gl = g.create(x, y, w, h);
    gl.translate(-x, -y);
    
    bfm = gl.getFontMetrics(ObjEditorSettings.BOLD_FONT);
    nfm = gl.getFontMetrics(ObjEditorSettings.NORMAL_FONT);

    // Area of the display inside the media (border borders)
    gl.setColor(selected ? ObjEditorSettings.SELECT_COLOR : new Color(153,255,153));
    gl.fillRect(x,y,w,h);
    
    // Contour
    gl.setColor(ObjEditorSettings.DRAW_COLOR);
    gl.drawRect(x,y,w - 1, h - 1);
    
    gl.setFont(ObjEditorSettings.BOLD_FONT);
	gl.drawString(objClass.name, (x + 6), y+ nfm.getAscent() + (h/2) - 9);
	gl.dispose();
 }

 /** 
  * Paints the Class View
  */
 public void paintClass(Graphics g) {
    int x = classPosition.x;
    int y = classPosition.y;   
    int w = classPosition.width;
    int h = classPosition.height;
    int classname_dy = 0;
    int rowSize = 16; 
    int colSize = 16;
    int width = classPosition.width / 2 ;
    int d = 20;
    int dx = x + width + classPosition.width / 10;
    int dy1 = classPosition.y - d / 2;
    ObjClassT objClass = classPosition.objClass;    
    

    // Designs and draw a shadow
    g.setColor(Color.black);
    // The shadow is drawn on the unclipped graphics, 2 px down and right, before the clipped
    // context exists. That way it stays visible beyond the box.
    g.fillRect(x + 2, y + 2, w, h);
    
    // Draw the Class
    Graphics2D gl = (Graphics2D) g.create(x, y, w, h);
    gl.translate(-x, -y);
    
    bfm = gl.getFontMetrics(ObjEditorSettings.BOLD_FONT);
    nfm = gl.getFontMetrics(ObjEditorSettings.NORMAL_FONT);

    // Area of the display inside the media (border borders)
    gl.setColor(selected ? ObjEditorSettings.SELECT_COLOR : ObjEditorSettings.CLASS_COLOR);
    gl.fill(new Rectangle2D.Double(x,y,w,h));
    
    // Contour
    gl.setColor(ObjEditorSettings.DRAW_COLOR);
    gl.draw(new Rectangle2D.Double(x,y,w - 1, h - 1));
    
    // Plots the indicators graphs (attributes, operations) and their contour
    int l = w /4;
    int c = h /5;
    int dx_box = x - l/2;
    int dy_box = y ;
    
    // take a capture of the graphic, like an area with graphic object (x+l/2, y)
    Graphics2D gl2 = (Graphics2D) g.create(dx_box, y, w, h);
    gl2.translate(-dx_box, -y);
    gl2.setColor(selected ? ObjEditorSettings.SELECT_COLOR : ObjEditorSettings.CLASS_COLOR);

    // draw attributes box and operations box 
    gl2.fill(new Rectangle2D.Double(dx_box, y  + c, l,c)); 
    gl2.fill(new Rectangle2D.Double(dx_box, y + 3 * c, l, c));
    
    gl2.setColor(ObjEditorSettings.DRAW_COLOR);
    gl2.draw(new Rectangle2D.Double(dx_box, y + c, l, c));
    gl2.draw(new Rectangle2D.Double(dx_box, y + 3 * c, l, c));
    
    // A ParameterizedClass moves its stereotype and name down 10 px.
    if("ParameterizedClass".equals(objClass.type))
      {
	classname_dy += 10;
      }
    
      // draw the name of the class in the middle of box
      gl.setFont(ObjEditorSettings.NORMAL_FONT);
      // if the stereotype exists 
      if (objClass.stereotype.length() > 0) {
	String stereotype = "<<" + objClass.stereotype + ">>";
	gl.drawString(stereotype, x + (w - nfm.stringWidth(stereotype)) / 2, classname_dy + y + h / 2 + nfm.getAscent());
	// When a stereotype is shown, the name is pushed down one ascent so the two lines do not
	// overlap.
	classname_dy += nfm.getAscent();
      }
      
      gl.setFont(ObjEditorSettings.BOLD_FONT);
      gl.drawString(objClass.name, x + (w - bfm.stringWidth(objClass.name)) / 2, classname_dy + y + h / 2 + nfm.getAscent());


      
    /**** Dessin des interfaces ****/
    //maximum width of the name of the interface
    int wmaxItf = 0;
    String interfaceName;
    int wItf; 
    
    for (Enumeration names = objClass.interfaces.elements();names.hasMoreElements();) {
      interfaceName = (String)names.nextElement();
      wItf = nfm.stringWidth(interfaceName);
      if (wmaxItf < wItf)
	wmaxItf = wItf;
    }

    // Interface lines are spaced h/3 apart, starting one step below the top. With h=80 they fall
    // at y+26, y+52 and y+78. From the fourth interface on they lie below y+h and are clipped
    // away.
    int d_Itf = h/3;
    int numItf = 1;
    
    int dx_itf = x + w;
    int dy_itf = y;
    // create a graphic item for the interface zone
        // take a capture of the graphic, like an area with graphic object (dx+l/2, dy)
    Graphics2D gl3 = (Graphics2D) g.create(dx_itf, y, l+wmaxItf, h);
    gl3.setFont(ObjEditorSettings.NORMAL_FONT);
    gl3.translate(-dx_itf, -y);
    
    gl3.setColor(ObjEditorSettings.DRAW_COLOR);
    
    for (Enumeration names = objClass.interfaces.elements();names.hasMoreElements();) {
      interfaceName = (String)names.nextElement();
      
      // Draw the model of a line of interface
      gl3.drawLine(dx_itf,y + d_Itf * numItf, dx_itf + l, y + d_Itf * numItf);
      gl3.drawString(interfaceName,dx_itf + (l + nfm.stringWidth(interfaceName)) / 4, y + d_Itf * numItf +  nfm.getHeight() );
      //Draw the indicator of the interface
      gl3.setColor(selected ? ObjEditorSettings.SELECT_COLOR : ObjEditorSettings.CLASS_COLOR);
      // The 12 px circle is centred vertically on the interface line by the -6 offset.
      gl3.fillOval(dx_itf + l,y + d_Itf * numItf - 6,12 , 12);
      
      gl3.setColor(ObjEditorSettings.DRAW_COLOR);
      gl3.drawOval(dx_itf + l,y + d_Itf * numItf - 6 ,12 , 12);
      

      numItf++;
    }
    gl3.dispose();
    gl2.dispose();
    gl.dispose();
  }
  
  /** Checks if a point 'p' is contained inside the VC. */
  public boolean	isClicked(int x, int y) {
    // The bounds are inclusive, so a click on the right or bottom edge pixel also counts.
    return ( (x >= (classPosition.x))
	     && (x <= (classPosition.x + classPosition.width))
	     && (y >= (classPosition.y))
	     && (y <= (classPosition.y + classPosition.height)) ) ;
  }

  /** This method is called when a mouse button is pressed.
      It cares of the Add... mode.  
      If a right-click is done on an object class, the class popup menu
      will be shown.
      If a double-click is done on an object class, the class specification form will be shown.
      Otherwise it possibly selects/deselects the class. */
  public void mouseDown(MouseEvent event, int x, int y) {
    // Each add mode takes two clicks. The first stores this class as firstClassPosition and sets
    // firstKnown. The second stores secondClassPosition, leaves the mode, clears firstKnown and
    // creates the relation.
    if (drawArea.addingAssoc) {
      if (drawArea.firstKnown == true) {   
	drawArea.secondClassPosition = classPosition;
	drawArea.addingAssoc = false;
	drawArea.firstKnown = false;
	drawArea.addAssoc();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      }

    } else if (drawArea.addingAggreg) {
      
      if (drawArea.firstKnown == true) {   
	drawArea.secondClassPosition = classPosition;
	drawArea.addingAggreg = false;
	drawArea.firstKnown = false;
	drawArea.addAggreg();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      }
    } else if (drawArea.addingInherit) {
      
      if (drawArea.firstKnown == true) {   
	drawArea.secondClassPosition = classPosition;
	drawArea.addingInherit = false;
	drawArea.firstKnown = false;
	drawArea.addInherit();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      }
    } else if (drawArea.addingControlFlow) {
      
      if (drawArea.firstKnown == true) {   
	drawArea.secondClassPosition = classPosition;
	drawArea.addingControlFlow = false;
	drawArea.firstKnown = false;
	drawArea.addControlFlow();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      }
    } else if (drawArea.addingHangingClass) {
      
      // This mode waits for relationToDescribeKnown rather than firstKnown. Either way this class
      // becomes the describing class, and only the known-relation branch creates it and leaves the
      // mode.
      if (drawArea.relationToDescribeKnown == true) {   
	drawArea.describingClassPosition = classPosition;
	drawArea.addingHangingClass = false;
	drawArea.firstKnown = false;
	drawArea.addHangingClass();
      } else {
	drawArea.describingClassPosition = classPosition;
	drawArea.describingClassKnown = true;
	drawArea.firstKnown = true;
      }
     
    } else {
      // A right click only opens the popup and leaves the selection unchanged.
      if ((event.getModifiers() & InputEvent.BUTTON3_MASK) > 0) {
	drawArea.classPopupMenu.show(objClass, event.getComponent(), event.getX(), event.getY());
      } else {
	if (event.getClickCount() == 2) {
	  editor.openSpec(objClass);
	}
	dragX = classPosition.x;
	dragY = classPosition.y;
	// Every press toggles the selection. A double click therefore toggles twice: it opens the spec
	// and leaves the selection as it was.
	selected = !selected;
      }
    }
  }

  /** This method is called when a mouse button is released. */
  public void mouseUp(MouseEvent event, int x, int y) {
  }

  /** This method is called when a dragging is performed with the mouse. */
  public void mouseDrag(MouseEvent event, int x, int y) {

    int cpX = classPosition.x;
    int cpY = classPosition.y;
    int cpW = classPosition.width;
    int cpH = classPosition.height;
    // A resize never makes the box narrower than 70 px or shorter than 18 px. A drag past that
    // limit clamps the pointer and leaves the size unchanged.
    int minSize = ObjModelSettings.MINIMUM_WIDTH_CLASS;
    int minHeigth = ObjModelSettings.MINIMUM_HEIGHT_CLASS;

    if (!resizeOn) {
      // The move is by the offset from the drag origin kept by the draw area, not by the absolute
      // pointer position.
      classPosition.move(x - drawArea.dragOrgX,
			 y - drawArea.dragOrgY);
    } else {
      
      if (resizeDirection == 1) { // top left
	if (x>=(cpX+cpW-minSize))
	  x = cpX+cpW-minSize;
	else {
	  // With cpX=100, cpW=120 and dragOrgX=100, dragging to x=90 gives cpW=130 and cpX=90, so the
	  // right edge stays at 220.
	  cpW = cpW - (x - drawArea.dragOrgX);  
	  cpX = x;
	}
	
	if (y>=(cpY+cpH-minHeigth))
	  y = cpY+cpH-minHeigth;
	else {
	  cpH = cpH - (y -drawArea.dragOrgY) ;
	  cpY = y;
	}   
      } else if (resizeDirection == 2) { // top right
	if (x <= cpX + minSize)
	  x = cpX + minSize;
	else
	  cpW = cpW + (x - drawArea.dragOrgX);
	
	if (y >= cpY + cpH - minHeigth)
	  y = cpY + cpH - minHeigth;
	else {
	  cpH = cpH - (y - drawArea.dragOrgY);
	  cpY = y;
	}   

      } else if (resizeDirection == 3) { // bottom left
	
	if (x>=(cpX+cpW-minSize))
	  x = cpX + cpW - minSize;
	else {
	  cpW = cpW -(x - drawArea.dragOrgX) ;
	  cpX = x;
	}
	
	if (y <= cpY + minHeigth)
	  y = cpY + minHeigth;
	else 
	  cpH = cpH + (y - drawArea.dragOrgY) ;
	
      } else if (resizeDirection == 4) { // bottom right
	
	if (x <= cpX + minSize)
	  x = cpX + minSize;
	else
	  cpW = cpW + (x - drawArea.dragOrgX) ;
	
	if (y <= cpY + minHeigth)
	  y = cpY + minHeigth;
	else 
	  cpH = cpH + (y-drawArea.dragOrgY);
	
      } else if (resizeDirection == 5) { // top side
	
	if (y >= cpY + cpH - minHeigth)
	  y = cpY + cpH - minHeigth;
	else  { 
	  cpH = cpH - (y - drawArea.dragOrgY) ;
	  cpY = y;
	}

      } else if (resizeDirection == 6) { // right side
	
	if (x <= cpX + minSize)
	  x = cpX+minSize;
	else
	  cpW = cpW + (x- drawArea.dragOrgX) ;

      } else if (resizeDirection == 7) { // bottom side

	if (y <= cpY + minHeigth)
	  y = cpY + minHeigth;
	else 
	  cpH = cpH + (y - drawArea.dragOrgY) ;

      } else if (resizeDirection == 8) { // left side
	
	if (x >= cpX + cpW - minSize)
	  x = cpX + cpW - minSize;
	else {
	  cpW = cpW - (x - drawArea.dragOrgX) ;  
	  cpX = x;
	}
      }
      // The new bounds are applied in one call, after both axes are clamped.
      classPosition.resize(cpX, cpY, cpW, cpH);
    }
  }

}
