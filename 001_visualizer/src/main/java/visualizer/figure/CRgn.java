package visualizer.figure;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.io.Serializable;

/**
 * Hit region of a figure: an area of the canvas built from rectangles and polygons.
 */
public final class CRgn implements Serializable {

	public static final long serialVersionUID = -2437856623091857342L;

	transient Area _area;

	CRgn() {
		_area = new Area();
	}

	/** the rectangle (x, y) - (x+width, y+height) */
	public static CRgn makeRectRegion(int x, int y, int width, int height) {
		CRgn rgn = new CRgn();
		if (width < 0) { x += width; width = -width; }
		if (height < 0) { y += height; height = -height; }
		rgn._area = new Area(new Rectangle(x, y, width + 1, height + 1));
		return rgn;
	}

	/** the polygon of the first n points */
	public static CRgn myPolygonRgn(CPoint[] points, int n) {
		Polygon poly = new Polygon();
		for (int i = 0; i < n; i++)
			poly.addPoint(points[i].x, points[i].y);
		CRgn rgn = new CRgn();
		rgn._area = new Area(poly);
		// a polygon without area (all points on a line) keeps its bounding box
		if (rgn._area.isEmpty()) {
			Rectangle r = poly.getBounds();
			rgn._area = new Area(new Rectangle(r.x, r.y, r.width + 1, r.height + 1));
		}
		return rgn;
	}

	public static boolean myPtInRgn(CRgn rgn, int x, int y) {
		if (rgn == null || rgn._area == null)
			return false;
		return rgn._area.contains(x, y);
	}

	public static CRgn myCreateRgn() {
		return new CRgn();
	}

	/** dest = a + b */
	public static void myUnionRgn(CRgn a, CRgn b, CRgn dest) {
		Area area = new Area();
		if (a != null && a._area != null) area.add(a._area);
		if (b != null && b._area != null) area.add(b._area);
		dest._area = area;
	}

	public static boolean myEqualRgn(CRgn a, CRgn b) {
		if (a == null || b == null || a._area == null || b._area == null)
			return false;
		return a._area.equals(b._area);
	}

	public static void myDestroyRgn(CRgn rgn) {
		if (rgn != null)
			rgn._area = null;
	}

	/** true when the region shares some area with the rectangle */
	boolean intersects(int x, int y, int width, int height) {
		if (_area == null)
			return false;
		return _area.intersects(x, y, width + 1, height + 1);
	}
}
