/*
 * Sorts Points in ascending order of a single coordinate, with no tie-break on the other
 * coordinate. Points with equal keys keep whatever order the sort gives them.
 */
package app.callbacks3;

import android.graphics.Point;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Comparator de pontos: axis 0 compara y, os outros valores comparam x
public final class PointCoordinateComparator implements Comparator {
    public final int axis;

    public PointCoordinateComparator(int axis) {
        this.axis = axis;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (axis) {
            case 0:
                // For y values 4 and 9 this returns a negative number, so the point with y 4 comes
                // first.
                return ComparisonsKt.compareValues(((Point) first).y, ((Point) second).y);
            case 1:
                return ComparisonsKt.compareValues(((Point) first).x, ((Point) second).x);
            default:
                return ComparisonsKt.compareValues(((Point) first).x, ((Point) second).x);
        }
    }
}
