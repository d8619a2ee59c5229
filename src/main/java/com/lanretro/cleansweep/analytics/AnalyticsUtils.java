/*
 * Declares a final class with no fields or methods, so it holds no behavior.
 */
package com.lanretro.cleansweep.analytics;

public final class AnalyticsUtils {
}
