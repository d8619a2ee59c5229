/*
 * Parcelable navigation route whose only data is an integer cleanerQueueId.
 */
package com.avast.android.cleaner.imageOptimize

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageOptimizingProgressRoute(
    val cleanerQueueId: Int,
) : Route
