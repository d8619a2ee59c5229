/*
 * Owns one Stapler.db SQLite connection, opened in the constructor, and implements StaplerDatabase
 * on it. JobIdentifier holds one row per unique job type, key and key type. Every result table
 * points at that ID with ON DELETE CASCADE, and onOpen turns foreign keys on, so deleting a job
 * also removes its results. Callers get the ID from getOrInsertJobIdentifier before inserting
 * result rows.
 */
package com.lanretro.starmobile.stapler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanretro.starmobile.common.StarLog;

public final class StaplerDbHelper extends SQLiteOpenHelper implements StaplerDatabase {
    private final SQLiteDatabase database;

    static volatile boolean isReady = false;

    public StaplerDbHelper(final Context context) {
        super(context, "Stapler.db", null, 1);
        // getWritableDatabase runs onCreate, onUpgrade or onDowngrade as needed, and then onOpen,
        // all before the constructor returns.
        database = getWritableDatabase();
    }

    @Override
    public long getOrInsertJobIdentifier(String jobType, String jobKey, String keyType) {
        long jobEntryId = findJobIdentifierId(jobType, jobKey, keyType);
        if (jobEntryId == -1) {
            jobEntryId = insertJobIdentifier(jobType, jobKey, keyType);
        }
        return jobEntryId;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long insert(String tableName, String nullColumnHack, ContentValues values) {
        return database.insert(tableName, nullColumnHack, values);
    }

    /**
     * Returns the number of rows deleted. A null whereClaue deletes every row in the table.
     */
    public int delete(String tableName, String whereClaue, String[] whereArgs) {
        return database.delete(tableName, whereClaue, whereArgs);
    }

    /**
     * summary is stored as JOB_KEY, and META_TEXT_1 and META_TEXT_2 are left null.
     */
    public long insertJobIdentifier(String type, String summary, String keyType) {
        ContentValues values = new ContentValues(3);
        values.put("JOB_TYPE", type);
        values.put("JOB_KEY", summary);
        values.put("KEY_TYPE", keyType);

        return database.insert("JobIdentifier", null, values);
    }

    public long findJobIdentifierId(String type, String summary, String keyType) {
        Cursor cursor = database.query("JobIdentifier",
                new String[]{ "ID"},
                "JOB_TYPE=? AND JOB_KEY=? AND KEY_TYPE=?",
                new String[]{type, summary, keyType},
                null, null, null);
        try {
            // The UNIQUE constraint on the three columns allows at most one match, so the first
            // row is the answer. No matching row leaves the result at -1.
            while(cursor.moveToNext()) {
                return cursor.getLong(0);
            }
        } finally {
            // Closing in finally releases the cursor on the early return as well.
            cursor.close();
        }
        return -1;
    }

    /**
     * Standard pattern: call begin, call setTransactionSuccessful after the writes, then call
     * endTransaction in a finally block. Ending without the success call rolls the work back.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    /**
     * Reports whether the current thread has a transaction pending on this connection.
     */
    public boolean isTransactionActive() {
        return database.inTransaction();
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // JOB_TYPE, JOB_KEY and KEY_TYPE are UNIQUE together, which findJobIdentifierId relies on.
        String createTransient = "CREATE TABLE IF NOT EXISTS JobIdentifier (ID INTEGER PRIMARY KEY, JOB_TYPE TEXT, JOB_KEY TEXT, KEY_TYPE TEXT, META_TEXT_1 TEXT, META_TEXT_2 TEXT, UNIQUE (JOB_TYPE, JOB_KEY, KEY_TYPE));";

        // MODIFIED_TIME defaults to strftime('%s','now'), the current Unix time in seconds, and
        // IS_EXPIRED defaults to 0.
        String createClassifierAttributes = "CREATE TABLE IF NOT EXISTS JobResults (ID INTEGER, MODIFIED_TIME LONG DEFAULT (strftime('%s', 'now')), IS_EXPIRED BOOLEAN DEFAULT 0, CLASSIFICATION_STATUS INTEGER, IS_ENRICHED BOOLEAN, CLASSIFICATION_CLASS TEXT, CLASSIFICATION_CONFIDENCE TEXT, CLASSIFICATION_COMMENT TEXT, FOREIGN KEY (ID) REFERENCES JobIdentifier(ID) ON DELETE CASCADE);";

        String createApkResults = "CREATE TABLE IF NOT EXISTS ApkResults (ID INTEGER, MODIFIED_TIME LONG DEFAULT (strftime('%s', 'now')), IS_EXPIRED BOOLEAN DEFAULT 0, RESULT_CODE INTEGER, SECURITY_SCORE INTEGER, SECURITY_RATING INTEGER, DANGEROUS_BEHAVIOR_FLAG INTEGER, MALWARE_CLASS TEXT, MALWARE_SUMMARY TEXT, SIGNER_FIRST_SEEN INTEGER, SIGNER_PREVALENCE_BAND INTEGER, APP_FIRST_SEEN INTEGER, APP_PREVALENCE_BAND INTEGER, APP_CATEGORY_ID INTEGER, BATTERY_BACKGROUND INTEGER, BATTERY_FOREGROUND INTEGER, NETWORK_BACKGROUND INTEGER, NETWORK_BACKGROUND_MOBILE INTEGER, NETWORK_OVERALL INTEGER, NETWORK_OVERALL_MOBILE INTEGER, FOREIGN KEY (ID) REFERENCES JobIdentifier(ID) ON DELETE CASCADE);";

        String createMalwareResults = "CREATE TABLE IF NOT EXISTS MalwareThreats (ID INTEGER, MALWARE_TYPE TEXT, MALWARE_NAME TEXT, MALWARE_VID INTEGER, FOREIGN KEY (ID) REFERENCES JobIdentifier(ID) ON DELETE CASCADE);";

        // GREYWARE_BEHAVIORS_MAP is the primary key here and the parent key for GreywareBehaviors.
        // Deletes therefore cascade from JobIdentifier to Greywares, then to GreywareBehaviors,
        // then to BehaviorCatagories.
        String createGreywareAttributesTable = "CREATE TABLE IF NOT EXISTS Greywares (ID INTEGER, GREYWARE_TYPE TEXT, GREYWARE_NAME TEXT, GREYWARE_VID INTEGER, GREYWARE_SEVERITY INTEGER, GREYWARE_BEHAVIORS_MAP INTEGER PRIMARY KEY, FOREIGN KEY (ID) REFERENCES JobIdentifier(ID) ON DELETE CASCADE);";

        String createGreywareBehaviors = "CREATE TABLE IF NOT EXISTS GreywareBehaviors (ID INTEGER, GREYWARE_BEHAVIORS_MAP INTEGER, GREYWARE_BEHAVIOR_ID INTEGER, GREYWARE_BEHAVIOR_CONFIDENCE INTEGER, GREYWARE_BEHAVIOR_CONFIDENCE_RATING INTEGER, GREYWARE_BEHAVIOR_SEVERITY INTEGER, GREYWARE_BEHAVIOR_SEVERITY_RATING INTEGER, GREYWARE_BEHAVIOR_DESCRIPTION TEXT, PRIVACY_OBJECT_ID INTEGER, PRIVACY_LEAKTYPE_ID INTEGER, PRIVACY_DESTINATION_ADDRESS TEXT, PRIVACY_DESTINATION_CITY TEXT, PRIVACY_DESTINATION_COUNTRY TEXT, PRIVACY_DESTINATION_DOMAIN TEXT, PRIVACY_DESTINATION_LATITUDE REAL, PRIVACY_DESTINATION_LONGITUDE REAL, PRIVACY_DESTINATION_ORG TEXT, BEHAVIOR_CATEGORIES_MAP INTEGER PRIMARY KEY, FOREIGN KEY (ID) REFERENCES JobIdentifier(ID) ON DELETE CASCADE, FOREIGN KEY (GREYWARE_BEHAVIORS_MAP) REFERENCES Greywares(GREYWARE_BEHAVIORS_MAP) ON DELETE CASCADE);";

        String createGreywareBehaviorCategories = "CREATE TABLE IF NOT EXISTS BehaviorCatagories (ID INTEGER, BEHAVIOR_CATEGORIES_MAP INTEGER, GREYWARE_BEHAVIOR_CATEGORY INTERGER, FOREIGN KEY (ID) REFERENCES JobIdentifier(ID) ON DELETE CASCADE, FOREIGN KEY (BEHAVIOR_CATEGORIES_MAP) REFERENCES GreywareBehaviors(BEHAVIOR_CATEGORIES_MAP) ON DELETE CASCADE);";

        // Creates JobIdentifier first, then the result tables in parent-before-child order.
        db.execSQL(createTransient);
        db.execSQL(createClassifierAttributes);
        db.execSQL(createApkResults);
        db.execSQL(createMalwareResults);
        db.execSQL(createGreywareAttributesTable);
        db.execSQL(createGreywareBehaviors);
        db.execSQL(createGreywareBehaviorCategories);

        StarLog.info("Created DeviceState tables");
    }

    /**
     * Rebuilds the schema, discarding the stored job rows.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        StarLog.info("OnUpgrade called on initial version. Will drop and recreate tables");
        dropAllTables(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        StarLog.info("OnDowngrade called on initial version. Will drop and recreate tables");
        dropAllTables(db);
        onCreate(db);
    }

    /**
     * SQLite leaves foreign key enforcement off on each new connection, so it is enabled here on
     * every open. Without it, the ON DELETE CASCADE clauses have no effect.
     */
    @Override
    public void onOpen(final SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys='ON';");
    }

    /**
     * Drops JobResults before the JobIdentifier table it references.
     */
    private static void dropAllTables(final SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS JobResults");
        db.execSQL("DROP TABLE IF EXISTS JobIdentifier");
        StarLog.debug("Dropped all the tables");
    }
}
