/*
 * Keeps the corners as image fractions and converts them to view pixels only for drawing and hit
 * testing, so the image rectangle given at construction fixes that mapping for the view's
 * lifetime. A touch down near a corner starts a drag: the parent is told not to intercept, the
 * listener hears that dragging started, and each move sets that corner until up or cancel ends the
 * drag and notifies again. Every draw colours the outline by isValidShape, and while dragging with
 * a bitmap set it also draws a magnifier. getPoints and setPoints copy values both ways, so no
 * PointF held here is shared with callers.
 */
package com.sollalor.pdf.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import com.sollalor.document.scanner.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Four draggable corners drawn over the image shown at (x, y, width, height) of this view.
 * Points are fractions of the image size, keys 0..3: top left, top right, bottom right,
 * bottom left.
 */
@SuppressLint("ViewConstructor")
public class PolygonView extends View {

    public interface OnPointDragListener {
        void onPointDraggingStarted();

        void onPointDraggingCompleted();
    }

    /**
     * The image rectangle in view pixels. Width and height are at least 1, so the divisions in
     * onTouchEvent never divide by zero.
     */
    private final int mImageX, mImageY, mImageWidth, mImageHeight;
    private final OnPointDragListener mListener;
    /**
     * Always holds keys 0 to 3. It starts as the full image.
     */
    private final Map<Integer, PointF> mPoints = getDefaultPoints();
    private Bitmap mBitmap;

    /**
     * Pixel sizes, scaled from dp by the display density in the constructor.
     */
    private final float mHandleRadius, mTouchRadius, mMagnifierRadius;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMagnifierPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path mPath = new Path();

    /**
     * Index of the corner being dragged, or -1 when no drag is active. It also decides whether the
     * magnifier is drawn.
     */
    private int mDragIndex = -1;
    /**
     * The distance from finger to corner at touch down, added back on every move so the corner
     * keeps its offset instead of jumping under the finger.
     */
    private float mDragOffsetX, mDragOffsetY;

    public PolygonView(Context context, int x, int y, int width, int height, OnPointDragListener listener) {
        super(context);
        mImageX = x;
        mImageY = y;
        mImageWidth = Math.max(1, width);
        mImageHeight = Math.max(1, height);
        mListener = listener;
        float density = getResources().getDisplayMetrics().density;
        mHandleRadius = 10 * density;
        mTouchRadius = 32 * density;
        mMagnifierRadius = 48 * density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mHandlePaint.setStyle(Paint.Style.FILL);
        mHandlePaint.setColor(Color.WHITE);
        mHandleStrokePaint.setStyle(Paint.Style.STROKE);
        mHandleStrokePaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    /**
     * Returns a new map on each call, so callers may change it freely.
     */
    public static Map<Integer, PointF> getDefaultPoints() {
        Map<Integer, PointF> points = new HashMap<>();
        points.put(0, new PointF(0, 0));
        points.put(1, new PointF(1, 0));
        points.put(2, new PointF(1, 1));
        points.put(3, new PointF(0, 1));
        return points;
    }

    /**
     * Copies each point, so later drags do not change a map already handed out. Every key from 0
     * to 3 is always present, set by the field initialiser and by setPoints.
     */
    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> points = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            points.put(i, new PointF(mPoints.get(i).x, mPoints.get(i).y));
        }
        return points;
    }

    public void setPoints(Map<Integer, PointF> points) {
        Map<Integer, PointF> source = points;
        // A null map, or one with fewer than four entries, is replaced by the full-image defaults.
        // A map of four or more entries that lacks one of the keys 0 to 3 gets a default for just
        // that corner, and other keys are ignored.
        if (source == null || source.size() < 4) {
            source = getDefaultPoints();
        }
        for (int i = 0; i < 4; i++) {
            PointF p = source.get(i);
            if (p == null) {
                p = getDefaultPoints().get(i);
            }
            // Out-of-range values are clamped, e.g. (-0.2, 1.3) becomes (0, 1).
            mPoints.put(i, new PointF(clamp(p.x), clamp(p.y)));
        }
        invalidate();
    }

    /** True when the four points, in order, make a convex quadrilateral turning clockwise. */
    public static boolean isValidShape(Map<Integer, PointF> points) {
        if (points == null) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if (points.get(i) == null) {
                return false;
            }
        }
        // The cross product of edges ab and bc must be positive at every corner. For the defaults
        // at corner 1: (1-0)*(1-0) - (0-0)*(1-1) = 1. Swapping corners 1 and 2 gives -1 at corner
        // 0, so a crossed shape fails. Coinciding or collinear points give 0 and fail too.
        for (int i = 0; i < 4; i++) {
            PointF a = points.get(i), b = points.get((i + 1) % 4), c = points.get((i + 2) % 4);
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            if (cross <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps a fraction within 0..1, so corners stay on the image.
     */
    private static float clamp(float v) {
        return v < 0 ? 0 : (v > 1 ? 1 : v);
    }

    private float toViewX(PointF p) {
        return mImageX + p.x * mImageWidth;
    }

    private float toViewY(PointF p) {
        return mImageY + p.y * mImageHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Chosen on every draw, so the colour changes as soon as a drag makes the shape valid or
        // invalid.
        int color = ContextCompat.getColor(getContext(),
                isValidShape(mPoints) ? R.color.cropAcceptableColor : R.color.cropRejectedColor);
        mLinePaint.setColor(color);
        mHandleStrokePaint.setColor(color);

        // The path object is reused, so it must be reset or each frame would add more segments.
        mPath.reset();
        for (int i = 0; i < 4; i++) {
            PointF p = mPoints.get(i);
            if (i == 0) {
                mPath.moveTo(toViewX(p), toViewY(p));
            } else {
                mPath.lineTo(toViewX(p), toViewY(p));
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mLinePaint);

        for (int i = 0; i < 4; i++) {
            PointF p = mPoints.get(i);
            // The fill and then the stroke at the same radius give a white disc with a coloured
            // ring.
            canvas.drawCircle(toViewX(p), toViewY(p), mHandleRadius, mHandlePaint);
            canvas.drawCircle(toViewX(p), toViewY(p), mHandleRadius, mHandleStrokePaint);
        }

        // Drawn only during a drag. A recycled bitmap is skipped because it cannot be drawn.
        if (mDragIndex >= 0 && mBitmap != null && !mBitmap.isRecycled()) {
            drawMagnifier(canvas, mPoints.get(mDragIndex));
        }
    }

    /** A twice enlarged view of the bitmap around the dragged corner, in the opposite top corner. */
    private void drawMagnifier(Canvas canvas, PointF p) {
        // The lens goes on the side away from the corner. A corner in the left half puts it at the
        // right edge of the view, inset by the handle radius. Both sides use the top edge.
        float centerX = p.x < 0.5f ? getWidth() - mMagnifierRadius - mHandleRadius : mMagnifierRadius + mHandleRadius;
        float centerY = mMagnifierRadius + mHandleRadius;
        // Maps bitmap pixels to view pixels at twice the on-screen image scale. Example: a 2000 px
        // wide bitmap shown 500 px wide gives scaleX = 2*500/2000 = 0.5.
        float scaleX = 2f * mImageWidth / mBitmap.getWidth();
        float scaleY = 2f * mImageHeight / mBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        // p.x*bitmapWidth*scaleX is where the corner's bitmap pixel lands after scaling.
        // Subtracting it from the centre puts that pixel at the lens centre.
        matrix.postTranslate(centerX - p.x * mBitmap.getWidth() * scaleX, centerY - p.y * mBitmap.getHeight() * scaleY);
        // CLAMP repeats the edge pixels wherever the lens reaches past the bitmap.
        BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        mMagnifierPaint.setShader(shader);
        canvas.drawCircle(centerX, centerY, mMagnifierRadius, mMagnifierPaint);
        canvas.drawCircle(centerX, centerY, mMagnifierRadius, mHandleStrokePaint);
        // The small ring marks the exact corner position.
        canvas.drawCircle(centerX, centerY, mHandleRadius / 3, mHandleStrokePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nearestPoint gives -1 when no corner is within the touch radius. Returning false
                // for a down event means this view gets no more events of that gesture.
                mDragIndex = nearestPoint(x, y);
                if (mDragIndex < 0) {
                    return false;
                }
                PointF p = mPoints.get(mDragIndex);
                mDragOffsetX = toViewX(p) - x;
                mDragOffsetY = toViewY(p) - y;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops ancestors, such as a pager, from taking over the gesture once it turns
                    // into a sideways move.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onPointDraggingStarted();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragIndex < 0) {
                    return false;
                }
                // Example: image at x = 100 with width 800, finger at 500 and offset 0 gives (500
                // + 0 - 100) / 800 = 0.5.
                mPoints.put(mDragIndex, new PointF(
                        clamp((x + mDragOffsetX - mImageX) / mImageWidth),
                        clamp((y + mDragOffsetY - mImageY) / mImageHeight)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragIndex < 0) {
                    return false;
                }
                // Cleared before the redraw so the magnifier disappears.
                mDragIndex = -1;
                if (mListener != null) {
                    mListener.onPointDraggingCompleted();
                }
                invalidate();
                return true;
        }
        // Other actions, such as extra pointers, are consumed only while a drag is active.
        return mDragIndex >= 0;
    }

    private int nearestPoint(float x, float y) {
        int nearest = -1;
        // Starting at the touch radius means only corners within it qualify. Using <= counts a
        // touch exactly at the radius, and on a tie the later index wins.
        float best = mTouchRadius;
        for (int i = 0; i < 4; i++) {
            PointF p = mPoints.get(i);
            float d = (float) Math.hypot(toViewX(p) - x, toViewY(p) - y);
            if (d <= best) {
                best = d;
                nearest = i;
            }
        }
        return nearest;
    }
}
