/*
 * Keeps one app-scoped set of permission-related boolean flags. Each flag is a DataStore-backed
 * property under a fixed key that reads as false until it is written. All of them live in the
 * store returned by providePermissionsDataStore. Callers such as
 * LegacySecondaryStoragePermissionActivity read and set these flags to remember earlier requests
 * across launches.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.content.Context
import com.avast.android.cleaner.datastore.DataStorePreferencesProperty
import com.avast.android.cleaner.datastore.DataStoreSettings
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class PermissionsSettings(private val context: Context) : DataStoreSettings {

    /**
     * Every property below reads and writes through this store, and booleanProperty comes from
     * DataStoreSettings.
     */
    override val dataStore = providePermissionsDataStore(context)

    /**
     * The key strings are the persisted names, so renaming a key makes the flag read its default
     * and leaves the old value unread.
     */
    val bluetoothPermissionRequested: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "BLUETOOTH_PERMISSION_REQUESTED",
        default = false,
    )

    val storagePermissionRequested: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "STORAGE_PERMISSION_REQUESTED",
        default = false,
    )

    val backgroundLocationPermissionRequested: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "BACKGROUND_LOCATION_PERMISSION_REQUESTED",
        default = false,
    )

    val accessibilityDisclosureAccepted: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "ACCESSIBILITY_DISCLOSURE_ACCEPTED",
        default = false,
    )

    val postNotificationsPermissionRequested: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "POST_NOTIFICATIONS_PERMISSION_REQUESTED",
        default = false,
    )

    val fineLocationPermissionRequested: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "FINE_LOCATION_PERMISSION_REQUESTED",
        default = false,
    )

    val xiaomiDisplayPopupPermissionGranted: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "XIAOMI_DISPLAY_POPUP_PERMISSION_GRANTED",
        default = false,
    )

    /**
     * LegacySecondaryStoragePermissionActivity sets this when the volume-access request is
     * cancelled and reads it to choose the tree picker instead.
     */
    val legacyStoragePermissionDenied: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "LEGACY_STORAGE_PERMISSION_DENIED",
        default = false,
    )

    val batteryOptimisationOptOutRequested: DataStorePreferencesProperty<Boolean> = booleanProperty(
        key = "BATTERY_OPTIMISATION_OPT_OUT_REQUESTED",
        default = false,
    )
}
