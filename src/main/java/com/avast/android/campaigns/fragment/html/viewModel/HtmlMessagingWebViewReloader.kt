/*
 * Holds one loading operation in a ClosureCapturer: setLoadingOperation stores it, and reload
 * passes the data pair to whichever operation was stored last.
 */
package com.avast.android.campaigns.fragment.html.viewModel

import com.avast.android.campaigns.util.ClosureCapturer
import javax.inject.Singleton

@Singleton
class HtmlMessagingWebViewReloader {

    private val closureCapturer = ClosureCapturer<Pair<String, String>>()

    fun setLoadingOperation(loadingOperation: suspend (Pair<String, String>) -> Unit) {
        closureCapturer.setClosure(loadingOperation)
    }

    suspend fun reload(data: Pair<String, String>) = closureCapturer.invokeClosure(data)
}
