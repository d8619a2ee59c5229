/*
 * Connects the app's premium-state contract to the AclBilling library. It starts billing once,
 * exposes license state as flows, and routes purchase, upsell, subscription and campaign screens.
 * init() must run before anything else. It registers this object as the billing callback, which is
 * how onPurchaseCompleted gets called back. getLicenseInfoFlow is the single source read
 * synchronously by isTrialActive, and through it by tracking, deep-link handling and offer
 * selection. Every feature purchase entry point funnels into openPurchaseScreen, which merges the
 * native-screen flags and turns the success redirection into intents.
 */
package com.avast.android.cleaner.subscription.premiumService

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.cleaner.account.MyApiConfigProvider
import com.avast.android.cleaner.activity.UpsellFallbackActivity
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.firstrun.wizard.WizardUtil
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.firstrun.AclCommonOnboardingConfig
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.service.EulaAndAdConsentNotificationService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.PremiumFeaturesProvider
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.burger.AppBurgerConfigProvider
import com.avast.android.cleaner.tracking.events.PremiumStateChangedEvent
import com.avast.android.cleaner.tracking.firebase.FirebaseManager
import com.avast.android.cleaner.util.InstallIdentifierProvider
import com.avast.android.cleaner.util.PartnerIdProvider
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.android.cleaner.util.ShepherdHelper
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclBillingCallback
import com.avast.cleaner.billing.api.AclCampaignCategory
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclLicenseSource
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.AclThemesProvider
import com.avast.cleaner.billing.api.MySubscriptionScreenOrigin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.utils.DebugUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Only one instance exists per app scope, so the initialized flag, the pending-redirect flag and
 * the lazily built license flow are shared by every caller.
 */
@SingleIn(AppScope::class)
@Inject
class RealPremiumService(
    private val application: Application,
    override val context: Context,
    override val settings: AppSettingsService,
    private val installIdentifierProvider: InstallIdentifierProvider,
    override val gdprService: GdprService,
    override val eulaAndAdConsentNotificationService: EulaAndAdConsentNotificationService,
    private val aclBilling: AclBilling,
    private val myApiConfigProvider: MyApiConfigProvider,
    private val appBurgerConfigProvider: AppBurgerConfigProvider,
    private val shepherdHelper: ShepherdHelper,
    private val wizardUtil: WizardUtil,
    private val proForFreeUtil: ProForFreeUtil,
    private val trackingManager: TrackingManager,
    private val firebaseManager: FirebaseManager,
    private val onboardingSettings: OnboardingSettings,
    private val onboardingConfig: Lazy<AclCommonOnboardingConfig>,
) : BasePremiumService(), AclBillingCallback {

    /**
     * Set only by init() after billing initialization returns. It guards against repeated setup
     * and makes isTrialActive report non-premium (outside debug logging) until then.
     */
    private var initialized = false

    /**
     * Volatile so a change made on one thread is visible to processRedirectAfterPurchase running
     * on another; that method checks it and then clears it.
     */
    @Volatile
    private var redirectPending = false

    /**
     * Contains purchase origins for which we never want to show the exit overlay.
     */
    private val exitOverlayOrigins: Set<AclPurchaseOrigin> = emptySet()

    /**
     * Lazy, so the billing license observation is only wired up on the first read of
     * licenseStateFlow; the default lazy mode creates the flow exactly once even under concurrent
     * first reads.
     */
    private val premiumStateFlowLazy = lazy { createPremiumStateFlow() }

    /**
     * SharingStarted.Eagerly starts collecting in AppCoroutineScope at once and keeps collecting
     * with or without subscribers; readers see the empty list until billing emits its first value.
     */
    private fun createPremiumStateFlow() = aclBilling.observeLicense()
        .stateIn(
            scope = AppCoroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(),
        )

    override val licenseStateFlow
        get() = premiumStateFlowLazy.value

    override fun refreshLicense() {
        aclBilling.release()
    }

    override val activeSkus: Set<String>
        get() = aclBilling.productSkus

    /**
     * The base-class check runs first, so the suspending campaign load is skipped entirely when
     * the base rules already say no; otherwise the answer is whether the APP_OPEN_INTERSTITIAL
     * campaign loaded.
     */
    override suspend fun shouldShowAppOpenInterstitial(): Boolean {
        if (!super.shouldShowAppOpenInterstitial()) return false
        val isCampaignReady = aclBilling.loadCampaign(AclCampaignCategory.APP_OPEN_INTERSTITIAL)
        DebugLog.debug("PremiumService.shouldShowAppOpenInterstitial() - campaign screen ready: $isCampaignReady")

        return isCampaignReady
    }

    override suspend fun openSleepModePurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        forceNative: Boolean,
    ) {
        // The remote flag and the caller's forceNative are ORed here, and openPurchaseScreen ORs
        // in the global force-native flag too, so any one of the three being true opens the native
        // screen; e.g. false, false, true still gives native.
        val nativeScreen = shepherdHelper.isSleepModeFeatureScreenForceNative()
        openPurchaseScreen(
            context = context,
            type = AclPurchaseScreenType.FEATURE_SLEEP_MODE,
            nativeScreen = nativeScreen || forceNative,
            origin = origin,
            redirection = redirection,
        )
    }

    override suspend fun openBrowserCleanerPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        forceNative: Boolean,
    ) {
        // Same three-way OR as the sleep-mode opener, using the browser-cleaner flag.
        val nativeScreen = shepherdHelper.isBrowserCleanerFeatureScreenForceNative()
        openPurchaseScreen(
            context = context,
            type = AclPurchaseScreenType.FEATURE_BROWSER_CLEANER,
            nativeScreen = nativeScreen || forceNative,
            origin = origin,
            redirection = redirection,
        )
    }

    override suspend fun openDeepCleanPurchaseScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
        forceNative: Boolean,
    ) {
        // Same three-way OR as the other feature openers, using the deep-clean flag.
        val nativeScreen = shepherdHelper.isDeepCleanForceNative()
        openPurchaseScreen(
            context = context,
            type = AclPurchaseScreenType.FEATURE_DEEP_CLEAN,
            origin = origin,
            nativeScreen = nativeScreen || forceNative,
            redirection = redirection,
        )
    }

    /**
     * Any valid license after init counts as premium. Otherwise the result is true only when debug
     * and logging are both on, e.g. before init in a release build it is false.
     */
    override fun isTrialActive(): Boolean {
        if (!initialized || !licenseInfoFlow.value.isValid) {
            // Return true in the debug mode even if the user is not premium
            return DebugUtil.isDebugLazy() && DebugUtil.verbose
        }

        return true
    }

    /**
     * Opens billing's purchase route inside MainActivity, added on top of the existing back stack.
     */
    override fun openManageSubscriptions(context: Context) {
        MainActivity.navigateToRoute(
            context = context,
            route = aclBilling.purchaseRoute,
            backstackBehavior = BackstackBehavior.AddToBackstack(),
        )
    }

    /**
     * Calling this again after success only logs and returns. Because the flag is set after
     * initialize returns, an exception from initialize leaves it false, so a later call tries
     * again.
     */
    override fun init() {
        DebugLog.debug("PremiumService.init()")

        if (initialized) {
            return
        }

        // Passing this as callback is what lets billing call onPurchaseCompleted. The account UUID
        // lambda stores the value both in settings and in the burger config. The licence agreement
        // accepted on the onboarding is the app's EULA: its acceptance sets the EULA flag, forces a
        // burger config change (whose silent mode reads that flag) and runs the post-EULA start.
        aclBilling.initialize(
            application = application,
            callback = this,
            installIdentifier = installIdentifierProvider.getInstallUuid(),
            apiConfig = myApiConfigProvider.getApiConfig(),
            isTestMode = Flavor.isInternal,
            setAccountUuid = {
                settings.accountUuid = it
                appBurgerConfigProvider.setUuid(it)
            },
            getPartnerId = { PartnerIdProvider.getPartnerId() },
            subscriptionNotificationChannelId = { NotificationChannelModel.DISCOUNTS.channelId },
            notificationSmallIcon = com.avast.android.cleaner.R.drawable.ic_notification_small,
            showExitOverlay = this::shouldShowExitOverlay,
            themesProvider = object : AclThemesProvider {},
            customFeaturesProvider = PremiumFeaturesProvider,
            burgerConfigProvider = appBurgerConfigProvider,
            onEulaAccepted = {
                DebugLog.debug("PremiumService.init() - EULA accepted callback received")
                runBlocking { onboardingSettings.eulaAccepted.set(true) }
                appBurgerConfigProvider.enforceChange()
                AppCoroutineScope.launch { onboardingConfig.value.onEulaAccepted() }
            },
        )
        initialized = true
    }

    /**
     * Billing passes the origin's tracking name as a string. With exitOverlayOrigins empty, none{}
     * is true for every origin, so the overlay is always allowed; adding an origin whose
     * trackingName matches would suppress it.
     */
    private fun shouldShowExitOverlay(origin: String): Boolean {
        val shouldShowExitOverlay = exitOverlayOrigins.none { it.trackingName == origin }

        DebugLog.debug("PremiumService.shouldShowExitOverlay() - origin $origin - returns $shouldShowExitOverlay")
        return shouldShowExitOverlay
    }

    override fun showPurchaseDialog(activity: Activity) {
        aclBilling.openLicenseScreen(activity)
    }

    override fun openCampaignScreen(
        context: Context,
        campaignScreenParameters: CampaignScreenParameters,
        fromCpi: Boolean,
    ) {
        // The campaign parameters are logged under the openExitOverlay label before billing opens
        // the overlay with the same arguments.
        DebugUtil.logBundle(
            "PremiumService.openExitOverlay()",
            bundleOf("campaignScreenParameters" to campaignScreenParameters),
        )
        aclBilling.openExitOverlay(context, campaignScreenParameters, fromCpi)
    }

    /**
     * Read from billing on every access; nothing is cached here.
     */
    override val purchasedProducts: Set<String>
        get() = aclBilling.productIds

    /**
     * Returns billing's own state flow, not licenseStateFlow; callers here read its current value
     * synchronously.
     */
    override val licenseInfoFlow: StateFlow<AclLicenseInfo>
        get() = aclBilling.licenseState

    override fun openMySubscriptionScreen(context: Context, origin: MySubscriptionScreenOrigin) {
        MainActivity.navigateToRoute(
            context = context,
            route = aclBilling.getMySubscriptionRoute(origin),
            backstackBehavior = BackstackBehavior.AddToBackstack(),
        )
    }

    /**
     * Called by billing through the callback registered in init(). It uses the injected context,
     * not an activity, and RecreateWith.Dashboard rebuilds the stack so My Subscription sits above
     * the dashboard.
     */
    override fun onPurchaseCompleted() {
        MainActivity.navigateToRoute(
            context = context,
            route = aclBilling.getMySubscriptionRoute(MySubscriptionScreenOrigin.PURCHASE_SCREEN),
            backstackBehavior = BackstackBehavior.RecreateWith.Dashboard,
        )
    }

    override fun tryRestoreLicense(
        licenseSource: AclLicenseSource,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        aclBilling.startLicenseCheck(licenseSource, onSuccess, onFailure)
    }

    /**
     * Both the single-feature openers and the upsell path end here, so this is the only place the
     * global force-native flag is applied.
     */
    override suspend fun openPurchaseScreen(
        context: Context,
        type: AclPurchaseScreenType,
        nativeScreen: Boolean,
        origin: AclPurchaseOrigin,
        redirection: PurchaseSuccessRedirection,
        bundle: Bundle?,
    ) {
        DebugLog.debug("PremiumService.openPurchaseScreen() purchaseOrigin: ${origin.trackingName}")
        // The redirection becomes a one-element intent list that billing uses once the purchase
        // succeeds.
        aclBilling.openPurchaseScreen(
            context,
            type,
            nativeScreen = nativeScreen || shepherdHelper.isForceNative(),
            origin,
            redirects = wrapRedirection(context, redirection),
            bundle,
        )
    }

    /**
     * Premium users get the stack recreated from the start screen; everyone else gets the back
     * stack cleared before the deep link opens.
     */
    override fun handleDeepLink(uri: Uri) {
        val backstackBehavior = if (isTrialActive()) {
            BackstackBehavior.RecreateWith.Start
        } else {
            BackstackBehavior.ClearBackstack()
        }

        val intent = MainActivity.createDeeplinkIntent(context, uri, backstackBehavior)
        context.startActivity(intent)
    }

    /**
     * Acts only while a redirect is pending. It opens My Subscription only for a bundle product
     * when the wizard is not due, and clears the flag in every case, so each pending redirect is
     * handled at most once.
     */
    override fun processRedirectAfterPurchase() {
        if (redirectPending) {
            if (productType.isBundle && !wizardUtil.shouldShowWizard()) {
                // Launched in the app-wide scope on Dispatchers.Default, so the navigation is not
                // tied to the caller's lifecycle.
                AppCoroutineScope.launch(Dispatchers.Default) {
                    MainActivity.navigateToRoute(
                        context = context,
                        route = aclBilling.getMySubscriptionRoute(MySubscriptionScreenOrigin.PURCHASE_SCREEN),
                        backstackBehavior = BackstackBehavior.AddToBackstack(),
                    )
                }
            }

            redirectPending = false
        }
    }

    override suspend fun purchaseFromActivity(activity: Activity, origin: AclPurchaseOrigin) {
        // Debug builds skip the direct purchase and show the purchase screen with default
        // arguments instead.
        if (DebugUtil.isDebugLazy()) {
            openPurchaseScreen(context = activity, origin = origin)
            return
        }

        // The offer is chosen from the current paid period: MONTHLY maps to the monthly offer
        // string, and any other period maps to the non-monthly one.
        val period = licenseInfoFlow.value.paidPeriod
        val offerId = if (period == AclLicenseInfo.PaidPeriod.MONTHLY) {
            context.getString(com.avast.android.cleaner.R.string.offer_id_monthly)
        } else {
            context.getString(com.avast.android.cleaner.R.string.offer_id_non_monthly)
        }

        aclBilling.launchPurchase(activity, origin, offerId = offerId)
    }

    /**
     * The same status string goes under the "pro_status" key to both Firebase analytics and
     * Crashlytics.
     */
    override fun reportStatusToAnalytics() {
        val status = trackingStatus
        DebugLog.debug("PremiumService.reportStatusToAnalytics() - status: $status")
        firebaseManager.setFirebaseUserProperty("pro_status", status)
        firebaseManager.setCrashlyticsUserProperty("pro_status", status)
    }

    private val trackingStatus: String
        get() {
            // Order matters: a user who is both premium and pro-for-free eligible reports "pro",
            // because isTrialActive is checked first.
            return when {
                isTrialActive() -> "pro"
                proForFreeUtil.isEligible() -> "pro_for_free_2"
                else -> "free"
            }
        }

    override fun trackPremiumState() {
        // The event carries whatever isTrialActive returns at this moment, so before init it
        // reports non-premium outside debug logging.
        trackingManager.trackEvent(PremiumStateChangedEvent(isTrialActive()))
    }

    override suspend fun openUpsellScreen(
        context: Context,
        redirection: PurchaseSuccessRedirection,
        origin: AclPurchaseOrigin,
    ) {
        // If the UPSELL campaign did not load, a fallback activity opens instead of the billing
        // screen, and origin and redirection are dropped.
        if (!upsellScreenReady()) {
            UpsellFallbackActivity.start(context)
        } else {
            openPurchaseScreen(
                context = context,
                type = AclPurchaseScreenType.UPSELL,
                origin = origin,
                redirection = redirection,
            )
        }
    }

    /**
     * Suspends until billing reports whether the UPSELL campaign content is available.
     */
    private suspend fun upsellScreenReady(): Boolean {
        val isCampaignReady = aclBilling.loadCampaign(AclCampaignCategory.UPSELL)
        DebugLog.debug("PremiumService.upsellScreenReady() - campaign screen ready: $isCampaignReady")

        return isCampaignReady
    }

    override suspend fun navigateToPurchaseScreen(controller: NavController, options: NavOptions) {
        aclBilling.navigateToPurchaseScreen(controller, options)
    }

    /**
     * Wraps the single success redirection as the one intent billing will launch after a completed
     * purchase.
     */
    private fun wrapRedirection(
        context: Context,
        redirection: PurchaseSuccessRedirection,
    ) = listOfNotNull(
        redirection.createIntent(context),
    )
}
