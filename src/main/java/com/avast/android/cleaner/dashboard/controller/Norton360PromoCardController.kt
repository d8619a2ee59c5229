/*
 * Publishes a Norton 360 promo card, or null, in a state flow for the dashboard. observeLicense
 * collects the license flow and re-runs the eligibility checks on every license update, emitting
 * either a fresh card or null. The card's callbacks track shown and tap events, and a tap opens a
 * promo link built for the Norton 360 package. Outside release builds it emits null once and
 * returns without collecting.
 */
package com.avast.android.cleaner.dashboard.controller

import android.app.Activity
import android.content.Context
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.card.Norton360PromoCard
import com.avast.android.cleaner.flavors.model.GenApp
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.DashboardEvent
import com.avast.android.cleaner.util.AnalyticsUtil
import com.avast.android.cleaner.util.IntentHelper
import com.avast.cleaner.billing.api.AclLicenseInfo
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

@Inject
class Norton360PromoCardController(
    private val context: Context,
    private val settings: AppSettingsService,
    private val devicePackageManager: DevicePackageManager,
    private val premiumService: PremiumService,
    private val trackingManager: TrackingManager
) {
    private val mutablePromoFlow = MutableStateFlow<Norton360PromoCard?>(null)
    val promoFlow: Flow<Norton360PromoCard?> = mutablePromoFlow

    suspend fun observeLicense() {
        if (!Flavor.isRelease) {
            mutablePromoFlow.emit(null)
            return
        }

        // collect does not return until the license flow completes, so this call needs its own
        // coroutine.
        premiumService.licenseInfoFlow.collect { licenseInfo ->
            if (isEligible(licenseInfo)) {
                val card = Norton360PromoCard(
                    onCardClick = { clickContext ->
                        trackingManager.trackEvent(DashboardEvent.Norton360PromoCardTapped)
                        openPromoLink(clickContext)
                    },
                    onCardShown = {
                        trackingManager.trackEvent(DashboardEvent.Norton360PromoCardShown)
                    }
                )
                mutablePromoFlow.emit(card)
            } else {
                mutablePromoFlow.emit(null)
            }
        }
    }

    /**
     * Returns true only when the Norton 360 package is absent, a trial is active, the license is
     * not cross-platform, and a stored last-shown time exists that is at least the cooldown old.
     */
    private fun isEligible(licenseInfo: AclLicenseInfo): Boolean {
        val packageName = GenApp.NORTON_360.getPackageName(context)

        // Not installed
        if (devicePackageManager.isPackageInstalled(packageName)) return false

        // Trial must be active
        if (!premiumService.isTrialActive()) return false

        // Skip cross-platform licenses
        if (licenseInfo.productType.isCrossPlatform) return false

        // Check 14-day cooldown
        val lastShownTime = settings.getLastPromoShownTime()
        if (lastShownTime == 0L) return false
        // A time stored 15 days ago gives 1,296,000,000 ms elapsed. That exceeds the 1,209,600,000
        // ms cooldown, so the card qualifies, but a time stored 13 days ago does not.
        if (System.currentTimeMillis() - lastShownTime < COOLDOWN_MILLIS) return false

        return true
    }

    private fun openPromoLink(clickContext: Context) {
        val packageName = GenApp.NORTON_360.getPackageName(context)

        val uri = AnalyticsUtil.buildPromoUri(
            packageName,
            AnalyticsUtil.createParams("dashboard", "norton_360_promo_card")
        )

        // The tap event is tracked before this runs, and any exception from opening the URI is
        // caught here, so it does not propagate out of the tap callback.
        runCatching {
            IntentHelper.forContext(clickContext).openUri(uri)
        }
    }

    companion object {
        private val COOLDOWN_MILLIS = TimeUnit.DAYS.toMillis(14)
    }
}
