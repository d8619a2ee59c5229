/*
 * Appends a batch of scan results to the activity log on a new background thread, working like the
 * clean writer but against the scan table. Entries are copied first, each row gets the same
 * timestamp through one compiled statement rebound per entry, and the helper is closed when the
 * batch ends. Join the returned Thread to wait for completion.
 */
package com.lanretro.cleansweep.feature.devicecleaner.activitylog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class ScanActivityWriter {
    static final String scanTableName = "ScanActivityHistory";

    static final String scanColumnId = "_id";
    static final String scanColumnTimestamp = "ActivityTimestamp";
    static final String scanColumnNumOfTask = "NumOfTask";
    static final String scanColumnComponent = "ComponentId";
    static final String scanColumnFreeableSpace = "FreeableSpace";


    static final String insertScanSql = String.format(Locale.US,
        "Insert Into %s (%s, %s, %s, %s) Values (?, ?, ?, ?)",
        scanTableName, scanColumnTimestamp, scanColumnNumOfTask, scanColumnComponent, scanColumnFreeableSpace);

    final ActivityLogDatabase database;

    public ScanActivityWriter(Context context) {
        this(new ActivityLogDatabase(context));
    }

    /**
     * Package-private, so a helper with another database file name can be supplied.
     */
    ScanActivityWriter(ActivityLogDatabase database) {
        this.database = database;
    }

    public Thread startWrite(Collection<ScanActivityEntry> entries) {
        return startWrite(entries, System.currentTimeMillis());
    }

    Thread startWrite(Collection<ScanActivityEntry> entries, final long timestamp) {
        // The snapshot keeps the thread apart from later changes to the caller's collection.
        final List<ScanActivityEntry> list = new ArrayList<>(entries);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Serializes scan batches across all writer instances. This lock is separate from
                // the clean writer's, so the two kinds of write may run at once.
                synchronized (insertScanSql) {
                    SQLiteDatabase db = database.getWritableDatabase();
                    SQLiteStatement statement = db.compileStatement(insertScanSql);
                    try {
                        for (ScanActivityEntry entry : list) {
                            // timestamps are stored in seconds
                            statement.bindLong(1, timestamp / 1000);
                            statement.bindLong(2, entry.numOfTask);
                            statement.bindLong(3, entry.componentId);
                            statement.bindLong(4, entry.freeableSpace);
                            statement.executeInsert();
                        }
                    } finally {
                        statement.close();
                        database.close();
                    }
                }
            }
        });

        thread.start();
        return thread;
    }
}
