/*
 * Finds the four corners of a dark region in a binary image. A search box starts as a small square
 * around a seed point, by default the image centre, and is widened side by side until no border
 * line touches a black pixel. Then, from each box corner, diagonal lines are walked inward to the
 * first black pixel. Each found point is shifted by one pixel, and NotFoundException is thrown if
 * the box reaches the image edge or a corner finds no black.
 */
package detector;

import barcode.NotFoundException;
import barcode.ResultPoint;

import matrix.BitMatrix;

import util.MathUtils;

public final class CornerDetector {
    public final int bottom;
    public final BitMatrix bitMatrix;
    public final int height;
    public final int width;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Seeds a 10-pixel square at the centre: for a 100 x 80 image that is x 50, y 40, giving left
     * 45, right 55, top 35 and bottom 45.
     */
    public CornerDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.width / 2, image.height / 2);
    }

    public CornerDetector(BitMatrix image, int init_size, int x, int y) throws NotFoundException {
        this.bitMatrix = image;
        this.height = image.height;
        this.width = image.width;
        int halfsize = init_size / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        // The seed square must lie fully inside the image; with the default size, a width of 10
        // gives right = 10 and throws.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public final ResultPoint[] findCorners() throws NotFoundException {
        boolean nofind = false;
        int left2 = this.left;
        int right2 = this.right;
        int top2 = this.top;
        int bottom2 = this.bottom;
        boolean found = true;
        boolean has_right = false;
        boolean has_bottom = false;
        boolean has_left = false;
        boolean has_top = false;
        // Grow the rectangle outward while any of its borders still touches a black pixel
        while (found) {
            // found is set only when some side moves across a black line, so the outer loop ends
            // after a pass that gains nothing.
            found = false;
            boolean hasblack = true;
            // Each side steps outward while its current line has black, or while that side has
            // never met black; once it has, the first all-white line stops it, and on later passes
            // an unchanged white border stops it at once.
            while ((hasblack || !has_right) && right2 < this.width) {
                boolean hasblack2 = hasBlackPixel(top2, bottom2, right2, false);
                if (hasblack2) {
                    right2++;
                    found = true;
                    has_right = true;
                    hasblack = hasblack2;
                } else if (!has_right) {
                    right2++;
                    hasblack = hasblack2;
                } else {
                    hasblack = hasblack2;
                }
            }
            // Running off the image ends the search as a failure; the other three sides follow the
            // same rule.
            if (right2 >= this.width) {
                nofind = true;
                break;
            }
            boolean hasblack3 = true;
            while ((hasblack3 || !has_bottom) && bottom2 < this.height) {
                boolean hasblack4 = hasBlackPixel(left2, right2, bottom2, true);
                if (hasblack4) {
                    bottom2++;
                    found = true;
                    has_bottom = true;
                    hasblack3 = hasblack4;
                } else if (!has_bottom) {
                    bottom2++;
                    hasblack3 = hasblack4;
                } else {
                    hasblack3 = hasblack4;
                }
            }
            if (bottom2 >= this.height) {
                nofind = true;
                break;
            }
            boolean hasblack5 = true;
            while ((hasblack5 || !has_left) && left2 >= 0) {
                boolean hasblack6 = hasBlackPixel(top2, bottom2, left2, false);
                if (hasblack6) {
                    left2--;
                    found = true;
                    has_left = true;
                    hasblack5 = hasblack6;
                } else if (!has_left) {
                    left2--;
                    hasblack5 = hasblack6;
                } else {
                    hasblack5 = hasblack6;
                }
            }
            if (left2 < 0) {
                nofind = true;
                break;
            }
            boolean hasblack7 = true;
            while ((hasblack7 || !has_top) && top2 >= 0) {
                boolean hasblack8 = hasBlackPixel(left2, right2, top2, true);
                if (hasblack8) {
                    top2--;
                    found = true;
                    has_top = true;
                    hasblack7 = hasblack8;
                } else if (!has_top) {
                    top2--;
                    hasblack7 = hasblack8;
                } else {
                    hasblack7 = hasblack8;
                }
            }
            if (top2 < 0) {
                nofind = true;
                break;
            }
        }
        if (nofind) {
            throw NotFoundException.getNotFoundInstance();
        }
        int maxSize = right2 - left2;
        ResultPoint pBottomLeft = null;
        int pos = 1;
        while (pBottomLeft == null && pos < maxSize) {
            // Cuts the bottom-left box corner with a diagonal at distance pos, growing pos by one
            // until a black pixel is hit, so the black pixel on the nearest such diagonal wins.
            pBottomLeft = sampleLine(left2, bottom2 - pos, left2 + pos, bottom2);
            pos++;
        }
        if (pBottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint pTopLeft = null;
        int pos2 = 1;
        while (pTopLeft == null && pos2 < maxSize) {
            pTopLeft = sampleLine(left2, top2 + pos2, left2 + pos2, top2);
            pos2++;
        }
        if (pTopLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint pTopRight = null;
        int pos3 = 1;
        while (pTopRight == null && pos3 < maxSize) {
            pTopRight = sampleLine(right2, top2 + pos3, right2 - pos3, top2);
            pos3++;
        }
        if (pTopRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint pBottomRight = null;
        int pos4 = 1;
        while (pBottomRight == null && pos4 < maxSize) {
            pBottomRight = sampleLine(right2, bottom2 - pos4, right2 - pos4, bottom2);
            pos4++;
        }
        if (pBottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float cx = pBottomRight.x;
        float cy = pBottomRight.y;
        float ax = pBottomLeft.x;
        float ay = pBottomLeft.y;
        float bx = pTopRight.x;
        float by = pTopRight.y;
        float dx = pTopLeft.x;
        float dy = pTopLeft.y;
        // When the bottom-right point lies left of the image's horizontal centre, the shifts are
        // top-left (-1,+1), bottom-left (+1,+1), top-right (-1,-1) and bottom-right (+1,-1).
        if (cx < ((float) this.width) / 2.0f) {
            return new ResultPoint[]{new ResultPoint(dx - 1.0f, dy + 1.0f), new ResultPoint(ax + 1.0f, ay + 1.0f), new ResultPoint(bx - 1.0f, by - 1.0f), new ResultPoint(cx + 1.0f, cy - 1.0f)};
        }
        // Otherwise each point moves one pixel into the box; array order is the top-left,
        // bottom-left, top-right and bottom-right box corner.
        return new ResultPoint[]{new ResultPoint(dx + 1.0f, dy + 1.0f), new ResultPoint(ax + 1.0f, ay - 1.0f), new ResultPoint(bx - 1.0f, by + 1.0f), new ResultPoint(cx - 1.0f, cy - 1.0f)};
    }

    /**
     * With istoright true, scans row fixed across x from start to end inclusive; with false, scans
     * column fixed across y; returns on the first black pixel.
     */
    public final boolean hasBlackPixel(int start, int end, int fixed, boolean istoright) {
        if (istoright) {
            for (int i = start; i <= end; i++) {
                if (this.bitMatrix.get(i, fixed)) {
                    return true;
                }
            }
        } else {
            for (int i2 = start; i2 <= end; i2++) {
                if (this.bitMatrix.get(fixed, i2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ResultPoint sampleLine(float startx, float starty, float endx, float endy) {
        int x;
        int y;
        // Samples run from i = 0 to len - 1, so the end point itself is never tested; from (0,7)
        // to (3,10) the length is about 4.24, and if that rounds to 4 the step is 0.75 on each
        // axis. A length that rounds to 0 tests nothing and returns null.
        int len = MathUtils.round(MathUtils.distance(startx, starty, endx, endy));
        float dx = (endx - startx) / ((float) len);
        float dy = (endy - starty) / ((float) len);
        for (int i = 0; i < len; i++) {
            x = MathUtils.round((((float) i) * dx) + startx);
            y = MathUtils.round((((float) i) * dy) + starty);
            if (this.bitMatrix.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
