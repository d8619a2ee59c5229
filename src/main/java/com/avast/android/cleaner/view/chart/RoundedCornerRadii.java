/*
 * Holds corner radii for a rounded rectangle. The array is read from the RoundedCorners styleable
 * or set directly, and is returned for use with Path.addRoundRect.
 */
package com.avast.android.cleaner.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.avast.android.cleaner.R;

final class RoundedCornerRadii {
    /**
     * Eight values, an x/y pair for each of four corners. All are zero until setRadius runs, which
     * means square corners.
     */
    private float[] radii = new float[8];

    public float[] getRadii() {
        return radii;
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedCorners, 0, 0);
        try {
            // A missing cornerRadius attribute yields 0, so every corner stays square.
            setRadius(styledAttributes.getDimensionPixelSize(R.styleable.RoundedCorners_cornerRadius, 0));
        } finally {
            styledAttributes.recycle();
        }
    }

    public void setRadius(int radius) {
        // A fresh array replaces the old one, so arrays returned earlier by getRadii keep their
        // previous values.
        radii = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius,
        };
    }
}
