/*
 * A parcelable singleton key that identifies the quick-clean settings screen for navigation.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object QuickCleanSettingsRoute : Route
