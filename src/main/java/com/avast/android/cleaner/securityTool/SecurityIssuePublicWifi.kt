/*
 * Flags the connected Wi-Fi as a public-network issue when its matching scan result reports open
 * security. It relies on SecurityIssueWifiBase for the SSID lookup and permission handling: the
 * base's hasAction calls isVulnerable here. The summary text depends on whether antivirus is
 * installed. Metro adds an instance to the app-scope set of issues.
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
class SecurityIssuePublicWifi @Inject constructor(
    override val context: Context,
    override val settings: AppSettingsService,
    override val wifiManager: WifiManager,
    override val trackingManager: TrackingManager,
    private val networkUtil: NetworkUtil
) : SecurityIssueWifiBase() {

    override val type: SecurityIssueType = SecurityIssueType.SECURITY_ISSUE_TYPE_PUBLIC_WIFI

    override val descriptionResId: Int = R.string.scanner_issue_public_wi_fi_subtitle

    override val titleResId: Int = R.string.scanner_issue_public_wi_fi_description

    override val description: String
        get() {
            // The description string receives subtitle as its only format argument.
            return context.getString(descriptionResId, getSubtitle())
        }

    override val summary: String
        get() {
            return context.getString(
                if (isAntivirusInstalled()) {
                    R.string.security_tool_public_wifi_summary_protected
                } else {
                    R.string.security_tool_public_wifi_summary
                }
            )
        }

    override fun isVulnerable(scanResult: ScanResult): Boolean {
        val networkSecurity = networkUtil.getNetworkSecurity(scanResult)
        // Only OPEN counts, which is the exact opposite of SecurityIssueWifiSecurity, so at most
        // one of the two applies to a given scan result.
        return networkSecurity == NetworkUtil.NetworkSecurity.OPEN
    }
}
