/*
 * Wraps android.util.Log with a process-wide debug switch that is read once when the class loads,
 * first from a Java system property and otherwise from the Android system property through
 * reflection. Every method except infoAlways logs only when the switch is on and tags the message
 * with a package segment of the calling class. Arguments are formatted with String.format under
 * Locale.US, and if formatting throws, the raw format string is logged instead.
 */
package com.lanretro.starmobile.common;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

public class StarLog {

    /**
     * Final and assigned only in the static block, so changing either property after the class has
     * loaded has no effect on logging.
     */
    private static final boolean debugEnabled;

    static {
        // Boolean.getBoolean reads a JVM system property and is true only for the text "true",
        // ignoring case.
        boolean enabled = Boolean.getBoolean("debug.StarMobile");
        if (!enabled) {
            // Falls back to the Android system property of the same name.
            try {
                // SystemProperties is a hidden platform class, so it is reached by reflection. Any
                // failure is logged and leaves debug off, and Boolean.valueOf of a null or unset
                // value gives false.
                Class cls = Class.forName("android.os.SystemProperties");
                Method m = cls.getDeclaredMethod("get", String.class);
                enabled = Boolean.valueOf((String) m.invoke(null, "debug.StarMobile"));
            } catch (RuntimeException e) {
                Log.e("StarMobile", "Get debug flag failed with runtime exception.", e);
            } catch (Exception e) {
                Log.e("StarMobile", "Get debug flag failed", e);
            }
        }
        debugEnabled = enabled;
    }

    /**
     * Frame 0 is this method, 1 the StarLog method and 2 its caller. For
     * com.lanretro.starmobile.detection.PingReporter the tag is "detection"; names with four or
     * fewer parts get "StarMobile".
     */
    private static String callerTag() {
        // Index 2 holds only while callerTag is called directly from a public StarLog method.
        // Routing it through another helper would move the tag onto the wrong class.
        Throwable t = new Throwable();
        String[] tokens = t.getStackTrace()[2].getClassName().split("\\.");
        return tokens.length > 4 ? tokens[3] : "StarMobile";
    }

    public static void verbose(String format, Throwable e, Object... objects) {
        if (debugEnabled) {
            Log.v(callerTag(), format(format, objects), e);
        }
    }
    public static void verbose(String format, Object... objects) {
        if (debugEnabled) {
            Log.v(callerTag(), format(format, objects));
        }
    }
    public static void debugWithThrowable(String format, Throwable e, Object... objects) {
        if (debugEnabled) {
            Log.d(callerTag(), format(format, objects), e);
        }
    }
    public static void debug(String format, Object... objects) {
        if (debugEnabled) {
            Log.d(callerTag(), format(format, objects));
        }
    }
    public static void infoWithThrowable(String format, Throwable e, Object... objects) {
        if (debugEnabled) {
            Log.i(callerTag(), format(format, objects), e);
        }
    }
    public static void info(String format, Object... objects) {
        if (debugEnabled) {
            Log.i(callerTag(), format(format, objects));
        }
    }
    public static void errorWithThrowable(String format, Throwable e, Object... objects) {
        if (debugEnabled) {
            Log.e(callerTag(), format(format, objects), e);
        }
    }
    /**
     * Ignores the debug switch and always uses the fixed tag, so these lines are written even when
     * debug logging is off.
     */
    public static void infoAlways(String format, Object... objects) {
        Log.i("StarMobile", format(format, objects));
    }
    public static void warn(String format, Object... objects) {
        if (debugEnabled) {
            Log.w(callerTag(), format(format, objects));
        }
    }
    public static void error(String format, Object... objects) {
        if (debugEnabled) {
            Log.e(callerTag(), format(format, objects));
        }
    }
    /**
     * String.format throws on mismatched specifiers or argument types. The unformatted string is
     * then returned so that logging itself never fails, and a null format yields "null".
     */
    private static String format(String s, Object... objects) {
        try {
            return String.format(Locale.US, s, objects);
        } catch (Exception e) {
            return s == null ? "null" : s;
        }
    }
}
