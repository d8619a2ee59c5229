/*
 * Turns millisecond timestamps into the strings the app manager shows for dates and last-usage
 * times, and gives time reference points. formatDate follows the user's stored system date format
 * when one exists and falls back to the locale's medium format. getLastUsageText maps sentinel
 * values and elapsed whole days to messages. Every method is static and reads the current clock or
 * calendar on each call.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.lanretro.cleansweep.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class UsageTimeUtils {

    static String formatDate(Context context, long dateMillis) {

        String pattern = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);

        java.text.DateFormat sdf = TextUtils.isEmpty(pattern) ?
                DateFormat.getMediumDateFormat(context.getApplicationContext()) :
                new SimpleDateFormat(pattern);

        return sdf.format(new Date(dateMillis));
    }

    /*
     * "Today" / "less than a year ago" etc
     * Also handles never-used and unavailable times
     */
    static String getLastUsageText(Context context, long lastUsedMillis) {
        // -1 marks an app never used and Long.MAX_VALUE marks an unavailable time; both are tested
        // before any arithmetic.
        if (lastUsedMillis == -1L) {
            return context.getString(R.string.app_never_used);
        }
        if (lastUsedMillis == Long.MAX_VALUE) {
            return context.getString(R.string.last_usage_not_available);
        }
        long timePassedMillis = System.currentTimeMillis() - lastUsedMillis;
        // Rounds elapsed time up to whole days: 1 ms gives 1 (today), exactly 24 hours gives 1,
        // and 25 hours gives 2.
        long daysPassed = (timePassedMillis + DateUtils.DAY_IN_MILLIS - 1) / DateUtils.DAY_IN_MILLIS;
        if (daysPassed <= 1) {
            return context.getString(R.string.app_last_used_today);
        } else if (daysPassed > 1 && daysPassed <= 365) {
            return String.format(context.getString(R.string.app_last_used_less_than_one_year), daysPassed);
        }
        return context.getString(R.string.app_last_used_over_year);
    }

    /**
     * Returns midnight on the first day of the current month in the default time zone.
     */
    static long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Positive for past times; a time in the future gives a negative result.
     */
    static long getMillisSince(long lastUsedMillis) {
        return System.currentTimeMillis() - lastUsedMillis;
    }
}
