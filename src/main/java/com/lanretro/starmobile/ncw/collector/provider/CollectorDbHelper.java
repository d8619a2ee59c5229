/*
 * Manages the collector's SQLite file at schema version 29. onCreate builds every table through
 * createTables. onUpgrade and onDowngrade both drop the data tables, rebuild them with the same
 * helper and reset the full_inventory_collected setting to 0. The setting and misc_binary tables
 * are never dropped, so stored options survive a version change and the reset can find an existing
 * row.
 */
package com.lanretro.starmobile.ncw.collector.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanretro.starmobile.ncw.collector.CollectorAccess;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

public final class CollectorDbHelper extends SQLiteOpenHelper implements CollectorContract {
    Context context = null;

    CollectorDbHelper(Context context) {
        // The version 29 passed here is the newVersion that the upgrade and downgrade callbacks
        // receive, so their version 29 branches run on every version change.
        super(context, "symc_collector.db", null , 29);
        this.context = context;
        CollectorAccess.getCollector(context);
    }

    /**
     * Shared by onCreate, onUpgrade and onDowngrade. Every statement uses IF NOT EXISTS, so only
     * missing tables are created and an existing table's columns are never altered.
     */
    private static void createTables(final SQLiteDatabase db) {
        try {
            // Asks SQLite to checkpoint the write-ahead log automatically once the log reaches 100
            // pages.
            db.execSQL("PRAGMA wal_autocheckpoint=100;");
        } catch (Exception e) {
            // not critical; the failure is only logged
            CollectorUtils.logInfoMessage("can not set the checkpoint");
        }

        // The setting table stores option and value strings, including the
        // full_inventory_collected flag that is reset on version changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS setting (_id INTEGER PRIMARY KEY AUTOINCREMENT, option VARCHAR, value VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS runtime_info (_id INTEGER PRIMARY KEY, time LONG,data BLOB);");
        db.execSQL("CREATE TABLE IF NOT EXISTS logged_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_digest VARCHAR,crash_count LONG );");
        db.execSQL("CREATE TABLE IF NOT EXISTS common_items (_id INTEGER PRIMARY KEY AUTOINCREMENT, key VARCHAR,type VARCHAR,data BLOB );");
        db.execSQL("CREATE TABLE IF NOT EXISTS misc_binary (_id INTEGER PRIMARY KEY AUTOINCREMENT, option VARCHAR,data BLOB );");
        db.execSQL("CREATE TABLE IF NOT EXISTS inventory_info (_id INTEGER PRIMARY KEY, time LONG,data BLOB);");
        db.execSQL("CREATE TABLE IF NOT EXISTS pqs_stapler_mismatch (_id INTEGER PRIMARY KEY, time LONG,data BLOB);");
        db.execSQL("CREATE TABLE IF NOT EXISTS trusted_apps (_id INTEGER PRIMARY KEY, time LONG,data BLOB );");
        db.execSQL("CREATE TABLE IF NOT EXISTS call_reputation (_id INTEGER PRIMARY KEY, time LONG,data BLOB );");

        // The %1$s to %6$s slots take the table name digest_info, followed by the columns package,
        // digest, mDigest, footprint and filesha2.
        db.execSQL(CollectorUtils.format("CREATE TABLE IF NOT EXISTS %1$s(_id INTEGER PRIMARY KEY AUTOINCREMENT, %2$s VARCHAR,%3$s VARCHAR, %4$s VARCHAR,%5$s VARCHAR,%6$s VARCHAR);",
                "digest_info", "package", "digest", "mDigest", "footprint", "filesha2"));

        // Same pattern: a string_index table with a VARCHAR name column and an INTEGER idx column.
        db.execSQL(CollectorUtils.format("CREATE TABLE IF NOT EXISTS %1$s(_id INTEGER PRIMARY KEY AUTOINCREMENT, %2$s VARCHAR,%3$s INTEGER);",
                "string_index", "name", "idx"));

    }
    @Override
    public final void onCreate(final SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CollectorUtils.logInfoMessage("Upgrade Database from Version " + oldVersion + " to Version " + newVersion);

        // package_stats is dropped as well, but createTables does not build it, so it is removed
        // and not recreated.
        if (newVersion == 29) {
            db.execSQL("DROP TABLE IF EXISTS package_stats");
            db.execSQL("DROP TABLE IF EXISTS runtime_info");
            db.execSQL("DROP TABLE IF EXISTS digest_info");
            db.execSQL("DROP TABLE IF EXISTS logged_items");
            db.execSQL("DROP TABLE IF EXISTS inventory_info");
            db.execSQL("DROP TABLE IF EXISTS string_index");
            db.execSQL("DROP TABLE IF EXISTS common_items");
            db.execSQL("DROP TABLE IF EXISTS pqs_stapler_mismatch");
            db.execSQL("DROP TABLE IF EXISTS trusted_apps");
            db.execSQL("DROP TABLE IF EXISTS call_reputation");
        }
        // Recreating the tables after the drops leaves empty tables in the current layout.
        createTables(db);
        if (newVersion == 29) {
            CollectorUtils.logInfoMessage("Set fullInventoryGenerated to false due to change of data format");
            // The parameters bind the value 0 and the option name. The UPDATE changes nothing if
            // no such row exists yet.
            String setGeneratedFlag = "UPDATE setting SET value=? WHERE option=?";
            db.execSQL(setGeneratedFlag, new String[]{"0", "full_inventory_collected"});
        }
    }
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Mirrors onUpgrade step for step, so opening a newer file with this build also clears the
        // data tables and resets the inventory flag.
        CollectorUtils.logInfoMessage("Downgrade Databae from Version " + oldVersion + " to Version " + newVersion);
        if (newVersion == 29) {
            db.execSQL("DROP TABLE IF EXISTS package_stats");
            db.execSQL("DROP TABLE IF EXISTS runtime_info");
            db.execSQL("DROP TABLE IF EXISTS digest_info");
            db.execSQL("DROP TABLE IF EXISTS logged_items");
            db.execSQL("DROP TABLE IF EXISTS inventory_info");
            db.execSQL("DROP TABLE IF EXISTS string_index");
            db.execSQL("DROP TABLE IF EXISTS common_items");
            db.execSQL("DROP TABLE IF EXISTS pqs_stapler_mismatch");
            db.execSQL("DROP TABLE IF EXISTS trusted_apps");
            db.execSQL("DROP TABLE IF EXISTS call_reputation");
        }
        createTables(db);
        if (newVersion == 29) {
            CollectorUtils.logInfoMessage("Set fullInventoryGenerated to false due to change of data format");
            String setGeneratedFlag = "UPDATE setting SET value=? WHERE option=?";
            db.execSQL(setGeneratedFlag, new String[]{"0", "full_inventory_collected"});
        }
    }
}
