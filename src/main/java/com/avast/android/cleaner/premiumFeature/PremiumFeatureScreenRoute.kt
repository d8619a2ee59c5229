/*
 * A parcelable navigation route that opens a premium feature screen of a given type and carries
 * its purchase origin, with the wizard-launch flag defaulting to false.
 */
package com.avast.android.cleaner.premiumFeature

import com.avast.android.cleaner.firstRun.WithFirstRunArgument
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.subscription.PurchaseOrigin
import kotlinx.parcelize.Parcelize

@Parcelize
data class PremiumFeatureScreenRoute(
    val screenType: PremiumFeatureScreenType,
    val purchaseOrigin: PurchaseOrigin,
    override val isLaunchedFromWizard: Boolean = false,
) : Route, WithFirstRunArgument
