/*
 * Static helpers that write a fact into a raw map in a prefixed string form: plain values become
 * "=value", errors become "er=id", exceptions become "ex=ClassName", and a null value is stored as
 * "0".
 */
package com.lanretro.android.lifecycle;

import com.lanretro.symlog.SymLog;

import java.util.Map;

public final class LifeCycleHelper {
    public static void putExceptionFact(Map facts, String varname, Exception exception) {
        String value = exception == null ? null : String.format("ex=%s", exception.getClass().getName());
        putRawFact(facts, varname, value);
    }

    public static void putErrorFact(Map facts, String varname, String errorId) {
        String value = errorId == null ? null : String.format("er=%s", errorId);
        putRawFact(facts, varname, value);
    }

    /**
     * Example: 42 is stored as "=42".
     */
    public static void putLongFact(Map facts, String varname, long value) {
        putFact(facts, varname, Long.toString(value));
    }

    public static void putFact(Map factsMap, String varname, String value) {
        value = value == null ? null : String.format("=%s", value);
        putRawFact(factsMap, varname, value);
    }

    /**
     * A null map or a null key is logged and skipped, never thrown.
     */
    private static void putRawFact(Map facts, String varname, String value) {
        if (facts == null) {
            SymLog.w("LifeCycleHelper", "skipping fact; map is null");
        } else if (varname == null) {
            SymLog.w("LifeCycleHelper", "skipping fact; key is null");
        } else {
            if (value == null) {
                facts.put(varname, "0");
            } else {
                facts.put(varname, value);
            }
        }
    }
}
