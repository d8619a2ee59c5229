/*
 * Supplies the app's side of a shared onboarding flow: it starts the entry screen, decides whether
 * onboarding should run, maps screen names to routes and builds the completion route. It also
 * waits for an app-open ad to preload against a remotely configured timeout, then picks how the
 * splash animation ends based on how long that wait took. A private coroutine extension runs the
 * post-EULA work at the same time on the default dispatcher and joins all of it before returning.
 * The class is bound as one app-scoped instance, so every caller shares it.
 */
package com.avast.android.cleaner.firstrun

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.advertisement.appOpen.AppOpenAdService
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.onboarding.config.CommonOnboardingConfig
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.promo.LicenseActivationRoute
import com.avast.android.cleaner.service.EulaAndAdConsentNotificationService
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.service.ShepherdService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.ShepherdHelper

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import eu.inmite.android.fw.DebugLog

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

@Inject
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class AclCommonOnboardingConfig(
    private val initializationManager: PostEulaInitializationManager,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val shepherdService: ShepherdService,
    private val appInfo: AppInfo,
    private val shepherdHelper: ShepherdHelper,
    private val premiumService: PremiumService,
    private val appOpenAdService: AppOpenAdService,
    private val settings: AppSettingsService,
    private val onboardingSettings: OnboardingSettings,
    private val eulaAndAdConsentNotificationService: EulaAndAdConsentNotificationService,
) : CommonOnboardingConfig {

    companion object {}

    override fun initialize(
        context: Context,
        arguments: Bundle?,
    ) {
        StartActivity.start(context, arguments)
    }

    /**
     * Returns true when onboarding should be shown. An active trial always gives false; otherwise
     * the result is true only until the onboarding story is marked completed.
     */
    override suspend fun fetchSettings(): Boolean {
        return when {
            premiumService.isTrialActive() -> false
            else -> !onboardingSettings.onboardingStoryCompleted.value
        }
    }

    /**
     * Only "license-code" has a route here; any other name, including null, yields null.
     */
    override fun getRouteForScreen(screen: String?): Route? {
        return when (screen) {
            "license-code" -> LicenseActivationRoute
            else -> null
        }
    }

    /**
     * The route of the onboarding's end, which also marks the onboarding finished: the scheduled
     * notifications wait for it.
     */
    override fun getRoute(
        passthroughArgs: Bundle,
        showOnboardingPurchaseScreen: Boolean,
    ): Route {
        settings.setOnboardingFinished(true)
        return OnboardingCompletionRoute(
            passthroughArgs = passthroughArgs,
            showOnboardingPurchaseScreen = showOnboardingPurchaseScreen,
        )
    }

    /**
     * Returns at once, with no callbacks, if the ad service reports that no preload started.
     * Otherwise onAdShown runs before the wait, and exactly one of the two animation callbacks
     * runs in finally, whether the ad loaded or the wait timed out.
     */
    suspend fun preloadAppOpenAds(
        activity: Activity,
        onAdShown: () -> Unit,
        onFadeAnimation: () -> Unit,
        onAnimationAnimationEnded: () -> Unit,
    ) {
        val start = System.currentTimeMillis()

        // The ad service's callback completes this latch. A second completion of a
        // CompletableDeferred is ignored, so repeated callbacks do no harm.
        val latch = CompletableDeferred<Unit>()
        val preloadStarted =
            appOpenAdService.preloadAdIfNeeded(activity) { latch.complete(Unit) }

        if (!preloadStarted) return

        onAdShown()

        try {
            val timeoutMillis = shepherdHelper.getAppOpenAdLoadTimeMs()
            DebugLog.debug("AppOpenAds - starting to wait for ad: $timeoutMillis ms")
            withTimeout(timeoutMillis) {
                latch.await()
            }
        } catch (e: TimeoutCancellationException) {
            // The timeout is caught so the caller carries on without the ad. Other cancellations
            // still run finally and then propagate.
            DebugLog.debug("AppOpenAds - ad did not load in time")
        } finally {
            DebugLog.debug("AppOpenAds - waiting for ad ended in ${System.currentTimeMillis() - start} ms")
            // The elapsed time includes the preload call itself. For example, 2500 ms cuts the
            // animation short with the fade, while 1200 ms waits for the current iteration to end.
            // Exactly 2000 ms takes the else branch.
            if (System.currentTimeMillis() - start > 2000L) {
                DebugLog.debug("AppOpenAds - interrupting animation immediately")
                onFadeAnimation()
            } else {
                DebugLog.debug("AppOpenAds - waiting for animation iteration to finish")
                onAnimationAnimationEnded()
            }
        }
    }

    /**
     * Billing's premium service calls this once the licence agreement on the onboarding, the app's
     * EULA, is accepted.
     */
    suspend fun onEulaAccepted() = coroutineScope { initializeAfterEulaAccepted() }

    /**
     * All four jobs start before any join. The Shepherd and Firebase waits are each capped at
     * 10000 ms by withTimeoutOrNull, so a missing first emission ends that job quietly. The
     * notification and library jobs have no cap.
     */
    private suspend fun CoroutineScope.initializeAfterEulaAccepted() {
        DebugLog.debug("AclOnboardingModuleConfig.initializeAfterEulaAccepted() - Started")

        val notificationsJob =
            launch(Dispatchers.Default) {
                eulaAndAdConsentNotificationService.cancelNotification()
                eulaAndAdConsentNotificationService.scheduleAdConsentNotificationAsync()
                DebugLog.debug("AclOnboardingModuleConfig.initializeAfterEulaAccepted() - Notifications scheduling done")
            }

        val shepherdJob =
            launch(Dispatchers.Default) {
                withTimeoutOrNull(10000) {
                    shepherdService.configChanges.first()
                    DebugLog.debug("AclOnboardingModuleConfig.initializeAfterEulaAccepted() - Shepherd done")
                }
            }

        val firebaseJob =
            launch(Dispatchers.Default) {
                withTimeoutOrNull(10000) {
                    firebaseRemoteConfigService.changes.first()
                    DebugLog.debug("AclOnboardingModuleConfig.initializeAfterEulaAccepted() - Firebase Remote Config done")
                }
            }

        val initializationJob =
            launch(Dispatchers.Default) {
                initializationManager.initializeAfterEulaAccepted()
                DebugLog.debug("AclOnboardingModuleConfig.initializeAfterEulaAccepted() - Libraries init done")
            }

        DebugLog.debug("AclOnboardingModuleConfig.initializeAfterEulaAccepted() - Waiting for all tasks to complete")

        // The jobs already run in parallel, so these sequential joins wait about as long as the
        // slowest job, not the sum of all four.
        notificationsJob.join()
        shepherdJob.join()
        firebaseJob.join()
        initializationJob.join()

        DebugLog.debug("AclOnboardingModuleConfig.initializeAfterEulaAccepted() - All done")
    }
}
