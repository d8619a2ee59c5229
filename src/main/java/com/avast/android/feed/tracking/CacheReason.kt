/*
 * Cache reasons, each paired with the fixed string reported to tracking.
 */
package com.avast.android.feed.tracking

public enum class CacheReason (public val trackingString: String) {
    RELOAD_NOT_NEEDED("reload_not_needed")
}
