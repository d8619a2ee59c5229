/*
 * Combines the pie ring, an animated total-size readout, a title and one legend row per slice in a
 * vertical layout. addSlice feeds each slice both to the ring and to a new legend row appended
 * below the inflated content. setTotalSize must come before getAnimator, which reads the value
 * when it builds the counter. getAnimator runs the ring sweep, the size counter and a
 * title-then-legends fade cascade together. It hides the title and legends until their fades
 * begin.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.util.SizeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CleanSummaryPieCompoundView extends LinearLayout {
    @Bind(R.id.clean_summary_pie_canvas_view)
    CleanSummaryPieCanvasView mPieCanvasView;
    @Bind(R.id.clean_summary_total_value)
    TextView mTotalValueView;
    @Bind(R.id.clean_summary_total_unit)
    TextView mTotalUnitView;
    @Bind(R.id.clean_summary_title)
    TextView mSummaryTitleView;

    private Collection<CleanSummaryPieLegendView> legendViews;
    /**
     * Target value for the counter, stored as a float for ValueAnimator.ofFloat.
     */
    private float totalSize;

    public CleanSummaryPieCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.report_card_clean_summary_compound, this);
        // Binding must follow inflation, since it looks the fields up among the inflated children.
        ButterKnife.bind(this, this);
        // Legend rows are kept here so getAnimator can fade them in.
        legendViews = new ArrayList<>(5);
    }

    void addSlice(PieSegment slice) {
        mPieCanvasView.addSlice(slice);
        CleanSummaryPieLegendView legend = new CleanSummaryPieLegendView(getContext())
                .setColor(slice.getColorRes())
                .setName(getContext().getResources().getString(slice.getLabelRes()))
                .setValue(SizeFormatter.formatSize(getContext(), slice.getSize()));
        legendViews.add(legend);
        // Appended after the inflated content, so legends stack below the ring in slice order.
        addView(legend);
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    Animator getAnimator() {
        List<Animator> animators = new ArrayList<>(8);

        animators.add(mPieCanvasView.getAnimator());

        // Captures totalSize now; a later setTotalSize does not change this animator.
        ValueAnimator totalSizeAnimator = ValueAnimator.ofFloat(0, totalSize);
        totalSizeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        totalSizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // The animated float is truncated to long once per frame, so the value and the
                // unit are chosen for the same number.
                mTotalValueView.setText(SizeFormatter.formatValue((long) animatedValue));
                mTotalUnitView.setText(SizeFormatter
                        .getUnitAbbreviation(getContext(), (long) animatedValue));
            }
        });
        animators.add(totalSizeAnimator);

        List<Animator> cascadingViewAnimators = new ArrayList<>(legendViews.size());
        // Hidden up front; the listener shows the title only when its fade starts, so it does not
        // appear at full opacity first.
        mSummaryTitleView.setVisibility(INVISIBLE);
        ObjectAnimator summaryTitleAnimator = ObjectAnimator.ofFloat(
                mSummaryTitleView, "alpha", 0f, 1f);
        summaryTitleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mSummaryTitleView.setVisibility(VISIBLE);
            }
        });
        cascadingViewAnimators.add(summaryTitleAnimator);

        for (CleanSummaryPieLegendView legendView : legendViews) {
            legendView.setVisibility(INVISIBLE);
            cascadingViewAnimators.add(legendView.getAnimator());
        }
        AnimatorSet pyramid = new AnimatorSet();
        // Played one after another: the title first, then each legend in insertion order.
        pyramid.playSequentially(cascadingViewAnimators);

        animators.add(pyramid);

        AnimatorSet setAnimator = new AnimatorSet();
        setAnimator.playTogether(animators);
        // setDuration applies to the child animations, so the ring sweep and the counter each last
        // 400 ms.
        setAnimator.setDuration(400);
        return setAnimator;
    }
}
