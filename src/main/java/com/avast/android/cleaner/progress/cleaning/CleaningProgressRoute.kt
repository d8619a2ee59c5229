package com.avast.android.cleaner.progress.cleaning

import com.avast.android.cleaner.firstRun.WithFirstRunArgument
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

/**
 * A route container for the cleaning progress.
 *
 * This class holds the cleaner queue ID.
 */
@Parcelize
data class CleaningProgressRoute(
    val cleanerQueueId: Int,
    override val isLaunchedFromWizard: Boolean = false,
    val adviceClass: Class<*>? = null
) : Route, WithFirstRunArgument
