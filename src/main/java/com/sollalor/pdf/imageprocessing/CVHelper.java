/*
 * Cuts a quadrilateral out of a bitmap and straightens it. Corner fractions are scaled to pixels,
 * the output size is taken from the lengths of the quad's edges, and a four-point projective
 * matrix draws the source into a new bitmap of that size. Null corners, or corners that
 * PolygonView.isValidShape rejects, are replaced by PolygonView's default points. When no matrix
 * can be solved, the result is a mutable copy that is not warped. The input bitmap is never
 * changed.
 */
package com.sollalor.pdf.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.sollalor.pdf.components.PolygonView;

import java.util.Map;

/**
 * Warps the quadrilateral given by four corners (fractions of the image size, keys 0..3 top left,
 * top right, bottom right, bottom left) to an upright rectangle.
 */
public class CVHelper {

    public static Bitmap applyPerspective(Bitmap bitmap, Map<Integer, PointF> corners) {
        if (corners == null || !PolygonView.isValidShape(corners)) {
            corners = PolygonView.getDefaultPoints();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float[] src = new float[8];
        // Source points are packed as x, y pairs in key order 0..3, so each one lines up with the
        // matching corner in dst.
        for (int i = 0; i < 4; i++) {
            PointF p = corners.get(i);
            src[i * 2] = p.x * width;
            src[i * 2 + 1] = p.y * height;
        }
        // The output takes the longer of each pair of opposite edges.
        float top = distance(src, 0, 1), right = distance(src, 1, 2);
        float bottom = distance(src, 2, 3), left = distance(src, 3, 0);
        // Example: edges of top 300, bottom 320, left 400 and right 410 give a 320 by 410 result.
        // The floor of 1 keeps createBitmap from getting a zero size when corners coincide.
        int outWidth = Math.max(1, Math.round(Math.max(top, bottom)));
        int outHeight = Math.max(1, Math.round(Math.max(left, right)));
        float[] dst = {0, 0, outWidth, 0, outWidth, outHeight, 0, outHeight};

        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Bitmap filtering interpolates between source pixels where the warp stretches or shrinks
        // them.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(bitmap, matrix, paint);
        return result;
    }

    private static float distance(float[] points, int a, int b) {
        return (float) Math.hypot(points[a * 2] - points[b * 2], points[a * 2 + 1] - points[b * 2 + 1]);
    }
}
