/*
 * Provides the shared Alf logger named "avast-utils", which PackageUtils uses for debug messages.
 */
package com.avast.android.utils;

import com.avast.android.logging.Alf;

/** Logger for AvastUtils. */
public final class LH {
  public static final Alf logger = new Alf("avast-utils");
}
