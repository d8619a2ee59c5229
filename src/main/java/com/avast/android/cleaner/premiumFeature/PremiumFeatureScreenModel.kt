/*
 * Describes what a premium feature screen shows and how purchasing works for it. It covers display
 * resources and the feature list, availability, dismiss and trial flags, and an optional
 * permission flow. It also maps to a post-purchase redirection and to a billing purchase origin.
 */
package com.avast.android.cleaner.premiumFeature

import android.app.Activity
import com.avast.android.cleaner.featureFaq.FeatureFaqItem
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import com.avast.cleaner.billing.api.AclPurchaseOrigin

interface PremiumFeatureScreenModel {
    val titleRes: Int
    val description: CharSequence
    val features: List<FeatureFaqItem>
    val iconRes: Int
    val isPurchaseRequired: Boolean
    val route: Route?
    val isAvailable: Boolean
    val isDismissible: Boolean
    val isTrialEligible: Boolean

    val permissionFlow: PermissionFlow?
    fun getSuccessRedirection(activity: Activity): PurchaseSuccessRedirection
    fun toAclPurchaseOrigin(entryOrigin: PurchaseOrigin): AclPurchaseOrigin
}
