/*
 * Carries a snapshot of license and subscription details as an immutable data class, mapped to and
 * from snake_case JSON keys by kotlinx.serialization through the SerialName annotations. Current
 * license fields sit beside a parallel set of previous_ fields (type, trial flag, state,
 * subscription mode, start and end timestamps, serial number), so a single instance can describe
 * both the present license and the one before it. No logic runs here; the type depends only on the
 * LicenseMode, OlpLicenseType and SubscriptionMode enums for its typed fields.
 */
package com.avast.android.campaigns.events.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts JSON missing any key. Absent keys become null,
 * except olp_license_start_timestamp and olp_license_end_timestamp, which become 0L, so a missing
 * timestamp and an explicit 0 decode alike. With kotlinx.serialization's default Json settings,
 * properties still equal to their defaults are left out on encoding unless encodeDefaults is
 * turned on.
 */
@Serializable
public data class ColpLicenseInfoEventData(
    @SerialName("active_products") val activeProducts: List<String>? = null,
    @SerialName("av_alpha_licensingType") val avAlphaLicensingType: LicenseMode? = null,
    @SerialName("days_since_last_payment") val daysSinceLastPayment: Long? = null,
    @SerialName("has_auto_renew_payment_failure") val hasAutoRenewPaymentFailure: Boolean? = null,
    @SerialName("licenses_count") val licensesCount: Long? = null,
    @SerialName("licenses_left") val licensesLeft: Long? = null,
    @SerialName("non_active_products") val nonActiveProducts: List<String>? = null,
    @SerialName("olp_account_id") val olpAccountId: String? = null,
    @SerialName("olp_account_owner") val olpAccountOwner: Boolean? = null,
    @SerialName("olp_free_license_expiration_timestamp") val olpFreeLicenseExpirationTimestamp: Long? = null,
    @SerialName("olp_license_attributes") val olpLicenseAttributes: List<String>? = null,
    @SerialName("olp_license_end_timestamp") val olpLicenseEndTimestamp: Long = 0L,
    @SerialName("olp_license_end_with_grace_timestamp") val olpLicenseEndWithGraceTimestamp: Long? = null,
    @SerialName("olp_license_is_trial") val olpLicenseIsTrial: Boolean? = null,
    @SerialName("olp_license_start_timestamp") val olpLicenseStartTimestamp: Long = 0L,
    @SerialName("olp_license_state") val olpLicenseState: String? = null,
    @SerialName("olp_license_type") val olpLicenseType: OlpLicenseType? = null,
    @SerialName("olp_partner_id") val olpPartnerId: Long? = null,
    @SerialName("olp_partner_unit_id") val olpPartnerUnitId: Long? = null,
    @SerialName("olp_product_family_id") val olpProductFamilyId: Long? = null,
    @SerialName("olp_product_id") val olpProductId: Long? = null,
    @SerialName("olp_sku") val olpSku: String? = null,
    @SerialName("olp_feature_set_id") val olpFeatureSetId: Long? = null,
    @SerialName("previous_product_serial_number") val previousProductSerialNumber: String? = null,
    @SerialName("previous_olp_license_type") val previousOlpLicenseType: OlpLicenseType? = null,
    @SerialName("previous_subscription_mode") val previousSubscriptionMode: SubscriptionMode? = null,
    @SerialName("previous_olp_license_is_trial") val previousOlpLicenseIsTrial: Boolean? = null,
    @SerialName("previous_olp_license_state") val previousOlpLicenseState: String? = null,
    @SerialName("previous_olp_license_start_timestamp") val previousOlpLicenseStartTimestamp: Long? = null,
    @SerialName("previous_olp_license_end_timestamp") val previousOlpLicenseEndTimestamp: Long? = null,
    @SerialName("product_serial_number") val productSerialNumber: String? = null,
    @SerialName("reseller_id") val resellerId: Long? = null,
    @SerialName("shared_license") val sharedLicense: Boolean? = null,
    @SerialName("stack_version") val stackVersion: Long? = null,
    @SerialName("subscription_mode") val subscriptionMode: SubscriptionMode? = null,
    @SerialName("subscription_period_iso8601") val subscriptionPeriodIso8601: String? = null
)
