/*
 * Connects the app's billing interface to the licensing, campaigns, account, analytics and
 * messaging SDKs, and builds the deep links used to show purchase and onboarding screens. The
 * caller must run init once before anything else: it sets up the SDKs in a fixed order, then
 * collects the license flow for as long as the app runs. Each emitted license rewrites the
 * telemetry parameters, becomes the shared license-info state (a change is passed to init's
 * callback) and reports a premium or no-license status to campaigns. Premium checks throughout
 * read the current value of that state flow, which starts empty.
 * Navigation methods turn deep-link destinations into URIs and hand them to a NavController or to
 * handlers from the billing config.
 */
package com.avast.cleaner.billing.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.avast.android.burger.model.ActiveLicenseV3
import com.avast.android.burger.model.GenLicenseV3
import com.avast.android.burger.model.InactiveSubscriptionReasonV3
import com.avast.android.burger.model.InactiveSubscriptionSubReasonV3
import com.avast.android.burger.model.LicenseV3
import com.avast.android.burger.model.ModeTypeV3
import com.avast.android.burger.model.PlatformStackV3
import com.avast.android.burger.util.toByteArray
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.LicensingStageProvider
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.utils.android.IntentUtils
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclBillingCallback
import com.avast.cleaner.billing.api.AclBillingConfig
import com.avast.cleaner.billing.api.AclCampaign
import com.avast.cleaner.billing.api.AclCampaignCategory
import com.avast.cleaner.billing.api.AclFeaturesProvider
import com.avast.cleaner.billing.api.AclLicenseInfo
import com.avast.cleaner.billing.api.AclLicenseSource
import com.avast.cleaner.billing.api.AclProductType
import com.avast.cleaner.billing.api.AclPurchaseOrigin
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.AclThemesProvider
import com.avast.cleaner.billing.api.BurgerParametersProvider
import com.avast.cleaner.billing.api.MySubscriptionScreenOrigin
import com.avast.cleaner.billing.common.AclCampaignReporter
import com.avast.cleaner.billing.impl.addDevice.AddDeviceRoute
import com.avast.cleaner.billing.impl.campaign.NortonCampaignsInitializer
import com.avast.cleaner.billing.impl.cobranding.CobrandingLogo
import com.avast.cleaner.billing.impl.debug.BillingDebugRoute
import com.avast.cleaner.billing.impl.mySubscription.SubscriptionRoute
import com.avast.cleaner.billing.impl.navigation.NlfDeepLinkDestination
import com.avast.mobile.my.comm.api.core.MyApiConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pritario.analytics.singular.SingularAnalytics
import com.pritario.appsdk.App
import com.pritario.appsdk.Feature
import com.pritario.appsdk.appOf
import com.pritario.license.genrepo.GenLicenseProvider
import com.pritario.license.genrepo.PlatformCallback
import com.pritario.license.genrepo.android.AndroidPlatformCallback
import com.pritario.license.provider.LicenseProvider
import com.pritario.license.provider.model.ActiveSubscriptionState
import com.pritario.license.provider.model.InactiveSubscriptionState
import com.pritario.license.provider.model.License
import com.pritario.license.provider.model.Subscription
import com.pritario.license.provider.model.SubscriptionState
import com.pritario.oxygenclient.OxygenClient
import com.evtevo.authenticator.account.AccountManager
import com.evtevo.authenticator.account.AccountManagerConfig
import com.lanretro.android.lifecycle.Lifecycle
import com.lanretro.android.machineidentifier.MachineIdentifier
import com.lanretro.propertymanager.PropertyManager
import com.lanretro.spoc.SPOC
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Bound as the AclBilling implementation with one instance per application scope, so the license
 * state and callback below are shared by every caller.
 */
@SuppressLint("StopShip")
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class AclBillingImpl(
    private val context: Context,
    private val appInfo: AppInfo,
    private val campaignsInitializer: NortonCampaignsInitializer,
    private val aclCampaignReporter: AclCampaignReporter,
    private val aclBillingConfig: AclBillingConfig,
    private val nortonConsentHelper: NortonConsentHelper,
    private val onboardingSettings: OnboardingSettings
) : AclBilling {

    /**
     * Starts as AclLicenseInfo.getEmpty() and is exposed read-only through licenseState;
     * release, openPurchaseScreen and reportLicenseChangeToCampaigns all read its
     * current value instead of waiting for a new one.
     */
    private val licenseInfoState: MutableStateFlow<AclLicenseInfo> = MutableStateFlow(AclLicenseInfo.getEmpty())
    override val licenseState: StateFlow<AclLicenseInfo>
        get() = licenseInfoState

    /**
     * Replaced by init with the callback passed there; null until init runs.
     */
    override var callback: AclBillingCallback? = null

    private val licensingFeature: Feature by lazy {
        appOf(context).features.first { it.featureId == "licensing" }
    }

    /**
     * Checks run in order, so premium wins over expiry. Example: a non-premium state whose
     * expirationTime is in the past gives REGISTERED_LICENSED_EXPIRED. A non-premium state with no
     * expiration, or an expiration of 0, falls through to UNREGISTERED_TRIAL.
     */
    override fun release() {
        campaignsInitializer.licensingStage =
            when {
                licenseState.value.isValid -> LicensingStageProvider.LicensingStage.REGISTERED_LICENSED
                isExpired(licenseState.value) -> LicensingStageProvider.LicensingStage.REGISTERED_LICENSED_EXPIRED
                else -> LicensingStageProvider.LicensingStage.UNREGISTERED_TRIAL
            }.also {
                DebugLog.d("AclBillingImpl.release() ${it.name}")
            }
    }

    override fun launchPurchase(
        activity: Activity,
        purchaseOrigin: AclPurchaseOrigin,
        sku: String
    ) {
        DebugLog.log("AclBillingImpl.launchPurchase() - SHOULD NOT BE CALLED - purchaseOrigin: $purchaseOrigin, sku: $sku")
    }

    override suspend fun navigateToPurchaseScreen(
        controller: NavController,
        options: NavOptions
    ) {
        // Onboarding always uses the default category, origin OTHER, tracking name "default" and
        // no forced native screen, so it never depends on the current license.
        val params = NlfDeepLinkDestination.Params(
            AclCampaignCategory.DEFAULT,
            OriginType.OTHER,
            "default",
            false
        )

        // toUrl receives this instance, so the destination's URL is built with this billing object
        // as input before it is parsed for the NavController.
        val url = NlfDeepLinkDestination.Onboarding(params).toUrl(this)

        controller.navigate(Uri.parse(url), options)
    }

    override fun prepare(context: Context) {
        val testDomain = aclBillingConfig.primaryKey

        IntentUtils.openUrl(context, testDomain)
    }

    /**
     * Setup order matters: properties must be loaded before the Firebase options are read from
     * them, and licensing must be registered before its license flow is requested. Calling init
     * more than once would repeat the SDK setup and start a second collector.
     */
    override fun initialize(
        application: Application,
        callback: AclBillingCallback,
        guid: String,
        myApiConfig: MyApiConfig,
        debugMode: Boolean,
        onAccountConnected: (String) -> Unit,
        partnerIdProvider: () -> String,
        campaignsNotificationChannelResolver: (String) -> String,
        iconResId: Int,
        exitOverlayResolver: (String) -> Boolean,
        themesProvider: AclThemesProvider,
        featuresProvider: AclFeaturesProvider,
        burgerParametersProvider: BurgerParametersProvider,
        onEulaAccepted: () -> Unit
    ) {
        this.callback = callback

        // Runs first because initFirebaseSpoc reads its options from PropertyManager properties.
        initPropertyManager()
        initFirebaseSpoc()
        initOxygen()
        configureAccountManager()
        initSingularAnalytics()
        // Registers the license provider; this has to happen before LicenseProvider.getInstance()
        // is used just below.
        initLicensing()

        // The same flow instance goes to the campaigns initializer and to the collector launched
        // at the end of init.
        val licensesFlow = LicenseProvider.getInstance().observeLicenses()
        campaignsInitializer.init(
            partnerIdProvider,
            guid,
            campaignsNotificationChannelResolver,
            iconResId,
            licensesFlow
        )

        // Blocks the calling thread until the app object is started and lifecycle tracking is set
        // up. Main.immediate runs inline when init is already on the main thread, so this does not
        // wait on itself there.
        runBlocking(Dispatchers.Main.immediate) {
            initApp()
            Lifecycle.init(context, appInfo.isSystemApp())
        }

        // Reads the EULA flag once. If it is not yet accepted, the consent helper is asked to
        // watch until acceptance, and onEulaAccepted is launched in the app scope instead of
        // inside this blocking call.
        runBlocking {
            if (!onboardingSettings.eulaAccepted.value) {
                nortonConsentHelper.observeUntilAccepted {
                    AppCoroutineScope.launch { onEulaAccepted() }
                }
            }
        }

        // Runs for the app's lifetime: every license emission first refreshes the telemetry
        // parameters from that license, then becomes the shared licenseState value (the callback
        // hears of a change with the old and the new value), which is then reported to campaigns.
        AppCoroutineScope.launch {
            licensesFlow.collect { license ->
                if (license != null) updateBurger(license, burgerParametersProvider)
                val oldLicenseInfo = licenseInfoState.value
                licenseInfoState.value = license?.toAclLicenseInfo() ?: AclLicenseInfo.getEmpty()
                if (licenseInfoState.value != oldLicenseInfo) callback?.onLicenseUpdated(oldLicenseInfo, licenseInfoState.value)
                reportLicenseChangeToCampaigns()
            }
        }
    }

    override fun observeLicense(): Flow<List<AclCampaign>> {
        // Each campaigns event emission becomes a fresh list of category and campaign-id pairs; an
        // empty key list gives an empty list.
        return CampaignsImpl.observeEvents().map { campaignKeys ->
            campaignKeys.map { AclCampaign(it.category, it.campaignId) }
        }
    }

    override fun openLicenseScreen(activity: Activity) {
    }

    override suspend fun openPurchaseScreen(
        context: Context,
        purchaseScreenType: AclPurchaseScreenType,
        forceNative: Boolean,
        purchaseOrigin: AclPurchaseOrigin,
        purchaseSuccessIntents: List<Intent>,
        extras: Bundle?,
        useAlternateCallback: Boolean
    ) {
        DebugLog.d(
            "AclBillingImpl.openPurchaseScreen() - purchaseScreenType: $purchaseScreenType, forceNative: $forceNative, " +
                    "purchaseOrigin: ${purchaseOrigin.trackingName}, purchaseSuccessIntents: $purchaseSuccessIntents, extras: $extras"
        )

        // The screen type supplies the campaign category, and the purchase origin's tracking name
        // is used both here and in the log above.
        val params = NlfDeepLinkDestination.Params(
            purchaseScreenType.campaignCategory,
            OriginType.OTHER,
            purchaseOrigin.trackingName,
            forceNative
        )

        // Premium users get the upsell destination and everyone else gets the regular purchase
        // screen. Example: with isValid false, PurchaseScreen(params) is turned into the URI.
        val url = Uri.parse(
            when (licenseState.value.isValid) {
                true -> NlfDeepLinkDestination.UpsellPurchaseScreen(params)
                else -> NlfDeepLinkDestination.PurchaseScreen(params)
            }.toUrl(this)
        )

        // Only the URI and context reach the config handlers; purchaseSuccessIntents and extras
        // are logged and nothing more.
        if (useAlternateCallback) {
            aclBillingConfig.purchaseHandler(context, url)
        } else {
            aclBillingConfig.licenseCheck(context, url)
        }
    }

    override fun openExitOverlay(
        context: Context,
        screenParameters: Parcelable,
        closeable: Boolean,
        purchaseSuccessIntents: List<Intent>
    ) {
        DebugLog.log("AclBillingImpl.openExitOverlay() - SHOULD NOT BE CALLED")
    }

    override fun handleDeepLink(context: Context, extras: Bundle) {
        DebugLog.d("AclBillingImpl.handleDeepLink()  - SHOULD NOT BE CALLED")
    }

    override suspend fun fetchLicenseInfo(): AclLicenseInfo? {
        return null
    }

    override suspend fun refreshLicenses(): List<AclCampaign> {
        // Checks initialization first, so a call made before the campaigns SDK is ready returns an
        // empty list instead of touching it.
        return if (CampaignsImpl.isInitialized()) {
            // first() takes one snapshot of the current event list, suspending until the flow
            // emits once.
            CampaignsImpl.observeEvents()
                .first()
                .map { AclCampaign(it.category, it.campaignId) }
        } else {
            emptyList()
        }
    }

    override val purchaseRoute: Route
        get() = AddDeviceRoute

    override val onboardingRoute: Route
        get() = BillingDebugRoute

    override val settingsRoute: Route
        get() = TODO("Not yet implemented")

    /**
     * The origin is not used; every origin gets the same subscription route.
     */
    override fun getMySubscriptionRoute(origin: MySubscriptionScreenOrigin): Route = SubscriptionRoute

    override fun startLicenseCheck(
        licenseSource: AclLicenseSource,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
    }

    override suspend fun loadCampaign(category: AclCampaignCategory): Boolean {
        // Looks the campaign up by its category name, waiting at most the 2000L timeout given to
        // the campaigns SDK; the result tells whether it loaded.
        return CampaignsImpl.getCampaignWithTimeout(category.categoryName, 2000L)
    }

    /**
     * Returns a lambda rather than drawing immediately; the modifier is captured and the logo is
     * composed only when the caller invokes the lambda inside a composition.
     */
    override fun getContent(modifier: Modifier): @Composable (() -> Unit) = {
        CobrandingLogo(
            modifier = modifier
        )
    }

    // A license counts as expired once its expiration time is set and already passed.
    private fun isExpired(info: AclLicenseInfo): Boolean {
        val expirationTime = info.expirationTime
        if (expirationTime != null) {
            val time = expirationTime.toLong()
            // Zero or negative values count as unset and never as expired. Example: an
            // expirationTime 1000 less than currentTimeMillis returns true, while 0 returns false.
            if (time > 0L && time <= System.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    /**
     * Reads a raw JSON resource as a map from string to string and Base64-decodes every value; the
     * map keys are ignored. The use block closes the stream even when parsing fails. Malformed
     * JSON or Base64 throws out of this method and out of init.
     */
    private fun getTrustedPublicKeys(context: Context): List<ByteArray> {
        val keys = ArrayList<ByteArray>()
        context.resources.openRawResource(R.raw.trusted_public_keys).use { stream ->
            val type = object : TypeToken<Map<String, String>>() {}.type
            val keyMap: Map<String, String> = Gson().fromJson(InputStreamReader(stream, Charset.forName("UTF-8")), type)
            for (encodedKey in keyMap.values) {
                val key = Base64.decode(encodedKey, Base64.DEFAULT)
                keys.add(key)
            }
        }
        return keys
    }

    /**
     * The account manager is initialized before its config is written. The trusted keys and the
     * machine ID are then set through separate config objects built from the same context.
     */
    private fun configureAccountManager() {
        AccountManager.init(context)
        AccountManagerConfig(context).addTrustedKeys(getTrustedPublicKeys(context))
        val config = AccountManagerConfig(context)
        // The same machine ID is later sent as endpointId in the telemetry parameters.
        val machineId = MachineIdentifier.getInstance().getMachineId()
        config.setMachineId(machineId)
    }

    /**
     * The app's view of a licence: valid while its subscription is active; the product is the
     * cross-platform bundle for an ultimate store product, else PRO; the licence id is the consumer
     * id the licence is issued to, the wallet key the subscription's (else its PSN).
     */
    private fun License.toAclLicenseInfo(): AclLicenseInfo {
        val isValid = subscription.lifecycle.state is ActiveSubscriptionState
        return AclLicenseInfo(
            isValid = isValid,
            productType = when {
                !isValid -> AclProductType.NONE
                isUltLicense() -> AclProductType.ULTIMATE_MULTI
                else -> AclProductType.PRO
            },
            licenseId = userId,
            walletKey = subscription.walletKey ?: subscription.psn,
            expirationTime = subscription.lifecycle.endTime?.toEpochMilliseconds(),
            paidPeriod = when (subscription.subscriptionPeriodIso8601) {
                "P1M" -> AclLicenseInfo.PaidPeriod.MONTHLY
                "P1Y" -> AclLicenseInfo.PaidPeriod.YEARLY
                else -> null
            },
            seatUsed = subscription.seatUsed,
            seatLimit = subscription.seatLimit,
        )
    }

    private fun reportLicenseChangeToCampaigns() {
        DebugLog.d(
            "AclBillingImpl.reportLicenseChangeToCampaigns() isPremium: ${licenseState.value.isValid}, " +
                    "features: ${licenseState.value.features}"
        )
        // Exactly one report per call: premium returns early after reporting, and any other state
        // reports no license.
        if (licenseState.value.isValid) {
            aclCampaignReporter.reportSubscriptionStarted()
            return
        }
        aclCampaignReporter.reportSubscriptionEnded()
    }

    private fun initApp() {
        // Creates the App from the billing config's app configuration, then gets it back through
        // appOf(context) and creates and starts its features; init calls this on the main thread.
        App(context, aclBillingConfig.appConfig)
        appOf(context).createFeatures()
    }

    private fun updateBurger(license: License, burgerParametersProvider: BurgerParametersProvider) {
        val subscription = license.subscription
        // FREEMIUM gives FREE, and SESD gives PRE_AUTH_TRIAL when it is a trial (store trials are
        // pre-authorized). Example: an SESD subscription that is not a trial, like any other type,
        // is reported as PAID.
        val mode = when {
            subscription.licenseType == Subscription.LicenseType.FREEMIUM -> ModeTypeV3.FREE
            subscription.licenseType == Subscription.LicenseType.SESD && subscription.trial ->
                ModeTypeV3.PRE_AUTH_TRIAL
            else -> ModeTypeV3.PAID
        }
        val state = subscription.lifecycle.state
        val productSku = subscription.productSku
        val partnerId = subscription.partnerId
        val subscriptionId = subscription.psn
        val isActive = state is ActiveSubscriptionState
        val activeLicense = if (isActive) ActiveLicenseV3.ACTIVE else ActiveLicenseV3.INACTIVE
        // Auto-renewal can only be true for an active subscription; inactive states always report
        // false.
        val autoRenewal = (state as? ActiveSubscriptionState)?.autoRenew ?: false
        // Both reasons are null for active subscriptions, because the helpers only match inactive
        // states.
        val reason = getInactiveReason(state)
        val subReason = getInactiveSubReason(state)
        val genLicense = GenLicenseV3(
            mode,
            partnerId ?: 0L,
            subscriptionId,
            "",
            productSku,
            subscription.userAccountId,
            activeLicense,
            autoRenewal,
            reason,
            subReason
        )
        val licenseV3 = LicenseV3(genLicense, PlatformStackV3.STACK_GEN)
        // Puts three values into the telemetry parameters: the serialized license model, the
        // user id as the license fingerprint, and the device machine ID as endpointId.
        burgerParametersProvider.configureExtras {
            putByteArray("licenseV3", licenseV3.toByteArray())
            DebugLog.d("AclBillingImpl.updateBurger() - licenseV3: $licenseV3")
            putString("fingerprint", license.userId)
            putString("endpointId", MachineIdentifier.getInstance().getMachineId())
        }
    }

    private fun getInactiveReason(state: SubscriptionState): InactiveSubscriptionReasonV3? {
        // Matches by the type of the inactive code to get the broad category. Active states, and
        // codes of any other type, give null.
        return when ((state as? InactiveSubscriptionState)?.code) {
            is InactiveSubscriptionState.Expired -> InactiveSubscriptionReasonV3.EXPIRED
            is InactiveSubscriptionState.Billing -> InactiveSubscriptionReasonV3.BILLING
            is InactiveSubscriptionState.Disabled -> InactiveSubscriptionReasonV3.DISABLED
            is InactiveSubscriptionState.Partner -> InactiveSubscriptionReasonV3.PARTNER
            else -> null
        }
    }

    private fun getInactiveSubReason(state: SubscriptionState): InactiveSubscriptionSubReasonV3? {
        // Matches exact code constants. Example: Billing.PAUSED gives BILLING_PAUSED, and
        // getInactiveReason gives BILLING for the same state. Expired has no constant here, so an
        // expired subscription sends a reason with a null sub-reason.
        return when ((state as? InactiveSubscriptionState)?.code) {
            InactiveSubscriptionState.Billing.PAUSED -> InactiveSubscriptionSubReasonV3.BILLING_PAUSED
            InactiveSubscriptionState.Billing.ON_HOLD -> InactiveSubscriptionSubReasonV3.BILLING_ON_HOLD
            InactiveSubscriptionState.Disabled.SEAT -> InactiveSubscriptionSubReasonV3.DISABLED_SEAT
            InactiveSubscriptionState.Disabled.EXCHANGED -> InactiveSubscriptionSubReasonV3.DISABLED_EXCHANGED
            InactiveSubscriptionState.Disabled.REPLACED -> InactiveSubscriptionSubReasonV3.DISABLED_REPLACED
            InactiveSubscriptionState.Disabled.ACCOUNT_PURGED -> InactiveSubscriptionSubReasonV3.DISABLED_ACCOUNT_PURGED
            InactiveSubscriptionState.Disabled.ABUSE -> InactiveSubscriptionSubReasonV3.DISABLED_ABUSE
            InactiveSubscriptionState.Disabled.EMBARGOED -> InactiveSubscriptionSubReasonV3.DISABLED_EMBARGOED
            InactiveSubscriptionState.Disabled.FRAUD -> InactiveSubscriptionSubReasonV3.DISABLED_FRAUD
            InactiveSubscriptionState.Disabled.REFUNDED -> InactiveSubscriptionSubReasonV3.DISABLED_REFUNDED
            InactiveSubscriptionState.Partner.NO_LONGER_CUSTOMER -> InactiveSubscriptionSubReasonV3.PARTNER_NO_LONGER_CUSTOMER
            InactiveSubscriptionState.Partner.CANCELED -> InactiveSubscriptionSubReasonV3.PARTNER_CANCELED
            InactiveSubscriptionState.Partner.USER_CANCELED -> InactiveSubscriptionSubReasonV3.PARTNER_USER_CANCELED
            InactiveSubscriptionState.Partner.ON_HOLD -> InactiveSubscriptionSubReasonV3.PARTNER_ON_HOLD
            InactiveSubscriptionState.Partner.NO_LONGER_SUPPORTED -> InactiveSubscriptionSubReasonV3.PARTNER_NO_LONGER_SUPPORTED
            InactiveSubscriptionState.Partner.CHANGE_COVERAGE -> InactiveSubscriptionSubReasonV3.PARTNER_CHANGE_COVERAGE
            InactiveSubscriptionState.Partner.ON_EXPIRATION -> InactiveSubscriptionSubReasonV3.PARTNER_ON_EXPIRATION
            InactiveSubscriptionState.Partner.REPLACED -> InactiveSubscriptionSubReasonV3.PARTNER_REPLACED
            InactiveSubscriptionState.Partner.FULFILLMENT_FAILURE -> InactiveSubscriptionSubReasonV3.PARTNER_FULFILLMENT_FAILURE
            else -> null
        }
    }

    private fun initLicensing() {
        // The platform callback and the license provider are registered before initialize is
        // called on the provider instance.
        PlatformCallback.setCallback(AndroidPlatformCallback())
        LicenseProvider.setInstance(GenLicenseProvider())
        LicenseProvider.getInstance().refresh()
    }

    private fun initOxygen() {
        // The silo is named by the oxygen.silo.* properties; the API version keeps its interface
        // default.
        val propertyManager = PropertyManager()
        OxygenClient.init(context, object : OxygenClient.AppInfo {
            override val siloGuid: String = propertyManager.getProperty("oxygen.silo.guid") ?: ""
            override val siloVersion: String = propertyManager.getProperty("oxygen.silo.version") ?: ""
        })
        // Connecting is launched in the app scope, so init continues without waiting for the
        // connection.
        AppCoroutineScope.launch {
            OxygenClient.o2Client.connect()
        }
    }

    private fun initPropertyManager() {
        // Blocks until PropertyManager is initialized on the main thread, which makes the
        // properties readable right after this returns.
        runBlocking(Dispatchers.Main.immediate) {
            PropertyManager.initialize(context)
        }
    }

    private fun initSingularAnalytics() {
        // Setup is read from the named JSON configuration.
        SingularAnalytics.initialize(context, "singular-analytics.json")
    }

    private fun initFirebaseSpoc() {
        val propertyManager = PropertyManager()
        // Each !! throws NullPointerException if that property is missing, which aborts init; only
        // the project ID may be null.
        val apiKey = propertyManager.getProperty("firebase.spoc.api.key")!!
        val projectId = propertyManager.getProperty("firebase.spoc.project.id")
        val applicationId = propertyManager.getProperty("firebase.spoc.application.id")!!
        val databaseUrl = propertyManager.getProperty("firebase.spoc.database.url")!!
        val gcmSenderId = propertyManager.getProperty("firebase.spoc.gcm.sender.id")!!
        val options = FirebaseOptions.Builder()
            .setApiKey(apiKey)
            .setProjectId(projectId)
            .setApplicationId(applicationId)
            .setDatabaseUrl(databaseUrl)
            .setGcmSenderId(gcmSenderId)
            .build()
        // A named app is created instead of the default FirebaseApp, so this config stays separate
        // from any default Firebase setup. Firebase rejects a second app with the same name, so
        // this can only succeed once per process.
        val firebaseApp = FirebaseApp.initializeApp(context, options, "spocFirebaseApp")
        SPOC.getInstance().initializeWithApp(context, firebaseApp)
    }
}
