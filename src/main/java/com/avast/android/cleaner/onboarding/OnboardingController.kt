/*
 * Defines the lifecycle of one onboarding step: prepare data, check preconditions, then navigate.
 * navigate runs the onBeforeNavigate hook before the subclass's own navigation, and isEnabled
 * tells callers whether the step applies.
 */
package com.avast.android.cleaner.onboarding

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

abstract class OnboardingController {

    /**
     * Suspends loading and preparing all data
     */
    abstract suspend fun prepare()

    /**
     * Suspends performing checks before navigating
     */
    abstract suspend fun checkPreconditions()

    /**
     * Called right before navigation
     */
    protected abstract fun onBeforeNavigate()

    abstract fun isEnabled(): Boolean

    /**
     * Suspends the navigation
     */
    abstract suspend fun performNavigation(
        navController: NavController,
        navOptions: NavOptions?,
        args: Bundle?
    )

    open suspend fun navigate(
        navController: NavController,
        navOptions: NavOptions?,
        args: Bundle?
    ) {
        // The hook runs before navigation, so a subclass that overrides navigate must call it
        // itself to keep this order.
        onBeforeNavigate()
        performNavigation(navController, navOptions, args)
    }
}
