/*
 * A parcelable route with no arguments that selects the What's New screen through its route
 * configuration.
 */
package com.avast.android.cleaner.changelog.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data object WhatsNewRoute : Route
