package com.lanretro.starmobile.ncw.collector.handler.communication;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.PermissionChecker;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/**
 * This abstract base class counts communication records (calls or SMS) of one type.
 * <p>
 * Collector only collects communication information when ALL permissions defined in
 * getPermissions() are granted by user
 */
public abstract class CommunicationHandler extends CollectorHandler {

    public CommunicationHandler(Intent i) {
        super(i);
    }

    protected abstract String[] getPermissions();

    protected abstract Uri getUri();

    protected abstract long getTypeId();

    protected abstract String getMaxIdKey();

    protected abstract String getCountKey();

    @Override
    protected final boolean isAvailable() {
        return checkPermissions();
    }

    /**
     * True only when every permission from getPermissions() is held. A null array means there is
     * nothing to check. Logs and stops at the first missing one.
     */
    private boolean checkPermissions() {
        String[] permissions = getPermissions();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!PermissionChecker.hasPermission(permission)) {
                    CollectorUtils.logWarn("Cannot collect communication info due to lack of permission : " + permission);
                    return false;
                }
            }
        }
        return true;
    }

    // Nothing is gathered before updateState, which counts the new records.
    @Override
    protected final void collect(DataStore db) {
    }

    // Update the status (entry count, maximum entry id) in preferences.
    @Override
    protected final void updateState(DataStore db) throws Exception {
        // Reads the latest id before counting from the stored one. Example: stored 40, latest 45
        // gives a count of the ids above 40 and up to 45 for this type, stores 45, and adds the
        // count to the running total. With no records the stored id is kept.
        long maxId = getLatestId();
        int cnt = countRecordsAfter(CollectorSettings.getLong(getMaxIdKey(), 0L), maxId);
        if (maxId != 0L) {
            CollectorSettings.putLong(getMaxIdKey(), maxId);
        }

        cnt += CollectorSettings.getLong(getCountKey(), 0L);
        CollectorSettings.putLong(getCountKey(), cnt);
    }

    // Count the records of this type whose id is greater than the given id and at most toId.
    private int countRecordsAfter(long maxId, long toId) {
        // The type id is concatenated into the selection, while the id bounds are passed as
        // selection arguments.
        String selection = "type=" + getTypeId() + " and _id >? and _id <=?";
        String[] selectionArgs = new String[] { String.valueOf(maxId), String.valueOf(toId) };
        Cursor cursor = Collector.getContext().getContentResolver()
                .query(getUri(), new String[] { "_id" }, selection, selectionArgs, null);
        try {
            // moveToNext only tests for a non-empty result, and getCount then gives every matching
            // row. A null or empty cursor yields 0.
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Seeds the max id with the current latest record so existing records are not counted later.
     * Skipped without permissions or when a positive max id is already stored.
     */
    protected final void initialize() {
        if (!checkPermissions()) {
            return;
        }

        if (CollectorSettings.getLong(getMaxIdKey(), 0L) > 0L) {
            return;
        }

        long maxId = getLatestId();
        if (maxId != 0L) {
            CollectorSettings.putLong(getMaxIdKey(), maxId);
        }
    }

    /**
     * Highest _id of this type, found by sorting descending. Returns 0 when there are no rows or
     * the cursor is null.
     */
    private long getLatestId() {
        String selection = "type=" + getTypeId();
        Cursor cursor = Collector.getContext().getContentResolver()
                .query(getUri(), new String[] { "_id" }, selection, null, "_id desc");
        try {
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0L;
    }
}
