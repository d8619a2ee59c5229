/*
 * Hosts a web flow in a WebView and turns its outcome into an activity result for the caller. The
 * caller starts it through launch with an IDPPMRequestData extra. onCreate reads that extra,
 * builds the view model, and collects UI state. The page talks back through the androidBridge
 * object, whose sendMessage only acts on messages from the launch URL's origin. Every way out,
 * whether back, toolbar up, error buttons or bridge events, goes through finishWithResult, so the
 * caller always receives an IDPPMResponse under resultKey.
 */
package com.weldera.idppm

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.weldera.idppm.enum_.BridgeEvents
import com.weldera.idppm.enum_.IDPPMError
import com.weldera.idppm.enum_.IDPPMStatus
import com.weldera.idppm.enum_.UIState
import com.weldera.idppm.model.HostUIState
import com.weldera.idppm.model.IDPPMRequestData
import com.weldera.idppm.model.IDPPMResponse
import com.weldera.idppm.network.DataProvider
import com.weldera.idppm.viewmodels.IDPPMHostViewModel
import com.lanretro.propertymanager.PropertyManager
import com.lanretro.symlog.SymLog

import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * Activity that hosts the IDPPM web experience.
 */
class IDPPMHostActivity : AppCompatActivity(), IDPPMWebkit, View.OnClickListener {

    private lateinit var webView: WebView
    private lateinit var contactSupportCTA: TextView
    private lateinit var progessBar: CircularProgressIndicator
    private lateinit var group: Group
    private lateinit var payload: IDPPMRequestData
    /**
     * Stays null until assigned; scheduleScriptEvaluation and the generic-error retry in onClick
     * do nothing while it or its data is null.
     */
    private var uiState: HostUIState? = null
    private lateinit var propertyManager: PropertyManager
    private lateinit var idppmHostViewModel: IDPPMHostViewModel
    private lateinit var errorHeroImage: ImageView
    private lateinit var errorTitle: TextView
    private lateinit var errorDescription: TextView
    private lateinit var errorCTA: Button
    private val logTag = "idppmsdk"
    /**
     * Written by onPageStarted on the UI thread and read by isFromLaunchOrigin on the JavaScript
     * bridge thread, so writes must be visible across threads.
     */
    @Volatile
    private var currentPageUrl: String? = null
    private val webChromeClientCallback: WebChromeClient = object : WebChromeClient() {}
    private val webViewClientSettings: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }
        // This overload reports failures for any resource, not only the main page, so a failed
        // subresource with one of the three codes also raises the reload dialog.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            error?.let {
                if ((it.errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE ||
                    it.errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                    it.errorCode == WebViewClient.ERROR_TIMEOUT) &&
                    !this@IDPPMHostActivity.isFinishing
                ) {
                    showAlertDialog()
                }
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // For tel: links, the dialer opens with the number filled in, and returning true keeps
            // the WebView from loading it. All other URLs fall through to the default handling,
            // which lets the WebView load them.
            if (request?.url?.toString()?.startsWith("tel:") == true) {
                val callIntent = Intent(Intent.ACTION_DIAL, request.url)
                try {
                    startActivity(callIntent)
                } catch (e: ActivityNotFoundException) {
                    SymLog.d(logTag, "No activity available to handle tel: link")
                }
                return true
            }

            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Enabled from the start, so system back never pops the WebView history; it always ends the
     * flow as CANCELLED.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            AnalyticsEvents.trackEvent("idppm_status_cancelled")
            finishWithResult(IDPPMResponse(IDPPMStatus.CANCELLED))
        }
    }

    companion object {
        private val payloadExtraKey = "token_param"
        private val resultExtraKey = "idppm_result"
        /**
         * Callers use this key to read the IDPPMResponse extra from the returned result intent.
         */
        val resultKey: String
            get() = resultExtraKey

        /**
         * Prepares the intent and launches IDPPMHostActivity.
         */
        fun launch(
            appMetaData: IDPPMRequestData,
            activityLauncher: ActivityResultLauncher<Intent>,
            activity: Activity
        ) {
            val intent = Intent(activity, IDPPMHostActivity::class.java)
            intent.putExtra(payloadExtraKey, appMetaData)
            activityLauncher.launch(intent)
        }
    }

    /**
     * The three error screens share the error group and hide the spinner. They differ in image,
     * text, and whether the description shows. The CTA label each one sets is what onClick later
     * matches on to decide the action.
     */
    private fun showErrorState() {
        errorHeroImage.setImageResource(R.drawable.ic_error_dashboard)
        errorTitle.text = getString(R.string.error_dashboard_title)
        errorDescription.text = getString(R.string.error_dashboard_description)
        errorCTA.text = getString(R.string.error_dashboard_cta)
        group.isVisible = true
        errorDescription.isVisible = true
        progessBar.clearAnimation()
        progessBar.isVisible = false
    }

    private fun showSpinner() {
        // Pivots at the view's centre (0.5 of its width and height) and spins a full 360 degrees
        // every 1000 ms without easing, repeating until clearAnimation is called.
        val rotate = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

        progessBar.startAnimation(rotate)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_toolbar_up)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }
    }

    /**
     * Attached to the launch URL load only; later navigations inside the page do not carry these
     * headers.
     */
    private fun buildHeaders(traceId: String) = HashMap<String, String>().apply {
        this["X-Symc-User-Agent"] = PropertyManager().userAgent
        this["X-NLOK-Trace-ID"] = traceId
    }

    /**
     * A missing or empty idppm.host property throws from onCreate, so the activity cannot start
     * without it.
     */
    private fun getHostUrl(): String {
        val hostUrl = PropertyManager().getProperty("idppm.host")

        if (hostUrl.isNullOrEmpty()) {
            throw IDPPMDataValidationException("idppm.host has to be set in properties file")
        }

        return hostUrl
    }

    /**
     * sendMessage runs off the UI thread, and WebView calls must happen on it, so evaluation is
     * posted to the view. The callbackUrl string itself is run as JavaScript, with its result
     * ignored.
     */
    private fun scheduleScriptEvaluation() {
        webView.post {
            uiState?.data?.callbackUrl?.let {
                webView.evaluateJavascript(it, null)
            }
        }
    }

    private fun loadRequest(data: IDPPMRequestData) {
        // When the eitherTrue check fails, nothing is loaded and the flow ends at once as SUCCESS.
        // When it passes but launchUrl is null, the flow ends as ERROR with INVALID_PARAM.
        if (idppmHostViewModel.eitherTrue(data.isCreditPlan, data.isCompleted)) {
            if (data.launchUrl != null) {
                AnalyticsEvents.trackEvent("idppm_page_load_start")
                webView.loadUrl(
                    data.launchUrl,
                    buildHeaders(data.traceId)
                )
            } else {
                finishWithResult(
                    IDPPMResponse(
                        IDPPMStatus.ERROR,
                        null,
                        null,
                        IDPPMError.INVALID_PARAM
                    )
                )
            }

            return
        }

        AnalyticsEvents.trackEvent("idppm_ida_plan_without_relay")
        finishWithResult(IDPPMResponse(IDPPMStatus.SUCCESS))
    }

    private fun readRequestFromIntent() {
        // API 33 and above use the typed getter. Either path throws if the extra is absent, which
        // aborts onCreate before the view model exists.
        payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(payloadExtraKey, IDPPMRequestData::class.java)
                ?: throw IllegalArgumentException("Invalid arguments")
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<IDPPMRequestData>(payloadExtraKey)
                ?: throw IllegalArgumentException("Invalid arguments")
        }
    }

    private fun openUrlExternal(url: String = "https://support.vendor.example/sp/en/us/home/current/contact?inid=support-homepage_moresupportoptions-contactus") {
        val launchUrl = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        launchUrl.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(launchUrl)
    }

    private fun isFromLaunchOrigin(): Boolean {
        val launch = payload.launchUrl?.let { Uri.parse(it) } ?: return false
        val current = currentPageUrl?.let { Uri.parse(it) } ?: return false
        return launch.scheme.equals(current.scheme, ignoreCase = true) &&
            launch.host.equals(current.host, ignoreCase = true) &&
            launch.port == current.port
    }

    /**
     * The result code is always RESULT_OK; the outcome, including cancel and error, is carried
     * only by the status inside the response.
     */
    private fun finishWithResult(response: IDPPMResponse) {
        SymLog.d(logTag, "$response")
        val intent = Intent()
        intent.putExtra(resultExtraKey, response)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Configure webkit settings and add bridge object
     */
    private fun setupWebView() {
        webView.apply {
            webViewClient = webViewClientSettings
            webChromeClient = webChromeClientCallback
            // Exposes this activity to page script as androidBridge, so its @JavascriptInterface
            // methods (sendMessage) can be called from JavaScript.
            addJavascriptInterface(this@IDPPMHostActivity, "androidBridge")
            settings.javaScriptEnabled = true
        }
    }

    private fun showAlertDialog() {
        AnalyticsEvents.trackEvent("idppm_alert_popup")
        val dialog = MaterialAlertDialogBuilder(this, R.style.IDPPMAlertDialog).apply {
            setCancelable(true)
            setTitle(getString(R.string.alert_title))
            setMessage(getString(R.string.alert_message))
            // Reload retries the current page in place. Cancel routes through the back dispatcher,
            // so it ends the flow with the same CANCELLED result as system back.
            setPositiveButton(getString(R.string.alert_reload)) { alertDialog, _ ->
                alertDialog.dismiss()
                webView.reload()
            }
            setNegativeButton(getString(R.string.alert_cancel)) { alertDialog, _ ->
                alertDialog.dismiss()
                onBackPressedDispatcher.onBackPressed()
            }
        }

        dialog.show()
    }

    private fun showUnavailableState() {
        errorHeroImage.setImageResource(R.drawable.ic_error_generic)
        errorTitle.text = getString(R.string.error_unavailable_title)
        errorCTA.text = getString(R.string.error_unavailable_cta)
        group.isVisible = true
        // This screen has a title only, so the description from a previous error screen is hidden.
        errorDescription.isVisible = false
        progessBar.clearAnimation()
        progessBar.isVisible = false
    }

    private fun showGenericErrorState() {
        errorHeroImage.setImageResource(R.drawable.ic_error_generic)
        errorTitle.text = getString(R.string.error_generic_title)
        errorDescription.text = getString(R.string.error_generic_description)
        errorCTA.text = getString(R.string.error_generic_cta)
        group.isVisible = true
        errorDescription.isVisible = true
        progessBar.clearAnimation()
        progessBar.isVisible = false
    }

    /**
     * The error button's action is chosen by comparing its current label with the three CTA
     * strings. Changing one of those labels or making two equal changes which branch runs.
     */
    override fun onClick(view: View?) {
        val id = view?.id

        if (id == errorCTA.id) {
            if (errorCTA.text == getString(R.string.error_dashboard_cta)) {
                finishWithResult(
                    IDPPMResponse(IDPPMStatus.OPEN_DASHBOARD)
                )

                return
            }

            if (errorCTA.text == getString(R.string.error_unavailable_cta)) {
                finishWithResult(IDPPMResponse(IDPPMStatus.ERROR))

                return
            }

            if (errorCTA.text == getString(R.string.error_generic_cta)) {
                // Retry hides the error group and restarts the spinner, then asks the view model
                // to check the subscription again. It needs uiState data; otherwise the click does
                // nothing.
                uiState?.data?.let { data ->
                    showSpinner()
                    group.isVisible = false
                    idppmHostViewModel.checkSubscription(data)
                }
            }

            return
        }

        if (id == contactSupportCTA.id) {
            openUrlExternal()

            return
        }
    }

    /**
     * Order matters here: views must be bound before showSpinner and setupWebView touch them.
     * payload must be read before the factory uses it. The host URL check can throw before any
     * state is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idppm_host)
        setupToolbar()
        webView = findViewById(R.id.webview)
        progessBar = findViewById(R.id.progressIndicator)
        errorHeroImage = findViewById(R.id.error_thumbnail)
        errorTitle = findViewById(R.id.error_message_1)
        errorDescription = findViewById(R.id.error_message_2)
        errorCTA = findViewById(R.id.error_cta)
        contactSupportCTA = findViewById(R.id.contact_support_cta)
        group = findViewById(R.id.error_group)
        errorCTA.setOnClickListener(this)
        contactSupportCTA.setOnClickListener(this)
        propertyManager = PropertyManager()
        showSpinner()
        setupWebView()
        readRequestFromIntent()
        val hostUrl = getHostUrl()
        val factory = IDPPMHostViewModel.instance(
            payload,
            hostUrl,
            this.application,
            DataProvider(this.application, propertyManager)
        )

        idppmHostViewModel = ViewModelProvider(this, factory).get(IDPPMHostViewModel::class.java)
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallBack)
        WebView.setWebContentsDebuggingEnabled(false)

        lifecycleScope.launch {
            // Collection starts once the activity is at least CREATED and is cancelled only on
            // destroy, so state keeps arriving while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectUiState(this@IDPPMHostActivity)
            }
        }
    }

    /**
     * Shows each state the view model publishes: the spinner while loading, one of the three error
     * screens for an error (retry after a network error, the dashboard when a subscription already
     * exists, otherwise unavailable), and the web flow for every other state.
     */
    private suspend fun collectUiState(activity: IDPPMHostActivity) {
        activity.idppmHostViewModel.state.collect { state ->
            activity.uiState = state
            when (state.state) {
                UIState.LOADING, null -> activity.showSpinner()
                UIState.ERROR -> when {
                    state.error?.isNetworkError == true -> activity.showGenericErrorState()
                    state.error?.subscriptionAlreadyExits == true -> activity.showErrorState()
                    else -> activity.showUnavailableState()
                }
                else -> activity.loadRequest(state.data ?: activity.payload)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar up is sent through the back dispatcher, so it reports CANCELLED exactly like
        // system back.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called by page script on the WebView's bridge thread rather than the UI thread, which is why
     * view changes below are posted or run on the UI thread.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    override fun sendMessage(message: String) {
        // Messages are dropped while the current page's scheme, host or port differs from the
        // launch URL, or before any page has started.
        if (!isFromLaunchOrigin()) {
            SymLog.d(logTag, "Bridge message ignored for page outside launch origin")
            return
        }

        // The view model classifies the raw message text. Unrecognised events end the flow as a
        // plain ERROR, while APP_DONE and APP_ERROR build their response from the message body.
        when (idppmHostViewModel.parseBridgeEvent(message)) {
            BridgeEvents.APP_GET_METADATA -> scheduleScriptEvaluation()

            BridgeEvents.APP_LOADED -> {
                // Hides the spinner and reveals the WebView only once the page reports it has
                // loaded.
                runOnUiThread {
                    progessBar.clearAnimation()
                    progessBar.isVisible = false
                    webView.isVisible = true
                }
            }

            BridgeEvents.APP_DONE -> finishWithResult(idppmHostViewModel.parseActionResponse(message))

            // The redirect URL from the message opens outside the app in a new task, while this
            // flow stays open.
            BridgeEvents.APP_LAUNCH_URL -> openUrlExternal(idppmHostViewModel.parseRedirectUrl(message))

            BridgeEvents.APP_ERROR -> finishWithResult(idppmHostViewModel.parseErrorResponse(message))

            else -> finishWithResult(IDPPMResponse(IDPPMStatus.ERROR))
        }
    }
}
