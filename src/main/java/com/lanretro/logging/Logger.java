package com.lanretro.logging;

import com.lanretro.symlog.Log2;

/**
 * Logger of the device cleaner service: debug, warn and error lines through {@link Log2}.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log2.debug(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log2.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log2.error(tag, msg);
    }
}
