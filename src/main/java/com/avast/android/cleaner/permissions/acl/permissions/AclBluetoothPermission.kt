/*
 * Handles the BLUETOOTH_CONNECT runtime permission. Its instruction list depends on the current
 * permission state: only the rationale state produces a step, which names the app. Whether the
 * permission was requested before is stored in the bluetoothPermissionRequested property of
 * PermissionsSettings.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.Manifest
import android.content.Context
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.BluetoothPermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class AclBluetoothPermission(private val permissionsSettings: PermissionsSettings) : AclGeneralRuntimePermission() {
    override val permission: Permission = BluetoothPermission

    override val permissionName
        get() = Manifest.permission.BLUETOOTH_CONNECT

    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> {
        // The when covers every PermissionState without an else branch, so adding a new state will
        // not compile until it is handled here.
        return when (getCurrentState(activity)) {
            PermissionState.NOT_REQUESTED -> emptyList()
            PermissionState.SHOW_RATIONALE -> listOf(
                Instruction(R.string.bluetooth_rationale_step, activity.getString(R.string.permission_app_name))
            )

            PermissionState.DENIED -> emptyList()
        }
    }

    /**
     * The stored flag records whether the permission was requested before.
     */
    override fun getDataProperty(context: Context): PreferencesProperty<Boolean> {
        return permissionsSettings.bluetoothPermissionRequested
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.bluetooth_permission_title)
    }
}
