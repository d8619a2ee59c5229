/*
 * Parcelable navigation route to the advanced issues screen, carrying a cleaner queue id.
 */
package com.avast.android.cleaner.resultScreen.advancedissues

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvancedIssuesRoute(val cleanerQueueId: Int) : Route
