/*
 * Runs the screen shown once onboarding ends. It draws nothing at first, then a centered spinner
 * after one second. On its first resume it starts a coroutine that picks the next step: the
 * onboarding purchase screen, an app open ad followed by the fallback, or the fallback alone. Any
 * step that opens another screen first sets redirectToDashboardOnResume, so the next onResume goes
 * straight to the dashboard and the choice is not made again.
 */
package com.avast.android.cleaner.firstrun

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.advertisement.appOpen.AppOpenAdService
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Fragment shown when onboarding is complete. It either shows a purchase screen, an app open ad
 * or the premium fallback flow, and redirects to the dashboard afterwards.
 */
@FragmentDestination
@Injected
class OnboardingCompletionFragment(
) : BaseComposeFragment() {

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var shepherdHelper: ShepherdHelper

    @Inject
    lateinit var appOpenAdService: AppOpenAdService

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read lazily on first use, which is in handleRedirect or navigateToDashboard; a missing
     * "route" argument throws IllegalStateException at that point rather than at creation.
     */
    private val route by lazy {
        requireArguments().getParcelableCompat("route", OnboardingCompletionRoute::class.java)
            ?: throw IllegalStateException("Route argument not found for: ${OnboardingCompletionRoute::class.simpleName}")
    }

    override val isToolbarVisible = false
    override val isStatusBarVisible = false
    val isWindowInsetsEnabled = true

    /**
     * Set to true just before control leaves for a purchase, billing or ad screen, so that
     * returning to this fragment lands on the dashboard. It is held through
     * instanceStateDelegateOf, while firstResume is a plain field.
     */
    private var redirectToDashboardOnResume by instanceStateDelegateOf(false)
    private var firstResume = true

    @Composable
    override fun FragmentContent() {
        DelayedProgressBar()
    }

    @Composable
    private fun DelayedProgressBar() {
        var showProgressBar by remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs once while this content stays composed; redirects that finish
        // within 1000 ms never show the spinner.
        LaunchedEffect(Unit) {
            delay(1000)
            showProgressBar = true
        }

        if (showProgressBar) {
            Scaffold(contentWindowInsets = WindowInsets.safeDrawing) { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    private suspend fun fallback() {
        // When the app-open interstitial is due, the flag is set before billing launches, so coming
        // back from billing leads to the dashboard; otherwise navigation happens at once.
        if (premiumService.shouldShowAppOpenInterstitial()) {
            redirectToDashboardOnResume = true
            premiumService.launchBillingFlow(requireActivity())
        } else {
            navigateToDashboard()
        }
    }

    private suspend fun handleRedirect() {
        if (route.showOnboardingPurchaseScreen) {
            redirectToDashboardOnResume = true
            premiumService.openPurchaseScreen(
                requireActivity(),
                AclPurchaseScreenType.ONBOARDING_DEFAULT,
                origin = PurchaseOrigin.ONBOARDING_STORY,
            )
        } else {
            // If the ad is disabled or showAd returns false, control falls through to fallback()
            // right away. If it returns true, the method returns and fallback runs from the
            // dismissal callback instead.
            if (shepherdHelper.isAppOpenAdEnabled()) {
                // After the ad is dismissed, continue with the fallback flow
                val canShowAppOpenAd = appOpenAdService.showAd(requireActivity(), onCloseCallback = {
                    // The callback is not a coroutine, so the suspending fallback is started in
                    // the fragment's lifecycleScope.
                    lifecycleScope.launch {
                        fallback()
                    }
                })
                if (canShowAppOpenAd) {
                    redirectToDashboardOnResume = true
                    return
                }
            }
            fallback()
        }
    }

    private fun navigateToDashboard() {
        val navController = findNavController()
        // Forwards extra_shortcut_flow from the route's passthroughArgs to DashboardRoute, and
        // takes its nav options from the navigator for this controller.
        navigator.navigate(
            navController = navController,
            route = DashboardRoute(
                route.passthroughArgs.getString("extra_shortcut_flow")
            ),
            navOptions = navigator.navOptionsFor(navController),
        )
    }

    override fun onResume() {
        super.onResume()

        // The flag is checked before firstResume, so a pending redirect wins even when firstResume
        // has been reset to true by recreation.
        if (redirectToDashboardOnResume == true) {
            navigateToDashboard()
        } else if (firstResume) {
            firstResume = false
            lifecycleScope.launch {
                handleRedirect()
            }
        }
    }

    companion object
}
