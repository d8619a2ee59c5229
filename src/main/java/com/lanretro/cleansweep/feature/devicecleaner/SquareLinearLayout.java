/*
 * A LinearLayout that measures itself as a square whose side is the smaller of the two offered
 * sizes. If its width and height still differ just before the next draw, it resizes its layout
 * params to a square of its current width and lays out again.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: offered 400 by 300, both specs become EXACTLY 300, whatever modes the parent
        // passed.
        int smallerSize = Math.min(widthSize, heightSize);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(smallerSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(smallerSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Before drawing, force the layout params to a square of the current width.
        this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so each one runs only once.
                SquareLinearLayout.this.getViewTreeObserver().removeOnPreDrawListener(this);
                if (getWidth() != getHeight()) {
                    int widthHeight = getWidth();
                    ViewGroup.LayoutParams layoutParams = SquareLinearLayout.this.getLayoutParams();
                    layoutParams.width = widthHeight;
                    layoutParams.height = widthHeight;
                    SquareLinearLayout.this.requestLayout();
                    // Returning false cancels this draw so that the relayout with the new square
                    // params comes first.
                    return false;
                } else {
                    return true;
                }
            }
        });
    }
}
