/*
 * Opens the collection filter screen for a personal card's filter configuration through the
 * provider's navigator.
 */
package com.avast.android.cleaner.dashboard

import androidx.navigation.NavController
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute

internal suspend fun personalCardFilterNavigation(
    provider: DashboardCardProvider,
    dashboardController: NavController,
    filterConfig: FilterConfig?
) {
    // A null config means there is nothing to open, so the call does nothing.
    if (filterConfig != null) {
        provider.navigator.navigate(dashboardController, CollectionFilterRoute(filterConfig))
    }
}
