/*
 * Applies the shared runtime-permission flow to WRITE_EXTERNAL_STORAGE and records whether it was
 * ever requested in the storagePermissionRequested setting. A single instance serves the whole app
 * scope, and the inherited getCurrentState and createIntent read and write its state through that
 * setting.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.Manifest
import android.content.Context
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.datastore.PreferencesProperty
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.acl.permissions.AclGeneralRuntimePermission.PermissionState
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.LegacyPrimaryStoragePermission
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@SingleIn(AppScope::class)
@Inject
class AclLegacyPrimaryStoragePermission(
    private val settings: PermissionsSettings,
) : AclGeneralRuntimePermission() {

    override val permission: Permission = LegacyPrimaryStoragePermission

    override val permissionName: String = Manifest.permission.WRITE_EXTERNAL_STORAGE

    override suspend fun getInstructions(
        activity: ComponentActivity,
        flow: PermissionFlow,
    ): List<Instruction> {
        // All three states give an empty list, but the state is still computed, which reads the
        // stored flag and may query the system's rationale answer.
        return when (getCurrentState(activity)) {
            PermissionState.NOT_REQUESTED,
            PermissionState.SHOW_RATIONALE,
            -> emptyList()

            PermissionState.DENIED -> emptyList()
        }
    }

    /**
     * Delegates unchanged to the base check, so a non-required permission still counts as granted.
     */
    override fun isGranted(context: Context): Boolean {
        return super.isGranted(context)
    }

    /**
     * This flag decides whether storage is in NOT_REQUESTED or in one of the later states.
     */
    override fun getDataProperty(context: Context): PreferencesProperty<Boolean> = settings.storagePermissionRequested

    override fun getTitle(context: Context): String {
        return context.getString(R.string.acl_runtime_storage_permission_title)
    }
}
