/*
 * Parcelable, argument-free navigation route; being a data object, every use refers to one shared
 * instance.
 */
package com.avast.android.cleaner.firstrun

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data object ProhibitedCountryRoute : Route
