/*
 * Initializes the feedback bottom sheet through its controller.
 */
package com.avast.android.cleaner.dashboard

internal suspend fun DashboardViewModel.loadFeedbackBottomSheetState() {
    feedbackBottomSheetController.initialize()
}
