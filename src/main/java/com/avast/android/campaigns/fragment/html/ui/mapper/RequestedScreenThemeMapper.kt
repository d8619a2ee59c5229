/*
 * Converts the campaign theme request to the tracking enum, one constant to the same-named
 * constant.
 */
package com.avast.android.campaigns.fragment.html.ui.mapper

import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.purchaseflow.tracking.data.RequestedThemeConfiguration

/**
 * Maps the [RequestedScreenTheme] enum to the tracking-layer [RequestedThemeConfiguration] enum.
 */
internal fun RequestedScreenTheme.toRequestedThemeConfiguration(): RequestedThemeConfiguration {
    // The when has no else, so a new RequestedScreenTheme constant will not compile until it is
    // mapped here.
    return when (this) {
        RequestedScreenTheme.CURRENT -> RequestedThemeConfiguration.CURRENT
        RequestedScreenTheme.LIGHT -> RequestedThemeConfiguration.LIGHT
        RequestedScreenTheme.DARK -> RequestedThemeConfiguration.DARK
        RequestedScreenTheme.INVERT -> RequestedThemeConfiguration.INVERT
    }
}
