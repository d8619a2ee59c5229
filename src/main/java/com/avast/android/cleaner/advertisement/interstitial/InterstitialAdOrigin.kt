/*
 * Lists the places an interstitial ad can come from, each with the id reported to tracking.
 */
package com.avast.android.cleaner.advertisement.interstitial

import com.avast.android.cleaner.service.FirebaseRemoteConfigService

enum class InterstitialAdOrigin(val burgerTrackingId: String) {
    RESULT("result"),
    HOMESCREEN("homescreen"),
    GRID("grid");

    /**
     * Each origin reads its own remote config flag, so turning one placement off leaves the others
     * unchanged.
     */
    fun isAllowed(remoteConfig: FirebaseRemoteConfigService): Boolean {
        return when (this) {
            RESULT -> remoteConfig.isInterstitialAdResultEnabled
            HOMESCREEN -> remoteConfig.isInterstitialAdHomescreenEnabled
            GRID -> remoteConfig.isInterstitialAdGridEnabled
        }
    }
}
