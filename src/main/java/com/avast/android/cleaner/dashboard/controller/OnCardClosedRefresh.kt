/*
 * Suspending controller extension that simply delegates to the controller's refresh.
 */
package com.avast.android.cleaner.dashboard.controller

internal suspend fun DashboardAnnouncementStripCardController.onCardClosedRefresh() {
    refresh()
}
