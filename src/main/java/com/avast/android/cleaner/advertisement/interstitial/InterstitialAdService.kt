/*
 * Loads and shows interstitial ads (before results, on the home screen and before the grid) on top
 * of the base ad service. An origin shows an ad only when ads are allowed, the origin's remote
 * flag is on, the safeguard's cooldown is over and a loaded ad is ready; otherwise the caller's
 * skip callback runs at once. The unit id is the direct AdMob one from the remote settings.
 */
package com.avast.android.cleaner.advertisement.interstitial

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.cleaner.advertisement.AdEventTracker
import com.avast.android.cleaner.advertisement.AdHolder
import com.avast.android.cleaner.advertisement.BaseAdService
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.util.ShepherdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class InterstitialAdService(
    adEventTrackerFactory: AdEventTracker.Factory,
    private val shepherdHelper: ShepherdHelper,
    private val remoteConfig: FirebaseRemoteConfigService,
    override val safeGuard: InterstitialAdSafeGuard,
) : BaseAdService<InterstitialAd>() {

    private val adEventTracker = adEventTrackerFactory.create(
        defaultOriginId = "interstitial",
        featureId = "interstitial_ads",
        eventPrefix = "interstitial_ad_",
    )

    override val eventTracker: AdEventTracker
        get() = adEventTracker

    override val adUnitId: String
        get() = shepherdHelper.getDirectAdmobAdUnitId()

    override val fallbackAdUnitId: String
        get() = shepherdHelper.getDirectAdmobAdUnitId()

    override val adHolder: AdHolder<InterstitialAd> by lazy {
        AdHolder(BaseAdService.AdDefinition(adUnitId), null, lifetimeMinutes = 60)
    }

    override fun createAdRequest(): AdRequest = AdRequest.Builder().build()

    override fun load(activity: Activity, adUnitId: String, adRequest: AdRequest, onAdLoaded: () -> Unit) {
        InterstitialAd.load(
            activity,
            adUnitId,
            adRequest,
            object : LoggingAdListener(adEventTracker, adUnitId) {
                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    super.onAdFailedToLoad(errorCode)
                    adHolder.isLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    storeLoadedAd(ad)
                    onAdLoaded.invoke()
                }
            },
        )
    }

    override fun presentAd(activity: Activity, callback: FullScreenContentCallback) {
        (adHolder.ad as? InterstitialAd)?.let { ad ->
            ad.fullScreenContentCallback = callback
            ad.show(activity)
        }
    }

    suspend fun isAvailable(origin: InterstitialAdOrigin): Boolean =
        areAdsAllowed() && origin.isAllowed(remoteConfig) && safeGuard.isCooldownReady() && isAdReady()

    /**
     * Shows the ad for this origin over the navigation host's activity; onSkipped runs when no ad
     * is shown or once it is closed.
     */
    suspend fun showAd(
        navController: NavController,
        origin: InterstitialAdOrigin,
        navOptions: NavOptions? = null,
        onSkipped: () -> Unit = {},
    ) {
        val activity = navController.context as? Activity
        if (activity == null || !isAvailable(origin)) {
            onSkipped()
            return
        }
        showAd(activity, origin.burgerTrackingId, onCloseCallback = onSkipped, onFailedCallback = onSkipped)
    }

    /**
     * Shows a loaded ad: onAdClosed runs when it is closed, onAdLoaded when none could be shown.
     */
    fun showAd(activity: Activity, trackingId: String, onAdLoaded: () -> Unit, onAdClosed: () -> Unit) {
        showAd(activity, trackingId, onCloseCallback = onAdClosed, onFailedCallback = onAdLoaded)
    }
}
