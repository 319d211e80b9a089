/*
 * Draws and handles one inheritance relation: three segments through p1 to p4 in the line color,
 * followed by the position's inheritanceSymbol polygon. Selection, hit testing, module membership
 * and delete, hide and copy follow the same pattern as the control-flow view, using the
 * inheritance model and position. A right-button press shows the draw area's inheritance popup
 * instead of touching the selection.
 */
package visualizer.scd.form.classDiagram;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import visualizer.scd.data.object.ObjClassPositionT;
import visualizer.scd.data.object.ObjEditorSettings;
import visualizer.scd.data.object.ObjInheritancePositionT;
import visualizer.scd.data.object.ObjInheritanceT;

public class ObjInheritVC extends ObjRelationVC {

	protected ObjEditor editor;
	protected ObjInheritancePositionT inheritancePosition;
	protected ObjInheritanceT inheritance;

	ObjInheritVC (ObjDrawArea drawArea, ObjInheritancePositionT inheritancePosition) {
		super(drawArea);
		editor = drawArea.editor;
		this.inheritancePosition = inheritancePosition;
		this.inheritance = inheritancePosition.inheritance;
	}

	/**
	 * True when either end class's stored x,y lies inside rect, which is how a framework's
	 * selection picks up this relation.
	 */
	public boolean isInRectangle(Rectangle rect) {
		return rect.contains(inheritancePosition.firstClassPosition.x, inheritancePosition.firstClassPosition.y) ||
			   rect.contains(inheritancePosition.secondClassPosition.x, inheritancePosition.secondClassPosition.y);
	}
	
	/**
	 * Only ever turns selection on and never clears it.
	 */
	public void selectVisited() {
		if ((inheritance.visited)) {
			setSelected(true);
		}
	}
	public boolean isConnected(ObjClassPositionT classPosition) {
		return inheritancePosition.firstClassPosition.equals(classPosition) ||
			   inheritancePosition.secondClassPosition.equals(classPosition);
	}
	
	public boolean isInCurrentModule() {
		return inheritancePosition.module.equals(drawArea.getModule());
	}

	/**
	 * A hit on any of the three segments p1-p2, p2-p3 or p3-p4 counts as a click on the relation.
	 */
	public boolean isClicked(int x,int y) {
		return isClicked(inheritancePosition.p1, inheritancePosition.p2, x, y) ||
			   isClicked(inheritancePosition.p2, inheritancePosition.p3, x, y) ||
			   isClicked(inheritancePosition.p3, inheritancePosition.p4, x, y);
	}

	public void delete() {
		inheritance.model.deleteInheritance(inheritance);
	}

	public void hide() {
		inheritancePosition.hide();
	}
	
	public void copy() {
		inheritancePosition.copy();
	}
	
	public void paint(Graphics g) {
		g.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : ObjEditorSettings.LINE_COLOR);
		g.drawLine(inheritancePosition.p1.x,inheritancePosition.p1.y,inheritancePosition.p2.x,inheritancePosition.p2.y);
		g.drawLine(inheritancePosition.p2.x,inheritancePosition.p2.y,inheritancePosition.p3.x,inheritancePosition.p3.y);
		g.drawLine(inheritancePosition.p3.x,inheritancePosition.p3.y,inheritancePosition.p4.x,inheritancePosition.p4.y);
		// Filling the symbol with the background before outlining it hides the line end that runs
		// underneath, so the symbol appears hollow.
		g.setColor(ObjEditorSettings.BACKGROUND_COLOR);
		g.fillPolygon(inheritancePosition.inheritanceSymbol);
		g.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR : ObjEditorSettings.LINE_COLOR);
		g.drawPolygon(inheritancePosition.inheritanceSymbol);
	}

	public void mouseDown(MouseEvent e, int x, int y) {
		// A right-button press only opens the popup at the event's component coordinates; it
		// neither opens the spec nor toggles selection.
		if ((e.getModifiers() & MouseEvent.BUTTON3_MASK) > 0)
			drawArea.inheritancePopupMenu.show(inheritance,e.getComponent(),e.getX(),e.getY());
		else {
			// A double click opens the spec and then also toggles selection.
			if (e.getClickCount() == 2)
				editor.openSpec(inheritance);
			setSelected(!isSelected());
		}
	}

	public void mouseUp(MouseEvent e, int x, int y) {
	}

	public void mouseDrag(MouseEvent e, int x, int y) {
	}
}
