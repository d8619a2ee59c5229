/*
 * Refreshes the xPromo cards through the view model's xPromoCardsController.
 */
package com.avast.android.cleaner.dashboard

internal suspend fun DashboardViewModel.launchOnResumeXPromoRefresh() {
    xPromoCardsController.refresh()
}
