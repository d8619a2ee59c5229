/*
 * Wraps the UpdateSignalsRequest.Builder constructor in one static factory taking the update URI.
 */
package com.lanretro.cleansweep.support;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

/**
 * A helper class responsible for creating a {@link UpdateSignalsRequest} builder.
 */
public abstract class UpdateSignalsRequestBuilders {
  /** Create a builder for a {@link UpdateSignalsRequest} object. */
  public static UpdateSignalsRequest.Builder create(Uri updateUri) {
    // Passes the URI straight to the builder. Setting any further fields and calling build are
    // left to the caller.
    return new UpdateSignalsRequest.Builder(
        updateUri
    );
  }
}
