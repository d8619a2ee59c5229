/*
 * Loads a feed by trying the holder's sources in order and returning the first success, tracking a
 * ParsingFinished event built from the feed's analytics fields. After a hit, a background
 * coroutine refreshes the memory and filesystem caches. A network hit is saved as is, while a
 * cached hit is refetched from the network only once it has expired. Clearing the cache cancels
 * the running background refreshes before emptying every writable source.
 */
package com.avast.android.feed.data

import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.data.source.DataSource
import com.avast.android.feed.data.source.DataSourceHolder
import com.avast.android.feed.data.source.WritableDataSource
import com.avast.android.feed.data.source.provider.Asset
import com.avast.android.feed.domain.CoreRepository
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.tracking.CacheReason
import com.avast.android.feed.tracking.CacheType
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.tracking.FeedTrackingData
import com.avast.android.feed.util.Result
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.UUID

internal class Repository(
    private val dataSourceHolder: DataSourceHolder,
    private val tracker: Tracker<DomainEvent>,
    private val cacheExpirationMillis: Int
) : CoreRepository {

    /**
     * Background cache refreshes run here, detached from the caller. clearFeedCache cancels the
     * refreshes in flight, and later launches on this instance still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private suspend fun updateCache(
        source: DataSource,
        params: LoadParams,
        loadingStarted: FeedEvent.LoadingStarted,
        fetchedFeed: Result.Success<Feed>
    ) {
        // A cached hit that is still fresh is left alone. For example, with loadedAt 1000 and an
        // expiration of 60000, a refresh at 30000 is skipped and one at 70000 refetches. Network
        // hits always fall through to be saved.
        if (!dataSourceHolder.isNetwork(source)
            && System.currentTimeMillis() < fetchedFeed.value.loadedAt + cacheExpirationMillis
        ) {
            LH.dataLogger.debug("Feed model ${params.feedId} is not expired, cache update skipped.")
            return
        }

        val result: Result<Feed> = if (dataSourceHolder.isNetwork(source)) {
            fetchedFeed
        } else {
            // The refetch gets a fresh random session id, so it is tracked as its own loading
            // session apart from the foreground load.
            val updatedLoadingStarted = loadingStarted.copy(
                sessionData = loadingStarted.sessionData.copy(
                    sessionId = UUID.randomUUID().toString()
                )
            )
            tracker.track(updatedLoadingStarted)
            val networkResult = dataSourceHolder.network.loadFeed(params)

            when (networkResult) {
                is Result.Success -> {
                    // The feed came straight from the network, so it is reported with no cache
                    // type and as not default.
                    val parsingFinished = createParsingFinished(
                        loadingStarted,
                        createFeedTrackingData(networkResult.value, loadingStarted.feedData),
                        CacheType.NONE,
                        false
                    )
                    tracker.track(parsingFinished)
                }
                is Result.Failure -> LH.dataLogger.debug(
                    "Refreshing of feed model ${params.feedId} definition has failed:\n ${networkResult.error}"
                )
            }
            networkResult
        }

        // A failed refetch leaves the existing caches untouched.
        if (result is Result.Failure) {
            LH.coreLogger.debug("Failed to fetch update for cache, reason: ${result.error}")
            return
        }
        // The cast cannot fail, because the Failure case has already returned.
        val feed = (result as Result.Success).value

        // Both saves run concurrently, and coroutineScope suspends until both finish before
        // updateCache returns.
        coroutineScope {
            launch { dataSourceHolder.memory.saveFeed(feed, params.feedId) }
            launch { dataSourceHolder.filesystem.saveFeed(feed, params.feedId) }
        }
    }

    /**
     * Derives shortId, testId, testVariant and analyticsId from the colon-separated parts of the
     * feed's analyticsId, falling back to the first slot's analytics info.
     */
    private fun createFeedTrackingData(feed: Feed, tracking: FeedTrackingData): FeedTrackingData {
        val shortId: String
        val trackId: String?
        var testVariant: String?
        val assetAlt: String
        // For "a:b:c" this gives shortId "c", variant "b" and the whole string as analyticsId.
        // With limit 3, "a:b:c:d" gives shortId "c:d".
        if (feed.analyticsId.split(":", ignoreCase = true, limit = 3).size == 3) {
            val splitted = feed.analyticsId.split(":", ignoreCase = true, limit = 3)
            shortId = splitted[2]
            trackId = feed.slots.firstOrNull()?.firstOrNull()?.analyticsInfo?.testId
            testVariant = splitted[1]
            assetAlt = feed.analyticsId
        } else if (feed.analyticsId.split(":", ignoreCase = true, limit = 2).size == 2) {
            val splitted = feed.analyticsId.split(":", ignoreCase = true, limit = 2)
            shortId = splitted[0]
            trackId = feed.slots.firstOrNull()?.firstOrNull()?.analyticsInfo?.testId
            testVariant = splitted[1]
            assetAlt = tracking.analyticsId
        } else {
            shortId = feed.analyticsId
            trackId = feed.slots.firstOrNull()?.firstOrNull()?.analyticsInfo?.testId
            testVariant = feed.slots.firstOrNull()?.firstOrNull()?.analyticsInfo?.testVariant
            if (testVariant == null) {
                testVariant = "Default"
            }
            assetAlt = tracking.analyticsId
        }

        // Every other field of the incoming tracking data is carried over unchanged.
        return tracking.copy(
            shortId = shortId,
            testId = trackId,
            testVariant = testVariant,
            analyticsId = assetAlt
        )
    }

    /**
     * The reason is always RELOAD_NOT_NEEDED, and the session data is always that of the original
     * loadingStarted.
     */
    private fun createParsingFinished(
        loadingStarted: FeedEvent.LoadingStarted,
        trackingData: FeedTrackingData,
        cacheType: CacheType,
        isDefault: Boolean
    ) = FeedEvent.ParsingFinished(
        loadingStarted.sessionData,
        trackingData,
        isDefault,
        cacheType,
        CacheReason.RELOAD_NOT_NEEDED
    )

    /**
     * Network and asset sources both fall to NONE.
     */
    private fun resolveCacheType(source: DataSource): CacheType {
        return when {
            dataSourceHolder.isMemory(source) -> CacheType.MEMORY
            dataSourceHolder.isFilesystem(source) -> CacheType.FILESYSTEM
            else -> CacheType.NONE
        }
    }

    /**
     * Cancelling first stops in-flight refreshes from writing a feed back after the sources are
     * cleared.
     */
    override suspend fun clearFeedCache() {
        if (scope.isActive) {
            scope.coroutineContext.cancelChildren()
        }

        dataSourceHolder.allSources.filterIsInstance<WritableDataSource>().forEach {
            it.clear()
        }
    }

    override suspend fun loadFeed(
        params: LoadParams,
        loadingStarted: FeedEvent.LoadingStarted
    ): Result<CoreRepository.LoadResult> {
        if (params.forceReload) {
            LH.dataLogger.debug("Enforcing reload of model: ${params.feedId}")
        }

        // Sources are tried in the holder's order, and the first success ends the loop by
        // returning from loadFeed.
        dataSourceHolder.allSources.forEach { source ->
            val cannotCache = params.forceReload && source is WritableDataSource
            val noAsset = params.loadFromAsset && source !is Asset

            // A forced reload skips every writable source, so only non-writable ones are tried. A
            // load from asset tries only Asset sources.
            if (cannotCache || noAsset) {
                return@forEach
            }

            val result = source.loadFeed(params)

            if (result is Result.Success) {
                val trackingData = createFeedTrackingData(result.value, loadingStarted.feedData)
                val parsingFinished = createParsingFinished(
                    loadingStarted,
                    trackingData,
                    resolveCacheType(source),
                    dataSourceHolder.isAsset(source)
                )
                tracker.track(parsingFinished)
                // The refresh is not awaited, so the caller gets its result immediately.
                scope.launch {
                    updateCache(
                        source,
                        params,
                        loadingStarted,
                        result
                    )
                }
                return Result.Success(
                    CoreRepository.LoadResult(
                        result.value,
                        parsingFinished
                    )
                )
            }

            // A failure is only logged, and the loop moves on to the next source.
            if (result is Result.Failure) {
                LH.coreLogger.debug(
                    """
                        |Failed to fetch feed ${params.feedId}
                        | from source ${source::class.java.simpleName},
                        | reason: ${result.error}
                    """.trimMargin()
                )
            }
        }

        // This is reached when every source failed or was skipped, and also when the holder has no
        // sources.
        return Result.Failure("Failed to fetch feed for params: $params")
    }

    /**
     * The key is removed from each writable source in turn. The background scope is not cancelled
     * here.
     */
    override suspend fun removeFeedFromCache(key: String) {
        dataSourceHolder.allSources.filterIsInstance<WritableDataSource>().forEach { source ->
            source.removeFeed(key)
        }
    }
}
