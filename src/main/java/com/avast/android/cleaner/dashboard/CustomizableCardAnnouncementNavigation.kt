/*
 * Turns the customizable-card announcement's state into one dashboard destination and hands it to
 * the provider's navigator along with the dashboard NavController. Each of the three states maps
 * to exactly one route: the template picker, the dashboard editor or the premium feature screen.
 */
package com.avast.android.cleaner.dashboard

import android.app.Activity
import androidx.navigation.NavController
import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCardAnnouncement
import com.avast.android.cleaner.dashboard.personalhome.EditDashboardRoute
import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.dashboard.personalhome.template.PersonalTemplatesRoute
import com.avast.android.cleaner.premiumFeature.PremiumFeatureScreenType
import com.avast.android.cleaner.subscription.PurchaseOrigin

internal suspend fun customizableCardAnnouncementNavigation(
    activity: Activity,
    dashboardController: NavController,
    state: DashboardCustomizableCardAnnouncement.State,
    provider: DashboardCardProvider,
) {
    when (state) {
        DashboardCustomizableCardAnnouncement.State.CREATE -> {
            // CREATE opens the templates route in NewCardFromTemplate design mode, with a new mode
            // object built on each call.
            provider.navigator.navigate(
                dashboardController,
                PersonalTemplatesRoute(PersonalCardDesignMode.NewCardFromTemplate())
            )
        }

        DashboardCustomizableCardAnnouncement.State.CUSTOMIZE -> {
            provider.navigator.navigate(dashboardController, EditDashboardRoute)
        }

        DashboardCustomizableCardAnnouncement.State.UPGRADE -> {
            // UPGRADE gets its route from premiumFeatureScreenUtil, tagged with the personal-home
            // feature type and the dashboard purchase origin.
            provider.navigator.navigate(
                dashboardController,
                provider.premiumFeatureScreenUtil.createRoute(
                    screenType = PremiumFeatureScreenType.PERSONAL_HOME,
                    purchaseOrigin = PurchaseOrigin.DASHBOARD,
                ),
            )
        }
    }
}
