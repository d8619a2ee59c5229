/*
 * Derives a purchase identifier: version-one purchases have none, and version-two purchases use
 * their section.
 */
package com.avast.android.campaigns.internal.web.actions

internal val PageActionPurchase.purchaseIdentifier: String?
    get() = when (this) {
        is PageActionPurchase.PurchaseV1 -> null
        is PageActionPurchase.PurchaseV2 -> section
    }
