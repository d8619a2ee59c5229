/*
 * Holds a snapshot of device and app facts. Language, the region pair and the carrier are passed
 * in as functions so their values can be read later, while the other properties are fixed at
 * construction. Equality, hashing and the text form all cover the twelve properties in the order
 * they are declared.
 */
package com.rendavia.mobile.params

class DeviceInfo(
    val language: () -> String?,
    val platform: Platform,
    val regionalInfo: () -> Pair<String?, String?>,
    val installationTimestamp: Long,
    val mobileCarrier: () -> String?,
    val deviceModel: String,
    val deviceManufacturer: String,
    val deviceOsVersion: String,
    val applicationId: String,
    val androidBuildApiLevel: Int?,
    val androidBuildBrand: String?,
    val androidBuildNumber: String?,
) {
    /**
     * The three function-typed properties are compared as objects, so two instances built with
     * different lambdas are unequal even when those lambdas return the same values; none of the
     * functions is called here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (language != other.language) return false
        if (platform != other.platform) return false
        if (regionalInfo != other.regionalInfo) return false
        if (installationTimestamp != other.installationTimestamp) return false
        if (mobileCarrier != other.mobileCarrier) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (deviceOsVersion != other.deviceOsVersion) return false
        if (applicationId != other.applicationId) return false
        if (androidBuildApiLevel != other.androidBuildApiLevel) return false
        if (androidBuildBrand != other.androidBuildBrand) return false
        if (androidBuildNumber != other.androidBuildNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the property hashes with the usual multiply-by-31 step, in the same order equals
        // checks them, and Int overflow simply wraps. For example, hashes 1 then 2 give 31*1+2 =
        // 33.
        var result = language.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + regionalInfo.hashCode()
        result = 31 * result + installationTimestamp.hashCode()
        result = 31 * result + mobileCarrier.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + deviceOsVersion.hashCode()
        result = 31 * result + applicationId.hashCode()
        // The three Android build fields are nullable, so a missing value adds 0 to the fold
        // instead of throwing.
        result = 31 * result + (androidBuildApiLevel?.hashCode() ?: 0)
        result = 31 * result + (androidBuildBrand?.hashCode() ?: 0)
        result = 31 * result + (androidBuildNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Function-typed properties print as function objects rather than their current results,
        // so no language, region or carrier value appears in this string.
        return "DeviceInfo(language=$language, platform=$platform, regionalInfo=$regionalInfo, installationTimestamp=$installationTimestamp, mobileCarrier=$mobileCarrier, deviceModel=$deviceModel, deviceManufacturer=$deviceManufacturer, deviceOsVersion=$deviceOsVersion, applicationId=$applicationId, androidBuildApiLevel=$androidBuildApiLevel, androidBuildBrand=$androidBuildBrand, androidBuildNumber=$androidBuildNumber)"
    }
}
