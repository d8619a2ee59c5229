/*
 * Serves feed loads and preloads for the presentation layer. Each call first builds and tracks a
 * LoadingStarted event. load then switches to the IO dispatcher and picks one of three sources
 * based on forceReload and timeout: a freshly evaluated feed from EvaluateCardsSlot, a reused
 * prefetched feed, or the cache alone. Successful results from the fresh-or-prefetch path push
 * their cards into CardDataSetUpdater. Cancellation by card key is handed to LimitedConditionInfo.
 */
package com.avast.android.feed.presentation.provider

import android.Manifest
import android.content.Context
import com.avast.android.feed.domain.model.loaded.LoadedFeedModel
import com.avast.android.feed.domain.usecase.PrefetchFeed
import com.avast.android.feed.domain.usecase.getfeed.LimitedConditionInfo
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.PreloadParams
import com.avast.android.feed.presentation.CardDataSetUpdater
import com.avast.android.feed.presentation.CoreContract
import com.avast.android.feed.presentation.model.FeedShowModel
import com.avast.android.feed.repository.DeepLinkIntentDecorator
import com.avast.android.feed.tracking.CacheReason
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.tracking.FeedTrackingData
import com.avast.android.feed.tracking.SessionTrackingData
import com.avast.android.feed.util.Result
import com.avast.android.feed.util.flatMapSuspend
import com.avast.android.feed.util.getWithTimeout
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.device.NetworkUtils
import com.avast.android.utils.permission.PermissionUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class CoreContractProvider(
    private val prefetchFeed: PrefetchFeed,
    private val evaluateCardsSlot: EvaluateCardsSlot,
    private val limitedConditionInfo: LimitedConditionInfo,
    private val tracker: Tracker<DomainEvent>,
    private val context: Context,
    private val cardDataSetUpdater: CardDataSetUpdater
) : CoreContract, CoroutineScope {

    /**
     * Parent job for this scope; combined with the Main dispatcher below, so coroutines launched
     * here run on the main thread unless they switch context.
     */
    private var job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The tracking event is created and sent on the caller's context before the IO switch, and the
     * same instance is later passed to fresh evaluation.
     */
    override suspend fun load(params: LoadParams): Result<FeedShowModel> = trackLoadingStarted(params).let { loadingStarted ->
        withContext(Dispatchers.IO) {
            val feedId = params.feedId
            // Read once up front so both branches share it; it is null when nothing was
            // prefetched.
            val prefetchResult = prefetchFeed.retrievePrefetchFeed(feedId)
            // Only a timeout of exactly 0 with forceReload false selects the cache-only branch; a
            // null timeout, a timeout of 500, or forceReload true all take the fresh path.
            val showNewCards = params.forceReload || params.timeout == null || params.timeout != 0L

            if (showNewCards) {
                val timeout = params.timeout
                val result = getWithTimeout(timeout, { "Failed to fetch feed $feedId before timeout" }) {
                    getFreshOrPrefetchFeed(params, loadingStarted, prefetchResult)
                }
                // Only a Success updates the shared card data set; a Failure leaves it unchanged.
                if (result is Result.Success) {
                    cardDataSetUpdater.update(result.value.cards)
                }

                result
            } else {
                // Cache-only path: a missing prefetch yields a Failure. An existing prefetch is
                // converted without a deep-link decorator and does not update the card data set.
                prefetchResult?.let {
                    toMemoryResult(it)
                } ?: Result.Failure("Feed wasn't available in cache")
            }
        }
    }

    override fun preload(params: PreloadParams) {
        trackLoadingStarted(params).let { loadingStarted ->
            prefetchFeed.prefetch(params, loadingStarted)
        }
    }

    override fun cancelFeed(cardKey: String) {
        limitedConditionInfo.resetConsumed(cardKey)
    }

    private suspend fun getFreshOrPrefetchFeed(
        params: LoadParams,
        loadingStarted: FeedEvent.LoadingStarted,
        prefetchResult: Result<LoadedFeedModel>?
    ): Result<FeedShowModel> {
        // forceReload skips the prefetched feed entirely, even when it succeeded.
        if (params.forceReload) {
            LH.coreLogger.debug("Force reload applied for load of feed ${params.feedId}")
            return evaluateCardsSlot.getFeedShowModel(params, loadingStarted)
        }

        prefetchResult?.let {
            val decorator = params.deepLinkIntentDecorator
            val result = toMemoryResult(it, decorator)
            // A successful prefetch is returned at once; a failed one is only logged and falls
            // through to fresh evaluation below.
            if (result is Result.Success) {
                return result
            } else if (result is Result.Failure) {
                LH.coreLogger.debug("Prefetch failed for ${params.feedId}, reason: ${result.error}")
            }
        }

        return evaluateCardsSlot.getFeedShowModel(params, loadingStarted)
    }

    private suspend fun toMemoryResult(prefetchResult: Result<LoadedFeedModel>, decorator: DeepLinkIntentDecorator? = null): Result<FeedShowModel> {
        // A Failure passes through unchanged; only a Success is mapped into an in-memory show
        // model, with the optional decorator applied.
        return prefetchResult.flatMapSuspend {
            Result.Success(evaluateCardsSlot.toMemoryFeedShowModel(it, decorator))
        }
    }

    private fun trackLoadingStarted(params: LoadParams): FeedEvent.LoadingStarted {
        // The cache reason is always RELOAD_NOT_NEEDED, whichever path load later takes; the event
        // is tracked before it is returned.
        return FeedEvent.LoadingStarted(
            SessionTrackingData(params.tags),
            FeedTrackingData(shortId = params.feedId, flowId = params.flowId),
            getConnectionType(context),
            CacheReason.RELOAD_NOT_NEEDED.trackingString
        ).also { tracker.track(it) }
    }

    /**
     * Falls back to "offline" when the network state permission is not granted.
     */
    private fun getConnectionType(context: Context): String {
        return if (!PermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            LH.coreLogger.debug("Unable to determine connection state due to missing permission, using default.")
            "offline"
        } else {
            NetworkUtils.getConnectionType(context)
        }
    }
}
