/*
 * Refreshes the premium feature card by delegating to its controller.
 */
package com.avast.android.cleaner.dashboard

internal suspend fun DashboardViewModel.launchOnResumePremiumFeatureRefresh() {
    premiumFeatureCardController.pickRandomCard()
}
