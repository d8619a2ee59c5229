/*
 * Flags the connected Wi-Fi when its scan result reports any security other than OPEN. It builds
 * on the SSID matching in SecurityIssueWifiBase, and Metro contributes it to the app-scope set of
 * issues.
 */
package com.avast.android.cleaner.securityTool

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.NetworkUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ContributesIntoSet(AppScope::class)
class SecurityIssueWifiSecurity @Inject constructor(
    override val context: Context,
    override val settings: AppSettingsService,
    override val wifiManager: WifiManager,
    override val trackingManager: TrackingManager,
    private val networkUtil: NetworkUtil
) : SecurityIssueWifiBase() {

    override val type: SecurityIssueType = SecurityIssueType.SECURITY_ISSUE_TYPE_WIFI_SECURITY

    override val descriptionResId: Int = R.string.scanner_issue_insecure_wi_fi_description

    override val titleResId: Int = R.string.scanner_issue_insecrure_wi_fi_title

    override val description: String
        get() {
            // Two format arguments are passed in this order, subtitle then the unquoted ssid, so the
            // string resource must expect them in that order.
            return context.getString(descriptionResId, getSubtitle(), ssid)
        }

    override fun isVulnerable(scanResult: ScanResult): Boolean {
        val networkSecurity = networkUtil.getNetworkSecurity(scanResult)
        // Any value other than OPEN returns true, which leaves open networks to
        // SecurityIssuePublicWifi.
        return networkSecurity != NetworkUtil.NetworkSecurity.OPEN
    }
}
