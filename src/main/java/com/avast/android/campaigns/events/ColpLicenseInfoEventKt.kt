/*
 * Top-level entry point for building a ColpLicenseInfoEvent. The JvmName annotation fixes the Java
 * class name to ColpLicenseInfoEventKt, so Java code calls the function through that class.
 */
@file:JvmName("ColpLicenseInfoEventKt")

package com.avast.android.campaigns.events

import com.avast.android.campaigns.events.data.OlpLicenseType

/**
 * Builder method for constructing [ColpLicenseInfoEvent].
 * @param block configures the event builder
 */
public fun colpLicenseInfoEvent(
    productIds: List<String>?,
    validFrom: Long?,
    validUntil: Long?,
    autoRenew: Boolean?,
    licenseKey: String?,
    trial: Boolean,
    features: List<String>?,
    gracePeriod: Long,
    renewalTime: Long?,
    offline: Boolean,
    usageLimit: Long,
    licenseType: OlpLicenseType?,
    seatCount: Long?,
    maxDevices: Long?,
    deviceCount: Long?,
    bonusDays: Long?,
    partnerId: String?,
    priority: Long?,
    source: String?,
    block: ColpLicenseInfoEventBuilder.() -> Unit,
): ColpLicenseInfoEvent {
    // The license values are only stored here. They reach the event data only if the block calls
    // editData.
    val builder = ColpLicenseInfoEventBuilder(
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
    // build runs after the block, so everything the block set is included. With an empty block,
    // the event has default data and expiration 0.
    return builder.build()
}
