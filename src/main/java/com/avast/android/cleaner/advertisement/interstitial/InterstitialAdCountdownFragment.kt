/*
 * Shows a three-second countdown before an interstitial ad and offers a premium purchase instead.
 * startTimer runs a coroutine under countdownJob that updates the progress ring every 20 ms and
 * then calls onTimerCompleted, which switches to a loading state and asks adService to show the
 * ad. Both ad callbacks lead to onAdClosed, which stores the display time, tracks the event and
 * leaves the screen. Tapping remove-ads cancels the countdown, opens the purchase screen and sets
 * a saved flag. On the next resume, that flag starts a one-second wait for a valid license, which
 * either leaves the screen or falls back to the ad.
 */
package com.avast.android.cleaner.advertisement.interstitial

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.databinding.FragmentInterstitialAdCountdownBinding
import com.avast.android.cleaner.delegates.instanceStateDelegateOf
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.PurchaseOrigin
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.subscription.premiumService.PurchaseSuccessRedirection
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.InterstitialEvent
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.ui.utils.setVisible
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class InterstitialAdCountdownFragment :
    BaseFragment(R.layout.fragment_interstitial_ad_countdown),
    TrackedFragment {
    override val trackedScreen: TrackedScreen = TrackedScreenList.INTERSTITIAL_VIDEO_SCREEN

    @Inject
    lateinit var premiumService: PremiumService

    @Inject
    lateinit var adService: InterstitialAdService

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var navigator: Navigator

    private val binding by fragmentViewBinding(FragmentInterstitialAdCountdownBinding::bind)
    /**
     * Read lazily on first use, so the arguments must already be attached; a missing "route" entry
     * throws through error().
     */
    private val route by lazy {
        requireArguments().getParcelableCompat("route", InterstitialAdCountdownRoute::class.java)
            ?: error("Route argument not found for: ${InterstitialAdCountdownRoute::class.simpleName}")
    }

    /**
     * A standalone parent Job for the countdown coroutine, so it can be cancelled without
     * cancelling the rest of lifecycleScope; cancelling it stops the loop before onTimerCompleted
     * runs.
     */
    private val countdownJob: CompletableJob = Job()
    private var premiumCheckJob: Job? = null

    /**
     * Kept in instance state so the pending purchase check survives recreation while the purchase
     * screen is in front.
     */
    private var purchaseButtonClicked by instanceStateDelegateOf(false)

    override fun onResume() {
        super.onResume()

        val premiumAdviceEnablerEnabled = DebugPrefUtil.isPremiumPromoShown
        // An active trial skips the ad entirely unless the debug preference forces it; the return
        // keeps the premium check from also starting.
        if (premiumService.isTrialActive() && !premiumAdviceEnablerEnabled) {
            navigateAway()
            return
        }

        // Only true after the user has gone to the purchase screen, so returning from it lands
        // here.
        if (purchaseButtonClicked == true) {
            checkPremiumStatusWithTimeout()
        }
    }

    private fun checkPremiumStatusWithTimeout() {
        // Start a new premium check job with timeout
        premiumCheckJob?.cancel()
        // Cancelling any earlier check first keeps two checks from both navigating.
        premiumCheckJob =
            lifecycleScope.launch {
                // Yields true if a valid license is emitted within 1000 ms, and null on timeout.
                val premiumVerified =
                    withTimeoutOrNull(1000) {
                        // Wait for premium status to be valid
                        premiumService.licenseInfoFlow.first { it.isValid }
                        true
                    }

                // On timeout the ad is still shown, because the countdown was already cancelled
                // when the button was tapped.
                if (premiumVerified == true) {
                    navigateAway()
                } else {
                    onTimerCompleted()
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Stops the check while another screen is in front; onResume starts a fresh one.
        premiumCheckJob?.cancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.removeAdsButton.setOnClickListener { onRemoveAdsClicked() }
        startTimer()
        // The empty callback, bound to the view lifecycle, consumes back presses so the countdown
        // can't be skipped.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Ignore backpress
        }
    }

    private fun onRemoveAdsClicked() {
        // Cancelled first so the timer can't reach onTimerCompleted while the purchase screen
        // opens.
        countdownJob.cancel()
        navigateToPurchaseScreen()
        purchaseButtonClicked = true
    }

    private fun navigateToPurchaseScreen() {
        lifecycleScope.launch {
            // The launch may run after the fragment is detached, when requireActivity would throw.
            if (isAdded.not()) return@launch

            premiumService.openPurchaseScreen(
                context = requireActivity(),
                type = AclPurchaseScreenType.INTERSTITIAL_AD,
                origin = PurchaseOrigin.INTERSTITIAL_AD,
                redirection = PurchaseSuccessRedirection.None
            )
        }
    }

    private fun startTimer() {
        val totalDuration: Long = 3000
        val updateInterval: Long = 20

        // Run time countdown for configured duration
        lifecycleScope.launch(countdownJob + Dispatchers.Main) {
            var elapsedTime = 0L

            // Advances 20 ms per step, so 150 steps reach 3000; delay only guarantees a minimum
            // wait, so the real duration is at least three seconds.
            while (elapsedTime < totalDuration) {
                elapsedTime += updateInterval
                delay(updateInterval)
                updateCountdown(elapsedTime)
            }

            onTimerCompleted()
        }
    }

    private fun updateCountdown(elapsedTime: Long) {
        // Integer division gives 3 for elapsed 20 to 1000, 2 from 1020, and 1 for the last second
        // up to elapsed 3000.
        val remainingSeconds = (3000 - elapsedTime) / 1000 + 1

        // Maps elapsed time onto 0 to 1, e.g. 1500 ms gives 0.5.
        binding.progressCircle.primaryProgress = elapsedTime / 3000f

        binding.progressCountdown.text = remainingSeconds.toString()
    }

    /**
     * Reached both when the countdown ends and when the premium check times out.
     */
    private fun onTimerCompleted() {
        // Hide countdown UI and show loading state
        binding.let {
            it.progressCircle.setVisible(false)
            it.progressCountdown.setVisible(false)
            it.progressBar.setVisible(true)
            it.title.setVisible(false)
            it.almostReady.setVisible(true)
            it.description.setVisible(false)
            it.removeAdsButton.setVisible(false)
        }

        // Show interstitial advertisement
        adService.showAd(
            activity = requireActivity(),
            trackingId = route.origin.burgerTrackingId,
            onAdLoaded = ::onAdClosed,
            onAdClosed = ::onAdClosed
        )
    }

    private fun onAdClosed() {
        // Remember when the interstitial was last displayed
        settings.lastDisplayedInterstitialTime = System.currentTimeMillis()

        // Track successful ad view
        trackInterstitialEvent()

        navigateAway()
    }

    private fun trackInterstitialEvent() {
        trackingManager.trackEvent(InterstitialEvent(route.origin))
    }

    private fun navigateAway() {
        val nextRoute = route.nextRoute
        // Continues to the route's next destination when one is given; otherwise it returns to the
        // previous screen.
        if (nextRoute != null) {
            navigator.navigate(findNavController(), nextRoute, navigator.getDestination(InterstitialAdCountdownRoute::class))
        } else {
            navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown's parent job isn't tied to the view, so it is cancelled here to stop
        // updates to a destroyed binding.
        countdownJob.cancel()
    }

    companion object
}
