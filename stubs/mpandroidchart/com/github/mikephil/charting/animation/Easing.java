package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's easing functions (not served): the linear one its callers use.
 */
public class Easing {
    public static final EasingFunction Linear = input -> input;

    /** An easing curve over the animation's fraction. */
    public interface EasingFunction extends TimeInterpolator {
    }
}
