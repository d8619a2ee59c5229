/*
 * Picks one path segment of a Uri using a signed index read from JSON, and returns an empty string
 * when the Uri is null or the index is out of range.
 */
package com.lanretro.android.appstoreanalyzer;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.lanretro.symlog.Log2;

import java.util.List;

final class PathSegmentConfig {
    private static final String TAG = "PathSegmentConfig";
    @SerializedName("segment")
    int segment;

    String get(Uri uri) {
        if (uri == null) {
            return "";
        }
        List<String> segments = uri.getPathSegments();
        // Rejects indexes beyond the segment count in either direction, e.g. -4 or 4 with three
        // segments.
        if (Math.abs(segment) > segments.size()) {
            Log2.warn(TAG, "out of bound segment=" + segment + " size=" + segments.size());
            return "";
        }
        // positive values count from the start (1-based), others from the end
        int i = segment > 0 ? segment - 1 : segments.size() + segment;
        // With segments [store, apps, details], segment 2 gives index 1 ("apps") and segment -1
        // gives 3 - 1 = 2 ("details").
        return segments.get(i);
    }
}
