/*
 * Implements the Firebase app lifecycle listener with a handler that reacts to nothing.
 */
package com.lanretro.cleansweep.support;

import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseOptions;

/**
 * A class that listens for Firebase app deletion events.
 */
public final class FirebaseAppListener implements FirebaseAppLifecycleListener {
  /**
   * The body is empty, so a deletion notice for any app name and options is ignored.
   */
  @Override
  public void onDeleted(String s, FirebaseOptions firebaseOptions) {
  }
}
