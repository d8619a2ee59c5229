/*
 * Answers connectivity questions from the platform ConnectivityManager: whether a network is up,
 * whether it is Wi-Fi or mobile, and whether its radio type counts as fast. The active-network
 * checks read the single default NetworkInfo, while the Wi-Fi and mobile checks scan every known
 * network of that type. getConnectionType combines these answers into a status string. Every
 * lookup goes through the application context, and a missing manager yields false, null or an
 * empty array rather than an exception.
 */
package com.avast.android.utils.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.avast.android.utils.LH

object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // A null NetworkInfo, from no active network or no manager, falls through to false;
        // otherwise the network must be both available and connected.
        return getActiveNetworkInfo(context)?.let {
            it.isAvailable && it.isConnected
        } ?: false
    }

    /**
     * Classifies by the legacy type and subtype constants, e.g. TYPE_MOBILE with NETWORK_TYPE_LTE
     * gives true, and with NETWORK_TYPE_EDGE gives false.
     */
    @JvmStatic
    fun isFastNetworkType(type: Int, subType: Int): Boolean =
        when (type) {
            ConnectivityManager.TYPE_WIFI -> true
            // Any mobile subtype not listed here, including values not named in this list, is
            // treated as slow.
            ConnectivityManager.TYPE_MOBILE -> when (subType) {
                TelephonyManager.NETWORK_TYPE_1xRTT -> false // ~ 50-100 kbps
                TelephonyManager.NETWORK_TYPE_CDMA -> false // ~ 14-64 kbps
                TelephonyManager.NETWORK_TYPE_EDGE -> false // ~ 50-100 kbps
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> true // ~ 400-1000 kbps
                TelephonyManager.NETWORK_TYPE_EVDO_A -> true // ~ 600-1400 kbps
                TelephonyManager.NETWORK_TYPE_GPRS -> false // ~ 14-64 kbps
                TelephonyManager.NETWORK_TYPE_HSDPA -> true // ~ 2-14 Mbps
                TelephonyManager.NETWORK_TYPE_HSPA -> true // ~ 700-1700 kbps
                TelephonyManager.NETWORK_TYPE_HSUPA -> true // ~ 1-23 Mbps
                TelephonyManager.NETWORK_TYPE_UMTS -> true // ~ 400-7000 kbps
                TelephonyManager.NETWORK_TYPE_EHRPD -> true // ~ 1-2 Mbps
                TelephonyManager.NETWORK_TYPE_EVDO_B -> true // ~ 5 Mbps
                TelephonyManager.NETWORK_TYPE_HSPAP -> true // ~ 10-20 Mbps
                TelephonyManager.NETWORK_TYPE_IDEN -> false // ~ 25 kbps
                TelephonyManager.NETWORK_TYPE_LTE -> true // ~ 10+ Mbps
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> true
                TelephonyManager.NETWORK_TYPE_IWLAN -> true
                else -> false
            }
            else -> false
        }

    @JvmStatic
    fun isFastConnection(context: Context): Boolean {
        // Unlike isNetworkConnected, isAvailable is not checked; only connectedness and the type
        // pair decide.
        return getActiveNetworkInfo(context)?.let {
            it.isConnected && isFastNetworkType(it.type, it.subtype)
        } ?: false
    }

    /**
     * Scans all mobile networks rather than only the active one, so this can be true while the
     * active network is Wi-Fi.
     */
    @JvmStatic
    fun isMobileConnected(context: Context): Boolean {
        return isAnyConnected(
            getNetworkInfoByType(
                context,
                ConnectivityManager.TYPE_MOBILE
            )
        )
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        return isAnyConnected(
            getNetworkInfoByType(
                context,
                ConnectivityManager.TYPE_WIFI
            )
        )
    }

    @JvmStatic
    fun getNetworkInfoByType(
        context: Context,
        type: Int
    ): Array<NetworkInfo> {
        // Without a ConnectivityManager the array is empty, which isAnyConnected reports as not
        // connected.
        val connectivityManager = getConnectivityManager(context) ?: return emptyArray()

        // Each Network is queried separately, so one lookup that throws is logged and dropped
        // instead of aborting the whole scan.
        return connectivityManager.allNetworks.orEmpty().map {
            runCatching { connectivityManager.getNetworkInfo(it) }
                .onFailure { e -> LH.logger.error(e, "Failed to obtain network info") }
                .getOrNull()
        }.filter { it?.type == type }
            .filterNotNull()
            .toTypedArray()
    }

    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager? {
        // The application context is passed, so the service is looked up the same way whatever
        // kind of context the caller holds.
        return getSystemService(context.applicationContext, ConnectivityManager::class.java)
    }

    @JvmStatic
    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        val connectionManager = getConnectivityManager(context)
        return connectionManager?.let { it.activeNetworkInfo }
    }

    /**
     * Example: fast Wi-Fi alone gives online-fast-wifi; fast Wi-Fi plus a connected mobile network
     * gives online-fast-wifimobile; a connection that is neither gives online-slow- with nothing
     * after the last dash.
     */
    @JvmStatic
    fun getConnectionType(context: Context): String {
        if (!isNetworkConnected(context)) return "offline"

        // Each helper queries the manager again, so these three flags may reflect slightly
        // different moments.
        val isFast = isFastConnection(context)
        val isWifi = isWifiConnected(context)
        val isGsm = isMobileConnected(context)

        return "online-${if (isFast) "fast" else "slow"}-${if (isWifi) "wifi" else ""}${if (isGsm) "mobile" else ""}"
    }

    private fun <T : Any> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)

    /**
     * Returns true at the first non-null entry that is connected, or connecting when
     * includeStateConnecting is set; empty or all-null input gives false. Both callers use the
     * default, so networks still connecting do not count.
     */
    private fun isAnyConnected(networkInfos: Array<out NetworkInfo?>, includeStateConnecting: Boolean = false): Boolean {
        for (networkInfo in networkInfos) {
            if (networkInfo != null) {
                if (includeStateConnecting && networkInfo.isConnectedOrConnecting) {
                    return true
                }
                if (networkInfo.isConnected) {
                    return true
                }
            }
        }

        return false
    }
}
