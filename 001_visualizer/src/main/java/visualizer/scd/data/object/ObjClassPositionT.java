/*
 * Holds the rectangle one class occupies in a module view and hands out the points where relation
 * lines attach to its sides. A new box either gets explicit bounds or is placed by scanning the
 * module's existing boxes for overlaps. The get*Pos methods pick the side that faces another box,
 * and the next*Pos methods spread successive points along that side from the middle outward,
 * keeping their progress in per-side offsets. updatePosition resets those offsets and the cached
 * aggregation and inheritance points, so every constructor runs it, and move and resize call the
 * module's updatePositions after changing the bounds.
 */
package visualizer.scd.data.object;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;

public class ObjClassPositionT implements ObjVisitable {
  public int x, y, width, height;
  public ObjModuleT module;
  public ObjClassT objClass;

  int leftCnt, rightCnt, topCnt, bottomCnt;
  /**
   * Distance of the last handed-out point from the middle of each side; -1 means no point has been
   * handed out since the last updatePosition.
   */
  float offsetLeft, offsetRight, offsetTop, offsetBottom;
  /**
   * One shared end point per side for all aggregations, filled on first use by getNextAggregPos.
   */
  Point aggregLeft=null, aggregRight=null, aggregTop=null, aggregBottom=null;
  /**
   * One shared end point per side for inheritances, filled on first use by getNextInheritPos, so
   * inheritance lines ending on the same side meet at one spot.
   */
  Point inheritLeft=null, inheritRight=null, inheritTop=null, inheritBottom=null;

  public ObjClassPositionT(ObjModuleT module) {
    this.module = module;
    x      = 0;
    y      = 0;
    width  = 0;
    height = 0;
    objClass = null;
    updatePosition();
  }

  public ObjClassPositionT(ObjModuleT module, int x, int y, int width, int height, ObjClassT objClass) {
    this.module = module;
    this.x      = x;
    this.y      = y;
    this.width  = width;
    this.height = height;
    this.objClass = objClass;
    updatePosition();
  }

  public ObjClassPositionT(ObjModuleT Module, ObjClassT objClass) {
  boolean tryOther = true;

    module = Module;
    // Placement starts near the top-left corner at (5,5) with the default box size.
    x      = 5;
    y      = 5;
    width  = ObjEditorSettings.CLASS_WIDTH;
    height = ObjEditorSettings.CLASS_HEIGHT;

    // move the new class below/right of every overlapping class until it fits
    while( tryOther ){

      // Each pass rescans every box against the latest candidate and the loop ends only after a
      // pass finds no overlap; Rectangle.intersects does not count boxes that merely touch.
      tryOther = false;

      for(Enumeration e  = module.classPositions.elements();
                      e.hasMoreElements(); ){
        ObjClassPositionT classPos = (ObjClassPositionT)e.nextElement();
        Rectangle r1 = new Rectangle(x, y,
                                     width, height);
        Rectangle r2 = new Rectangle(classPos.x, classPos.y,
                                     classPos.width, classPos.height);
        if(r1.intersects(r2)) {
          tryOther = true;
          // Jumps just below the overlapping box: with a 40-high box at y=5 and VERTICAL_SPACING
          // 40 the candidate becomes 5+40+40=85.
          y = classPos.y + classPos.height + ObjEditorSettings.VERTICAL_SPACING;
          // Past y 1100 the candidate wraps to the top of a new column right of the overlapping
          // box, e.g. a box at x=5 of width 100 gives x=5+100+30=135.
          if(y>1100) {
            y  = 5;
            x = classPos.x + classPos.width + ObjEditorSettings.HORIZONTAL_SPACING;
          }
          if(y>=(1500)) {
            tryOther = false;
            x  = 10;
            y  = 10;
            break;
          }
        }
      }
    }

    this.objClass = objClass;
    updatePosition();
  }

  /**
   * Equal means showing classes with the same oid; a box with no class equals only itself.
   */
  public boolean equals(Object o){
    if(this == o) return true;
    if(objClass == null || !(o instanceof ObjClassPositionT) || ((ObjClassPositionT)o).objClass == null) return false;

    return ((ObjClassPositionT)o).objClass.oid==objClass.oid;
  }

  public ObjClassPositionT copy() {
    return copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
  }

  public ObjClassPositionT copy(ObjModelT m, ObjModuleT mod){
    // The class is copied into m first (its copy also adds it to m), then a box with the same
    // bounds is registered in mod; objClass must not be null here.
    ObjClassT newClass = (ObjClassT)objClass.copy(m);

    ObjClassPositionT obj = new ObjClassPositionT(mod, x, y, width, height, newClass);

    mod.addClassPosition(obj);

    return obj;
  }

  public void hide() {
    // Only the box is passed to the module; the class in the model is not touched here.
    module.removeClassPosition(this);
  }

  /** VisitorPattern **/
  public void accept(ObjVisitorT v) {
    v.visitObjClassPosition(this);
  }


  /**************************************************************************
   resets the cached end points of assoc/aggr/inherit relations so they
   are computed again from the current position of the class
  **************************************************************************/
  public void updatePosition(){
   offsetLeft = offsetRight = offsetTop = offsetBottom = -1;
   aggregLeft = aggregRight = aggregTop = aggregBottom = null;
   inheritLeft = inheritRight = inheritTop = inheritBottom = null;
  }

  public void move(int dX, int dY){
    x += dX;
    y += dY;
    // The module is told after x and y change, so cached attachment points can be worked out again
    // for the new place.
    module.updatePositions();
  }

  public void resize(int start_x,int start_y, int current_x, int current_y){
    x = start_x;
    y = start_y;
    // current_x and current_y are stored as width and height as given, not as end coordinates.
    width = current_x;
    height = current_y;
    module.updatePositions();
  }

  /**
   * Unlike the aggregation and inheritance variants nothing is cached here, so each call moves to
   * a new spot on the chosen side.
   */
  public Point getNextAssocPos( ObjClassPositionT classPos ){

     // by default work for the LEFT/RIGHT direction unless the distance is
     // greater in the TOP/BOTTOM direction
     int distX = classPos.x + (classPos.width/2) - ( x + (width/2) );
     int distY = classPos.y + (classPos.height/2) - ( y + (height/2) );

     // Compares centre offsets: the other box counts as above when distY < -|distX|, below when
     // distY > |distX|, left when distX < -|distY|, and right in every other case, diagonal ties
     // included; a box straight 200 below gives distX 0, distY 200 and the bottom side.
     if( distX > distY && distX < -distY ) return nextTopPos();
     else if( distX < distY && distX > -distY ) return nextBottomPos();
     else if( distX < distY && distX < -distY ) return nextLeftPos();
     else return nextRightPos();
  }
  public Point getNextAggregPos( ObjClassPositionT classPos ){

     // by default work for the LEFT/RIGHT direction unless the distance is
     // greater in the TOP/BOTTOM direction
     int distX = classPos.x + (classPos.width/2) - ( x + (width/2) );
     int distY = classPos.y + (classPos.height/2) - ( y + (height/2) );

     // Same side test as getNextAssocPos; only the first call per side asks next*Pos, later calls
     // reuse that point until updatePosition clears it.
     if( distX > distY && distX < -distY ){
       if(aggregTop==null) aggregTop = nextTopPos();
       return aggregTop;
     }
     else if( distX < distY && distX > -distY ){
       if(aggregBottom==null) aggregBottom = nextBottomPos();
       return aggregBottom;
     }
     else if( distX < distY && distX < -distY ){
       if(aggregLeft==null) aggregLeft = nextLeftPos();
       return aggregLeft;
     }
     else {
       if(aggregRight==null) aggregRight = nextRightPos();
       return aggregRight;
     }
  }
  public Point getNextInheritPos( ObjClassPositionT classPos ){

     // by default work for the LEFT/RIGHT direction unless the distance is
     // greater in the TOP/BOTTOM direction
     int distX = classPos.x + (classPos.width/2) - ( x + (width/2) );
     int distY = classPos.y + (classPos.height/2) - ( y + (height/2) );

     if( distX > distY && distX < -distY ){
       if(inheritTop==null) inheritTop = nextTopPos();
       return inheritTop;
     }
     else if( distX < distY && distX > -distY ){
       if(inheritBottom==null) inheritBottom = nextBottomPos();
       return inheritBottom;
     }
     else if( distX < distY && distX < -distY ){
       if(inheritLeft==null) inheritLeft = nextLeftPos();
       return inheritLeft;
     }
     else {
       if(inheritRight==null) inheritRight = nextRightPos();
       return inheritRight;
     }
  }

  public Point nextTopPos(){
    // The first call after a reset returns the middle of the top edge and sets the offset to 0.
    if( offsetTop == -1 ){
      offsetTop = 0;
      return new Point( x+(width/2), y );
    }
    // Later calls flip the sign and widen the offset only when it is non-negative, so points
    // alternate around the middle: with width 100 the offsets run 0, +10, -10, +20, -20 and so on.
    offsetTop *= -1;
    // Once fewer than 20 pixels remain to the corner, the step is half the remaining gap, so
    // offsets approach half the width without passing it: from 40 with width 100 the next is
    // 40+(50-40)/2=45.
    if( offsetTop >= 0 )
      if (width/2-offsetTop<20)
        offsetTop += (width/2-offsetTop)/2;
      else offsetTop += 10;
    return new Point( (int)(x+(width/2)+offsetTop), y );
  }
  public Point nextBottomPos(){
    if( offsetBottom == -1 ){
      offsetBottom = 0;
      return new Point( x+(width/2), y+height );
    }
    offsetBottom *= -1;
    if( offsetBottom >= 0 )
      if (width/2-offsetBottom<20)
        offsetBottom += (width/2-offsetBottom)/2;
      else offsetBottom += 10;
    return new Point( (int)(x+(width/2)+offsetBottom), y+height );
  }
  /**
   * nextRightPos and nextLeftPos follow the same scheme along the height, moving y instead of x.
   */
  public Point nextRightPos(){
    if( offsetRight == -1 ){
      offsetRight = 0;
      return new Point( x+width, y+(height/2) );
    }
    offsetRight *= -1;
    if( offsetRight >= 0 )
      if (height/2-offsetRight<20)
        offsetRight += (height/2-offsetRight)/2;
      else offsetRight += 10;
    return new Point( x+width, (int)(y+(height/2)+offsetRight) );
  }
  public Point nextLeftPos(){
    if( offsetLeft == -1 ){
      offsetLeft = 0;
      return new Point( x, y+(height/2) );
    }
    offsetLeft *= -1;
    if( offsetLeft >= 0 )
      if (height/2-offsetLeft<20)
        offsetLeft += (height/2-offsetLeft)/2;
      else offsetLeft += 10;
    return new Point( x, (int)(y+(height/2)+offsetLeft) );
  }
}
