/*
 * Builds a space-separated list of short names for the cloud accounts linked in the app settings.
 * Each linked connector is mapped to dropbox or google by its class, and any other connector type
 * is left out.
 */
package com.avast.android.cleanercore.cloud

import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.lib.cloud.core.dropbox.DropboxConnector
import com.avast.android.lib.cloud.core.googledrive.GoogleDriveConnector
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class CloudUtils(
    private val settings: AppSettingsService
) {
    /**
     * Returns null for any other connector type, so that mapNotNull in getLinkedCloudNames drops
     * it.
     */
    private fun getConnectorName(connector: ICloudConnector): String? {
        return when (connector) {
            is DropboxConnector -> "dropbox"
            is GoogleDriveConnector -> "google"
            else -> null
        }
    }

    /**
     * Names keep the order the settings return. For example, linked Dropbox and Google Drive
     * connectors give "dropbox google".
     */
    fun getLinkedCloudNames() =
        settings.getLinkedCloudConnectors()
            .mapNotNull { getConnectorName(it) }
            .joinToString(" ")
}
