/*
 * Static helpers that check or clear collector tables through the CollectorDataProviders instance
 * for the collector's context. Each has* method runs one query against a single content URI and
 * reports whether any row came back. It closes the cursor in a finally block, so the cursor is
 * released even if counting throws. clearEvents issues a delete on the runtime info URI.
 */
package com.lanretro.starmobile.ncw.collector.util;

import android.database.Cursor;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.provider.callrepu.CallRepuUris;
import com.lanretro.starmobile.ncw.collector.provider.mismatch.MismatchUris;
import com.lanretro.starmobile.ncw.collector.provider.packageinfo.PackageInfoUris;
import com.lanretro.starmobile.ncw.collector.provider.runtimeinfo.RuntimeInfoUris;
import com.lanretro.starmobile.ncw.collector.provider.trustedapp.TrustedAppUris;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;

/**
 * Utility class for Collector tables
 */
public final class CollectorTables {

    public static void clearEvents() {
        // Passes no selection and no selection arguments, so the delete is given no row filter.
        CollectorDataProviders.getInstance(Collector.getContext())
                .delete(RuntimeInfoUris.CONTENT_URI, null, null);
    }

    public static boolean hasRecentEvents() {
        // Only rows whose time is at or after the offset from CollectorSettings count, and the
        // offset is bound as a string argument to the placeholder.
        Cursor cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                RuntimeInfoUris.CONTENT_URI,
                null,
                "time>=?",
                new String[]{
                        String.valueOf(CollectorSettings.getRecordTimeAfterOffset())
                },
                null);
        try {
            // A null cursor is treated as no rows, so the method returns false instead of
            // throwing.
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    public static boolean hasSnapshots() {
        // Queries the mismatch URI with no projection, filter or ordering, because only the row
        // count is used.
        Cursor cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                MismatchUris.CONTENT_URI,
                null,
                null,
                null,
                null);
        try {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    public static boolean hasSessions() {
        // Same pattern over the TrustedAppUris table: a null cursor or zero rows gives false.
        Cursor cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                TrustedAppUris.CONTENT_URI,
                null,
                null,
                null,
                null);
        try {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    public static boolean hasPings() {
        // Counts rows of the CallRepuUris table, with the same null and close handling.
        Cursor cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                CallRepuUris.CONTENT_URI,
                null,
                null,
                null,
                null);
        try {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    public static boolean hasLocations() {
        // Counts rows of the PackageInfoUris table, with the same null and close handling.
        Cursor cursor = CollectorDataProviders.getInstance(Collector.getContext()).query(
                PackageInfoUris.CONTENT_URI,
                null,
                null,
                null,
                null);
        try {
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }
}
