/*
 * Singleton entry point for the campaigns API that forwards nearly every call to a CampaignsCore
 * and an EventReporter built during initialization. initializeCampaignCore must run first: it
 * builds the dependency component, stores the core and reporter, optionally attaches offer and
 * purchase-history providers, and then starts the core. Screen requests pass through showScreen,
 * which picks a core method by screen type and routes failures back to the caller's listener.
 * Event methods go to the reporter, while the observe methods expose the core's flows.
 */
package com.avast.android.campaigns

import android.os.Looper
import com.avast.android.campaigns.config.CampaignsConfig
import androidx.fragment.app.Fragment
import com.avast.android.campaigns.events.AppEvent
import com.avast.android.campaigns.events.ColpLicenseInfoEvent
import com.avast.android.campaigns.internal.CampaignsCore
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.di.CampaignsComponentInitializer
import com.avast.android.campaigns.internal.di.ComponentFactoryDelegate
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.campaigns.internal.event.reporter.EventReporter
import com.avast.android.campaigns.model.toCampaignKey
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.tracker.PurchaseTrackingFunnel
import com.avast.android.utils.config.ConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

object CampaignsImpl : Campaigns {

    /**
     * Backing field that is read and written only through campaignsCore below, except for the
     * isInitialized check; it stays unassigned until initializeCampaignCore reaches the point of
     * setting it.
     */
    private lateinit var campaignsCoreUnLocked: CampaignsCore
    private lateinit var eventReporter: EventReporter
    private var purchaseTrackingFunnel: PurchaseTrackingFunnel? = null

    /**
     * The read lock lets several threads fetch the core at once, while the write lock makes
     * replacing the core exclusive.
     */
    private val stateLock = ReentrantReadWriteLock()

    // Access to the core goes through the read/write lock.
    private var campaignsCore: CampaignsCore
        get() = stateLock.read { campaignsCoreUnLocked }
        set(value) = stateLock.write { campaignsCoreUnLocked = value }

    // Numeric parts of the library version, empty if it cannot be parsed.
    @JvmStatic
    fun getVersionParts(): ArrayList<Int> = runCatching {
        "30.3.0".substringBefore('-').split('.').mapTo(ArrayList()) { it.toInt() }
    }.getOrDefault(ArrayList())

    /**
     * True once the core field has been assigned, even if a later step of initializeCampaignCore
     * failed, because the check looks only at the backing field.
     */
    override fun isInitialized(): Boolean {
        return ::campaignsCoreUnLocked.isInitialized
    }

    /**
     * Initializes with no component factory delegate and returns whether the whole sequence in
     * initializeCampaignCore completed without throwing.
     */
    fun initialize(campaignsConfig: CampaignsConfig, configProvider: ConfigProvider<*>): Boolean {
        LH.campaignsLog.debug("init")
        return initializeCampaignCore(campaignsConfig, configProvider, null)
    }

    internal fun initializeCampaignCore(
        campaignsConfig: CampaignsConfig,
        configProvider: ConfigProvider<*>,
        delegate: ComponentFactoryDelegate?
    ): Boolean {
        LH.campaignsLog.debug("initializeCampaignCore")
        // Any exception from the steps below is logged and turned into a false result instead of
        // propagating; fields assigned before the failing step keep their values.
        return runCatching {
            purchaseTrackingFunnel = campaignsConfig.trackingFunnel
            val component =
                CampaignsComponentInitializer.createComponent(campaignsConfig, configProvider, delegate)
            // Stored under the write lock; every later API call reads the core through the read
            // lock.
            campaignsCore = component.campaignsCore()
            eventReporter = component.eventReporter()
            // Providers are attached only when both are configured; if either is null, the
            // provider subcomponent is skipped here and can be added later through initialize.
            if (campaignsConfig.subscriptionOffersProvider != null && campaignsConfig.purchaseHistoryProvider != null) {
                initialize(campaignsConfig.subscriptionOffersProvider, campaignsConfig.purchaseHistoryProvider)
            }
            // Started last, so the core runs only after the reporter and any providers are in
            // place.
            campaignsCore.start()
        }.onFailure {
            LH.campaignsLog.error("Failed to initialize CampaignsCore", it)
        }.isSuccess
    }

    override fun initialize(
        subscriptionOffersProvider: SubscriptionOffersProvider?,
        purchaseHistoryProvider: PurchaseHistoryProvider?,
    ) {
        if (subscriptionOffersProvider == null || purchaseHistoryProvider == null) return
        // Returns without doing anything when ComponentHolder holds no component, so this call has
        // an effect only once a component exists.
        val component =
            ComponentHolder.getCampaignsComponent() ?: return
        CampaignsComponentInitializer
            .createProviderSubcomponent(component, subscriptionOffersProvider, purchaseHistoryProvider)
    }

    /**
     * Like the other forwarding methods, this throws UninitializedPropertyAccessException if it is
     * called before the core has been assigned.
     */
    internal fun handleMessagingKey(messagingKey: MessagingKey) {
        campaignsCore.fireNotification(messagingKey)
    }

    override fun requestExitOverlay(
        params: CampaignScreenParameters,
        receiver: IMessagingFragmentReceiver?
    ): ScreenRequestKeyResult? {
        // Calls from the main looper thread are rejected, so callers must invoke this from a
        // background thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            throw IllegalStateException("requestExitOverlay running on main thread.")
        }
        return campaignsCore.openMessagingScreen(params, receiver, null, null)
    }

    override fun showRequestCampaign(
        params: CampaignScreenParameters,
        information: LicenseInformation?,
        requestCampaignFragmentListener: RequestCampaignFragmentListener
    ) {
        // Applies the same main-thread rule as requestExitOverlay; the request then goes through
        // the EXIT_OVERLAY branch of showScreen, which opens a messaging screen.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            throw IllegalStateException("requestExitOverlay running on main thread.")
        }
        showScreen(
            params,
            requestCampaignFragmentListener,
            ScreenType.EXIT_OVERLAY,
            information
        )
    }

    override fun showCampaignScreen(
        params: CampaignScreenParameters,
        information: LicenseInformation?,
        requestCampaignFragmentListener: RequestCampaignFragmentListener
    ) {
        // Unlike showRequestCampaign, there is no thread check here; the PURCHASE_SCREEN branch
        // opens a purchase screen.
        showScreen(
            params,
            requestCampaignFragmentListener,
            ScreenType.PURCHASE_SCREEN,
            information
        )
    }

    private fun showScreen(
        params: CampaignScreenParameters,
        requestCampaignFragmentListener: RequestCampaignFragmentListener,
        requestedScreenType: ScreenType,
        information: LicenseInformation?
    ) {
        // The failure code passed by the core is ignored, so every load failure reaches the
        // listener as ERROR_CAMPAIGN_LOAD_FAILED.
        val onFailureCallback: ((Int) -> Unit) = {
            requestCampaignFragmentListener.onCampaignError(
                RequestCampaignFragmentListener.CampaignError.ERROR_CAMPAIGN_LOAD_FAILED,
                "ERROR_CAMPAIGN_LOAD_FAILED"
            )
        }
        // PURCHASE_SCREEN opens a purchase screen, EXIT_OVERLAY a messaging screen and OVERLAY an
        // exit overlay; any other type throws IllegalStateException before the listener is told
        // anything.
        val requestKey = when (requestedScreenType) {
            ScreenType.PURCHASE_SCREEN -> campaignsCore.openPurchaseScreen(params,
                { onFailureCallback.invoke(it) }, null, information)

            ScreenType.EXIT_OVERLAY -> campaignsCore.openMessagingScreen(params,
                { onFailureCallback.invoke(it) }, null, information)

            ScreenType.OVERLAY -> campaignsCore.showExitOverlayScreen(params,
                { onFailureCallback.invoke(it) }, null)

            else -> throw IllegalStateException("Unsupported screen type $requestedScreenType")
        }

        // A key means the screen was requested, so the listener is registered under that key for
        // later results; a null key is reported at once as ERROR_CAMPAIGN_SCREEN_RESULT_NOT_FOUND.
        if (requestKey != null) {
            campaignsCore.registerRequestListener(requestKey, requestCampaignFragmentListener)
        } else {
            requestCampaignFragmentListener.onCampaignError(
                RequestCampaignFragmentListener.CampaignError.ERROR_CAMPAIGN_SCREEN_RESULT_NOT_FOUND,
                "Campaign screen result not found"
            )
        }
    }

    override fun shouldShowExitOverlay(exitOverlayParams: CampaignScreenParameters): Boolean {

        // Main-thread calls throw RuntimeException rather than returning false.
        if (Thread.currentThread() == Looper.getMainLooper().thread)
            throw RuntimeException("hasActiveExitOverlay running on main thread")

        return campaignsCore.shouldShowExitOverlay(exitOverlayParams)
    }

    override suspend fun hasValueProposition(category: String): Boolean {
        return campaignsCore.hasValueProposition(category)
    }

    override suspend fun getValueProposition(category: String, sessionId: String): Fragment? {
        return campaignsCore.getValueProposition(category, sessionId)
    }

    override fun resolveCategory(category: String?): String {
        return campaignsCore.getCampaignId(category ?: "default")
    }

    override fun observeCategoryStatus(category: String?): Flow<Campaigns.CampaignCategoryStatus> {
        return campaignsCore.getCampaignCategoryStatus(category ?: "default")
    }

    override fun observeCampaigns(): Flow<TypedScreenRequestKeyResult> {
        // receiveAsFlow hands each channel element to only one collector, so several observers
        // split the screen requests between them instead of each seeing all of them.
        return campaignsCore.showScreenChannel.receiveAsFlow()
    }

    override fun observeEvents(): Flow<Set<CampaignKey>> {
        // A null campaign list maps to null, and converting to a set collapses campaigns with
        // equal keys; for example, three active campaigns sharing two keys yield a two-element
        // set.
        return campaignsCore.activeCampaignsFlow
            .map { campaignsList -> campaignsList?.map { it.toCampaignKey() }?.toSet().orEmpty() }
    }

    override suspend fun hasPostUpdateMessage(category: String): Boolean {
        return campaignsCore.hasPostUpdateMessage(category)
    }

    override suspend fun getPostUpdateMessage(category: String, sessionId: String): Fragment? {
        return campaignsCore.getPostUpdateMessage(category, sessionId)
    }

    /**
     * Waits at most timeoutMillis for the purchase screen of the category's active campaign to be
     * ready, and tells whether it is.
     */
    suspend fun getCampaignWithTimeout(category: String, timeoutMillis: Long): Boolean {
        return campaignsCore.isPurchaseScreenReady(category, timeoutMillis)
    }

    fun addActiveCampaignsListener(listener: ActiveCampaignsListener) {
        campaignsCore.addActiveCampaignsListener(listener)
    }

    /**
     * The reporting methods use the event reporter set in initializeCampaignCore and throw if they
     * are called before it is assigned.
     */
    fun trackAppEvent(appEvent: AppEvent) {
        eventReporter.reportApplicationEvent(appEvent)
    }

    /**
     * Stores the event only when it differs from the last stored one of its kind.
     */
    fun logAppEvent(appEvent: AppEvent) {
        eventReporter.reportApplicationEventIfDiffers(appEvent)
    }

    /**
     * Stores the event only when no equal event is stored yet.
     */
    fun sendAppEvent(appEvent: AppEvent) {
        eventReporter.reportApplicationEventIfNotExists(appEvent)
    }

    fun setColpLicenseInfo(colpLicenseInfoEvent: ColpLicenseInfoEvent) {
        eventReporter.reportApplicationEventIfDiffers(colpLicenseInfoEvent)
    }

    fun handleAppEvent(appEvent: AppEvent) {
        // Unlike logAppEvent, this passes false as the second argument, so no evaluation follows.
        eventReporter.reportApplicationEventIfDiffers(appEvent, false)
    }
}
