/*
 * Creates ResourcesLoader instances through one static factory.
 */
package com.lanretro.cleansweep.support;

import android.content.res.loader.ResourcesLoader;

/**
 * Helper class responsible for creating new instances of {@link ResourcesLoader}.
 */
public abstract class ResourcesLoaderFactory {
  /** Creates a new {@link ResourcesLoader} object. */
  public static ResourcesLoader create() {
    // Each call constructs a separate loader, so callers never share one through this method.
    return new ResourcesLoader();
  }
}
