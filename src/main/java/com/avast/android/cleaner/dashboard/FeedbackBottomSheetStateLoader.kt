/*
 * Pipes the controller's feedback bottom sheet flow into the view model's UI state through a
 * FeedbackBottomSheetStateCollector.
 */
package com.avast.android.cleaner.dashboard

internal class FeedbackBottomSheetStateLoader(private val viewModel: DashboardViewModel) {
    // Collecting a shared flow never completes.
    suspend fun load() {
        viewModel.feedbackBottomSheetController.visibilityStateFlow
            .collect(FeedbackBottomSheetStateCollector(viewModel))
    }
}
