/*
 * Loads and shows app-open ads by supplying the base ad service with its holder, tracker,
 * safeguard, request and load logic. A load calls AppOpenAd.load with a listener that logs and
 * tracks the result. On success the ad is stored and the caller's callback runs. On failure the
 * holder's loading flag is cleared. presentAd later shows whatever ad the holder holds, attaching
 * the caller's full-screen callback first.
 */
package com.avast.android.cleaner.advertisement.appOpen

import android.app.Activity
import com.avast.android.cleaner.advertisement.AdEventTracker
import com.avast.android.cleaner.advertisement.AdHolder
import com.avast.android.cleaner.advertisement.BaseAdService
import com.avast.android.cleaner.nps.NPSSurveyUtil
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.PlayReviewUtil
import com.avast.android.cleaner.util.ShepherdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@SingleIn(AppScope::class)
@Inject
class AppOpenAdService(
    adEventTrackerFactory: AdEventTracker.Factory,
    private val shepherdHelper: ShepherdHelper,
    private val settings: AppSettingsService,
    private val npsSurveyUtil: NPSSurveyUtil,
    private val playReviewUtil: PlayReviewUtil,
    private val premiumService: PremiumService,
    override val safeGuard: AppOpenAdSafeguard,
) : BaseAdService<AppOpenAd>() {

    /**
     * These prefixes name every event and property tracked for this ad format.
     */
    private val adEventTracker = adEventTrackerFactory.create(
        defaultOriginId = "app_open",
        featureId = "app_open_ads",
        eventPrefix = "app_open_ad_",
    )

    /**
     * Lazy, so the fallback unit ID is read from ShepherdHelper only on first use. A maxAgeMinutes
     * of 240 equals four hours.
     */
    override val adHolder: AdHolder<AppOpenAd> by lazy {
        AdHolder(BaseAdService.AdDefinition(fallbackAdUnitId), null, lifetimeMinutes = 240)
    }

    override val eventTracker: AdEventTracker
        get() = adEventTracker

    /**
     * The unit ID comes from the holder, which was built with the ShepherdHelper fallback.
     */
    override val adUnitId: String
        get() = adHolder.definition.adUnitId

    override val fallbackAdUnitId: String
        get() = shepherdHelper.getAppOpenAdUnitId()

    override fun createAdRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * The result arrives asynchronously through the listener, not as a return value.
     */
    override fun load(
        activity: Activity,
        adUnitId: String,
        adRequest: AdRequest,
        onAdLoaded: () -> Unit,
    ) {
        AppOpenAd.load(
            activity,
            adUnitId,
            adRequest,
            object : LoggingAdListener(adEventTracker, adUnitId) {
                // Clearing isLoading here lets a later attempt start after a failure; the success
                // path does not touch the flag in this listener.
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    super.onAdFailedToLoad(errorCode)
                    adHolder.isLoading = false
                }

                // Logging and tracking run first, then the ad is stored, so the holder already has
                // the ad when the caller's callback fires.
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    storeLoadedAd(ad)
                    onAdLoaded.invoke()
                }
            },
        )
    }

    /**
     * The callback is set before show so that the caller receives the ad's full-screen events.
     * With no ad held, the method only logs and nothing is shown.
     */
    override fun presentAd(activity: Activity, callback: FullScreenContentCallback) =
        adHolder.ad?.let { ad ->
            DebugLog.debug("$logTag.showAd() - showing ad: $adHolder")
            (ad as AppOpenAd).fullScreenContentCallback = callback
            ad.show(activity)
        } ?: DebugLog.debug("$logTag.show() - ad is null")

    companion object
}
