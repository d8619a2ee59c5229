/*
 * Runs summary queries over the clean history table and returns raw cursors for the caller to read
 * and close.
 */
package com.lanretro.cleansweep.feature.devicecleaner.junk;

import android.content.Context;
import android.database.Cursor;

import java.util.Locale;

public class ActivityLogReader {
    /**
     * One row per component with the sum of freed space across all its clean records.
     */
    static private final String componentTotalsSql
        = String.format(Locale.US,
        "Select %s As %s, Sum(%s) As %s From %s Group By %s",
        "ComponentId", "ComponentId",
        "FreedSpace", "TotalFreedSpace",
        "CleanActivityHistory",
        "ComponentId");
    /**
     * Groups rows by local calendar day of the seconds timestamp and counts distinct timestamps,
     * so records written together in one batch count as one clean; CleanLogTimeInSecond holds one
     * of that day's timestamps.
     */
    static private final String dailyCountsSql
        = String.format(Locale.US,
        "Select Count(Distinct %s) As %s, %s As %s"
            + " From %s Group By Date(%s, 'unixepoch', 'localtime')"
            + " Order By %s",
        "ActivityTimestamp", "NumOfClean",
        "ActivityTimestamp", "CleanLogTimeInSecond",
        "CleanActivityHistory",
        "ActivityTimestamp",
        "ActivityTimestamp");
    static private final String cleanCountSql
            = String.format(Locale.US,
        "Select Count(Distinct %s) As %s From %s",
        "ActivityTimestamp", "NumOfClean", "CleanActivityHistory");
    private final ActivityLogDatabase database;

    public ActivityLogReader(Context context) {
        this(ActivityLogDatabase.getInstance(context));
    }

    ActivityLogReader(ActivityLogDatabase database) {
        this.database = database;
    }

    public Cursor getComponentTotals() {
        return database.query(componentTotalsSql, null);
    }

    public Cursor getDailyCleanCounts() {
        return database.query(dailyCountsSql, null);
    }
}
