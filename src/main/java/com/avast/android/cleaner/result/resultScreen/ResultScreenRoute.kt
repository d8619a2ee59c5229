/*
 * Parcelable route to the result screen, carrying only the cleaner queue id.
 */
package com.avast.android.cleaner.result.resultScreen

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultScreenRoute(val cleanerQueueId: Int) : Route
