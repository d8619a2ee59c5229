/*
 * Callbacks for when a page is selected by URL, finished, or cancelled.
 */
package com.avast.android.campaigns

interface PageListener {
    fun onPageSelected(selectedUrl: String)
    fun onPageFinished()
    fun onPageCancelled()
}
