/*
 * On each draw, maps the drawable's bounds through the image matrix and shifts them by the view's
 * position and padding into parent coordinates. It rounds them and calls the listener only when
 * the rectangle differs from the last one sent. Setting or removing a listener forgets that
 * rectangle. Setting one also posts a redraw, so the new listener gets a report without waiting
 * for another cause to draw.
 */
package com.sollalor.pdf.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that reports, after it draws, where the image lies inside its parent:
 * left, top, width and height in pixels. A bounds report is sent once per listener and again
 * only when the bounds change.
 */
public class CropableImageView extends AppCompatImageView {

    public interface OnDrawListener {
        void onDraw(int x, int y, int width, int height);
    }

    private OnDrawListener mOnDrawListener;
    /**
     * The last rectangle sent, or null when nothing has been sent to the current listener.
     */
    private Rect mReportedBounds;

    public CropableImageView(Context context) {
        super(context);
    }

    public CropableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawListener(OnDrawListener listener) {
        mOnDrawListener = listener;
        mReportedBounds = null;
        // postInvalidate may be called off the UI thread. It forces the draw that produces the
        // first report.
        postInvalidate();
    }

    public void removeOnDrawListener() {
        mOnDrawListener = null;
        mReportedBounds = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Copied to a local so the checks and the call below use the same listener.
        OnDrawListener listener = mOnDrawListener;
        Drawable drawable = getDrawable();
        if (listener == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF bounds = new RectF(drawable.getBounds());
        // The image matrix holds the scale type's scaling and offset, mapping drawable coordinates
        // into the content area. Padding is added after that.
        getImageMatrix().mapRect(bounds);
        bounds.offset(getLeft() + getPaddingLeft(), getTop() + getPaddingTop());
        Rect rect = new Rect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
        // Empty rectangles are never sent. Rect.equals returns false for a null argument, so the
        // first non-empty rectangle is always sent.
        if (rect.width() <= 0 || rect.height() <= 0 || rect.equals(mReportedBounds)) {
            return;
        }
        mReportedBounds = rect;
        listener.onDraw(rect.left, rect.top, rect.width(), rect.height());
    }
}
