/*
 * Rotates or mirrors page bitmaps, and turns crop corners to match quarter-turn rotations so an
 * image and its stored corners stay aligned. The corner keys shift along with the coordinates, so
 * key 0 keeps naming the new top left.
 */
package com.sollalor.pdf.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

public class RotateHelper {

    /**
     * Rotates clockwise by the given degrees (negative turns counter-clockwise). 180 and -180 are
     * sent by the flip buttons: 180 flips vertically (top to bottom), -180 horizontally (left to
     * right).
     */
    public static Bitmap rotateImage(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        // The comparisons are exact, so only exactly 180 and -180 mirror. Every other value, 540
        // included, rotates.
        if (degrees == 180) {
            matrix.preScale(1, -1);
        } else if (degrees == -180) {
            matrix.preScale(-1, 1);
        } else {
            matrix.postRotate(degrees);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Turns corner points (fractions of the image size, keys 0..3 top left, top right, bottom
     * right, bottom left) the way rotating the image clockwise by degrees (a multiple of 90)
     * turns them, keeping key 0 at the top left of the rotated image.
     */
    public static Map<Integer, PointF> rotatePolygonViewPoints(Map<Integer, PointF> points, float degrees) {
        // A null map comes back as null, and a map missing any of the keys 0..3 comes back
        // unchanged.
        if (points == null) {
            return null;
        }
        // Rounds to whole quarter turns and brings negatives into 0..3. For -90, -1 % 4 is -1,
        // plus 4 is 3, so three clockwise quarters.
        int quarters = ((Math.round(degrees / 90f) % 4) + 4) % 4;
        Map<Integer, PointF> rotated = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            // After the turn, position i holds the corner that was at key i - quarters. With one
            // quarter, the old bottom left (key 3) becomes the new top left.
            PointF p = points.get((i + 4 - quarters) % 4);
            if (p == null) {
                return points;
            }
            float x = p.x, y = p.y;
            for (int q = 0; q < quarters; q++) {
                float t = x;
                // One clockwise quarter maps (x, y) to (1 - y, x) in fractions of the size, so the
                // old top left (0, 0) moves to (1, 0), the new top right.
                x = 1 - y;
                y = t;
            }
            rotated.put(i, new PointF(x, y));
        }
        return rotated;
    }
}
