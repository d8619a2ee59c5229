/*
 * Writes each Boolean it collects into feedbackBottomSheetVisible of the view model's UI state,
 * leaving the other fields unchanged.
 */
package com.avast.android.cleaner.dashboard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FeedbackBottomSheetStateCollector(
    private val viewModel: DashboardViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = updateFeedbackBottomSheetState(value)

    private suspend fun updateFeedbackBottomSheetState(visible: Boolean) {
        // update reruns the copy if another writer changes the state first, so no concurrent
        // change is lost.
        viewModel.mutableUiState.update { currentState ->
            currentState.copy(feedbackBottomSheetVisible = visible)
        }
    }
}
