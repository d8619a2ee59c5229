/*
 * Sends a custom-card-shown tracking event at most once per card id, with the provider's shared
 * cardSet recording which ids were already reported.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.tracking.events.DashboardEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun personalCardShownTracker(
    provider: DashboardCardProvider,
    data: DashboardCardData,
    filterConfig: FilterConfig?
) {
    withContext(Dispatchers.Default) {
        // Each card is tracked as shown only once
        synchronized(provider.cardSet) {
            // The check and the add share one lock, so two concurrent calls for the same id cannot
            // both track it; a null filterConfig leaves the id unrecorded, so a later call with a
            // config can still track it.
            if (!provider.cardSet.contains(data.id) && filterConfig != null) {
                provider.cardSet.add(data.id)
                provider.trackingManager.trackEvent(DashboardEvent.CustomCardShown(filterConfig.getTrackingId()))
            }
        }
    }
}
