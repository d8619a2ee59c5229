/*
 * Sends the user from quick clean settings to the premium feature screen for a paid category. The
 * category selects the screen type, and PremiumFeatureScreenUtil builds a route tagged with the
 * QUICK_CLEAN_SETTINGS purchase origin. Navigator then performs the navigation on the supplied
 * NavController.
 */
package com.avast.android.cleaner.quickclean.config

import androidx.navigation.NavController
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenUtil
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.config.QuickCleanSettingsConfig
import com.avast.android.cleaner.quickclean.category.BrowserDataQuickCleanCategory
import com.avast.android.cleaner.quickclean.category.SystemCachesQuickCleanCategory
import com.avast.android.cleaner.subscription.PurchaseOrigin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ModuleConfig
@ContributesBinding(AppScope::class)
public class AclQuickCleanSettingsConfig(
    private val premiumFeatureScreenUtil: PremiumFeatureScreenUtil,
    private val navigator: Navigator,
) : QuickCleanSettingsConfig {
    override fun navigateToPremiumFeature(navController: NavController, category: QuickCleanCategory) {
        // Categories are matched by equality, not by type. Only browser data and system caches are
        // accepted, the same two that the category config locks. Any other category throws
        // IllegalStateException through error.
        val screenType = when (category) {
            BrowserDataQuickCleanCategory -> PremiumFeatureScreenType.BROWSER_CLEANER
            SystemCachesQuickCleanCategory -> PremiumFeatureScreenType.DEEP_CLEAN
            else -> error("Unsupported paid feature")
        }

        // The purchase origin is always QUICK_CLEAN_SETTINGS, whichever of the two categories was
        // chosen.
        navigator.navigate(
            navController,
            premiumFeatureScreenUtil.createRoute(screenType, PurchaseOrigin.QUICK_CLEAN_SETTINGS),
        )
    }
}
