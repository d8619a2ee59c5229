/*
 * Runs aggregate queries over the clean table: freed space summed per component, and clean runs
 * counted per local calendar day. Each query returns a live Cursor that the caller reads and
 * closes, and close() then shuts the helper.
 */
package com.lanretro.cleansweep.feature.devicecleaner.activitylog;

import android.content.Context;
import android.database.Cursor;

import java.util.Locale;

public class ActivityLogReader {
    /**
     * Sums FreedSpace per ComponentId into a column named TotalFreedSpace, so rows (1,100), (1,50)
     * and (2,30) give (1,150) and (2,30).
     */
    private static final String cleanTotalsByComponentQuery = String.format(Locale.US,
        "Select %s As %s, Sum(%s) As %s From %s Group By %s", CleanActivityWriter.cleanColumnComponent, CleanActivityWriter.cleanColumnComponent,
        CleanActivityWriter.cleanColumnFreedSpace, "Total" + CleanActivityWriter.cleanColumnFreedSpace, CleanActivityWriter.cleanTableName,
        CleanActivityWriter.cleanColumnComponent);

    /**
     * Groups timestamps, stored in seconds, by local date. Each writer batch shares one timestamp,
     * so NumOfClean counts batches per day, and CleanLogTimeInSecond is a timestamp taken from one
     * row of that day.
     */
    private static final String cleanDailyQuery = String.format(Locale.US,
        "Select Count(Distinct %s) As %s, %s As %s From %s Group By Date(%s, 'unixepoch', 'localtime') Order By %s",
        CleanActivityWriter.cleanColumnTimestamp, "NumOfClean",
        CleanActivityWriter.cleanColumnTimestamp, "CleanLogTimeInSecond", CleanActivityWriter.cleanTableName, CleanActivityWriter.cleanColumnTimestamp,
        CleanActivityWriter.cleanColumnTimestamp);

    private static final String cleanCountQuery = String.format(Locale.US,
        "Select Count(Distinct %s) As %s From %s",
        CleanActivityWriter.cleanColumnTimestamp, "NumOfClean", CleanActivityWriter.cleanTableName
        );

    private final ActivityLogDatabase database;

    public ActivityLogReader(Context context) {
        database = new ActivityLogDatabase(context);
    }

    public Cursor queryComponentTotals() {
        return database.getReadableDatabase().rawQuery(cleanTotalsByComponentQuery, null);
    }

    public Cursor queryDailyCleans() {
        return database.getReadableDatabase().rawQuery(cleanDailyQuery, null);
    }

    public void close() {
        database.close();
    }
}
