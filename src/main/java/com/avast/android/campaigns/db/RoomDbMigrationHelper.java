/*
 * Copies rows from a legacy SQLite file named Campaigns.db into the Room database handed to this
 * callback, then deletes that file and its journal. The callback entry point checks whether the
 * file exists and calls migrateOldDatabase. That method opens the file read-only and runs one
 * copier per table in a fixed order before it closes and deletes the file. Each copier reads
 * through a raw cursor, maps old column names onto the new schema in a reused ContentValues, and
 * inserts with conflict-ignore. Fired notifications are handled differently: they go into Settings
 * as a set of keys, not into a Room table.
 */
package com.avast.android.campaigns.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.avast.android.campaigns.config.persistence.Settings;
import com.avast.android.campaigns.internal.core.LH;
import com.avast.android.campaigns.messaging.notification.FiredNotificationsManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class RoomDbMigrationHelper extends RoomDatabase.Callback {
    /**
     * Used only to build the paths of the legacy database and its journal.
     */
    private final Context context;
    /**
     * Receives the migrated fired-notification keys; no other copier writes to it.
     */
    private final Settings settings;

    public RoomDbMigrationHelper(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }

    // Moves data from the pre-Room database file, if one is still present.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Any exception from the lookup or from the whole migration is caught and logged here and
        // never rethrown. Deletion is the last step of migrateOldDatabase, so a failure leaves
        // Campaigns.db in place and the copy is attempted again on the next call.
        try {
            // getDatabasePath only builds the path and creates nothing, so exists() below is the
            // real presence check.
            File oldDbFile = context.getDatabasePath("Campaigns.db");

            if (oldDbFile.exists()) {
                migrateOldDatabase(oldDbFile, db);
            }
        } catch (Exception e) {
            LH.campaignsLog.error("Error during migration to Room db.", e);
        }
    }

    private void migrateOldDatabase(File oldDbFile, SupportSQLiteDatabase db) {
        // Opened read-only, so the legacy file is never modified during the copy; it is closed
        // before the delete below.
        SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(oldDbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);

        // Events are copied first with no table-existence check. A legacy file without an events
        // table throws here, which skips every later step and keeps the file.
        try {
            migrateEvents(oldDb, db);
            migrateMessagingMetadata(oldDb, db);
            migrateResourcesMetadata(oldDb, db);
            migrateFailedResources(oldDb, db);
            migrateFiredNotifications(oldDb);
        } finally {
            oldDb.close();
        }

        // Reached only when every copier above returned normally. A failed delete is only warned
        // about, so the file would be copied again later, and conflict-ignore stops repeated rows
        // that break a constraint from aborting that run.
        boolean success = oldDbFile.delete();

        if (!success) {
            LH.campaignsLog.warn("Failed to delete old database file after Room migration.");
        }

        File oldDbJournalFile = context.getDatabasePath("Campaigns.db-journal");

        if (oldDbJournalFile.exists()) {
            boolean successJournal = oldDbJournalFile.delete();

            if (!successJournal) {
                LH.campaignsLog.warn("Failed to delete old database journal file after Room migration.");
            }
        }
    }

    private void migrateEvents(SQLiteDatabase oldDb, SupportSQLiteDatabase db) {
        // The getters below read by SELECT position: 0 name, 1 timestamp, 2 category, 3 ttl, 4
        // campaign, 5 param.
        Cursor cursor = oldDb.rawQuery("SELECT name, timestamp, category, ttl, campaign, param FROM events", null);

        // One ContentValues object is reused for every row and emptied after each insert.
        ContentValues cv = new ContentValues();
        db.beginTransaction();
        try {
            while (cursor.moveToNext()) {
                cv.put("name", cursor.getString(0));
                cv.put("timestamp", cursor.getLong(1));
                cv.put("category", cursor.getString(2));
                cv.put("ttl", cursor.getLong(3));
                cv.put("campaign", cursor.getString(4));
                cv.put("param", cursor.getString(5));

                // CONFLICT_IGNORE drops a row that would violate a constraint on the Room table
                // instead of failing the batch.
                db.insert("events", SQLiteDatabase.CONFLICT_IGNORE, cv);
                cv.clear();
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        cursor.close();
    }

    private void migrateFiredNotifications(SQLiteDatabase oldDb) {
        // Looks the table up in sqlite_master without regard to case. LIMIT 1 makes getCount
        // either 0 or 1, and 1 means the table is present. If it is absent, nothing is written to
        // Settings.
        Cursor tableCursor = oldDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='notification_fired_metadata' COLLATE NOCASE LIMIT 1", null);
        boolean notificationFiredTable = tableCursor.getCount() == 1;
        tableCursor.close();

        if (notificationFiredTable) {
            Cursor cursor = oldDb.rawQuery("SELECT campaign, category, messagingid FROM notification_fired_metadata", null);

            // A set, so rows with the same campaign, category and messaging id build the same key
            // and leave one entry; two identical rows yield one key.
            Set<String> notificationsFired = new HashSet<>();

            while (cursor.moveToNext()) {
                notificationsFired.add(FiredNotificationsManager.buildKey(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }

            cursor.close();

            // Reached whenever the legacy table exists, even with an empty set if the table has no
            // rows.
            settings.setNotificationsFired(notificationsFired);
        }
    }

    private void migrateResourcesMetadata(SQLiteDatabase oldDb, SupportSQLiteDatabase db) {
        Cursor tableCursor = oldDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='resources_metadata' COLLATE NOCASE LIMIT 1", null);
        boolean resourcesMetadataTable = tableCursor.getCount() == 1;
        tableCursor.close();

        if (resourcesMetadataTable) {
            Cursor cursor = oldDb.rawQuery("SELECT etag, timestamp, filename, url FROM resources_metadata", null);

            ContentValues cv = new ContentValues();
            db.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    cv.put("etag", cursor.getString(0));
                    cv.put("timestamp", cursor.getLong(1));
                    cv.put("filename", cursor.getString(2));
                    cv.put("url", cursor.getString(3));

                    db.insert("resources_metadata", SQLiteDatabase.CONFLICT_IGNORE, cv);
                    cv.clear();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            cursor.close();
            return;
        }
    }

    private void migrateFailedResources(SQLiteDatabase oldDb, SupportSQLiteDatabase db) {
        Cursor tableCursor = oldDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='failed_resources' COLLATE NOCASE LIMIT 1", null);
        boolean resourcesMetadataTable = tableCursor.getCount() == 1;
        tableCursor.close();

        if (resourcesMetadataTable) {
            Cursor cursor = oldDb.rawQuery("SELECT campaign, category, messaging FROM failed_resources", null);

            ContentValues cv = new ContentValues();
            db.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    cv.put("campaign", cursor.getString(0));
                    cv.put("category", cursor.getString(1));
                    // The legacy column is named messaging; the Room column is messaging_id.
                    cv.put("messaging_id", cursor.getString(2));

                    db.insert("failed_resources", SQLiteDatabase.CONFLICT_IGNORE, cv);
                    cv.clear();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            cursor.close();
            return;
        }
    }

    private void migrateMessagingMetadata(SQLiteDatabase oldDb, SupportSQLiteDatabase db) {
        // Prefers the newer messaging_metadata table. When it exists, the method returns after
        // copying it, and campaign_metadata is never examined.
        Cursor tableCursor = oldDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='messaging_metadata' COLLATE NOCASE LIMIT 1", null);
        boolean campaignMetadataTable = tableCursor.getCount() == 1;
        tableCursor.close();

        if (campaignMetadataTable) {
            Cursor cursor = oldDb.rawQuery("SELECT etag, timestamp, filename, category, campaign, contentid, ipmtest, resources, messagingid FROM messaging_metadata", null);

            ContentValues cv = new ContentValues();
            db.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    cv.put("etag", cursor.getString(0));
                    cv.put("timestamp", cursor.getLong(1));
                    cv.put("filename", cursor.getString(2));
                    cv.put("category", cursor.getString(3));
                    cv.put("campaign", cursor.getString(4));
                    // contentid, ipmtest and messagingid are renamed to content_id, ipm_test and
                    // messaging_id; the values are copied unchanged as strings.
                    cv.put("content_id", cursor.getString(5));
                    cv.put("ipm_test", cursor.getString(6));
                    cv.put("resources", cursor.getString(7));
                    cv.put("messaging_id", cursor.getString(8));

                    db.insert("messaging_metadata", SQLiteDatabase.CONFLICT_IGNORE, cv);
                    cv.clear();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            cursor.close();
            return;
        }

        // campaign_metadata -> messaging_metadata as purchase_screen
        Cursor oldTableCursor = oldDb.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='campaign_metadata' COLLATE NOCASE LIMIT 1", null);
        // Fallback for legacy files that have only campaign_metadata, which has no messaging id
        // column.
        boolean campaignMetadataOldTable = oldTableCursor.getCount() == 1;
        oldTableCursor.close();

        if (campaignMetadataOldTable) {
            Cursor cursor = oldDb.rawQuery("SELECT etag, timestamp, filename, category, campaign, contentid, ipmtest, resources FROM campaign_metadata", null);

            ContentValues cv = new ContentValues();
            db.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    cv.put("etag", cursor.getString(0));
                    cv.put("timestamp", cursor.getLong(1));
                    cv.put("filename", cursor.getString(2));
                    cv.put("category", cursor.getString(3));
                    cv.put("campaign", cursor.getString(4));
                    cv.put("content_id", cursor.getString(5));
                    cv.put("ipm_test", cursor.getString(6));
                    cv.put("resources", cursor.getString(7));
                    // Every campaign_metadata row gets the fixed id purchase_screen. For example,
                    // rows for categories A and B become two messaging_metadata rows that both
                    // carry purchase_screen.
                    cv.put("messaging_id", "purchase_screen");

                    db.insert("messaging_metadata", SQLiteDatabase.CONFLICT_IGNORE, cv);
                    cv.clear();
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            cursor.close();
            return;
        }
    }

}
