package visualizer.figure;

import java.awt.Graphics;
import java.util.Random;

/**
 * Drawing and layout helpers of the figure framework.
 */
public final class MySys {

	/**
	 * A random int in [lo, hi); lo when the range is empty. A null generator uses the shared one.
	 */
	public static int random(Random rand, int lo, int hi) {
		if (hi <= lo)
			return lo;
		if (rand == null)
			rand = _rand;
		return lo + rand.nextInt(hi - lo);
	}
	private static Random _rand = new Random();

	/**
	 * The name without any white space; the key under which components and their classes are
	 * registered.
	 */
	public static String compactString(String s) {
		if (s == null)
			return "";
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!Character.isWhitespace(c))
				b.append(c);
		}
		return b.toString();
	}

	public static void myDrawLine(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public static void myDrawDashedLine(Graphics g, int x1, int y1, int x2, int y2) {
		double len = Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
		if (len < 1) {
			g.drawLine(x1, y1, x2, y2);
			return;
		}
		int dash = 5;
		double dx = (x2 - x1) / len, dy = (y2 - y1) / len;
		for (double d = 0; d < len; d += 2 * dash) {
			double e = Math.min(d + dash, len);
			g.drawLine(x1 + (int) Math.round(dx * d), y1 + (int) Math.round(dy * d),
					x1 + (int) Math.round(dx * e), y1 + (int) Math.round(dy * e));
		}
	}

	public static void myDrawOval(Graphics g, int x, int y, int width, int height) {
		g.drawOval(x, y, width, height);
	}

	public static void myFillPolygon(Graphics g, CPoint[] points, int n) {
		int[] xs = new int[n];
		int[] ys = new int[n];
		for (int i = 0; i < n; i++) {
			xs[i] = points[i].x;
			ys[i] = points[i].y;
		}
		g.fillPolygon(xs, ys, n);
	}

	/** a small filled square on each of the first n points (the selection handles) */
	public static void myDrawDots(Graphics g, CPoint[] points, int n) {
		int r = Const.POINTRADIUS;
		for (int i = 0; i < n; i++)
			g.fillRect(points[i].x - r, points[i].y - r, 2 * r + 1, 2 * r + 1);
	}
}
