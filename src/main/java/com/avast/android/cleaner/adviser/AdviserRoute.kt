/*
 * Parcelable route to the adviser screen. By default it asks for the entry animation.
 */
package com.avast.android.cleaner.adviser

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdviserRoute(
    val showEntryAnimation: Boolean = true
) : Route
