/*
 * Static helpers for timestamp arithmetic and duration formatting. addDaysAtTime works in the
 * default time zone through Calendar. formatDuration chains appendUnit from days down to seconds,
 * passing each step's remainder to the next.
 */
package com.avast.android.campaigns.util;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Utilities related to time and {@link TimeUnit}.
 */
public final class TimeUtils {

    /**
     * Returns the timestamp at the given hour and minute, the given number of days after the input time.
     */
    public static long addDaysAtTime(long time, int days, int hourOfDay, int minute) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);

        // Calendar carries day overflow into the month and year, so January 31 plus 1 day is
        // February 1.
        instance.add(Calendar.DAY_OF_MONTH, days);
        // Hour and minute are set on the shifted day in local time. For example, March 3
        // 15:42:10.500 with days=2, hour 9, minute 30 gives March 5 09:30:00.000.
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);

        return instance.getTimeInMillis();
    }

    /**
     * Adds seconds to a timestamp.
     *
     * @param timeStamp the timestamp on which the seconds will be added.
     * @param timeInSeconds the seconds to be added.
     * @return the new timestamp with the seconds added.
     */
    public static long addSeconds(long timeStamp, long timeInSeconds) {
        // addSeconds(1000, 2) gives 3000.
        return timeStamp + TimeUnit.SECONDS.toMillis(timeInSeconds);
    }

    /**
     * Appends a time unit to a string builder.
     *
     * @param timeUnit the {@link TimeUnit} to be appended.
     * @param duration the duration in milliseconds.
     * @param builder {@link StringBuilder} to which the new chunk should be appended.
     * @param omitZero should zeros be omitted?
     * @return the number of milliseconds that are left.
     */
    private static long appendUnit(StringBuilder builder, boolean omitZero, long duration, TimeUnit timeUnit) {
        final long in = timeUnit.toMillis(1L);
        // Integer division drops the fraction, so 90 minutes in HOURS counts as 1.
        final long unit = duration / in;

        // Without omitZero, zero units are still printed, for example "0 days".
        if (!omitZero || unit > 0) {
            builder.append(unit);
            builder.append(" ");
            // TimeUnit's toString is its constant name, so DAYS prints as "days".
            builder.append(timeUnit.toString().toLowerCase(Locale.ROOT));
            builder.append(" ");
        }
        // Leftover milliseconds below one unit are passed on to the next smaller unit.
        return duration % in;
    }

    /**
     * Calculates number of full days between two timestamps.
     *
     * @param timestamp1 The greater timestamp
     * @param timestamp2 The lower timestamp
     * @return the number of full days since/until timestamp2.
     */
    public static long daysBetween(long timestamp1, long timestamp2) {
        // The absolute difference makes argument order irrelevant. Partial days are truncated, so
        // 1.9 days gives 1.
        return TimeUnit.MILLISECONDS.toDays(Math.abs(timestamp1 - timestamp2));
    }

    /**
     * Formats duration in milliseconds to a nice string.
     *
     * @param duration the duration in milliseconds.
     * @param omitZero should units with zero value be omitted?
     * @param showRaw should the raw duration in milliseconds be appended in parentheses?
     * @return the string representation of the duration in milliseconds.
     */
    public static String formatDuration(long duration, boolean omitZero, boolean showRaw) {
        final StringBuilder builder = new StringBuilder();

        // For 90061000: 1 day leaves 3661000, 1 hour leaves 61000, 1 minute leaves 1000, and 1
        // second remains. The result is "1 days 1 hours 1 minutes 1 seconds". Milliseconds below a
        // second never appear.
        long remainder = appendUnit(builder, omitZero, duration, TimeUnit.DAYS);
        remainder = appendUnit(builder, omitZero, remainder, TimeUnit.HOURS);
        remainder = appendUnit(builder, omitZero, remainder, TimeUnit.MINUTES);
        appendUnit(builder, omitZero, remainder, TimeUnit.SECONDS);

        if (showRaw) {
            // With showRaw the result ends with the milliseconds in parentheses, for example "1
            // seconds (1000)".
            builder.append("(").append(duration).append(")");
        }

        // Trimming removes the trailing space appendUnit leaves after the last unit.
        return builder.toString().trim();
    }
}
