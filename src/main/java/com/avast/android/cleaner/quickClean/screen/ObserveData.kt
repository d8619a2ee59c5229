/*
 * Submits new list data to the adapter, updates the empty state and finishes a clean that waited
 * on the accessibility interstitial.
 */
package com.avast.android.cleaner.quickClean.screen

import com.avast.android.cleaner.quickClean.screen.model.QuickCleanData

internal suspend fun QuickCleanFragment.handleData(data: List<QuickCleanData>) {
    quickCleanAdapter.submitGroupItems(data)
    // An empty list also counts as ads only, because all returns true when there are no items.
    val containsOnlyAds = data.all { it is QuickCleanData.QuickCleanAdData }
    handleEmptyState(containsOnlyAds)

    if (isAccessibilityInterstitialShown) {
        isAccessibilityInterstitialShown = false
        doClean()
    }
}
