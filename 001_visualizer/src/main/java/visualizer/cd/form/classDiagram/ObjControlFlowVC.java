package visualizer.cd.form.classDiagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.cd.data.object.ObjClassPositionT;
import visualizer.cd.data.object.ObjControlFlowPositionT;
import visualizer.cd.data.object.ObjControlFlowT;
import visualizer.cd.data.object.ObjEditorSettings;

/** The class of the visual component of a control flow position.
 *  This class overloads the ObjRelationVC class. 
 */

public class ObjControlFlowVC extends ObjRelationVC {
  
  /** A reference to the editor */
  protected ObjEditor editor;

  /** The control flow position the VC is associated to. */
  protected ObjControlFlowPositionT controlflowPosition;

  /** The control flow the control flow position is associated to. */
  protected ObjControlFlowT controlflow;

  /**
   * This is the gap in pixels between the line end and the flow name.
   */
  protected int offset;
  protected Point namePos;

  /** Constructor for the visual component. */
  ObjControlFlowVC(ObjDrawArea drawArea, ObjControlFlowPositionT controlflowPosition) {
    super(drawArea);
    editor = drawArea.editor;
    this.controlflowPosition = controlflowPosition;
    this.controlflow = controlflowPosition.controlflow;
    offset = 5;
  }

  /** Checks if the VC is contained into a given rectangle. */
  public boolean isInRectangle(Rectangle rectangle) {
    // The flow is caught by a rectangle when the top-left corner of either end class lies inside
    // it.
    return ( rectangle.contains(controlflowPosition.firstClassPosition.x,
				controlflowPosition.firstClassPosition.y) ||
	     rectangle.contains(controlflowPosition.secondClassPosition.x,
				controlflowPosition.secondClassPosition.y) );
  }

  public void selectVisited(){
    if (controlflow.visited == true)
      setSelected(true);
 }

  /** Checks if the VC is connected to a given class VC. */
  public boolean isConnected(ObjClassPositionT classPosition) {
    return ( (controlflowPosition.firstClassPosition.equals(classPosition)) || (controlflowPosition.secondClassPosition.equals(classPosition)) );
  }

  /** Checks if the VC belongs to the current module. */
  public boolean isInCurrentModule() {
    return (controlflowPosition.module).equals(drawArea.getModule());
  }

  /** Checks if a point 'p' is contained inside the VC. */
  public boolean	isClicked(int x, int y) {
    // The flow is hit when the point is on any of the three segments p1-p2, p2-p3 or p3-p4.
    return ( isClicked(controlflowPosition.p1, controlflowPosition.p2, x, y) ||
	     isClicked(controlflowPosition.p2, controlflowPosition.p3, x, y) ||
	     isClicked(controlflowPosition.p3, controlflowPosition.p4, x, y) );
  }

  /** Deletes a control flow.
      Performes the deletion under the model. */
  public void delete() {
    controlflow.model.deleteControlFlow(controlflow);
  }

  /** Hides a control flow. */
  public void hide() {
    controlflowPosition.hide();
  }

  /** Copies a control flow by telling the VC data counterpart. */
  public void copy() {
    controlflowPosition.copy();
  }


  /** Draws the VC. */
  public void paint(Graphics g) {

    // The cast is needed for setStroke, and the stroke changes stay on the caller's graphics.
    Graphics2D gl = (Graphics2D) g;

    bfm = gl.getFontMetrics(ObjEditorSettings.BOLD_FONT);
    nfm = gl.getFontMetrics(ObjEditorSettings.NORMAL_FONT);

    // The line is dashed with 3.1 px on and 3.1 px off.
    float dash1[] = {3.1f};
    gl.setStroke( new BasicStroke(1,
				  BasicStroke.CAP_BUTT,
				  BasicStroke.JOIN_MITER, 
				  10,
				  dash1,
				  0) );

    gl.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : controlflow.lineColor);

    gl.drawLine(controlflowPosition.p1.x, controlflowPosition.p1.y, controlflowPosition.p2.x, controlflowPosition.p2.y);
    gl.drawLine(controlflowPosition.p2.x, controlflowPosition.p2.y, controlflowPosition.p3.x, controlflowPosition.p3.y);
    gl.drawLine(controlflowPosition.p3.x, controlflowPosition.p3.y, controlflowPosition.p4.x, controlflowPosition.p4.y);

    // This resets to a solid stroke so the symbol, and anything painted after this VC, is not
    // dashed.
    gl.setStroke( new BasicStroke());

    gl.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : controlflow.lineColor);

    gl.drawPolyline(controlflowPosition.controlflowSymbol.xpoints,controlflowPosition.controlflowSymbol.ypoints,controlflowPosition.controlflowSymbol.npoints);

    gl.setColor(Color.black);
    gl.setFont(ObjEditorSettings.BOLD_FONT);

    FontMetrics fontMetrics = gl.getFontMetrics(ObjEditorSettings.BOLD_FONT);
    int nameHeight = fontMetrics.getHeight();
    int nameWidth = fontMetrics.stringWidth(controlflow.name);

    // if the target of the relation is a framework interface, the name is placed near its end
    if (controlflow.objClass2.type.equals("FrameworkInterface")) {
    	if (controlflowPosition.direction == 1) {
        	namePos = new Point(controlflowPosition.p4.x+offset,controlflowPosition.p4.y-offset);
    	} else if (controlflowPosition.direction == 2) {
        	namePos = new Point(controlflowPosition.p4.x+offset,controlflowPosition.p4.y+(nameHeight+offset));
    	} else if (controlflowPosition.direction == 3) {
        	namePos = new Point(controlflowPosition.p4.x+offset,controlflowPosition.p4.y-(nameHeight+offset));
    	} else {
        	namePos = new Point(controlflowPosition.p4.x-(nameWidth+offset),controlflowPosition.p4.y-offset);
    	}
    } else {
    	if (controlflowPosition.direction == 1) {
        	namePos = new Point(controlflowPosition.p2.x+offset,controlflowPosition.p2.y-offset);
    	} else if (controlflowPosition.direction == 2) {
        	namePos = new Point(controlflowPosition.p2.x+offset,controlflowPosition.p2.y+(nameHeight+offset));
    	} else if (controlflowPosition.direction == 3) {
        	namePos = new Point(controlflowPosition.p2.x+offset,controlflowPosition.p2.y-offset);
    	} else {
        	namePos = new Point(controlflowPosition.p2.x-(nameWidth+offset),controlflowPosition.p2.y-offset);
    	}
    }

    gl.drawString(controlflow.name,namePos.x,namePos.y);

  }

  /** This method is called when a mouse button is pressed.
      If a double-click is done on an control flow, the control flow specification form will be shown. 
      Otherwise it possibly selects/deselects the control flow. */
  public void mouseDown(MouseEvent event, int x, int y) {
    
    if (event.getClickCount() == 2) {
      editor.openSpec(controlflow);
    }
    
    // Every press toggles the selection, so a double click opens the spec and leaves the selection
    // as it was.
    setSelected(! isSelected());
    
  }


  /** This method is called when a mouse button is released. */
  public void mouseUp(MouseEvent event, int x, int y) {
    
  }

  /** This method is called when a dragging is performed with the mouse. */
  public void mouseDrag(MouseEvent event, int x, int y) {}
  
}
