/*
 * Acts as the process-wide activity lifecycle hook that gates each non-routing screen behind EULA,
 * prohibited-country, GDPR and license checks, redirecting to StartActivity or
 * MainActivityNavigator targets when a check fails. Ordinary activities are checked as their own
 * ScreenRequirements in onActivityCreated and onActivityResumed. MainActivity is instead checked
 * per fragment through a FragmentLifecycleCallbacks registered on its fragment manager. Each check
 * returns false after redirecting, and callers stop at the first false, so the order is always
 * EULA, shepherd, GDPR, then the privacy-policy dialog. The class also toggles connectivity
 * monitoring, tracks screen views, preloads interstitial ads and runs AppInit once.
 */
package com.avast.android.cleaner.activity

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.R
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdService
import com.avast.android.cleaner.core.AppInit
import com.avast.android.cleaner.core.ConnectivityChangeService
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.firstRun.WithFirstRunArgument
import com.avast.android.cleaner.firstrun.ProhibitedCountryRoute
import com.avast.android.cleaner.flavors.FlavorCommon
import com.avast.android.cleaner.fragment.FadeTransitionFragmentLifecycleCallbacks
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.gdpr.PrivacyPolicyUpdateHelper
import com.avast.android.cleaner.inappupdates.InAppUpdateSupport
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.notifications.routing.NotificationRoutingActivity
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.base.screenView
import com.avast.android.cleaner.tracking.events.InteractiveModeStartedEvent
import com.avast.android.cleaner.ui.ThemeProvider
import com.avast.android.cleaner.util.AbstractActivityLifecycleCallbacks
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.android.cleanercore2.forcestop.AutomaticForceStopActivity
import com.avast.android.feedback.ui.ErrorLogReportActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch

/**
 * A single instance per AppScope serves every activity, so appInitCalled is shared across all of
 * them.
 */
@Inject
@SingleIn(AppScope::class)
class AppActivityLifecycleCallbacks(
    private val interstitialAdService: InterstitialAdService,
    private val connectivityChangeService: ConnectivityChangeService,
    private val settings: AppSettingsService,
    private val privacyPolicyUpdateHelper: PrivacyPolicyUpdateHelper,
    private val shepherdHelper: ShepherdHelper,
    private val inAppUpdateSupport: InAppUpdateSupport,
    private val themeProvider: ThemeProvider,
    private val onboardingSettings: OnboardingSettings,
    private val permissionManager: PermissionManager,
    private val storagePermissionFlow: StoragePermissionFlow,
    private val premiumService: PremiumService,
    private val trackingManager: TrackingManager
) : AbstractActivityLifecycleCallbacks() {

    /**
     * Set before AppInit.onActivityDisplay runs and never reset, so that call is made at most once
     * per instance, even if it throws.
     */
    private var appInitCalled = false

    /**
     * Reads the Route stored under the "route" key of the fragment's arguments.
     */
    private fun Fragment.getRoute() = arguments.getParcelableCompat("route", Route::class.java)

    /**
     * Returns true if the intent extra is set, or if the screen is a Fragment whose route
     * implements WithFirstRunArgument with isLaunchedFromWizard true. Non-fragment screens and
     * routes of other types count as false.
     */
    private fun Activity.isLaunchedFromWizard(screen: ScreenRequirements?): Boolean {
        val isLaunchedFromWizardViaIntent = intent.getBooleanExtra("ARG_IS_LAUNCHED_FROM_WIZARD", false)
        val isLaunchedFromWizardViaRoute =
            (screen as? Fragment)?.getRoute()?.let { it as? WithFirstRunArgument }?.isLaunchedFromWizard ?: false
        return isLaunchedFromWizardViaIntent || isLaunchedFromWizardViaRoute
    }

    private fun Activity.openPermissionScreenIfNeeded(screen: ScreenRequirements? = null) {
        // Does nothing unless some ScreenRequirements is available and the activity is an
        // AppCompatActivity, since the work needs its lifecycleScope.
        val screenRequirements = screen ?: (this as? ScreenRequirements) ?: return
        val activity = this as? AppCompatActivity ?: return

        activity.lifecycleScope.launch {
            // Fullscreen screens and screens with a hidden status bar never trigger the storage
            // redirect.
            if (screenRequirements.isFullscreen || !screenRequirements.isStatusBarVisible) return@launch

            val isStorageAccessGranted = permissionManager.isGranted(storagePermissionFlow)
            if (!isStorageAccessGranted) {
                DebugLog.d("AppActivityLifecycleCallbacks.onActivityResumed() - redirect to dashboard because of storage permission not granted $screenRequirements")
                MainActivityNavigator.openDashboard(activity)
            }
        }
    }

    private fun Activity.preloadAds() {
        // Activities started before library initialization get no ad preload. Preloading is only
        // retried on a later onActivityStarted.
        if (!ProjectApp.instance.isLibrariesInitialized) {
            return
        }
        DebugLog.v("AppActivityLifecycleCallbacks.preloadAds()")
        interstitialAdService.preloadAdIfNeeded(this@preloadAds)
    }

    private fun applyTheme(activity: AppCompatActivity) {
        // The override colour theme is set first, so the provider's theme and the error-log style
        // are layered on top of it.
        themeProvider.overrideColor?.let {
            activity.setTheme(it)
        }
        themeProvider.applyTheme(activity.theme)

        if (activity is ErrorLogReportActivity) {
            // force=true makes the error-log style's attributes win over those already applied.
            activity.theme.applyStyle(R.style.ErrorLogReportTheme, true)
        }
    }

    /**
     * Routing activities bypass every callback in this class, so they are never gated or
     * redirected.
     */
    private fun Activity.isRoutingActivity() = this is StartActivity ||
        this is NotificationRoutingActivity ||
        this is PlayCoreDialogWrapperActivity

    private fun Activity.validateLicense(screen: ScreenRequirements? = null): Boolean {
        // Only default branding enforces the license; every other flavor always passes.
        if (!FlavorCommon.isDefaultBranding()) return true

        val screenRequirements = screen ?: (this as? ScreenRequirements) ?: return true

        // Example: a non-fullscreen screen with bottom navigation and no active trial opens the
        // paywall and returns false. The current activity is not finished.
        if (!screenRequirements.isFullscreen &&
            !premiumService.isTrialActive() &&
            screenRequirements.isBottomNavVisible
        ) {
            DebugLog.d("AppActivityLifecycleCallbacks.validateLicense() - redirect to paywall because of missing license $screenRequirements")
            MainActivityNavigator.openPaywall(this@validateLicense)
            return false
        }

        return true
    }

    private fun Activity.isPreloadableActivity(): Boolean {
        return this is BaseActivity && this !is AutomaticForceStopActivity
    }

    private fun Activity.checkShepherdRedirect(screen: ScreenRequirements? = null): Boolean {
        val screenRequirements = screen ?: (this as? ScreenRequirements) ?: return true

        // Only non-fullscreen screens with back navigation enabled are redirected when the country
        // is prohibited. The activity is not finished.
        if (!screenRequirements.isFullscreen && screenRequirements.isBackEnabled && shepherdHelper.isProhibitedCountry()) {
            MainActivityNavigator.openStart(this@checkShepherdRedirect)
            return false
        }
        return true
    }

    private fun Activity.handlePrivacyPolicyUpdate() {
        // The dialog needs a FragmentActivity, so other activities never show it even when
        // canShowDialog() is true.
        if (this is FragmentActivity && privacyPolicyUpdateHelper.canShowDialog()) {
            privacyPolicyUpdateHelper.showPolicyDialog(this)
        }
    }

    private fun Activity.checkEulaAccepted(screen: ScreenRequirements? = null): Boolean {
        val isEulaAccepted = onboardingSettings.eulaAccepted.value
        // With no ScreenRequirements, the check passes, as the other checks do, so the caller's
        // remaining setup still runs.
        val screenRequirements = screen ?: (this as? ScreenRequirements) ?: return true

        if (!screenRequirements.isFullscreen && screenRequirements.isEulaRequired && !isEulaAccepted) {
            DebugLog.d(
                "AppActivityLifecycleCallbacks.onActivityCreated()" +
                    " - redirect to EULA because it was not accepted yet $screenRequirements"
            )

            StartActivity.start(this@checkEulaAccepted)

            // Finishing removes the gated screen, so the back button from StartActivity cannot
            // return to it.
            finish()
            return false
        }

        return true
    }

    private fun Activity.checkGdprConsent(
        screen: ScreenRequirements? = null
    ): Boolean {
        val screenRequirements = screen ?: (this as? ScreenRequirements) ?: return true

        // Only non-fullscreen screens with a visible toolbar need consent, and the wizard launch
        // path is exempt so first-run flows can reach them.
        if (!screenRequirements.isFullscreen &&
            screenRequirements.isToolbarVisible &&
            !settings.alwaysAllowed() &&
            !isLaunchedFromWizard(screen)
        ) {
            DebugLog.d("AppActivityLifecycleCallbacks.onActivityCreated() - redirect to dashboard because GDPR consent not granted $screenRequirements")
            StartActivity.start(this@checkGdprConsent)
            finish()
            return false
        }
        return true
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        DebugLog.d("AppActivityLifecycleCallbacks.onActivityCreated() - $activity")

        // Routing activities only dispatch elsewhere, so gating them would redirect in a loop.
        if (activity.isRoutingActivity()) return

        // MainActivity is checked per fragment instead
        if (activity !is MainActivity) {
            // eula
            if (!activity.checkEulaAccepted()) return
            // The shepherd check runs only after the EULA passes, so a prohibited country is never
            // detected before acceptance.
            if (!activity.checkShepherdRedirect()) return
            // gdpr consent
            if (!activity.checkGdprConsent()) return

            // Reached only when all three gates passed, so the policy dialog never appears over a
            // screen being redirected away.
            activity.handlePrivacyPolicyUpdate()
        }

        if (activity is FragmentActivity) {
            // recursive=true also observes child fragments nested inside other fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                FadeTransitionFragmentLifecycleCallbacks(),
                true
            )
            // The anonymous callbacks capture this activity, so each fragment check redirects from
            // it.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {

                    override fun onFragmentCreated(
                        fm: FragmentManager,
                        fragment: Fragment,
                        savedInstanceState: Bundle?
                    ) {
                        // Registered for every FragmentActivity, but gating applies only to
                        // MainActivity's fragments. Screen-view tracking in onFragmentResumed
                        // still applies to all.
                        if (activity !is MainActivity) return

                        if (fragment is ScreenRequirements) {
                            // the prohibited country screen bypasses the EULA / GDPR check
                            if (fragment.getRoute() is ProhibitedCountryRoute) {
                                return
                            }

                            // eula
                            if (!activity.checkEulaAccepted(fragment)) return
                            // Mirrors the activity-level order, with the fragment's requirements
                            // in place of the activity's.
                            if (!activity.checkShepherdRedirect(fragment)) return
                            // gdpr consent
                            if (!activity.checkGdprConsent(fragment)) return
                        }
                        // EULA / GDPR check must be passed before the privacy policy update check
                        activity.handlePrivacyPolicyUpdate()
                    }

                    override fun onFragmentResumed(
                        fm: FragmentManager,
                        fragment: Fragment
                    ) {
                        // send screenView for a tracked fragment
                        if (fragment is TrackedFragment) {
                            val trackedScreen = fragment.trackedScreen.screenName
                            // An empty screen name marks a fragment that is not tracked, so no
                            // event is sent.
                            if (trackedScreen.isNotEmpty()) {
                                DebugLog.d("AppActivityLifecycleCallbacks.onActivityResumed() - tracked fragment, trackedScreen: $trackedScreen")
                                trackingManager.trackEvent(screenView(trackedScreen))
                            }
                        }

                        // License and permission checks for MainActivity happen on each fragment
                        // resume, because the activity-level ones skip MainActivity.
                        if (activity is MainActivity && fragment is ScreenRequirements) {
                            // check license
                            if (activity.validateLicense(fragment)) {
                                // The permission redirect runs only after the license check
                                // passes, so the paywall redirect takes precedence.
                                activity.openPermissionScreenIfNeeded(fragment)
                            }
                        }
                    }
                },
                true
            )
        }

        if (activity is AppCompatActivity) {
            // Runs for every AppCompatActivity, including ones that failed the gates above,
            // because a failed gate only returns from the branches before it.
            inAppUpdateSupport.checkForForceUpdate(activity)
        }

        if (!appInitCalled && activity is LifecycleOwner) {
            // AppInit waits for EULA acceptance. An activity created before acceptance leaves the
            // flag false, so a later activity can still trigger it.
            if (onboardingSettings.eulaAccepted.value) {
                appInitCalled = true
                // A failure is logged and swallowed so activity creation continues. Because the
                // flag is already set, it is not retried.
                runCatching {
                    AppInit.onActivityDisplay(activity.lifecycleScope)
                }.onFailure {
                    DebugLog.w("AppInit.onActivityDisplay() failed", it)
                }
            }
        }

        if (activity is ErrorLogReportActivity) {
            // The error-log activity is the only one themed here.
            applyTheme(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity.isRoutingActivity()) return

        // Monitoring is disabled on every non-routing pause and re-enabled in onActivityResumed,
        // so it is on only while a non-routing screen is resumed past its license check.
        connectivityChangeService.enable(false)
        // Applies the app's enter and exit animations to the transition that caused this pause.
        activity.overridePendingTransition(
            com.avast.android.cleaner.ui.R.anim.activity_enter,
            com.avast.android.cleaner.ui.R.anim.activity_exit
        )
    }

    override fun onActivityResumed(activity: Activity) {
        DebugLog.d("AppActivityLifecycleCallbacks.onActivityResumed() - $activity")

        if (activity.isRoutingActivity()) return

        val isMainActivity = activity is MainActivity
        // check license
        if (!isMainActivity && !activity.validateLicense()) {
            return
        }

        connectivityChangeService.enable(true)

        if (onboardingSettings.eulaAccepted.value) {
            // Tracking errors are logged and swallowed so they cannot break activity resume.
            try {
                trackingManager.trackEvent(InteractiveModeStartedEvent())
            } catch (e: Exception) {
                DebugLog.w("AppActivityLifecycleCallbacks.onActivityResumed() - burger open app event tracking failed", e)
            }
        }

        // send screenView for a tracked activity
        if (activity is BaseActivity) {
            val trackedScreen = activity.trackedScreen.screenName
            // As with fragments, an empty screen name means the activity is not tracked.
            if (trackedScreen.isNotEmpty()) {
                DebugLog.d("AppActivityLifecycleCallbacks.onActivityResumed() - tracked activity, trackedScreen: $trackedScreen")
                trackingManager.trackEvent(screenView(trackedScreen))
            }
        }

        if (!isMainActivity) {
            // MainActivity runs this per fragment in onFragmentResumed instead.
            activity.openPermissionScreenIfNeeded()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity.isRoutingActivity()) return

        DebugLog.d("AppActivityLifecycleCallbacks.onActivityStarted() - ${AppActivityLifecycleCallbacks::class.java.simpleName}")

        // preload ads
        if (activity.isPreloadableActivity()) {
            activity.preloadAds()
        }
    }
}
