/*
 * Draws an inheritance link as three connected line segments, p1 to p4, ending in a polygon
 * symbol, and handles its selection, context menu and spec window. Positions, the symbol and the
 * module come from the inheritance-position object, and the logical inheritance does the deletion.
 * Dragging does nothing, so the link only changes when the data it reads changes.
 */
package visualizer.cd.form.classDiagram;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import visualizer.cd.data.object.ObjClassPositionT;
import visualizer.cd.data.object.ObjEditorSettings;
import visualizer.cd.data.object.ObjInheritancePositionT;
import visualizer.cd.data.object.ObjInheritanceT;

public class ObjInheritVC extends ObjRelationVC {
	protected ObjEditor editor;
	protected ObjInheritancePositionT inheritancePosition;
	protected ObjInheritanceT inheritance;

	ObjInheritVC(ObjDrawArea objDrawArea, ObjInheritancePositionT objInheritPosition) {
		super(objDrawArea);
		editor = objDrawArea.editor;
		inheritancePosition = objInheritPosition;
		inheritance = objInheritPosition.inheritance;
	}

	public boolean isInRectangle(Rectangle rect) {
		// The link counts as inside when the stored x,y point of either connected class position
		// lies in the rectangle.
		return ( rect.contains(inheritancePosition.firstClassPosition.x,inheritancePosition.firstClassPosition.y) ||
						 rect.contains(inheritancePosition.secondClassPosition.x,inheritancePosition.secondClassPosition.y) );
	}

	public void selectVisited() {if (inheritance.visited) setSelected(true);}

	public boolean isConnected(ObjClassPositionT objClassPosition) {
		// Class positions are compared with equals, for either end of the link.
		return ( inheritancePosition.firstClassPosition.equals(objClassPosition) ||
						 inheritancePosition.secondClassPosition.equals(objClassPosition) );
	}

	public boolean isInCurrentModule() {return inheritancePosition.module.equals(drawArea.getModule());}

	public boolean isClicked(int x, int y) {
		// Tests each of the three segments in turn with the inherited segment test, and accepts a
		// hit on any of them.
		return ( isClicked(inheritancePosition.p1,inheritancePosition.p2,x,y) ||
						 isClicked(inheritancePosition.p2,inheritancePosition.p3,x,y) ||
						 isClicked(inheritancePosition.p3,inheritancePosition.p4,x,y) );
	}

	public void delete() { inheritance.model.deleteInheritance(inheritance);}

	public void hide() {inheritancePosition.hide();}

	public void copy() {inheritancePosition.copy();}

	public void paint(Graphics G) {
		Graphics graphics = G;
		graphics.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
		graphics.drawLine(inheritancePosition.p1.x,inheritancePosition.p1.y,inheritancePosition.p2.x,inheritancePosition.p2.y);
		graphics.drawLine(inheritancePosition.p2.x,inheritancePosition.p2.y,inheritancePosition.p3.x,inheritancePosition.p3.y);
		graphics.drawLine(inheritancePosition.p3.x,inheritancePosition.p3.y,inheritancePosition.p4.x,inheritancePosition.p4.y);
		/* Arrow head is filled with the background colour before its outline is drawn */
		graphics.setColor(ObjEditorSettings.BACKGROUND_COLOR);
		graphics.fillPolygon(inheritancePosition.inheritanceSymbol);
		// The outline is drawn last with the same selection-dependent colour as the segments, so
		// it sits above the fill.
		graphics.setColor(isSelected() ? ObjEditorSettings.LINE_SELECT_COLOR:ObjEditorSettings.LINE_COLOR);
		graphics.drawPolygon(inheritancePosition.inheritanceSymbol);
	}

	public void mouseDown(MouseEvent evt, int x, int y) {
		// Any press with the right button only shows the popup for this inheritance at the event's
		// own component coordinates, and leaves selection unchanged.
		if ((evt.getModifiers() & InputEvent.BUTTON3_MASK) > 0)
			drawArea.inheritancePopupMenu.show(inheritance,evt.getComponent(),evt.getX(),evt.getY());
		else {
			// As with frameworks, each press of a double click toggles selection, so its net
			// effect is to open the spec and leave selection unchanged.
			if (evt.getClickCount() == 2) editor.openSpec(inheritance);
			setSelected(!isSelected());
		}
	}

	public void mouseUp(MouseEvent evt, int x, int y) {}

	public void mouseDrag(MouseEvent evt, int x, int y) {}
}
