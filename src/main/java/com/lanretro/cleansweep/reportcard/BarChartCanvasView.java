/*
 * Draws a row of colored vertical bars on a background fill, one per BarChartData entry, up to a
 * configured maximum count. The padding and bar-count setters do not redraw, so call them before
 * data arrives. setDataset stores the array, finds its largest value and invalidates the view.
 * onDraw then scales each bar against that maximum into at most the bottom third of the view, and
 * a zero value still gets a short stub.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lanretro.cleansweep.R;

public class BarChartCanvasView extends View {

    //left padding
    private int paddingLeft;
    //right padding
    private int paddingRight;

    private BarChartData[] dataset = {};
    private Paint           barPaint;
    private long            maxValue;
    private int             maxBarNum;

    public BarChartCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.bar_chart_view_background));

        // hard code to use one third
        final int availableHeight = getHeight() / 3;
        final int barWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.bar_chart_bar_width);
        // The width left after padding and bars is split evenly over the gaps between bars. For
        // example, width 1000, padding 20+20 and 30 bars of 20 px gives (1000-40-600)/29 = 12.
        // Math.max keeps the divisor at least 1 when there is one bar or none.
        final int barSpace = (getWidth() - paddingLeft - paddingRight - maxBarNum * barWidth) / Math.max(1, maxBarNum - 1);
        for (int i = 0; i < dataset.length && i < maxBarNum; i++) {
            long data = dataset[i].getValue();
            int left = paddingLeft + i * (barWidth + barSpace);

            // no bar height when every value is 0
            long barHeight = maxValue > 0 ? data * availableHeight / maxValue : 0;
            // Bars grow upward from the bottom edge, so top is measured down from the height.
            int top = (int) (getHeight() - barHeight);

            // if view height < min requirement OR data value is 0
            if (top >= getHeight()) {
                // draw a minimal bar instead
                top = getHeight() - 20;
            }
            Rect rect = new Rect(left, top, left + barWidth , getHeight());
            barPaint.setColor(ContextCompat.getColor(getContext(),
                    dataset[i].getColorResId()));
            canvas.drawRect(rect, barPaint);
        }
    }

    public void setMaxBarNum(int maxBarNum) {
        this.maxBarNum = maxBarNum;
    }

    public void setCanvasPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setCanvasPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    /**
     * Called by BarChartCompoundView.setDataset. maxValue restarts at 0 so a new, smaller dataset
     * doesn't keep an old maximum. A null array throws in the loop.
     */
    void setDataset(BarChartData[] dataset) {
        this.dataset = dataset;

        // find the largest value
        this.maxValue = 0;
        for (BarChartData data : this.dataset) {
            if (data.getValue() > this.maxValue) {
                this.maxValue = data.getValue();
            }
        }

        invalidate();
    }
}
