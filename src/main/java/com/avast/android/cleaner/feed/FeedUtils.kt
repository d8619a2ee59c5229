/*
 * Preloads named feeds in the background and later loads them as an adapter or a view list,
 * falling back to bundled assets when a load fails and tracking how long each load took. `preload`
 * starts at most one deferred job per feed in the app-wide scope, and both load methods await that
 * job first, so a load issued right after a preload waits for it. A map of per-feed flags stops
 * repeated preloads until a successful load clears the feed's entry.
 */
package com.avast.android.cleaner.feed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.feed.eventCollector.EventCollectorTracker
import com.avast.android.cleaner.feed.eventCollector.registerEventCollector
import com.avast.android.cleaner.feed.tracking.CleanerFeedLoadFinished
import com.avast.android.cleaner.tracking.DomainTracker
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.feed.params.CardExtras
import com.avast.android.feed.ui.DisplayType
import com.avast.android.feed.util.Result
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single instance per app scope, so `preloadFlags` and `preloadJobs` are shared by every caller in
 * the process.
 */
@SingleIn(AppScope::class)
@Inject
class FeedUtils(
    private val appFeedConfigProvider: Lazy<AppFeedConfig>,
    private val domainTracker: DomainTracker,
    private val trackingManager: TrackingManager,
) {

    /**
     * Reads the `Lazy` on every access, so the config is created on first use rather than at
     * construction.
     */
    private val appFeedConfig
        get() = appFeedConfigProvider.value

    // The event collector is registered on first use of the tracking manager.
    private val trackingManagerProvider =
        lazy {
            trackingManager.apply {
                // `apply` yields the same `trackingManager`, so the lazy value is the manager
                // itself. `eventCollectorTracker` is declared below, but reading it here works
                // because the block only runs when a method first tracks an event, after
                // construction.
                domainTracker.converterInitializer.registerEventCollector(eventCollectorTracker)
            }
        }

    val eventCollectorTracker = EventCollectorTracker()

    /**
     * `isPreloaded` checks only that a key is present, so false marks a preload that has started
     * and true one that finished.
     */
    private val preloadFlags = ConcurrentHashMap<String, Boolean>()

    private fun setPreloaded(
        feed: String,
        preloaded: Boolean = false,
    ) {
        preloadFlags[feed] = preloaded
    }

    private fun removePreloaded(feed: String) {
        preloadFlags.remove(feed)
    }

    private fun isPreloaded(feed: String): Boolean {
        return preloadFlags.containsKey(feed)
    }

    /**
     * When the feed is disabled it returns without setting the flag to true, leaving the false
     * entry written by `preload` in place.
     */
    private suspend fun preloadAndWait(feed: String) {
        if (appFeedConfig.isEnabled.not()) {
            return
        }

        DebugLog.d("FeedUtils.preloadAndWait $feed")
        val startLoadTime = System.currentTimeMillis()

        val feedInstance = appFeedConfig.getFeedInstance()
        feedInstance.preload(
            com.avast.android.feed.params.PreloadParams(
                feedId = feed,
                timeout = appFeedConfig.timeoutMillis,
                tags = "preload",
                lifecycle = null,
                flowId = null,
            ),
        )

        val endLoadTime = System.currentTimeMillis()
        // Covers both the config fetch and the preload call. For example, a start of 1000 and an
        // end of 1350 give 350 ms.
        val duration = endLoadTime - startLoadTime

        trackingManagerProvider.value.trackEvent(
            eventBeforeMap =
                CleanerFeedLoadFinished(
                    successful = true,
                    feedName = feed,
                    loadTimeMillis = duration,
                ),
        )
        DebugLog.d(
            "FeedUtils.preloadAndWait - finished $feed time - $duration ms",
        )
        // Reached only when `preload` returns normally.
        setPreloaded(feed, true)
    }

    /**
     * Holds one `Deferred` per feed only while its preload runs, because the job removes its own
     * entry when it finishes.
     */
    private val preloadJobs = ConcurrentHashMap<String, Deferred<Unit>>()

    private suspend fun awaitPreloadJob(feed: String) {
        // Returns at once when no preload is running for the feed.
        preloadJobs[feed]?.await()
    }

    suspend fun loadAdapter(
        activity: Activity,
        feedName: String,
        flowId: String? = null,
        loadFromAsset: Boolean = false,
    ): Result<DisplayType.AdapterDisplayType> {
        // A disabled feed fails immediately, without awaiting a preload or tracking an event.
        if (!appFeedConfig.isEnabled) {
            return Result.Failure("Feed is not enabled")
        }

        // The start time is taken before the preload wait, so the tracked duration includes that
        // wait and, on fallback, the whole asset retry.
        val startLoadTime = System.currentTimeMillis()
        awaitPreloadJob(feedName)

        DebugLog.d("FeedUtils.loadAdapter $feedName")

        val feedInstance = appFeedConfig.getFeedInstance()

        // The load parameters hold the activity only weakly. A non-AppCompat activity passes a
        // null lifecycle.
        val weakActivityReference = WeakReference(activity)
        val timeoutMillis = appFeedConfig.initialDelayMillis

        val result =
            feedInstance.load(
                com.avast.android.feed.params.Load.AdapterParams(
                    feedId = feedName,
                    timeout = timeoutMillis,
                    forceReload = false,
                    loadFromAsset = loadFromAsset,
                    activityRef = weakActivityReference,
                    lifecycle = (activity as? AppCompatActivity)?.lifecycle,
                    extras = CardExtras(true),
                    flowId = flowId,
                ),
            )

        // Result handling, the retry and the tracking all run on the main dispatcher.
        return withContext(Dispatchers.Main) {
            val finalResult =
                when (result) {
                    is Result.Success<*> -> {
                        // Clearing the flag lets a later `preload` call preload this feed again. A
                        // failed load leaves the flag in place.
                        removePreloaded(feedName)
                        result
                    }

                    is Result.Failure<*> -> {
                        // Retry from bundled assets when the regular load fails.
                        if (!loadFromAsset) {
                            // Recurses at most once, because the retry passes `loadFromAsset =
                            // true` and a second failure is returned as is. The retry tracks its
                            // own event, so a fallback emits two events. For example, a 400 ms
                            // failure followed by a 100 ms asset load logs about 100 ms for the
                            // inner event and 500 ms for the outer one.
                            loadAdapter(
                                activity = activity,
                                feedName = feedName,
                                flowId = flowId,
                                loadFromAsset = true,
                            )
                        } else {
                            result
                        }
                    }
                }

            val endLoadTime = System.currentTimeMillis()
            val duration = endLoadTime - startLoadTime

            trackingManagerProvider.value.trackEvent(
                eventBeforeMap =
                    CleanerFeedLoadFinished(
                        successful = false,
                        feedName = feedName,
                        loadTimeMillis = duration,
                    ),
            )
            DebugLog.d(
                "FeedUtils.loadAdapter - finished $feedName time - $duration",
            )
            finalResult
        }
    }

    /**
     * Same flow as `loadAdapter`, but it builds `ListParams` and also passes the activity as the
     * context.
     */
    suspend fun loadViewList(
        activity: Activity,
        feedName: String,
        flowId: String? = null,
        loadFromAsset: Boolean = false,
    ): Result<DisplayType.ListDisplayType> {
        if (!appFeedConfig.isEnabled) {
            return Result.Failure("Feed is not enabled")
        }

        val startLoadTime = System.currentTimeMillis()
        awaitPreloadJob(feedName)

        DebugLog.d("FeedUtils.loadViewList $feedName")

        val feedInstance = appFeedConfig.getFeedInstance()

        val weakActivityReference = WeakReference(activity)
        val timeoutMillis = appFeedConfig.initialDelayMillis

        val result =
            feedInstance.load(
                com.avast.android.feed.params.Load.ListParams(
                    feedId = feedName,
                    timeout = timeoutMillis,
                    forceReload = false,
                    loadFromAsset = loadFromAsset,
                    activityRef = weakActivityReference,
                    lifecycle = (activity as? AppCompatActivity)?.lifecycle,
                    extras = CardExtras(true),
                    flowId = flowId,
                ),
            )

        return withContext(Dispatchers.Main) {
            val finalResult =
                when (result) {
                    is Result.Success<*> -> {
                        removePreloaded(feedName)
                        result
                    }

                    is Result.Failure<*> -> {
                        // Retry from bundled assets when the regular load fails.
                        if (!loadFromAsset) {
                            loadViewList(
                                activity = activity,
                                feedName = feedName,
                                flowId = flowId,
                                loadFromAsset = true,
                            )
                        } else {
                            result
                        }
                    }
                }

            val endLoadTime = System.currentTimeMillis()
            val duration = endLoadTime - startLoadTime

            trackingManagerProvider.value.trackEvent(
                eventBeforeMap =
                    CleanerFeedLoadFinished(
                        successful = false,
                        feedName = feedName,
                        loadTimeMillis = duration,
                    ),
            )
            DebugLog.d(
                "FeedUtils.loadViewList - finished $feedName time - $duration",
            )
            finalResult
        }
    }

    /**
     * Returns at once; the preload runs asynchronously. Any existing key, whether in progress or
     * finished, makes repeat calls no-ops.
     */
    fun preload(feedName: String) {
        if (appFeedConfig.isEnabled.not()) {
            return
        }

        if (isPreloaded(feedName)) {
            return
        }

        // Written synchronously before launching, so a second call made before the coroutine
        // starts already sees the feed as preloaded.
        setPreloaded(feedName, false)

        if (!preloadJobs.containsKey(feedName)) {
            // The job is registered before it starts, so a load issued right after this call
            // awaits it.
            val job =
                AppCoroutineScope.async(start = CoroutineStart.LAZY) {
                    try {
                        preloadAndWait(feedName)
                    } finally {
                        // Runs on success or exception, so the map never keeps a finished job,
                        // and later loads skip the await.
                        preloadJobs.remove(feedName)
                    }
                }
            preloadJobs[feedName] = job
            job.start()
        }
    }
}
