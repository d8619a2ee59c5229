/*
 * Action row that shows an AnimatedProgressBar in place of its subtitle; every progress getter and
 * setter forwards to that bar. applyAttributes shows the bar by default and applies an optional
 * drawable, progress colour and background colour from XML. updateSpacer also takes the label and
 * the footer into account, not only the actions.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;

import com.avast.android.ui.R;
import com.avast.android.ui.view.AnimatedProgressBar;

/**
 * {@link ActionRow} list row with a progress bar.
 */

public class ProgressActionRow extends ActionRow {

    /**
     * Bound in initLayout; every method below requires it to be set.
     */
    private AnimatedProgressBar progressBar;

    protected ProgressActionRow() {
        super(null);
    }

    public ProgressActionRow(Context context) {
        super(context);
    }

    public ProgressActionRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.progress_action_row;
    }

    /**
     * @return Current progress bar maximum value.
     */
    @IntRange
    public int getProgressBarMax() {
        return progressBar.getProgressBarMax();
    }

    /**
     * @return Current progress bar value.
     */
    @IntRange
    public int getProgressBarValue() {
        return progressBar.getProgressBarValue();
    }

    /**
     * Set progress bar used color for the background.
     *
     * @param color Color to be assigned to the progress bar.
     */
    public void setProgressBackgroundColor(@ColorInt int color) {
        progressBar.setProgressBackgroundColor(color);
    }

    /**
     * Set maximum value for {@link AnimatedProgressBar}.
     *
     * @param maxValue maximum value for {@link AnimatedProgressBar}.
     */
    public void setProgressBarMax(@IntRange int maxValue) {
        progressBar.setProgressBarMax(maxValue);
    }

    /**
     * Set current progress value.
     *
     * @param value value for {@link AnimatedProgressBar}.
     */
    public void setProgressBarValue(@IntRange int value) {
        progressBar.setProgressBarValue(value);
    }

    /**
     * Animate {@link ProgressActionRow} to a new progress value.
     *
     * @param progress progress value
     */
    public void setProgressBarValueAnimated(@IntRange int progress) {
        // The second argument to animateProgress is always null here.
        progressBar.animateProgress(progress, null);
    }

    /**
     * Set whether progress is {@link android.view.View#VISIBLE VISIBLE} for this view or not.
     *
     * @param visible True to make this view VISIBLE and hide subtitle.
     */
    public void setProgressBarVisible(boolean visible) {
        // The bar and the subtitle are mutually exclusive: showing one hides the other.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        subtitle.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Set color for {@link ProgressActionRow}.
     *
     * @param color Color to be applied.
     */
    public void setProgressColor(@ColorInt int color) {
        progressBar.setProgressColor(color);
    }

    /**
     * Set progress bar drawable for the underlying progress bar.
     *
     * @param progressDrawable drawable source for the underlying progress bar.
     */
    public void setProgressDrawable(Drawable progressDrawable) {
        progressBar.setProgressDrawable(progressDrawable);
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.applyAttributes(context, attrs, defStyle);

        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.ProgressActionRow, defStyle, 0);

        // Defaults to true, so without the attribute the subtitle starts hidden.
        boolean progressBarVisible = ta.getBoolean(R.styleable.ProgressActionRow_progressBarVisible, true);
        Drawable progressDrawable = ta.getDrawable(R.styleable.ProgressActionRow_progressDrawable);
        // Colours are read as resource ids, with -1 meaning the attribute is absent. They are
        // later resolved through ContextCompat.getColor.
        int progressColor = ta.getResourceId(R.styleable.ProgressActionRow_progressColor, -1);
        int progressBackgroundColor = ta.getResourceId(R.styleable.ProgressActionRow_progressBackgroundColor, -1);

        setProgressBarVisible(progressBarVisible);

        if (progressDrawable != null) {
            // The drawable is set only when one was given, so the bar's own default stays
            // otherwise.
            progressBar.setProgressDrawable(progressDrawable);
        }

        if (progressColor != -1) {
            setProgressColor(ContextCompat.getColor(getContext(), progressColor));
        }

        if (progressBackgroundColor != -1) {
            setProgressBackgroundColor(
                    ContextCompat.getColor(getContext(), progressBackgroundColor));
        }

        ta.recycle();
    }

    @Override
    protected void initLayout(Context context) {
        super.initLayout(context);
        // Runs after super.initLayout has inflated the progress_action_row layout returned by
        // getLayoutResId.
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    protected void updateSpacer() {
        if (spacer == null) {
            return;
        }

        // The spacer appears only when nothing else occupies the end of the row: no visible
        // actions, label or footer.
        if (hasVisibleActions() || label.getVisibility() == VISIBLE
                || footerContainer.getVisibility() == VISIBLE) {
            spacer.setVisibility(GONE);
        } else {
            spacer.setVisibility(VISIBLE);
        }
    }
}
