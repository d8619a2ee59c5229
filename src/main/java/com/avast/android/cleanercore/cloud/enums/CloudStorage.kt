/*
 * Lists the supported cloud storages, tying each one to a numeric id, the cloud library's provided
 * connector, and its title and icon resources. The companion looks up a storage by id or by
 * connector instance, and throws IllegalArgumentException when nothing matches instead of
 * returning null.
 */
package com.avast.android.cleanercore.cloud.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.avast.android.cleaner.translations.R
import com.avast.android.lib.cloud.ICloudConnector
import com.avast.android.lib.cloud.enums.ProvidedConnector

enum class CloudStorage(val id: Int, val connector: ProvidedConnector, @StringRes val titleResId: Int, @DrawableRes val iconResId: Int, @DrawableRes val iconSettingsResId: Int, @DrawableRes val iconSmallColoredResId: Int) {
    DROPBOX(0, ProvidedConnector.DROPBOX, R.string.cloud_dropbox, com.avast.android.cleaner.R.drawable.ic_dropbox,
            com.avast.android.cleaner.R.drawable.ic_dropbox_settings, com.avast.android.cleaner.R.drawable.ic_dropbox_small_colored),
    GOOGLE_DRIVE(1, ProvidedConnector.GOOGLE_DRIVE, R.string.cloud_google_drive, com.avast.android.cleaner.R.drawable.ic_google_drive,
            com.avast.android.cleaner.R.drawable.ic_google_drive_settings, com.avast.android.cleaner.R.drawable.ic_google_drive_small_colored);

    companion object {
        @JvmStatic
        fun getById(id: Int): CloudStorage {
            // Ids are 0 for DROPBOX and 1 for GOOGLE_DRIVE, so getById(1) returns GOOGLE_DRIVE and
            // getById(2) throws.
            return entries.firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("CloudStorage.getById() - Unknown cloud storage id=$id")
        }

        @JvmStatic
        fun getByConnector(connector: ICloudConnector): CloudStorage {
            // An entry matches when the connector is an instance of that entry's connector class,
            // so subclasses match too. Entries are tried in declaration order and the first hit
            // wins.
            return entries.firstOrNull {
                it.connector.connectorClass.isInstance(connector)
            } ?: throw IllegalArgumentException("CloudStorage.getByConnector() - Unknown connector: " + connector.javaClass.name)
        }

        /**
         * The name most callers use for getByConnector.
         */
        @JvmStatic
        fun findByConnector(connector: ICloudConnector): CloudStorage = getByConnector(connector)
    }
}
