package com.avast.android.feed.ui.utils.customtab

import androidx.browser.customtabs.CustomTabsClient

/**
 * Interface to notify the client about successful [CustomTabsService] connection or disconnection.
 */
internal interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     *
     * @param client a CustomTabsClient
     */
    fun onServiceConnected(client: CustomTabsClient)

    /**
     * Called when the service is disconnected.
     */
    fun onServiceDisconnected()
}
