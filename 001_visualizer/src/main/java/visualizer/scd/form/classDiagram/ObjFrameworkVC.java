/*
 * Draws a framework as a rounded box with its name centered above, and moves or resizes it with
 * the mouse while carrying the class boxes inside it. Each setSelected call records which
 * non-framework entities of the current module have their anchor inside the box, and later drags
 * move only those. resizeOn and resizeDirection are set only by getResizePointer, so its last hit
 * test decides whether a drag resizes from an edge or corner or moves the whole frame. Drag
 * offsets are measured from the draw area's dragOrgX and dragOrgY.
 */
package visualizer.scd.form.classDiagram;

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

import visualizer.scd.data.object.ObjEditorSettings;
import visualizer.scd.data.object.ObjFrameworkPositionT;
import visualizer.scd.data.object.ObjFrameworkT;

// 액션패턴에 관여되는 클래스들을 둘러싸기 위한 직사각형
// 컨테이너라고 볼 수 있음.
public class ObjFrameworkVC extends ObjEntityVC {

	/**
	 * The frame's top-left corner, recorded at the last mouse press.
	 */
	protected int dragX,dragY;
	protected int orgX,orgY;
	/**
	 * True when the last getResizePointer call landed in a border band.
	 */
	protected boolean resizeOn;
	/**
	 * Values 1 to 4 are the NW, NE, SW and SE corners, 5 to 8 are the N, E, S and W edges, and -1
	 * means none.
	 */
	protected int resizeDirection;
	/**
	 * Rebuilt on every setSelected call, including deselection, so it reflects the box contents at
	 * the last toggle.
	 */
	protected Vector selectedEntities = new Vector();
	protected ObjEditor editor;
	protected ObjFrameworkPositionT frameworkPosition;
	protected ObjFrameworkT objFramework;

	ObjFrameworkVC(ObjDrawArea drawArea,ObjFrameworkPositionT frameworkPosition) {
		super(drawArea);
		editor = drawArea.editor;
		this.frameworkPosition = frameworkPosition;
		this.objFramework = frameworkPosition.objFramework;
		this.resizeOn = false;
		this.resizeDirection = -1;
	}

	/**
	 * Each entity is tested by its own isInRectangle against the current bounding box, so moving
	 * the frame later does not change the list until the next toggle.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		selectedEntities.removeAllElements();
		Rectangle selectedRect = this.boundingBox();
		ObjEntityVC entity;
		for(Enumeration elements = drawArea.entities.elements(); elements.hasMoreElements();){
			entity = (ObjEntityVC)elements.nextElement();
			// 자신과 프레임워크는 제외하고 이후의 엔터티가 네모상자 안에 있는 것을 따로 selectedEntities 백터에
			// 보관한다.
			if(!(entity instanceof ObjFrameworkVC) && entity.isInCurrentModule() && entity.isInRectangle(selectedRect))
				selectedEntities.addElement(entity);
		}
	}
	
	public void delete() {
		objFramework.model.deleteFramework(objFramework);
	}

	public void hide() {
		frameworkPosition.hide();
	}
	
	public void copy() {
		frameworkPosition.copy();
	}
	
	public void selectVisited() {
		if (objFramework.visited){
			setSelected(true);
		}
	}
	
	/**
	 * Only the frame's top-left corner is tested, so a frame counts as inside rect even when the
	 * rest of it extends past rect.
	 */
	public boolean isInRectangle(Rectangle rect) {
		return rect.contains(frameworkPosition.x,frameworkPosition.y);
	}
	
	public boolean isInCurrentModule() {
		return frameworkPosition.module.equals(drawArea.getModule());
	}
	
	public Rectangle boundingBox() {
		return new Rectangle(frameworkPosition.x,frameworkPosition.y,frameworkPosition.width,frameworkPosition.height);
	}// boundingBox

	/**
	 * Each hit region is a 7-pixel band just inside the border. The corners are tested first, so
	 * they win where they overlap the edges. Example: for a frame at (100,100) sized 200x150, NW
	 * covers x 100..106 and y 100..106, NE starts at x 293, and the N band spans x 107..292. The
	 * method returns a java.awt.Cursor type constant, or -1 for the interior or for any point
	 * outside.
	 */
	public int getResizePointer(int x,int y) {
		final int REGION_SIZE = 7;
		int leftX = frameworkPosition.x;
		int cornerY = frameworkPosition.y;
		int rtWidth = frameworkPosition.width;
		int topHeight = frameworkPosition.height;

		Rectangle nwCornerRect = new Rectangle(leftX,cornerY,REGION_SIZE,REGION_SIZE);
		Rectangle neCornerRect = new Rectangle(leftX + rtWidth - REGION_SIZE,cornerY,REGION_SIZE,REGION_SIZE);
		Rectangle swCornerRect = new Rectangle(leftX,cornerY + topHeight - REGION_SIZE,REGION_SIZE,REGION_SIZE);
		Rectangle seCornerRect = new Rectangle(leftX + rtWidth - REGION_SIZE,cornerY + topHeight - REGION_SIZE,REGION_SIZE,REGION_SIZE);
		Rectangle nReSizeRect = new Rectangle(leftX + REGION_SIZE,cornerY,rtWidth - (2 * REGION_SIZE),REGION_SIZE);
		Rectangle eReSizeRect = new Rectangle(leftX + rtWidth - REGION_SIZE,cornerY + REGION_SIZE,REGION_SIZE,topHeight- (2 * REGION_SIZE));
		Rectangle sReSizeRect = new Rectangle(leftX + REGION_SIZE,cornerY + topHeight - REGION_SIZE,rtWidth - (2 * REGION_SIZE),REGION_SIZE);
		Rectangle wReSizeRect = new Rectangle(leftX,cornerY + REGION_SIZE,REGION_SIZE,topHeight - (2 * REGION_SIZE));

		if(nwCornerRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 1;
			return(Cursor.NW_RESIZE_CURSOR);

		}else if(neCornerRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 2;
			return(Cursor.NE_RESIZE_CURSOR);

		} else if(swCornerRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 3;
			return(Cursor.SW_RESIZE_CURSOR);

		} else if(seCornerRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 4;
			return(Cursor.SE_RESIZE_CURSOR);

		} else if(nReSizeRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 5;
			return(Cursor.N_RESIZE_CURSOR);

		} else if(eReSizeRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 6;
			return(Cursor.E_RESIZE_CURSOR);

		} else if(sReSizeRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 7;
			return(Cursor.S_RESIZE_CURSOR);

		} else if(wReSizeRect.contains(x,y)) {
			resizeOn = true;
			resizeDirection = 8;
			return(Cursor.W_RESIZE_CURSOR);
		}

		resizeOn = false;	// this frame is not selected so initialize value
		resizeDirection = -1;
		return(-1);
	}

	public void paint(Graphics g) {
		// frame
		int x = frameworkPosition.x;
		int y = frameworkPosition.y;
		int width = frameworkPosition.width;
		int height = frameworkPosition.height;
		// create(x,y,w,h) returns a copy whose origin is moved and whose clip is limited to the
		// frame plus a 3-pixel margin, which leaves room for the outer half of the 3.4-pixel
		// stroke. The translate below restores diagram coordinates for all drawing.
		Graphics2D g2 = (Graphics2D)g.create(x - 3,y - 3,width + 6,height + 6);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);	// set anti-aliasing
		g2.translate(-(x - 3),-(y - 3));
		Font currentFont = new Font("Dialog",Font.PLAIN,16);
		bfm = g2.getFontMetrics(currentFont);
		// The body starts nameHeight below y, which leaves a strip for the title. For example, if
		// getHeight is 19, the body is drawn from y+21 with a height of height-21.
		int nameHeight = bfm.getHeight() + 2;
		g2.setStroke(new BasicStroke(3.4f));
		g2.setColor(ObjEditorSettings.BACKGROUND_COLOR);
		// The body is filled with the background color before the outline is drawn, which hides
		// anything painted under the frame earlier.
		g2.fill(new RoundRectangle2D.Double(x,y + nameHeight,width,height - nameHeight,30.0,30.0));
		g2.setColor(selected == true ? Color.blue : new Color(0,0,137));
		g2.draw(new RoundRectangle2D.Double(x,y + nameHeight,width,height - nameHeight,30.0,30.0));
		g2.setStroke(new BasicStroke(3.0f));
		g2.setFont(currentFont);
		// The name is centered across the frame width, and its baseline sits one ascent below y,
		// so the text starts at the frame's top edge.
		g2.drawString(objFramework.name,x + (width - bfm.stringWidth(objFramework.name)) / 2,y + bfm.getAscent());
		// Disposing the copy leaves the caller's Graphics unchanged in clip, transform, stroke and
		// hints.
		g2.dispose();
	}

	/**
	 * The bounds are inclusive, so a click exactly on the right or bottom edge counts, unlike
	 * Rectangle.contains.
	 */
	public boolean isClicked(int x,int y) {
		if ((x >= frameworkPosition.x) && (x <= (frameworkPosition.x + frameworkPosition.width)) && (y >= frameworkPosition.y) && (y <= (frameworkPosition.y + frameworkPosition.height)))
			return(true);
		else
			return(false);
	}

	public void mouseDown(MouseEvent e, int x, int y) {
		if (e.getClickCount() == 2)
			editor.openSpec(objFramework);
		dragX = frameworkPosition.x;
		dragY = frameworkPosition.y;
		// The flag is toggled and then passed through setSelected so the enclosed entities are
		// recorded again at the press, before any drag uses them.
		selected = !selected;
		setSelected(selected);
	}

	public void mouseUp(MouseEvent e, int x, int y) {
	}

	/**
	 * x and y are the current pointer position, and every size change below is measured as an
	 * offset from the draw area's drag origin.
	 */
	public void mouseDrag(MouseEvent e, int x, int y) {
		int orgX = frameworkPosition.x;
		int orgY = frameworkPosition.y;
		int orgWidth = frameworkPosition.width;
		int orgHeight = frameworkPosition.height;
		final int MIN_WIDTH = 100;
		final int MIN_HEIGHT = 80;

		if(resizeOn == true) {
			if(resizeDirection == 1) {	// North West
				// North-west: if the pointer would leave less than MIN_WIDTH, x is clamped to
				// right minus 100 and the size stays unchanged for this event. Otherwise the width
				// shrinks by the offset and the left edge jumps to the pointer. Example: with the
				// frame at x 100 and width 200, any pointer x of 200 or more clamps to 200, while
				// x=80 with dragOrgX=100 gives x 80 and width 220.
				if(x >= ((orgX + orgWidth) - MIN_WIDTH)) x = ((orgX + orgWidth) - MIN_WIDTH);
				else {
					orgWidth = orgWidth - (x - drawArea.dragOrgX);
					orgX = x;
				}
				if(y >= ((orgY + orgHeight) - MIN_HEIGHT)) y = ((orgY + orgHeight) - MIN_HEIGHT);
				else {
					orgHeight = orgHeight - (y - drawArea.dragOrgY);
					orgY = y;
				}
			}else if(resizeDirection == 2) {	// North East
				// East-side handling keeps the left edge fixed. A pointer at or left of orgX+100
				// is clamped there, and otherwise the width grows by the offset.
				if(x <= (orgX + MIN_WIDTH)) x = (orgX + MIN_WIDTH);
				else orgWidth = orgWidth + (x - drawArea.dragOrgX);

				if(y >= ((orgY + orgHeight) - MIN_HEIGHT)) y = ((orgY + orgHeight) - MIN_HEIGHT);
				else {
					orgHeight = orgHeight - (y - drawArea.dragOrgY);
					orgY = y;
				}
			}else if(resizeDirection == 3) {	// South West
				if(x >= ((orgX + orgWidth) - MIN_WIDTH)) x = ((orgX + orgWidth) - MIN_WIDTH);
				else {
					orgWidth = orgWidth - (x - drawArea.dragOrgX);
					orgX = x;
				}

				if(y <= (orgY + MIN_HEIGHT)) y = (orgY + MIN_HEIGHT);
				else orgHeight = orgHeight + (y - drawArea.dragOrgY);
			}else if(resizeDirection == 4) {	// South East
				if(x <= (orgX + MIN_WIDTH)) x = (orgX + MIN_WIDTH);
				else orgWidth = orgWidth + (x - drawArea.dragOrgX);
				if(y <= (orgY + MIN_HEIGHT)) y = (orgY + MIN_HEIGHT);
				else orgHeight = orgHeight + (y - drawArea.dragOrgY);
			}else if(resizeDirection == 5) {	// North
				if(y >= ((orgY + orgHeight) - MIN_HEIGHT)) y = ((orgY + orgHeight) - MIN_HEIGHT);
				else {
					orgHeight = orgHeight - (y - drawArea.dragOrgY);
					orgY = y;
				}
			}else if(resizeDirection == 6) {	// East
				if(x <= (orgX + MIN_WIDTH)) x = (orgX + MIN_WIDTH);
				else orgWidth = orgWidth + (x - drawArea.dragOrgX);
			}else if(resizeDirection == 7) {	// South
				if(y <= (orgY + MIN_HEIGHT)) y = (orgY + MIN_HEIGHT);
				else orgHeight = orgHeight + (y - drawArea.dragOrgY);
			}else if(resizeDirection == 8) {	// West
				if(x >= ((orgX + orgWidth) - MIN_WIDTH)) x = ((orgX + orgWidth) - MIN_WIDTH);
				else {
					orgWidth = orgWidth - (x - drawArea.dragOrgX);
					orgX = x;
				}
			}
			// The new bounds are applied in a single call after both axes have been decided.
			frameworkPosition.resize(orgX,orgY,orgWidth,orgHeight);

			// resize할 때는 프레임워크에 갇힌 FrameworkInterface 클래스들만 이동한다.
			ObjEntityVC entity;
			// The offset applied to these classes uses x and y after the clamping above, so a
			// clamped axis still moves them by the clamped offset.
			for(Enumeration elements = selectedEntities.elements(); elements.hasMoreElements();){
				entity = (ObjEntityVC)elements.nextElement();
				if(entity.isInCurrentModule() && entity instanceof ObjClassVC){
					ObjClassVC classvc = (ObjClassVC)entity;
					if("FrameworkInterface".equals(classvc.objClass.type)) 
						classvc.classPosition.move(x - drawArea.dragOrgX,y - drawArea.dragOrgY);
				}
			}
			
		}else {
			// The frame moves by the pointer's offset from the drag origin.
			frameworkPosition.move(x - drawArea.dragOrgX,y - drawArea.dragOrgY);
			// frameworkVC에 있는 훅테드 클래스들을 이동시킨다.
			ObjEntityVC entity;
			for(Enumeration elements = selectedEntities.elements();elements.hasMoreElements();){
				entity = (ObjEntityVC)elements.nextElement();
				// Entities that are themselves selected are skipped, so only unselected class
				// boxes from the recorded list move with the frame.
				if(entity.isInCurrentModule() && !entity.isSelected() && entity instanceof ObjClassVC){
					ObjClassVC classvc = (ObjClassVC)entity;
					classvc.classPosition.move(x - drawArea.dragOrgX,y - drawArea.dragOrgY);// 좌표이동	
				}
			}
		}
	}
}
