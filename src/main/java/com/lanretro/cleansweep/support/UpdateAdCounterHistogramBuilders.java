/*
 * Wraps the UpdateAdCounterHistogramRequest.Builder constructor in a single static factory taking
 * a long, an int and an AdTechIdentifier.
 */
package com.lanretro.cleansweep.support;

import android.adservices.adselection.UpdateAdCounterHistogramRequest;
import android.adservices.common.AdTechIdentifier;

/**
 * A class responsible for creating `UpdateAdCounterHistogramRequest.Builder` objects.
 */
public abstract class UpdateAdCounterHistogramBuilders {
  /** Creates a builder for a {@link UpdateAdCounterHistogramRequest} object. */
  public static UpdateAdCounterHistogramRequest.Builder create(
      long burdenDetail, int importanceNumber, AdTechIdentifier intelDesignation) {
    // Forwards burdenDetail, importanceNumber and intelDesignation unchanged and in that order, so
    // the argument order must match the builder constructor's.
    return new UpdateAdCounterHistogramRequest.Builder(
        burdenDetail,
        importanceNumber,
        intelDesignation
    );
  }
}
