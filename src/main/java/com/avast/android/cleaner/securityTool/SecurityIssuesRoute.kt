/*
 * Parcelable arguments for the security issues screen; the testing flag defaults to false.
 */
package com.avast.android.cleaner.securityTool

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityIssuesRoute(
    val hideAnnouncement: Boolean,
    val showAllCardsForTesting: Boolean = false,
) : Route
