/*
 * Creates Notification.ProgressStyle objects through one static factory.
 */
package com.lanretro.cleansweep.support;

import android.app.Notification;

/**
 * This class provides a method to create a new `Notification.ProgressStyle` instance.
 */
public abstract class ProgressStyleFactory {
  /** Creates a new {@link Notification.ProgressStyle} object. */
  public static Notification.ProgressStyle create() {
    // Returns a freshly constructed style on every call, so separate notifications never share
    // one.
    return new Notification.ProgressStyle();
  }
}
