/*
 * Copies licence identifiers into a purchase-flow proto builder, choosing the fields by licence
 * kind.
 */
package com.avast.android.purchaseflow.tracking.burger.converters.internal

import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.util.nullIfEmpty

/**
 * Covers both licence kinds. Each branch sets only its own pair of builder fields and leaves the
 * other pair untouched, and every value is passed through nullIfEmpty first.
 */
fun PurchaseFlow.Builder.applyLicenseInformation(licenseInfo: LicenseInformation) = when (licenseInfo) {
    is LicenseInformation.AvastLicenseInfo -> {
        new_licensing_schema_id = licenseInfo.newLicensingSchemaId.nullIfEmpty()
        cur_licensing_schema_id = licenseInfo.currentLicensingSchemaId.nullIfEmpty()
    }
    is LicenseInformation.GenLicenseInfo -> {
        new_olp_skup = licenseInfo.newOlpSku.nullIfEmpty()
        cur_olp_skup = licenseInfo.oldOlpSku.nullIfEmpty()
    }
}
