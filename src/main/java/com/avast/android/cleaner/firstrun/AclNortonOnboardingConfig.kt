/*
 * Adapts the Norton onboarding flow by handing navigation and deep links straight to the premium
 * service, and answers prepare from the trial state and a stored flag. The single app-scoped
 * instance keeps no state beyond its injected services. Before the EULA is accepted billing starts
 * here: its onboarding takes the licence agreement, which is the app's EULA.
 */
package com.avast.android.cleaner.firstrun

import android.net.Uri

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.onboarding.config.NortonOnboardingConfig
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PremiumServiceSwitcher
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
    private val premiumServiceSwitcher: PremiumServiceSwitcher,
    private val notificationCenterService: NotificationCenterService,
    private val navigator: Navigator,
) : NortonOnboardingConfig {
    override suspend fun navigate(navController: NavController, navigationOptions: NavOptions?) {
        if (startBillingBeforeEula()) navigator.addFeatureGraphs(navController)
        premiumService.navigateToPurchaseScreen(navController, navigationOptions ?: NavOptions.Builder().build())
    }

    override fun handleUri(uri: Uri) {
        startBillingBeforeEula()
        premiumService.handleDeepLink(uri)
    }

    /**
     * The app's libraries wait for the EULA, but a new user accepts it on billing's onboarding, and
     * billing's consent watch reports it: billing starts here first, after the notifications its
     * campaigns post through. Both starts run once; after the EULA the libraries have run them.
     * True when it ran, so the features billing creates join the host's graph.
     */
    private fun startBillingBeforeEula(): Boolean {
        if (onboardingSettings.eulaAccepted.value) return false
        notificationCenterService.initialize()
        premiumServiceSwitcher.initialize()
        return true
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
