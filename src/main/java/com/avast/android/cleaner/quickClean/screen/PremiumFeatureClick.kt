/*
 * Handles a click on a premium category by letting the config try to navigate first, and otherwise
 * requesting any permission flow the category needs.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory

internal suspend fun QuickCleanFragment.onPremiumFeatureClicked(category: QuickCleanCategory) {
    val categoryAvailable = categoryConfig.isCategoryAvailable(category)
    val navigationAccepted = config.navigateToCategory(
        findNavController(),
        route.isLaunchedFromWizard,
        category,
        categoryAvailable
    )
    // A true result means the config took over the click, so no permission work follows.
    if (navigationAccepted) {
        return
    }
    category.permissionFlowForCleaning?.let { permissionFlow ->
        permissionManager.requestPermissionsWithInstructions(requireActivity() as AppCompatActivity, permissionFlow, this)
    }
    // Runs even when the category has no permission flow.
    permissionsGrantedWithoutCleaningAttempt = true
}
