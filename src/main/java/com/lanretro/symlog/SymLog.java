package com.lanretro.symlog;

import android.util.Log;

/**
 * Logging facade of the lanretro libraries: each call goes to android.util.Log at its level.
 */
public final class SymLog {

    private SymLog() {
    }

    static String text(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void v(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void logVerbose(String tag, String msg) {
        v(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        e(tag, msg, tr);
    }
}
