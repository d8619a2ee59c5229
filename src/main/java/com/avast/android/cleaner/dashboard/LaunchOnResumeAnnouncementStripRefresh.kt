/*
 * Refreshes the announcement strip card by delegating to its controller.
 */
package com.avast.android.cleaner.dashboard

internal suspend fun DashboardViewModel.launchOnResumeAnnouncementStripRefresh() {
    announcementStripCardController.refresh()
}
