/*
 * Defines the SQLite schema for the residual-files cache: one table keyed by package name that
 * holds the app name and the residual-file text. The table is created on first open and is dropped
 * and recreated on any version change.
 */
package com.lanretro.cleansweep.residual;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

final class CacheDatabaseHelper extends SQLiteOpenHelper {

    // column names
    final static String COLUMN_PACKAGE_NAME = "packageName";
    final static String COLUMN_APP_NAME = "appName";
    final static String COLUMN_RESIDUAL_FILES = "residualFiles";

    // all columns used in database
    final static String[] COLUMNS = new String[] {
            COLUMN_PACKAGE_NAME,
            COLUMN_APP_NAME,
            COLUMN_RESIDUAL_FILES
    };

    // the database info
    private static final String DATABASE_NAME = "residualFilesCache.db";
    private static final int DATABASE_VERSION = 2;

    // SQL
    final static String TABLE_NAME = "residualFilesCache";

    /**
     * Column order here fixes the order of SELECT * results. Because the package name is the
     * primary key, a replace for the same package overwrites its row.
     */
    private static final String CREATE_TABLE_SQL = String.format(
            Locale.US,
            "CREATE TABLE IF NOT EXISTS %s ( %s TEXT PRIMARY KEY, %s TEXT, %s TEXT )",
            TABLE_NAME,
            COLUMN_PACKAGE_NAME,
            COLUMN_APP_NAME,
            COLUMN_RESIDUAL_FILES);

    private static final String DROP_TABLE_SQL = String.format(
            Locale.US,
            "DROP TABLE IF EXISTS %s",
            TABLE_NAME);

    public CacheDatabaseHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase sqlite) {
        sqlite.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlite, int oldVersion, int newVersion) {
        // Upgrading discards every cached row instead of migrating it, so raising DATABASE_VERSION
        // empties the cache.
        sqlite.execSQL(DROP_TABLE_SQL);
        onCreate(sqlite);
    }

}
