/*
 * Stand-in for the LevelPlay (IronSource) rewarded ad, whose SDK is not served here: no ad network
 * is reached, so an ad never loads, is never ready and showing it does nothing; no placement is
 * capped.
 */
package com.unity3d.mediation.rewarded

import android.app.Activity

class LevelPlayRewardedAd(val adUnitId: String) {
    fun loadAd() = Unit

    fun isAdReady(): Boolean = false

    fun showAd(activity: Activity, placementName: String?) = Unit

    companion object {
        @JvmStatic
        fun isPlacementCapped(placementName: String): Boolean = false
    }
}
