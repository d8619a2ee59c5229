/*
 * Pairs an integer title with a quick-clean card value for a header.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard

data class DashboardQuickCleanCardHeaderModel(
    val title: Int,
    val value: DashboardQuickCleanCard.Value,
)
