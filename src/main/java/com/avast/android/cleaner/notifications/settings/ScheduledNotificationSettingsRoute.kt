/*
 * Parcelable singleton route that opens the scheduled notification settings screen.
 */
package com.avast.android.cleaner.notifications.settings

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data object ScheduledNotificationSettingsRoute : Route
