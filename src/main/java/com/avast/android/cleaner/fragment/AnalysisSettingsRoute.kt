/*
 * Parcelable route object with no arguments for analysis settings.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data object AnalysisSettingsRoute : Route
