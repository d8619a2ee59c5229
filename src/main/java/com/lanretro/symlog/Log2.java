package com.lanretro.symlog;

import android.util.Log;

/**
 * Second logging facade (long and short level names) writing to android.util.Log.
 */
public final class Log2 {

    private Log2() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, SymLog.text(msg));
    }

    public static void verbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, SymLog.text(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, SymLog.text(msg), tr);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg, Throwable tr) {
        d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, SymLog.text(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, SymLog.text(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, SymLog.text(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, SymLog.text(msg), tr);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }
}
