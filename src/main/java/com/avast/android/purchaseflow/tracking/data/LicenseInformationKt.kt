/*
 * Treats license information as empty only when both fields of its variant are null. Any non-null
 * value, even a blank one, counts as present.
 */
@file:JvmName("LicenseInformationKt")

package com.avast.android.purchaseflow.tracking.data

internal fun LicenseInformation.isEmpty() =
    when (this) {
        is LicenseInformation.AvastLicenseInfo -> newLicensingSchemaId == null && currentLicensingSchemaId == null
        is LicenseInformation.GenLicenseInfo -> newOlpSku == null && oldOlpSku == null
        else -> true
    }
