/*
 * Decides whether the advanced issues screen is shown before or after an interstitial, using one
 * instance per app scope. Both public checks first require eligibility, which a debug flag forces
 * to true. Without that flag, eligibility needs no active trial, no pro-for-free eligibility, and
 * an elapsed Shepherd cooldown since the last recorded display. The placement then comes from a
 * saved debug identifier or from the Shepherd variant, and defaults to before. For a given
 * resolved placement, only one of the two checks can pass.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

import android.content.Context
import androidx.annotation.StringRes
import com.avast.android.cleaner.R
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.android.cleaner.util.ShepherdHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.TimeUnit

@SingleIn(AppScope::class)
@Inject
class AdvancedIssuesUtil(
    private val context: Context,
    private val settings: AppSettingsService,
    private val proForFreeUtil: ProForFreeUtil,
    private val shepherdHelper: ShepherdHelper,
    private val premiumService: PremiumService,
) {

    /**
     * The tracking debug flag bypasses every other condition here, including the cooldown.
     */
    private fun isEligibleForInterstitial(): Boolean {
        if (DebugPrefUtil.isTrackingEnabled) return true
        val isEligibleForPpff =
            !premiumService.isTrialActive() && !proForFreeUtil.isEligible()
        return isIntervalElapsed() && isEligibleForPpff
    }

    /**
     * If the saved debug identifier equals the Shepherd option string, the Shepherd variant is
     * matched against each entry's variant. Otherwise the identifier is compared with each entry's
     * debug string. Any value that matches nothing falls back to BEFORE_INTERSTITIAL.
     */
    private fun resolvePlacement(): Placement {
        val selectedId = DebugPrefUtil.savedIdentifier()
        val shepherdId = context.getString(R.string.debug_advanced_issues_placement_shepherd)
        return if (selectedId == shepherdId) {
            val shepherdVariant = shepherdHelper.getAdvancedIssuesScreenPlacement()
            Placement.entries.find { shepherdVariant == it.variant } ?: Placement.BEFORE_INTERSTITIAL
        } else {
            Placement.entries.find { selectedId == context.getString(it.debugKey) }
                ?: Placement.BEFORE_INTERSTITIAL
        }
    }

    /**
     * intervalMillis holds milliseconds. With the advice debug flag it is 30 s,
     * which is 30000 ms. Otherwise the Shepherd hour count is converted, so 24 h becomes 86400000
     * ms.
     */
    private fun isIntervalElapsed(): Boolean {
        val intervalMillis = if (DebugPrefUtil.isAdviceEnabled) {
            TimeUnit.SECONDS.toMillis(30)
        } else {
            val cooldownHours = shepherdHelper.getAdvancedIssuesScreenCooldownInHours()
            TimeUnit.HOURS.toMillis(cooldownHours.toLong())
        }
        val lastAdvancedIssuesScreenShown =
            settings.getLastDisplayedAdvancedIssuesScreenTime()
        // Passes once the time since the last display reaches the interval. A stored time later
        // than now gives a negative difference, so the check fails.
        return System.currentTimeMillis() - lastAdvancedIssuesScreenShown >= intervalMillis
    }

    fun shouldShowAfterInterstitial(): Boolean =
        isEligibleForInterstitial() &&
            resolvePlacement() == Placement.AFTER_INTERSTITIAL

    fun shouldShowBeforeInterstitial(): Boolean =
        isEligibleForInterstitial() &&
            resolvePlacement() == Placement.BEFORE_INTERSTITIAL

    companion object {
        fun getPurchaseOrigin() = PurchaseOrigin.SMART_CLEAN
    }

    /**
     * variant is compared with the Shepherd value. debugKey names the string resource compared
     * with the saved debug identifier.
     */
    enum class Placement(val variant: String, @StringRes val debugKey: Int) {
        BEFORE_INTERSTITIAL(variant = "beforeInterstitial", debugKey = R.string.debug_advanced_issues_placement_before_interstitial),
        AFTER_INTERSTITIAL(variant = "afterInterstitial", debugKey = R.string.debug_advanced_issues_placement_after_interstitial),
    }
}
