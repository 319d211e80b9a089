/*
 * Base for every drawable element in a draw area: it holds the owning draw area, the selection
 * flag and font metrics that subclasses fill while painting. Subclasses must supply rectangle
 * containment, delete, hide and copy. By default an element is outside the current module, is
 * never clicked, and ignores painting and mouse events.
 */
package visualizer.scd.form.classDiagram;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public abstract class ObjEntityVC{

	protected ObjDrawArea drawArea;
	protected boolean selected;
	protected FontMetrics bfm;
	protected FontMetrics nfm;
	protected FontMetrics sfm;

	ObjEntityVC (ObjDrawArea drawArea) {
		this.drawArea = drawArea;
	}

	public abstract boolean isInRectangle(Rectangle rect);
	
	public boolean isSelected() {
		return(this.selected);
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isInCurrentModule() {
		return(false);
	}

	public boolean isClicked(int x,int y) {
		return(false);
	}

	public void paint(Graphics g) {
	}

	public abstract void delete();

	public abstract void hide();

	public abstract void copy();

	public void mouseDown(MouseEvent e, int x, int y) {
	}

	public void mouseUp(MouseEvent e, int x, int y) {
	}

	public void mouseDrag(MouseEvent e, int x, int y) {
	}

	}
