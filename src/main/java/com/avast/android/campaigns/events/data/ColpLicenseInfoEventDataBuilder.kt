/*
 * Collects license event fields for a ColpLicenseInfoEventData. Fixed values come in through the
 * constructor, while four setters each run a lambda at once and keep its result in a private var.
 * build() reads the constructor values and the vars together and passes them by position to the
 * data class. Setters must therefore be called before build for their values to appear.
 */
package com.avast.android.campaigns.events.data

@ColpLicenseInfoEventDataDsl
class ColpLicenseInfoEventDataBuilder(
    private val featureList: List<String>?,
    private val expirationTime: Long?,
    private val renewalTime: Long?,
    private val autoRenew: Boolean?,
    private val sku: String?,
    private val autoRenewEnabled: Boolean,
    private val featureNames: List<String>?,
    private val expirationMillis: Long,
    private val createdAt: Long?,
    private val discounted: Boolean,
    private val durationMillis: Long,
    private val olpLicenseType: OlpLicenseType?,
    private val quota: Long?,
    private val limit: Long?,
    private val maxDevices: Long?,
    private val minVersion: Long?,
    private val region: String?,
    private val order: Long?,
    private val campaign: String?
) {
    /**
     * These fields start as null and change only through the setters below; a repeated setter call
     * overwrites the earlier value, so the last call wins.
     */
    private var subscriptionMode: SubscriptionMode? = null
    private var name: String? = null
    private var timestamp: Long? = null
    private var skuName: String? = null
    private var title: String? = null
    private var licenseType: OlpLicenseType? = null
    private var licenseMode: LicenseMode? = null
    private var planMode: SubscriptionMode? = null
    private var trialFlag: Boolean? = null
    private var token: String? = null
    private var startTime: Long? = null
    private var endTime: Long? = null
    private var duration: Long? = null
    private var discount: Long? = null
    private var trial: Boolean? = null
    private var priority: Long? = null
    private var features: List<String>? = null

    /**
     * The block runs once, right away, and is not kept; a null result clears any licenseMode set
     * earlier.
     */
    fun setLicenseMode(block: () -> LicenseMode?) {
        licenseMode = block()
    }

    fun setSkuName(block: () -> String?) {
        skuName = block()
    }

    fun setSubscriptionMode(block: () -> SubscriptionMode?) {
        subscriptionMode = block()
    }

    fun setName(block: () -> String?) {
        name = block()
    }

    /**
     * Each call makes a new object from the current state, so build can run again after more
     * setter calls. Arguments are positional, so their order must follow the constructor's
     * parameters; for example, licenseMode goes second, after featureList.
     */
    fun build(): ColpLicenseInfoEventData = ColpLicenseInfoEventData(
        featureList,
        licenseMode,
        duration,
        autoRenew,
        expirationTime,
        renewalTime,
        features,
        sku,
        autoRenewEnabled,
        timestamp,
        featureNames,
        expirationMillis,
        createdAt,
        discounted,
        durationMillis,
        skuName,
        olpLicenseType,
        quota,
        limit,
        maxDevices,
        minVersion,
        region,
        order,
        title,
        licenseType,
        planMode,
        trialFlag,
        token,
        startTime,
        endTime,
        campaign,
        discount,
        trial,
        priority,
        subscriptionMode,
        name
    )
}
