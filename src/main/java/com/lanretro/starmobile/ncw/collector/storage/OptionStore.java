package com.lanretro.starmobile.ncw.collector.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProvider;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;

/**
 * Options' values saving, loading to/from persistent storage.
 */
public final class OptionStore {
    /** Save a option to the data store; empty data is ignored */
    public static void save(String option, byte[] data) {
        // Null or empty data returns without touching storage, so this cannot clear a stored
        // option; use delete for that.
        if (data == null || data.length == 0 /* no data */) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("option", option);
        cv.put("data", data);
        // Updating by the option key keeps one row per option when all writes pass through here.
        if (!exists(option)) {
            CollectorDataProviders.getInstance(Collector.getContext()).insert(
                    CollectorDataProvider.miscBinaryUri, cv);
        } else {
            CollectorDataProviders.getInstance(Collector.getContext()).update(
                    CollectorDataProvider.miscBinaryUri, cv, "option=?", new String[]{option});
        }
    }

    /**
     * Check if the option key exists.
     * @param option key
     * @return whether the key exists
     */
    public static boolean exists(String option) {
        Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(
                CollectorDataProvider.miscBinaryUri, null, "option=?", new String[]{option}, null);

        // A null cursor from the provider counts as the option being absent. Only whether a first
        // row exists matters.
        if (cr != null) {
            boolean found = cr.moveToNext();
            cr.close();
            return found;
        }

        return false;
    }

    /** Remove a option */
    public static void delete(String option) {
        CollectorDataProviders.getInstance(Collector.getContext()).delete(
                CollectorDataProvider.miscBinaryUri, "option=?", new String[] {option});
    }

    /** Loads the data of an option, or null if it is not stored */
    public static byte[] read(String option) {
        // Stays null when the provider returns no cursor or no row matches.
        byte[] data = null;
        Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(
                CollectorDataProvider.miscBinaryUri, new String[] {"data"}, "option=?",
                new String[] {option},
                null);

        if (cr != null) {
            if (cr.moveToNext()) {
                // Only the first matching row is read. Column 0 is "data" because the projection
                // asks for that column alone.
                data = cr.getBlob(0);
            }
            cr.close();
        }

        return data;
    }
}
