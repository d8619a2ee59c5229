/*
 * Load callback for interstitial ads that passes both success and failure to a shared logging
 * listener, which is bound to the tracker and the ad unit id. The class is open so subclasses can
 * add behaviour on top of this logging.
 */
package com.avast.android.cleaner.advertisement.interstitial

import com.avast.android.cleaner.advertisement.AdEventTracker
import com.avast.android.cleaner.advertisement.BaseLoggingAdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class LoggingAdListener(adEventTracker: AdEventTracker, adUnitId: String) : InterstitialAdLoadCallback() {

    private val baseListener: BaseLoggingAdListener = BaseLoggingAdListener(adEventTracker, adUnitId)

    /**
     * The loaded ad is not kept here, so a subclass that needs it has to override this method.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        baseListener.onAdLoaded()
    }

    override fun onAdFailedToLoad(errorCode: LoadAdError) {
        baseListener.onAdFailedToLoad(errorCode)
    }
}
