/*
 * Picks which screen to open for a premium feature: the purchase screen when the user has neither
 * an active trial nor pro-for-free eligibility, and the feature screen otherwise. The single
 * app-scoped instance reads both states on every call, so each route reflects the state at the
 * moment it is built.
 */
package com.avast.android.cleaner.premiumFeature

import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ProForFreeUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
public class PremiumFeatureScreenUtil(
    private val premiumService: PremiumService,
    private val proForFreeUtil: ProForFreeUtil
) {
    /**
     * PERSONAL_HOME always gets the feature route. Example: a different screen type with no trial
     * and no eligibility gets the purchase route, while an active trial gets the feature route.
     * launchedFromWizard reaches only the feature route.
     */
    public fun createRoute(
        screenType: PremiumFeatureScreenType,
        purchaseOrigin: PurchaseOrigin,
        launchedFromWizard: Boolean = false
    ): Route = when {
        screenType != PremiumFeatureScreenType.PERSONAL_HOME &&
            !premiumService.isTrialActive() &&
            !proForFreeUtil.isEligible() -> {
            PremiumFeaturePurchaseScreenRoute(
                screenType = screenType,
                entryOrigin = purchaseOrigin
            )
        }

        else -> {
            PremiumFeatureScreenRoute(
                screenType = screenType,
                purchaseOrigin = purchaseOrigin,
                isLaunchedFromWizard = launchedFromWizard
            )
        }
    }
}
