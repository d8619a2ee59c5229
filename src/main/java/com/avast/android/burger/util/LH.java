/*
 * Holds two process-wide FilteringAlf loggers, tagged "burger" and "burgerEvents".
 */
package com.avast.android.burger.util;

public final class LH {

    public static final FilteringAlf burgerLogger = new FilteringAlf("burger");

    public static final FilteringAlf burgerEventsLogger = new FilteringAlf("burgerEvents");
}
