/*
 * Callbacks from the messaging web view to the screen that shows it: page loading, finished,
 * failed, and actions the page asked for.
 */
package com.avast.android.campaigns.internal

import com.avast.android.campaigns.internal.web.actions.PageAction

internal interface InternalPageListener {
    fun onPageLoading()
    fun onPageFinished()
    fun onPageError(message: String?)
    fun onPageAction(pageAction: PageAction)
}
