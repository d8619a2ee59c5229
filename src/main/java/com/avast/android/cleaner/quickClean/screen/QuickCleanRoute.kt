package com.avast.android.cleaner.quickClean.screen

import com.avast.android.cleaner.firstRun.WithFirstRunArgument
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Route for quick clean screen.
 * @param featureScreenCategory Category of the feature screen
 * @param isLaunchedFromWizard Whether the feature was launched from wizard
 */
@Parcelize
data class QuickCleanRoute(
    val featureScreenCategory: QuickCleanCategory? = null,
    override val isLaunchedFromWizard: Boolean = false,
    val adviceClass: Class<*>? = null,
) : Route, WithFirstRunArgument, Serializable
