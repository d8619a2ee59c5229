/*
 * Holds the flags that decide which optional toolbar actions are shown.
 */
package com.avast.android.cleaner.dashboard.view

import androidx.compose.runtime.Immutable

@Immutable
data class DashboardToolbarUiState(
    val showToolbarUpgradeButton: Boolean = false,
    val showToolbarUpsellButton: Boolean = false,
)
