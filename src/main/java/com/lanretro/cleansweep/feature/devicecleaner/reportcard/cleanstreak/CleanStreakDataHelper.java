/*
 * Builds the clean-streak summary from a cursor of clean records whose time column holds seconds:
 * the current streak, the total record count, a seven-slot week view and the highest milestone
 * badge reached. buildSummary opens the cursor and reads the saved milestone from shared
 * preferences. countStreakDays then walks the rows backwards from the newest, and buildWeekDays
 * repositions the cursor to read the last seven times; the cursor is closed at the end. Day
 * comparisons go through startOfDay, which truncates to local midnight. A new milestone is written
 * back only when the streak exceeds the saved days and its badge ranks above the saved one.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.format.DateUtils;

import com.lanretro.cleansweep.feature.devicecleaner.junk.ActivityLogReader;
import com.lanretro.symlog.Log2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CleanStreakDataHelper {
    private static final String TAG = "CleanStreakDataHelper";
    private static final String SP_CLEAN_STREAK_DATA = "SP_CLEAN_STREAK_DATA";
    private static final String SP_KEY_MILESTONE_CLEAN_STREAK_DAYS = "SP_KEY_MILESTONE_CLEAN_STREAK_DAYS";
    private static final String COLUMN_CLEAN_TIME = "CleanLogTimeInSecond";
    // largest gap between two days of a streak, in seconds (25 hours)
    private static final long MAX_STREAK_GAP_SECONDS = 90000L;

    protected final CleanStreakBadgeLoader milestones;
    /**
     * Source of the clean-record cursor; buildSummary closes each cursor it obtains here.
     */
    private final ActivityLogReader cleanLog;
    private final Context context;

    /**
     * Builds the default badge loader and record reader from the same context.
     */
    CleanStreakDataHelper(Context context) {
        this(context, new CleanStreakBadgeLoader(context), new ActivityLogReader(context));
    }

    CleanStreakDataHelper(Context context, CleanStreakBadgeLoader milestones,
                          ActivityLogReader dailyCleanCountProvider) {
        this.context = context;
        this.milestones = milestones;
        this.cleanLog = dailyCleanCountProvider;
    }

    /**
     * The cursor is read twice: backwards by countStreakDays, then from a repositioned start by
     * buildWeekDays. The finally block closes it even if either call throws. Example: with a saved
     * milestone of 7 and a streak of 10, the badge for 10 is stored and set pending only if it
     * compares above the badge for 7; otherwise the saved 7 stays.
     */
    protected CleanStreakData buildSummary() {
        CleanStreakData summary = new CleanStreakData();

        Cursor c = cleanLog.getDailyCleanCounts();
        try {
            int milestoneDays = getMilestoneDays();
            Badge badge = milestones.findBadge(milestoneDays);
            summary.setCurrentBadge(badge);

            int streakDays = countStreakDays(c);
            if (streakDays > milestoneDays) {
                // a higher milestone was reached, remember it and keep the new badge
                Badge newBadge = milestones.findBadge(streakDays);
                if (newBadge.compareStreak(badge) > 0) {
                    saveMilestoneDays(streakDays);
                    summary.setPendingBadge(newBadge);
                }
            }
            summary.setCurrentStreak(streakDays);
            // The total is the number of cursor rows, not the streak length.
            summary.setTotalCleanCount(c.getCount());
            summary.setCleanLog(buildWeekDays(c));
        } finally {
            c.close();
        }

        return summary;
    }

    /**
     * Counts consecutive days ending today or yesterday, walking from the last row toward the
     * first, so rows must run oldest to newest. A gap of 0 or one day between midnights keeps the
     * streak, and anything larger ends it. Example: rows for three days ago, yesterday and today
     * give 2. If the newest row is two days ago, delta is 172800 and the result is 0. An empty
     * cursor gives 0.
     */
    private int countStreakDays(Cursor cleanLog) {
        if (!cleanLog.moveToLast()) {
            return 0;
        }

        final int indexOfDate = cleanLog.getColumnIndex(COLUMN_CLEAN_TIME);
        // The column holds seconds and startOfDay takes milliseconds, so the value is scaled up
        // and the resulting midnight is scaled back to seconds.
        long nextDate = startOfDay(1000 * cleanLog.getLong(indexOfDate)) / 1000;
        long currentDate = startOfDay(getCurrentTime()) / 1000;
        long delta = currentDate - nextDate;

        if (delta >= 0 && delta <= MAX_STREAK_GAP_SECONDS) {
            int streakDays = 1;
            // From here on, the gap is measured between adjacent rows instead of against today.
            currentDate = nextDate;

            while (cleanLog.moveToPrevious()) {
                nextDate = startOfDay(1000 * cleanLog.getLong(indexOfDate)) / 1000;
                delta = currentDate - nextDate;

                if (delta >= 0 && delta <= MAX_STREAK_GAP_SECONDS) {
                    streakDays++;
                } else {
                    break;
                }

                currentDate = nextDate;
            }

            return streakDays;
        } else {
            return 0;
        }
    }

    /**
     * Returns seven entries. Up to the last seven row times are copied into timestamps, oldest
     * first, with unused slots left at 0. Today's slot is the number of whole days since first
     * install, modulo 7. Slots from 0 up to it stand for the days leading to today and are marked
     * cleaned when a copied time falls on that day; slots after it stay unmarked. Example: an
     * install 9 days ago gives index 2, so slot 0 is two days ago, slot 1 yesterday and slot 2
     * today.
     */
    private List<CleanStreakData.CleanLogEntry> buildWeekDays(Cursor cleanLog) {
        final int indexOfDate = cleanLog.getColumnIndex(COLUMN_CLEAN_TIME);
        long[] timestamps = new long[7];
        boolean moved = cleanLog.moveToFirst();
        if (moved) {
            // With 10 rows the cursor moves to position 3, so positions 3 to 9 are read.
            if (cleanLog.getCount() > timestamps.length) {
                // keep only the last seven records
                cleanLog.moveToPosition(cleanLog.getCount() - timestamps.length);
            }

            for (int i = 0; i < timestamps.length; i++) {
                timestamps[i] = cleanLog.getLong(indexOfDate);
                // Fewer than seven rows leave the rest of the array at 0.
                if (!cleanLog.moveToNext()) {
                    break;
                }
            }
        }

        CleanStreakData.CleanLogEntry[] week = new CleanStreakData.CleanLogEntry[7];
        for (int i = 0; i < week.length; i++) {
            week[i] = new CleanStreakData.CleanLogEntry();
        }

        // mark today's slot in the week
        long days = daysBetween(getFirstInstallTime(), getCurrentTime());
        long today = startOfDay(getCurrentTime());
        int index = (int) (days % week.length);
        week[index].setStreakStarted(true);

        for (int i = 0; i <= index; i++) {
            // Slot i is (index - i) days before today; with index 2, slot 0 starts at today's
            // midnight minus 2 × 86400000 ms.
            long dayStart = today + (i - index) * DateUtils.DAY_IN_MILLIS;
            for (long timestamp : timestamps) {
                // A 0 marks the end of the copied times, since the array fills from the front.
                if (timestamp <= 0) {
                    break;
                }

                if (Math.abs(dayStart - startOfDay(timestamp * 1000)) < DateUtils.DAY_IN_MILLIS) {
                    week[i].setCleaned(true);
                    break;
                }
            }
        }

        return Arrays.asList(week);
    }

    /**
     * The result is the absolute value, so the argument order does not matter. The division
     * rounds to the nearest whole day, so a daylight-saving hour does not change the count.
     */
    private long daysBetween(long startDate, long endDate) {
        // Example: two midnights 23 hours apart across a daylight-saving change give (23 + 12) /
        // 24 = 1 day in whole hours.
        return (Math.abs(startOfDay(endDate) - startOfDay(startDate)) + DateUtils.DAY_IN_MILLIS / 2)
                / DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Returns the local midnight, in milliseconds, of the day holding the given time, using the
     * default time zone of Calendar.getInstance().
     */
    private long startOfDay(long now) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }

    /**
     * Every read of the current time in this class goes through this method.
     */
    protected long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Clamped to the current time, so a future install time yields 0 days in buildWeekDays. If the
     * package lookup fails, the current time is used and today lands in slot 0.
     */
    protected long getFirstInstallTime() {
        long ret;
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            ret = pi.firstInstallTime <= getCurrentTime() ? pi.firstInstallTime : getCurrentTime();
        } catch (PackageManager.NameNotFoundException e) {
            Log2.warn(TAG, "cannot find app first install time");
            ret = getCurrentTime();
        }

        return ret;
    }

    /**
     * Returns 0 when no milestone has been saved.
     */
    protected int getMilestoneDays() {
        return context.getSharedPreferences(SP_CLEAN_STREAK_DATA, Context.MODE_PRIVATE)
                .getInt(SP_KEY_MILESTONE_CLEAN_STREAK_DAYS, 0);
    }

    /**
     * commit writes synchronously and returns whether the write succeeded; buildSummary does not
     * check the result.
     */
    protected boolean saveMilestoneDays(int milestoneDays) {
        return context.getSharedPreferences(SP_CLEAN_STREAK_DATA, Context.MODE_PRIVATE)
                .edit().putInt(SP_KEY_MILESTONE_CLEAN_STREAK_DAYS, milestoneDays).commit();
    }
}
