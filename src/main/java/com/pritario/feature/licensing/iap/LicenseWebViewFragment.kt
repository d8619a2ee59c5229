/*
 * Shows license web pages in an embedded WebView and lets those pages call into the app through a
 * JavaScript bridge. When the view is created, the fragment registers itself with
 * Provider.webViewCallbacks, clears the WebView cache and cookies, configures the WebView and
 * starts collecting the view model's UI state. Once a LicenseWebViewClient arrives through
 * setWebViewClient, the bridge is built once. Page calls then reach javascriptApi, are filtered by
 * matching the page host against the provider list, and are forwarded on the main scope to
 * invokeJavascriptApi. Load and SSL errors go to the view model, an Exit state pops the back stack
 * once, and onDestroyView undoes the registration and destroys the bridge and the WebView.
 */
package com.pritario.feature.licensing.iap

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController

import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.collectInFragmentView
import com.pritario.feature.licensing.databinding.LicenseFragmentLicenseWebviewBinding
import com.pritario.feature.licensing.iap.LicenseWebViewViewModel.UIState
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.feature.licensing.launchInMainScope
import com.pritario.feature.licensing.matchesAnyRegex
import com.pritario.feature.licensing.setActionBarVisible
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.LicenseWebViewCallback
import com.pritario.license.provider.model.LicenseWebView
import com.pritario.license.provider.model.LicenseWebViewClient
import com.lanretro.javascriptbridge.JavaScriptBridge

import kotlinx.coroutines.Job

import org.json.JSONArray

/**
 * Hosts the license web pages and exposes the JavaScript bridge API to them.
 */
class LicenseWebViewFragment : Fragment(), LicenseWebViewCallback, LicenseWebView {

    /**
     * Set to true once popBackStack succeeds, so repeated Exit emissions cannot pop a second
     * back-stack entry.
     */
    private var navigatedBack = false
    /**
     * True only between onResume and onPause.
     */
    private var resumed = false
    /**
     * Built by the first setWebViewClient call and destroyed in onDestroyView; while it is null,
     * pages cannot reach javascriptApi.
     */
    private var javaScriptBridge: JavaScriptBridge? = null
    /**
     * Target of every page API call; when it is null, javascriptApi drops the call and never
     * completes its callback.
     */
    private var licenseWebViewClient: LicenseWebViewClient? = null
    private var _binding: LicenseFragmentLicenseWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The factory builds the view model through Provider and gives it a SavedStateHandle.
     */
    private val viewModel: LicenseWebViewViewModel by viewModels { createViewModelFactory() }
    /**
     * Loaded on the first host check, and requireContext means the fragment must be attached at
     * that point.
     */
    private val providerList by lazy { loadProviders() }

    /**
     * One client instance, installed in setupWebView, that logs navigation and routes main-frame
     * and SSL failures to the view model.
     */
    private val webViewClient = object : WebViewClient() {

        override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
            // Always resend the form data instead of the default of not resending it.
            resend.sendToTarget()
        }

        override fun onPageFinished(view: WebView, url: String) {
            LH.logger.logDebug("onPageFinished: url=$url")
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            LH.logger.logDebug("onPageStarted: url=$url")
        }

        // Logs each request and keeps default loading by returning the superclass result.
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest
        ): WebResourceResponse? {
            LH.logger.logDebug("shouldInterceptRequest: url=${request.url}")
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            val description = "error [${error.errorCode}] loading ${request.url}"
            LH.logger.logDebug("onReceivedError: isForMainFrame=${request.isForMainFrame} $description")
            // A failed sub-resource, such as an image, is only logged. A failed main frame is
            // replaced by an empty page so no broken content stays visible, and the failure is
            // then reported.
            if (request.isForMainFrame) {
                view.loadData("<html/>", "text/html", null)
                launchInMainScope {
                    viewModel.onReceivedError(description)
                }
            }
        }

        // This method neither proceeds nor cancels; the handler goes to the view model together
        // with the description.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val description = "ssl error [${error}] loading ${view.url}"
            LH.logger.logDebug("onReceivedSslError: $description")
            launchInMainScope {
                viewModel.onReceivedSslError(view, description, handler)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        LicenseFragmentLicenseWebviewBinding.inflate(inflater, container, false).let { binding ->
            _binding = binding
            binding.root
        }

    /**
     * Unregistering first stops new clients and calls from arriving. The bridge is destroyed while
     * the WebView still exists, and the WebView is detached from its parent before destroy and
     * before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LH.logger.logDebug("$this.onDestroyView")
        licenseWebViewClient = null
        Provider.webViewCallbacks.unregister(this)
        javaScriptBridge?.destroy()
        javaScriptBridge = null
        val webView = binding.webView
        (webView.parent as ViewGroup).removeView(webView)
        webView.removeAllViews()
        webView.destroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        LH.logger.logDebug("$this.onPause")
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        LH.logger.logDebug("$this.onResume")
        resumed = true
    }

    /**
     * The WebView starts hidden and the progress indicator starts shown, until a UI state or page
     * call changes them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LH.logger.logDebug("$this.onViewCreated $savedInstanceState")
        setActionBarVisible(false)
        // Back presses do not pop directly; they go to the view model, and the resulting Exit
        // state calls navigateBack.
        setOnNavigateBackListener { viewModel.onActionExit() }
        Provider.webViewCallbacks.register(this)
        setupWebView()
        setJavaScriptEnabled(false)
        setVisible(true)
        observeUIState()
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        LH.logger.logDebug("$this.loadUrl: url=$url")
        binding.webView.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Controls only the WebView's visibility: true shows it and false removes it from layout,
     * while the JavaScript setting made in setupWebView is left unchanged.
     */
    override fun setJavaScriptEnabled(enabled: Boolean) {
        binding.webView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * The store-license message appears only while a GET_STORE_LICENSE activation is shown and no
     * page URL is loaded yet. For example, visible=true with Activate(GET_STORE_LICENSE) and a
     * blank URL shows the text, and the same call with a loaded URL hides it.
     */
    override fun setVisible(visible: Boolean) {
        binding.progressIndicator.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && isStoreLicenseActivation() && !hasUrl()) {
            binding.textView.visibility = View.VISIBLE
            binding.textView.setText(R.string.store_license_progress)
        } else {
            binding.textView.visibility = View.GONE
        }
    }

    override fun getLicenseWebView(): LicenseWebView = this

    /**
     * Opens the URL in another app through an ACTION_VIEW intent instead of running script in this
     * WebView; if no app can handle it, the failure is only logged.
     */
    override fun evaluateJavascript(url: String) {
        LH.logger.logDebug("$this.loadUrlExternal: url=$url")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (error: ActivityNotFoundException) {
            LH.logger.logDebug("$this.loadUrlExternal: url=$url failed")
        }
    }

    /**
     * May be called more than once: each call replaces the client used by javascriptApi, but the
     * bridge is built only once and keeps handing calls to this fragment.
     */
    override fun setWebViewClient(licenseWebViewClient: LicenseWebViewClient) {
        LH.logger.logDebug("$this.setLicenseWebViewClient: licenseWebViewClient=$licenseWebViewClient")
        this.licenseWebViewClient = licenseWebViewClient
        if (javaScriptBridge == null) {
            javaScriptBridge = JavaScriptBridge(
                binding.webView,
                object : JavaScriptBridge.Listener {
                    override fun getJavaScriptApiHandlers() =
                        listOf(this@LicenseWebViewFragment)

                    // Runs on every API call against the current page URL; a missing URL or a URL
                    // without a host rejects the call.
                    override fun shouldExecuteJavaScriptApi(jsApi: String): Boolean {
                        // Only pages from the known provider hosts may call the API.
                        val host = binding.webView.url?.let { Uri.parse(it).host } ?: return false
                        return host.matchesAnyRegex(providerList)
                    }
                }
            )
        }
    }

    /**
     * Every listed name is routed to javascriptApi, which passes the name on unchanged so the
     * client decides what each one does.
     */
    @JavaScriptBridge.Api(
        names = [
            "set-app-ready",
            "check-foreground",
            "hide-browser",
            "show-browser",
            "show-progress",
            "dismiss-progress",
            "launch-uri",
            "close-browser",
            "is-ocr-key-supported",
            "get-mid",
            "get-oxygen-properties",
            "get-device-info",
            "get-license-properties",
            "process-jobs"
        ]
    )
    /**
     * Returns at once; the client call runs later on the main scope, where invokeJavascriptApi
     * completes the bridge callback.
     */
    fun javascriptApi(name: String, params: JSONArray, callback: JavaScriptBridge.ApiCallback) {
        licenseWebViewClient?.let { client ->
            launchInMainScope {
                invokeJavascriptApi(client, name, params, callback)
            }
        }
    }

    private fun hasUrl() = !binding.webView.url.isNullOrBlank()

    /**
     * False when the state is not Activate or when it carries any other LicenseAction.
     */
    private fun isStoreLicenseActivation() =
        (viewModel.uiState.value as? UIState.Activate)?.licenseAction ==
            LicenseAction.GET_STORE_LICENSE

    /**
     * If popBackStack returns false, the flag stays false and a later Exit tries again.
     */
    private fun navigateBack() {
        LH.logger.logDebug("$this.navigateBack $navigatedBack")
        if (navigatedBack) {
            return
        }
        navigatedBack = findNavController().popBackStack()
    }

    private fun observeUIState(): Job =
        collectInFragmentView(viewModel.uiState) { uiState ->
            when (uiState) {
                is UIState.Activate -> {
                    val action = uiState.licenseAction
                    LH.logger.logDebug("${this@LicenseWebViewFragment}.observeUiState: action=$action")
                    setVisible(true)
                    setJavaScriptEnabled(false)
                }
                is UIState.Exit -> {
                    LH.logger.logDebug("${this@LicenseWebViewFragment}.observeUiState: Exit")
                    setVisible(false)
                    setJavaScriptEnabled(false)
                    viewModel.doneWithService()
                    navigateBack()
                }
                else -> Unit
            }
        }

    /**
     * Clearing the cache through a throwaway WebView still affects the app-wide WebView cache, and
     * cookies are removed and flushed, so each session starts without earlier stored state.
     */
    private fun setupWebView() {
        // clear webView cache
        WebView(requireContext()).apply { clearCache(true) }.destroy()
        // clear cookies
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.webView.apply {
            // Page console output is logged only in debuggable builds.
            val isDebuggable =
                (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    if (isDebuggable) {
                        LH.logger.logDebug("onConsoleMessage: ${consoleMessage?.message()}")
                    }
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            webViewClient = this@LicenseWebViewFragment.webViewClient
            isFocusable = true
            // Scale 0 selects the WebView default.
            setInitialScale(0)
            isVerticalScrollBarEnabled = false
            // Pages may open windows, use DOM storage and databases and request location, and
            // caching follows normal HTTP rules.
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                domStorageEnabled = true
                databaseEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                setGeolocationEnabled(true)
            }
        }
    }

    /**
     * checkNotNull fails fast if the creation extras lack the application.
     */
    private fun createViewModelFactory() = viewModelFactory {
            initializer {
                val application =
                    checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                Provider.createWebViewViewModel(application, createSavedStateHandle())
            }
        }

    private fun loadProviders() =
        Provider.getProviders(requireContext())
}
