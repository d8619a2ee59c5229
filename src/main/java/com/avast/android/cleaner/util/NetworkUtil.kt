/*
 * Answers questions about the device's network: whether it is connected and online, over an
 * unmetered (Wi-Fi) or a mobile link, whether cloud uploads may run now, and how a scanned
 * Wi-Fi network is secured.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class NetworkUtil(private val context: Context) {

    enum class NetworkSecurity { OPEN, WEP, WPA, WPA2, WPA3, EAP }

    private val capabilities: NetworkCapabilities?
        get() {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return null
            return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
        }

    @get:JvmName("isConnectedNow")
    val isConnected: Boolean
        get() = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @get:JvmName("isOnlineNow")
    val isOnline: Boolean
        get() = isConnected && capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

    @get:JvmName("isNetworkAvailableNow")
    val isNetworkAvailable: Boolean
        get() = isConnected

    val isMetered: Boolean
        get() = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true

    /** A mobile link that is not roaming. */
    val isMobileDataAllowed: Boolean
        get() = capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        } == true

    fun isConnected(): Boolean = isConnected

    fun isOnline(): Boolean = isOnline

    fun isNetworkAvailable(): Boolean = isNetworkAvailable

    fun isWifiConnected(): Boolean = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** Cloud uploads run only over a connected, unmetered network. */
    fun isCloudUploadAllowed(): Boolean = isConnected && !isMetered

    fun getNetworkSecurity(scanResult: ScanResult): NetworkSecurity {
        val caps = scanResult.capabilities.orEmpty()
        return when {
            caps.contains("EAP") -> NetworkSecurity.EAP
            caps.contains("SAE") -> NetworkSecurity.WPA3
            caps.contains("WPA2") || caps.contains("RSN") -> NetworkSecurity.WPA2
            caps.contains("WPA") -> NetworkSecurity.WPA
            caps.contains("WEP") -> NetworkSecurity.WEP
            else -> NetworkSecurity.OPEN
        }
    }
}
