/*
 * Adapts the SDK's app-open load callback to BaseLoggingAdListener, which logs and tracks each
 * outcome. It is open so that a caller can override a callback, call super and add its own
 * handling, such as storing the loaded ad.
 */
package com.avast.android.cleaner.advertisement.appOpen

import com.avast.android.cleaner.advertisement.AdEventTracker
import com.avast.android.cleaner.advertisement.BaseLoggingAdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

open class LoggingAdListener(
    adEventTracker: AdEventTracker,
    adUnitId: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Built together with this listener, so load latency counts from when the listener is created.
     */
    private val baseListener = BaseLoggingAdListener(adEventTracker, adUnitId)

    override fun onAdFailedToLoad(errorCode: LoadAdError) = baseListener.onAdFailedToLoad(errorCode)

    /**
     * The ad is not passed to the base listener; only overriding subclasses receive it.
     */
    override fun onAdLoaded(ad: AppOpenAd) = baseListener.onAdLoaded()
}
