/*
 * Settings hooks for quick clean; settings are enabled by default.
 */
package com.avast.android.cleaner.quickClean.config

import androidx.navigation.NavController
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface QuickCleanSettingsConfig {
    fun navigateToPremiumFeature(navController: NavController, category: QuickCleanCategory) {
        // require(false) always fails, so the default throws IllegalArgumentException on every
        // call.
        require(false) { "Unsupported paid feature" }
    }

    fun isSettingsEnabled(): Boolean = true
}
