/*
 * Cache operations for a card data set, each calling CoreRepository first and then PrefetchFeed.
 */
package com.avast.android.feed.domain.usecase

import com.avast.android.feed.di.CardDataSetScope
import com.avast.android.feed.domain.CoreRepository

@CardDataSetScope
internal class ManageCache(
    private val coreRepository: CoreRepository,
    private val prefetchFeed: PrefetchFeed
) : UseCase {
    /**
     * Refreshes the core feed before clearing the prefetch cache.
     */
    suspend fun clearFeedCache() {
        coreRepository.clearFeedCache()
        prefetchFeed.clearPrefetchCache()
    }

    suspend fun removeFeedFromCache(key: String) {
        coreRepository.removeFeedFromCache(key)
        prefetchFeed.retrievePrefetchFeed(key)
    }
}
