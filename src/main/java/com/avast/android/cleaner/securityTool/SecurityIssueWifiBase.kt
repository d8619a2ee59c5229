/*
 * Shared base for Wi-Fi issues: it finds the scan result whose SSID equals the connected
 * network's, then lets each subclass decide through isVulnerable whether that network is a
 * problem.
 */
package com.avast.android.cleaner.securityTool

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import eu.inmite.android.fw.DebugLog
import kotlin.text.removeSurrounding

abstract class SecurityIssueWifiBase : CrossPromoSecurityIssue() {
    /**
     * Computed once on first read, so a later network change is not reflected; the surrounding
     * quotes are stripped, so "Home" becomes Home to match ScanResult.SSID.
     */
    protected val ssid: String by lazy { wifiManager.connectionInfo.ssid.removeSurrounding("\"") }

    abstract val wifiManager: WifiManager

    override val hasAction: Boolean
        get() {
            try {
                val result = wifiManager.scanResults.filterNotNull().firstOrNull { it.SSID == ssid }
                // If no scan result matches, for example because the network was not in the last
                // scan, the result is false.
                return result?.let { isVulnerable(result) } ?: false
            } catch (e: SecurityException) {
                // If user disables or removes permissions, throws SecurityException
                DebugLog.e("SecurityIssueWifiBase.isIssueValid() - missing permission: ${e.message}")
                return false
            }
        }

    abstract fun isVulnerable(scanResult: ScanResult): Boolean
}
