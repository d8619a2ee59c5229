/*
 * Appends clean results to CleanActivityHistory on a background thread. writeRecords stamps every
 * record of one call with the same time in seconds and copies the collection. It then starts a
 * thread that inserts the rows as one batch through the shared database, and returns that Thread
 * so a caller can join on completion.
 */
package com.lanretro.cleansweep.feature.devicecleaner.junk;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class CleanActivityWriter {
    /**
     * Builder-style setters return the record for chaining; unset fields stay 0.
     */
    public static class Record {
        private int numOfTask = 0;
        private int componentId = 0;
        private long freedSpace = 0;

        public Record setNumOfTask(int val) {
            numOfTask = val;
            return this;
        }
        public Record setComponentId(int val) {
            componentId = val;
            return this;
        }
        public Record setFreedSpace(long val) {
            freedSpace = val;
            return this;
        }

        public int getNumOfTask() { return numOfTask; }
        public long getFreedSpace() { return freedSpace; }
    }

    static private final String insertSql
        = String.format(Locale.US,
        "Insert Into %s (%s, %s, %s, %s) Values (?, ?, ?, ?)",
        "CleanActivityHistory",
        "ActivityTimestamp", "NumOfTask",
        "ComponentId", "FreedSpace");
    private final ActivityLogDatabase database;

    public CleanActivityWriter(Context context) {
        this(ActivityLogDatabase.getInstance(context));
    }

    CleanActivityWriter(ActivityLogDatabase database) {
        this.database = database;
    }

    public Thread writeRecords(Collection<Record> records) {
        return writeRecordsAt(records, System.currentTimeMillis());
    }

    /**
     * Takes the time explicitly, and writeRecords passes the current clock.
     */
    Thread writeRecordsAt(
            Collection<Record> records, final long timestampMillis) {
        // Copied on the calling thread so later changes to the caller's collection do not affect
        // the insert.
        final Collection<Record> copy
                = new ArrayList<>(records);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ActivityLogDatabase.executeBatch(database,
                        insertSql,
                        copy,
                        new ActivityLogDatabase.StatementBinder<Record>() {
                            @Override
                            public void bind(SQLiteStatement statement, Record record) {
                                // Milliseconds are truncated to whole seconds, e.g. 12345 ms
                                // becomes 12; every row of the call gets the same value, which the
                                // reader's distinct count relies on.
                                statement.bindLong(1, timestampMillis / 1000);
                                statement.bindLong(2, record.numOfTask);
                                statement.bindLong(3, record.componentId);
                                statement.bindLong(4, record.freedSpace);
                                statement.executeInsert();
                            }
                        });
            }
        });

        thread.start();

        return thread;
    }
}
