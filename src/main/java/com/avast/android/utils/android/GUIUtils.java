package com.avast.android.utils.android;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * Small view helpers: colour alpha and a smooth progress animation.
 */
public final class GUIUtils {

    private GUIUtils() {
    }

    /** The colour with its alpha replaced by {@code alpha} (0-255). */
    public static int withAlpha(int color, int alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Animates a float value from its current value to a target and reports each step.
     */
    public static class SmoothProgressHelper {

        /** Receives each animated value. */
        public interface Listener {
            void onProgress(float progress);
        }

        private static final long DURATION_MS = 300;

        private final Listener listener;
        private ValueAnimator animator;
        private float current;

        public SmoothProgressHelper(Listener listener) {
            this.listener = listener;
        }

        public void setCurrentValue(float value) {
            if (animator != null) {
                animator.cancel();
            }
            current = value;
        }

        public void animateTo(float target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(current, target);
            animator.setDuration(DURATION_MS);
            animator.addUpdateListener(a -> {
                current = (float) a.getAnimatedValue();
                listener.onProgress(current);
            });
            animator.start();
        }
    }
}
