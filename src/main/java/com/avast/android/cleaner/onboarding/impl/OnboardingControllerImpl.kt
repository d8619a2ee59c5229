/*
 * Decides, one step per call, where the onboarding flow navigates next, keeping its position in a
 * single state field of this app-scoped instance. onBeforeNavigate resets that field to INITIAL,
 * and each goToNextState call then works out the next state from the current one and the args,
 * stores it, and lets handleState perform the matching navigation. Only INITIAL branches; every
 * other state leads to COMPLETE, which isEnabled reports. A country the remote config prohibits
 * gets its notice screen first, at every start (the screen gate sends such a user back here).
 */
package com.avast.android.cleaner.onboarding.impl

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.cleaner.firstrun.ProhibitedCountryRoute
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.onboarding.OnboardingController
import com.avast.android.cleaner.onboarding.config.CommonOnboardingConfig
import com.avast.android.cleaner.onboarding.config.NortonOnboardingConfig
import com.avast.android.cleaner.util.ShepherdHelper
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class OnboardingControllerImpl(
    private val commonConfig: CommonOnboardingConfig,
    private val nortonConfig: NortonOnboardingConfig,
    private val navigator: Navigator,
    private val shepherdHelper: ShepherdHelper,
) : OnboardingController() {

    /**
     * Shared by all callers of the single instance and lasts between calls until onBeforeNavigate
     * resets it.
     */
    private var state: OnboardingState = OnboardingState.INITIAL

    /**
     * Reads the Uri under the same key that NlfDeepLinkActivity puts into its bundle.
     */
    private fun extractDeepLinkUrl(args: Bundle?): Uri? = args.getParcelableCompat("extra_deep_link_url", Uri::class.java)

    suspend fun shouldShowOnboarding() = true

    override suspend fun prepare() = Unit

    override suspend fun checkPreconditions() {
        /* no-op */
    }

    override fun onBeforeNavigate() {
        state = OnboardingState.INITIAL
    }

    override suspend fun performNavigation(controller: NavController, options: NavOptions?, args: Bundle?) {
        DebugLog.debug("OnboardingController.goToNextState() - Current state: $state")

        val nextState = when (state) {
            // The first match wins, and the suspend checks run only when the earlier ones fail.
            // For example, with no deep link, fetchSettings false and prepare true, the result is
            // PAYWALL.
            OnboardingState.INITIAL -> when {
                shepherdHelper.isProhibitedCountry() -> OnboardingState.PROHIBITED_COUNTRY
                extractDeepLinkUrl(args) != null -> OnboardingState.NLF_DEEPLINK
                commonConfig.fetchSettings() -> OnboardingState.NLF_ONBOARDING
                nortonConfig.prepare() -> OnboardingState.PAYWALL
                else -> OnboardingState.COMPLETE
            }
            // Any state other than INITIAL leads to COMPLETE, so after a reset the flow reaches
            // COMPLETE within two calls.
            OnboardingState.PROHIBITED_COUNTRY,
            OnboardingState.NLF_ONBOARDING,
            OnboardingState.PAYWALL,
            OnboardingState.NLF_DEEPLINK,
            OnboardingState.COMPLETE -> OnboardingState.COMPLETE
        }
        DebugLog.debug("OnboardingController.goToNextState() - Transition from $state to $nextState")
        // The state is stored before navigation, so isEnabled already returns true while the
        // COMPLETE route is being navigated.
        state = nextState

        handleState(nextState, controller, options, args)
    }

    override fun isEnabled() = state == OnboardingState.COMPLETE

    private suspend fun handleState(state: OnboardingState, controller: NavController, options: NavOptions?, args: Bundle?) = when (state) {
        OnboardingState.PROHIBITED_COUNTRY -> navigator.navigate(controller, ProhibitedCountryRoute, options)
        OnboardingState.NLF_ONBOARDING,
        OnboardingState.PAYWALL,
        -> nortonConfig.navigate(controller, options)
        // The !! depends on the INITIAL branch having picked NLF_DEEPLINK only because these same
        // args held a Uri.
        OnboardingState.NLF_DEEPLINK -> nortonConfig.handleUri(extractDeepLinkUrl(args)!!)
        OnboardingState.COMPLETE -> navigator.navigate(controller, commonConfig.getRoute(args ?: Bundle(), false), options)
        else -> Unit
    }
}
