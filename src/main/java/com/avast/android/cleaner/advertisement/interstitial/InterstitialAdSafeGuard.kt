/*
 * App-wide single guard that decides whether enough time has passed since the last interstitial
 * ad. It adds a cooldown from remote config, given in seconds, to the stored last-shown timestamp
 * and compares the sum with the current time. A debug preference skips the check and always
 * reports ready.
 */
package com.avast.android.cleaner.advertisement.interstitial

import com.avast.android.cleaner.advertisement.BaseSafeGuard
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.DebugPrefUtil

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

@SingleIn(AppScope::class)
@Inject
class InterstitialAdSafeGuard(
    override val appInfo: AppInfo,
    private val settings: AppSettingsService,
    private val remoteConfig: FirebaseRemoteConfigService,
) : BaseSafeGuard() {

    override val maxAttempts = 3
    override val cooldownSeconds = 15L

    fun isCooldownReady(): Boolean {
        if (DebugPrefUtil.isPremiumPromoShown) {
            return true
        }
        // Converts seconds to milliseconds. For example, a 60 s cooldown gives 60000, so an ad
        // last shown at 1000000 ms allows the next one from 1060000 ms onward.
        val timeToSubtract = remoteConfig.interstitialAdCooldownSec * 1000L
        val lastShownTime = settings.lastDisplayedInterstitialTime + timeToSubtract
        val result = (System.currentTimeMillis() >= lastShownTime)
        DebugLog.debug("InterstitialAdService.isCooldownReady() - result: $result")
        return result
    }
}
