/*
 * Stateless static geometry helpers for detected boxes. cornerPoints turns a box's origin, size
 * and angle into four integer corners. boundingRect reduces any point list, such as those corners,
 * to the axis-aligned rectangle enclosing it.
 */
package vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import schema.DetectedBox;

import util.Converter;

public abstract class GeometryUtils {
	public static final Converter CONVERTER = new Converter(5);

	/**
	 * Example: points (1,5) and (4,2) give Rect(1,2,4,5). An empty list leaves the sentinels,
	 * giving left and top at Integer.MAX_VALUE and right and bottom at Integer.MIN_VALUE.
	 */
	public static Rect boundingRect(List list) {
		int minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;
		int minX = Integer.MAX_VALUE;
		Iterator it = list.iterator();
		while(it.hasNext()) {
			Point point = (Point)it.next();
			minX = Math.min(minX, point.x);
			maxX = Math.max(maxX, point.x);
			minY = Math.min(minY, point.y);
			maxY = Math.max(maxY, point.y);
		}
		return new Rect(minX, minY, maxX, maxY);
	}

	// Corners of the box rotated by its angle (in degrees) around the first corner
	public static List cornerPoints(DetectedBox detectedBox) {
		Point[] points = new Point[4];
		double sin = Math.sin(Math.toRadians((double) detectedBox.angle));
		double cos = Math.cos(Math.toRadians((double) detectedBox.angle));
		int x0 = detectedBox.x;
		int y0 = detectedBox.y;
		points[0] = new Point(x0, y0);
		double left = x0;
		double width = (double)detectedBox.width;
		double top = (double)y0;
		// The int casts truncate toward zero, and points[2] is built from the already truncated
		// points[1], so rounding error carries forward. Example: angle 90, origin (0,0), width 10
		// and height 4 give (0,10), then (-4,10), then (-4,0).
		points[1] = new Point((int) ((width * cos) + left), (int) (top + (width * sin)));
		points[2] = new Point((int)((((double)points[1].x) - (((double)detectedBox.height) * sin))), (int)(((double)points[1].y) + (((double)detectedBox.height) * cos)));
		Point point = points[0];
		int firstX = point.x;
		Point point2 = points[2];
		// The fourth corner completes the parallelogram as p0 + p2 - p1, so it reuses the
		// truncated values instead of rotating again.
		points[3] = new Point((firstX + point2.x) - points[1].x, (point.y + point2.y) - points[1].y);
		return Arrays.asList(points);
	}
}
