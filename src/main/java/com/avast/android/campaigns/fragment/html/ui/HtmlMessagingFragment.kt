/*
 * Hosts an HTML campaign screen inside a MessagingWebView and connects it to tracking, purchases
 * and listeners supplied by the host. Content loading is wrapped in a reusable suspend operation
 * that is handed to the view model, so later reloads go through the same steps. Loading can finish
 * before or after the view exists, so pendingWebViewAttach, firstLoad and initialLoadNeeded decide
 * when the web view is placed into the layout and whether a reload is needed. Page callbacks and
 * page actions flow into view-model tracking and then out to the page, purchase, close and redeem
 * listeners. Theme, offers and WebView version are kept in the saved-state bundle.
 */
package com.avast.android.campaigns.fragment.html.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.webkit.WebViewCompat
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.IActionCallback
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.OnCloseListener
import com.avast.android.campaigns.PageListener
import com.avast.android.campaigns.R
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.config.ResolvedScreenThemeSource
import com.avast.android.campaigns.events.PurchaseSuccessfulEvent
import com.avast.android.campaigns.fragment.base.ui.BaseCampaignFragment
import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.fragment.html.ui.components.toolbar.ToolbarConfigurationProvider
import com.avast.android.campaigns.fragment.html.ui.components.toolbar.ToolbarFragment
import com.avast.android.campaigns.fragment.html.ui.components.toolbar.ToolbarFragmentHost
import com.avast.android.campaigns.fragment.html.ui.components.toolbar.ToolbarHelper
import com.avast.android.campaigns.fragment.html.ui.extensions.createActionIntent
import com.avast.android.campaigns.fragment.html.ui.mapper.toRequestedThemeConfiguration
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignMessagingTracker
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModel
import com.avast.android.campaigns.fragment.html.viewModel.HtmlCampaignViewModelFactory
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseProvider
import com.avast.android.campaigns.fragment.purchases.domain.RedeemLicenseListener
import com.avast.android.campaigns.fragment.purchases.model.PurchaseDetail
import com.avast.android.campaigns.fragment.purchases.model.PurchaseInfo
import com.avast.android.campaigns.fragment.purchases.presentation.PurchaseFragment
import com.avast.android.campaigns.fragment.purchases.presentation.PurchaseFragmentHost
import com.avast.android.campaigns.internal.InternalPageListener
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.campaigns.internal.http.metadata.messaging.domain.MessagingMetadata
import com.avast.android.campaigns.internal.web.MessagingWebView
import com.avast.android.campaigns.internal.web.MessagingWebView.Companion.ShownTheme
import com.avast.android.campaigns.internal.web.MessagingWebView.State
import com.avast.android.campaigns.internal.web.actions.ActionClose
import com.avast.android.campaigns.internal.web.actions.ActionPageSubview
import com.avast.android.campaigns.internal.web.actions.PageAction
import com.avast.android.campaigns.internal.web.actions.PageActionClose
import com.avast.android.campaigns.internal.web.actions.PageActionContentReady
import com.avast.android.campaigns.internal.web.actions.PageActionEvent
import com.avast.android.campaigns.internal.web.actions.PageActionLink
import com.avast.android.campaigns.internal.web.actions.PageActionPurchase
import com.avast.android.campaigns.internal.web.actions.PageActionRedeem
import com.avast.android.campaigns.internal.web.actions.PageActionSubview
import com.avast.android.campaigns.internal.web.actions.PageActionUnknown
import com.avast.android.campaigns.internal.web.actions.purchaseIdentifier
import com.avast.android.campaigns.internal.web.content.loader.ContentLoaderInfo
import com.avast.android.campaigns.model.Action
import com.avast.android.campaigns.model.options.MessagingOptions
import com.avast.android.campaigns.util.Result
import com.avast.android.campaigns.util.ResultOk
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.purchaseflow.tracking.data.ScreenTheme
import com.avast.android.utils.android.IntentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Provider
import com.avast.android.campaigns.internal.util.IntentUtils as CampaignIntentUtils

public class HtmlMessagingFragment : BaseCampaignFragment<HtmlCampaignViewModel>(), InternalPageListener,
    PurchaseListener,
    PurchaseFragment,
    ToolbarFragment {

    /**
     * Set from metadata in applyMetadataFor or from arguments in initFromBundle. It is written to
     * saved state only when non-empty and is passed into the tracker parameters.
     */
    private var screenId: String? = null
    /**
     * Created lazily by createViewModelFactory. The factory gets createTrackerParameters as a
     * function reference, so parameters built through it read the field values current at that
     * time.
     */
    override val viewModel: HtmlCampaignViewModel by viewModels { createViewModelFactory() }
    private var resolvedScreenThemeSource: ResolvedScreenThemeSource? = null
    /**
     * Shared with the view model through the factory; applyThemeSource writes either a full
     * ScreenTheme or null into it.
     */
    private val screenThemeLiveData = MutableLiveData<ScreenTheme?>()
    private var requestedScreenTheme: RequestedScreenTheme? = null
    /**
     * Defaults to NOT_SUPPORTED and is otherwise only restored from saved state; it feeds the
     * shown part of the tracked ScreenTheme.
     */
    private var shownTheme = ShownTheme.NOT_SUPPORTED
    /**
     * Stays "Unknown" until finishFragmentInit reads the installed WebView package, or until a
     * saved value is restored.
     */
    private var webViewVersion: String = "Unknown"
    private var webViewLayout: FrameLayout? = null
    private var webViewProgressBar: ProgressBar? = null
    private var webView: MessagingWebView? = null
    private var purchaseProvider: PurchaseProvider? = null
    private var purchaseListener: PurchaseListener? = null
    /**
     * True when the latest successful load was not a reload; attachWebView calls onFirstLoad only
     * while it is true.
     */
    private var firstLoad: Boolean = false
    /**
     * Cleared as soon as the loading operation runs. While it is still true, onViewCreated asks
     * the view model to reload.
     */
    private var initialLoadNeeded: Boolean = true
    private var pageListener: PageListener? = null
    /**
     * Set whenever attachWebView cannot place the web view. It is retried from onViewCreated and
     * from finishFragmentInit once the missing piece arrives.
     */
    private var pendingWebViewAttach: Boolean = false
    private var licenseInformation: LicenseInformation? = null
    /**
     * Records whether a page listener was present at the last page notification.
     * handleWebViewState replays the web view state only when it is false, so a listener is not
     * told twice.
     */
    private var pageListenerTrigger: Boolean = false
    private var toolbarConfigurationProvider: ToolbarConfigurationProvider? = null
    private var redeemLicenseListener: RedeemLicenseListener? = null
    /**
     * Guards onContentReady so it is reported only for the first PageActionContentReady this
     * instance receives.
     */
    private var contentReady: Boolean = false
    private var toolbar: Toolbar? = null
    private var ipmTest: String? = null
    /**
     * Always saved and restored; a missing saved list becomes empty. It is passed into the tracker
     * parameters.
     */
    override var visibleOffers: ArrayList<String> = arrayListOf()

    override val layoutId: Int = R.layout.layout_campaign_messaging_webview

    /**
     * findViewById may return null here, which is why attachWebView and setupToolbar check the
     * views before using them.
     */
    override fun bindView(view: View) {
        webViewProgressBar = view.findViewById(R.id.loadingSpinner)
        webViewLayout = view.findViewById(R.id.webView)
        toolbar = view.findViewById(R.id.toolbar)
    }

    /**
     * Listeners are taken from the parent fragment first, so handleWebViewState can replay a web
     * view state this instance still holds to the newly attached listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachParentListeners()
        handleWebViewState()
    }

    /**
     * Drops every listener, including ones set from outside. Notifications sent before the next
     * attach reach nobody and leave pageListenerTrigger false.
     */
    override fun onDetach() {
        super.onDetach()
        clearListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same key that initFromBundle reads license information from.
        licenseInformation?.let { outState.putParcelable("current_schema_id", it) }

        // Empty ids are not written. initFromBundle reads the same key and keeps the current value
        // when the key is absent.
        screenId?.let { originalScreenId ->
            if (originalScreenId.isNotEmpty()) {
                outState.putString("screen_id", originalScreenId)
            }
        }

        ipmTest?.let { originalIpmTest ->
            if (originalIpmTest.isNotEmpty()) {
                outState.putString("ipm_test", originalIpmTest)
            }
        }

        resolvedScreenThemeSource?.let {
            IntentUtils.putParcelableInBundle(
                outState,
                "com.avast.android.campaigns.htmlfragment.resolved_screen_theme_source",
                it,
            )
        }
        requestedScreenTheme?.let {
            IntentUtils.putParcelableInBundle(
                outState,
                "com.avast.android.campaigns.htmlfragment.requested_screen_theme",
                it,
            )
        }
        // Written even when the list is empty, so a restore always replaces the list.
        outState.putStringArrayList(
            "visible_offers_list_bundle_key",
            visibleOffers
        )
        IntentUtils.putParcelableInBundle(outState, "com.avast.android.campaigns.shown_theme_bundle_key", shownTheme)
        outState.putBoolean("com.avast.android.campaigns.htmlfragment.page_listener_trigger", pageListenerTrigger)
        outState.putString("com.avast.android.campaigns.htmlfragment.webview_version", webViewVersion)
    }

    override fun onStart() {
        super.onStart()
        trackPurchaseScreenOpen()
    }

    override fun onStop() {
        // Close is tracked before super.onStop. The launched tracking needs only the CREATED
        // state, which the lifecycle still has after stop.
        trackPurchaseScreenClose()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When checkRequirements() returns true, nothing else is set up for this view.
        if (checkRequirements()) return

        setupPurchaseHost()
        // Repeated here as well as in onAttach; it only fills slots that are still empty.
        attachParentListeners()
        savedInstanceState?.let {
            pageListenerTrigger = it.getBoolean("com.avast.android.campaigns.htmlfragment.page_listener_trigger")
            // On restore, the screen cannot work without an initialized Campaigns instance, so the
            // host activity is finished. Any exception from the check is treated the same way.
            try {
                if (!CampaignsImpl.isInitialized()) {
                    LH.campaignsLog.error("Campaigns not initialized. Finishing activity.")
                    activity?.finish()
                    return
                }
            } catch (e: Exception) {
                LH.campaignsLog.error(e, "Failed to initialize WebView. Finishing activity.")
                activity?.finish()
                return
            }
        }
        setupToolbar()

        // Covers a new instance that has not loaded yet, and a recreated view whose web view still
        // has the old layout as parent. Passing true marks the run as a reload, so firstLoad
        // becomes false and onFirstLoad is not fired again.
        if (initialLoadNeeded || isWebViewAttached()) {
            withViewModelCreated { it.reloadWebView(this@HtmlMessagingFragment to true) }
        }

        // Content that loaded before this view existed left the flag set, so the web view is
        // attached now.
        if (pendingWebViewAttach) {
            attachWebView()
        }
    }

    /**
     * requireNotNull throws if the campaigns component is missing. The fragment itself and its
     * arguments are passed along with the theme live data.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return HtmlCampaignViewModelFactory(
            requireNotNull(ComponentHolder.getCampaignsComponent()).htmlCampaignFragmentTrackerFactory(),
            screenThemeLiveData,
            getCampaign(),
            ::createTrackerParameters,
            requireNotNull(ComponentHolder.getCampaignsComponent()).htmlMessagingWebViewReloader(),
            this,
            arguments,
        )
    }

    private fun createTrackerParameters(): HtmlCampaignMessagingTracker.Parameters {
        return HtmlCampaignMessagingTracker.Parameters(
            state.origin,
            state.originType,
            state.messagingKey,
            state.analyticsSession,
            state.messagingOptions,
            state.placement,
            screenId,
            getPurchaseScreenTypeId(),
            ipmTest,
            visibleOffers,
            licenseInformation,
            state.appThemeOverride,
            webViewVersion,
        )
    }

    /**
     * Maps state.messagingId to a purchase screen type. For example "overlay_exit" gives the
     * exit-overlay id, while "post_update_message" and any unknown id give UNDEFINED.
     */
    override fun getPurchaseScreenTypeId(): Int {
        return when (state.messagingId) {
            "overlay" -> PurchaseScreenType.PURCHASE_SCREEN_OVERLAY.id
            "purchase_screen" -> PurchaseScreenType.PURCHASE_SCREEN_IAB.id
            "post_purchase_upsell" -> PurchaseScreenType.PURCHASE_SCREEN_POST_PURCHASE_UPSELL.id
            "post_update_message" -> PurchaseScreenType.UNDEFINED.id
            "overlay_exit" -> PurchaseScreenType.PURCHASE_SCREEN_EXIT_OVERLAY.id
            "post_purchase_message" -> PurchaseScreenType.PURCHASE_SCREEN_POST_PURCHASE_MESSAGE.id
            else -> PurchaseScreenType.UNDEFINED.id
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // A saved theme source is applied only when none is set yet, so a source from a load
            // in this instance wins. applyThemeSource still records the source even when it
            // publishes null.
            val shownScreenThemeSource = IntentUtils.getParcelableFromBundle(
                it,
                "com.avast.android.campaigns.htmlfragment.resolved_screen_theme_source",
                ResolvedScreenThemeSource::class.java,
            )
            if (shownScreenThemeSource != null && resolvedScreenThemeSource == null) {
                applyThemeSource(shownScreenThemeSource)
            }
            val requestedTheme = IntentUtils.getParcelableFromBundle(
                it,
                "com.avast.android.campaigns.htmlfragment.requested_screen_theme",
                RequestedScreenTheme::class.java,
            )
            // A requested theme already set by loadWebViewContent is kept over the saved one.
            if (requestedTheme != null) {
                if (requestedScreenTheme == null) {
                    requestedScreenTheme = requestedTheme
                }
            }
            visibleOffers =
                it.getStringArrayList("visible_offers_list_bundle_key")
                    ?: arrayListOf()

            // The value is missing from the bundle only if nothing was saved, in which case it
            // falls back to NOT_SUPPORTED.
            shownTheme =
                IntentUtils.getParcelableFromBundle(
                    it,
                    "com.avast.android.campaigns.shown_theme_bundle_key",
                    ShownTheme::class.java,
                ) ?: ShownTheme.NOT_SUPPORTED
            webViewVersion =
                it.getString("com.avast.android.campaigns.htmlfragment.webview_version") ?: "Unknown"
        }
    }

    override fun onPageError(message: String?) {
        // The error is tracked first and then forwarded; trackPageError drops it if params are not
        // initialized yet.
        trackPageError(message)
        notifyPageError(message)
    }

    override fun onPageLoading() {
        notifyPageLoading()
    }

    override fun initFromBundle(args: Bundle) {
        // Overwrites licenseInformation even with null. The "key_current_schema_id" read below
        // then takes priority when present.
        licenseInformation =
            IntentUtils.getParcelableFromBundle(args, "current_schema_id", LicenseInformation::class.java)
        // Passing the current value as the default keeps screenId and ipmTest unchanged when the
        // arguments lack these keys.
        screenId = args.getString("screen_id", screenId)
        ipmTest = args.getString("ipm_test", ipmTest)

        // This is the key storeArgumentsFor writes. For arguments from createNewInstance, the line
        // above sets null and this line sets the passed license.
        IntentUtils.getParcelableFromBundle(args, "key_current_schema_id", LicenseInformation::class.java)
            ?.let { setLicenseInformation(it) }
    }

    override fun onCancelled() {
        LH.campaignsLog.info("Purchase exited.")
        withViewModelCreated { it.onPurchaseExit() }
    }

    override fun onLicenseLoaded(licenseInformation: LicenseInformation) {
        LH.campaignsLog.info("Purchase started. License information: $licenseInformation")
        // Goes through notifyPurchaseStarted, which also stores the license for later tracking and
        // saved state.
        notifyPurchaseStarted(licenseInformation)
    }

    override fun onPageFinished() {
        notifyPageFinished()
        // The page is done, so the web view is placed now. If no web view is stored yet, the
        // attach is marked pending.
        attachWebView()
    }

    override fun onPurchaseFailed(purchaseInfo: PurchaseInfo, message: String) {
        LH.campaignsLog.error("Purchase error occurred. Purchase info: $purchaseInfo, message: $message")
        LH.ipmDevLog.error("Purchase error occurred. SKU: ${purchaseInfo.sku}, message: $message")
        // The view model is informed before the purchase listener is.
        withViewModelCreated { it.onPurchaseError(purchaseInfo, message) }
        notifyPurchaseError(purchaseInfo, message)
    }

    override fun onPurchaseSucceeded(purchaseInfo: PurchaseInfo) {
        LH.campaignsLog.info("Purchase successful: $purchaseInfo")
        LH.ipmDevLog.info("Purchased SKU ${purchaseInfo.sku}")
        // Emits an app-wide event keyed by this screen's messaging key before the view model and
        // listener are told.
        CampaignsImpl.trackAppEvent(
            PurchaseSuccessfulEvent(
                state.messagingKey,
            ),
        )
        withViewModelCreated { it.onPurchaseSuccessful(purchaseInfo) }
        notifyPurchaseSuccess(purchaseInfo)
    }

    override fun onPageAction(pageAction: PageAction) {
        LH.campaignsLog.verbose("Page action invoked: $pageAction")
        LH.ipmDevLog.verbose("Page action invoked: $pageAction")

        when (pageAction) {
            is PageActionClose -> {
                // The close action from the page is passed so the tracked close carries its type.
                trackPurchaseScreenClose(pageAction.actionClose)
                closeScreen()
            }

            is PageActionLink -> {
                val action: Action = pageAction.action
                (activity as? IActionCallback)?.onAction(action)
                // The page action is tracked and the state moves to USER_ACTION_STARTED only once
                // the lifecycle reaches CREATED.
                withViewModelCreated {
                    trackPageAction(pageAction)
                    it.updateState(TrackingCampaignViewModel.State.USER_ACTION_STARTED)
                }

                val intent = action.createActionIntent(
                    requireContext(),
                    state.messagingKey,
                    state.toScreenParameters(),
                )

                // Starting an intent that nothing resolves would throw, so such actions are only
                // logged.
                if (CampaignIntentUtils.isResolvable(intent, requireContext())) {
                    startActivity(intent)
                } else {
                    LH.campaignsLog.error("No activity found for action: $action")
                }
            }

            is PageActionPurchase -> {
                // V1 actions carry only an offer SKU; V2 actions carry a full offer whose sku is
                // used.
                val purchaseSku = when (pageAction) {
                    is PageActionPurchase.PurchaseV1 -> {
                        LH.ipmDevLog.verbose("Currently being purchased item has no offer details.")
                        pageAction.offerSku
                    }

                    is PageActionPurchase.PurchaseV2 -> {
                        LH.ipmDevLog.verbose("Currently being purchased item's offer: ${pageAction.offer}")
                        pageAction.offer.sku
                    }
                }
                // An empty SKU is logged and no purchase or purchase tracking happens.
                if (purchaseSku.isEmpty()) {
                    LH.campaignsLog.warn("Purchase page action cannot perform the purchase because the SKU is not set!")
                } else {
                    purchaseSku(purchaseSku, pageAction.purchaseIdentifier)
                }
            }

            is PageActionEvent -> {
                trackPageAction(pageAction)
            }

            is PageActionSubview -> {
                trackSubviewAction(pageAction.actionPageSubview)
            }

            is PageActionContentReady -> {
                trackContentReady()
            }

            is PageActionRedeem -> {
                // Does nothing when no redeem listener is set.
                redeemLicenseListener?.shouldRedeemLicense()
            }

            is PageActionUnknown -> {
                LH.campaignsLog.warn("This page action is unknown.")
            }
        }
    }

    override fun setOnCloseListener(listener: OnCloseListener?) {
        closeListener = listener
    }

    public companion object {

        /**
         * Builds the fragment on the main dispatcher. Screen parameters, options and license go
         * into the arguments, while screenId and ipmTest from the metadata are set only as fields.
         */
        internal suspend fun createNewInstance(
            metadata: MessagingMetadata,
            parameters: CampaignScreenParameters,
            messagingOptions: MessagingOptions?,
            licenseInformation: LicenseInformation?,
        ): HtmlMessagingFragment {
            val fragment = withContext(Dispatchers.Main) {
                HtmlMessagingFragment()
            }
            fragment.storeArgumentsFor(parameters, messagingOptions, licenseInformation)

            fragment.applyMetadataFor(metadata)
            return fragment
        }
    }

    override fun setPageListener(listener: PageListener?) {
        pageListener = listener
    }

    override fun setPurchaseProvider(purchaseProvider: PurchaseProvider?) {
        this.purchaseProvider = purchaseProvider
    }

    override fun setToolbarConfigurationProvider(provider: ToolbarConfigurationProvider?) {
        toolbarConfigurationProvider = provider
        // Rebinds right away so a provider set after the view exists takes effect. Before
        // bindView, setupToolbar returns early.
        setupToolbar()
    }

    override fun setRedeemLicenseListener(listener: RedeemLicenseListener?) {
        redeemLicenseListener = listener
    }

    override fun setLicenseInformation(licenseInformation: LicenseInformation?) {
        this.licenseInformation = licenseInformation
    }

    /**
     * Builds a reusable operation that takes a (fragment, isReload) pair. Each run (loadingOperation)
     * creates a web view, clears initialLoadNeeded, resolves and records the theme, loads content,
     * and finishes init on the given fragment only when the result is ResultOk.
     */
    internal suspend fun loadWebViewContent(
        messagingKey: MessagingKey,
        contentLoaderInfo: ContentLoaderInfo,
        contextProvider: Provider<Context>,
        messagingOptions: MessagingOptions?,
        applicationTheme: RequestedScreenTheme?,
    ): Result<*, *> {
        val loadingOperation: suspend (Pair<HtmlMessagingFragment, Boolean>) -> Result<*, *> = { request ->
            request.loadingOperation(contextProvider, messagingOptions, applicationTheme, this, messagingKey, contentLoaderInfo)
        }
        // Stored in the view model so later reloads can rerun the same load with another fragment
        // or a reload flag.
        withViewModelCreated { it.setReloadOperation(loadingOperation) }
        // The first run passes false, so a successful load sets firstLoad and attaching will call
        // onFirstLoad.
        return loadingOperation(this to false)
    }

    internal fun setInitialLoadNeeded(needed: Boolean) {
        initialLoadNeeded = needed
    }

    internal fun setApplyThemeSources(source: ResolvedScreenThemeSource?) = applyThemeSource(source)

    internal fun setRequestedScreenTheme(theme: RequestedScreenTheme?) {
        requestedScreenTheme = theme
    }

    internal fun getShownTheme(): ShownTheme = shownTheme

    private fun storeArgumentsFor(
        parameters: CampaignScreenParameters,
        messagingOptions: MessagingOptions?,
        licenseInformation: LicenseInformation?,
    ) {
        // Existing arguments are extended rather than replaced. License and options are stored
        // only when non-null, so initFromBundle finds no key for them otherwise.
        val bundle = arguments ?: Bundle()
        IntentUtils.putParcelableInBundle(bundle, "com.avast.android.campaigns.screen_parameters", parameters)
        if (licenseInformation != null) {
            IntentUtils.putParcelableInBundle(bundle, "key_current_schema_id", licenseInformation)
        }
        if (messagingOptions != null) {
            IntentUtils.putParcelableInBundle(bundle, "messaging_options", messagingOptions)
        }
        arguments = bundle
    }

    private fun applyMetadataFor(metadata: MessagingMetadata) {
        screenId = metadata.screenId
        ipmTest = metadata.ipmTest
    }

    private fun setupPurchaseHost() {
        // The activity is registered only if it implements the host interfaces. The purchase host
        // gets analytics and the campaign key from the current state.
        val hostActivity = activity
        (hostActivity as? PurchaseFragmentHost)?.let { host ->
            val campaignKey = state.messagingKey.campaignKey
            val analytics = state.analyticsSession
            host.registerPurchaseFragment(PurchaseDetail(analytics, campaignKey), this, this)
        }
        (hostActivity as? ToolbarFragmentHost)?.registerToolbarFragment(this)
    }

    private fun trackPurchaseScreenOpen() {
        withViewModelCreated { it.trackPurchaseScreenOpen() }
    }

    private fun trackPurchaseScreenClose(closeType: ActionClose? = null) {
        withViewModelCreated { it.trackPurchaseScreenClose(closeType) }
    }

    private fun trackPageError(message: String?) {
        // Errors arriving before params are set up are logged and not tracked.
        if (!isInitialized) {
            LH.campaignsLog.error("trackPageError() called before initialization of params")
            return
        }
        withViewModelCreated { it.trackPageError(message) }
    }

    /**
     * The check and set run inside the launched coroutine on the lifecycle scope's main
     * dispatcher, so repeated ready actions still report only once.
     */
    private fun trackContentReady(): Job = withViewModelCreated {
        if (!contentReady) {
            contentReady = true
            it.onContentReady()
        }
    }

    private fun trackPageAction(pageAction: PageAction) {
        withViewModelCreated { it.trackPageAction(pageAction) }
    }

    private fun trackSubviewAction(subview: ActionPageSubview) {
        withViewModelCreated { it.trackSubviewAction(subview) }
    }

    /**
     * Tracking is launched before the purchase starts. A null SKU makes sku!! throw, and any
     * exception is reported to the page listener as a page error with its stack trace. Without a
     * provider, only the tracking happens.
     */
    private fun purchaseSku(sku: String?, purchaseIdentifier: String?) = try {
        LH.campaignsLog.info("Purchase started for SKU $sku.")
        withViewModelCreated { it.trackPurchaseStarted(sku, purchaseIdentifier) }
        purchaseProvider?.purchase(sku!!, this)
    } catch (e: Exception) {
        LH.campaignsLog.error(e, "An error occurred when purchasing SKU $sku.")
        notifyPageError(
            """
            An error occurred when purchasing SKU $sku.
            Exception message: ${e.message}
            Stack trace: ${e.stackTraceToString()}
            """.trimIndent(),
        )
    }

    override fun notifyPurchaseError(purchaseInfo: PurchaseInfo, message: String?) {
        (purchaseListener)?.onPurchaseFailed(purchaseInfo, message.orEmpty())
    }

    override fun notifyPurchaseSuccess(purchaseInfo: PurchaseInfo) {
        (purchaseListener)?.onPurchaseSucceeded(purchaseInfo)
    }

    private fun notifyPageError(message: String?) {
        // The flag is updated before the listener call, so it reflects whether this notification
        // had a receiver.
        updatePageListenerFlag()
        (pageListener)?.onPageError(message)
    }

    private fun notifyPageFinished() {
        updatePageListenerFlag()
        (pageListener)?.onPageFinished()
    }

    private fun notifyPageLoading() {
        updatePageListenerFlag()
        (pageListener)?.onPageStarted()
    }

    override fun notifyPurchaseStarted(licenseInformation: LicenseInformation?) {
        // Kept so later tracker parameters and saved state carry the license reported at purchase
        // start.
        this.licenseInformation = licenseInformation
        licenseInformation?.let { (purchaseListener)?.onLicenseLoaded(it) }
    }

    private fun attachParentListeners() {
        // Only empty slots are filled, so listeners set explicitly take priority over the parent
        // fragment.
        if (parentFragment is PurchaseProvider && purchaseProvider == null) {
            setPurchaseProvider(parentFragment as PurchaseProvider)
        }
        if (parentFragment is PageListener && pageListener == null) {
            setPageListener(parentFragment as PageListener)
        }
        if (parentFragment is ToolbarConfigurationProvider && toolbarConfigurationProvider == null) {
            setToolbarConfigurationProvider(parentFragment as ToolbarConfigurationProvider)
        }
        if (parentFragment is OnCloseListener && closeListener == null) {
            setOnCloseListener(parentFragment as OnCloseListener)
        }
        if (parentFragment is RedeemLicenseListener && redeemLicenseListener == null) {
            setRedeemLicenseListener(parentFragment as RedeemLicenseListener)
        }
    }

    /**
     * Waits for safe [viewModel] creation and then performs operation.
     */
    private fun withViewModelCreated(operation: suspend (HtmlCampaignViewModel) -> Unit): Job {
        // Launches in lifecycleScope, so the work is cancelled when the lifecycle is destroyed.
        // whenCreated delays it until the state is at least CREATED, and the returned Job lets
        // callers treat it as one unit.
        return lifecycleScope.launch {
            lifecycle.whenCreated {
                operation(viewModel)
            }
        }
    }

    private fun closeScreen() {
        withViewModelCreated { it.closeScreen() }
        // The view model call is only launched here, while closeCampaignScreen runs directly.
        closeCampaignScreen()
    }

    private fun clearListeners() {
        setPurchaseProvider(null)
        setPageListener(null)
        // Passing null also rebinds the toolbar, now without a configuration provider.
        setToolbarConfigurationProvider(null)
        setOnCloseListener(null)
        setRedeemLicenseListener(null)
    }

    private fun updatePageListenerFlag() {
        pageListenerTrigger = pageListener != null
    }

    private fun handleWebViewState() {
        // The state is replayed only when no listener got the last notification. For example, if
        // the page finished while detached, a new PageListener parent gets onPageFinished on
        // attach; Initialized and a missing web view send nothing.
        if (!pageListenerTrigger) {
            when (val state = webView?.state) {
                is State.Error -> {
                    notifyPageError(state.message)
                }

                State.Finished -> {
                    notifyPageFinished()
                }

                State.Initialized -> {
                    // Do nothing
                }

                State.Loading -> {
                    notifyPageLoading()
                }

                null -> Unit
            }
        }
    }

    /**
     * Show WebView only when the content is fully loaded.
     */
    private fun attachWebView() {
        val nonNullWebView = webView
        // Attaching needs the layout, the spinner and a web view that has no parent. Any other
        // case, including a web view that already has a parent, leaves pendingWebViewAttach set.
        if (webViewLayout != null && webViewProgressBar != null && nonNullWebView != null) {
            if (nonNullWebView.parent == null) {
                webViewLayout?.addView(nonNullWebView)
                webViewProgressBar?.visibility = View.GONE
                if (firstLoad) {
                    withViewModelCreated { it.onFirstLoad() }
                }
                pendingWebViewAttach = false
                return
            }
        }

        pendingWebViewAttach = true
    }

    private fun isWebViewAttached(): Boolean {
        // Any parent counts, including a layout from a destroyed view.
        return webView?.parent != null
    }

    private fun setupToolbar() {
        val toolbarView = toolbar ?: return

        // Bound with the current state and provider, and closeScreen is passed as the close
        // handler.
        ToolbarHelper.bindToolbar(
            toolbarView,
            state,
            toolbarConfigurationProvider,
            ::closeScreen,
        )
    }

    private fun applyThemeSource(source: ResolvedScreenThemeSource?) {
        // The source is always recorded. A ScreenTheme is published only when both the source and
        // a web view exist; the requested part is null when no theme was requested.
        resolvedScreenThemeSource = source
        screenThemeLiveData.value =
            if (source != null && webView != null) {
                val shownTrackingData = shownTheme.toTrackingData()
                val sourceTrackingData = source.toTrackingData()
                val requestedTrackingData = requestedScreenTheme?.toRequestedThemeConfiguration()
                ScreenTheme(
                    shownTrackingData,
                    sourceTrackingData,
                    requestedTrackingData,
                )
            } else {
                null
            }
    }

    internal suspend fun onContentLoaded(
        result: Result<*, *>,
        fragment: HtmlMessagingFragment,
        reloadRequest: Boolean,
        messagingWebView: MessagingWebView,
    ): Result<*, *> {
        // Non-ok results are returned unchanged and leave views and fields untouched.
        if (result is ResultOk) {
            fragment.finishFragmentInit(messagingWebView, reloadRequest)
        }
        return result
    }

    private suspend fun finishFragmentInit(
        webView: MessagingWebView,
        reloadRequest: Boolean,
    ) {
        // Runs on the main dispatcher because it touches views.
        withContext(Dispatchers.Main) {
            if (isWebViewAttached()) {
                // The old web view is removed before the field is replaced; afterwards it could no
                // longer be reached.
                webViewLayout?.removeView(this@HtmlMessagingFragment.webView)
            }
            firstLoad = !reloadRequest
            this@HtmlMessagingFragment.webView = webView
            // WebViewCompat returns null when no WebView package is found, which gives "Unknown".
            webViewVersion =
                WebViewCompat.getCurrentWebViewPackage(webView.context.applicationContext)?.versionName
                    ?: "Unknown"

            // Attaches only if an earlier attempt failed. Otherwise attaching waits for
            // onPageFinished.
            if (pendingWebViewAttach) {
                pendingWebViewAttach = false
                attachWebView()
            }
        }
    }

}
