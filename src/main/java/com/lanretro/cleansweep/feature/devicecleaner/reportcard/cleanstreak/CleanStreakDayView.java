/*
 * Draws the day circle of the Clean Streak card, showing a count and a day label. The constructor
 * inflates the layout into the view and starts it fully transparent. setDayCount fills in the
 * number and switches between the zero-day and non-zero styles. getAnimator grows and fades the
 * whole view in, and CleanStreakCompoundView plays it first in its animation.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

import java.util.Locale;

/**
 * A simple view that shows a circle with the number of days and a day text.
 */
public class CleanStreakDayView extends FrameLayout {
    @Bind(R.id.view_clean_streak_day_count) TextView mDayCount;
    @Bind(R.id.view_clean_streak_day_text) TextView mDayText;
    @Bind(R.id.view_clean_streak_root) LinearLayout mRootLayout;

    public CleanStreakDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.report_card_clean_streak_day_view, this);
        ButterKnife.bind(this);
        // Hidden until getAnimator's fade-in runs; if the animation never plays, the circle stays
        // invisible.
        setAlpha(0);
    }

    /**
     * Negative counts leave both the text and the style unchanged.
     */
    protected void setDayCount(int dayCount) {
        if (dayCount < 0) {
            return;
        }
        // Counts above 99 are shown as "99+"
        if (dayCount > 99) {
            // For example, 150 is shown as "99+", but updateStyle still receives 150 and applies
            // the non-zero style.
            mDayCount.setText(String.format(Locale.US, "%d+", 99));
        } else {
            mDayCount.setText(String.format(Locale.US, "%d", dayCount));
        }
        updateStyle(dayCount);
    }

    /**
     * Only zero gets the zero-day background and text styles; every positive count shares the
     * non-zero ones.
     */
    private void updateStyle(int dayCount) {
        if (dayCount == 0) {
            mRootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.clean_streak_circle_zero_day));
            TextViewCompat.setTextAppearance(mDayCount, R.style.ReportCardCleanStreakZeroCount);
            TextViewCompat.setTextAppearance(mDayText, R.style.ReportCardCleanStreakZeroDay);
        } else {
            mRootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable
                    .clean_streak_circle_non_zero_days));
            TextViewCompat.setTextAppearance(mDayCount, R.style.ReportCardCleanStreakNonZeroCount);
            TextViewCompat.setTextAppearance(mDayText, R.style.ReportCardCleanStreakNonZeroDay);
        }
    }

    /**
     * Scales from 0 to 1 on both axes while alpha goes from 0 to 1, all three running together for
     * 400 ms.
     */
    protected Animator getAnimator() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this,
                View.SCALE_X, 0, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this,
                View.SCALE_Y, 0, 1);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(this,
                View.ALPHA, 0, 1.0f);
        scaleXAnimator.setDuration(400L);
        scaleYAnimator.setDuration(400L);
        fadeInAnimator.setDuration(400L);
        AnimatorSet result = new AnimatorSet();
        result.playTogether(scaleXAnimator, scaleYAnimator, fadeInAnimator);
        return result;
    }
}
