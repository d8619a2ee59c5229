package com.lanretro.ping;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Database access methods for the pending ping jobs
 */
final class PingDatabase {
    /**
     * One helper per instance; every method opens a database and closes it before returning, so no
     * connection is held between calls.
     */
    private PingDatabaseHelper helper;

    /**
     * Creates a database
     * @param appContext The context
     */
    public PingDatabase(final Context appContext) {
        helper = new PingDatabaseHelper(appContext);
    }

    /**
     * Gets the pending tasks
     * @return List of pending tasks
     */
    public List<PingTask> getTasks() {
        // Returns rows newest first; on a SQLite error the tasks read so far are returned, never
        // null.
        SQLiteDatabase db = null;
        Cursor c = null;
        List<PingTask> pendingJobs = new ArrayList<PingTask>();
        try {
            db = helper.getWritableDatabase();
            c = db.query("task", null, null, null, null, null, " _id desc" );
            while (c.moveToNext()) {
                PingTask task = new PingTask();
                // Column indexes rely on the table order _id, content, mid set in
                // PingDatabaseHelper.onCreate.
                task.id = c.getInt(0);
                task.content = c.getString(1);
                task.mid = c.getString(2);
                pendingJobs.add(task);
            }
        } catch (SQLiteException e) {
            SymLog.logError("PingDatabase", "An exception was thrown: " + e.getMessage(), e);
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return pendingJobs;
    }

    /**
     * Inserts new task into the database
     * @param jsonPayload The content for ping
     * @param messageId Message id for the ping
     * @return Id of the inserted row
     */
    public long insertTask(final String jsonPayload, final String messageId) {
        SQLiteDatabase db = null;
        // Stays -1 if opening or inserting fails; SQLiteDatabase.insert also returns -1 on error.
        long rowId = -1;
        try {
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("content", jsonPayload);
            values.put("mid", messageId);
            rowId = db.insert("task", null, values);
        } catch (SQLiteException e) {
            SymLog.logError("PingDatabase", "An exception was thrown: " + e.getMessage(), e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return rowId;
    }

    /**
     * Deletes the task against the given row id from the database
     * @param id Database id of the ping task
     */
    public void deleteTask(final int id) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // Deleting an id that no longer exists matches no rows and is not treated as an error.
            db.delete("task", "_id=?", new String[]{Integer.toString(id)});
        } catch (SQLiteException e) {
            SymLog.logError("PingDatabase", "An exception was thrown: " + e.getMessage(), e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Gets number of pending tasks in the database
     * @return Number of pending tasks in the database
     */
    public int countTasks() {
        SQLiteDatabase db = null;
        Cursor c = null;
        // -1 tells a failed query apart from an empty table, which yields 0.
        int count = -1;
        try {
            db = helper.getReadableDatabase();
            c = db.query("task", null, null, null, null, null, " _id desc" );
            count = c.getCount();
        } catch (SQLiteException e) {
            SymLog.logError("PingDatabase", "An exception was thrown: " + e.getMessage(), e);
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return count;
    }


    /**
     * Updates tasks with missing mids in the database with the system mid
     * @param mid System mid value
     * @return Number of rows affected
     */
    public int updateMid(final String mid) {
        SQLiteDatabase db = null;
        int rowsAffected = 0;
        final ContentValues values = new ContentValues();
        values.put("mid", mid);
        try {
            db = helper.getWritableDatabase();
            // Only rows stored with a null mid are filled; rows that already have a mid keep it.
            rowsAffected = db.update("task", values, "mid IS NULL", null);
        } catch (final SQLiteException e) {
            SymLog.logError("PingDatabase", "Failed to update mid.", e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return rowsAffected;
    }
}
