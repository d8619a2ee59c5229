package com.avast.android.lib.cloud.util;

import com.avast.android.logging.Alf;

/**
 * The cloud library's logger.
 */
public final class Logger {
    public static final Alf LOG = new Alf("CloudConnector");

    private Logger() {
    }
}
