/*
 * Holds license identifiers as one of two parcelable variants. Each variant pairs a new value with
 * a current or old one, and either field may be null.
 */
package com.avast.android.purchaseflow.tracking.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LicenseInformation : Parcelable {
    @Parcelize
    data class GenLicenseInfo(
        val newOlpSku: String?,
        val oldOlpSku: String?,
    ) : LicenseInformation

    @Parcelize
    data class AvastLicenseInfo(
        val newLicensingSchemaId: String?,
        val currentLicensingSchemaId: String?,
    ) : LicenseInformation
}
