/*
 * Route to the result summary screen carrying a cleaner queue id, made Parcelable through
 * Parcelize.
 */
package com.avast.android.cleaner.result.summaryScreen

import android.os.Parcelable

import com.avast.android.cleaner.navigation.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultSummaryRoute(
    val cleanerQueueId: Int,
) : Route, Parcelable
