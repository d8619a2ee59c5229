/*
 * The permissions the app can ask for. Each kind is one serializable value, so it can travel in an
 * intent extra and still compare equal after it is read back. isRequired tells whether the
 * permission applies on this device at all (for example, posting notifications is asked for only
 * from Android 13); a permission that does not apply never counts as pending.
 */
package com.avast.android.cleaner.permissions.permission

import android.os.Build
import com.avast.android.cleaner.util.ManufacturerUtil
import java.io.Serializable

sealed interface Permission : Serializable {
    val isRequired: Boolean
        get() = true
}

/**
 * Storage permissions of Android 10 and older: the primary storage and each secondary storage.
 */
sealed interface LegacyStoragePermission : Permission

data object AccessibilityPermission : Permission

data object AllFilesAccessPermission : Permission {
    override val isRequired: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

data object BackgroundLocationPermission : Permission {
    override val isRequired: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

data object BatteryOptimisationOptOutPermission : Permission

data object BluetoothPermission : Permission {
    override val isRequired: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}

data object ForegroundLocationPermission : Permission

data object LegacyPrimaryStoragePermission : LegacyStoragePermission {
    override val isRequired: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
}

/**
 * Access to one secondary storage (an SD card), named by its volume id [storageId].
 */
data class LegacySecondaryStoragePermission(
    val storageId: String,
    val storageName: String,
) : LegacyStoragePermission {
    override val isRequired: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
}

data object ModifySystemSettingsPermission : Permission

data object NotificationsAccessPermission : Permission

data object PostNotificationsPermission : Permission {
    override val isRequired: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

/**
 * Posting notifications to the background channel; needs the app-wide notification permission first.
 */
data object PostNotificationsBackgroundPermission : Permission

/**
 * Posting notifications to the junk cleaning channel.
 */
data object PostNotificationsJunkCleaningPermission : Permission

data object UsageStatsPermission : Permission

/**
 * Xiaomi's own "display pop-up windows while running in the background" setting.
 */
data object XiaomiDisplayPopupPermission : Permission {
    override val isRequired: Boolean
        get() = ManufacturerUtil.isXiaomi()
}
