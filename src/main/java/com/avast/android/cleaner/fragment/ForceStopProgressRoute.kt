/*
 * Parcelable navigation route carrying a cleaner queue id and stopped-application count.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForceStopProgressRoute(
    val cleanerQueueId: Int,
    val stoppedApplicationCount: Int
) : Route
