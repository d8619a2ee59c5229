/*
 * Parcelable route carrying the cleaned byte count as its only argument to the destination.
 */
package com.avast.android.cleaner.firstrun.wizard

import androidx.compose.runtime.internal.StabilityInferred

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class WizardCleaningResultRoute(val cleanedBytes: Long) : Route
