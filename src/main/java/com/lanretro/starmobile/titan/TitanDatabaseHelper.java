/*
 * Owns the single SQLite database that caches signatures and reputations. init creates the shared
 * helper from the first non-null context and ignores later calls, and getDatabase returns its
 * writable database. Both tables are keyed by the file hash hex string, compared
 * case-insensitively, and any schema version change drops every cached row.
 */
package com.lanretro.starmobile.titan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanretro.starmobile.common.StarLog;

public final class TitanDatabaseHelper extends SQLiteOpenHelper {
    private static TitanDatabaseHelper instance;

    private TitanDatabaseHelper(Context context) {
        // Changing the version number makes existing installs run onUpgrade or onDowngrade, and
        // both discard all cached data.
        super(context, "Titan.db", null, 1);
    }

    public static SQLiteDatabase getDatabase() {
        // init must already have run with a non-null context; until then instance is null.
        return instance.getWritableDatabase();
    }

    public static synchronized void init(Context context) {
        // A null context leaves instance unset, so a later non-null call can still create it.
        if (instance == null && context != null) {
            instance = new TitanDatabaseHelper(context);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key's ON CONFLICT REPLACE makes an insert for an existing hash overwrite the
        // old row, and NOCASE makes upper- and lower-case hex collide. The cache readers depend on
        // this column order.
        db.execSQL("CREATE TABLE IF NOT EXISTS TitanSignature (" +
                "fileSha2 TEXT NOT NULL COLLATE NOCASE PRIMARY KEY ON CONFLICT REPLACE, " +
                "expirationTime INT8 NOT NULL, " +
                "formatVersion INTEGER NOT NULL," +
                "methodSignature BLOB," +
                "manifestSignature BLOB," +
                "resourceSignature BLOB );");

        db.execSQL("CREATE TABLE IF NOT EXISTS TitanReputation (" +
                "fileSha2 TEXT NOT NULL COLLATE NOCASE PRIMARY KEY ON CONFLICT REPLACE, " +
                "expirationTime INT8 NOT NULL, " +
                "formatVersion INTEGER NOT NULL," +
                "reputationPayload BLOB NOT NULL );");
        StarLog.info("Created DB tables");
    }

    private static void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS TitanSignature");
        db.execSQL("DROP TABLE IF EXISTS TitanReputation");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StarLog.info("Database onDowngrade called from %d, to %d", oldVersion, newVersion);
        StarLog.info("Dropping all known tables and recreating.");
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StarLog.info("Database onUpgrade called from %d, to %d", oldVersion, newVersion);
        StarLog.info("Dropping all known tables and recreating.");
        // The tables are recreated empty, so every cached signature and reputation has to be
        // fetched again.
        dropTables(db);
        onCreate(db);
    }
}
