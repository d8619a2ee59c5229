package com.avast.android.utils.experimental;

import com.avast.android.logging.Alf;

/**
 * Logger holder for the module.
 */
public final class LH {

    /**
     * logger used in module
     */
    public static final Alf logger = new Alf("avast-utils-experimental");
}
