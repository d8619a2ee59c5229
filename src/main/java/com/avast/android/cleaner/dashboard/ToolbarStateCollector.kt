/*
 * Copies each collected DashboardToolbarUiState into toolbarState of the view model's UI state,
 * leaving the other fields unchanged.
 */
package com.avast.android.cleaner.dashboard

import com.avast.android.cleaner.dashboard.view.DashboardToolbarUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ToolbarStateCollector(private val viewModel: DashboardViewModel) :
    FlowCollector<DashboardToolbarUiState> {
    override suspend fun emit(value: DashboardToolbarUiState) = updateToolbarState(value)

    private suspend fun updateToolbarState(state: DashboardToolbarUiState) {
        // update applies the copy atomically, rerunning it if a concurrent write changes the state
        // first.
        viewModel.mutableUiState.update { currentState ->
            currentState.copy(toolbarState = state)
        }
    }
}
