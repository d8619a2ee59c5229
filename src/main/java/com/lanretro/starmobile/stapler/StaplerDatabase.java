/*
 * Storage contract for classification data. It maps a job's type, key and key type to a row id,
 * inserts and deletes rows by table name, and exposes transaction control.
 */
package com.lanretro.starmobile.stapler;

import android.content.ContentValues;

import java.io.Closeable;

public interface StaplerDatabase extends Closeable {
    long getOrInsertJobIdentifier(String jobType, String jobKey, String keyType);

    long insert(String tableName, String nullColumnHack, ContentValues values);

    int delete(String tableName, String whereClaue, String[] whereArgs);

    boolean isTransactionActive();
    void beginTransaction();
    void setTransactionSuccessful();
    void endTransaction();
}
