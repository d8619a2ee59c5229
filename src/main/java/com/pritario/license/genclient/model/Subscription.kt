/*
 * Models one licensed subscription decoded with kotlinx.serialization. Optional fields default to
 * null, empty lists or UNKNOWN so that absent keys still decode. Both methods classify a
 * caller-supplied instant against endTime and endTimeWithGrace, and neither reads a clock.
 */
package com.pritario.license.genclient.model

import com.pritario.license.genclient.http.InstantAsStringSerializer
import com.pritario.license.genclient.http.RecurringDurationTypeSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, such as psn, skup, productId, productFamilyId, enabledState and
 * isTrial, must be present or decoding fails.
 */
@Serializable
data class Subscription(
    val psn: String,
    val scn: Long? = null,
    val skup: String,
    val productId: Long,
    val productDisplayName: String? = null,
    val productFamilyId: Int,
    val licenseType: LicenseType = LicenseType.UNKNOWN,
    val licenseTermsUsage: LicenseTermsUsage? = null,
    val enabledState: SubscriptionState,
    val cancelCode: String? = null,
    val isTrial: Boolean,
    val durationType: DurationType = DurationType.UNKNOWN,
    @Serializable(with = RecurringDurationTypeSerializer::class)
    val recurringDurationType: RecurringDurationType = RecurringDurationType.UNKNOWN,
    @Serializable(with = InstantAsStringSerializer::class)
    val startTime: Instant? = null,
    @Serializable(with = InstantAsStringSerializer::class)
    val endTime: Instant? = null,
    @Serializable(with = InstantAsStringSerializer::class)
    val endTimeWithGrace: Instant? = null,
    val autoBilling: AutoBilling? = null,
    val featureSet: FeatureSet? = null,
    val licensedByAddon: LicensedByAddon? = null,
    val partnerDetails: PartnerDetails? = null,
    val subscriptionAttributes: List<KeyValuePair> = emptyList(),
    val subscriptionAliases: List<KeyValuePair> = emptyList(),
    /** Product line and product line group of the subscription, for support links. */
    val productLineId: String? = null,
    val productLineGroupId: String? = null,
) {
    // True when past the end time but not yet past the end of the grace period.
    fun isInGracePeriod(now: Instant): Boolean {
        val end = endTime
        // Both bounds must be set, so a null grace end always gives false. Example: with endTime
        // 10:00 and grace end 10:30, now 10:00 gives false, 10:30 gives true and 10:31 gives
        // false.
        return end != null && endTimeWithGrace != null && now > end && now <= endTimeWithGrace
    }

    /**
     * Whole days until endTime, rounded up (negative once past it); a subscription without an end
     * time never ends, so it gives Int.MAX_VALUE.
     */
    fun daysUntilEnd(now: Instant): Int {
        val end = endTime ?: return Int.MAX_VALUE
        return kotlin.math.ceil((end.epochSeconds - now.epochSeconds) / 86400.0).toInt()
    }

    // True when past the end time and past any grace period.
    fun isExpired(now: Instant): Boolean {
        // A subscription with no endTime never expires.
        val end = endTime ?: return false
        if (now <= end) {
            return false
        }
        // A null grace end means expiry starts right after endTime.
        val endWithGrace = endTimeWithGrace ?: return true
        return now > endWithGrace
    }
}
