/*
 * Casts an untyped object to ScrollCaptureCallback through one static method.
 */
package com.lanretro.cleansweep.support;

import android.view.ScrollCaptureCallback;

/**
 * Helper class for casting an object to a ScrollCaptureCallback type.
 */
public abstract class ScrollCaptureCallbackCast {
  public static ScrollCaptureCallback asScrollCaptureCallback(Object obj) {
    // Unchecked downcast: a non-null object of another type throws ClassCastException, and null
    // passes through as null.
    return (ScrollCaptureCallback) obj;
  }
}
