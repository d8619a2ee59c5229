/*
 * Gathers Wi-Fi, Bluetooth and mobile-data status from the injected platform managers in one
 * app-scoped instance. getWifiInfo yields a WifiInfo that callers pass on to getSsid and
 * getWifiMacAddress. The local IPv4 address and the fallback MAC are read from the interface named
 * wlan0. Failures are logged and returned as null or false instead of thrown.
 */
package com.avast.android.cleaner.systeminfo.data

import android.bluetooth.BluetoothManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TransportInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.avast.android.cleaner.permissions.PermissionFlowEnum
import com.avast.android.cleaner.permissions.manager.PermissionManager
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SingleIn(AppScope::class)
@Inject
class SystemInfoNetworkUtils(
    private val wifiManager: WifiManager,
    private val bluetoothManager: BluetoothManager,
    private val connectivityManager: ConnectivityManager,
    private val permissionManager: PermissionManager,
) {
    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    @Suppress("DEPRECATION")
    fun getWifiConnectionInfo(): WifiInfo = wifiManager.connectionInfo

    /**
     * A device without Bluetooth hardware has a null adapter, so both Bluetooth checks depend on
     * it.
     */
    fun isBluetoothAvailable(): Boolean = bluetoothManager.adapter != null

    fun isBluetoothEnabled(): Boolean = bluetoothManager.adapter?.isEnabled == true

    @Suppress("PrivateApi", "SwallowedException")
    fun isMobileDataOn(): Boolean = try {
        val cmClass = Class.forName(connectivityManager.javaClass.name)
        val method = cmClass.getDeclaredMethod("getMobileDataEnabled")
        method.invoke(connectivityManager) as Boolean
    } catch (exception: Exception) {
        DebugLog.error("NetworkInfoWrapper.isMobileDataOn()", exception)
        false
    }

    /**
     * Only the API 31 branch can suspend; older versions return at once.
     */
    suspend fun getWifiInfo(): WifiInfo? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            getWifiInfoApi31()
        } else {
            getWifiConnectionInfo()
        }

    private suspend fun getWifiInfoApi31() =
        getNetworkInfoApi31(NetworkCapabilities.TRANSPORT_WIFI) as? WifiInfo

    private suspend fun getNetworkInfoApi31(transportType: Int): TransportInfo? {
        // Resumes exactly once: the flag ignores later callbacks, and the callback unregisters
        // itself after the first answer.
        return suspendCoroutine { continuation ->

            var isResumed = false

            val networkRequest = NetworkRequest.Builder()
                .addTransportType(transportType)
                .build()

            val networkCallback = object : ConnectivityManager.NetworkCallback(
                ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
            ) {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    val wifiInfo = networkCapabilities.transportInfo as WifiInfo
                    if (!isResumed) {
                        continuation.resume(wifiInfo)
                        isResumed = true
                        connectivityManager.unregisterNetworkCallback(this)
                    }
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    if (!isResumed) {
                        continuation.resume(null)
                        isResumed = true
                        connectivityManager.unregisterNetworkCallback(this)
                    }
                }
            }

            // Timeout in milliseconds
            connectivityManager.requestNetwork(networkRequest, networkCallback, 500)
        }
    }

    /**
     * Returns NoPermission without reading the WifiInfo when the Wi-Fi permission flow is not
     * granted; null means permission is granted but no SSID was readable.
     */
    suspend fun getSsid(wifiInfo: WifiInfo?): Ssid? {
        return if (permissionManager.isGranted(PermissionFlowEnum.SYSTEM_INFO_WIFI)) {
            parseSsid(wifiInfo)?.let { Ssid.Value(it) }
        } else {
            Ssid.NoPermission()
        }
    }

    /**
     * Turns the unknown-SSID marker into null and strips surrounding quotes, so "\"Home\"" becomes
     * Home.
     */
    private fun parseSsid(wifiInfo: WifiInfo?): String? {
        val rawSSID = wifiInfo?.ssid
        val ssid = when (rawSSID) {
            "<unknown ssid>" -> null
            else -> rawSSID
        }
        return ssid?.trim('\"')
    }

    fun getWifiLocalIpAddress(): String? = try {
        // Takes wlan0's first non-loopback IPv4 address; null when the interface is absent or has
        // none.
        findWlanInterface()?.inetAddresses
            ?.asSequence()
            ?.firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress
    } catch (e: Throwable) {
        DebugLog.warn("SystemInfoNetworkUtils.getWifiLocalIpAddress() - Could not retrieve WiFi IPv4 address - ${e.message}")
        null
    }

    /**
     * Uses the WifiInfo MAC unless it is missing or a placeholder, then falls back to wlan0's
     * hardware address.
     */
    fun getWifiMacAddress(wifiInfo: WifiInfo?): String? = try {
        val infoMac = wifiInfo?.macAddress
        when {
            infoMac != null && infoMac !in placeholderMacAddresses -> infoMac
            else -> findWlanInterface().formatMacAddress()
        }
    } catch (e: Throwable) {
        DebugLog.warn("SystemInfoNetworkUtils.getWifiMacAddress() - Could not retrieve WiFi MAC address - ${e.message}")
        null
    }

    private fun findWlanInterface(): NetworkInterface? {
        return NetworkInterface.getNetworkInterfaces()
            .asSequence()
            .firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
    }

    /**
     * Hex digits are zero-padded, so bytes 02 00 00 00 00 00 give "02:00:00:00:00:00", which is a
     * placeholder; checking before uppercasing works because neither placeholder has letters.
     */
    private fun NetworkInterface?.formatMacAddress(): String? = this
        ?.hardwareAddress
        ?.joinToString(":") { it.toHexString2() }
        ?.takeUnless { it in placeholderMacAddresses }
        ?.uppercase()

    private companion object {
        val placeholderMacAddresses = setOf("02:00:00:00:00:00", "2:0:0:0:0:0")

        // The 0xFF mask turns a negative byte such as -1 into 255, giving "ff" rather than a
        // sign-extended value.
        private fun Byte.toHexString2(): String = Integer.toHexString(toInt() and 0xFF).padStart(2, '0')
    }

}
