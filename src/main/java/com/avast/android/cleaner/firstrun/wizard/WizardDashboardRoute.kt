/*
 * Argument-free Parcelable route; as a data object it is one shared instance.
 */
package com.avast.android.cleaner.firstrun.wizard

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data object WizardDashboardRoute : Route
