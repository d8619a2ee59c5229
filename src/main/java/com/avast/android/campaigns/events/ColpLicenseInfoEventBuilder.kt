/*
 * Builder behind the buildColpLicenseInfoEvent DSL. The constructor only stores the initial license
 * values. editData turns those values into a ColpLicenseInfoEventDataBuilder and keeps the result.
 * build wraps the current data in an event. Until editData runs, data is a default
 * ColpLicenseInfoEventData.
 */
package com.avast.android.campaigns.events

import com.avast.android.campaigns.events.data.ColpLicenseInfoEventData
import com.avast.android.campaigns.events.data.ColpLicenseInfoEventDataBuilder
import com.avast.android.campaigns.events.data.OlpLicenseType

@ColpLicenseInfoEventDsl
public class ColpLicenseInfoEventBuilder(
    private val productIds: List<String>?,
    private val validFrom: Long?,
    private val validUntil: Long?,
    private val autoRenew: Boolean?,
    private val licenseKey: String?,
    private val trial: Boolean,
    private val features: List<String>?,
    private val gracePeriod: Long,
    private val renewalTime: Long?,
    private val offline: Boolean,
    private val usageLimit: Long,
    private val licenseType: OlpLicenseType?,
    private val seatCount: Long?,
    private val maxDevices: Long?,
    private val deviceCount: Long?,
    private val bonusDays: Long?,
    private val partnerId: String?,
    private val priority: Long?,
    private val source: String?,
) {

    /**
     * This field is private and no member assigns it, so built events always have a null category.
     */
    private var category: String? = null

    /**
     * Stays 0 unless setTimestamp is called.
     */
    private var timestamp: Long = 0

    private var data: ColpLicenseInfoEventData = ColpLicenseInfoEventData()

    public fun build(): ColpLicenseInfoEvent {
        // The third argument is the event's expiration. The value from setTimestamp therefore
        // becomes the expiration, while the event's timestamp comes from the clock at this call.
        return ColpLicenseInfoEvent(category, data, timestamp)
    }

    public fun editData(block: ColpLicenseInfoEventDataBuilder.() -> Unit) {
        // Every call starts again from the constructor values, so a second editData call discards
        // the first call's edits instead of adding to them.
        val builder = ColpLicenseInfoEventDataBuilder(
            productIds,
            validFrom,
            validUntil,
            autoRenew,
            licenseKey,
            trial,
            features,
            gracePeriod,
            renewalTime,
            offline,
            usageLimit,
            licenseType,
            seatCount,
            maxDevices,
            deviceCount,
            bonusDays,
            partnerId,
            priority,
            source,
        )
        builder.block()
        data = builder.build()
    }

    public fun setTimestamp(block: () -> Number) {
        // Any Number is accepted, and toLong truncates it toward zero, so 2.9 becomes 2.
        timestamp = block().toLong()
    }
}
