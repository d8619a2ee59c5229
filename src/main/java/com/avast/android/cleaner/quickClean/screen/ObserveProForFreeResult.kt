/*
 * Collects non-null values stored under key in the current back stack entry's saved state and
 * hands each one to ProForFreeResultCollector.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.navigation.NavController
import com.avast.android.cleaner.quickClean.config.QuickCleanProForFreeConfig
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun QuickCleanFragment.observeProForFreeResult(
    navController: NavController,
    key: String,
    config: QuickCleanProForFreeConfig
) {
    // With no current entry the chain yields null and nothing is collected; otherwise collection
    // suspends until cancelled.
    navController.currentBackStackEntry?.savedStateHandle?.getStateFlow<Any?>(key, null)
        ?.filterNotNull()
        ?.collect(ProForFreeResultCollector(key, navController, config, this))
}
