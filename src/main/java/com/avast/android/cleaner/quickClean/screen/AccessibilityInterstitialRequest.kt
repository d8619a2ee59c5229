/*
 * Marks the accessibility interstitial as shown, then resumes the pending clean.
 */
package com.avast.android.cleaner.quickClean.screen

internal suspend fun QuickCleanFragment.requestAccessibilityInterstitial() {
    isAccessibilityInterstitialShown = true
    doClean()
}
