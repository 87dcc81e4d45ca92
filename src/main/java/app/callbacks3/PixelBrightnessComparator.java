/*
 * Orders Points by the brightness of their pixel in a flat colour array laid out row by row, each
 * row width pixels long. Brightness is the integer mean of red, green and blue, from 0 to 255.
 */
package app.callbacks3;

import android.graphics.Color;
import android.graphics.Point;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Comparator que ordena pontos pelo brilho do pixel, do mais claro ao mais escuro
public final class PixelBrightnessComparator implements Comparator {
    public final int width;
    public final int[] pixels;

    public PixelBrightnessComparator(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final int compare(Object first, Object second) {
        Point point = (Point) second;
        int y = point.y;
        int x = point.x;
        int width = this.width;
        // Row-major index: with width 100, point (3, 2) reads pixels[203]. A point outside the
        // array throws ArrayIndexOutOfBoundsException.
        int color = this.pixels[(y * width) + x];
        int brightness = ((Color.red(color) + Color.green(color)) + Color.blue(color)) / 3;
        Point point2 = (Point) first;
        int y2 = point2.y;
        int x2 = point2.x;
        int color2 = this.pixels[(y2 * width) + x2];
        // The second point's brightness is passed first, which reverses the order. For brightness
        // 200 for first and 50 for second, compareValues(50, 200) is negative, so the brighter
        // point sorts earlier. Integer division truncates: (255 + 0 + 1) / 3 gives 85.
        return ComparisonsKt.compareValues(brightness, ((Color.red(color2) + Color.green(color2)) + Color.blue(color2)) / 3);
    }
}
