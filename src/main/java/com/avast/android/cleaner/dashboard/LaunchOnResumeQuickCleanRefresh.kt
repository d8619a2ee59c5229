/*
 * Refreshes the quick clean card by delegating to its controller.
 */
package com.avast.android.cleaner.dashboard

internal suspend fun DashboardViewModel.launchOnResumeQuickCleanRefresh() {
    quickCleanCardController.refresh()
}
