/*
 * Owns the single SQLite database shared by the scan and clean activity log readers and writers.
 * Both history tables have the same columns apart from the space column, FreeableSpace for scans
 * and FreedSpace for cleans, and the helper creates both on first open. query and executeBatch
 * both lock the one instance, so a read and a batch of writes never run at the same time.
 */
package com.lanretro.cleansweep.feature.devicecleaner.junk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Collection;
import java.util.Locale;

/**
 * Shared Database manager for activity log
 */
class ActivityLogDatabase {
    /**
     * Binds one item to the compiled statement and must also execute it, since executeBatch never
     * executes the statement itself.
     */
    interface StatementBinder<T> {
        void bind(SQLiteStatement statement, T var);
    }

    static final private String createScanTableSql
        = String.format(Locale.US,
        "Create Table If Not Exists %s"
            + " ( %s Integer Primary Key, %s Integer, %s Integer, %s Integer, %s Integer)",
        "ScanActivityHistory",
        "_id", "ActivityTimestamp", "NumOfTask", "ComponentId", "FreeableSpace");
    static final private String createCleanTableSql
            = String.format(Locale.US,
        "Create Table If Not Exists %s"
            + " ( %s Integer Primary Key, %s Integer, %s Integer, %s Integer, %s Integer)",
        "CleanActivityHistory",
        "_id", "ActivityTimestamp", "NumOfTask", "ComponentId", "FreedSpace");

    private static ActivityLogDatabase instance;

    SQLiteOpenHelper helper;

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * context.
     */
    static synchronized ActivityLogDatabase getInstance(Context context) {
        if (null != instance) {
            return instance;
        }

        instance = new ActivityLogDatabase(context);

        return instance;
    }

    private ActivityLogDatabase(Context context) {
        this(context, "DeviceCleanerActivityLog.db");
    }

    private ActivityLogDatabase(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(createScanTableSql);
                db.execSQL(createCleanTableSql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db,
                                  int oldVersion,
                                  int newVersion) {
                // No-op
            };
        };
    }

    /**
     * The caller owns the returned Cursor and must close it.
     */
    synchronized Cursor query(String query, String[] args) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return db.rawQuery(query, args);
    }

    static <T>  void executeBatch(ActivityLogDatabase database,
                                         String sql,
                                         Collection<T> list,
                                         StatementBinder<T> binder) {
        ActivityLogDatabase scanDb = database;
        synchronized (scanDb) {
            SQLiteDatabase db = scanDb.helper.getWritableDatabase();
            // Compiled once and reused for every item; it is closed in finally even if a binder
            // throws.
            SQLiteStatement statement = db.compileStatement(sql);

            try {
                for (T item : list) {
                    binder.bind(statement, item);
                }
            } finally {
                statement.close();
            }
        }
    }
}
