/*
 * Tracks whether the device has a default network and turns each change into an online or offline
 * event on EventBusService. enable registers or unregisters networkCallback, whose onAvailable and
 * onLost feed updateOnlineState. That method compares each report with the cached online flag,
 * which is seeded from NetworkUtil at construction, so only real transitions reach the overridable
 * onOnline and onOffline hooks.
 */
package com.avast.android.cleaner.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.widget.Toast
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.busEvents.ConnectivityOfflineEvent
import com.avast.android.cleaner.busEvents.ConnectivityOnlineEvent
import com.avast.android.cleaner.service.EventBusService
import com.avast.android.cleaner.util.NetworkUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
open class ConnectivityChangeService(
    private val context: Context,
    private val connectivityManager: ConnectivityManager,
    private val appInfo: AppInfo,
    networkUtil: NetworkUtil
) {

    protected var enabled = false
        private set

    private var online = networkUtil.isOnline()

    protected open fun onOnline(context: Context) {
        EventBusService.post(ConnectivityOnlineEvent())
        // The event is always posted. The toast appears only when appInfo.isIgnored() is true.
        if (appInfo.isIgnored()) {
            Toast.makeText(context, "ONLINE", Toast.LENGTH_SHORT).show()
        }
    }

    protected open fun onOffline(context: Context) {
        EventBusService.post(ConnectivityOfflineEvent())
        if (appInfo.isIgnored()) {
            Toast.makeText(context, "OFFLINE", Toast.LENGTH_SHORT).show()
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            updateOnlineState(context, true)
        }

        override fun onLost(network: Network) {
            super.onAvailable(network)
            updateOnlineState(context, false)
        }
    }

    fun enable(enable: Boolean) {
        try {
            // enabled is stored before the register call, so it keeps the requested value even
            // when registration throws and the exception is only logged.
            enabled = enable
            if (enable) {
                // ConnectivityManager throws if the same callback is registered twice or an
                // unregistered one is removed. The catch below turns that into a warning.
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        } catch (e: Exception) {
            DebugLog.warn("ConnectivityChangeService.enable() failed: ${e.javaClass} - ${e.message}")
        }
    }

    fun updateOnlineState(context: Context, isOnline: Boolean) {
        // Example: with online true, a lost network sets online to false and calls onOffline. A
        // second lost report then returns here and posts no event.
        if (isOnline == online) {
            // state has not changed
            return
        }

        online = isOnline

        if (online) {
            onOnline(context)
        } else {
            onOffline(context)
        }
    }


}
