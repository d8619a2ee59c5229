/*
 * SQLite helper for lifecycle.db at schema version 1, with three tables: the event queue,
 * reconciled facts and output parameters. openDatabase must be called before any row method. Until
 * then every row method returns a neutral value (-1, 0 or null) without touching the database.
 * Callers own the cursors returned to them and must close them.
 */
package com.lanretro.android.lifecycle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class LifecycleDBHelper extends SQLiteOpenHelper {

    /**
     * Set by openDatabase; null means not opened, and every row method checks it.
     */
    private SQLiteDatabase database = null;

    LifecycleDBHelper(Context context) {
        super(context, "lifecycle.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // event_status defaults to INCOMPLETE, so rows inserted without a status start out
        // incomplete; event_facts holds the facts as text.
        db.execSQL("create table if not exists event_queue(_id integer primary key autoincrement, event_name text,event_status text default \"INCOMPLETE\" ,event_facts text); ");
        db.execSQL("create table if not exists reconciled_facts(_id integer primary key autoincrement, facts text); ");
        db.execSQL("create table if not exists output_parameters(_id integer primary key autoincrement, sc text,tl integer, tm integer, tu integer); ");
    }

    /**
     * No migration steps; the constructor passes schema version 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void openDatabase(boolean isWritableDatabase) {
        // Reopening replaces the stored handle; the flag chooses writable or readable access.
        this.database = isWritableDatabase ? this.getWritableDatabase() : this.getReadableDatabase();
    }

    void closeDatabase() {
        if (this.database != null && this.database.isOpen()) {
            this.database.close();
        }

    }

    long insertRow(String table, ContentValues initialValues) {

        if (this.database != null) {
            // insert returns the new row id or -1 on error, which matches the -1 returned when no
            // database is open.
            return this.database.insert(table, (String) null, initialValues);
        }

        return -1;
    }

    /**
     * Returns all matching rows with no grouping or ordering, or null when not open; the caller
     * closes the cursor.
     */
    Cursor queryRows(String table, String[] columns, String selection, String[] selectionArgs) {

        if (this.database != null) {
            Cursor cursor = this.database.query(table, columns, selection, selectionArgs, (String) null, (String) null, (String) null);
            return cursor;
        }
        return null;
    }

    Cursor queryFirstRow(String table) {
        if (this.database != null) {
            // table is spliced into the SQL text unquoted, so callers pass one of the known table
            // names.
            Cursor cursor = this.database.rawQuery("Select * from " + table + " limit 1", (String[]) null);
            return cursor;
        }
        return null;

    }

    /**
     * Returns the _id of the first row SQLite yields without ORDER BY, or -1 when not open, when
     * the table is empty or when there is no _id column; the cursor is closed on every path.
     */
    long getFirstId(String table) {
        if (this.database != null) {
            Cursor cursor = this.database.rawQuery("Select * from " + table + " limit 1", (String[]) null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnId = cursor.getColumnIndex("_id");
                    if (columnId >= 0) {
                        long id = cursor.getLong(columnId);
                        cursor.close();
                        return id;
                    }
                }
                cursor.close();
            }
            return -1L;
        }
        return -1L;

    }


    /**
     * Returns the number of rows changed, or 0 when not open.
     */
    long updateRows(String table, ContentValues initialValues, String selection, String[] selectionArgs) {

        if (this.database != null) {
            return (long) this.database.update(table, initialValues, selection, selectionArgs);
        }
        return 0;
    }

    long deleteRows(String table, String selection, String[] selectionArgs) {
        if (this.database != null) {
            return this.database.delete(table, selection, selectionArgs);
        }
        return 0;
    }

    /**
     * Counts the rows matching selection, or returns 0 when not open; a null selection counts all
     * rows.
     */
    long countRows(String table, String selection, String[] selectionArgs) {
        return this.database != null ? DatabaseUtils.queryNumEntries(this.database, table, selection, selectionArgs) : 0;
    }
}
