/*
 * Draws a ring split into colored arcs, one per added slice, each sized by its share of the summed
 * slice sizes. sweepAngle scales the whole ring. The animator from getAnimator grows it from 0 to
 * 360 degrees, redrawing on each frame through setTotalSweepAngle. With no slices, a single ring
 * in the no-data color is drawn instead. The view measures itself square.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lanretro.cleansweep.R;

import java.util.ArrayList;
import java.util.Collection;

public class CleanSummaryPieCanvasView extends View {
    private final Paint paint = new Paint();
    private final RectF arcBounds = new RectF();
    private final float strokeWidth = getResources()
            .getDimension(R.dimen.report_card_clean_summary_circular_stroke_width);
    /**
     * Starts at 360, so the full ring shows before any animation runs.
     */
    private float sweepAngle = 360;
    private Collection<PieSegment> slices = new ArrayList<>();
    /**
     * Running sum of slice sizes, kept in step with slices by addSlice.
     */
    private long totalValue = 0;

    public CleanSummaryPieCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void addSlice(PieSegment slice) {
        slices.add(slice);
        totalValue += slice.getSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Takes the smaller side so the ring is a circle, not an oval.
        int size = width <= height ? width : height;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // Canvas angles run clockwise from 3 o'clock, so 270 starts drawing at the top.
        float totalOffset = 270;
        arcBounds.set(0, 0, getWidth(), getHeight());
        // The stroke is centered on the arc path, so insetting by the full width keeps the drawn
        // stroke inside the view.
        arcBounds.inset(strokeWidth, strokeWidth);

        if (slices == null || slices.isEmpty()) {
            paint.setColor(ContextCompat.getColor(getContext(),
                    R.color.report_card_clean_summary_legend_color_none));
            canvas.drawArc(arcBounds, 270, sweepAngle, false, paint);
            return;
        }

        for (PieSegment slice : slices) {
            // Example: slices of 300 and 100 with sweepAngle 180 give arcs of 135 and 45 degrees.
            float sliceSweepAngle = slice.getSize() / (float) totalValue * 360f * (sweepAngle / 360f);
            paint.setColor(ContextCompat.getColor(getContext(), slice.getColorRes()));
            canvas.drawArc(arcBounds, totalOffset, sliceSweepAngle, false, paint);
            // Each arc begins where the previous one ended.
            totalOffset = (totalOffset + sliceSweepAngle) % 360f;
        }
    }

    void setTotalSweepAngle(float angle) {
        this.sweepAngle = angle;
        invalidate();
    }

    Animator getAnimator() {
        // Each frame passes the animated angle to setTotalSweepAngle, which invalidates the view.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setEvaluator(new FloatEvaluator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedSweepAngle = (float) animation.getAnimatedValue();
                setTotalSweepAngle(animatedSweepAngle);
            }
        });
        // The view is made visible when the sweep starts, so a view hidden beforehand appears with
        // its first frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                CleanSummaryPieCanvasView.this.setVisibility(VISIBLE);
            }
        });
        return animator;
    }
}
