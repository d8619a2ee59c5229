/*
 * A ProgressBar whose underlying progress always runs on a fixed 0 to 1000 scale, while callers
 * work in their own range. That range is stored in the max field, and values are converted both
 * ways by scaleToUnit and scaleToMax. animateProgress drives the underlying progress property with
 * one reused ObjectAnimator and reports each frame to an optional listener, in caller units and as
 * a percentage. The caller's max, value and visibility are written to a SavedState parcel and
 * restored in that order. Detaching from the window ends any running animation.
 */
package com.avast.android.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public class AnimatedProgressBar extends ProgressBar {

    private static final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    private ObjectAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    /**
     * Caller-facing maximum; the ProgressBar's own max is fixed at 1000 by initMax.
     */
    private int max;

    public interface OnProgressChangeListener {
        void onProgressChanged(@IntRange int newValue, @IntRange int scaledProgress);

        void onProgressFinished();
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMax();
    }

    @IntRange
    private int getProgressBarInternalValue() {
        return getProgress();
    }

    /**
     * Converts the 0 to 1000 scale to caller units with integer division, e.g. with max 200: 250 *
     * 200 / 1000 = 50.
     */
    private int scaleToMax(int unitFactor) {
        return (unitFactor * max) / 1000;
    }

    /**
     * Inverse conversion, e.g. with max 200: 50 * 1000 / 200 = 250; results truncate, and a max of
     * 0 throws ArithmeticException.
     */
    private int scaleToUnit(int current) {
        return (current * 1000) / max;
    }

    private void cancelAnimation() {
        if (animator != null) {
            // Listeners are removed first so that end(), which jumps the property to its final
            // value, reports nothing to them.
            animator.removeAllUpdateListeners();
            updateListener = null;
            animator.end();
        }
    }

    private void initMax() {
        // Runs after the super constructor has applied the XML attributes, so getMax() still
        // returns the styled max. That value becomes the caller range before the real max is
        // pinned to 1000.
        max = getMax();
        setMax(1000);
    }

    @IntRange
    public int getProgressBarMax() {
        return max;
    }

    @IntRange
    public int getProgressBarValue() {
        return scaleToMax(getProgressBarInternalValue());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Max is restored before value because setProgressBarValue scales by the current max.
        setProgressBarMax(SavedState.getMax(savedState));
        setProgressBarValue(SavedState.getValue(savedState));
        setProgressBarVisible(SavedState.isVisible(savedState));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);

        SavedState.setMax(ss, getProgressBarMax());
        // The value is saved in caller units, so restoring it scales it back through the restored
        // max.
        SavedState.setValue(ss, getProgressBarValue());
        SavedState.setVisible(ss, isVisibleState());

        return ss;
    }

    public void setProgressBackgroundColor(@ColorInt int color) {
        final Drawable backgroundDrawable = findProgressLayer(android.R.id.background, false);
        if (backgroundDrawable != null) {
            backgroundDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setProgressBarMax(@IntRange int max) {
        this.max = max;
    }

    public void setProgressBarValue(@IntRange int value) {
        setProgress(scaleToUnit(value));
    }

    public void setProgressBarVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setProgressColor(@ColorInt int color) {
        final Drawable progressDrawable = findProgressLayer(android.R.id.progress, true);
        if (progressDrawable != null) {
            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The drawable is mutated so a color filter does not spread to other bars that share its
     * state. For a LayerDrawable the layer with progressId is returned. With fallback true, a
     * missing layer or a non-layered drawable yields the whole drawable; without fallback it
     * yields null.
     */
    private Drawable findProgressLayer(int progressId, boolean fallback) {
        final Drawable progressDrawable = getProgressDrawable();
        Drawable layerDrawable = null;
        if (progressDrawable != null) {
            final Drawable mutableDrawable = progressDrawable.mutate();
            if (mutableDrawable instanceof LayerDrawable) {
                layerDrawable = ((LayerDrawable) mutableDrawable).findDrawableByLayerId(progressId);
            }
            if (fallback && layerDrawable == null) {
                layerDrawable = mutableDrawable;
            }
        }
        return layerDrawable;
    }

    public void animateProgress(final int newProgress, final OnProgressChangeListener listener) {
        if (animator == null) {
            animator = new ObjectAnimator();
            animator.setTarget(this);
            animator.setPropertyName("progress");
            animator.setDuration(250);
            animator.setInterpolator(interpolator);
        }
        if (animator.isStarted()) {
            // A running animation is cancelled so the new one starts from the current position
            // instead of competing with it.
            animator.cancel();
        }
        // The update listener is replaced on each call with a non-null listener, and a null
        // listener removes it.
        if (listener != null) {
            if (updateListener != null) {
                animator.removeUpdateListener(updateListener);
            }
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final int animatedValue = (Integer) animation.getAnimatedValue();
                    final int scaledProgress = scaleToMax(animatedValue);
                    // The second argument is a percentage: an animatedValue of 250 gives 250 /
                    // 1000f * 100 = 25.
                    listener.onProgressChanged(scaledProgress, (int) (animatedValue / 1000f * 100));

                    // Reached only when the target was 1000, so animations to lower targets never
                    // call onProgressFinished.
                    if (animatedValue >= 1000) {
                        listener.onProgressFinished();
                    }
                }
            };
            animator.addUpdateListener(updateListener);
        } else if (listener == null && updateListener != null) {
            animator.removeUpdateListener(updateListener);
            updateListener = null;
        }
        // Starts from the current internal progress and clamps the target, e.g. max 200 and
        // newProgress 300 give 1500, which is clamped to 1000.
        animator.setIntValues(getProgressBarInternalValue(), Math.min(scaleToUnit(newProgress), 1000));
        animator.start();
    }

    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }

    private static class SavedState extends BaseSavedState {

        private int max;
        private int value;
        private boolean visible;

        /**
         * Fields are read in the same order that writeToParcel writes them, after the superclass
         * state.
         */
        public SavedState(Parcel source) {
            super(source);
            max = source.readInt();
            value = source.readInt();
            visible = source.readInt() == 1;
        }

        static void setValue(SavedState savedState, int value) {
            savedState.value = value;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        static boolean isVisible(SavedState savedState) {
            return savedState.visible;
        }

        static int getMax(SavedState savedState) {
            return savedState.max;
        }

        static int getValue(SavedState savedState) {
            return savedState.value;
        }

        static void setVisible(SavedState savedState, boolean visible) {
            savedState.visible = visible;
        }

        static void setMax(SavedState savedState, int max) {
            savedState.max = max;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(max);
            dest.writeInt(value);
            dest.writeInt(visible ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
