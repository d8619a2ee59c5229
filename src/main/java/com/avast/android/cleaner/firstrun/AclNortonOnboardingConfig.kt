/*
 * Adapts the Norton onboarding flow by handing navigation and deep links straight to the premium
 * service, and answers prepare from the trial state and a stored flag. The single app-scoped
 * instance keeps no state beyond its injected services.
 */
package com.avast.android.cleaner.firstrun

import android.net.Uri

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.avast.android.cleaner.onboarding.config.NortonOnboardingConfig
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ShepherdHelper

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class AclNortonOnboardingConfig @Inject constructor(
    private val premiumService: PremiumService,
    private val onboardingSettings: OnboardingSettings,
    private val shepherdHelper: ShepherdHelper,
) : NortonOnboardingConfig {
    override suspend fun navigate(navController: NavController, navigationOptions: NavOptions?) {
        premiumService.navigateToPurchaseScreen(navController, navigationOptions ?: NavOptions.Builder().build())
    }

    override fun handleUri(uri: Uri) {
        premiumService.handleDeepLink(uri)
    }

    /**
     * An active trial returns false without reading settings; otherwise the stored story-completed
     * flag is the answer, so a user with no trial who finished the story gets true.
     */
    override suspend fun prepare(): Boolean = when {
        premiumService.isTrialActive() -> false
        else -> onboardingSettings.onboardingStoryCompleted.get()
    }
}
