/*
 * Parcelable route with no arguments; as a data object it has one shared instance.
 */
package com.avast.android.cleaner.fragment.settings

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object SettingsRoute : Route
