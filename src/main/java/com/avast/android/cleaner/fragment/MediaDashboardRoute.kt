/*
 * Parameterless parcelable route that the route config maps to MediaDashboardFragment.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object MediaDashboardRoute : Route
