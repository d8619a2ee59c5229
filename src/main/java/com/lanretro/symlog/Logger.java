package com.lanretro.symlog;

/**
 * Short-named logger of the older lanretro code; writes through {@link SymLog}.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        SymLog.d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        SymLog.e(tag, msg);
    }
}
