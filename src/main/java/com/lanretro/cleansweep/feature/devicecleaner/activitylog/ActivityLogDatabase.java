/*
 * Defines the SQLite schema of the device cleaner activity log, with one table for scan results
 * and one for clean results, and hands out connections to it. The writers insert through this
 * helper and the reader aggregates through it. The file opens lazily on first database access.
 */
package com.lanretro.cleansweep.feature.devicecleaner.activitylog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

class ActivityLogDatabase extends SQLiteOpenHelper {
    /**
     * Column names come from the writers' constants, so this schema and their insert statements
     * stay in step. An Integer Primary Key _id is the rowid alias and is filled in automatically
     * because the inserts leave it out.
     */
    private static final String createScanTableSql = String
        .format(Locale.US, "Create Table If Not Exists %s ( %s Integer Primary Key, %s Integer, %s Integer, %s Integer, %s Integer)",
            ScanActivityWriter.scanTableName, ScanActivityWriter.scanColumnId, ScanActivityWriter.scanColumnTimestamp,
            ScanActivityWriter.scanColumnNumOfTask, ScanActivityWriter.scanColumnComponent,
            ScanActivityWriter.scanColumnFreeableSpace);

    private static final String createCleanTableSql = String
        .format(Locale.US, "Create Table If Not Exists %s ( %s Integer Primary Key, %s Integer, %s Integer, %s Integer, %s Integer)",
            CleanActivityWriter.cleanTableName, CleanActivityWriter.cleanColumnId, CleanActivityWriter.cleanColumnTimestamp,
            CleanActivityWriter.cleanColumnNumOfTask, CleanActivityWriter.cleanColumnComponent, CleanActivityWriter.cleanColumnFreedSpace);

    ActivityLogDatabase(Context context) {
        this(context, "DeviceCleanerActivityLog.db");
    }

    ActivityLogDatabase(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createScanTableSql);
        db.execSQL(createCleanTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
