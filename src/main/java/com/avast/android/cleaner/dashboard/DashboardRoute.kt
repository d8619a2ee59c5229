/*
 * A parcelable navigation route to the dashboard, with an optional shortcutFlow that defaults to
 * null.
 */
package com.avast.android.cleaner.dashboard

import android.os.Parcelable
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardRoute(
    val shortcutFlow: String? = null
) : Route, Parcelable
