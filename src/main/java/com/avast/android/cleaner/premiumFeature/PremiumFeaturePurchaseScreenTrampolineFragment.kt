/*
 * Acts as a pass-through destination that opens the matching premium purchase screen and then
 * leaves. The route is read lazily from the fragment arguments under the "route" key. When
 * onViewReady runs, a coroutine picks a purchase call from the screen type. That call wraps the
 * entry origin in a TwoStepPurchaseOrigin paired with a matching interstitial origin, and waits
 * for PremiumService. Once it returns, the fragment navigates back. The injected premiumService
 * must be set before onViewReady is called.
 */
package com.avast.android.cleaner.premiumFeature

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.fragment.TrampolineFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.TwoStepPurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class PremiumFeaturePurchaseScreenTrampolineFragment : TrampolineFragment() {

    @Inject
    lateinit var premiumService: PremiumService

    /**
     * Lazy so the arguments are read only on first use; requireArguments throws if the fragment
     * has none.
     */
    private val route: PremiumFeaturePurchaseScreenRoute by lazy { resolveRoute(requireArguments()) }

    override fun onViewReady() {
        // Tied to the view lifecycle, so the work is cancelled if the view is destroyed before it
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            // Skips everything, including navigating back, when the fragment is no longer attached
            // to an activity.
            if (!isAdded) return@launch

            // Only these three screen types are handled; any other value throws
            // IllegalArgumentException and navigation back never happens.
            when (route.screenType) {
                PremiumFeatureScreenType.SLEEP_MODE -> purchaseLongTermBoost(
                    requireActivity(),
                    route.entryOrigin,
                )
                PremiumFeatureScreenType.DEEP_CLEAN -> purchaseDeepClean(
                    requireActivity(),
                    route.entryOrigin,
                )
                PremiumFeatureScreenType.BROWSER_CLEANER -> purchaseBrowserCleaner(
                    requireActivity(),
                    route.entryOrigin,
                )
                else -> throw IllegalArgumentException("Unsupported screen type: ${route.screenType}")
            }

            // Runs only after the chosen suspend purchase call has returned.
            navigateBack(this@PremiumFeaturePurchaseScreenTrampolineFragment)
        }
    }

    private suspend fun purchaseBrowserCleaner(
        context: Context,
        aclPurchaseOrigin: AclPurchaseOrigin,
    ) {
        premiumService.openBrowserCleanerPurchaseScreen(
            context,
            origin = TwoStepPurchaseOrigin(
                aclPurchaseOrigin,
                PurchaseOrigin.BROWSER_CLEANER_INTERSTITIAL,
            ),
        )
    }

    private suspend fun purchaseDeepClean(
        context: Context,
        aclPurchaseOrigin: AclPurchaseOrigin,
    ) {
        premiumService.openDeepCleanPurchaseScreen(
            context,
            origin = TwoStepPurchaseOrigin(
                aclPurchaseOrigin,
                PurchaseOrigin.DEEP_CLEAN_INTERSTITIAL,
            ),
        )
    }

    /**
     * Sleep mode maps to the long-term boost interstitial origin.
     */
    private suspend fun purchaseLongTermBoost(
        context: Context,
        aclPurchaseOrigin: AclPurchaseOrigin,
    ) {
        premiumService.openSleepModePurchaseScreen(
            context,
            origin = TwoStepPurchaseOrigin(
                aclPurchaseOrigin,
                PurchaseOrigin.LONG_TERM_BOOST_INTERSTITIAL,
            ),
        )
    }

    // Reads the route passed in the fragment arguments; a missing route is an error.
    private fun resolveRoute(arguments: Bundle): PremiumFeaturePurchaseScreenRoute {
        return arguments.getParcelableCompat("route", PremiumFeaturePurchaseScreenRoute::class.java)
            ?: error("Route argument not found for: ${PremiumFeaturePurchaseScreenRoute::class.simpleName}")
    }
}
