/*
 * Reads device state for feed conditions: the battery charge as a percentage, taken from the
 * sticky battery broadcast, and whether Wi-Fi or a VPN is connected, each check gated on the
 * network-state permission. Every function returns a fixed default (0 or false) instead of
 * throwing when the data or the permission is missing.
 */
package com.avast.android.feed.domain.condition.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager

import com.avast.android.feed.logging.LH
import com.avast.android.utils.device.NetworkUtils
import com.avast.android.utils.permission.PermissionUtils

fun getBatteryPercent(context: Context): Int {
    val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Registering a null receiver for ACTION_BATTERY_CHANGED only returns the last sticky
    // broadcast and subscribes nothing, so nothing needs unregistering; the result may be null.
    val batteryStatus = context.applicationContext.registerReceiver(null, batteryFilter)

    batteryStatus?.let { status ->
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (scale != 0) {
            // The code multiplies before it divides, so integer division keeps the percentage,
            // e.g. level 37 on scale 50 gives 3700 / 50 = 74; a zero scale skips this step and
            // avoids division by zero.
            return 100 * level / scale
        }
    }

    // Reached when there is no sticky intent or when the scale is 0.
    return 0
}

fun isWifiConnected(context: Context): Boolean {
    return if (PermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
        NetworkUtils.isWifiConnected(context)
    } else {
        LH.coreLogger.warn("Unable to determine WiFi state due to missing permission, using default.")
        // A missing ACCESS_NETWORK_STATE permission yields false, the same value as a disconnected
        // Wi-Fi.
        false
    }
}

fun isVpnConnected(context: Context): Boolean {
    return if (PermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
        val connectivityManager = NetworkUtils.getConnectivityManager(context) as ConnectivityManager
        // Checks every network, not only the active one, and returns true at the first network
        // that reports a VPN transport; networks whose capabilities come back null are skipped.
        connectivityManager.allNetworks.forEach {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true
            }
        }
        false
    } else {
        LH.coreLogger.warn("Unable to determine VPN connection state due to missing permission, returning VPN not connected as a default.")
        false
    }
}
