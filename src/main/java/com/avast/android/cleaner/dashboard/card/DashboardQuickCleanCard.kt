/*
 * Describes the quick-clean dashboard card as five size figures, all starting as Loading, and a
 * suspending button action that receives the NavController.
 */
package com.avast.android.cleaner.dashboard.card

import androidx.navigation.NavController

data class DashboardQuickCleanCard(
    val totalCleaningPotential: Value = Value.Loading,
    val freeSpace: Value = Value.Loading,
    val unneededFiles: Value = Value.Loading,
    val hiddenCache: Value = Value.Loading,
    val filesToReview: Value = Value.Loading,
    val onActionButtonClicked: suspend (NavController) -> Unit = {}
) : AbstractDashboardCard() {

    // A figure is still loading, a byte size with a ratio that defaults to 0, or blocked by a
    // missing permission.
    sealed interface Value {
        data object Loading : Value
        data class Data(val sizeInBytes: Long, val ratio: Float = 0.0f) : Value
        data object PermissionMissing : Value
    }
}
