/*
 * Parcelable navigation route carrying forwarded arguments and whether onboarding should show the
 * purchase screen.
 */
package com.avast.android.cleaner.firstrun

import android.os.Bundle
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingCompletionRoute(
    val passthroughArgs: Bundle,
    val showOnboardingPurchaseScreen: Boolean
) : Route
