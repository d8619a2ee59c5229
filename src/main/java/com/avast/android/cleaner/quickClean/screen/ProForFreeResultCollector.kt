/*
 * Receives results posted to a back stack entry's saved state and passes those the config can map
 * to a cleaning type on to the fragment.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.navigation.NavController
import com.avast.android.cleaner.quickClean.config.QuickCleanProForFreeConfig
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.flow.FlowCollector

internal class ProForFreeResultCollector<T : Any>(
    val key: String,
    val navController: NavController,
    val config: QuickCleanProForFreeConfig,
    val fragment: QuickCleanFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        DebugLog.d("Navigation - Received result, key: $key, result: $value")
        // Values the config maps to null are skipped, but they are still cleared below.
        config.toCleaningType(value)?.let { fragment.continueFromSuccessfulProForFree(it) }
        // Removes the stored result from the current entry once it has been handled.
        navController.currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }
}
