/*
 * Loads and shows full-screen ads for an activity, keeping the loaded ad and its loading state in
 * a shared adHolder. Preloading runs in three stages: preloadAdIfNeeded checks the gates in
 * shouldPreload, then starts preloadAd in a coroutine, which initializes the Mobile Ads SDK once
 * and then calls the subclass's load on the main thread. Subclasses implement load, presentAd and
 * createAdRequest, and must call storeLoadedAd when an ad arrives so that showAd can find it.
 * showAd presents a ready ad, reports the outcome to eventTracker, and then empties the holder.
 */
package com.avast.android.cleaner.advertisement

import android.app.Activity
import android.widget.Toast
import com.avast.android.cleaner.core.AppCoroutineScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Abstract base class for ad presentation in an activity.
 */
abstract class BaseAdService<AD: Any> {
    /**
     * Becomes true only after the SDK initialization callback has resumed the coroutine, so a
     * failed or unfinished initialization is attempted again on the next preload.
     */
    private var mobileAdsInitialized: Boolean = false
    /**
     * Uses the runtime subclass's simple name, so log lines show the concrete service; for an
     * anonymous subclass it is null.
     */
    protected val logTag = this::class.simpleName

    /**
     * Initializes Mobile Ads and waits for the initialization to complete.
     *
     * @param activity the [Activity] needed for initializing the ad.
     */
    private suspend fun initializeMobileAds(activity: Activity) {
        withContext(Dispatchers.Default) {
            // Suspends until the SDK calls the lambda below. runCatching swallows the
            // IllegalStateException a second resume would throw if that callback ran more than
            // once.
            suspendCoroutine<Unit> { cont ->
                DebugLog.debug("${logTag}.initializeMobileAds() - calling MobileAds.initialize() on ${Thread.currentThread().name} thread")
                MobileAds.initialize(activity) {
                    runCatching {
                        muteAds()
                        cont.resume(Unit)
                    }
                }
            }
        }
        mobileAdsInitialized = true
    }

    /**
     * Ads are currently never allowed.
     */
    fun areAdsAllowed(): Boolean {
        DebugLog.debug("$logTag.areAdsAllowed() - result: false")
        return false
    }

    /**
     * Ad unit id used for loading the ad.
     */
    abstract val adUnitId: String
    /**
     * Used by loadAndShowAd only when no override is given and adUnitId is empty.
     */
    abstract val fallbackAdUnitId: String
    /**
     * Gates preloading in shouldPreload and records each preload attempt that reaches load.
     */
    protected abstract val safeGuard: BaseSafeGuard
    protected abstract val eventTracker: AdEventTracker
    protected abstract val adHolder: AdHolder<AD>

    /**
     * Loads [AD] object asynchronously.
     */
    abstract fun load(activity: Activity, adUnitId: String, adRequest: AdRequest, onAdLoaded: () -> Unit)

    /**
     * Shows the loaded [AD] object using the given callback.
     */
    protected abstract fun presentAd(activity: Activity, callback: FullScreenContentCallback)

    protected abstract fun createAdRequest(): AdRequest


    /**
     * Determines if the next ad should be preloaded and starts preloading it.
     *
     * - areAdsAllowed
     * - safeguard allows to do it
     * - ad is not preloaded already
     *
     * @return true if preload started, false if not
     */
    fun preloadAdIfNeeded(activity: Activity, onAdLoaded: () -> Unit = {}) : Boolean {
        // Gates are checked in this order: ads allowed, safeguard, no ad already held. Since
        // areAdsAllowed returns false, this method returns false without launching anything.
        if (!shouldPreload()) return false

        AppCoroutineScope.launch {
            preloadAd(activity, onAdLoaded)
        }

        // True means only that the coroutine was launched, not that an ad was loaded.
        return true
    }

    /**
     * Determines if the current ad needs to be preloaded.
     */
    private fun shouldPreload(): Boolean {
        if (!areAdsAllowed()) {
            DebugLog.verbose("$logTag.preloadIfNeeded() - ad should not be displayed")
            return false
        }

        if (!safeGuard.isAllowedToLoad) {
            DebugLog.debug("$logTag.preloadIfNeeded() - safeguard denied loading")
            return false
        }

        if (adHolder.hasAd()) {
            DebugLog.debug("$logTag.preloadIfNeeded() - ad already loaded")
            return false
        }

        return true
    }

    /**
     * Preloads the next ad.
     *
     * @param activity activity used for initialization and loading.
     */
    private suspend fun preloadAd(activity: Activity, onAdLoaded: () -> Unit) {
        try {
            val loadedReport = if (adHolder.canLoad()) " - will try to load" else ""
            DebugLog.debug("$logTag.preloadAd() - $adHolder $loadedReport")
            // If the holder cannot load, nothing else runs, including SDK initialization and the
            // recorded attempt.
            if (!adHolder.canLoad()) return

            // Marks the holder as loading before the slow SDK initialization, so showAd reports
            // SHOW_NOT_READY while this is in progress.
            adHolder.isLoading = true
            if (!mobileAdsInitialized) {
                initializeMobileAds(activity)
            }
            loadAd(activity, onAdLoaded)
            // Runs after load has been called, not after the ad arrives. An exception thrown
            // earlier skips this line and is only logged by the catch below.
            safeGuard.recordAttempt()
        } catch (e: Exception) {
            DebugLog.wtf("$logTag.preloadAd() failed", e)
        }
    }

    /**
     * Starts loading the ad and returns once [load] has been called.
     *
     * @param activity activity used for loading.
     */
    private suspend fun loadAd(activity: Activity, onAdLoaded: () -> Unit) {
        // The subclass's load always runs on the main thread, even though preloading runs on
        // AppCoroutineScope.
        withContext(Dispatchers.Main) {
            DebugLog.debug("$logTag.loadAd() - calling $logTag.loadAd() on ${Thread.currentThread().name} thread")
            load(activity, adUnitId, createAdRequest(), onAdLoaded)
        }
    }

    private fun muteAds() {
        try {
            MobileAds.setAppVolume(0f)
            MobileAds.setAppMuted(true)
        } catch (e: Throwable) {
            // failures while muting are ignored
        }
    }

    /**
     * Returns true if the ad is initialized and ready.
     */
    protected fun isAdReady(): Boolean {
        // An ad counts as ready only when all three hold: the ad is non-null, hasAd is true and
        // the ad is not expired.
        if (adHolder.ad == null || !adHolder.hasAd() || adHolder.isExpired()) {
            DebugLog.debug("$logTag.isAdReady() - ad not ready [${adHolder.hasAd()}]")
            return false
        }

        DebugLog.debug("$logTag.isAdReady() - ad ready [${adHolder.hasAd()}]")
        return true
    }

    /**
     * Loads and show the ad with given ad unit ID or requested for debug if needed.
     *
     * Loading automatically to debug purpose is ok, other ads from various places should
     * not disturb it or influence it.
     *
     * @param adDefinition overrides the attached ad unit id if not null.
     */
    fun loadAndShowAd(activity: Activity, adDefinition: String? = null) {
        // Example: with adDefinition null and adUnitId "", the fallbackAdUnitId is used. A
        // non-null adDefinition wins even if it is empty.
        val loadAdUnit = adDefinition ?: adUnitId.takeIf { it.isNotEmpty() } ?: fallbackAdUnitId
        muteAds()

        Toast.makeText(activity, "Loading started: $loadAdUnit", Toast.LENGTH_LONG).show()
        DebugLog.debug("$logTag.loadAndShowAd() - loading started, ad unit id: $loadAdUnit")
        DebugLog.debug("$logTag.loadAndShowAd() - calling $logTag.load() on ${Thread.currentThread().name} thread")
        // Bypasses shouldPreload, the safeguard and the loading flag. The loaded ad is shown at
        // once under the "debug" placement.
        load(activity, loadAdUnit, createAdRequest(), onAdLoaded = { showAd(activity, "debug") } )
    }

    /**
     * Shows the ad if available.
     *
     * @return true if the ad is ready and its presentation was started
     */
    fun showAd(
        activity: Activity,
        placement: String? = null,
        onCloseCallback: () -> Unit = { },
        onFailedCallback: () -> Unit = { }
    ): Boolean {
        if (!isAdReady()) {
            // SHOW_NOT_READY is tracked only while a load is in progress; when nothing is loading,
            // the call just fails quietly.
            if (adHolder.isLoading) eventTracker.trackEvent(AdEvent.SHOW_NOT_READY, placement)
            DebugLog.debug("$logTag.showAd() - ad is not ready: $adHolder")
            onFailedCallback()
            return false
        }

        DebugLog.debug("$logTag.showAd() - ad holder to be shown: $adHolder")
        // The callbacks run later; this method has already returned true and cleared the holder by
        // then.
        presentAd(activity, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onCloseCallback()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                eventTracker.trackEvent(AdEvent.SHOW_FAILED, placement)
                onFailedCallback()
            }

            override fun onAdShowedFullScreenContent() {
                eventTracker.trackEvent(AdEvent.SHOW_SUCCESS, placement)
            }
        })

        // The holder is cleared right after presentAd returns, so the same ad is never shown twice
        // and the next preload is not blocked by hasAd.
        adHolder.clear()
        DebugLog.debug("$logTag.cleanup() - ad holder cleaned: $adHolder")
        return true
    }

    /**
     * Clears the loading flag before storing the load time and the ad, so the holder leaves the
     * loading state as the ad becomes available.
     */
    protected fun storeLoadedAd(ad: Any) {
        adHolder.isLoading = false
        adHolder.loadedAtMillis = System.currentTimeMillis()
        adHolder.ad = ad
    }

    /**
     * Definition of a single ad, identified by its ad unit id.
     */
    @JvmInline
    value class AdDefinition(val adUnitId: String)
}
