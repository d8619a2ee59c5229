/*
 * Stores each emitted list of feed cards on the view model, then regenerates.
 */
package com.avast.android.cleaner.dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Elements are untyped, so any list is passed on unchecked.
 */
internal class CustomizableCardsCollector(private val viewModel: DashboardViewModel) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        viewModel.setCustomizableCards(value)
        viewModel.regenerateCardsFor()
    }
}
