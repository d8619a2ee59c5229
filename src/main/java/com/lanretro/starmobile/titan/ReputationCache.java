/*
 * Finds the cached reputation for one file hash, accepting only a row that has not yet expired and
 * whose format version meets a minimum. It returns null both when no row matches and when the
 * query throws, so callers cannot tell a miss from a failure, and the cursor is always closed.
 */
package com.lanretro.starmobile.titan;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanretro.starmobile.common.StarLog;

public final class ReputationCache {
    public static ReputationRecord findCachedReputation(
            SQLiteDatabase db, String fileSha2Hex, String leastFormatVersion) {
        String leastTime = Long.toString(System.currentTimeMillis());
        Cursor cursor = null;
        try {
            // LIKE with no wildcard matches the whole value, ignoring ASCII case. The bound
            // strings are compared under the columns' INTEGER affinity, so "0" compares as the
            // number 0.
            cursor = db.query("TitanReputation", null,
                    "fileSha2 like ? AND expirationTime > ? AND formatVersion >= ?",
                    new String[]{fileSha2Hex, leastTime, leastFormatVersion}, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst()) {
                ReputationRecord reputation = new ReputationRecord();
                // With a null projection the columns come back in table-definition order, so these
                // indices depend on the TitanReputation schema in TitanDatabaseHelper.
                reputation.fileSha2 = cursor.getString(0);
                reputation.expirationTime = cursor.getLong(1);
                reputation.formatVersion = cursor.getInt(2);
                reputation.reputationPayload = cursor.getBlob(3);
                StarLog.debug("Cached reputation found for %s, Reputation: %s", fileSha2Hex, reputation);
                return reputation;
            }
            return null;
        } catch (Exception e) {
            StarLog.errorWithThrowable("Exception while getting cached reputation.", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
