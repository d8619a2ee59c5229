/*
 * Exposes one static factory that constructs a ScrollCaptureTarget from a view, a rectangle, a
 * point and a callback.
 */
package com.lanretro.cleansweep.support;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

/**
 * Helper class for creating a ScrollCaptureTarget instance.
 */
public abstract class ScrollCaptureTargets {
  /** Create a new {@link ScrollCaptureTarget} instance. */
  public static ScrollCaptureTarget create(
      View view, Rect rect, Point point, ScrollCaptureCallback callback) {
    // Forwards all four arguments unchanged and in the same order, and returns a new target on
    // every call.
    return new ScrollCaptureTarget(view, rect, point, callback);
  }
}
