/*
 * Prefetches feeds in the background and hands each finished load to one later caller. A single
 * actor coroutine owns a map from feed ID to a CompletableDeferred of the load result, and every
 * read or write of that map arrives as a PrefetchMessage, so only that one coroutine touches the
 * map. prefetch sends a request, and the actor decides whether a load is needed and launches it on
 * a separate scope. The launched coroutine registers its deferred through another message before
 * calling getFeed and then loadFeed. retrievePrefetchFeed asks the actor for the entry, which is
 * removed, and then awaits the load itself.
 */
package com.avast.android.feed.domain.usecase

import com.avast.android.feed.domain.model.loaded.LoadedCardModel
import com.avast.android.feed.domain.model.loaded.LoadedFeedModel
import com.avast.android.feed.domain.usecase.getfeed.GetFeed
import com.avast.android.feed.domain.utils.loadParamsScope
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.PreloadParams
import com.avast.android.feed.tracking.FeedEvent
import com.avast.android.feed.util.Result
import com.avast.android.feed.util.flatMapSuspend
import com.avast.android.feed.util.getWithTimeout
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

/**
 * This class represents the logic behind prefetching of the NativeAds so they can be shown immediately
 * upon request from the caller. It keeps a [CompletableDeferred] holding a [LoadedFeedModel]
 * in a HashMap for every [PreloadParams.feedId].
 *
 * @constructor primary constructor
 * @param getFeed Use case to fetch a feed
 * @param loadFeed Use case to load a feed
 */
@Singleton
class PrefetchFeed(
    private val getFeed: GetFeed,
    private val loadFeed: LoadFeed,
) : UseCase {

    /**
     * Runs the launched prefetch loads, so a slow getFeed or loadFeed does not hold up the actor
     * loop that handles other messages.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Set from inside the actor body once it starts running; prefetch reads it to choose between a
     * suspending send and a non-suspending offer.
     */
    private val prefetchActorStarted = AtomicBoolean(false)
    /**
     * Built during construction on its own IO scope; with the actor builder's default capacity the
     * channel has no buffer, so an offer succeeds only while the actor is waiting for its next
     * message.
     */
    private val prefetchActor = createPrefetchActor(CoroutineScope(Dispatchers.IO))

    // Always use this function to check if the deferred is expired.
    private fun isDeferredExpired(deferred: CompletableDeferred<Result<LoadedFeedModel>>?) =
        deferred?.takeIf {
            // getCompleted is reached only after isCompleted is true, since it throws on an
            // unfinished deferred. The result is true only for a finished Result.Success whose
            // model has no valid external card; null, unfinished and failed deferreds give false.
            it.isCompleted && ((it.getCompleted() as? Result.Success)?.value?.hasUsableExternalCard() == false)
        }?.isCompleted ?: false

    /**
     * Null entries in cards are skipped, and one External card with a valid externalShowHolder is
     * enough.
     */
    private fun LoadedFeedModel.hasUsableExternalCard() =
        cards.filterNotNull().find { it is LoadedCardModel.External && it.externalShowHolder.isValid } != null

    private fun createPrefetchActor(coroutineScope: CoroutineScope) = coroutineScope.actor<PrefetchMessage> {
        LH.debugLogger.verbose("prefetchActor launched")
        // Qualified with the outer class because the receiver inside the actor lambda is the actor
        // scope.
        this@PrefetchFeed.prefetchActorStarted.set(true)
        // Prefetch cache keyed by feed ID
        val cache = HashMap<String, CompletableDeferred<Result<LoadedFeedModel>>>()
        // Messages are handled one at a time in arrival order, which is why the plain HashMap
        // needs no locking.
        for (msg in channel) {
            LH.debugLogger.verbose("prefetchActor received message $msg")
            when (msg) {
                is PrefetchMessage.RequestFeedPrefetch -> {
                    val feedId = msg.params.feedId
                    LH.debugLogger.verbose("RequestFeedPrefetch for $feedId")

                    // if the cache can't serve the feed
                    if (shouldPerformPrefetch(msg.params, cache[feedId])) {
                        // performPrefetch only launches a coroutine and returns, so the loop moves
                        // on at once. The entry for this load arrives later as a
                        // SaveDeferredToCache message, so a second request handled before then
                        // also starts a load.
                        LH.debugLogger.verbose("Performing prefetch for $feedId")
                        // launch coroutine to load prefetch feed
                        performPrefetch(msg.params, msg.loadingStarted)
                    } else {
                        LH.debugLogger.verbose("Feed $feedId already prefetched in cache or is currently being prefetched")
                    }
                }
                is PrefetchMessage.RetrievePrefetchedFeed -> {
                    LH.debugLogger.verbose("Retrieving a result for ${msg.feedId} from cache as a CompletableDeferred")
                    // Removing the entry hands each prefetched result to one caller only; a second
                    // retrieve for the same ID gets null until a new prefetch saves another entry.
                    val deferredFeed = cache.remove(msg.feedId)
                    // If the item wasn't found or the item is expired, then respond with null
                    if (isDeferredExpired(deferredFeed)) {
                        LH.debugLogger.verbose("Cached feed with ID ${msg.feedId} is expired, returning cache miss")
                        // A null response makes retrievePrefetchFeed return null without waiting
                        // on any load.
                        msg.response.complete(null)
                    } else {
                        // Else respond with the deferred feed from cache
                        msg.response.complete(deferredFeed)
                    }
                }
                is PrefetchMessage.SaveDeferredToCache -> {
                    // Overwrites any earlier entry for the ID, for example when a forceReload
                    // request starts a second load while the first is still cached.
                    cache[msg.feedId] = msg.prefetchFeed
                }
                is PrefetchMessage.ClearPrefetchCache -> {
                    // Drops only the map's references; loads already launched keep running and
                    // still complete their own deferreds.
                    cache.clear()
                }
            }
        }
    }

    /**
     * Check whether the prefetch cache contains a [CompletableDeferred] with result for the given [PreloadParams.feedId]
     * @return true if the passed feed should be prefetched, i.e. if the cache doesn't contain the
     * [LoadedFeedModel], the params has forceReload flag set to true, or the cached prefetch failed or expired.
     */
    private fun shouldPerformPrefetch(params: PreloadParams, deferredFeed: CompletableDeferred<Result<LoadedFeedModel>>?): Boolean {
        // Same takeIf pattern as isDeferredExpired: true only for a finished deferred holding a
        // Result.Failure.
        val prefetchFailed = deferredFeed?.takeIf {
            it.isCompleted && it.getCompleted() is Result.Failure
        }?.isCompleted ?: false
        LH.debugLogger.verbose("prefetchFailed is $prefetchFailed")

        val prefetchedFeedExpired = isDeferredExpired(deferredFeed)
        LH.debugLogger.verbose("prefetchedFeedExpired is $prefetchedFeedExpired")
        // Example: no entry gives true. An entry still loading with forceReload false gives false.
        // The same entry with forceReload true gives true, and the new load replaces the entry
        // once its deferred is saved.
        return deferredFeed == null || params.forceReload || prefetchFailed || prefetchedFeedExpired
    }

    /**
     * Prefetch a feed object in a given [CoroutineScope]
     * @param params params of the feed load
     * @param loadingStarted the [FeedEvent.LoadingStarted] event sent to get the feed and prefetch it
     */
    @ExperimentalCoroutinesApi
    private suspend fun performPrefetch(params: PreloadParams, loadingStarted: FeedEvent.LoadingStarted) {

        fun prefetchTimeoutMessage() = "Failed to prefetch feed ${params.feedId} before timeout"

        // Launch a new coroutine on the provided scope and perform the prefetch procedure
        scope.launch {
            // Let's first construct the CompletableDeferred for the async prefetch and save it to the cache
            val deferred = CompletableDeferred<Result<LoadedFeedModel>>()

            // params.timeout bounds the whole block: the cache registration send, getFeed and
            // loadFeed.
            val res = getWithTimeout(params.timeout, { prefetchTimeoutMessage() }) {
                LH.debugLogger.verbose("Coroutine to prefetch feed ${params.feedId} launched")
                // Registering before the load starts gives the actor an entry for this feed. Later
                // requests then see an unfinished deferred and are skipped unless forceReload is
                // set, and a retrieve can wait on this load instead of missing it.
                prefetchActor.send(PrefetchMessage.SaveDeferredToCache(params.feedId, deferred))

                LH.debugLogger.verbose("Calling getFeed for feed ${params.feedId}")
                // The lambda receives the feed model from getFeed, and its Success is both stored
                // in the deferred and returned as the result of the block.
                getFeed.loadFeed(params, loadingStarted).flatMapSuspend { feedModel ->
                    val result = Result.Success(
                        loadFeed.load(feedModel, params.activityRef, loadParamsScope(params), params.extras)
                    )
                    LH.coreLogger.verbose("Prefetch feed ${params.feedId} finished, result: $result")
                    // Completing here lets a caller already waiting in retrievePrefetchFeed resume
                    // as soon as loadFeed returns.
                    deferred.complete(result)
                    result
                }
            }
            // Propagate a failure to the cached deferred
            if (res is Result.Failure) {
                // A failure from getFeed or from the timeout would otherwise leave the cached
                // deferred unfinished, and a retrieve awaiting it would stay suspended. complete
                // does nothing on a deferred that has already finished, so a success set earlier
                // is kept.
                deferred.complete(res)
            }
        }
    }

    /**
     * Prefetches the feed passed as [params] in the background and store the load result in a private cache.
     * All errors during the prefetch process are handled in [performPrefetch] method and are not passed up to
     * the caller.
     * If the feed is already in the cache holder, then return immediately.
     * @param params params of the feed load
     */
    @ExperimentalCoroutinesApi
    fun prefetch(params: PreloadParams, loadingStarted: FeedEvent.LoadingStarted) {
        // Until the actor has started, send from a separate coroutine so that this call never
        // blocks or suspends the caller.
        val msg = PrefetchMessage.RequestFeedPrefetch(params, loadingStarted)
        if (!prefetchActorStarted.get()) {
            // A fresh IO scope per call keeps the caller from suspending while the actor is still
            // starting.
            CoroutineScope(Dispatchers.IO).launch {
                LH.debugLogger.verbose("Sending RequestFeedPrefetch for ${params.feedId} to $prefetchActor")
                prefetchActor.send(msg)
            }
        } else {
            // Once the actor has started, offer the message without suspending; it is dropped
            // if the channel can't accept it.
            LH.debugLogger.verbose("Offering RequestFeedPrefetch for ${params.feedId} to $prefetchActor")
            prefetchActor.trySend(msg)
        }
    }

    /**
     * Retrieves a [LoadedFeedModel] from cache if it exists.
     * @param feedId ID of the feed that we are searching for.
     * @return the result of the prefetch of the feed with such ID if it was prefetched and is currently
     * in cache, or `null` if the feed either wasn't prefetched or isn't in cache.
     */
    @ExperimentalCoroutinesApi
    suspend fun retrievePrefetchFeed(feedId: String): Result<LoadedFeedModel>? {
        LH.debugLogger.verbose("Attempting to retrievePrefetchFeed for $feedId")
        // The actor answers with the cached deferred itself, or null, so this lookup finishes
        // without waiting for the load.
        val retrieveFeedDeferred = CompletableDeferred<CompletableDeferred<Result<LoadedFeedModel>>?>()
        // Send a message to the prefetch actor to retrieve the prefetch feed
        prefetchActor.send(PrefetchMessage.RetrievePrefetchedFeed(feedId, retrieveFeedDeferred))
        // Now we will wait for a completed deferred to arrive
        val completedPrefetch = retrieveFeedDeferred.await()
        if (completedPrefetch == null) {
            LH.debugLogger.verbose("retrievePrefetchFeed for $feedId was null")
            return null
        }
        // From here the call suspends until the load finishes or its timeout completes the
        // deferred with a failure.
        LH.debugLogger.verbose("retrievePrefetchFeed for $feedId wasn't null, let's wait")
        // Now let's await the completion of the actual result
        val res = completedPrefetch.await()
        LH.debugLogger.verbose("retrievePrefetchFeed returning result $res for $feedId")
        // A Result.Failure is returned as is, so callers see prefetch errors here rather than from
        // prefetch.
        return res
    }

    /**
     * Sends a message to the prefetch actor to clear the current prefetch cache.
     * Clearing the cache effectively removes all references to prefetched [CompletableDeferred].
     */
    @ExperimentalCoroutinesApi
    suspend fun clearPrefetchCache() {
        // We must send message to the prefetch actor to clear
        prefetchActor.send(PrefetchMessage.ClearPrefetchCache)
    }

    /**
     * This sealed class serves as a message for the prefetch actor. It covers all cases that we need
     * for the prefetch actor to handle.
     */
    private sealed class PrefetchMessage {

        /**
         * Loads and prefetches a feed.
         * @param params Parameters for the feed to be loaded
         * @param loadingStarted Instance of the [FeedEvent.LoadingStarted] event we originally got when we started
         * loading the feed
         */
        class RequestFeedPrefetch(val params: PreloadParams, val loadingStarted: FeedEvent.LoadingStarted) :
            PrefetchMessage()

        /**
         * Saves a result of NativeAdsFeed async prefetch to a cache.
         * @param feedId ID of the feed that is to be prefetched
         * @param prefetchFeed result of the async NativeAdsFeed load
         */
        class SaveDeferredToCache(val feedId: String, val prefetchFeed: CompletableDeferred<Result<LoadedFeedModel>>) :
            PrefetchMessage()

        /**
         * Retrieves a cached item if it is in the cache.
         * @param feedId ID of the feed that is searched for in the cache
         * @param response Future of a future result of the retrieved prefetched feed
         */
        class RetrievePrefetchedFeed(
            val feedId: String,
            val response: CompletableDeferred<CompletableDeferred<Result<LoadedFeedModel>>?>,
        ) : PrefetchMessage()

        /**
         * Message to the prefetch actor that it must clear the internal cache for prefetch operations.
         */
        object ClearPrefetchCache : PrefetchMessage()
    }
}
