/*
 * Callbacks for the loading of a campaign page: started, finished, or failed with a message.
 */
package com.avast.android.campaigns

interface PageListener {
    fun onPageStarted()
    fun onPageFinished()
    fun onPageError(message: String?)
}
