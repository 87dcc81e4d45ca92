/*
 * A final ShapeLabel subclass that adds nothing; its constructor passes text, bounds, points,
 * secondary text and matrix straight through.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.ui.animation.ShapeLabel;

import java.util.List;

public final class ShapeLabelTwo extends ShapeLabel {
    public ShapeLabelTwo(String text, Rect bounds, List points, String secondaryText, Matrix matrix) {
        super(text, bounds, points, secondaryText, matrix);
    }
}
