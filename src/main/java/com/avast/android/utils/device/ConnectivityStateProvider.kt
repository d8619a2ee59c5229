/*
 * Tells whether the device has a working network now, and emits the state each time it changes.
 */
package com.avast.android.utils.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether a network with internet access is available. */
data class ConnectivityState(private val connected: Boolean) {
    fun isConnected(): Boolean = connected
}

class ConnectivityStateProvider(context: Context) {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    fun isConnected(): Boolean {
        val network = connectivityManager?.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /** The current state first, then every change. */
    fun connectivityStateFlow(): Flow<ConnectivityState> = callbackFlow {
        trySend(ConnectivityState(isConnected()))
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectivityState(true))
            }

            override fun onLost(network: Network) {
                trySend(ConnectivityState(isConnected()))
            }
        }
        connectivityManager?.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
