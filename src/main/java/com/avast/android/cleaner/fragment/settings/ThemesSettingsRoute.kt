/*
 * Parcelable themes settings route with no arguments; a data object, so one shared instance.
 */
package com.avast.android.cleaner.fragment.settings

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object ThemesSettingsRoute : Route
