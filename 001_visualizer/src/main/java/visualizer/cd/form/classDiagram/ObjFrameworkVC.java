/*
 * Draws a framework as a titled, rounded box, and lets the user select it, move it, or resize it
 * from its corners and edges. Pressing the mouse toggles selection and, through setSelected,
 * captures the non-framework entities of the current module whose anchor point lies inside the
 * box. A later drag moves or resizes the stored position and carries some of those captured
 * classes along with it. getResizePointer must run before a drag, since it sets resizeOn and
 * resizeDirection, which decide whether mouseDrag resizes or moves.
 */
package visualizer.cd.form.classDiagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.util.Enumeration;
import java.util.Vector;

import visualizer.cd.data.object.ObjEditorSettings;
import visualizer.cd.data.object.ObjFrameworkPositionT;
import visualizer.cd.data.object.ObjFrameworkT;

public class ObjFrameworkVC extends ObjEntityVC {
	protected int dragX;
	protected int dragY;
	protected int orgX;
	protected int orgY;
	protected int resizeDirection;
	/**
	 * Entities enclosed by the box at the last setSelected call, refilled on every call whether
	 * selecting or deselecting.
	 */
	protected Vector selectedEntities = new Vector();
	protected boolean resizeOn;
	protected ObjEditor editor;
	protected ObjFrameworkPositionT frameworkPosition;
	protected ObjFrameworkT objFramework;

	ObjFrameworkVC(ObjDrawArea objDrawArea, ObjFrameworkPositionT objFrameworkPosition) {
		super(objDrawArea);
		editor = objDrawArea.editor;
		frameworkPosition = objFrameworkPosition;
		objFramework = objFrameworkPosition.objFramework;
		resizeOn = false;
		resizeDirection = -1;
	}

	public void setSelected(boolean state) {
		Rectangle rect;
		ObjEntityVC obj;
		super.setSelected(state);
		selectedEntities.removeAllElements();
		rect = boundingBox();
		Enumeration enumeration = drawArea.entities.elements();
		while (enumeration.hasMoreElements()) {
			obj = (ObjEntityVC) enumeration.nextElement();
			// An entity counts as enclosed when its own isInRectangle accepts the box, so only its
			// anchor point has to lie inside.
			if (!(obj instanceof ObjFrameworkVC) && obj.isInCurrentModule() && obj.isInRectangle(rect))
				selectedEntities.addElement(obj);
		}
	}

	public void delete() {objFramework.model.deleteFramework(objFramework);}

	public void hide() { frameworkPosition.hide();}

	public void copy() {frameworkPosition.copy();}

	public void selectVisited() {if (objFramework.visited) setSelected(true);}

	public boolean isInRectangle(Rectangle rect) {
		return rect.contains(frameworkPosition.x,frameworkPosition.y);
	}

	public boolean isInCurrentModule() {return frameworkPosition.module.equals(drawArea.getModule());}

	public Rectangle boundingBox() {
		return new Rectangle(frameworkPosition.x,frameworkPosition.y,frameworkPosition.width,frameworkPosition.height);
	}

	public int getResizePointer(int mx,int my)
	/* Detect whether a resizing operation is going to be performed
	 * based on current mouse position.
	 * State variable resizeOn is reset if no resize is to occur.
	 */
	{
		// Each corner is a 7-pixel square and each edge is the strip between two corners. For a
		// box at 100,50 of size 200 by 120, the second corner covers x 293 to 299 and y 50 to 56,
		// so a mouse at 295,52 gives direction 2 and the north-east cursor. Corners are tested
		// before edges, and the first match wins.
		int x1=frameworkPosition.x, y1=frameworkPosition.y, w=frameworkPosition.width, h=frameworkPosition.height;
		int corner = 7;
		Rectangle firstCorner = new Rectangle(x1,y1,corner,corner);
		Rectangle secondCorner = new Rectangle(x1+w-corner,y1,corner,corner);
		Rectangle thirdCorner = new Rectangle(x1,y1+h-corner,corner,corner);
		Rectangle fourthCorner = new Rectangle(x1+w-corner,y1+h-corner,corner,corner);
		Rectangle firstEdge = new Rectangle(x1+corner,y1,w-2*corner,corner);
		Rectangle secondEdge = new Rectangle(x1+w-corner,y1+corner,corner,h-2*corner);
		Rectangle thirdEdge = new Rectangle(x1+corner,y1+h-corner,w-2*corner,corner);
		Rectangle fourthEdge = new Rectangle(x1,y1+corner,corner,h-2*corner);

		if (firstCorner.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 1;
			return Cursor.NW_RESIZE_CURSOR;
		} else if (secondCorner.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 2;
			return Cursor.NE_RESIZE_CURSOR;
		} else if (thirdCorner.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 3;
			return Cursor.SW_RESIZE_CURSOR;
		} else if (fourthCorner.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 4;
			return Cursor.SE_RESIZE_CURSOR;
		} else if (firstEdge.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 5;
			return Cursor.N_RESIZE_CURSOR;
		} else if (secondEdge.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 6;
			return Cursor.E_RESIZE_CURSOR;
		} else if (thirdEdge.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 7;
			return Cursor.S_RESIZE_CURSOR;
		} else if (fourthEdge.contains(mx,my)) {
			resizeOn = true;
			resizeDirection = 8;
			return Cursor.W_RESIZE_CURSOR;
		} else {
			// Outside every zone the result is -1 rather than a Cursor constant, and a later drag
			// moves the box instead.
			resizeOn = false;
			resizeDirection = -1;
			return -1;
		}
	}

	public void paint(Graphics G) {
		int x = frameworkPosition.x;
		int y = frameworkPosition.y;
		int width = frameworkPosition.width;
		int height = frameworkPosition.height;
		// The clip is 3 pixels wider on each side than the box so the 3.4-wide stroke is not cut
		// off. The translate puts the origin back so the drawing below can use diagram
		// coordinates.
		Graphics2D g2 = (Graphics2D) G.create(x-3,y-3,width+6,height+6);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(-(x-3),-(y-3));

		Font f = new Font("Dialog",Font.PLAIN,16);
		bfm = g2.getFontMetrics(f);
		// The title strip is one font height plus 2 pixels tall. The rounded body is drawn below
		// it, and the name is centred over the full width on a baseline at the font ascent.
		int th = bfm.getHeight()+2;
		g2.setStroke(new BasicStroke(3.4f));
		g2.setColor(ObjEditorSettings.BACKGROUND_COLOR);
		g2.fill(new RoundRectangle2D.Double(x,y+th,width,height-th,30,30));
		g2.setColor(isSelected()? Color.blue:new Color(0,0,0x89));
		g2.draw(new RoundRectangle2D.Double(x,y+th,width,height-th,30,30));
		g2.setStroke(new BasicStroke(3.f));
		g2.setFont(f);
		g2.drawString(objFramework.name,x+(width-bfm.stringWidth(objFramework.name))/2,y+bfm.getAscent());
		g2.dispose();
	}

	public boolean isClicked(int x, int y) {
		// Unlike Rectangle.contains, this test includes the right and bottom edges.
		return ( x >= frameworkPosition.x && x <= (frameworkPosition.x + frameworkPosition.width)
						 && y >= frameworkPosition.y && y <= (frameworkPosition.y + frameworkPosition.height) );
	}

	public void mouseDown(MouseEvent e, int x, int y)
	/* A double click opens the Framework Specification window.
	 * Every press toggles the selection of the framework.
	 */
	{
		// A double click reaches here twice, with counts 1 and 2. Each press toggles selection, so
		// after both the selection is back where it started, and the spec is opened once.
		if (e.getClickCount() == 2) editor.openSpec(objFramework);
		dragX = frameworkPosition.x;
		dragY = frameworkPosition.y;
		selected = !selected;
		setSelected(selected);
	}

	public void mouseUp(MouseEvent e, int x, int y) {}

	public void mouseDrag(MouseEvent e, int x, int y)
	/* Updates the location or size of the framework according to mouse location.
	 * Unselected classes enclosed by the framework are moved along with it.
	 */
	{
		int fx = frameworkPosition.x;
		int fy = frameworkPosition.y;
		int w = frameworkPosition.width;
		int h = frameworkPosition.height;
		Enumeration enumeration;
		// The box never gets narrower than 100 or shorter than 80 through a resize.
		int min_size = 100;

		int min_height = 80;
		if (resizeOn) {
			if (resizeDirection == 1) {

				if (x >= fx+w-min_size) x = fx+w-min_size;
				else {
					// Width and position change by the mouse's offset from the draw area's drag
					// origin. For example, with fx 100, w 200 and drag origin 100, a mouse at x
					// 110 is below the limit of 200, so w becomes 190 and fx becomes 110. At or
					// beyond the limit, only x is clamped and the box keeps its size.
					w = w-(x - drawArea.dragOrgX);
					fx = x;
				}
				if (y >= fy+h-min_height) y = fy+h-min_height;
				else {
					h = h-(y - drawArea.dragOrgY);
					fy = y;
				}
			} else if (resizeDirection == 2) {

				if (x <= fx+min_size) x = fx+min_size;
				else w = w+(x - drawArea.dragOrgX);
				if (y >= fy+h-min_height) y = fy+h-min_height;
				else {
					h = h-(y - drawArea.dragOrgY);
					fy = y;
				}
			} else if (resizeDirection == 3) {
				if (x >= fx+w-min_size) x = fx+w-min_size;
				else {
					w = w-(x - drawArea.dragOrgX);
					fx = x;
				}
				if (y <= fy+min_height) y = fy+min_height;
				else h = h+(y - drawArea.dragOrgY);
			} else if (resizeDirection == 4) {
				if (x <= fx+min_size) x = fx+min_size;
				else w = w+(x - drawArea.dragOrgX);
				if (y <= fy+min_height) y = fy+min_height;
				else h = h+(y - drawArea.dragOrgY);
			} else if (resizeDirection == 5) {
				if (y >= fy+h-min_height) y = fy+h-min_height;
				else {
					h = h-(y - drawArea.dragOrgY);
					fy = y;
				}
			} else if (resizeDirection == 6) {
				if (x <= fx+min_size) x = fx+min_size;
				else w = w+(x - drawArea.dragOrgX);
			} else if (resizeDirection == 7) {
				if (y <= fy+min_height) y = fy+min_height;
				else h = h+(y - drawArea.dragOrgY);
			} else if (resizeDirection == 8) {
				if (x >= fx+w-min_size) x = fx+w-min_size;
				else {
					w = w-(x - drawArea.dragOrgX);
					fx = x;
				}
			}
			// Only captured classes typed FrameworkInterface follow a resize. They move by the
			// offset of the possibly clamped x and y from the drag origin.
			frameworkPosition.resize(fx,fy,w,h);
			enumeration = selectedEntities.elements();
			while (enumeration.hasMoreElements()) {
				Object object = enumeration.nextElement();
				if (((ObjEntityVC) object).isInCurrentModule() && object instanceof ObjClassVC) {
					ObjClassVC objClassVC = (ObjClassVC) object;
					if ("FrameworkInterface".equals(objClassVC.objClass.type))
						objClassVC.classPosition.move(x-drawArea.dragOrgX,y-drawArea.dragOrgY);
				}
			}
		} else {
			frameworkPosition.move(x-drawArea.dragOrgX,y-drawArea.dragOrgY);
			enumeration = selectedEntities.elements();
			while (enumeration.hasMoreElements()) {
				Object object = enumeration.nextElement();
				// When moving, captured classes follow only if they are not themselves selected.
				if (((ObjEntityVC) object).isInCurrentModule() && !((ObjEntityVC) object).isSelected())
					if (object instanceof ObjClassVC) {
						ObjClassVC objClassVC = (ObjClassVC) object;
						objClassVC.classPosition.move(x-drawArea.dragOrgX,y-drawArea.dragOrgY);
					}
			}
		}
	}
}
