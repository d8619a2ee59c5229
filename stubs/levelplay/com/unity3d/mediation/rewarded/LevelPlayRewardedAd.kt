/*
 * Stand-in for the LevelPlay (IronSource) rewarded ad, whose SDK is not served here: no ad network
 * is reached, so an ad never loads, is never ready and showing it does nothing; no placement is
 * capped, and the listener set on an ad is never called.
 */
package com.unity3d.mediation.rewarded

import android.app.Activity
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

class LevelPlayRewardedAd(val adUnitId: String) {
    fun setListener(listener: LevelPlayRewardedAdListener?) = Unit

    fun loadAd() = Unit

    fun isAdReady(): Boolean = false

    fun showAd(activity: Activity, placementName: String?) = Unit

    companion object {
        @JvmStatic
        fun isPlacementCapped(placementName: String): Boolean = false
    }
}

class LevelPlayReward

interface LevelPlayRewardedAdListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)

    fun onAdLoadFailed(error: LevelPlayAdError)

    fun onAdDisplayed(adInfo: LevelPlayAdInfo)

    fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo)

    fun onAdClosed(adInfo: LevelPlayAdInfo)

    fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo)
}
