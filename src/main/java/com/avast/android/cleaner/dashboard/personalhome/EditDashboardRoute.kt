/*
 * A parcelable route with no arguments, mapped to EditDashboardFragment by its config.
 */
package com.avast.android.cleaner.dashboard.personalhome

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data object EditDashboardRoute : Route
