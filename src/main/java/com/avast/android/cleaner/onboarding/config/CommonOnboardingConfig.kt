/*
 * Contract for onboarding setup: initialize with a context and launch bundle, fetch settings by
 * suspending, then map a bundle or screen extra to a Route.
 */
package com.avast.android.cleaner.onboarding.config

import android.content.Context
import android.os.Bundle
import com.avast.android.cleaner.navigation.Route

interface CommonOnboardingConfig {
    fun initialize(
        activity: Context,
        launcherBundle: Bundle?
    )

    suspend fun fetchSettings(): Boolean

    fun getRoute(
        launcherBundle: Bundle,
        requiresActivityResult: Boolean
    ): Route

    /**
     * A null result means no route exists for that screen.
     */
    fun getRouteForScreen(appScreenExtra: String?): Route?
}
