/*
 * Fixed flags for this build: default branding on, the optional feature off, and URL localization
 * off.
 */
package com.avast.android.cleaner.flavors

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object FlavorCommon {

    fun isDefaultBranding(): Boolean = true

    fun isOptionalFeatureEnabled(): Boolean = false

    fun shouldLocalizeUrls(): Boolean = false
}
