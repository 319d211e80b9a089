/*
 * Draws and handles one control-flow relation between two class boxes. It draws a dashed
 * three-segment line through the stored points p1 to p4, a solid symbol polyline and a bold name
 * label. All geometry comes from the position object given to the constructor, whose controlflow
 * field supplies the name, color, visited flag and model. Delete, hide and copy are passed on to
 * the model or the position. Hit testing checks each segment with the four-argument isClicked, and
 * a mouse press toggles selection, also opening the spec on a double click.
 */
package visualizer.scd.form.classDiagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.scd.data.object.ObjClassPositionT;
import visualizer.scd.data.object.ObjControlFlowPositionT;
import visualizer.scd.data.object.ObjControlFlowT;
import visualizer.scd.data.object.ObjEditorSettings;

public class ObjControlFlowVC extends ObjRelationVC {

	protected ObjEditor editor;
	protected ObjControlFlowPositionT controlflowPosition;
	protected ObjControlFlowT controlflow;
	/**
	 * Pixel gap between the chosen bend point and the name label; fixed at 5 by the constructor.
	 */
	protected int offset;
	/**
	 * Baseline position of the name, recomputed on every paint from the current points and
	 * direction.
	 */
	protected Point namePos;

	ObjControlFlowVC(ObjDrawArea drawArea, ObjControlFlowPositionT controlflowPosition) {
		super(drawArea);
		editor = drawArea.editor;
		this.controlflowPosition = controlflowPosition;
		this.controlflow = controlflowPosition.controlflow;
		this.offset = 5;
	}

	/**
	 * True when either end class's stored x,y lies inside rect; ObjFrameworkVC.setSelected uses
	 * this to decide whether the relation sits inside a frame.
	 */
	public boolean isInRectangle(Rectangle rect) {
		return rect.contains(controlflowPosition.firstClassPosition.x, controlflowPosition.firstClassPosition.y) ||
			   rect.contains(controlflowPosition.secondClassPosition.x, controlflowPosition.secondClassPosition.y);
	}
	
	/**
	 * Only ever turns selection on; an unvisited relation keeps whatever selection it already had.
	 */
	public void selectVisited() {
		if ((controlflow.visited)) {
			setSelected(true);
		}
	}
	
	public boolean isConnected(ObjClassPositionT classPosition) {
		return controlflowPosition.firstClassPosition.equals(classPosition) ||
			   controlflowPosition.secondClassPosition.equals(classPosition);
	}
	
	public boolean isInCurrentModule() {
		return controlflowPosition.module.equals(drawArea.getModule());
	}
	
	/**
	 * The relation counts as clicked when the point hits any one of its three segments: p1-p2,
	 * p2-p3 or p3-p4.
	 */
	public boolean isClicked(int x,int y) {
		return isClicked(controlflowPosition.p1, controlflowPosition.p2, x, y) ||
				   isClicked(controlflowPosition.p2, controlflowPosition.p3, x, y) ||
				   isClicked(controlflowPosition.p3, controlflowPosition.p4, x, y);
	}

	public void delete() {
		controlflow.model.deleteControlFlow(controlflow);
	}

	public void hide() {
		controlflowPosition.hide();
	}
	
	public void copy() {
		controlflowPosition.copy();
	}

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		// The metrics are stored in the inherited fields so they reflect the Graphics most
		// recently painted with.
		bfm = g2.getFontMetrics(ObjEditorSettings.BOLD_FONT);
		nfm = g2.getFontMetrics(ObjEditorSettings.NORMAL_FONT);
		// A single 3.1 entry makes dashes and gaps of equal length; 10.0 is the miter limit
		// required by this BasicStroke constructor.
		float dash[] = { 3.1f };
		g2.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f));
		g2.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : controlflow.lineColor);
		g2.drawLine(controlflowPosition.p1.x,controlflowPosition.p1.y,controlflowPosition.p2.x,controlflowPosition.p2.y);
		g2.drawLine(controlflowPosition.p2.x,controlflowPosition.p2.y,controlflowPosition.p3.x,controlflowPosition.p3.y);
		g2.drawLine(controlflowPosition.p3.x,controlflowPosition.p3.y,controlflowPosition.p4.x,controlflowPosition.p4.y);
		// The default solid stroke is restored so that the symbol, and any later drawing on g2, is
		// not dashed.
		g2.setStroke(new BasicStroke());
		g2.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : controlflow.lineColor);
		g2.drawPolyline(controlflowPosition.controlflowSymbol.xpoints, controlflowPosition.controlflowSymbol.ypoints, controlflowPosition.controlflowSymbol.npoints);
		g2.setColor(Color.black);
		g2.setFont(ObjEditorSettings.BOLD_FONT);
		FontMetrics fm = g2.getFontMetrics(ObjEditorSettings.BOLD_FONT);
		// Height and width of the bold name are needed to push the label below the point or fully
		// to its left.
		int height = fm.getHeight();
		int strWidth = fm.stringWidth(controlflow.name);
		// When the target class is a FrameworkInterface, the label is anchored at p4, the line's
		// end; otherwise it is anchored at p2, the first bend. Since drawString places the
		// baseline, direction 2 adds height+offset to move the text below the point: with
		// p4=(100,50) and a height of 15 the label goes to (105,70). Any direction other than 1 to
		// 3 right-aligns the text left of the point at x = p.x - (strWidth + 5).
		if(controlflow.objClass2.type.equals("FrameworkInterface")){
			if(controlflowPosition.direction==1)
				namePos = new Point(controlflowPosition.p4.x + offset, controlflowPosition.p4.y - offset);
			else if(controlflowPosition.direction==2)
				namePos = new Point(controlflowPosition.p4.x + offset, controlflowPosition.p4.y + (height + offset));
			else if(controlflowPosition.direction==3)
				namePos = new Point(controlflowPosition.p4.x + offset, controlflowPosition.p4.y - (height + offset));
			else
				namePos = new Point(controlflowPosition.p4.x - (strWidth + offset), controlflowPosition.p4.y - offset);
		}
		else{
			// In this branch, direction 3 places the label above and to the right of p2, the same
			// as direction 1.
			if(controlflowPosition.direction==1)
				namePos = new Point(controlflowPosition.p2.x + offset, controlflowPosition.p2.y - offset);
			else if(controlflowPosition.direction==2)
				namePos = new Point(controlflowPosition.p2.x + offset, controlflowPosition.p2.y + (height + offset));
			else if(controlflowPosition.direction==3)
				namePos = new Point(controlflowPosition.p2.x + offset, controlflowPosition.p2.y - offset);
			else
				namePos = new Point(controlflowPosition.p2.x - (strWidth + offset), controlflowPosition.p2.y - offset);
		}
		g2.drawString(controlflow.name, namePos.x, namePos.y);
	}

	public void mouseDown(MouseEvent e, int x, int y) {
		// A double click opens the spec and still falls through to the toggle below.
		if (e.getClickCount() == 2)
			editor.openSpec(controlflow);
		setSelected(!isSelected());
	}

	public void mouseUp(MouseEvent e, int x, int y) {
	}

	public void mouseDrag(MouseEvent e, int x, int y) {
	}
}
