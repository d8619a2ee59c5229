/*
 * Opens the SQLite file "Ping.db", which holds pending ping tasks in a table named task with an
 * autoincrement _id, a content column and a mid column, and creates that table the first time the
 * file is opened.
 */
package com.lanretro.ping;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite db opener
 */
class PingDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Constructs a sql lite helper
     * @param context application context
     */
    public PingDatabaseHelper(Context context) {
        // The schema version is 1; any change to this number runs onUpgrade, which drops the task
        // table and every stored row before recreating it.
        super(context, "Ping.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table task"
                    + "(_id integer primary key autoincrement,"
                    + "content TEXT,"
                    + "mid TEXT"
                    + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        db.execSQL(" DROP TABLE IF EXISTS " + "task");
        onCreate(db);
    }
}
