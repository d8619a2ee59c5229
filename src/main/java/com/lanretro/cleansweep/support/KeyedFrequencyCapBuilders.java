/*
 * Wraps the KeyedFrequencyCap.Builder constructor in one static factory.
 */
package com.lanretro.cleansweep.support;

import android.adservices.common.KeyedFrequencyCap;

import java.time.Duration;

/**
 * This is a helper class responsible for creating {@link KeyedFrequencyCap.Builder} instances with
 * given input parameters.
 */
public abstract class KeyedFrequencyCapBuilders {
  /** Creates a builder for a {@link KeyedFrequencyCap} object. */
  public static KeyedFrequencyCap.Builder create(int adCounterKey, int maxCount, Duration interval) {
    // Forwards adCounterKey, maxCount and interval unchanged and in that order, without validating
    // them. Each call yields a fresh builder for the caller to finish.
    return new KeyedFrequencyCap.Builder(
        adCounterKey,
        maxCount,
        interval
    );
  }
}
