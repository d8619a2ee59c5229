/*
 * Snapshot of a license, managed settings, region and one instant, from which computed properties
 * derive region, billing, expiry and offer flags; each getter recomputes on every read against the
 * fixed now, which is captured when the instance is built.
 */
package com.pritario.feature.licensing

import com.pritario.license.provider.model.License
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class ActiveState(
    val license: License? = null,
    val managedSettings: ManagedSettings = ManagedSettings(),
    val region: String = "US",
    val now: Instant = Clock.System.now(),
) {
    /**
     * Only these four exact spellings count, so "Gb" is not treated as UK.
     */
    val isUkRegion: Boolean
        get() = region in listOf("GB", "GBR", "gb", "gbr")

    val hasBillingDetails: Boolean
        get() = managedSettings.signinVisibility && license.getSeatLimit() != null && license.getSeatsUsed() != null

    val daysRemaining: Int
        get() = license.getRemainingDays(now)

    val isEntitled: Boolean
        get() {
            val daysRemaining = license.getRemainingDays(now)
            val isNotifyDay = daysRemaining in managedSettings.expiringNotifyDays
            return license.isExpired() && isNotifyDay
        }

    val isOfferEligible: Boolean
        get() {
            val isTrial = license?.isTrial() == true
            val firstNotify = managedSettings.firstExpiringNotifyDay
            // Example: with firstNotify 7, 3 days remaining is inside the window, while 0 days is
            // not.
            val isInExpireWindow = daysRemaining in 1..firstNotify
            return license.isSubscribed() && !isTrial && isInExpireWindow
        }

    val isOfferAvailable: Boolean
        get() = daysRemaining in managedSettings.expiringNotifyDays && isOfferEligible
}
