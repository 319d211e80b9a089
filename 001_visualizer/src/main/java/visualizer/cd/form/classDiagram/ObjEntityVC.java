/*
 * Abstract base for elements drawn on a diagram area: it holds the selection flag, the owning draw
 * area and three font-metric fields a subclass may fill while painting. Hit tests and module
 * membership return false by default, and paint and the mouse hooks do nothing until a subclass
 * overrides them.
 */
package visualizer.cd.form.classDiagram;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public abstract class ObjEntityVC {
	protected boolean selected;
	protected ObjDrawArea drawArea;
	protected FontMetrics bfm;
	protected FontMetrics nfm;
	protected FontMetrics sfm;

	ObjEntityVC(ObjDrawArea objDrawArea) {
		drawArea = objDrawArea;
	}

	public boolean isSelected() {return selected;}

	public void setSelected(boolean value) {selected = value;}

	public boolean isInCurrentModule() {return false;}

	public boolean isClicked(int x, int y) {return false;}

	public void paint(Graphics g) {}

	public abstract void delete();

	public abstract void copy();

	public abstract void hide();

	public void mouseDown(MouseEvent evt, int x, int y) {}

	public void mouseUp(MouseEvent evt, int x, int y) {}

	public void mouseDrag(MouseEvent evt, int x, int y) {}

	public abstract boolean isInRectangle(Rectangle rect);
}
