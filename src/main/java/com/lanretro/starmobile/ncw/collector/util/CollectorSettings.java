/*
 * Keeps collector settings as string values in the provider table at SettingsUris.settingsUri, one
 * row per "option" key with its text in the "value" column. The typed getters and putters convert
 * to and from those strings around getString and putString, and the getters return the given
 * default when the row is missing or the read fails. The putters write nothing and throw nothing
 * when the lookup cursor is null or a provider call fails, so a failed write cannot be seen by
 * callers. checkStorageIssue reads the "collector_enable" setting before it may delete the
 * database files, so the caller keeps that value after a reset. getRecordTimeAfterOffset reads
 * runtime-info records through the same provider.
 */
package com.lanretro.starmobile.ncw.collector.util;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.lanretro.starmobile.ncw.collector.Codes;
import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProvider;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;
import com.lanretro.starmobile.ncw.collector.storage.SettingsUris;
import com.lanretro.starmobile.ncw.collector.provider.runtimeinfo.RuntimeInfoUris;

public final class CollectorSettings implements Codes {

    public static Boolean getBoolean(String key) {
        // A missing key yields the string "false"; Boolean.parseBoolean gives true only for "true"
        // in any letter case, so any other stored text reads as false.
        String v = getString(key, "false");
        try {
            return Boolean.parseBoolean(v);
        } catch (Exception e) {
            return false;
        }
    }

    public static Long getLong(String key, long defaultValue) {
        // The default goes in as text and is parsed back when the key is missing; stored text that
        // is not a number, such as "abc", fails to parse and returns defaultValue.
        String v = getString(key, String.valueOf(defaultValue));
        try {
            return Long.parseLong(v);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        String res = defaultValue;
        Cursor cursor = null;
        try {
            String[] columns = new String[] {
                    "value"
            };
            String whereCause = "option=?";
            String[] args = new String[] {
                    key
            };

            // Only the first matching row is read, so duplicate rows for one option are not
            // noticed.
            cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                    SettingsUris.settingsUri, columns, whereCause, args, null);
            if (cursor == null) {
                return res;
            }

            if (cursor.moveToFirst()) {
                res = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            CollectorUtils.logErrorThrowable("readSettingString fail", e);
            // Any provider or cursor failure is logged and yields the caller's default, never an
            // exception.
            res = defaultValue;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return res;
    }

    public static void sendAlarmBroadcast() {
        try {
            Intent intent = new Intent("com.lanretro.starmobile.ncw.collector.intent.action.ALARM_NOT_WORKING");
            // The explicit component limits the broadcast to the named receiver inside this app's
            // own package.
            intent.setComponent(new ComponentName(Collector.getContext().getPackageName(), "com.lanretro.starmobile.ncw.CollectorAlarmReceiver"));
            // Any failure, including a failed send of the PendingIntent, is only logged.
            PendingIntent.getBroadcast(Collector.getContext(), 0, intent, 0).send();
        } catch (Throwable t) {
            CollectorUtils.logErrorThrowable("broadcast fail", t);
        }
    }

    public static void putBoolean(String option, boolean value) {
        putString(option, String.valueOf(value));
    }

    public static long getRecordTimeAfterOffset() {
        long timestamp = -1;
        Cursor cursor = null;
        try {
            String[] columns = new String[] {
                    "time"
            };
            // Sorting newest first makes the cursor position equal to the number of newer records.
            String orderBy = "time desc";
            cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                    RuntimeInfoUris.CONTENT_URI, columns, null, null, orderBy);
            // The record at index offset exists only when the count is above the offset; with
            // offset 2 and two records the result is -1.
            if (cursor == null || cursor.getCount() <= CollectorConfig.getRecordOffset()) {
                return timestamp;
            }
           
            // With offset 2 and times 50, 40, 30, 20, position 2 holds 30 and the result is 31,
            // one past that record's time.
            if (cursor.moveToPosition((int)CollectorConfig.getRecordOffset())) {
                timestamp = cursor.getLong(0);
                ++timestamp;
            }
        } catch (Throwable t) {
            // any failure yields -1
            timestamp = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return timestamp;
    }

    public static void putLong(String option, long value) {
        putString(option, String.valueOf(value));
    }

    public static void putString(String option, String val) {
        Cursor cursor = null;
        try {
            String[] columns = new String[] {
                    "_id"
            };
            String whereCause = "option=?";
            String[] args = new String[] {
                    option
            };
            // A lookup by option decides between insert and update; a null cursor leaves the
            // setting unwritten.
            cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                    SettingsUris.settingsUri, columns, whereCause, args, null);

            if (cursor == null) {
                return;
            }

            ContentValues valuesForDb = new ContentValues();
            // No row yet for this option, so a full row is inserted.
            if (cursor.getCount() == 0) {
                valuesForDb.put("option", option);
                valuesForDb.put("value", val);
                CollectorDataProviders.getInstance(Collector.getContext()).insert(
                        SettingsUris.settingsUri, valuesForDb);
            } else {
                valuesForDb.put("value", val);
                // The update matches by option, so every row with this option gets the new value.
                CollectorDataProviders.getInstance(Collector.getContext()).update(
                        SettingsUris.settingsUri, valuesForDb, "option=?", new String[] { option });
            }

        } catch (Exception e) {
            CollectorUtils.logErrorThrowable("writeSettingString fail", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void saveLastUploadTime() {
        // Stores the current wall-clock time in milliseconds under "op_last_uploadtime".
        putLong("op_last_uploadtime", System.currentTimeMillis());
    }

    /**
     * Returns the stored collector-enabled flag, or null when the check is skipped, no database
     * files exist, or the flag is not stored. Those first two early returns do not call
     * markStorageChecked.
     */
    public static Boolean checkStorageIssue() {
        Boolean enabled = null;
        if (CollectorConfig.isStorageCheckSkipped()) {
            return enabled;
        }

        final Context context = Collector.getContext();
        final long databaseFileSize = CollectorDataProvider.getDatabaseFilesSize(context);

        Log.i("Smrs:ncw", CollectorUtils.format("Checking if there is internal storage issue, DB size: %d K.",
            databaseFileSize / 1024));
        if (databaseFileSize <= 0) {
          return enabled;
        }
        // The flag is read before any deletion so the caller still has it if the files are removed
        // below.
        enabled = readCollectorEnabled();
        if (enabled != null) {
            Log.i("Smrs:ncw", "Got collector enabled info from DB : " + enabled.toString());
        }
        // a DB at or above the upper limit is always reset
        boolean needReset = true;
        // The limits are 8 MiB (8388608 bytes) for the database and 300 KiB (307200 bytes) below
        // which free space is not checked.
        long dbSizeUpperLimit = 8 * 1024 * 1024;
        long spaceLowerLimit = 300 * 1024;
        if (databaseFileSize < dbSizeUpperLimit) {
            long availableSpace = DeviceUtils.getFreeDataSpace();
            // A 1 MiB database with 512 KiB free is reset, while a 200 KiB database with 100 KiB
            // free is kept because it does not exceed the lower limit.
            if (databaseFileSize > spaceLowerLimit && availableSpace < databaseFileSize) {
                Log.i("Smrs:ncw", CollectorUtils.format(
                    "Not enough space for DB upgrading! Available Space: %d K.",
                    availableSpace / 1024));
            } else {
                needReset = false;
            }
        }
        if (needReset) {
          Log.i("Smrs:ncw", "Force deleting all NCW database files...");
          CollectorDataProvider.deleteDatabaseFiles(context);
        }
        // Marked checked whether or not the files were deleted.
        CollectorConfig.markStorageChecked();
        return enabled;
    }

    private static Boolean readCollectorEnabled() {
        final ContentProvider provider =
            CollectorDataProviders.getInstance(Collector.getContext());
        Cursor cursor = null;
        try {
            // Query exceptions are not caught here and pass up through checkStorageIssue to its
            // caller.
            cursor = provider.query(
                SettingsUris.settingsUri, new String[] { "value" }, "option=?",
                new String[] { "collector_enable" }, null);
            if (cursor == null) {
                return null;
            }
            // Only the first matching row is read; no row gives null, and stored text other than
            // "true" in any case gives false.
            if (cursor.moveToNext()) {
                return Boolean.parseBoolean(cursor.getString(0));
            }
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
        return null;
    }
}
