/*
 * Routes a WebView's navigations and resource loads for campaign pages. Every URL the page tries
 * to open is turned into a PageAction by inspecting its query parameter names. That action goes to
 * the listener set through setPageListener, and the navigation itself is always blocked. Page
 * start, finish and load errors are also forwarded to the listener. Resource requests go to the
 * WebViewAssetLoader, except favicon requests, which get an empty response. The listener is the
 * only mutable state and may be null, in which case events are dropped.
 */
package com.avast.android.campaigns.internal.web

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.avast.android.campaigns.internal.InternalPageListener
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.web.actions.PageAction
import com.avast.android.campaigns.internal.web.actions.PageActionContentReady
import com.avast.android.campaigns.internal.web.actions.PageActionParser
import com.avast.android.campaigns.internal.web.actions.PageActionRedeem
import com.avast.android.campaigns.internal.web.actions.PageActionUnknown
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.nio.charset.StandardCharsets

internal class BaseCampaignsWebViewClient @AssistedInject constructor(
    @Assisted private val loader: WebViewAssetLoader,
    private val pageActionParser: PageActionParser
) : WebViewClient() {

    /**
     * Nullable and replaceable at any time; every callback uses a safe call, so events arriving
     * before setPageListener are dropped.
     */
    private var pageListener: InternalPageListener? = null

    /**
     * Deprecated string overload. A null or empty URL dispatches nothing, but navigation is still
     * blocked by returning true.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        url?.let {
            if (it.isNotEmpty() == true) {
                val uri = Uri.parse(it)
                dispatchPageAction(uri)
            }
        }

        return true
    }

    /**
     * Returning true for every request means the WebView never navigates itself; page links serve
     * only as carriers for actions.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let {
            val uri = it.url
            dispatchPageAction(uri)
        }

        return true
    }

    private fun dispatchPageAction(uri: Uri) {
        val action = parseAction(uri)

        // Unknown actions are still delivered to the listener; only the log line is skipped.
        if (action !is PageActionUnknown) {
            LH.ipmDevLog.info("Page action was successfully parsed.")
        }

        pageListener?.onPageAction(action)
    }

    private fun isContentReady(uri: Uri): Boolean {
        return uri.queryParameterNames.contains(PageActionContentReady.key)
    }

    private fun isRedeem(uri: Uri): Boolean {
        return uri.queryParameterNames.contains(PageActionRedeem.key)
    }

    /**
     * Decodes with the NO_WRAP flag and reads the bytes as UTF-8, and null passes through as null.
     * Malformed Base64 makes Base64.decode throw IllegalArgumentException.
     */
    private fun decodeBase64(url: String?): String? {
        return url?.let { String(Base64.decode(it, Base64.NO_WRAP), StandardCharsets.UTF_8) }
    }

    private fun notifyError(error: String) {
        pageListener?.onPageError(error)
    }

    /**
     * Checks parameter names in a fixed priority order, so a URI carrying several keys yields only
     * the first match. For example, ?event=x&close=1 becomes a close action because close is
     * tested before event.
     */
    private fun parseAction(uri: Uri): PageAction {
        val usedActions = uri.queryParameterNames
        return when {
            usedActions.contains("close") -> {
                pageActionParser.parseClose(uri.getQueryParameter("close"))
            }
            usedActions.contains("purchase") -> {
                val skusParam = uri.getQueryParameter("purchase")
                pageActionParser.parsePurchase(skusParam)
            }
            usedActions.contains("action") -> {
                val encodedUri = uri.getQueryParameter("action")
                // The link arrives Base64 encoded and is decoded to a UTF-8 string before parsing;
                // a missing value passes null to parseLink.
                pageActionParser.parseLink(decodeBase64(encodedUri))
            }
            usedActions.contains("event") -> {
                val eventsParam = uri.getQueryParameter("event")
                pageActionParser.parseEvent(eventsParam)
            }
            usedActions.contains("subview") -> {
                val encodedSubView = uri.getQueryParameter("subview")
                pageActionParser.parseSubview(encodedSubView)
            }
            // Content-ready and redeem are matched by parameter name alone, after the five valued
            // keys. Any other URI becomes PageActionUnknown carrying the full URI string.
            isContentReady(uri) -> PageActionContentReady
            isRedeem(uri) -> PageActionRedeem
            else -> PageActionUnknown(uri.toString())
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageListener?.onPageFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageListener?.onPageLoading()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Builds a two-line message from the error description and code; with a null error both
        // parts render as the text null.
        notifyError("${error?.description}\nError code: ${error?.errorCode}")
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request or URL returns null, leaving the load to the WebView's default handling.
        return if (request != null && request.url != null) {
            // Any URL whose last path segment is favicon.ico gets an empty body and never reaches
            // the asset loader. Everything else goes to loader.shouldInterceptRequest, which
            // returns null for paths it has no handler for.
            if ("favicon.ico" == request.url.lastPathSegment) {
                WebResourceResponse("text", "UTF-8", "".toByteArray().inputStream())
            } else loader.shouldInterceptRequest(request.url)
        } else {
            null
        }
    }

    /**
     * Pass null to detach; until then the client holds a strong reference to the listener.
     */
    fun setPageListener(pageListener: InternalPageListener?) {
        this.pageListener = pageListener
    }
}
