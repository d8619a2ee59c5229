/*
 * Casts an untyped object to the raw OutcomeReceiver type through one static method.
 */
package com.lanretro.cleansweep.support;

import android.os.OutcomeReceiver;

/**
 * A class responsible for casting objects to {@link android.os.OutcomeReceiver} instances.
 */
public abstract class OutcomeReceiverCast {
  public static OutcomeReceiver asOutcomeReceiver(Object obj) {
    // A non-null object of another type throws ClassCastException, and null comes back as null.
    return (OutcomeReceiver) obj;
  }
}
