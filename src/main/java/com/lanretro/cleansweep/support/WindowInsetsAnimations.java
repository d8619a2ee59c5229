/*
 * Wraps the WindowInsetsAnimation constructor in one static factory.
 */
package com.lanretro.cleansweep.support;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Helper class for creating {@link WindowInsetsAnimation} instances.
 */
public abstract class WindowInsetsAnimations {
  public static WindowInsetsAnimation create(
      int typeMask, Interpolator interpolator, long durationMillis) {
    // Forwards the type mask, the interpolator and the duration in milliseconds unchanged and in
    // that order, returning a new animation on each call.
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }
}
