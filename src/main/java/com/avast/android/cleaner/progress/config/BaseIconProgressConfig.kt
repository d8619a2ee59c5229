/*
 * Defaults for the progress-screen icon: navigation does nothing, the icon is reported disabled,
 * and showing it is allowed.
 */
package com.avast.android.cleaner.progress.config

import androidx.navigation.NavController

/** Config for the icon shown on the progress screen. */
@net.torvador.easyAnvil.core.configs.DefaultConfig
interface BaseIconProgressConfig {
    suspend fun onNavigate(controller: NavController) {}

    suspend fun isIconEnabled() = false

    fun shouldShowIcon() = true
}
