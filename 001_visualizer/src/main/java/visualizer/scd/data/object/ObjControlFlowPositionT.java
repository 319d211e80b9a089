/*
 * Lays out a control flow line between two class boxes in a module view. updatePosition takes an
 * end point from each box on the sides facing each other, chooses two bend points so the line runs
 * in three straight segments, and builds a small V-shaped symbol at the first box. The side,
 * recorded in direction as 1 to 4, comes from the same centre comparison as
 * ObjClassPositionT.getNextAssocPos.
 */
package visualizer.scd.data.object;

import java.awt.Point;
import java.awt.Polygon;

/**
 * this class represents the type of connector from components into other components.
 */
public class ObjControlFlowPositionT extends ObjRelationPositionT {

  public ObjControlFlowT controlflow;
  public Polygon controlflowSymbol;


  public ObjControlFlowPositionT(ObjModuleT module, String name,
                                 ObjControlFlowT controlflow,
                                 ObjClassPositionT pos1,
                                 ObjClassPositionT pos2){

    super(module, name, pos1, pos2, controlflow);

    this.controlflow = controlflow;

    updatePosition();
  }

  /** visitorPattern **/
  public void accept(ObjVisitorT v){
    v.visitObjControlFlowPosition(this);
  }

  public void copy(){
    copy(ObjEditorSettings.clipBoard, ObjEditorSettings.clipBoard.firstModule());
  }

  public void copy(ObjModelT m, ObjModuleT mod){

    ObjClassPositionT newFP = mod
                                .findClassPosition(firstClassPosition.objClass),
                      newSP = mod
                                .findClassPosition(secondClassPosition.objClass);

    // If either class has no box in the target module, nothing is copied, not even the control
    // flow.
    if(newFP==null || newSP==null) return;

    ObjControlFlowT obj = (ObjControlFlowT)controlflow.copy(m);

    mod.addRelationPosition( new ObjControlFlowPositionT(mod, position, obj, newFP, newSP));

  }

  public void hide(){
    module.removeRelationPosition(this);
  }

  public void updatePosition(){
  int step;

    // Each call takes fresh association points, so repeated layouts move the ends along the sides
    // until the boxes reset their offsets.
    p1 = firstClassPosition.getNextAssocPos( secondClassPosition );
    p4 = secondClassPosition.getNextAssocPos( firstClassPosition );

    int distX = secondClassPosition.x + (secondClassPosition.width/2) - ( firstClassPosition.x
                + (firstClassPosition.width/2) );
    int distY = secondClassPosition.y + (secondClassPosition.height/2) - ( firstClassPosition.y
                + (firstClassPosition.height/2) );

    // step stays 0, so every step term below has no effect.
    step = 0;
    // Second box below the first gives direction 1, with the horizontal middle segment between the
    // two ends.
    if( distX < distY && distX > -distY ){

      int dx = Math.abs(p4.x - p1.x);
      int dy = Math.abs( Math.abs(p4.y-p1.y) - step);

      int distControl = 0;
      // The jog lies dy²/(dx+dy) below p1: with p1=(50,40) and p4=(80,200), dx=30 and dy=160 give
      // 25600/190=134, a horizontal segment at y=174; with dx 0 it equals dy and the line is
      // straight; the zero check covers identical ends.
      if( (dx + dy) != 0 ) distControl = (dy * dy) / (dx + dy);

      p2 = new Point( p1.x, p1.y + distControl + (step/2));
      p3 = new Point( p4.x, p2.y);

      controlflowSymbol = new Polygon();
      // The V has its tip on p1 and its arms 7 pixels back toward the second box.
      controlflowSymbol.addPoint( p1.x+7, p1.y+7 );
      controlflowSymbol.addPoint( p1.x, p1.y );
      controlflowSymbol.addPoint( p1.x-7, p1.y+7 );

      direction = 1;
    }
    else if( distX > distY && distX < -distY ){

      // Second box above gives direction 2; the jog is measured upward from p1.
      int dx = Math.abs(p4.x - p1.x);
      int dy = Math.abs( Math.abs(p4.y-p1.y) - step);

      int distControl=0;
      if( (dx + dy) != 0 ) distControl = (dy * dy) / (dx + dy);

      p2 = new Point( p1.x, p1.y - distControl + (step/2));
      p3 = new Point( p4.x, p2.y);

      controlflowSymbol = new Polygon();
      controlflowSymbol.addPoint( p1.x+7, p1.y-7 );
      controlflowSymbol.addPoint( p1.x, p1.y );
      controlflowSymbol.addPoint( p1.x-7, p1.y-7 );

      direction = 2;
    }
    else if( distX < distY && distX < -distY ){

      // Second box to the left gives direction 3; the same formula uses the horizontal distance,
      // so the middle segment is vertical.
      int dx = Math.abs( Math.abs(p4.x-p1.x) - step);
      int dy = Math.abs( p4.y - p1.y );

      int distControl = 0;
      if( (dx + dy) != 0 ) distControl = (dx * dx) / (dx + dy);

      p2 = new Point( p1.x - distControl + (step/2), p1.y );
      p3 = new Point( p2.x, p4.y );

      controlflowSymbol = new Polygon();
      controlflowSymbol.addPoint( p1.x-7, p1.y+7 );
      controlflowSymbol.addPoint( p1.x, p1.y );
      controlflowSymbol.addPoint( p1.x-7, p1.y-7 );

      direction = 3;
    }
    else{

      // Every other case, diagonal ties included, is treated as right, direction 4.
      int dx = Math.abs( Math.abs(p4.x-p1.x) - step);
      int dy = Math.abs( p4.y - p1.y );

      int distControl = 0;
      if( (dx + dy) != 0 ) distControl = (dx * dx) / (dx + dy);

      p2 = new Point( p1.x + distControl - (step/2), p1.y );
      p3 = new Point( p2.x, p4.y );

      controlflowSymbol = new Polygon();
      controlflowSymbol.addPoint( p1.x+7, p1.y+7 );
      controlflowSymbol.addPoint( p1.x, p1.y );
      controlflowSymbol.addPoint( p1.x+7, p1.y-7 );

      direction = 4;
    }
  }
}
