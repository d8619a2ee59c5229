/*
 * Relays Custom Tabs service connection and disconnection events to a ServiceConnectionCallback,
 * which it reaches only through a weak reference.
 */
package com.avast.android.feed.ui.utils.customtab

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import com.avast.android.feed.ui.utils.weakRef
import java.lang.ref.WeakReference

internal class ServiceConnection(connectionCallback: ServiceConnectionCallback) : CustomTabsServiceConnection() {

    /**
     * Nullable and weak, so each event is dropped when either this reference or the callback it
     * points to is null.
     */
    private val callbackRef: WeakReference<ServiceConnectionCallback>? = weakRef(connectionCallback)

    override fun onServiceDisconnected(name: ComponentName) {
        callbackRef?.get()?.onServiceDisconnected()
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        callbackRef?.get()?.onServiceConnected(client)
    }

}
