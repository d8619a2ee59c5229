/*
 * A WebView that shows HTML campaign messages. Construction injects dependencies, applies the
 * settings, and starts a job that builds the client on the injected dispatcher and attaches it on
 * the main thread. loadContent waits for that job, then hands the view to an HtmlContentLoader and
 * returns its published result. Client page callbacks reach the outside listener through an inner
 * adapter, which also updates state.
 */
package com.avast.android.campaigns.internal.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.ResolvedScreenTheme
import com.avast.android.campaigns.fragment.html.ui.HtmlMessagingFragment
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.InternalPageListener
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.campaigns.internal.measurement.CampaignMeasurementManager
import com.avast.android.campaigns.internal.web.actions.PageAction
import com.avast.android.campaigns.internal.web.content.loader.ContentLoaderInfo
import com.avast.android.campaigns.internal.web.content.loader.HtmlContentLoader
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.util.Result
import com.avast.android.purchaseflow.tracking.data.ShownThemeConfiguration
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.StringFormat

@SuppressLint("ViewConstructor")
internal class MessagingWebView(context: Context) : WebView(context) {
    @Inject
    @Named
    internal lateinit var dispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var campaignMeasurementManager: CampaignMeasurementManager

    @Inject
    internal lateinit var subscriptionOffersProvider: SubscriptionOffersProvider

    @Inject
    internal lateinit var stringFormat: StringFormat

    @Inject
    internal lateinit var webViewFactory: BaseCampaignsWebViewClientFactory

    internal var internalPageListener: InternalPageListener? = null

    /**
     * Cached client, null until the getter below first builds one.
     */
    private var webViewClient: BaseCampaignsWebViewClient? = null

    // Created on first use; serves the campaigns cache directory to the page
    private val baseCampaignsWebViewClient: BaseCampaignsWebViewClient
        get() = webViewClient ?: run {
            // The getter is not synchronized; it is only read from the init job, so only one
            // client is built.
            webViewFactory.createClient(
                WebViewAssetLoader.Builder()
                    .addPathHandler(
                        "/campaigns_cache/",
                        WebViewAssetLoader.InternalStoragePathHandler(context, FileCache.getCacheDirectory(context))
                    )
                    .build()
            ).also {
                webViewClient = it
            }
        }

    private lateinit var initJob: Job

    /**
     * Its Main dispatcher is replaced by the injected dispatcher when initJob is launched.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Initialized until the client reports something, then Loading on page start, Finished on page
     * finish, or Error on failure.
     */
    var state: State = State.Initialized
        private set

    init {
        // Must come first so the lateinit fields are injected before setup reads dispatcher and
        // webViewFactory.
        setup()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setup() {
        injectDependencies()

        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
        isFocusable = true
        isFocusableInTouchMode = true

        settings.apply {
            // disable/enable zoom
            setSupportZoom(false)

            // disable/enable pop-ups
            setSupportMultipleWindows(false)

            // enable JavaScript
            javaScriptEnabled = true

            // specify each level of caching
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // With file and content access off, cached files reach the page only through the asset
            // loader's /campaigns_cache/ path.
            allowFileAccess = false
            allowContentAccess = false
        }

        // The client is built on the injected dispatcher, but setWebViewClient and the listener
        // hookup run on the main thread.
        initJob = scope.launch(dispatcher) {
            val client = baseCampaignsWebViewClient
            withContext(Dispatchers.Main) {
                setWebViewClient(client)
                client.setPageListener(WebViewClientToPageListener())
            }
        }
    }

    private fun injectDependencies() {
        // If the subcomponent is null, nothing is injected and the first read of any lateinit
        // field throws UninitializedPropertyAccessException.
        ComponentHolder.getProviderSubcomponent()?.inject(this)
    }

    internal fun setPageListener(listener: InternalPageListener) {
        internalPageListener = listener
    }

    /**
     * Runs on the IO dispatcher and returns whatever publishResult produces for this view, key,
     * theme and fragment.
     */
    suspend fun loadContent(
        messagingKey: MessagingKey,
        contentLoaderInfo: ContentLoaderInfo,
        resolvedScreenTheme: ResolvedScreenTheme,
        shownTheme: ShownTheme,
        htmlMessagingFragment: HtmlMessagingFragment
    ): Result<*, *> = withContext(Dispatchers.IO) {
        // Waits until the client and its page listener are attached, so loading cannot start
        // before page callbacks are wired.
        initJob.join()
        HtmlContentLoader(
            htmlMessagingFragment, messagingKey, this@MessagingWebView, contentLoaderInfo, resolvedScreenTheme, shownTheme,
            campaignMeasurementManager, subscriptionOffersProvider, stringFormat
        )
            .load()
            .publishResult()
    }

    sealed class State {
        data class Error(val message: String) : State()

        data object Finished : State()

        data object Initialized : State()

        data object Loading : State()
    }

    private inner class WebViewClientToPageListener : InternalPageListener {
        /**
         * The outside listener is called before state changes, so a listener that reads state sees
         * the previous value. A null code is stored as a generic message.
         */
        override fun onPageError(errorCode: String?) {
            internalPageListener?.onPageError(errorCode)
            state = State.Error(errorCode ?: "Unknown WebView client error")
        }

        override fun onPageLoading() {
            internalPageListener?.onPageLoading()
            state = State.Loading
        }

        override fun onPageFinished() {
            internalPageListener?.onPageFinished()
            state = State.Finished
        }

        /**
         * Page actions are forwarded only; they leave state unchanged.
         */
        override fun onPageAction(pageAction: PageAction) {
            internalPageListener?.onPageAction(pageAction)
        }
    }

    companion object {
        internal suspend fun createNewInstance(context: Context, listener: InternalPageListener): MessagingWebView {
            // A WebView has to be constructed on the main thread, so creation is moved there. The
            // listener is set before the view is returned.
            return withContext(Dispatchers.Main) {
                MessagingWebView(context).apply {
                    setPageListener(listener)
                }
            }
        }

        @Parcelize
        internal enum class ShownTheme : Parcelable {
            DARK, LIGHT, NOT_SUPPORTED;

            /**
             * Maps one-to-one onto the tracking enum, e.g. DARK becomes
             * ShownThemeConfiguration.DARK.
             */
            fun toTrackingData() = when (this) {
                DARK -> ShownThemeConfiguration.DARK
                LIGHT -> ShownThemeConfiguration.LIGHT
                NOT_SUPPORTED -> ShownThemeConfiguration.NOT_SUPPORTED
            }
        }
    }
}
