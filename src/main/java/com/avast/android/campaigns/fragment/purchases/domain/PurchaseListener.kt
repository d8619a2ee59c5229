/*
 * Callback contract for a purchase flow, reporting success or failure with purchase details, user
 * cancellation, and the loaded license information.
 */
package com.avast.android.campaigns.fragment.purchases.domain

import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.purchaseflow.tracking.data.LicenseInformation

interface PurchaseListener {
    fun onPurchaseSucceeded(purchaseInfo: PurchaseInfo)
    fun onPurchaseFailed(purchaseInfo: PurchaseInfo, reason: String)
    fun onCancelled()
    fun onLicenseLoaded(licenseInformation: LicenseInformation)
}
