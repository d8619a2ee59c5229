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
public fun buildColpLicenseInfoEvent(
    products: List<String>?,
    licensesCount: Long?,
    licensesLeft: Long?,
    autoRenewPaymentFailure: Boolean?,
    accountId: String?,
    accountOwner: Boolean,
    activeServices: List<String>?,
    licenseExpirationTimestamp: Long,
    licenseExpirationGraceTimestamp: Long?,
    licenseIsTrial: Boolean,
    licenseStartTimestamp: Long,
    licenseType: OlpLicenseType?,
    partnerId: Long?,
    partnerUnitId: Long?,
    productFamilyId: Long?,
    productId: Long?,
    productSku: String?,
    productSubscriptionId: Long?,
    productSerialNumber: String?,
    block: ColpLicenseInfoEventBuilder.() -> Unit,
): ColpLicenseInfoEvent {
    // The license values are only stored here. They reach the event data only if the block calls
    // editData.
    val builder = ColpLicenseInfoEventBuilder(
        products,
        licensesCount,
        licensesLeft,
        autoRenewPaymentFailure,
        accountId,
        accountOwner,
        activeServices,
        licenseExpirationTimestamp,
        licenseExpirationGraceTimestamp,
        licenseIsTrial,
        licenseStartTimestamp,
        licenseType,
        partnerId,
        partnerUnitId,
        productFamilyId,
        productId,
        productSku,
        productSubscriptionId,
        productSerialNumber,
    )
    builder.block()
    // build runs after the block, so everything the block set is included. With an empty block,
    // the event has default data and expiration 0.
    return builder.build()
}
