/*
 * Mutable x/y pair with public fields, used for dots, mouse points and polygon corners.
 */
package visualizer.figure;

import java.io.Serializable;

/**
 * Mutable point of the figure framework.
 */
public final class CPoint implements Serializable {

	public static final long serialVersionUID = 3511487902316240192L;

	public int x;
	public int y;

	public CPoint() {
		x = 0;
		y = 0;
	}

	public CPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
