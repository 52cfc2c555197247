/*
 * Shrinks the offered spec sizes to the largest box with the stored ratio, then measures with
 * exact specs so that children are laid out inside that box.
 */
package com.sollalor.pdf.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout that measures itself, and its children, to the aspect ratio set by setAspectRatio. */
public class AutoResizableFrameLayout extends FrameLayout {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoResizableFrameLayout(Context context) {
        super(context);
    }

    public AutoResizableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A zero on either side turns the ratio off. requestLayout makes onMeasure apply the new
     * values.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero ratio side or a zero available size falls back to plain FrameLayout measuring,
        // which also avoids dividing by zero.
        if (mRatioWidth == 0 || mRatioHeight == 0 || width == 0 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Example: 1080x1920 is available and the ratio is 3:4. Since 1080 < 1920*3/4 = 1440,
        // height becomes 1080*4/3 = 1440, giving 1080x1440. Integer division truncates.
        if (width < height * mRatioWidth / mRatioHeight) {
            height = width * mRatioHeight / mRatioWidth;
        } else {
            width = height * mRatioWidth / mRatioHeight;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
