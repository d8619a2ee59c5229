package com.lanretro.starmobile.ncw.collector.handler.apksubmit;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Helper for submit handler database used in Collector. All
 * methods required when accessing the submit handler database
 * are implemented here.
 */
public final class ApkDbHelper extends SQLiteOpenHelper {
    private int openCount = 0;
    private SQLiteDatabase database = null;
    private final Lock lock = new ReentrantLock();

    /* Uploaded apks information table */
    /** Column names for the submit handler table*/
    public static final class ColUploadedApk {
        public static final String _ID = "_id";
        public static final String MD5 = "md5";
        public static final String FLAG = "flag";
    }

    /* Package_name - md5 mapping table */
    /** Column names for the submit handler table*/
    public static final class ColApkName {
        public static final String _ID = "_id";
        public static final String MD5 = "md5";
        public static final String NAME = "name";
    }

    /* Sfhash table */
    /** Column names for the submit handler table*/
    public static final class ColApkSfhash {
        public static final String _ID = "_id";
        public static final String MD5 = "md5";
        public static final String SFHASH = "sfhash";

    }

    /* Cached apks information table */
    /** Column names for the cached apk table*/
    public static final class ColCachedApk {
        public static final String _ID = "_id";
        public static final String PATH = "path";
        public static final String LAST_MODIFY = "lastmodify";
        public static final String MD5 = "md5";
    }

    // Database version.
    private static final int DATABASE_VERSION = 25;

    /**
     * Opens symc_apk.db at schema version 25. A lower stored version runs onUpgrade. A higher one
     * reaches SQLiteOpenHelper's default onDowngrade, which throws, because this class does not
     * override it.
     */
    ApkDbHelper(final Context context) {
        super(context, "symc_apk.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Every statement uses IF NOT EXISTS, so this can run again on a database that already holds
     * some of the tables. No column is unique; one row per md5 or sfhash depends on
     * ApkSubmitHelper checking before it inserts. In SQLite the LONG column gets NUMERIC affinity.
     */
    private static void createTables(final SQLiteDatabase database) {
        try {
            // A failure here is logged and swallowed so that the CREATE statements below still
            // run.
            database.execSQL("PRAGMA wal_autocheckpoint=100;");

        } catch (SQLException e) {
            CollectorUtils.logWarn("Get SQLException running wal setting.");
        } catch (Exception e) {
            CollectorUtils.logWarning("Get exception :", e);
        }

        /* Uploaded apks information table */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + "uploaded_apk"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + ColUploadedApk.MD5
                + " VARCHAR, " + ColUploadedApk.FLAG + " VARCHAR);");

        /* Package_name - md5 mapping table */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + "apk_name"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + ColApkName.MD5
                + " VARCHAR, " + ColApkName.NAME + " VARCHAR);");

        /* Cached apks infos */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + "cached_apk"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + ColCachedApk.PATH
                + " VARCHAR," + ColCachedApk.LAST_MODIFY + " LONG," + ColCachedApk.MD5
                + " VARCHAR);");

        /* sfhash table */
        database.execSQL("CREATE TABLE IF NOT EXISTS " + "apk_sfhash"
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + ColApkSfhash.MD5
                + " VARCHAR, " + ColApkSfhash.SFHASH + " VARCHAR);");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        CollectorUtils.logDebug("Upgrading Database from Version " + oldVersion + " to Version " + newVersion);

        // Drop the uploaded, name and cached tables,
        // then re-create the database with the latest changes.
        if (newVersion == 25) {
            db.execSQL("DROP TABLE IF EXISTS " + "uploaded_apk");
            db.execSQL("DROP TABLE IF EXISTS " + "apk_name");
            db.execSQL("DROP TABLE IF EXISTS " + "cached_apk");
        }

        // Recreates whatever was dropped and leaves existing tables untouched.
        createTables(db);
    }
}
