/*
 * Keeps, for each network type, a small SQLite row recording whether FCM registration worked,
 * together with a hashed network ID and the wall-clock time of the check. A lazily created
 * singleton holds one writable database opened in its constructor. getCache reads the row for a
 * network type, and updateCache inserts or overwrites it. The network type column is unique, so
 * each type keeps only its latest status, whichever network of that type reported it.
 */
package com.lanretro.spoc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanretro.symlog.SymLog;

import java.util.Locale;

/**
 * DB Utility to cache the FCM registration status per network type
 */

public class SpocRegistrarCacheDB {
    private static final String TABLE = "spoc_register_cache";
    private static final String DATABASE_NAME = "spoc.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Immutable row value; toContentValues maps its fields one-to-one onto the table columns for
     * an insert or update.
     */
    static class RegisterCache {
        private final int networkType;
        private final String networkId;
        private final long lastCheck;
        private final int status;

        RegisterCache(int networkType, @Nullable String networkName, long lastCheck, int status) {
            this.networkType = networkType;
            this.networkId = networkName;
            this.lastCheck = lastCheck;
            this.status = status;
        }

        public long getLastCheck() {
            return lastCheck;
        }

        @Nullable
        public String getNetworkId() {
            return networkId;
        }

        public int getStatus() {
            return status;
        }

        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put(SpocRegisterCacheDBOpenHelper.COLUMN_NETWORK_TYPE, networkType);
            values.put(SpocRegisterCacheDBOpenHelper.COLUMN_NETWORK_ID, networkId);
            values.put(SpocRegisterCacheDBOpenHelper.COLUMN_LAST_CHECK, lastCheck);
            values.put(SpocRegisterCacheDBOpenHelper.COLUMN_STATUS, status);
            return values;
        }
    }

    static class SpocRegisterCacheDBOpenHelper extends SQLiteOpenHelper {

        private static final String COLUMN_NETWORK_TYPE = "network_type";
        private static final String COLUMN_NETWORK_ID = "network_id";
        private static final String COLUMN_LAST_CHECK = "last_check";
        private static final String COLUMN_STATUS = "status";

        /**
         * Constructing the helper also deletes a database file named gcm.db, every time a cache
         * instance is created.
         */
        SpocRegisterCacheDBOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            context.deleteDatabase("gcm.db");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // network_type is UNIQUE, so a second insert for the same type is rejected;
            // updateCache therefore checks for an existing row first.
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + TABLE
                    + String.format("(%s INTEGER UNIQUE, %s VARCHAR(128), %s INTEGER, %s INTEGER)",
                    COLUMN_NETWORK_TYPE,
                    COLUMN_NETWORK_ID,
                    COLUMN_LAST_CHECK,
                    COLUMN_STATUS));
        }

        // Drops the table and creates it again.
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            SymLog.d("SPOCCache", "onDowngrade() " + oldVersion + " -> " + newVersion);

            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }

        // Drops the table and creates it again.
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            SymLog.d("SPOCCache", "onUpgrade() " + oldVersion + " -> " + newVersion);

            // Every cached status is lost on a version change, and lookups return null until the
            // row is written again.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

    private final SQLiteDatabase database;
    private static SpocRegistrarCacheDB instance = null;

    private SpocRegistrarCacheDB(@NonNull Context context) {
        // getWritableDatabase runs onCreate or the version callbacks on first open, so the first
        // getInstance call does disk work on the caller's thread.
        this.database = new SpocRegisterCacheDBOpenHelper(context).getWritableDatabase();
    }

    /**
     * Double-checked creation under the class lock; later calls ignore their context argument and
     * return the first instance.
     */
    static SpocRegistrarCacheDB getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (SpocRegistrarCacheDB.class) {
                if (instance == null) {
                    instance = new SpocRegistrarCacheDB(context);
                }
            }
        }
        return instance;
    }

    @Nullable
    synchronized RegisterCache getCache(int networkType) {
        Cursor cursor = null;
        RegisterCache result = null;
        try {
            cursor = this.database.query(
                    TABLE,
                    null, //all columns
                    SpocRegisterCacheDBOpenHelper.COLUMN_NETWORK_TYPE + "=?", //select
                    new String[]{String.valueOf(networkType)}, //network type
                    null,
                    null,
                    null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String entityId = cursor.getString(cursor.getColumnIndex(SpocRegisterCacheDBOpenHelper.COLUMN_NETWORK_ID));
                    long lastcheck = cursor.getLong(cursor.getColumnIndex(SpocRegisterCacheDBOpenHelper.COLUMN_LAST_CHECK));
                    int actionStatus = cursor.getInt(cursor.getColumnIndex(SpocRegisterCacheDBOpenHelper.COLUMN_STATUS));
                    result = new RegisterCache(
                            networkType,
                            entityId,
                            lastcheck,
                            actionStatus);

                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Synchronized together with getCache, so the existence check and the insert or update that
     * follows cannot interleave with another call on this instance. Example: the first call for
     * type 1 inserts a row, and the next call for type 1 overwrites that row's network ID, time
     * and status in place.
     */
    synchronized void updateCache(int networkType, @NonNull String networkId, long lastCheck, int status) {
        SymLog.d("SPOCCache", String.format(Locale.US, "updateCache(%d, %d, %d)", networkType, lastCheck, status));

        ContentValues values;
        if (getCache(networkType) == null) {
            SymLog.v("SPOCCache", "Create new record");
            values = new RegisterCache(networkType, networkId, lastCheck, status).toContentValues();
            this.database.insert(TABLE, null, values);
        } else {
            SymLog.v("SPOCCache", "Update existing record");
            values = new RegisterCache(networkType, networkId, lastCheck, status).toContentValues();
            this.database.update(TABLE,
                    values,
                    SpocRegisterCacheDBOpenHelper.COLUMN_NETWORK_TYPE + "=?",
                    new String[]{String.valueOf(networkType)});
        }
    }

}
