/*
 * Immutable record of one purchase, where price, currency code and order id may be null but SKU,
 * license and replacement mode must be given.
 */
package com.avast.android.campaigns.fragment.purchases.model

import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.avast.android.purchaseflow.tracking.data.LicenseInformation

data class PurchaseInfo(val sku: String, val price: Float?, val currencyCode: String?, val licenseInfo: LicenseInformation, val orderId: String?, val replacementMode: GoogleReplacementMode)
