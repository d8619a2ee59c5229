package com.avast.android.cleaner.feed

import com.avast.android.feed.Feed

/**
 * Configuration for feed loading behavior.
 * Provides settings for feed enablement, timing, and data fetching.
 */
interface AppFeedConfig {
    /**
     * Whether this feed is enabled and should be loaded.
     */
    val isEnabled: Boolean get() = true

    /**
     * Delay in milliseconds before starting feed load.
     * Default is 20 seconds.
     */
    val initialDelayMillis: Long get() = 20_000L

    /**
     * Timeout in milliseconds for the entire feed load operation.
     * Default is 30 seconds.
     */
    val timeoutMillis: Long get() = 30_000L

    /**
     * The feed instance, set up on first use.
     */
    suspend fun getFeedInstance(): Feed
}
