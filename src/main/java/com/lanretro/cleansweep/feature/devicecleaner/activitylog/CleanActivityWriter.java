/*
 * Appends a batch of clean results to the activity log on a new background thread. The caller's
 * entries are copied, then every row is inserted with one shared timestamp through a single
 * compiled statement, and the helper is closed once the batch ends. The returned Thread can be
 * joined to wait for completion.
 */
package com.lanretro.cleansweep.feature.devicecleaner.activitylog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class CleanActivityWriter {
    static final String cleanTableName = "CleanActivityHistory";

    static final String cleanColumnId = "_id";
    static final String cleanColumnTimestamp = "ActivityTimestamp";
    static final String cleanColumnNumOfTask = "NumOfTask";
    static final String cleanColumnComponent = "ComponentId";
    static final String cleanColumnFreedSpace = "FreedSpace";


    static final String insertCleanSql = String.format(Locale.US,
        "Insert Into %s (%s, %s, %s, %s) Values (?, ?, ?, ?)",
        cleanTableName, cleanColumnTimestamp, cleanColumnNumOfTask, cleanColumnComponent, cleanColumnFreedSpace);

    final ActivityLogDatabase database;

    public CleanActivityWriter(Context context) {
        this(new ActivityLogDatabase(context));
    }

    CleanActivityWriter(ActivityLogDatabase database) {
        this.database = database;
    }

    public Thread startWrite(Collection<CleanActivityEntry> entries) {
        return startWrite(entries, System.currentTimeMillis());
    }

    Thread startWrite(Collection<CleanActivityEntry> entries, final long timestamp) {
        // Copied on the calling thread so that later changes to the caller's collection do not
        // reach the background insert.
        final List<CleanActivityEntry> list = new ArrayList<>(entries);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Locks on the shared constant string, so batches from every writer instance in
                // the process run one at a time. Scan writes use a different lock and can overlap
                // with these.
                synchronized (insertCleanSql) {
                    SQLiteStatement statement = null;
                    try {
                        SQLiteDatabase db = database.getWritableDatabase();
                        statement = db.compileStatement(insertCleanSql);

                        for (CleanActivityEntry entry : list) {
                            // timestamps are stored in seconds
                            statement.bindLong(1, timestamp / 1000);
                            statement.bindLong(2, entry.numOfTask);
                            statement.bindLong(3, entry.componentId);
                            statement.bindLong(4, entry.freedSpace);
                            statement.executeInsert();
                        }
                    } finally {
                        if (statement != null) {
                            statement.close();
                        }
                        // Closes the helper after each batch, and the next getWritableDatabase
                        // call reopens it.
                        database.close();
                    }
                }
            }
        });

        thread.start();
        return thread;
    }
}
