/*
 * A parcelable, single-instance route that identifies the real-time notification settings screen
 * during navigation.
 */
package com.avast.android.cleaner.notifications.realTime

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data object RealTimeNotificationSettingsRoute : Route
