/*
 * Cache kinds reported to tracking; toTrackingString lowercases the name with Locale.ROOT, so
 * MEMORY becomes "memory" under any device locale.
 */
package com.avast.android.feed.tracking

import java.util.Locale

public enum class CacheType {
    NONE,
    MEMORY,
    FILESYSTEM;

    public fun toTrackingString(): String = name.lowercase(Locale.ROOT)
}
