/*
 * Tells the customizable cards controller to start updating those cards.
 */
package com.avast.android.cleaner.dashboard

internal suspend fun DashboardViewModel.launchOnResumeCustomizableCardsRefresh() {
    customizableCardsController.startUpdating()
}
