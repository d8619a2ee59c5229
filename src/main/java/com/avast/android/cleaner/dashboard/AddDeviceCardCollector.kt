/*
 * Receives add-device cards from a flow and hands each to the view model.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.card.DashboardAddDeviceCard
import kotlinx.coroutines.flow.FlowCollector

internal class AddDeviceCardCollector(private val viewModel: DashboardViewModel) : FlowCollector<DashboardAddDeviceCard> {
    override suspend fun emit(value: DashboardAddDeviceCard) {
        viewModel.setAddDeviceCard(value)
        // Runs after the store, so regeneration sees the card just emitted.
        viewModel.regenerateCardsFor()
    }
}
