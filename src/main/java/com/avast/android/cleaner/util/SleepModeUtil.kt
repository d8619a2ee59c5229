/*
 * Chooses the screen a sleep-mode entry point opens. If the user has an active trial or ProForFree
 * eligibility, and no long-term-boost permissions are pending, it builds the long-term boost
 * collection filter route. Otherwise it builds the sleep-mode premium feature route tagged with
 * the caller's purchase origin. It is a single instance per app scope.
 */
package com.avast.android.cleaner.util

import androidx.core.os.bundleOf
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenUtil
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class SleepModeUtil(
    private val proForFreeUtil: ProForFreeUtil,
    private val premiumService: PremiumService,
    private val permissionManager: PermissionManager,
    private val premiumFeatureScreenUtil: PremiumFeatureScreenUtil,
) {

    private fun isLongTermBoostBlocked(): Boolean {
        // True only when both hold: a trial or ProForFree access, and no pending LONG_TERM_BOOST
        // permissions.
        return (premiumService.isTrialActive() || proForFreeUtil.isEligible())
            && !permissionManager.hasPendingPermissions(PermissionFlowEnum.LONG_TERM_BOOST)
    }

    fun createBoostRoute(): Route {
        // The "boost_mode" flag travels with the filter route so the opened collection starts in
        // boost mode.
        val args = bundleOf("boost_mode" to true)
        return CollectionFilterRoute(FilterEntryPoint.LONG_TERM_BOOST, args)
    }

    fun getSleepModeRoute(purchaseOrigin: PurchaseOrigin): Route {
        // True leads to the boost filter and false to the premium screen; purchaseOrigin is used
        // only on the false branch.
        return when(isLongTermBoostBlocked()) {
            true -> createBoostRoute()
            false -> premiumFeatureScreenUtil.createRoute(PremiumFeatureScreenType.SLEEP_MODE, purchaseOrigin)
        }
    }
}
