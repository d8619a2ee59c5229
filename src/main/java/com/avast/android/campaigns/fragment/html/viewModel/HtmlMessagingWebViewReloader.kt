/*
 * Holds one loading operation in a ClosureCapturer: setLoadingOperation stores it, and reload
 * passes the data pair to whichever operation was stored last.
 */
package com.avast.android.campaigns.fragment.html.viewModel

import com.avast.android.campaigns.fragment.html.ui.HtmlMessagingFragment
import com.avast.android.campaigns.util.ClosureCapturer
import com.avast.android.campaigns.util.Result
import javax.inject.Singleton

@Singleton
class HtmlMessagingWebViewReloader {

    private val closureCapturer = ClosureCapturer<Pair<HtmlMessagingFragment, Boolean>, Result<*, *>>()

    fun setLoadingOperation(loadingOperation: suspend (Pair<HtmlMessagingFragment, Boolean>) -> Result<*, *>) {
        closureCapturer.capture(loadingOperation)
    }

    suspend fun reload(data: Pair<HtmlMessagingFragment, Boolean>) = closureCapturer.invokeClosure(data)
}
