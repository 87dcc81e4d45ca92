/*
 * Decodes a Data Matrix symbol from a binarised image and wraps the decoded text with its
 * metadata. Without the PURE_BARCODE hint it locates four corners, reorders them by the distance
 * measure between pairs, estimates a fourth corner, widens the quadrilateral and samples a module
 * grid through a perspective transform. With the hint it expects the image to hold just the
 * axis-aligned symbol and reads the grid straight from the first and last set pixels. Both paths
 * hand a BitMatrix to the shared decoder field and then copy its result fields into the Result.
 */
package barcode;

import java.util.List;
import java.util.Map;

import barcode.core.BarcodeFormat;
import barcode.core.BinaryBitmap;
import barcode.core.ChecksumException;
import barcode.core.DecodeHintType;
import barcode.core.FormatException;
import barcode.core.NotFoundException;
import barcode.core.Reader;
import barcode.core.Result;
import barcode.core.ResultMetadataType;
import barcode.core.ResultPoint;

import app.callbacks3.SessionCloseCallback;

import app.data.GridSampler;

import detector.CornerDetector;

import barcode.common.BitMatrix;
import barcode.common.DecoderResult;
import barcode.common.PerspectiveTransform;

import barcode.detection.MatrixDetector;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty point array for results from the pure path, where no corners are located.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * Decoder used by both paths; decodeMatrix turns the sampled grid into a DecoderResult.
     */
    public final SessionCloseCallback decoder = new SessionCloseCallback(19);

    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws NotFoundException, ChecksumException, FormatException {
        MatrixDetector detector;
        DecoderResult decoderResult;
        ResultPoint[] points;
        SessionCloseCallback decoder2 = this.decoder;
        // A null hints map, or one without PURE_BARCODE, takes the detection path; only the key's
        // presence matters, never its value.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix matrix = image.getBlackMatrix();
            detector = new MatrixDetector();
            detector.matrix = matrix;
            detector.rectangleDetector = new CornerDetector(matrix);
            // Corners are read in the order 0, 1, 3, 2 below, so pointC and pointD are swapped
            // relative to the array.
            ResultPoint[] corners = ((CornerDetector) detector.rectangleDetector).findCorners();
            ResultPoint pointA = corners[0];
            ResultPoint pointB = corners[1];
            ResultPoint pointC = corners[3];
            ResultPoint pointD = corners[2];
            int tltrCentersDimension = detector.distance(pointA, pointB);
            int trbrCentersDimension = detector.distance(pointB, pointC);
            int blbrCentersDimension = detector.distance(pointC, pointD);
            int bltlCentersDimension = detector.distance(pointD, pointA);
            // Rotate the corners so that the side with the fewest transitions comes first
            ResultPoint[] ordered = {pointD, pointA, pointB, pointC};
            if (tltrCentersDimension > trbrCentersDimension) {
                ordered[0] = pointA;
                ordered[1] = pointB;
                ordered[2] = pointC;
                ordered[3] = pointD;
                tltrCentersDimension = trbrCentersDimension;
            }
            if (tltrCentersDimension > blbrCentersDimension) {
                ordered[0] = pointB;
                ordered[1] = pointC;
                ordered[2] = pointD;
                ordered[3] = pointA;
            } else {
                blbrCentersDimension = tltrCentersDimension;
            }
            if (blbrCentersDimension > bltlCentersDimension) {
                ordered[0] = pointC;
                ordered[1] = pointD;
                ordered[2] = pointA;
                ordered[3] = pointB;
            }
            ResultPoint bottomLeft = ordered[0];
            ResultPoint topLeft = ordered[1];
            ResultPoint topRight = ordered[2];
            ResultPoint bottomRight = ordered[3];
            // Each side is stretched by (distance + 1) * 4 before comparing, e.g. a distance of 9
            // gives 40; whichever stretched point lies closer decides whether the order is kept or
            // rotated by one.
            int shift = (detector.distance(bottomLeft, bottomRight) + 1) * 4;
            ResultPoint alignmentInProgress = MatrixDetector.expandPoint(topLeft, topRight, shift);
            ResultPoint topRightAligned = MatrixDetector.expandPoint(topRight, topLeft, shift);
            if (detector.distance(alignmentInProgress, bottomLeft) < detector.distance(topRightAligned, bottomRight)) {
                ordered[0] = bottomLeft;
                ordered[1] = topLeft;
                ordered[2] = topRight;
                ordered[3] = bottomRight;
            } else {
                ordered[0] = topLeft;
                ordered[1] = topRight;
                ordered[2] = bottomRight;
                ordered[3] = bottomLeft;
            }
            ResultPoint bottomLeft2 = ordered[0];
            ResultPoint topLeft2 = ordered[1];
            ResultPoint topRight2 = ordered[2];
            ResultPoint bottomRight2 = ordered[3];
            int bottomLeftTransitions = detector.distance(bottomLeft2, bottomRight2);
            // Two guesses for the fourth corner start at bottomRight2 and step along
            // topLeft2→topRight2 and topLeft2→bottomLeft2, each step divided by the matching
            // distance plus one.
            ResultPoint topLeftCandidate = MatrixDetector.expandPoint(bottomLeft2, topLeft2, ((detector.distance(topLeft2, bottomRight2) + 1) * 4));
            ResultPoint topRightCandidate = MatrixDetector.expandPoint(topRight2, topLeft2, ((bottomLeftTransitions + 1) * 4));
            int leftTransitions = detector.distance(topLeftCandidate, bottomRight2);
            int rightTransitions = detector.distance(topRightCandidate, bottomRight2);
            float bottomRightX = bottomRight2.x;
            float topRightX = topRight2.x;
            float topLeftX = topLeft2.x;
            float leftDivisor = leftTransitions + 1;
            float bottomRightY = bottomRight2.y;
            float topRightY = topRight2.y;
            float topLeftY = topLeft2.y;
            ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / leftDivisor + bottomRightX, (topRightY - topLeftY) / leftDivisor + bottomRightY);
            float deltaX = bottomLeft2.x - topLeftX;
            float rightDivisor = rightTransitions + 1;
            float candidate2Y = (bottomLeft2.y - topLeftY) / rightDivisor + bottomRightY;
            ResultPoint candidate2 = new ResultPoint(deltaX / rightDivisor + bottomRightX, candidate2Y);
            // If both guesses lie inside the image, candidate2 is taken unless candidate1's summed
            // distance to the two stretched points is strictly larger; if only one is inside it is
            // used; if neither, detection fails.
            boolean valid1 = detector.isValidPoint(candidate1);
            boolean valid2 = detector.isValidPoint(candidate2);
            if (valid1) {
                if (valid2) {
                    if ((detector.distance(topLeftCandidate, candidate1) + detector.distance(topRightCandidate, candidate1)) <= (detector.distance(topLeftCandidate, candidate2) + detector.distance(topRightCandidate, candidate2))) {
                        candidate1 = candidate2;
                    }
                }
            } else if (valid2) {
                candidate1 = candidate2;
            } else {
                candidate1 = null;
            }
            // The chosen guess replaces the fourth corner for the remaining steps.
            ordered[3] = candidate1;
            if (candidate1 == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint pointA2 = ordered[0];
            ResultPoint pointB2 = ordered[1];
            ResultPoint pointC2 = ordered[2];
            ResultPoint pointD2 = ordered[3];
            int topLeftDimension3 = detector.distance(pointA2, pointD2);
            ResultPoint topLeft3 = MatrixDetector.expandPoint(pointA2, pointB2, (detector.distance(pointC2, pointD2) + 1) * 4);
            ResultPoint topRight3 = MatrixDetector.expandPoint(pointC2, pointB2, (topLeftDimension3 + 1) * 4);
            int topLeftDimension4 = detector.distance(topLeft3, pointD2) + 1;
            int topRightDimension = detector.distance(topRight3, pointD2) + 1;
            // Dimensions come from distance + 1 and odd results are bumped to even, e.g. distance
            // 10 gives 11 and then 12.
            if ((topLeftDimension4 & 1) == 1) {
                topLeftDimension4 += 1;
            }
            if ((topRightDimension & 1) == 1) {
                topRightDimension += 1;
            }
            ResultPoint[] corners2 = new ResultPoint[4];
            // Each corner is first pulled toward the centroid of all four, then pushed out along
            // both adjoining edges by the even dimensions times 4.
            float cornersAverageX = (pointA2.x + pointB2.x + pointC2.x + pointD2.x) / 4.0f;
            float cornersAverageY = (pointA2.y + pointB2.y + pointC2.y + pointD2.y) / 4.0f;
            ResultPoint pointA3 = MatrixDetector.moveToward(pointA2, cornersAverageX, cornersAverageY);
            ResultPoint pointB3 = MatrixDetector.moveToward(pointB2, cornersAverageX, cornersAverageY);
            ResultPoint pointC3 = MatrixDetector.moveToward(pointC2, cornersAverageX, cornersAverageY);
            ResultPoint pointD3 = MatrixDetector.moveToward(pointD2, cornersAverageX, cornersAverageY);
            corners2[0] = MatrixDetector.expandPoint(MatrixDetector.expandPoint(pointA3, pointB3, (topRightDimension * 4)), pointD3, (topLeftDimension4 * 4));
            corners2[1] = MatrixDetector.expandPoint(MatrixDetector.expandPoint(pointB3, pointA3, (topRightDimension * 4)), pointC3, (topLeftDimension4 * 4));
            corners2[2] = MatrixDetector.expandPoint(MatrixDetector.expandPoint(pointC3, pointD3, (topRightDimension * 4)), pointB3, (topLeftDimension4 * 4));
            corners2[3] = MatrixDetector.expandPoint(MatrixDetector.expandPoint(pointD3, pointC3, (topRightDimension * 4)), pointA3, (topLeftDimension4 * 4));
            ResultPoint pointA4 = corners2[0];
            ResultPoint pointB4 = corners2[1];
            ResultPoint pointC4 = corners2[2];
            ResultPoint pointD4 = corners2[3];
            // The widened corners are measured again and rounded up to even the same way: distance
            // 10 gives 12, distance 11 also gives 12.
            int topLeftDimension5 = detector.distance(pointA4, pointD4);
            int bottomLeftDimension = detector.distance(pointC4, pointD4);
            int topLeftDimension6 = topLeftDimension5 + 1;
            int bottomLeftDimension2 = bottomLeftDimension + 1;
            if ((topLeftDimension6 & 1) == 1) {
                topLeftDimension6 = topLeftDimension5 + 2;
            }
            if ((bottomLeftDimension2 & 1) == 1) {
                bottomLeftDimension2 = bottomLeftDimension + 2;
            }
            // When neither side reaches 1.5 times the other the symbol is treated as square at the
            // larger size, e.g. 12 and 14 pass 48 < 84 and 56 < 72 so both become 14; 12 and 20
            // fail 80 < 72 and stay rectangular.
            if (topLeftDimension6 * 4 < bottomLeftDimension2 * 6 && bottomLeftDimension2 * 4 < topLeftDimension6 * 6) {
                topLeftDimension6 = Math.max(topLeftDimension6, bottomLeftDimension2);
                bottomLeftDimension2 = topLeftDimension6;
            }
            // Module centres run from 0.5 to dimension - 0.5 in grid space; the transform maps
            // that rectangle onto corners A4, D4, C4, B4, and the sampler reads one bit per
            // module.
            float dimension2 = topLeftDimension6 - 0.5f;
            float dimension3 = bottomLeftDimension2 - 0.5f;
            decoderResult = decoder2.decodeMatrix(GridSampler.sampleGrid(matrix, topLeftDimension6, bottomLeftDimension2, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, dimension2, 0.5f, dimension2, dimension3, 0.5f, dimension3, pointA4.x, pointA4.y, pointD4.x, pointD4.y, pointC4.x, pointC4.y, pointB4.x, pointB4.y)));
            // The reported points are the widened corners, not the raw detected ones.
            points = new ResultPoint[]{pointA4, pointB4, pointC4, pointD4};
        } else {
            BitMatrix matrix2 = image.getBlackMatrix();
            int[] left = matrix2.getTopLeftOnBit();
            int[] right = matrix2.getBottomRightOnBit();
            // An image with no set pixel fails here.
            if (left == null || right == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int width = matrix2.width;
            int x = left[0];
            int y = left[1];
            // Walks right along the first set pixel's row until the first unset pixel; that run
            // length is taken as one module's width.
            while (x < width && matrix2.get(x, y)) {
                x++;
            }
            // A run reaching the image edge, or one of zero length, leaves no usable module size.
            if (x == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = left[0];
            int sqLeft = x - top;
            if (sqLeft == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top2 = left[1];
            int rows = right[1];
            // E.g. first pixel (10, 20), run ending at x = 14 and last pixel (49, 59) give a
            // module size of 4 and a 10 × 10 grid.
            int cols = ((right[0] - top) + 1) / sqLeft;
            int rows2 = ((rows - top2) + 1) / sqLeft;
            if (cols <= 0 || rows2 <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Sampling starts half a module in so each read lands on a module centre, an offset of
            // 2 in that example.
            int nudge = sqLeft / 2;
            int top3 = top2 + nudge;
            int top4 = top + nudge;
            BitMatrix bits = new BitMatrix(cols, rows2);
            for (int row = 0; row < rows2; row++) {
                int iOffset = (row * sqLeft) + top3;
                for (int col = 0; col < cols; col++) {
                    if (matrix2.get((col * sqLeft) + top4, iOffset)) {
                        bits.set(col, row);
                    }
                }
            }
            decoderResult = decoder2.decodeMatrix(bits);
            points = NO_POINTS;
        }
        // The Result carries the decoded text and raw bytes with the points from whichever path
        // ran.
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
        List byteSegments = decoderResult.byteSegments;
        // Byte segments and error-correction level are attached only when the decoder set them;
        // errors corrected and the symbology identifier are always attached.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected);
        // The identifier is the fixed prefix ]d followed by the decoder's modifier.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.symbologyModifier);
        return result;
    }

    /**
     * Does nothing: decode keeps its detector and sampled matrices in local variables.
     */
    @Override
    public final void reset() {
    }
}
