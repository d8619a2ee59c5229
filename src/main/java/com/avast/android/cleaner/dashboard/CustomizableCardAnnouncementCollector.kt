/*
 * Receives customizable card announcements from a flow and records each on the view model.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.DashboardCustomizableCardAnnouncement
import kotlinx.coroutines.flow.FlowCollector

internal class CustomizableCardAnnouncementCollector(private val viewModel: DashboardViewModel) : FlowCollector<DashboardCustomizableCardAnnouncement> {
    override suspend fun emit(value: DashboardCustomizableCardAnnouncement) {
        viewModel.setCustomizableCardAnnouncement(value)
        // Comes second so the rebuilt cards include the announcement that was just set, not the
        // previous one.
        viewModel.regenerateCardsFor()
    }
}
