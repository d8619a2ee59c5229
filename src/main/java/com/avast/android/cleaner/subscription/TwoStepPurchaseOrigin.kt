/*
 * Origin of a purchase reached in two steps: from an entry point through a feature's interstitial
 * screen. It is tracked as the interstitial's name followed by the entry point's, e.g.
 * "deep_clean_dashboard".
 */
package com.avast.android.cleaner.subscription

import com.avast.cleaner.billing.api.AclPurchaseOrigin

data class TwoStepPurchaseOrigin(
    val originOfEntry: AclPurchaseOrigin,
    val originOfPurchaseScreen: AclPurchaseOrigin,
) : AclPurchaseOrigin {
    override val trackingName: String
        get() = "${originOfPurchaseScreen.trackingName}_${originOfEntry.trackingName}"
}
