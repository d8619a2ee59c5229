/*
 * Wraps one secondary storage volume as a permission, and one instance is built per volume through
 * `Factory`. Whether it is granted depends on whether that storage is currently available. The
 * intent opens `LegacySecondaryStoragePermissionActivity` and passes the volume's id to it.
 * Instructions are shown only on Android Q, or after the stored settings flag records a denial.
 */
package com.avast.android.cleaner.permissions.acl.permissions

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.ComponentActivity
import com.avast.android.cleaner.permissions.acl.internal.LegacySecondaryStoragePermissionActivity
import com.avast.android.cleaner.permissions.acl.internal.PermissionsSettings
import com.avast.android.cleaner.permissions.flow.PermissionFlow
import com.avast.android.cleaner.permissions.permission.LegacySecondaryStoragePermission
import com.avast.android.cleaner.storage.util.LegacySecondaryStorageUtil
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Assisted
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.AssistedInject

/**
 * Assisted injection supplies `permission` per call to `Factory.create`, while
 * `permissionsSettings` comes from the graph. Instances for different volumes stay distinct
 * because equality uses `permission`.
 */
@AssistedInject
class AclLegacySecondaryStoragePermission(
    @Assisted override val permission: LegacySecondaryStoragePermission,
    private val permissionsSettings: PermissionsSettings,
) : AclPermission() {

    /**
     * No listener is attached, so changes for this permission are not pushed through one.
     */
    override val listener: PermissionListenerType? = null

    override suspend fun getDescriptionId(activity: ComponentActivity): Int {
        return R.string.ᒻ
    }

    override suspend fun getInstructions(activity: ComponentActivity, flow: PermissionFlow): List<Instruction> {
        // Instructions appear when the SDK level equals exactly Q, or when
        // `legacyStoragePermissionDenied` is set. Otherwise the list is empty.
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || permissionsSettings.legacyStoragePermissionDenied.get()) {
            // The first step is formatted with the volume's `storageName`, and the second step has
            // no arguments.
            listOf(Instruction(R.string.Ⴡ, permission.storageName), Instruction(R.string.ძ))
        } else {
            emptyList()
        }
    }

    override fun isGranted(context: Context): Boolean {
        return LegacySecondaryStorageUtil.isStorageAvailable(context, permission.storageId)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.ไ, permission.storageName)
    }

    override suspend fun createIntent(activity: ComponentActivity, flow: PermissionFlow?, callback: (() -> Unit)?): Intent? {
        // The `flow` and `callback` arguments are ignored, and the intent always targets the
        // internal activity.
        return Intent(activity, LegacySecondaryStoragePermissionActivity::class.java).apply {
            // The receiving activity reads the volume to request from the "storage_id" extra.
            putExtra("storage_id", permission.storageId)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(permission: LegacySecondaryStoragePermission): AclLegacySecondaryStoragePermission
    }
}
