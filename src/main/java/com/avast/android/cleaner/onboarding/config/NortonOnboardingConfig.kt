/*
 * Contract for another onboarding flow: suspend to prepare, accept an optional incoming Uri, then
 * suspend to navigate.
 */
package com.avast.android.cleaner.onboarding.config

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions

interface NortonOnboardingConfig {

    suspend fun prepare(): Boolean

    fun handleUri(uri: Uri)

    suspend fun navigate(
        navController: NavController,
        navOptions: NavOptions?
    )

}
