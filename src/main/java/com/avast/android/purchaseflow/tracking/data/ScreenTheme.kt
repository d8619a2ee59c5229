/*
 * Pairs the shown theme with its configuration source and an optional, nullable requested theme.
 */
package com.avast.android.purchaseflow.tracking.data

data class ScreenTheme(
    val shownThemeConfiguration: ShownThemeConfiguration,
    val configurationSource: ConfigurationSource,
    val requestedThemeConfiguration: RequestedThemeConfiguration?,
)
