/*
 * Finds the cached signature set for one file hash, accepting only an unexpired row whose format
 * version meets the given minimum. It returns null on a miss or on any query error and always
 * closes the cursor.
 */
package com.lanretro.starmobile.titan;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanretro.starmobile.common.StarLog;

public final class SignatureCache {

    public static SignatureRecord findCachedSignature(
            SQLiteDatabase db, String fileSha2Hex, String leastFormatVersion) {
        // Query query TitanSignature table
        String leastTime = Long.toString(System.currentTimeMillis());
        Cursor cursor = null;
        try {
            // LIKE with no wildcard is a whole-value match that ignores ASCII case, and the bound
            // strings are compared numerically under the INTEGER affinity of those columns.
            cursor = db.query("TitanSignature", null,
                    "fileSha2 like ? AND expirationTime > ? AND formatVersion >= ?",
                    new String[]{fileSha2Hex, leastTime, leastFormatVersion}, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst()) {
                SignatureRecord signature = new SignatureRecord();
                // These indices follow the TitanSignature column order in TitanDatabaseHelper,
                // because the projection is null.
                signature.fileSha2 = cursor.getString(0);
                signature.expirationTime = cursor.getLong(1);
                signature.formatVersion = cursor.getInt(2);
                signature.methodSignature = cursor.getBlob(3);
                signature.manifestSignature = cursor.getBlob(4);
                signature.resourceSignature = cursor.getBlob(5);
                StarLog.debug("Cached signature found for %s, Signature: %s", fileSha2Hex, signature);
                return signature;
            }
            return null;
        } catch (Exception e) {
            StarLog.errorWithThrowable("Exception while getting cached signature.", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
