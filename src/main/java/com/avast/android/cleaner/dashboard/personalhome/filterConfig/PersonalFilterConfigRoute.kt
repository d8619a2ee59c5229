/*
 * Holds the navigation arguments for the filter configuration screen; Parcelize lets the route
 * travel in a Bundle.
 */
package com.avast.android.cleaner.dashboard.personalhome.filterConfig

import com.avast.android.cleaner.dashboard.personalhome.design.PersonalCardDesignMode
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalFilterConfigRoute(
    val mode: PersonalCardDesignMode,
    val deliverCardAsResult: Boolean,
) : Route
