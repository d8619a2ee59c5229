/*
 * Wraps Alf so that every log call, with or without a Throwable, first compares its level against
 * a mutable threshold. A call reaches the superclass only when its level is at or above that
 * threshold. The threshold starts at Log.WARN, so by default error, warn and wtf calls pass while
 * verbose, debug and info calls are dropped.
 */
package com.avast.android.burger.util;

import android.util.Log;

import androidx.annotation.IntDef;

import com.avast.android.logging.Alf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class FilteringAlf extends Alf {

    /**
     * Limits level arguments at compile time to the six android.util.Log priorities; with source
     * retention it has no runtime effect.
     */
    @IntDef({Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
    }

    /**
     * Public and writable, so callers can lower it to see verbose output or raise it to quiet
     * warnings. Every log call reads it.
     */
    public @LogLevel int minLevel = Log.WARN;

    public FilteringAlf(String tag) {
        super(tag);
    }

    public boolean isLoggable(@LogLevel int level) {
        // Relies on the Log priorities rising from VERBOSE to ASSERT. With minLevel WARN (5),
        // DEBUG (3) fails because 5 <= 3 is false, and ERROR (6) passes.
        return minLevel <= level;
    }

    @Override
    public void error(String s, Object... objects) {
        if (isLoggable(Log.ERROR)) {
            super.error(s, objects);
        }
    }

    @Override
    public void warn(String s, Object... objects) {
        if (isLoggable(Log.WARN)) {
            super.warn(s, objects);
        }
    }

    @Override
    public void wtf(String s, Object... objects) {
        // wtf is gated by ASSERT, the highest priority, so it is logged for any allowed minLevel.
        if (isLoggable(Log.ASSERT)) {
            super.wtf(s, objects);
        }
    }

    @Override
    public void verbose(String s, Object... objects) {
        if (isLoggable(Log.VERBOSE)) {
            super.verbose(s, objects);
        }
    }

    @Override
    public void debug(String s, Object... objects) {
        if (isLoggable(Log.DEBUG)) {
            super.debug(s, objects);
        }
    }

    @Override
    public void info(String s, Object... objects) {
        if (isLoggable(Log.INFO)) {
            super.info(s, objects);
        }
    }

    @Override
    public void error(Throwable t, String s, Object... objects) {
        if (isLoggable(Log.ERROR)) {
            super.error(t, s, objects);
        }
    }

    @Override
    public void warn(Throwable t, String s, Object... objects) {
        if (isLoggable(Log.WARN)) {
            super.warn(t, s, objects);
        }
    }

    @Override
    public void wtf(Throwable t, String s, Object... objects) {
        if (isLoggable(Log.ASSERT)) {
            super.wtf(t, s, objects);
        }
    }

    @Override
    public void verbose(Throwable t, String s, Object... objects) {
        if (isLoggable(Log.VERBOSE)) {
            super.verbose(t, s, objects);
        }
    }

    @Override
    public void debug(Throwable t, String s, Object... objects) {
        if (isLoggable(Log.DEBUG)) {
            super.debug(t, s, objects);
        }
    }

    @Override
    public void info(Throwable t, String s, Object... objects) {
        if (isLoggable(Log.INFO)) {
            super.info(t, s, objects);
        }
    }
}
