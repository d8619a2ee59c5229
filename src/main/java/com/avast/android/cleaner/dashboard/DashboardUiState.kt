/*
 * Immutable dashboard screen state: the toolbar state, the card list (empty by default) and
 * whether the feedback bottom sheet is shown.
 */
package com.avast.android.cleaner.dashboard

import androidx.compose.runtime.Immutable
import com.avast.android.cleaner.dashboard.card.AbstractDashboardCard
import com.avast.android.cleaner.dashboard.view.DashboardToolbarUiState

@Immutable
data class DashboardUiState(
    val toolbarState: DashboardToolbarUiState = DashboardToolbarUiState(),
    val cards: List<AbstractDashboardCard> = listOf(),
    val feedbackBottomSheetVisible: Boolean = false
)
