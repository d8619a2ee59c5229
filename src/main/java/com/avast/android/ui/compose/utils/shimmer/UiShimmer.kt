/*
 * Supplies the shimmer configuration through a static composition local, falling back to a default
 * Config. It pairs that config with its remembered effect in a UiShimmer.
 */
package com.avast.android.ui.compose.utils.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

// Provides the shimmer configuration read by rememberUiShimmer
private val LocalUiShimmer: ProvidableCompositionLocal<UiShimmer.Config> =
    staticCompositionLocalOf { defaultConfig() }

private fun defaultConfig(): UiShimmer.Config = UiShimmer.Config()

@Composable
fun rememberUiShimmer(): UiShimmer {
    val config = LocalUiShimmer.current
    val shimmerEffect = rememberUiShimmerEffect(config)
    // A new UiShimmer is made only when the config or the effect changes.
    return remember(config, shimmerEffect) {
        UiShimmer(config, shimmerEffect)
    }
}
