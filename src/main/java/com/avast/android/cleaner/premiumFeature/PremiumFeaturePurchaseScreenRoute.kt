/*
 * Parcelable navigation route carrying the screen type and purchase entry origin, so both can
 * travel inside fragment arguments.
 */
package com.avast.android.cleaner.premiumFeature

import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.subscription.PurchaseOrigin
import kotlinx.parcelize.Parcelize

@Parcelize
data class PremiumFeaturePurchaseScreenRoute(
    val screenType: PremiumFeatureScreenType,
    val entryOrigin: PurchaseOrigin,
) : Route
