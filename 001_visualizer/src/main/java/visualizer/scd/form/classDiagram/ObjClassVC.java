package visualizer.scd.form.classDiagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;

import visualizer.scd.data.object.ObjAttributeT;
import visualizer.scd.data.object.ObjClassPositionT;
import visualizer.scd.data.object.ObjClassT;
import visualizer.scd.data.object.ObjEditorSettings;
import visualizer.scd.data.object.ObjModelSettings;
import visualizer.scd.data.object.ObjOperationT;
import visualizer.scd.data.object.ObjParameterT;
import visualizer.scd.image.ImageLoader;

/**
 *  ObjClassVC is a viewer of ObjClassPositionT
 */
public class ObjClassVC extends ObjEntityVC { 

  protected int dragX, dragY; 
  protected int orgX, orgY;

  // on: when mouse dragging on the outline of this class
  protected boolean resizeOn;

  // resize direction
  // 1: topLeft   3: bottomLeft   5: top     7: bottom
  // 2: topRight  4: bottomRight  6: right   8: left
  protected int resizeDirection;

  protected ObjEditor editor;

  protected ObjClassPositionT classPosition;
  protected ObjClassT objClass;

  protected static Image[] attributeImages;
  protected static Image[] operationImages;
  static {
    attributeImages = new Image[4];
    attributeImages[0] = ImageLoader.getImage("object/attribute_public.gif");
    attributeImages[1] = ImageLoader.getImage("object/attribute_protected.gif");
    attributeImages[2] = ImageLoader.getImage("object/attribute_private.gif");
    attributeImages[3] = ImageLoader.getImage("object/attribute_implementation.gif");
    operationImages = new Image[4];
    operationImages[0] = ImageLoader.getImage("object/operation_public.gif");
    operationImages[1] = ImageLoader.getImage("object/operation_protected.gif");
    operationImages[2] = ImageLoader.getImage("object/operation_private.gif");
    operationImages[3] = ImageLoader.getImage("object/operation_implementation.gif");
  }

  //uml 객체 옆에 속성, 메소드 대공간 표시(클릭시 표시해주도록 하기위해)
  protected boolean viewChk=false;
  
  //새로운 uml객체 추가시 높이 기억하도록 
  protected int imsi;
  
  //첫 초기화를 위해
  protected int firstChk=0;
 
  //uml 각개체의 시작위치를 설정하기 위해
  public static int cnt=0;
  
  /**
   * Constructor
   *
   * @param area it contains this ClassVC object
   */
  ObjClassVC(ObjDrawArea area, ObjClassPositionT classPosition) {
    super(area);
	editor = area.editor;
    this.classPosition = classPosition;
    objClass = classPosition.objClass;
    resizeOn = false;
    resizeDirection = -1;
    // Starts at the collapsed height of 30, the same value a double click restores.
    this.classPosition.height=30;
    
    //새로운 uml객체 추가시 높이 기억하도록
    imsi=100;
  }

  public ObjClassPositionT getClassPositionT() { return classPosition; }

  public ObjClassT getObjectClassT() { return objClass; }
  
  /**
   * delete this class from its model
   */
  public void delete() {
    objClass.model.deleteClass(objClass);
  }

  public void hide() {
  	classPosition.hide();
  }
  
  public void copy() {
  	classPosition.copy();
  }
  /**
   * check if visited.
   * if visited, set selected.
   */
  public void selectVisited() {
    if (objClass.visited)
      setSelected(true);
  }

  /**
   * check if this class is in the rectangle
   */
  public boolean isInRectangle(Rectangle r) {
    // Only the top-left corner is tested, so a class counts as inside once that point is in r.
    return r.contains(classPosition.x, classPosition.y);
  }

  /**
   * check if this class's package is the same as current module.
   *
   * @return true when the packages are equal.
   */
  public boolean isInCurrentModule() {
    // classPosition.module must not be null.
    return  this.classPosition.module.equals(drawArea.getModule()); 
  }

  /**
   * get bounding box of this class
   */
  public Rectangle boundingBox() {
    return new Rectangle(classPosition.x, classPosition.y, 
                         classPosition.width, classPosition.height);
  }

  /**
   * make class width and height optimized.
   */
  public void optimize(Graphics g) {
    int width;
    int cnt=0;
    String text;
    ObjAttributeT a;
    ObjOperationT o;
    width=g.getFontMetrics(ObjEditorSettings.BOLD_FONT).stringWidth(objClass.name);
    FontMetrics nfm=g.getFontMetrics(ObjEditorSettings.NORMAL_FONT);
    Enumeration enumeration=objClass.attributes.elements();
    while (enumeration.hasMoreElements()) {
      a=(ObjAttributeT)enumeration.nextElement();
      text=a.name+a.type.name;
      if (nfm.stringWidth(text)>width)
        width=nfm.stringWidth(text);
      cnt++;    
    }
    enumeration=objClass.operations.elements();
    while (enumeration.hasMoreElements()) {
      ObjParameterT p;
      o=(ObjOperationT)enumeration.nextElement();
      text=o.name+""; 
      Enumeration enumeration2=o.parameters.elements();	
      while (enumeration2.hasMoreElements()) {
	    p=(ObjParameterT)enumeration2.nextElement();
		// Builds each operation label as name, then name:type parameters joined by ",", then
		// :returnType, the same form paintClass draws.
		text+=p.name+":"+p.type.name;
		// 매개변수를 ","로 구분
		if(enumeration2.hasMoreElements()){
			text+=",";
		}
      }
      text+=":"+o.returnType.name;
      if (nfm.stringWidth(text)>width)
  	width=nfm.stringWidth(text);
      cnt++;
    }    
    classPosition.width=width+20;
    // The height allows one line per member plus two more. For example, a 15-pixel line height
    // with three members gives 75. The width adds 20 pixels of padding to the widest text.
    classPosition.height=nfm.getHeight()*(cnt+2);
  }

  /**
   * make height of the class minimzed (collapse)
   */
  public void collapse(Graphics g) {
    FontMetrics bfm=g.getFontMetrics(ObjEditorSettings.BOLD_FONT);
    int width=bfm.stringWidth(objClass.name);
    classPosition.width=width+20;
    // The collapsed box fits only the bold class name, plus 3 pixels.
    classPosition.height=bfm.getHeight()+3;
  }
  
  /**
   * check if resizing or not. if so, return the cursor type for the resize direction,
   * and set resizeOn to true and resizeDirection to the direction number.
   * otherwise return -1.
   */
  public int getResizePointer(int x, int y) {
    int ax = classPosition.x, ay = classPosition.y;
    int w = classPosition.width, h = classPosition.height;
    int size = 7;
    Rectangle r1, r2, r3, r4, r5, r6, r7, r8;

    // top left, top right, bottom left, bottom right
    r1 = new Rectangle(ax, ay, size, size);
    r2 = new Rectangle(ax+w-size, ay, size, size);
    r3 = new Rectangle(ax, ay+h-size, size, size);
    r4 = new Rectangle(ax+w-size, ay+h-size, size, size);

    // top, right, bottom, left
    r5 = new Rectangle(ax+size, ay, w-(2*size), size);
    r6 = new Rectangle(ax+w-size, ay+size, size, h-(2*size));
    r7 = new Rectangle(ax+size, ay+h-size, w-(2*size), size);
    r8 = new Rectangle(ax, ay+size, size, h-(2*size));
    
    // Corners are tested before edges, so each 7 by 7 corner square wins over the edge strips that
    // border it.
    if (r1.contains(x, y)) {
      resizeOn = true; resizeDirection = 1;
      return Frame.NW_RESIZE_CURSOR;
    } else if (r2.contains(x, y)) {
      resizeOn = true; resizeDirection = 2;
      return Frame.NE_RESIZE_CURSOR;
    } else if (r3.contains(x, y)) {
      resizeOn = true; resizeDirection = 3;
      return Frame.SW_RESIZE_CURSOR;
    } else if (r4.contains(x, y)) {
      resizeOn = true; resizeDirection = 4;
      return Frame.SE_RESIZE_CURSOR;
    } else if (r5.contains(x, y)) {
      resizeOn = true; resizeDirection = 5;
      return Frame.N_RESIZE_CURSOR;
    } else if (r6.contains(x, y)) {
      resizeOn = true; resizeDirection = 6;
      return Frame.E_RESIZE_CURSOR;
    } else if (r7.contains(x, y)) {
      resizeOn = true; resizeDirection = 7;
      return Frame.S_RESIZE_CURSOR;
    } else if (r8.contains(x, y)) {
      resizeOn = true; resizeDirection = 8;
      return Frame.W_RESIZE_CURSOR;
    }
    resizeOn = false; resizeDirection = -1;
    return -1;
  }

  // ------------------------------------------------------
  //  versions for graphic window
  // ------------------------------------------------------

  protected int visibilityToIndex(String v) {
    // v must not be null, because equals is called on it.
    if (v.equals("public")) return 0;
    else if (v.equals("protected")) return 1;
    else if (v.equals("private")) return 2;
    else return 3;
  }

  // nothing happens on mouse up
  public void mouseUp(MouseEvent e, int x, int y) { }

  /**
   * distinguish class type, and draw.
   */
  public void paint(Graphics g) {
    // The constant is on the left so a null type falls through to paintClass, which paints it as
    // a class.
    if ("FrameworkInterface".equals(objClass.type))
      paintFrameworkInterface(g);
    else
      paintClass(g);
  }

  /**
   * draw frameworkInterface
   */
  public void paintFrameworkInterface(Graphics g) {
    int ax = classPosition.x, ay = classPosition.y;
    int w = classPosition.width, h = classPosition.height;
    int w2 = 16;
    int indent = 16;
    ObjClassT objClass = classPosition.objClass;

    Graphics g2 = g.create(ax, ay, w, h);
	g2.translate(-ax, -ay); 
	bfm=g2.getFontMetrics(ObjEditorSettings.BOLD_FONT);
    nfm=g2.getFontMetrics(ObjEditorSettings.NORMAL_FONT);

    // draw rectangle and the background
	g2.setColor(selected ? 
                ObjEditorSettings.SELECT_COLOR : new Color(153, 255, 153));
    g2.fillRect(ax, ay, w, h);
    g2.setColor(ObjEditorSettings.DRAW_COLOR);
    g2.drawRect(ax, ay, w-1, h-1);

    // class name
    g2.setFont(ObjEditorSettings.BOLD_FONT);

    g2.drawString(objClass.name, 
	      ax+6, ay+nfm.getAscent()+(h/2)-9);
    g2.dispose();
  }

  /**
   * draw "class" uml object
   */
  public void paintClass(Graphics g) {	
	  //각 다이어그램 객체별 초기 위치정하기
	  if(firstChk==0){
		  // Initial placement runs once per instance, guarded by firstChk, and sets only y. It
		  // uses the static cnt, which is shared by every ObjClassVC, so it stacks classes in the
		  // order they are first painted. For example, cnt 0 gives 20, cnt 1 gives 50, cnt 4 gives
		  // 90 and cnt 5 gives 120.
		  this.classPosition.y=cnt/4*70+20;
		  if(cnt%2==1){
			this.classPosition.y+=30;  
		  }

		  cnt++;
		 
	  }
	  int ax = classPosition.x, ay = classPosition.y;
	  int w = classPosition.width, h = classPosition.height;
	  int h2 = 0, indent = 16, y2 = 16,w2=classPosition.width/2,h3=20;
	  //uml객체에 따라 ParamterizedClass의 점선을 위치시키기 위해 변수 하나더 선언
	  int px = ax+w2+classPosition.width/10,py = classPosition.y-h3/2;
	  
	  ObjClassT objClass = classPosition.objClass;

	  //일단 한번만 위치만해놓고 개별적으로 움직일 수 있도록
	  if(firstChk==0){
		  // Pushes the first-paint position into classPosition, then bumps firstChk so later
		  // paints keep whatever the user moves or resizes to.
		  classPosition.resize(ax,ay,w,h);
		  firstChk++;
	  }
	  //그림자 표현위해
	  g.setColor(Color.black);
	  // The shadow is drawn on the unclipped g, offset 2 pixels right and down, so it shows past
	  // the box edge.
	  g.fillRect(ax+2,ay+2,w,h);
	 
	  // The copy is clipped to the class box and translated back, so drawing uses diagram
	  // coordinates and nothing spills outside the box.
	  Graphics2D g2 = (Graphics2D)g.create(ax, ay, w, h);
	  g2.translate(-ax, -ay);
	  bfm = g2.getFontMetrics(ObjEditorSettings.BOLD_FONT);
	  nfm = g2.getFontMetrics(ObjEditorSettings.NORMAL_FONT);

	  // draw rectangle and the background
	  g2.setColor(selected ? 
			  ObjEditorSettings.SELECT_COLOR : ObjEditorSettings.CLASS_COLOR);
	  g2.fill(new Rectangle2D.Double(ax, ay, w, h));
	  g2.setColor(ObjEditorSettings.DRAW_COLOR);
	  g2.draw(new Rectangle2D.Double(ax, ay, w-1, h-1));

	   //parameterized class의 점선 부분 그려주기위해
	   if("ParameterizedClass".equals(objClass.type)) {
		   // Pushes the header text down 10 pixels so it clears the dashed box that overlaps the
		   // top edge.
		   h2 += 10;
	   }
	   // write class stereotype
	   g2.setFont(ObjEditorSettings.NORMAL_FONT);
	   if (objClass.stereotype.length() > 0) {
		   String stereo = "<<" + objClass.stereotype + ">>";
		   g2.drawString(stereo, ax+(w-nfm.stringWidth(stereo))/2, ay+h2+ nfm.getAscent());
		   // write class name

		   h2 += nfm.getAscent();
		   g2.drawString(objClass.name, 
			   ax+(w-nfm.stringWidth(objClass.name))/2, ay+h2+nfm.getAscent());
	   } else {
		   g2.drawString(objClass.name, 
			   ax+(w-nfm.stringWidth(objClass.name))/2, ay+h2+nfm.getAscent());
	   }
	   
	   h2 += nfm.getHeight();

	   int k = 0;
	   
	   if (viewChk) { //attribute viewing
		   g2.draw(new Line2D.Double(ax, ay+h2, ax+w-1, ay+h2));
	
		   // write attributes
		   g2.setFont(ObjEditorSettings.NORMAL_FONT);
		   Enumeration enumeration = objClass.attributes.elements();
		   ObjAttributeT a;
		   Image img;
		   while (enumeration.hasMoreElements()) {
			   // find visibility (follow UML notation)
			   a = (ObjAttributeT)enumeration.nextElement();
			   // visibilityToIndex returns only 0 to 3, so it always fits the four-entry image
			   // arrays. Any visibility other than public, protected or private uses index 3.
			   img = attributeImages[visibilityToIndex(a.visibility)];
			   String text;
			   if (a.stereotype.length() > 0) {
				   text = "<<" + a.stereotype + ">> " + a.name ;
			   } else {
				   text = a.name ;
			   }
			   text += " : " + a.type.name;
			   if (a.initValue.length() > 0) {
				   text += " = " + a.initValue;
			   }
			   // Icons are placed 6 pixels below each row's top, while text sits on the row's
			   // baseline at (k+1) line heights.
			   g2.drawImage(img, ax+4, ay+h2+k*nfm.getHeight()+6, null);
			   g2.drawString(text, ax+indent+4, ay+h2+(k+1)*nfm.getHeight());
			   k++;
		   }
		   // An empty attribute list still gets a 5-pixel gap so the two separator lines do not
		   // meet.
		   if (k == 0) h2 += 5;
		   h2 += k*nfm.getHeight()+6;
		   g2.draw(new Line2D.Double(ax, ay+h2, ax+w-1, ay+h2));
		   // write operations
		   
		   k = 0;
		   Enumeration enumeration2 = objClass.operations.elements();
		   ObjOperationT o;
		   while (enumeration2.hasMoreElements()) {
			   // find visibility
			   o = (ObjOperationT)enumeration2.nextElement();
			   img = operationImages[visibilityToIndex(o.visibility)];
			   String text;
			   if (o.stereotype.length() > 0) {
				   text = "<<" + o.stereotype + ">> " + o.name ;
			   } else {
				   text = o.name ;	
			   }
			   text += "";
			   ObjParameterT p;
			   Enumeration enumeration3=o.parameters.elements();
			   // append parameters as name:type, separated by ","
			   while(enumeration3.hasMoreElements()) {
			   	     p=(ObjParameterT)enumeration3.nextElement();
			   	     text+=p.name+":"+p.type.name;
					 if(enumeration3.hasMoreElements()){
						 text+=",";
					 }
			   }
			   // find return type
			   text += ":" + o.returnType.name;
			   g2.drawImage(img, ax+4, ay+h2+k*nfm.getHeight()+6, null);
			   g2.drawString(text, ax+indent+4, ay+h2+(k+1)*nfm.getHeight());
			   k++;
		   }
	   }
	   if("ParameterizedClass".equals(objClass.type)) {
		   Graphics2D g3=(Graphics2D)g.create(px,py,w2,h3);
		   g3.translate(-px,-py);
		   g3.setColor(Color.white);
		   g3.fill(new Rectangle2D.Double(px,py,w2-1,h3-1));
		   float[] fs={3.1f};
		   // Dash pattern of 3.1 pixels on and 3.1 off, starting at phase 0.
		   g3.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0f,fs,0.0f));
		   g3.setColor(ObjEditorSettings.DRAW_COLOR);
		   g3.draw(new Rectangle2D.Double(px,py,w2-1,h3-1));
		   g3.dispose();
	   }
	   g2.dispose();
  }


  /**
   * check if the given point is inside this class.
   */
  public boolean isClicked(int x, int y) {
    // The edges are inclusive, so a point exactly on the right or bottom border counts as a click.
    return (x >= classPosition.x && x <= (classPosition.x + classPosition.width) &&
	    y >= classPosition.y && y <= (classPosition.y + classPosition.height));
  }

  /**
   * this function does several things depending on the following situations.
   * (1) when a relation is being added,
   *     remember this class as the first or second end and,
   *     once both ends are known, add the relation.
   * (2) otherwise, toggle the selection of this class
   *     (a double click also opens its specification).
   * a double click always toggles showing attributes and operations.
   */
  public void mouseDown(MouseEvent e, int x, int y) {
	  // A double click toggles the attribute and operation view in every mode, before any relation
	  // handling. Expanded height comes from imsi, and collapsed height is 30, which matches the
	  // constructor.
	  if(e.getClickCount()==2){
		  //창을 열고닫을때 보여주도록
		  viewChk=!viewChk;
		  
		  //해당 uml객체의 높이를 변수로 가지고 있도록
		  if ( viewChk )
		  	  classPosition.height = imsi;
		  else
		  	  classPosition.height = 30;
	  }
    // Adding a relation takes two clicks. The first click stores this class as the first end. The
    // second click stores the second end and clears the adding flag and firstKnown before calling
    // the add method, so the next click starts fresh.
    if (drawArea.addingAssoc) {
      if (drawArea.firstKnown) {
	drawArea.secondClassPosition = classPosition;
	// set it to false because connecting is done
	drawArea.addingAssoc = false;
	drawArea.firstKnown = false;
	drawArea.addAssoc();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      }
    } else if (drawArea.addingAggreg) {
      if (drawArea.firstKnown) {	
	drawArea.secondClassPosition = classPosition;
	// set it to false because connecting is done
	drawArea.addingAggreg = false;
	drawArea.firstKnown = false;
	drawArea.addAggreg();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      } 
    } else if (drawArea.addingInherit) {
      if (drawArea.firstKnown) {	
	drawArea.secondClassPosition = classPosition;
	// set it to false because connecting is done
	drawArea.addingInherit = false;
	drawArea.firstKnown = false;
	drawArea.addInherit();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      } 
    } else if (drawArea.addingControlFlow) {
      if (drawArea.firstKnown) {	
	drawArea.secondClassPosition = classPosition;
	// set it to false because connecting is done
	drawArea.addingControlFlow = false;
	drawArea.firstKnown = false;
	drawArea.addControlFlow();
      } else {
	drawArea.firstClassPosition = classPosition;
	drawArea.firstKnown = true;
      } 
    } else if (drawArea.addingHangingClass) {
      // A hanging class keys off relationToDescribeKnown rather than firstKnown. Either way this
      // class becomes the describing class.
      if (drawArea.relationToDescribeKnown) {
	drawArea.describingClassPosition = classPosition;
	// set it to false because connecting is done
	drawArea.addingHangingClass = false;
	drawArea.firstKnown = false;
	drawArea.addHangingClass();
      } else {
	drawArea.describingClassPosition = classPosition;
	drawArea.describingClassKnown = true;
	drawArea.firstKnown = true;
      } 
    } else {
      // a right button click does not change the selection
      if ((e.getModifiers() & InputEvent.BUTTON3_MASK) > 0) return;
	  
	  if(e.getClickCount()==2) {
		editor.openSpec(objClass);
	  }
	  dragX = classPosition.x;
      dragY = classPosition.y;
      selected = !selected;
    }
  }

  /**
   * move class or resize it depending on (1)mouse position (2)resizeMode
   *
   * <pre>
   *  - get position of resized class
   *  - get width and height of resized class
   * </pre>
   */
  public void mouseDrag(MouseEvent e, int x, int y) {
    int ax = classPosition.x, ay = classPosition.y;
    int w = classPosition.width, h = classPosition.height;
    int minWidth = ObjModelSettings.MINIMUM_WIDTH_CLASS, minHeight = ObjModelSettings.MINIMUM_HEIGHT_CLASS;

    if (resizeOn) {
      if (resizeDirection == 1) {
	// Resizing never lets the box get smaller than minWidth by minHeight. When the pointer passes
	// that limit, the edge stays put and w or h is left unchanged. With ax 100, w 150 and minWidth
	// 70, the left edge stops at 180.
	if (x >= (ax+w-minWidth)) x = ax+w-minWidth;
	else { w-=(x-drawArea.dragOrgX); ax=x; }
	if (y >= (ay+h-minHeight)) y = ay+h-minHeight;
	else { h-=(y-drawArea.dragOrgY); ay=y;  }
      } else if (resizeDirection == 2) {
	if (x <= (ax+minWidth)) x = ax+minWidth;
	else w+=(x-drawArea.dragOrgX);
	if (y >= (ay+h-minHeight)) y = ay+h-minHeight;
	else { h-=(y-drawArea.dragOrgY); ay=y; }
      } else if (resizeDirection == 3) {
	if (x >= (ax+w-minWidth)) x = ax+w-minWidth;
	else { w-=(x-drawArea.dragOrgX); ax=x; }
	if (y <= (ay+minHeight)) y = ay+minHeight;
	else h+=(y-drawArea.dragOrgY);
      } else if (resizeDirection == 4) {
	if (x <= (ax+minWidth)) x = ax+minWidth;
	else w+=(x-drawArea.dragOrgX);
	if (y <= (ay+minHeight)) y = ay+minHeight;
	else h+=(y-drawArea.dragOrgY);
      } else if (resizeDirection == 5) {
	if (y >= (ay+h-minHeight)) y = ay+h-minHeight;
	else { h-=(y-drawArea.dragOrgY); ay=y; }
      } else if (resizeDirection == 6) {
	if (x <= (ax+minWidth)) x = ax+minWidth;
	else w+=(x-drawArea.dragOrgX);
      } else if (resizeDirection == 7) {
	if (y <= (ay+minHeight)) y = ay+minHeight;
	else h+=(y-drawArea.dragOrgY);
      } else if (resizeDirection == 8) {
	if (x >= (ax+w-minWidth)) x = ax+w-minWidth;
	else { w-=(x-drawArea.dragOrgX); ax=x; }
      }
      classPosition.resize(ax, ay, w, h);
	
	//uml객체의 크기가 변경이되었을떄 다시 변경된 크기를 유지하기위해서
	imsi=h;
    } else {
      // move class
      classPosition.move(x-drawArea.dragOrgX, y-drawArea.dragOrgY);	
    }
	
  }

}
