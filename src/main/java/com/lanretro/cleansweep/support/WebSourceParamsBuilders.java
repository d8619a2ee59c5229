/*
 * Wraps the WebSourceParams.Builder constructor in one static factory taking the registration URI.
 */
package com.lanretro.cleansweep.support;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

/**
 * A helper class for creating web source parameters.
 */
public abstract class WebSourceParamsBuilders {
  /** Creates a builder for a {@link WebSourceParams} object. */
  public static WebSourceParams.Builder create(Uri registrationUri) {
    // Hands the URI to the builder unchanged. Any further settings and the final build are up to
    // the caller.
    return new WebSourceParams.Builder(
        registrationUri
    );
  }
}
