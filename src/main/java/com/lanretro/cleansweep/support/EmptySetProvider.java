/*
 * Supplies an empty set through the Firebase Provider interface.
 */
package com.lanretro.cleansweep.support;

import com.google.firebase.inject.Provider;

import java.util.Collections;

/**
 * A class that provides an empty set as a provider.
 */
public final class EmptySetProvider implements Provider {
  @Override
  public final Object get() {
    // Returns the shared immutable Collections.EMPTY_SET, the same instance on every call.
    return Collections.EMPTY_SET;
  }
}
