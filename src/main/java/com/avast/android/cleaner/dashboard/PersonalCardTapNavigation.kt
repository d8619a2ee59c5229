/*
 * Handles a tap on a personal dashboard card by reporting a tapped event with the filter's
 * tracking id and then opening the collection filter screen for that filter.
 */
package com.avast.android.cleaner.dashboard

import androidx.navigation.NavController
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.model.RecyclerViewLayoutType
import com.avast.android.cleaner.tracking.events.DashboardEvent

internal suspend fun personalCardTapNavigation(
    provider: DashboardCardProvider,
    dashboardController: NavController,
    data: DashboardCardData,
    filterConfig: FilterConfig
) {
    // The event is tracked before navigation starts.
    provider.trackingManager.trackEvent(DashboardEvent.CustomCardTapped(filterConfig.getTrackingId()))
    // BIG cards force the list layout; for any other design forcedLayoutType is null, so no layout
    // is forced.
    provider.navigator.navigate(
        dashboardController, CollectionFilterRoute(
        filterConfig = filterConfig,
        type = if (data.cardDesign == DashboardCardData.CardDesign.BIG) RecyclerViewLayoutType.LIST else null,
    )
    )
}
