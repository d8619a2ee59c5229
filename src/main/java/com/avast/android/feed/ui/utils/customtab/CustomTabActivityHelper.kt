/*
 * Connects to a Custom Tabs browser service, warms the browser up on a coroutine once connected,
 * and reports connection changes to a ConnectionCallback on the main thread. bindService picks a
 * browser package and registers a ServiceConnection that calls back into this helper.
 * onServiceConnected sets the client, and a disconnect or unbind clears it. launchCustomTab does
 * not use the connection and falls back to a caller-supplied opener when no Custom Tabs browser or
 * no Activity is available.
 */
package com.avast.android.feed.ui.utils.customtab

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.avast.android.feed.logging.LH
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomTabActivityHelper : ServiceConnectionCallback {

    private val scope = CoroutineScope(Dispatchers.Main)

    private var connectionCallback: ConnectionCallback? = null
    private var serviceConnection: CustomTabsServiceConnection? = null
    /**
     * Non-null only between onServiceConnected and a disconnect or unbind; bindService checks it
     * to avoid binding twice.
     */
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null

    override fun onServiceDisconnected() {
        // Clearing the client lets a later bindService call bind again.
        client = null
        session = null
        connectionCallback?.onDisconnected()
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        this.client = client
        scope.launch {
            // Warm up the browser, retrying once when it reports a failure
            var attempts = 2
            // A false return from warmup costs one attempt, so warmup is called at most twice. A
            // SecurityException is logged and ends the loop without a retry.
            while (attempts > 0) {
                try {
                    if (!client.warmup(0L)) {
                        attempts--
                        continue
                    }
                } catch (e: SecurityException) {
                    LH.coreLogger.debug(e, "CustomTabClient warming up failed.")
                }
                break
            }
            // The callback runs on the main thread whether or not warmup succeeded.
            withContext(Dispatchers.Main) {
                connectionCallback?.onConnected()
            }
        }
    }

    /**
     * Binds the Custom Tabs Service, unless a client is already connected.
     * @param context the context to be bound to service connection.
     */
    fun bindService(context: Context) {
        if (client != null) {
            return
        }

        val packageName = CustomTabsHelper.getPackageNameToUse(context)
        // With no package that supports Custom Tabs, nothing is bound and no callback ever fires.
        if (packageName != null) {
            // The new connection is kept in serviceConnection and receives this helper as its
            // callback for connect and disconnect events.
            CustomTabsClient.bindCustomTabsService(context, packageName, ServiceConnection(this).also { serviceConnection = it })
        }
    }

    /**
     * Releases the references to the Custom Tabs Service connection.
     * @param context the context that is connected to the service.
     */
    fun unbindService(context: Context) {
        serviceConnection?.let { context.unbindService(it) }
        // With client null, the next bindService call binds anew.
        client = null
        session = null
        serviceConnection = null
    }

    interface ConnectionCallback {
        /**
         * Called when the service is disconnected.
         */
        fun onDisconnected()

        /**
         * Called when the service is connected.
         */
        fun onConnected()
    }

    interface CustomTabFallback {
        fun open(context: Context, uri: Uri)
    }

    companion object {

        fun launchCustomTab(
            activity: Context,
            customTabsIntent: CustomTabsIntent,
            uri: Uri,
            fallback: CustomTabFallback
        ) {
            val packageName = CustomTabsHelper.getPackageNameToUse(activity)
            // Without a browser supporting Custom Tabs or without an Activity, the fallback opens the uri
            if (packageName != null && activity is Activity) {
                // Setting the package makes the intent open in the browser chosen by
                // getPackageNameToUse rather than in any handler of the uri.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
                return
            }
            fallback.open(activity, uri)
        }
    }
}
