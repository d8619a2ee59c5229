/*
 * Keeps one randomly chosen premium feature card type, or null, in a single app-wide state flow.
 * pickRandomCard keeps the current type while it still passes the checks, and otherwise draws
 * uniformly from all eligible types. Eligibility combines trial state, usage-stats permission and
 * scan results, and is always false in release builds.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.card.PremiumFeatureCardType
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleanercore.adviser.groups.UnusedAppsOneWeekGroup
import com.avast.android.cleanercore.appusage.AppUsageUtil
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Inject
@SingleIn(AppScope::class)
class RandomPremiumFeatureCardHolder(
    private val premiumService: PremiumService,
    private val scanner: Scanner,
) {
    private val mutableCardFlow = MutableStateFlow<PremiumFeatureCardType?>(null)
    val cardFlow: StateFlow<PremiumFeatureCardType?> = mutableCardFlow

    private fun isEligible(cardType: PremiumFeatureCardType): Boolean {
        if (Flavor.isRelease) return false
        val eligibilityMet = when (cardType) {
            PremiumFeatureCardType.DEEP_CLEAN,
            PremiumFeatureCardType.SLEEP_MODE ->
                !premiumService.isTrialActive() && AppUsageUtil.checkUsageStatsPermission()
            // This type is never eligible, so it is never picked.
            PremiumFeatureCardType.CCA_MULTI_DEVICE -> false
            else ->
                !premiumService.isTrialActive()
        }
        if (!eligibilityMet) return false

        return hasCardData(cardType)
    }

    private fun hasCardData(cardType: PremiumFeatureCardType): Boolean {
        // Both scan-backed types need a finished full scan. DEEP_CLEAN needs a hidden cache total
        // above zero, and SLEEP_MODE needs at least two unused apps, so a single unused app does
        // not qualify.
        return when (cardType) {
            PremiumFeatureCardType.DEEP_CLEAN -> {
                scanner.isFullyScanned &&
                    scanner.getGroupIncludingDisabled(HiddenCacheGroup::class.java).totalSize > 0
            }
            PremiumFeatureCardType.SLEEP_MODE -> {
                scanner.isFullyScanned &&
                    scanner.getGroup(UnusedAppsOneWeekGroup::class.java).itemCount > 1
            }
            else -> true // Other cards don't need scan results
        }
    }

    fun pickRandomCard() {
        // Keep the current card if it is still eligible
        val current = mutableCardFlow.value
        // Rechecking the current card first keeps it stable across calls instead of reshuffling
        // every time.
        if (current != null && isEligible(current)) return

        val candidates = PremiumFeatureCardType.entries.filter { isEligible(it) }
        // randomOrNull yields null when no type is eligible, which clears the card. For example,
        // with three eligible types each has a one-in-three chance.
        mutableCardFlow.value = candidates.randomOrNull()
    }
}
